/*
 * Opens the screen that shows a saved design over the home screen, with a picture already in the
 * app's save directory, and checks what its buttons do. A tap on the picture hides and then shows
 * both bars, and delete asks first, then removes the file and its media store row. Share sends the
 * file through the system chooser or to one named app, and home and back leave the screen. Every
 * sent file is expected as a content URI from the app's file provider, with read permission
 * granted.
 */
package com.TelvaNix.LogoMaker.ui;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.manager.ConsentManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DoneTest extends AppDriver {
    /**
     * Set by openDone to the picture's final place. The delete tests check whether it still
     * exists.
     */
    private File design;

    /** FileProvider keeps its roots by authority, and each test has a new external files folder. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reads a private static field of the support library's FileProvider. Clearing its map
        // before every test makes the provider read its roots again for the new folder, instead of
        // building URIs against the previous test's folder. If the library renames the field,
        // getDeclaredField throws and every test fails here.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private DoneFrag openDone() throws IOException {
        // Written to the external files folder and then moved, so the design exists in the save
        // directory before the screen opens. The move would fail if a file of that name were
        // already there.
        File picture = imageFile("design.jpg", Color.MAGENTA, Bitmap.CompressFormat.PNG);
        design = new File(ConsentManager.getInstance().getSaveDirectory(app), "design.jpg");
        Files.move(picture.toPath(), design.toPath());
        startHome();
        // GalleryFragment's name is passed as the second argument. The screen that opens is
        // DoneFrag, with the design's path as its argument.
        activity.showFragment(DoneFrag.class.getName(), GalleryFragment.class.getName(),
                DoneFrag.createArguments(design.getPath()));
        return (DoneFrag) shown();
    }

    /** Taps a button; the action runs once its press animation is over. */
    private void press(View button) {
        click(button);
        // 300 ms of looper time covers the press animation; click alone returns before the action
        // runs.
        idleFor(300);
    }

    private void assertSendsTheDesign(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.TelvaNix.LogoMaker.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/design.jpg"));
        // Without this grant the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void theDesignShowsAndATapHidesThenShowsBothBars() throws IOException {
        DoneFrag done = openDone();
        assertEquals(design.getPath(), done.tvPath.getText().toString());
        assertEquals(Color.MAGENTA, middlePixel(done.imageView));

        press(done.imageView);
        assertEquals(View.INVISIBLE, done.bottomPanel.getVisibility());
        assertEquals(View.INVISIBLE, done.actionBar.getVisibility());
        press(done.imageView);
        assertEquals(View.VISIBLE, done.bottomPanel.getVisibility());
        assertEquals(View.VISIBLE, done.actionBar.getVisibility());
    }

    @Test
    public void deleteAfterOkRemovesTheFileAndItsRowThenGoesBack() throws IOException {
        // The store is registered before the screen opens, so the delete reaches it and is
        // recorded.
        FakeMediaStore store = mediaStore(Media.DATA);
        DoneFrag done = openDone();
        press(done.fabReset);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(design.exists());
        // A record is the selection, a space and its one argument. This expects a single delete
        // matched on the file's absolute path.
        assertEquals(Media.DATA + "=? " + design.getAbsolutePath(), store.deletes.get(0));
        assertTrue(shown() instanceof HomeFrag);
    }

    @Test
    public void deleteCancelledKeepsTheFile() throws IOException {
        FakeMediaStore store = mediaStore(Media.DATA);
        DoneFrag done = openDone();
        press(done.fabReset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        assertTrue(design.exists());
        // An empty record shows that no row delete was requested.
        assertTrue(store.deletes.isEmpty());
        assertTrue(shown() instanceof DoneFrag);
    }

    @Test
    public void shareOffersTheSystemChooser() throws IOException {
        DoneFrag done = openDone();
        press(done.getView().findViewById(R.id.share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSendsTheDesign(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void eachAppButtonSendsTheDesignToThatApp() throws Exception {
        DoneFrag done = openDone();
        int[] buttons = {R.id.shareInsta, R.id.sharewhatsapp, R.id.shareFacebook, R.id.shareTwitter};
        String[] packages = {"com.instagram.android", "com.whatsapp", "com.facebook.katana", "com.twitter.android"};
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        for (String packageName : packages) {
            ComponentName share = new ComponentName(packageName, packageName + ".Share");
            // Each package gets an activity that accepts ACTION_SEND for images, so the screen
            // finds the app installed and sends to it.
            packageManager.addActivityIfNotPresent(share);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            packageManager.addIntentFilterForActivity(share, filter);
        }
        // Buttons and packages are paired by index. Each press must start exactly one activity,
        // which getNextStartedActivity takes off the queue.
        for (int i = 0; i < buttons.length; i++) {
            press(done.getView().findViewById(buttons[i]));
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(packages[i], send.getPackage());
            assertSendsTheDesign(send);
        }
    }

    @Test
    public void aMissingAppIsReportedOnTheScreen() throws IOException {
        DoneFrag done = openDone();
        press(done.getView().findViewById(R.id.shareInsta));
        // Instagram is not registered in this test, so no activity starts and the message has to
        // appear on screen instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        String message = activity.getString(R.string.app_not_installed, "Instagram");
        // The message may be in any text view of the window, so the whole decor tree is searched.
        assertNotNull(find(activity.getWindow().getDecorView(), TextView.class,
                view -> message.contentEquals(view.getText())));
    }

    @Test
    public void homeReturnsToTheMainScreenAndBackGoesBack() throws IOException {
        DoneFrag done = openDone();
        press(done.fabDone);
        // The started intent is only recorded, not launched, so the same activity is still there
        // for the back press that follows.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        press(done.fabBack);
        assertTrue(shown() instanceof HomeFrag);
    }
}
