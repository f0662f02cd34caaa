/*
 * Formats a time in milliseconds as text through one lazily created instance, using a date pattern
 * and the device's default locale. BitmapLoader uses it to name saved image files.
 */
package com.TelvaNix.LogoMaker.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {
    private static DateHelper instance;

    public static DateHelper getInstance() {
        if (instance == null) {
            instance = new DateHelper();
        }
        return instance;
    }

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern.
     */
    public String format(long time, String pattern) {
        // A new formatter on every call keeps SimpleDateFormat's internal state from being shared
        // between callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
