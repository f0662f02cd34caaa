/*
 * Checks the designs tab, page 0 of the home pager, against files written straight into the save
 * directory. saved() creates each file with a chosen modification time, and designsTab() opens the
 * tab and waits for its loading bar to disappear. The first test lists two JPEGs and a newer text
 * file, then checks order, long-press selection and that a tap opens DoneFrag. The second starts
 * with no files and checks that the empty text shows and leads to the templates page.
 */
package com.TelvaNix.LogoMaker.ui;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.adapter.GalleryAdapter;
import com.TelvaNix.LogoMaker.manager.ConsentManager;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GalleryTest extends AppDriver {

    /**
     * Writes into the same directory the app reads, as reported by ConsentManager. With image true
     * the file holds a real 40x30 JPEG; with false it holds text bytes, so a test can check which
     * files the gallery leaves out.
     */
    private File saved(String name, long modified, boolean image) throws IOException {
        File file = new File(ConsentManager.getInstance().getSaveDirectory(app), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write("not an image".getBytes());
            }
        }
        // Set after the try block has closed the stream, because writing would otherwise move the
        // time on and the order the tests rely on would be lost.
        file.setLastModified(modified);
        return file;
    }

    private GalleryFragment designsTab(HomeFrag home) {
        home.tlFramesCat.getTabAt(0).select();
        // Gets the pager's fragment for position 0 and casts it to GalleryFragment, so the tests
        // hold the same object the tab shows.
        GalleryFragment designs = (GalleryFragment) home.vpFrames.getAdapter().instantiateItem(home.vpFrames, 0);
        // Only once the progress bar is GONE are the adapter's items treated as final; reading
        // them earlier could see a list that is still filling.
        waitUntil(() -> designs.progressBar.getVisibility() == View.GONE);
        return designs;
    }

    @Test
    public void designsAreListedNewestFirstAndATapOpensDone() throws IOException {
        File older = saved("older.jpg", 1_000_000L, true);
        File newer = saved("newer.jpg", 2_000_000L, true);
        // The text file has the newest time, 3,000,000, so it would come first if it were listed;
        // a count of 2 shows it is skipped.
        saved("notes.txt", 3_000_000L, false);
        GalleryFragment designs = designsTab(startHome());

        GalleryAdapter adapter = (GalleryAdapter) designs.recyclerView.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Item names hold full paths, hence getPath(). newer (2,000,000) sorts ahead of older
        // (1,000,000).
        assertEquals(newer.getPath(), adapter.items.get(0).getName());
        assertEquals(older.getPath(), adapter.items.get(1).getName());

        // A view holder exists only once the list has laid out that row, so the test waits for it
        // before touching it.
        waitUntil(() -> designs.recyclerView.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder second = designs.recyclerView.findViewHolderForAdapterPosition(1);
        second.itemView.performLongClick();
        // A long press selects exactly that item: selectedItems must equal the one-element sublist
        // holding items[1].
        assertEquals(adapter.items.subList(1, 2), adapter.selectedItems);
        // Looks the holder up again rather than reusing second, so the check reads whatever view
        // is bound at position 1 after the selection redraws.
        waitUntil(() -> designs.recyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.view_alpha).getVisibility() == View.VISIBLE);
        // A plain tap on the selected row still opens DoneFrag on that design, the older one.
        second.itemView.performClick();
        DoneFrag done = (DoneFrag) shown();
        assertEquals(older.getPath(), done.tvPath.getText().toString());
    }

    @Test
    public void noDesignsShowTheEmptyTextWhichLeadsToTheTemplates() {
        HomeFrag home = startHome();
        GalleryFragment designs = designsTab(home);
        assertEquals(View.VISIBLE, designs.txtEmpty.getVisibility());
        assertEquals(View.GONE, designs.recyclerView.getVisibility());
        // With nothing saved, tapping the empty text moves the pager to page 1 and keeps HomeFrag
        // on screen.
        designs.txtEmpty.performClick();
        idle();
        assertEquals(1, home.vpFrames.getCurrentItem());
        assertTrue(shown() instanceof HomeFrag);
    }
}
