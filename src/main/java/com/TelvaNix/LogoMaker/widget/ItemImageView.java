/*
 * Draws one element of a template and lets touches on its transparent pixels pass through to the
 * views below. A touch down on such a pixel goes unclaimed. Android then sends that gesture's
 * later events to the views below, not to this one. Transparency is read by mapping the touch from
 * view coordinates through the inverted image matrix into drawable coordinates. Those are then
 * scaled to bitmap pixels before the alpha byte is tested. Non-bitmap drawables and views with a
 * background always count as opaque.
 */
package com.TelvaNix.LogoMaker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The image view of a template element. A touch on a transparent part of its image is left to the
 * views below, so elements that cover the whole template still let taps reach the layout.
 */
public class ItemImageView extends ImageView {

    public ItemImageView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event is tested; returning false for it gives up the whole gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isTransparentAt(event.getX(), event.getY())) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean isTransparentAt(float x, float y) {
        Drawable drawable = getDrawable();
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        // A background covers the whole view, so the view counts as opaque wherever its image is
        // empty.
        if (bitmap == null || getBackground() != null) {
            return false;
        }
        Matrix inverse = new Matrix();
        // The inverse undoes the scaling and moving that the scale type applies to the drawable.
        getImageMatrix().invert(inverse);
        // Padding is removed first because the image matrix works in the content area inside the
        // padding.
        float[] point = {x - getPaddingLeft(), y - getPaddingTop()};
        inverse.mapPoints(point);
        // The drawable's intrinsic size can differ from the bitmap's pixel size when densities
        // differ. Example: intrinsic width 100, bitmap 200 px, point x 30 gives px 60.
        int px = (int) (point[0] * bitmap.getWidth() / drawable.getIntrinsicWidth());
        int py = (int) (point[1] * bitmap.getHeight() / drawable.getIntrinsicHeight());
        // Touches outside the bitmap count as transparent. The unsigned shift leaves the alpha
        // byte of the ARGB pixel, 0 to 255, where 0 is fully transparent.
        return px < 0 || py < 0 || px >= bitmap.getWidth() || py >= bitmap.getHeight()
                || (bitmap.getPixel(px, py) >>> 24) == 0;
    }
}
