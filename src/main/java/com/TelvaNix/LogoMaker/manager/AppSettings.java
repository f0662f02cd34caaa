/*
 * Holds app-wide helpers behind one lazily created instance: screen size and dp conversion, the
 * soft keyboard, and the premium purchase recorded through ConsentManager. It also opens the
 * system image picker and shares a saved JPEG. Every share builds the same FileProvider send
 * intent. The per-app share methods then pin that intent to one app's package and check that the
 * app can receive it before starting it.
 */
package com.TelvaNix.LogoMaker.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.TelvaNix.LogoMaker.R;

import java.io.File;

import billing.Store;

/**
 * Screen helpers, the premium unlock, the system image picker and sharing.
 */
public class AppSettings {
    /**
     * The request code MainActivity matches in onActivityResult to recognise the picker's result.
     */
    public static final int REQUEST_PICK_IMAGE = 201;
    private static final String PREMIUM_ITEM = "premium";
    private static AppSettings instance;

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /**
     * Ads show unless the premium items were bought.
     */
    public boolean shouldShowAds(Context context) {
        // Reads the unlock flag stored by unlockPremium, so ads stop as soon as a purchase
        // succeeds.
        return !ConsentManager.getInstance().isUnlocked(context);
    }

    public DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public int dpToPx(Context context, float dp) {
        // The cast truncates toward zero. Example: 10 dp at xhdpi, where 1 dp is 2 px, gives 20
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context));
    }

    public void showKeyboard(Activity activity, EditText input) {
        // The field must have focus before showSoftInput, or the keyboard has nothing to type
        // into.
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Asks the store for the premium items. A purchase unlocks them and reports success; otherwise
     * the user is told they stay locked and the callback gets the failure.
     */
    public void unlockPremium(Context context, LoadCallback callback) {
        // The unlock flag is stored before the callback runs, so a callback that checks isUnlocked
        // already sees true.
        if (Store.purchase(context, PREMIUM_ITEM)) {
            ConsentManager.getInstance().setUnlocked(context, true);
            callback.onSuccess(PREMIUM_ITEM);
        } else {
            // The same localized message is shown in the toast and passed to onFailure.
            String message = context.getString(R.string.still_locked);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            callback.onFailure(message);
        }
    }

    /**
     * Opens the system image picker; MainActivity gets the pick in onActivityResult.
     */
    public void startEditing(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public void shareImage(Context context, String path, View view) {
        // The chooser lets the user pick any app that accepts an image/jpeg send.
        context.startActivity(Intent.createChooser(shareIntent(context, path), context.getString(R.string.share)));
    }

    public void shareToInstagram(Context context, String path, View view) {
        // Each of these wrappers passes one app's package name and the display name used in the
        // not-installed message.
        shareTo(context, path, view, "com.instagram.android", "Instagram");
    }

    public void shareToWhatsApp(Context context, String path, View view) {
        shareTo(context, path, view, "com.whatsapp", "WhatsApp");
    }

    public void shareToFacebook(Context context, String path, View view) {
        shareTo(context, path, view, "com.facebook.katana", "Facebook");
    }

    public void shareToTwitter(Context context, String path, View view) {
        shareTo(context, path, view, "com.twitter.android", "Twitter");
    }

    /**
     * Sends the image to one app; when that app is not installed, says so on the given view.
     */
    private void shareTo(Context context, String path, View view, String packageName, String appName) {
        // setPackage limits the send to that single app, so no chooser is shown.
        Intent intent = shareIntent(context, path).setPackage(packageName);
        // resolveActivity is null when no installed activity of that package handles the intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Snackbar.make(view, context.getString(R.string.app_not_installed, appName), Snackbar.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }

    /**
     * The image goes out through the app's FileProvider, with read access for the receiver.
     */
    private Intent shareIntent(Context context, String path) {
        // The authority must match a FileProvider declared in the manifest whose paths cover this
        // file; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        return new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
