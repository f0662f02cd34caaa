/*
 * Reads the name the user gave the device from the global system settings, through one lazily
 * created instance, without any permission check.
 */
package com.TelvaNix.LogoMaker.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {
    private static DeviceInfo instance;

    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * The name the user gave the device, or null when it has none.
     */
    public String getDeviceName(Context context) {
        // Settings.Global.DEVICE_NAME exists from API 25 on.
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }
}
