/*
 * Checks the filter list against the pixels of the element or background it changes. A plain
 * effect is compared with a grey value computed here, and the texture effect with a blend worked
 * out from the texture's colour. A locked effect must leave the image unchanged and show the
 * unlock prompt. With nothing selected, the effect applies to the layout's background.
 */
package com.TelvaNix.LogoMaker.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.filter.FilterPresets;
import com.TelvaNix.LogoMaker.model.Catalog;
import com.TelvaNix.LogoMaker.model.LogoTemplate;
import com.TelvaNix.LogoMaker.widget.ItemImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class FilterTest extends AppDriver {
    /**
     * Positions in the filter list, used both with pick and as indexes into FilterPresets.EFFECTS.
     */
    private static final int NONE = 0, GREY = 1, PAPER = 4, WARM = 5;

    private ItemImageView selectFirstElement(PhotoEditFrag editor) {
        ItemImageView element = images(editor).get(0);
        // Waits until the element shows its bitmap before selecting it, so the filter has an image
        // to work on.
        middlePixel(element);
        click(element);
        click(editor.bFilter);
        assertEquals(View.VISIBLE, editor.rvFilters.getVisibility());
        return element;
    }

    private static int grey(int color) {
        // A weighted sum of the channels using the well-known 0.299, 0.587 and 0.114 luma weights.
        // Pure red gives 76.245, which rounds to 76.
        return Math.round(0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color));
    }

    private static void assertChannels(int expectedRed, int expectedGreen, int expectedBlue, int actual) {
        // Each channel may be off by 1 for rounding; alpha is not checked.
        assertEquals(expectedRed, Color.red(actual), 1);
        assertEquals(expectedGreen, Color.green(actual), 1);
        assertEquals(expectedBlue, Color.blue(actual), 1);
    }

    @Test
    public void aPlainEffectChangesTheSelectedElementAsItsRuleSaysAndNoneRestoresIt() {
        LogoTemplate template = Catalog.snapchat.get(0);
        PhotoEditFrag editor = openEditor(template);
        ItemImageView element = selectFirstElement(editor);
        int original = resourceMiddle(template.elements.get(0).drawableId);

        pick(editor.rvFilters, GREY);
        int grey = grey(original);
        assertChannels(grey, grey, grey, middlePixel(element));

        pick(editor.rvFilters, NONE);
        assertEquals(original, middlePixel(element));
    }

    @Test
    public void theTextureEffectBlendsTheTextureFromTheAppsAssets() {
        LogoTemplate template = Catalog.snapchat.get(1);
        PhotoEditFrag editor = openEditor(template);
        ItemImageView element = selectFirstElement(editor);
        int original = resourceMiddle(template.elements.get(0).drawableId);

        pick(editor.rvFilters, PAPER);
        // textures/paper.png is #d2b48c, multiplied in at 70 %
        int[] texture = {0xd2, 0xb4, 0x8c};
        int[] channels = {Color.red(original), Color.green(original), Color.blue(original)};
        int[] expected = new int[3];
        for (int i = 0; i < 3; i++) {
            // Each channel keeps 30 % of itself and takes 70 % of itself multiplied by the
            // texture. A channel of 255 with a texture value of 210 gives 255 + (210 − 255) × 0.7
            // = 223.5, which rounds to 224.
            expected[i] = Math.round(channels[i] + (channels[i] * texture[i] / 255f - channels[i]) * 0.7f);
        }
        assertChannels(expected[0], expected[1], expected[2], middlePixel(element));
    }

    @Test
    public void aLockedEffectAsksTheUnlockAndLeavesTheImage() {
        PhotoEditFrag editor = openEditor(Catalog.snapchat.get(2));
        ItemImageView element = selectFirstElement(editor);
        Drawable before = element.getDrawable();
        // The test relies on the effect at WARM being marked reversed in the presets.
        assertTrue(FilterPresets.EFFECTS[WARM].reversed);
        pick(editor.rvFilters, WARM);

        // The same drawable instance must still be shown, and the effect's row keeps its lock
        // icon.
        assertSame(before, element.getDrawable());
        assertEquals(activity.getString(R.string.still_locked), ShadowToast.getTextOfLatestToast());
        View row = editor.rvFilters.findViewHolderForAdapterPosition(WARM).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.lock).getVisibility());
    }

    @Test
    public void withNothingSelectedTheEffectAppliesToTheBackground() {
        // No elements, no texts and no tint, so a tap anywhere reaches the layout.
        LogoTemplate plain = new LogoTemplate(String.valueOf(R.drawable.poster1), "plain", null, 640, 640, false,
                new ArrayList<>(), new ArrayList<>(), null);
        PhotoEditFrag editor = openEditor(plain);
        int original = resourceMiddle(R.drawable.poster1);
        click(editor.collageContainer);
        assertEquals(View.VISIBLE, editor.bFilter.getVisibility());
        click(editor.bFilter);

        pick(editor.rvFilters, GREY);
        // The filtered result replaces the background with a bitmap whose centre must be the grey
        // of the picture's centre.
        Bitmap background = ((BitmapDrawable) editor.collageContainer.getBackground()).getBitmap();
        int grey = grey(original);
        assertChannels(grey, grey, grey, background.getPixel(background.getWidth() / 2, background.getHeight() / 2));
    }
}
