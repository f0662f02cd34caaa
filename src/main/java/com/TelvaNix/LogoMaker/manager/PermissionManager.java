/*
 * Checks a permission once and, if it is missing, asks the user for it with a fixed request code.
 * Granted checks return true at once. Missing ones return false, and the answer arrives later in
 * the activity's onRequestPermissionsResult.
 */
package com.TelvaNix.LogoMaker.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks a permission and asks for it when it is missing. The request codes are the ones
 * MainActivity.onRequestPermissionsResult replays.
 */
public class PermissionManager {
    /**
     * These codes are how the permission result is matched back to storage or camera.
     */
    public static final int REQUEST_STORAGE = 101;
    public static final int REQUEST_CAMERA = 102;
    private static PermissionManager instance;

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * Images are read with READ_MEDIA_IMAGES from Android 13 on, where the storage permissions are
     * no longer granted.
     */
    public boolean checkStoragePermission(Activity activity) {
        // TIRAMISU is API 33; older versions ask for WRITE_EXTERNAL_STORAGE.
        return check(activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE);
    }

    public boolean checkCameraPermission(Activity activity) {
        return check(activity, Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    private boolean check(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The dialog is asynchronous, so the false result means "asked", not "denied".
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
