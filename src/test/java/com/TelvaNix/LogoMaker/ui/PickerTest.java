/*
 * Checks that the EDIT action opens the system image picker for request code 201. It also checks
 * that a picked image reaches the element selected in the editor. A fake media store maps a
 * content URI ending in id 7 to a file path. A cancelled result must leave the element's key null,
 * and an OK result must set the key to that path and redraw the element in the picked colour.
 */
package com.TelvaNix.LogoMaker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import com.TelvaNix.LogoMaker.model.Catalog;
import com.TelvaNix.LogoMaker.model.LogoTemplate;
import com.TelvaNix.LogoMaker.widget.ItemImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PickerTest extends AppDriver {

    @Test
    public void editOpensTheSystemPickerForRequest201() {
        startHome();
        activity.handleAction("EDIT");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(201, started.requestCode);
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
    }

    @Test
    public void aPickedImageReachesTheSelectedElementAndACancelDoesNot() throws IOException {
        File picked = imageFile("picked.png", Color.MAGENTA, Bitmap.CompressFormat.PNG);
        FakeMediaStore store = mediaStore(Media._ID, Media.DATA);
        // Row _ID 7 with DATA set to the file, so the URI ending in /7 below resolves to this path
        // and the key becomes the path, not the URI.
        store.rows.add(new Object[]{7, picked.getPath()});
        LogoTemplate template = Catalog.yourStory.get(0);
        PhotoEditFrag editor = openEditor(template);
        ItemImageView element = images(editor).get(0);
        // Selects the element, so the picker result goes to this element.
        click(element);

        Intent result = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        activity.onActivityResult(201, Activity.RESULT_CANCELED, result);
        // RESULT_CANCELED with the same data must change nothing: the first element's key is still
        // null.
        assertNull(template.elements.get(0).key);
        activity.onActivityResult(201, Activity.RESULT_OK, result);
        assertEquals(picked.getPath(), template.elements.get(0).key);
        // Drawing follows later, so the test waits until the element's middle pixel is magenta.
        waitUntil(() -> middlePixel(element) == Color.MAGENTA);
    }
}
