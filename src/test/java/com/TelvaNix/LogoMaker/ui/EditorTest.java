/*
 * Drives the editor over templates from Catalog and over hand-built ones, and checks what each tap
 * changes both on screen and in the template's model objects. A tap on an opaque part of an
 * element selects it and shows the image tools. A tap on empty space starts layout editing, and a
 * tap on a text shows the text tools. The colour, image, font and shadow lists then act on
 * whatever is selected, and entry zero undoes the choice. The gallery tests feed rows through
 * FakeMediaStore and use waitUntil and middlePixel for images loaded on other threads.
 */
package com.TelvaNix.LogoMaker.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.database.ContentObserver;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore.Images.Media;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.adapter.ImageSelectAdapter;
import com.TelvaNix.LogoMaker.model.Catalog;
import com.TelvaNix.LogoMaker.model.LogoElement;
import com.TelvaNix.LogoMaker.model.LogoTemplate;
import com.TelvaNix.LogoMaker.model.TextLayer;
import com.TelvaNix.LogoMaker.widget.ItemImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditorTest extends AppDriver {

    private static int drawnMiddle(View view) {
        // Draws the view into a bitmap of its own size and reads the centre, so it sees everything
        // the view paints, not just its drawable. The view must be laid out, since createBitmap
        // rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private int backgroundColor(View view) {
        // Throws ClassCastException, failing the test, when the background is not a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void theTemplateIsBuiltAtScaleWithItsFontsAndEmptySpaceTogglesLayoutEditing() {
        LogoTemplate template = Catalog.instagram.get(1);
        PhotoEditFrag editor = openEditor(template);
        // Template positions are multiplied by this ratio. With a frame twice the template's
        // width, an element at x 100 sits at 200. The checks below allow 1 px for rounding.
        float scale = editor.frameLayout.getWidth() / template.width;

        assertEquals(Color.WHITE, backgroundColor(editor.collageContainer));
        List<ItemImageView> images = images(editor);
        assertEquals(template.elements.size(), images.size());
        assertEquals(template.elements.get(1).x * scale, images.get(1).getX(), 1f);
        // The first element must match the centre of its drawable resource, so it is shown
        // unchanged.
        assertEquals(resourceMiddle(template.elements.get(0).drawableId), middlePixel(images.get(0)));

        List<TextView> texts = texts(editor);
        assertEquals(template.textLayers.size(), texts.size());
        for (int i = 0; i < texts.size(); i++) {
            TextLayer layer = template.textLayers.get(i);
            assertEquals(layer.defaultText, texts.get(i).getText().toString());
            assertEquals(layer.y * scale, texts.get(i).getY(), 1f);
            // Each text must use its layer's font rather than the default typeface.
            assertNotSame(Typeface.DEFAULT, texts.get(i).getTypeface());
        }
        // At first the text's background is not a plain colour. It becomes a transparent colour
        // only after 1000 ms of looper time, so a delayed step changes it.
        assertTrue(!(texts.get(0).getBackground() instanceof ColorDrawable));
        idleFor(1000);
        assertEquals(Color.TRANSPARENT, backgroundColor(texts.get(0)));

        // a corner of the template is transparent in every element: the tap reaches the layout
        touch(editor.collageContainer, 1, 1);
        // Layout editing shows the bottom bar with the colour list, hides the filter button and
        // marks the container with a foreground. A second tap on the container ends it.
        assertEquals(View.VISIBLE, editor.bottomBarEditImage.getVisibility());
        assertEquals(View.VISIBLE, editor.rvColors.getVisibility());
        assertEquals(View.GONE, editor.bFilter.getVisibility());
        assertNotNull(editor.collageContainer.getForeground());
        click(editor.collageContainer);
        assertEquals(View.GONE, editor.bottomBarEditImage.getVisibility());
        assertNull(editor.collageContainer.getForeground());

        // the middle of the first element is opaque: the tap selects it
        touch(editor.collageContainer, editor.collageContainer.getWidth() / 2f, editor.collageContainer.getHeight() / 2f);
        assertEquals(View.VISIBLE, editor.contAlbum.getVisibility());
        assertEquals(View.VISIBLE, editor.bImage.getVisibility());
        assertEquals(View.GONE, editor.bFonts.getVisibility());
    }

    @Test
    public void aGalleryPickLoadsThatImageIntoTheSelectedElement() throws IOException {
        // Five rows, oldest first: a PNG, a PNG named .gif, a path with no file, an empty file and
        // a newer PNG. The gallery must keep only the two readable non-GIF images and list the
        // newest first.
        File older = imageFile("older.png", Color.RED, Bitmap.CompressFormat.PNG);
        File gif = imageFile("moving.gif", Color.GREEN, Bitmap.CompressFormat.PNG);
        File empty = new File(app.getExternalFilesDir(null), "empty.png");
        empty.createNewFile();
        File newer = imageFile("newer.png", Color.BLUE, Bitmap.CompressFormat.PNG);
        FakeMediaStore store = mediaStore(Media._ID, Media.DISPLAY_NAME, Media.DATE_TAKEN, Media.DATA,
                Media.BUCKET_DISPLAY_NAME, Media.SIZE, Media.WIDTH, Media.HEIGHT, Media.BUCKET_ID);
        // in the order of the query: oldest first
        store.rows.add(new Object[]{1, "older", 100, older.getPath(), "Pictures", older.length(), 64, 48, 1});
        store.rows.add(new Object[]{2, "moving", 200, gif.getPath(), "Pictures", gif.length(), 64, 48, 1});
        store.rows.add(new Object[]{3, "gone", 300, "/sdcard/gone.png", "Pictures", 1000, 64, 48, 1});
        store.rows.add(new Object[]{4, "empty", 400, empty.getPath(), "Pictures", 0, 64, 48, 1});
        store.rows.add(new Object[]{5, "newer", 500, newer.getPath(), "Pictures", newer.length(), 64, 48, 1});

        LogoTemplate template = Catalog.instagram.get(4);
        PhotoEditFrag editor = openEditor(template);
        ItemImageView element = images(editor).get(1);
        click(element);
        assertEquals(View.VISIBLE, editor.contAlbum.getVisibility());
        ImageSelectAdapter gallery = (ImageSelectAdapter) editor.rvGallery.getAdapter();
        assertEquals(2, gallery.getItemCount());
        assertEquals(newer.getPath(), gallery.items.get(0).previewPath);
        assertEquals(older.getPath(), gallery.items.get(1).previewPath);

        pick(editor.rvGallery, 1);
        // The pick stores the file's path as the element's key. Position 1 is the older picture
        // because the list runs newest first.
        assertEquals(older.getPath(), template.elements.get(1).key);
        // The image loads on another thread, so the test waits for the red pixel rather than
        // reading it at once.
        waitUntil(() -> middlePixel(element) == Color.RED);
    }

    @Test
    public void theGallerySlidesInAndReloadsOnAMediaChangeThroughOneObserverOnTheMainThread() throws IOException {
        File first = imageFile("first.png", Color.RED, Bitmap.CompressFormat.PNG);
        FakeMediaStore store = mediaStore(Media._ID, Media.DATA, Media.SIZE);
        store.rows.add(new Object[]{1, first.getPath(), first.length()});
        PhotoEditFrag editor = openEditor(Catalog.instagram.get(4));
        click(images(editor).get(1));
        ImageSelectAdapter gallery = (ImageSelectAdapter) editor.rvGallery.getAdapter();
        assertEquals(1, gallery.getItemCount());
        // The first cell runs one animation as it slides in. middlePixel then waits for its
        // thumbnail to load.
        assertEquals(1, shadowOf(editor.rvGallery.getChildAt(0)).getAnimations().size());
        middlePixel(editor.rvGallery.getChildAt(0).findViewById(R.id.image_view_image_select));

        // Pausing and resuming must leave exactly one observer on the media store, so a resume
        // does not add a second one.
        controller.pause().resume();
        idle();
        Collection<ContentObserver> observers = shadowOf(app.getContentResolver()).getContentObservers(Media.EXTERNAL_CONTENT_URI);
        assertEquals(1, observers.size());

        // The new row reuses the first file, so only the count changes.
        store.rows.add(new Object[]{2, first.getPath(), first.length()});
        // Called on the test thread, not the main thread.
        observers.iterator().next().onChange(false);
        // the loader's rows reach the list the grid reads only through the main thread
        for (int i = 0; i < 300 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            SystemClock.sleep(10);
        }
        assertEquals(1, gallery.items.size());
        waitUntil(() -> gallery.getItemCount() == 2);
    }

    @Test
    public void anImagePickChangesTheSelectedElementAndNoneRestoresIt() {
        LogoTemplate template = Catalog.facebook.get(1);
        PhotoEditFrag editor = openEditor(template);
        LogoElement element = template.elements.get(2);
        ItemImageView view = images(editor).get(2);
        click(view);
        click(editor.bImage);
        assertEquals(View.VISIBLE, editor.rvImages.getVisibility());

        pick(editor.rvImages, 3);
        // The key holds the drawable id as a string, and the element then shows that drawable.
        assertEquals(String.valueOf(Catalog.drawableIds[3]), element.key);
        waitUntil(() -> middlePixel(view) == resourceMiddle(Catalog.drawableIds[3]));

        pick(editor.rvImages, 0);
        // Entry zero clears the key, and the element shows its own drawable again.
        assertNull(element.key);
        waitUntil(() -> middlePixel(view) == resourceMiddle(element.drawableId));
    }

    @Test
    public void aPhotoSlotWithoutAPhotoBuildsAndEntryZeroBringsBackTheTintedPicture() {
        ArrayList<LogoElement> elements = new ArrayList<>();
        // One 320×320 element at the top left of a 640×640 template. The bottom right corner lies
        // outside every element, so a tap there starts layout editing.
        elements.add(new LogoElement(0, 0, 320, 320, true, String.valueOf(R.drawable.insta1), null));
        LogoTemplate template = new LogoTemplate(String.valueOf(R.drawable.poster1), "1", "#2196f3",
                640, 640, false, elements, new ArrayList<TextLayer>(), null);
        PhotoEditFrag editor = openEditor(template);
        assertEquals(1, images(editor).size());
        // The background is the template's picture with a colour filter from its tint.
        assertNotNull(editor.collageContainer.getBackground().getColorFilter());

        touch(editor.collageContainer, editor.collageContainer.getWidth() - 1, editor.collageContainer.getHeight() - 1);
        pick(editor.rvColors, 7);
        // A colour replaces the picture with a plain colour. Entry zero brings back the picture
        // with its filter.
        assertEquals(Catalog.colors[7], backgroundColor(editor.collageContainer));
        pick(editor.rvColors, 0);
        assertTrue(editor.collageContainer.getBackground() instanceof BitmapDrawable);
        assertNotNull(editor.collageContainer.getBackground().getColorFilter());
    }

    @Test
    public void aColourPickColoursTheElementTheTextAndTheLayoutAndEntryZeroRestores() {
        LogoTemplate template = Catalog.instagram.get(0);
        PhotoEditFrag editor = openEditor(template);

        ItemImageView element = images(editor).get(1);
        // Read before selecting, so the restored image can be compared with it.
        int original = middlePixel(element);
        click(element);
        click(editor.bColor);
        pick(editor.rvColors, 5);
        View cell = editor.rvColors.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.image_view_image_select);
        // Waits until the list's cell at 5 draws that colour in its middle.
        waitUntil(() -> drawnMiddle(cell) == Catalog.colors[5]);
        // A colour pick fills the element's background and empties its bitmap, so only the colour
        // shows.
        assertEquals(Catalog.colors[5], backgroundColor(element));
        assertNull(((BitmapDrawable) element.getDrawable()).getBitmap());
        pick(editor.rvColors, 0);
        assertEquals(original, middlePixel(element));
        // A second tap on the selected element deselects it before the text is tapped.
        click(element);

        TextView text = texts(editor).get(0);
        click(text);
        assertEquals(View.VISIBLE, editor.rvColors.getVisibility());
        pick(editor.rvColors, 2);
        assertEquals(Catalog.colors[2], text.getCurrentTextColor());
        pick(editor.rvColors, 0);
        // Entry zero goes back to the colour the layer has in the template.
        assertEquals(Color.parseColor(template.textLayers.get(0).color), text.getCurrentTextColor());
        click(text);

        // With nothing selected, a tap on the container starts layout editing. There, entry zero
        // restores the template's tint colour.
        click(editor.collageContainer);
        pick(editor.rvColors, 7);
        assertEquals(Catalog.colors[7], backgroundColor(editor.collageContainer));
        pick(editor.rvColors, 0);
        assertEquals(Color.parseColor(template.tintColor), backgroundColor(editor.collageContainer));
    }

    @Test
    public void theShadowTabColoursTheShadowAndEntryZeroRemovesIt() {
        PhotoEditFrag editor = openEditor(Catalog.instagram.get(2));
        TextView text = texts(editor).get(0);
        click(text);
        click(editor.bShadow);
        assertEquals(View.VISIBLE, editor.rvColors.getVisibility());
        pick(editor.rvColors, 4);
        assertEquals(Catalog.colors[4], text.getShadowColor());
        // A shadow colour comes with a radius of 1. Entry zero sets the radius to 0, which removes
        // the shadow.
        assertEquals(1f, text.getShadowRadius(), 0f);
        pick(editor.rvColors, 0);
        assertEquals(0f, text.getShadowRadius(), 0f);
    }

    @Test
    public void theTextDialogStoresTrimmedText() {
        LogoTemplate template = Catalog.instagram.get(3);
        PhotoEditFrag editor = openEditor(template);
        TextView text = texts(editor).get(0);
        click(text);
        click(editor.bTextEdit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText input = find(dialog.getWindow().getDecorView(), EditText.class, view -> true);
        assertEquals(template.textLayers.get(0).defaultText, input.getText().toString());
        // Leading and trailing spaces must be dropped from both the view and the layer's
        // textContent.
        input.setText("  Open late  ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Open late", text.getText().toString());
        assertEquals("Open late", template.textLayers.get(0).textContent);
    }

    @Test
    public void aFontPickSetsTheTypeface() {
        PhotoEditFrag editor = openEditor(Catalog.instagram.get(5));
        TextView text = texts(editor).get(0);
        Typeface before = text.getTypeface();
        click(text);
        click(editor.bFonts);
        assertEquals(View.VISIBLE, editor.rvFonts.getVisibility());
        pick(editor.rvFonts, 3);
        // The test checks only that the typeface changed, not which font it became.
        assertNotSame(before, text.getTypeface());
    }

    @Test
    public void resetRebuildsTheTemplateWithoutTheEdits() {
        LogoTemplate template = Catalog.facebook.get(0);
        PhotoEditFrag editor = openEditor(template);
        click(images(editor).get(1));
        click(editor.bImage);
        pick(editor.rvImages, 4);
        click(images(editor).get(1));
        TextView text = texts(editor).get(0);
        click(text);
        pick(editor.rvColors, 2);

        // Reset clears the element's key and builds new text views. The old reference is stale,
        // and the new first text has the layer's colour again.
        click(editor.fabReset);
        assertNull(template.elements.get(1).key);
        TextView rebuilt = texts(editor).get(0);
        assertNotSame(text, rebuilt);
        assertEquals(Color.parseColor(template.textLayers.get(0).color), rebuilt.getCurrentTextColor());
    }

    @Test
    public void backFirstDeselectsThenLeavesTheEditor() {
        PhotoEditFrag editor = openEditor(Catalog.facebook.get(2));
        click(images(editor).get(0));
        assertEquals(View.VISIBLE, editor.bottomBarEditImage.getVisibility());
        // The first back only deselects and stays in the editor; the second back leaves for home.
        click(editor.fabBack);
        assertEquals(View.GONE, editor.bottomBarEditImage.getVisibility());
        assertTrue(shown() instanceof PhotoEditFrag);
        click(editor.fabBack);
        assertTrue(shown() instanceof HomeFrag);
    }
}
