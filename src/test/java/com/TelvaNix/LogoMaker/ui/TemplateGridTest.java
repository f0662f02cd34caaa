/*
 * Checks the template grid on home page 1, which lists Catalog.instagram. A tap on a free template
 * must open PhotoEditFrag carrying that very template as "selectedLayoutDef". A thumbnail given as
 * a resource id must match that drawable. A template built with an http address shows the
 * viewServer mark. A premium template keeps its lock, stays on home and shows the still_locked
 * toast. Without storage permission a tap requests code 101 and opens the editor after the grant.
 * Tests that change Catalog entries undo the change in finally, since later tests read the same
 * shared lists.
 */
package com.TelvaNix.LogoMaker.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.model.Catalog;
import com.TelvaNix.LogoMaker.model.LogoElement;
import com.TelvaNix.LogoMaker.model.LogoTemplate;
import com.TelvaNix.LogoMaker.model.TextLayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TemplateGridTest extends AppDriver {

    /** The Instagram page, the second one, which home starts on. */
    private RecyclerView instagramGrid(HomeFrag home) {
        // Page 1 is fetched from the pager adapter; the wait makes sure the first row has been
        // laid out before any cell is read.
        HomeFramesListFrag page = (HomeFramesListFrag) home.vpFrames.getAdapter().instantiateItem(home.vpFrames, 1);
        waitUntil(() -> page.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return page.recyclerView;
    }

    private View cell(RecyclerView grid, int position) {
        // Works only for positions already laid out, since findViewHolderForAdapterPosition gives
        // null otherwise and .itemView would throw.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aPageShowsItsTemplatesAndATapOpensTheEditor() {
        RecyclerView grid = instagramGrid(startHome());
        assertEquals(Catalog.instagram.size(), grid.getAdapter().getItemCount());

        LogoTemplate template = Catalog.instagram.get(0);
        ImageView thumbnail = cell(grid, 0).findViewById(R.id.image_view_image_select);
        waitUntil(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        // The thumbnail field holds a drawable resource id as a decimal string, which is parsed to
        // decode the expected image.
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), Integer.parseInt(template.thumbnail));
        // One pixel is compared at proportional coordinates, the horizontal middle and a tenth of
        // the height, so the check holds even if the shown bitmap is scaled to another size.
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 10),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 10));
        // A template that is not premium shows no lock.
        assertEquals(View.GONE, cell(grid, 0).findViewById(R.id.lock).getVisibility());

        cell(grid, 0).performClick();
        PhotoEditFrag editor = (PhotoEditFrag) shown();
        // assertSame: the editor's arguments must hold the same instance the grid showed, not an
        // equal copy.
        assertSame(template, editor.getArguments().getSerializable("selectedLayoutDef"));
    }

    @Test
    public void aServerTemplateShowsItsMark() {
        // Its second argument is an http address, with empty element and text lists; inserted at
        // index 0 so it is cell 0, pushing the first catalog template to cell 1.
        LogoTemplate server = new LogoTemplate(null, "http://localhost/template.png", null, 640, 640,
                false, new ArrayList<LogoElement>(), new ArrayList<TextLayer>(), null);
        Catalog.instagram.add(0, server);
        try {
            RecyclerView grid = instagramGrid(startHome());
            assertEquals(View.VISIBLE, cell(grid, 0).findViewById(R.id.viewServer).getVisibility());
            // Cell 1, the first catalog template, shows no server mark.
            assertEquals(View.GONE, cell(grid, 1).findViewById(R.id.viewServer).getVisibility());
        } finally {
            Catalog.instagram.remove(server);
        }
    }

    @Test
    public void aPremiumTemplateStaysLockedAndDoesNotOpen() {
        LogoTemplate template = Catalog.instagram.get(0);
        // Sets the flag on the shared catalog object, and the finally block resets it for other
        // tests.
        template.premium = true;
        try {
            RecyclerView grid = instagramGrid(startHome());
            assertEquals(View.VISIBLE, cell(grid, 0).findViewById(R.id.lock).getVisibility());
            cell(grid, 0).performClick();
            assertTrue(shown() instanceof HomeFrag);
            assertEquals(activity.getString(R.string.still_locked), ShadowToast.getTextOfLatestToast());
            // The lock is still shown after the tap, so a failed tap leaves the template locked.
            assertEquals(View.VISIBLE, cell(grid, 0).findViewById(R.id.lock).getVisibility());
        } finally {
            template.premium = false;
        }
    }

    @Test
    public void withoutStoragePermissionTheEditorOpensOnceItIsGranted() {
        RecyclerView grid = instagramGrid(startHome());
        // Denied after the grid is built, so only the tap below meets the missing permission.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        cell(grid, 1).performClick();
        assertTrue(shown() instanceof HomeFrag);
        // The tap requests permission with code 101 and stays on home.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);

        grantStorage();
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant the editor opens on cell 1's template, so the tapped template is kept
        // across the permission request.
        assertSame(Catalog.instagram.get(1), shown().getArguments().getSerializable("selectedLayoutDef"));
    }
}
