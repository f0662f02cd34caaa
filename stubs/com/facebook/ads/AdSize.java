/*
 * Stand-in for the ad network's banner size (an ad service is not rebuilt here): only the size the
 * app asks for, as a height in dp.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
