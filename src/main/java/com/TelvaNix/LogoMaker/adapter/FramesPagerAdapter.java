/*
 * Supplies a ViewPager with one fragment per TemplateCategory, all built once in the constructor.
 * A category whose templates are null gets a GalleryFragment, and any other category gets a
 * HomeFramesListFrag made from it. getItem hands back these prebuilt fragments by position, while
 * the page count and titles are read from the same tabs list. The fragments therefore line up with
 * tabs only as long as that list keeps its original size and order.
 */
package com.TelvaNix.LogoMaker.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.TelvaNix.LogoMaker.model.TemplateCategory;
import com.TelvaNix.LogoMaker.ui.GalleryFragment;
import com.TelvaNix.LogoMaker.ui.HomeFramesListFrag;

import java.util.ArrayList;

public class FramesPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private ArrayList<Fragment> fragments;
    private ArrayList<TemplateCategory> tabs;

    public FramesPagerAdapter(FragmentManager fragmentManager, Context context,
                              ArrayList<TemplateCategory> tabs) {
        super(fragmentManager);
        this.context = context;
        this.tabs = tabs;

        if (fragments == null) {
            fragments  = new ArrayList<>();
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).templates == null)
                    fragments.add(new GalleryFragment());
                else
                    fragments.add(HomeFramesListFrag.newInstance(tabs.get(i)));
            }
        }
    }

    /**
     * The page for a given Position
     *
     * @param position The position of this fragment
     * @return The fragment at this position
     */
    @Override
    public Fragment getItem(int position) {
        // Indexes the list built in the constructor, so a position beyond the original tab count
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
