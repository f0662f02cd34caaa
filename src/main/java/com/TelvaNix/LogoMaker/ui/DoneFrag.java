/*
 * Shows a saved image with its path and lets the user share it, go home, go back or delete it.
 * onCreate reads the path from the arguments built by createArguments, onCreateView hides the
 * host's action bar and binds the views, and onViewCreated loads the image with Glide and sets up
 * the buttons. A tap on the image toggles the top bar and bottom panel. Other taps reach
 * dispatchClick only while PanelHelper is not animating, and the chosen action runs from the
 * animation callback. Delete asks for confirmation, then removes the file and its media store
 * entry and goes back.
 */
package com.TelvaNix.LogoMaker.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.core.BaseActivity;
import com.TelvaNix.LogoMaker.manager.AppSettings;
import com.TelvaNix.LogoMaker.manager.BitmapLoader;
import com.TelvaNix.LogoMaker.manager.ClickCallback;
import com.TelvaNix.LogoMaker.manager.PanelHelper;
import com.bumptech.glide.Glide;

import java.io.File;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class DoneFrag extends Fragment {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.bottomlayout)
    HorizontalScrollView bottomlayout;


    @BindView(R.id.tvPath)
    TextView tvPath;
    private String imagePath;
    @BindView(R.id.bottomPanel)
    View bottomPanel;
    @BindView(R.id.actionBar)
    View actionBar;
    /**
     * Whether the panel and bar are shown; it starts true in onViewCreated and flips on each image
     * tap.
     */
    private boolean panelVisible;
    @BindView(R.id.fabBack)
    ImageView fabBack;
    @BindView(R.id.fabDone)
    ImageView fabDone;
    @BindView(R.id.fabReset)
    ImageView fabReset;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * Used only for the share actions in dispatchClick.
     */
    private AppSettings shareHelper;
    private PanelHelper panelHelper;


    /**
     * The path is stored under the key "frameLayout", and onCreate reads that same key, so both
     * must change together.
     */
    public static Bundle createArguments(String imagePath) {
        Bundle args = new Bundle();
        args.putString("frameLayout", imagePath);
        return args;
    }

    /**
     * Hides the host's support action bar before inflating; the host must be a BaseActivity with a
     * support action bar, or this throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity)getActivity()).getSupportActionBar().hide();
        View view = inflater.inflate(R.layout.frag_done, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        panelVisible = true;
        tvTitle.setText(R.string.share);
        // The done button gets the home icon and the reset button, made visible here, gets the
        // delete icon.
        fabDone.setImageResource(R.mipmap.home);
        fabReset.setImageResource(R.mipmap.delete);
        fabReset.setVisibility(View.VISIBLE);
        // imagePath was read in onCreate, which runs before onViewCreated, so it is set by the
        // time Glide loads it.
        Glide.with(getActivity()).load(imagePath).into(imageView);
        OverScrollDecoratorHelper.setUpOverScroll(bottomlayout);
        tvPath.setText(imagePath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so this fragment has to be created with the Bundle from
        // createArguments.
        imagePath = getArguments().getString("frameLayout");
        shareHelper = AppSettings.getInstance();
        panelHelper = PanelHelper.getInstance();
    }




    /**
     * The chosen action runs only after the click animation completes, inside the callback. An id
     * that is not listed does nothing.
     */
    private void dispatchClick(View view) {
        panelHelper.animateClick(view, new ClickCallback() {
            @Override
            public void onItemClick(Object instance) {
                switch (view.getId()) {
                    case R.id.fabBack:
                        getActivity().onBackPressed();
                        break;

                    case R.id.fabDone:
                        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
                        // MainActivity in the task instead of stacking a new one on top.
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                        break;
                    case R.id.fabReset:
                        confirmDelete();
                        break;

                    case R.id.share:
                        // The generic share passes null where the app-specific shares below pass
                        // bottomlayout.
                        shareHelper.shareImage(getActivity(), imagePath, null);
                        break;
                    case R.id.shareTwitter:
                        shareHelper.shareToTwitter(getActivity(), imagePath, bottomlayout);
                        break;
                    case R.id.sharewhatsapp:
                        shareHelper.shareToWhatsApp(getActivity(), imagePath, bottomlayout);
                        break;
                    case R.id.shareFacebook:
                        shareHelper.shareToFacebook(getActivity(), imagePath, bottomlayout);

                        break;
                    case R.id.shareInsta:
                        shareHelper.shareToInstagram(getActivity(), imagePath, bottomlayout);

                        break;
                }
            }
        });
    }

    /**
     * The image tap toggles the panels at once, without the click animation; each other listed id
     * goes through dispatchClick, and a tap that arrives while an animation is running is dropped.
     */
    @OnClick({R.id.imageView, R.id.fabBack, R.id.fabDone, R.id.fabReset, R.id.share,
            R.id.shareInsta, R.id.sharewhatsapp, R.id.shareFacebook, R.id.shareTwitter})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                // Both panels move together and the flag flips afterwards, so taps alternate.
                // Example: on the first tap panelVisible is true, so both hide and it becomes
                // false; the next tap shows both again.
                if (!panelVisible) {
                    panelHelper.showBottomPanel(bottomPanel);
                    panelHelper.showTopBar(actionBar);
                } else {
                    panelHelper.hideBottomPanel(bottomPanel);
                    panelHelper.hideTopBar(actionBar);
                }
                panelVisible = !panelVisible;
                break;
            default:
                if (!panelHelper.isAnimating) {
                    dispatchClick(view);
                }
                break;
        }
    }

    /**
     * Cancel only closes the dialog; OK deletes the file, removes its media store entry and then
     * goes back.
     */
    private void confirmDelete() {
        AlertDialog.Builder delete = new AlertDialog.Builder(getActivity());
        delete.setTitle(getString(R.string.do_you_want_to_delete));
        delete.setMessage(getString(R.string.this_photo_will_deleted_permanently));
        delete.setNegativeButton(getString(R.string.cancel), null);
        delete.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The file is deleted before its media store entry is removed, and both use
                // imagePath.
                BitmapLoader.getInstance().deleteFile(imagePath);
                BitmapLoader.getInstance().removeFromMediaStore(getActivity().getContentResolver(), new File(imagePath));
                getActivity().onBackPressed();
            }
        });
        delete.show();
    }


}
