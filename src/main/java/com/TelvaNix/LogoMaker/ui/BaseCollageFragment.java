/*
 * Provides the shared lifecycle, sizing, saving and teardown for collage screens. onCreate fetches
 * three singleton helpers, onViewCreated reads display metrics through screenHelper, and
 * saveAndFinish renders the frame view to a bitmap and then either returns a result to the calling
 * activity or writes a JPEG and shows DoneFrag with its path. onDestroy recycles the attached
 * template through stopCollage, and onDestroyView clears the host's editing flag. screenHelper and
 * imageHelper are set only in onCreate, so onViewCreated and saveAndFinish depend on it having run
 * first.
 */
package com.TelvaNix.LogoMaker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.core.BaseActivity;
import com.TelvaNix.LogoMaker.manager.AppSettings;
import com.TelvaNix.LogoMaker.manager.BitmapLoader;
import com.TelvaNix.LogoMaker.manager.ConsentManager;
import com.TelvaNix.LogoMaker.model.LogoTemplate;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Shared base for collage screens. attachedTemplate and canvasSize are never set here; subclasses
 * fill them, and this class only reads them for sizing, saving and teardown.
 */
public class BaseCollageFragment extends Fragment {
    @BindView(R.id.frame)
    protected FrameLayout frameLayout;
    @BindView(R.id.progressBar)
    protected AVLoadingIndicatorView progressBar;
    protected AppSettings screenHelper;
    protected BitmapLoader imageHelper;
    protected ConsentManager storageHelper;

    protected boolean pickMode;
    protected Point canvasSize;
    protected LogoTemplate attachedTemplate;
    protected FrameLayout collageContainer;
    protected DisplayMetrics displayMetrics;

    /**
     * Packs the chosen image paths under the key "SELECTED_IMAGES"; whatever reads these arguments
     * must use the same key.
     */
    public static Bundle createArguments(ArrayList<String> images) {
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("SELECTED_IMAGES", images);
        return arguments;
    }

    /**
     * Hands the template the bound frame and canvasSize, then returns the frame's layout params as
     * they are after that call; canvasSize has to be set before this runs.
     */
    protected ViewGroup.LayoutParams prepareLayoutParams(LogoTemplate template) {
        template.fitToView(frameLayout, canvasSize);
        return frameLayout.getLayoutParams();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // displayMetrics is set only from here on, so code that reads it must run after this call.
        displayMetrics = screenHelper.getDisplayMetrics(this.getActivity());

    }

    /**
     * Empty here, so calling it on this class has no effect.
     */
    protected void onCollageAttached(LogoTemplate template, boolean forceInit){
    }

    /**
     * With no template attached this does nothing; it is called from onDestroy.
     */
    protected void stopCollage() {
        if(attachedTemplate != null){
            attachedTemplate.recycleAll();
        }
    }

    public void saveAndFinish() {
        // While the progress bar is visible the call returns at once, so no capture, result or
        // file write happens.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // The frame is captured before the branch, in both modes.
        Bitmap holderBitmap = imageHelper.getBitmapFromView(this.frameLayout);
        // In pick mode the activity finishes with RESULT_OK and an empty intent, and nothing is
        // written to storage.
        if (pickMode) {
            Intent intent = new Intent();
            this.getActivity().setResult(Activity.RESULT_OK, intent);
            this.getActivity().finish();
        } else {
            // Otherwise a new .jpg path is created, the bitmap is saved there and the result is
            // added to the gallery; DoneFrag is shown and the host notified only when saveBitmap
            // returns a non-null path.
            String basePath = imageHelper.createOutputFile(getActivity(), ".jpg").getPath();
            String output = imageHelper.saveBitmap(holderBitmap, basePath);
            imageHelper.addToGallery(getActivity(), output);
            if (output != null) {
                ((BaseActivity) getActivity()).showFragment(DoneFrag.class.getName(), getClass().getName(), DoneFrag.createArguments(output));
                ((BaseActivity) getActivity()).onImageSaved();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHelper = AppSettings.getInstance();
        imageHelper = BitmapLoader.getInstance();
        storageHelper = ConsentManager.getInstance();
    }

    /**
     * Clears the host's editing flag before the view is torn down; the host must be a BaseActivity
     * or the cast throws.
     */
    @Override
    public void onDestroyView() {
        ((BaseActivity)getActivity()).setEditing(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Template recycling runs before the superclass teardown.
        stopCollage();
        super.onDestroy();
    }
}
