/*
 * Checks home's tab strip and pager against Catalog.categories: eight tabs titled in catalog
 * order, with the pager starting on index 1. Tab colour is read from each tab's custom label,
 * which must use colorAccent when selected and white otherwise. Choosing another tab must move the
 * pager and restyle both the old and the new tab. The privacy link must open a WebviewFrag on the
 * policy URL, and back must return to home.
 */
package com.TelvaNix.LogoMaker.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;
import android.widget.TextView;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.model.Catalog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppDriver {

    /**
     * The styling sits on the tvTab label inside the tab's custom view, not on the tab itself, so
     * that label's current text colour is read.
     */
    private int tabColor(HomeFrag home, int index) {
        TabLayout.Tab tab = home.tlFramesCat.getTabAt(index);
        return ((TextView) tab.getCustomView().findViewById(R.id.tvTab)).getCurrentTextColor();
    }

    @Test
    public void homeShowsOneTabPerCategoryAndStartsOnTheSecond() {
        HomeFrag home = startHome();
        // The tab strip and the pager adapter must both hold 8 entries, one per category.
        assertEquals(8, home.tlFramesCat.getTabCount());
        assertEquals(8, home.vpFrames.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            TextView title = home.tlFramesCat.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
            assertEquals(Catalog.categories.get(i).title, title.getText().toString());
        }
        assertEquals(1, home.vpFrames.getCurrentItem());
        assertEquals(1, home.tlFramesCat.getSelectedTabPosition());
        int accent = ContextCompat.getColor(activity, R.color.colorAccent);
        int white = ContextCompat.getColor(activity, R.color.white);
        assertEquals(accent, tabColor(home, 1));
        // Only index 1 is accent at start; its neighbours 0 and 2 must be white.
        assertEquals(white, tabColor(home, 0));
        assertEquals(white, tabColor(home, 2));
    }

    @Test
    public void selectingATabRestylesBothTabs() {
        HomeFrag home = startHome();
        home.tlFramesCat.getTabAt(4).select();
        idle();
        assertEquals(4, home.vpFrames.getCurrentItem());
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), tabColor(home, 4));
        // Tab 1 was selected before, so it must turn white again when tab 4 is chosen.
        assertEquals(ContextCompat.getColor(activity, R.color.white), tabColor(home, 1));
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        HomeFrag home = startHome();
        home.getView().findViewById(R.id.privacyPolicy).performClick();
        idle();
        WebviewFrag webview = (WebviewFrag) shown();
        // The fragment's root view is the WebView itself; the loaded URL must equal the
        // privacyPolicyUrl string.
        assertEquals(activity.getString(R.string.privacyPolicyUrl), shadowOf((WebView) webview.getView()).getLastLoadedUrl());
        // Back pops the policy page and leaves HomeFrag shown.
        activity.onBackPressed();
        assertTrue(shown() instanceof HomeFrag);
    }
}
