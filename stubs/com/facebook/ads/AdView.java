/*
 * Stand-in for the ad network's banner view (an ad service is not rebuilt here): an empty view of
 * the banner's height that loads nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (adSize.getHeight() * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    /** No ad network is connected, so there is nothing to load. */
    public void loadAd() {
    }

    public void destroy() {
    }
}
