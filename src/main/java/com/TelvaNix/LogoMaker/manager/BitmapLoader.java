/*
 * Handles the app's image files through one lazily created instance. It decodes images at a
 * bounded size, resolves the path of an image picked in the system picker, and renders a view into
 * a bitmap. It also names and writes JPEG files in ConsentManager's save directory and reports
 * them to the media scanner. A save normally runs createOutputFile, saveBitmap, then addToGallery,
 * and addToGallery accepts saveBitmap's null result. Deleting removes both the file and its
 * MediaStore row.
 */
package com.TelvaNix.LogoMaker.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.TelvaNix.LogoMaker.util.DateHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes, draws, saves and deletes the app's images.
 */
public class BitmapLoader {
    private static BitmapLoader instance;

    public static BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
        }
        return instance;
    }

    /**
     * Decodes the file sampled down by powers of two while it stays at least width x height. Null
     * when the file is no image.
     */
    public Bitmap decodeFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into options and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A missing or undecodable file leaves outWidth and outHeight below 1, which ends the call
        // here.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = 1;
        // Example: a 4000x3000 file with target 1000x1000 gives sample size 2, because 4000/4 =
        // 1000 still fits but 3000/4 = 750 falls below 1000. Math.max keeps a zero or negative
        // target from keeping the loop true forever.
        while (options.outWidth / (options.inSampleSize * 2) >= Math.max(width, 1)
                && options.outHeight / (options.inSampleSize * 2) >= Math.max(height, 1)) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The second pass decodes pixels at the chosen sample size, here about 2000x1500.
        return BitmapFactory.decodeFile(path, options);
    }

    public Bitmap decodeResource(Resources res, int resId) {
        return BitmapFactory.decodeResource(res, resId);
    }

    public Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The file path of an image picked in the system picker, or null when it has none.
     */
    public String getImagePath(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content URIs are resolved through the MediaStore DATA column. The result is null when
        // the provider has no row for the URI or the column is empty.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed on every path, including when getString throws.
            cursor.close();
        }
    }

    public Bitmap getBitmapFromView(View view) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A new file in the save directory, named by the current time.
     */
    public File createOutputFile(Context context, String extension) {
        // Milliseconds in the name keep two saves within the same second from getting the same
        // file name. Only the File object is made; nothing is written to disk yet.
        String name = "LogoMaker_" + DateHelper.getInstance().format(System.currentTimeMillis(), "yyyyMMdd_HHmmss_SSS");
        return new File(ConsentManager.getInstance().getSaveDirectory(context), name + extension);
    }

    /**
     * Writes the bitmap as JPEG and returns the path, or null when writing fails.
     */
    public String saveBitmap(Bitmap bitmap, String path) {
        // try-with-resources closes the stream even when compress fails, and a missing directory
        // ends up in the catch as FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 95 on the JPEG scale of 0 to 100. compress returning false also turns into a
            // null path.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out) ? path : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Hands a saved image to the media scanner; a failed save (null path) is skipped.
     */
    public void addToGallery(Context context, String path) {
        if (path != null) {
            // The null callback means the scan runs without the caller hearing when it finishes.
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
        }
    }

    public boolean deleteFile(String path) {
        // True only when the file existed and was removed.
        return new File(path).delete();
    }

    public int removeFromMediaStore(ContentResolver resolver, File file) {
        // Matches the row by absolute file path in the DATA column and returns how many rows were
        // deleted, 0 when none match.
        return resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
    }
}
