/*
 * Describes one placed image in a logo template: position, size, flip state and image source, plus
 * runtime bitmaps and views. The runtime fields are transient, so only the layout data survives
 * serialization. loadBitmap decodes the image once and caches it, and bind attaches a key and
 * views. cancelLoad stops a pending AsyncTask. LogoTemplate.recycleAll recycles the bitmaps, calls
 * cancelLoad and clears the views.
 */
package com.TelvaNix.LogoMaker.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.TelvaNix.LogoMaker.manager.BitmapLoader;

import java.io.Serializable;

public class LogoElement implements Serializable {
    public boolean loaded;
    public boolean loading;
    public Float x;
    public Float y;
    public Float width;
    public Float height;
    public Float scaledWidth;
    public Float scaledHeight;
    public Boolean flipped;
    public String source;
    public String tag;
    public int targetHeight;
    public int targetWidth;
    public int drawableId;
    public boolean locked;
    public String key;
    public transient Bitmap cachedBitmap;
    public transient Bitmap bitmap;
    public transient View container;
    public transient ImageView imageView;

    public transient AsyncTask<String, Void, Bitmap> loadTask;

    public LogoElement() {
    }

    public LogoElement(float x, float y, float width, float height, float scaledWidth, float scaledHeight,
                       boolean flipped, String source, String tag) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
        this.flipped = flipped;
        this.source = source;
        this.tag = tag;
    }

    public LogoElement(float x, float y, float width, float height, int drawableId, boolean locked) {
        // Leaves source and tag null, flipped false, and the scaled size equal to width and
        // height.
        this(x, y, width, height, false, null, null);
        this.drawableId = drawableId;
        this.locked = locked;
    }

    public LogoElement(float x, float y, float width, float height, boolean flipped, String source, String tag) {
        // The scaled size starts equal to the unscaled width and height.
        this(x, y, width, height, width, height, flipped, source, tag);
    }

    public Bitmap loadBitmap(Resources res) {
        // Decodes only while bitmap is null; later calls return the cached one until recycleAll
        // nulls it. A source made only of digits, e.g. "12345", is parsed as a resource id for
        // decodeResource; anything else goes to BitmapLoader.
        if (this.bitmap == null) {
            this.bitmap = TextUtils.isDigitsOnly(this.source)
                    ? BitmapFactory.decodeResource(res, Integer.parseInt(this.source))
                    : BitmapLoader.getInstance().getBitmap(this.source);
        }

        return this.bitmap;
    }

    void cancelLoad() {
        // cancel(true) may interrupt a running task. Clearing the field makes a repeated call do
        // nothing.
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
            this.loadTask = null;
        }
    }

    public void bind(String key, ImageView imageView, View container) {
        this.key = key;
        this.imageView = imageView;
        this.container = container;
    }
}
