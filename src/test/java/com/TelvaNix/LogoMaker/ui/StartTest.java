/*
 * Checks the first-run path and the banner. A first start shows PrivacyFrag with the action bar
 * hidden and an AdView in adContainer. Accepting while storage permission is held opens home at
 * once. Without it, accepting requests permission with code 101 and stays on privacy: a grant
 * opens home and ends the privacy prompt, while a denial keeps both. The policy link loads a
 * bundled asset page. The last test ties the banner to the "unlocked" flag in the "LogoMaker"
 * preferences and to the argument of updateAdVisibility.
 */
package com.TelvaNix.LogoMaker.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.manager.ConsentManager;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppDriver {

    @Test
    public void firstStartShowsPrivacyAndAcceptingWithPermissionHeldOpensHome() {
        startFirstRun();
        assertTrue(shown() instanceof PrivacyFrag);
        assertFalse(activity.getSupportActionBar().isShowing());
        // The banner is shown even on the privacy screen, and adContainer's first child is the
        // AdView.
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertTrue(activity.adContainer.getChildAt(0) instanceof AdView);

        // Granted before the click, so accepting takes the path that needs no request.
        grantStorage();
        shown().getView().findViewById(R.id.accept).performClick();
        // Eight tabs show that a HomeFrag was built and shown.
        assertEquals(8, ((HomeFrag) shown()).tlFramesCat.getTabCount());
    }

    @Test
    public void acceptingWithoutPermissionAsksAndAGrantOpensHome() {
        startFirstRun();
        shown().getView().findViewById(R.id.accept).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertTrue(shown() instanceof PrivacyFrag);

        // Granted on the shadow too, not only reported in grantResults, so both agree when the
        // activity handles the result.
        grantStorage();
        activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(shown() instanceof HomeFrag);
        // After the grant, privacy is no longer due on the next start.
        assertFalse(ConsentManager.getInstance().shouldShowPrivacy(activity));
    }

    @Test
    public void aDenialStaysOnPrivacy() {
        startFirstRun();
        shown().getView().findViewById(R.id.accept).performClick();
        // The denial is delivered with READ_MEDIA_IMAGES and PERMISSION_DENIED for request 101.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shown() instanceof PrivacyFrag);
        // A denial records nothing, so privacy is still due.
        assertTrue(ConsentManager.getInstance().shouldShowPrivacy(activity));
    }

    @Test
    public void privacyLinkOpensThePolicyAndBackReturns() {
        startFirstRun();
        shown().getView().findViewById(R.id.privacyPolicy).performClick();
        WebviewFrag webview = (WebviewFrag) shown();
        // The first-run link loads a file from the app's assets.
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((WebView) webview.getView()).getLastLoadedUrl());
        activity.onBackPressed();
        assertTrue(shown() instanceof PrivacyFrag);
    }

    @Test
    public void bannerFollowsTheUnlockState() {
        // Written before start so the activity sees the flag while building; mode 0 is
        // MODE_PRIVATE.
        app.getSharedPreferences("LogoMaker", 0).edit().putBoolean("unlocked", true).apply();
        startHome();
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        // The container is GONE while the AdView child stays, so later checks read that child's
        // own visibility.
        View adView = activity.adContainer.getChildAt(0);
        activity.updateAdVisibility(true);
        // While unlocked, passing true still leaves the banner hidden: the flag outranks the
        // argument.
        assertEquals(View.GONE, adView.getVisibility());

        app.getSharedPreferences("LogoMaker", 0).edit().putBoolean("unlocked", false).apply();
        activity.updateAdVisibility(true);
        // Once the flag is false, the argument alone decides: true shows the banner, false hides
        // it.
        assertEquals(View.VISIBLE, adView.getVisibility());
        activity.updateAdVisibility(false);
        assertEquals(View.GONE, adView.getVisibility());
    }
}
