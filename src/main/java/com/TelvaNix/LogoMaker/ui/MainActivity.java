/*
 * Hosts the app's screens and routes named actions between them. onCreate sets the layout and
 * hides the action bar. It then adds a banner ad whose container is shown only when AppSettings
 * allows ads, shows either the privacy screen or the home screen, and registers an asset loader
 * for the CGE native library. handleAction records each action before checking permissions, so
 * onRequestPermissionsResult can replay the same action after a grant. Images picked from the
 * gallery go to an open PhotoEditFrag in onActivityResult.
 */
package com.TelvaNix.LogoMaker.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.core.BaseActivity;
import com.TelvaNix.LogoMaker.manager.AppSettings;
import com.TelvaNix.LogoMaker.manager.BitmapLoader;
import com.TelvaNix.LogoMaker.manager.ConsentManager;
import com.TelvaNix.LogoMaker.manager.PermissionManager;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

public class MainActivity extends BaseActivity {
    @BindView(R.id.banner_container)
    LinearLayout adContainer;
    private AppSettings appSettings;
    private BitmapLoader bitmapLoader;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The last action given to handleAction, replayed after a permission grant; it is null until
     * the first call.
     */
    private String pendingAction;
    private AdView adView;

    /**
     * A branch that needs a permission goes on only when the check reports the permission as held;
     * otherwise it stops here, and a later grant replays the stored action. Strings not listed
     * here are stored but do nothing.
     */
    public void handleAction(String action) {
        pendingAction = action;
        if (action.equals("ACTION_HOME")) {
            if (PermissionManager.getInstance().checkStoragePermission(this)) {
                ConsentManager.getInstance().setShowPrivacy(this, false);
                showFragment(HomeFrag.class.getName(), null, null);
            }
        } else if (action.equals("EDIT")) {
            if (PermissionManager.getInstance().checkStoragePermission(this)) {
                appSettings.startEditing(this);
            }
        } else if (action.equals("CAMERA")) {
            if (PermissionManager.getInstance().checkCameraPermission(this)) {
                PermissionManager.getInstance().checkStoragePermission(this);
            }
        } else if (action.equals("ACTION_GALLERY_CREATIONS")) {
            PermissionManager.getInstance().checkStoragePermission(this);
        } else if (action.equals("ACTION_MAGEZINE")) {
            if (PermissionManager.getInstance().checkStoragePermission(this)) {
                // Finds the home fragment by its class name. If none is found or it is not added,
                // the action ends without effect.
                HomeFrag frag = (HomeFrag) getSupportFragmentManager().findFragmentByTag(HomeFrag.class.getName());
                if (frag != null && frag.isAdded()) {
                    frag.openEditor();
                }
            }
        }
    }

    /**
     * Visible only when the caller asks for it and AppSettings allows ads for this context. This
     * toggles the AdView itself, while onCreate toggles its container.
     */
    public void updateAdVisibility(boolean show) {
        adView.setVisibility(show && AppSettings.getInstance().shouldShowAds(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result of the image-pick request. A null path from
        // BitmapLoader, or no open PhotoEditFrag, drops the result.
        if (requestCode == AppSettings.REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                String projectImage = bitmapLoader.getImagePath(this, data);
                if (projectImage != null) {
                    PhotoEditFrag frag = (PhotoEditFrag) getSupportFragmentManager().findFragmentByTag(PhotoEditFrag.class.getName());
                    if (frag != null)
                        frag.setSelectedImage(projectImage);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().hide();
        appSettings = AppSettings.getInstance();
        bitmapLoader = BitmapLoader.getInstance();
        // The ad is loaded whatever the setting; only the container's visibility depends on
        // shouldShowAds.
        adView = new AdView(this, getString(R.string.adUnitId), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
        adContainer.setVisibility(!AppSettings.getInstance().shouldShowAds(this) ? View.GONE : View.VISIBLE);

        if (ConsentManager.getInstance().shouldShowPrivacy(this)) {
            showFragment(PrivacyFrag.class.getName(), null, null);
        } else {
            handleAction("ACTION_HOME");
        }

        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
    }

    /**
     * Serves images that the native library asks for by name from the app's assets. An asset that
     * cannot be opened is logged and yields null. Otherwise the stream is decoded, and it is
     * closed in the finally block with close errors ignored.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {

        @Override
        public Bitmap loadImage(String name, Object arg) {
            Log.i("libCGE_java", "Loading file: " + name);
            AssetManager am = getAssets();
            InputStream is;
            try {
                is = am.open(name);
            } catch (IOException e) {
                Log.e("libCGE_java", "Can not open file " + name);
                return null;
            }
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            // Recycles the bitmap as soon as the library reports it has finished with it, so
            // nothing may use that bitmap afterwards.
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
            bmp.recycle();
        }
    };

    @Override
    protected void onDestroy() {
        // adView is null only if onCreate never reached its creation; the ad is destroyed before
        // releaseResources and the superclass teardown.
        if (adView != null) {
            adView.destroy();
        }
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Storage, camera and 103 share one path: only the first entry of grantResults is checked,
        // and a grant retries the pending action. An empty result array, as when the request is
        // interrupted, or a denial does nothing.
        switch (requestCode) {
            case PermissionManager.REQUEST_STORAGE:
            case PermissionManager.REQUEST_CAMERA:
            case 103:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        handleAction(pendingAction);
                    }
                }
                break;
        }
    }
}
