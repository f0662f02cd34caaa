/*
 * Checks what the editor's done button does in its two modes. Normally it writes the design into
 * the save directory as a JPEG as wide as the editor frame, shows DoneFrag on that path, hands the
 * path to the media scanner and shows the saved toast. With the "result" argument set, it instead
 * sets RESULT_OK, finishes the activity and writes no file.
 */
package com.TelvaNix.LogoMaker.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.manager.ConsentManager;
import com.TelvaNix.LogoMaker.model.Catalog;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SaveTest extends AppDriver {

    /**
     * listFiles() gives null when the path is not a directory, so .length on the result would
     * throw there.
     */
    private File[] savedFiles() {
        return new File(ConsentManager.getInstance().getSaveDirectory(app)).listFiles();
    }

    @Test
    public void doneSavesTheDesignAsJpegAndOpensTheDoneScreenOnIt() {
        PhotoEditFrag editor = openEditor(Catalog.logo.get(0));
        // Read before saving: the saved image must be exactly this many pixels wide, the frame's
        // on-screen width.
        int width = editor.frameLayout.getWidth();
        click(editor.fabDone);

        DoneFrag done = (DoneFrag) shown();
        File[] files = savedFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        assertEquals(files[0].getPath(), done.tvPath.getText().toString());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, which gives the MIME type and size without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(files[0].getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(width, options.outWidth);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
        assertEquals(activity.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inPickModeDoneReturnsTheResultAndWritesNothing() {
        Bundle args = PhotoEditFrag.createArgs(null, Catalog.logo.get(1));
        // The "result" flag puts the editor in pick mode, where done returns to the caller instead
        // of saving.
        args.putBoolean("result", true);
        PhotoEditFrag editor = openEditor(args);
        click(editor.fabDone);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(0, savedFiles().length);
    }
}
