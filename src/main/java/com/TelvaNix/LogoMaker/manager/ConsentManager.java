/*
 * Stores the first-run privacy flag and the premium unlock flag in one private SharedPreferences
 * file, reached through a lazily created instance. It also gives the folder where designs are
 * saved.
 */
package com.TelvaNix.LogoMaker.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

/**
 * The app's stored choices: whether the privacy screen still has to be shown, and whether premium
 * items were bought.
 */
public class ConsentManager {
    private static final String PREFS = "LogoMaker";
    private static final String KEY_SHOW_PRIVACY = "showPrivacy";
    private static final String KEY_UNLOCKED = "unlocked";
    private static ConsentManager instance;

    public static ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /**
     * Every read and write goes through this one file name, so the keys below share one store.
     */
    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * True until the privacy screen has been passed.
     */
    public boolean shouldShowPrivacy(Context context) {
        // The default true means a fresh install shows the privacy screen.
        return prefs(context).getBoolean(KEY_SHOW_PRIVACY, true);
    }

    public void setShowPrivacy(Context context, boolean show) {
        // apply() writes to disk in the background, but reads made straight after it already see
        // the new value.
        prefs(context).edit().putBoolean(KEY_SHOW_PRIVACY, show).apply();
    }

    /**
     * False unless a purchase unlocked the premium items.
     */
    public boolean isUnlocked(Context context) {
        return prefs(context).getBoolean(KEY_UNLOCKED, false);
    }

    public void setUnlocked(Context context, boolean unlocked) {
        // AppSettings.unlockPremium calls this with true after a purchase; the default false keeps
        // a fresh install locked.
        prefs(context).edit().putBoolean(KEY_UNLOCKED, unlocked).apply();
    }

    /**
     * The folder of saved designs, created when missing.
     */
    public String getSaveDirectory(Context context) {
        // The app-specific Pictures folder on external storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists; that result is ignored.
        dir.mkdirs();
        return dir.getPath();
    }
}
