/*
 * Holds one lazily created DataManager instance, shared by the app.
 */
package com.TelvaNix.LogoMaker.util;

/**
 * The app's shared data access point, held by each SavedLogo.
 */
public class DataManager {
    private static DataManager instance;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }
}
