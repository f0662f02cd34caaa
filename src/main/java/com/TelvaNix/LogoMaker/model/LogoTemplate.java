/*
 * Serializable description of a logo template: canvas size, background image path, and lists of
 * image elements, text layers and image slots. The public constructor fixes layoutId and sizeMode
 * at 1 and derives orientation from width and height. decodeBitmap decodes the background once
 * from a resource id or file path, and createDrawable wraps it. fitToView sizes a view to fit
 * given bounds without changing the aspect ratio. recycleAll frees the bitmaps and detaches the
 * views held by the template and its children, after which the next decodeBitmap decodes again.
 */
package com.TelvaNix.LogoMaker.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogoTemplate implements Serializable {
    public Integer layoutId;
    public ArrayList<ImageSlot> imageSlots;
    public String imagePath;
    public String thumbnail;
    public String tintColor;
    public List<String> tags = new ArrayList<>();
    public boolean premium;
    public Float width;
    public Float height;
    public Integer sizeMode;
    public boolean locked;
    public int downloadProgress;
    public Orientation orientation;
    public List<LogoElement> elements = new ArrayList<>();
    public List<TextLayer> textLayers = new ArrayList<>();
    /**
     * Transient, so after deserialization both stay null until decodeBitmap or createDrawable
     * rebuilds them.
     */
    private transient BitmapDrawable drawable;
    private transient Bitmap bitmap;

    private LogoTemplate(int layoutId, ArrayList<LogoElement> elements, ArrayList<TextLayer> textLayers,
                         float width, float height, int sizeMode) {
        this.layoutId = layoutId;
        this.elements = elements;
        this.textLayers = textLayers;
        this.width = width;
        this.height = height;
        this.sizeMode = sizeMode;
        this.updateOrientation();
    }

    public LogoTemplate(String imagePath, String thumbnail, String tintColor, float width, float height, boolean premium,
                        ArrayList<LogoElement> elements, ArrayList<TextLayer> textLayers, ArrayList<ImageSlot> imageSlots) {
        // The private constructor calls updateOrientation, so orientation comes from the width and
        // height given here.
        this(1, elements, textLayers, width, height, 1);
        this.imageSlots = imageSlots;
        this.imagePath = imagePath;
        this.thumbnail = thumbnail;
        this.tintColor = tintColor;
        this.premium = premium;
    }

    // Scales size to fit inside bounds while keeping its aspect ratio
    private Point fitSize(Point size, Point bounds) {
        // Example: size 400x200 in bounds 300x300 gives ratio 2 and fitHeight 150, which fits, so
        // the result is 300x150. Size 200x400 gives fitHeight 600, which is too tall, so the
        // result is 150x300. The int casts truncate.
        float ratio = (float) size.x / size.y;
        float fitHeight = bounds.x / ratio;
        float fitWidth = bounds.x;
        if (fitHeight > bounds.y) {
            fitWidth = bounds.y * ratio;
            fitHeight = bounds.y;
        }
        return new Point((int) fitWidth, (int) fitHeight);
    }

    private void recycleBitmap() {
        // Nulling after recycle makes decodeBitmap decode again instead of returning a recycled
        // bitmap.
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    public enum Orientation {
        PORTRAIT,
        SQUARE,
        LANDSCAPE
    }

    public BitmapDrawable createDrawable(Resources res) {
        Bitmap bitmap = decodeBitmap(res);
        // If decoding fails, the previous drawable is returned unchanged, and that is null after
        // recycleAll.
        if (bitmap != null) {
            this.drawable = new BitmapDrawable(res, bitmap);
        }
        return this.drawable;
    }

    public void updateOrientation() {
        // Uses an exact float comparison. For example, 500/500 is SQUARE, 600/400 = 1.5 is
        // LANDSCAPE and 400/600 is PORTRAIT. A ratio only near 1 never counts as square.
        this.orientation = this.width / this.height == 1.0f ? Orientation.SQUARE :
                this.width / this.height > 1.0f ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    public void fitToView(View view, Point point) {
        if (view == null) {
            return;
        }
        // Width and height are truncated to int before fitting. The view must already have
        // LayoutParams, because they are changed in place and set back.
        Point fit = fitSize(new Point(this.width.intValue(), this.height.intValue()), point);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = fit.x;
        layoutParams.height = fit.y;
        view.setLayoutParams(layoutParams);
    }

    public Bitmap decodeBitmap(Resources res) {
        String path = this.imagePath;
        if (path == null) {
            return null;
        }
        if (this.bitmap == null) {
            // A path made only of digits is a resource id. inScaled = false keeps the decoded size
            // at the image's own pixel size instead of scaling it for screen density.
            if (TextUtils.isDigitsOnly(path)) {
                int resId = Integer.parseInt(this.imagePath);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = false;
                this.bitmap = BitmapFactory.decodeResource(res, resId, options);
            } else {
                // Any other path is decoded as a file, again without density scaling.
                BitmapFactory.Options fileOptions = new BitmapFactory.Options();
                fileOptions.inScaled = false;
                this.bitmap = BitmapFactory.decodeFile(this.imagePath, fileOptions);
            }
        }
        return this.bitmap;
    }

    public void recycleAll() {
        recycleBitmap();
        this.drawable = null;
        if (this.elements != null) {
            int i = 0;
            while (i < this.elements.size()) {
                LogoElement logoElement = this.elements.get(i);
                // Each bitmap is recycled only if not already recycled, and the field is nulled so
                // LogoElement.loadBitmap decodes it afresh next time.
                if (logoElement.cachedBitmap != null && !logoElement.cachedBitmap.isRecycled()) {
                    logoElement.cachedBitmap.recycle();
                    logoElement.cachedBitmap = null;
                }
                if (logoElement.bitmap != null && !logoElement.bitmap.isRecycled()) {
                    logoElement.bitmap.recycle();
                    logoElement.bitmap = null;
                }

                // Also resets the loading flag, cancels any pending load and drops view and key
                // references, so the template no longer holds views.
                logoElement.loading = false;
                logoElement.cancelLoad();
                logoElement.imageView = null;
                logoElement.container = null;
                logoElement.key = null;
                i++;
            }
        }

        if (this.textLayers != null) {
            int i = 0;
            while (i < this.textLayers.size()) {
                TextLayer textLayer = this.textLayers.get(i);
                // Clears the text and drops the TextView that TextLayer.apply stored.
                textLayer.textContent = null;
                textLayer.textView = null;
                i++;
            }
        }

        if (this.imageSlots != null) {
            int i = 0;
            while (i < this.imageSlots.size()) {
                ImageSlot imageSlot = this.imageSlots.get(i);
                // Each slot's scale resets to 1.0, and its view reference is dropped.
                imageSlot.scale = 1.0f;
                imageSlot.imageView = null;
                i++;
            }
        }
    }
}
