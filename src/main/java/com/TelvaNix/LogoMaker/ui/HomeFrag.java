/*
 * Hosts a tab strip over a ViewPager of template categories, with one page per entry of
 * Catalog.categories supplied through FramesPagerAdapter. onCreate loads the category list and
 * onCreateView binds the views. onViewCreated then builds the pager, gives every tab a custom
 * icon-and-label view and moves to the second page. The tab listeners recolor the icon and label
 * and keep the pager visible. A child list page calls openMagazine with the chosen template, which
 * stores it and asks MainActivity to run "ACTION_MAGEZINE". That action calls back into openEditor
 * once storage permission is held, and openEditor opens PhotoEditFrag with the stored template.
 */
package com.TelvaNix.LogoMaker.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.adapter.FramesPagerAdapter;
import com.TelvaNix.LogoMaker.core.BaseActivity;
import com.TelvaNix.LogoMaker.manager.AppSettings;
import com.TelvaNix.LogoMaker.model.Catalog;
import com.TelvaNix.LogoMaker.model.LogoTemplate;
import com.TelvaNix.LogoMaker.model.TemplateCategory;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class HomeFrag extends Fragment {
    /**
     * Created only on the first setupTabs call and kept in the fragment instance, so a rebuilt
     * view reuses the same adapter.
     */
    private FramesPagerAdapter pagerAdapter;
    @BindView(R.id.tlFramesCat)
    TabLayout tlFramesCat;
    @BindView(R.id.vpFrames)
    ViewPager vpFrames;
    private ArrayList<TemplateCategory> categories;
    /**
     * These are color resource ids, not color values; updateTabState resolves them through
     * ContextCompat before they reach styleTab.
     */
    protected final int accentColor = R.color.colorAccent, whiteColor = R.color.white;
    /**
     * Set by openMagazine and later handed to PhotoEditFrag.createArgs by openEditor.
     */
    private LogoTemplate selectedTemplate;
    private AppSettings appSettings;
    @BindView(R.id.title)
    TextView title;

    /**
     * Restyles a tab whose custom view already exists: it looks up the icon and label by id and
     * applies the drawable resource and the resolved color value. It needs populateTabs to have
     * set the custom view first, because getCustomView is dereferenced directly.
     */
    private void styleTab(TabLayout.Tab tab, int color, int image) {
        ImageView ivTab = (ImageView) tab.getCustomView().findViewById(R.id.ivTab);
        TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tvTab);
        ivTab.setImageResource(image);
        tvTab.setTextColor(color);
    }

    /**
     * The selected state uses the accent color and the category's selected icon. The unselected
     * state uses white and its icon. Both resource ids come from the category attached
     * to the tab.
     */
    private void updateTabState(boolean selected, TabLayout.Tab tab) {
        // Needs the tag that populateTabs stored on every tab.
        TemplateCategory category = (TemplateCategory) tab.getTag();
        int color = ContextCompat.getColor(getActivity(), selected ? accentColor : whiteColor);
        int image = selected ? category.selectedIcon : category.icon;
        styleTab(tab, color, image);
    }

    private void setupTabs() {
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        if (pagerAdapter == null) {
            pagerAdapter = new FramesPagerAdapter(getChildFragmentManager(), getActivity(), categories);
        }
        vpFrames.setAdapter(pagerAdapter);
        // Linking the TabLayout creates one tab per adapter page, and populateTabs must run after
        // this because it fetches those tabs by index.
        tlFramesCat.setupWithViewPager(vpFrames);
        populateTabs();
        // Added after populateTabs, so the first selection made there is styled by its own
        // updateTabState calls rather than by this listener.
        tlFramesCat.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the pager if it was hidden; reselecting does the same, so tapping the
                // current tab also reveals it.
                if (vpFrames.getVisibility() != View.VISIBLE) {
                    vpFrames.setVisibility(View.VISIBLE);
                }
                updateTabState(true, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabState(false, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (vpFrames.getVisibility() != View.VISIBLE) {
                    vpFrames.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Walks the categories in order and expects tab i to exist for each one, which holds while the
     * adapter makes one page per category. Each tab gets its category as the tag, a new
     * icon-and-title view, and then a styling pass: index 0 is selected and drawn in the accent
     * color, every other tab in white.
     */
    private void populateTabs() {
        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab tab = tlFramesCat.getTabAt(i);
            tab.setTag(categories.get(i));
            // Inflated with a null parent because setCustomView attaches it to the tab.
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.row_sticker_cat, null);
            ImageView ivTab = (ImageView) customView.findViewById(R.id.ivTab);
            TextView tvTab = (TextView) customView.findViewById(R.id.tvTab);
            tab.setCustomView(customView);
            ivTab.setImageResource(categories.get(i).icon);
            tvTab.setText(categories.get(i).title);

            if (i == 0) {
                tab.select();
                updateTabState(true, tab);
            } else {
                updateTabState(false, tab);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
        OverScrollDecoratorHelper.setUpOverScroll(vpFrames);
        // Runs after setupTabs so the pager already has its adapter. Moving to page 1 makes the
        // linked TabLayout select the second tab, and the listener then restyles both tabs. With
        // fewer than two pages, ViewPager clamps the index.
        showSecondTab();
    }

    /**
     * Stores the template before routing through MainActivity, so it is in place when openEditor
     * is called back. The cast needs the host activity to be MainActivity.
     */
    public void openMagazine(LogoTemplate template) {
        selectedTemplate = template;
        ((MainActivity) getActivity()).handleAction("ACTION_MAGEZINE");
    }

    /**
     * Opens PhotoEditFrag with no image path and the stored template, and passes this fragment's
     * class name as the second argument of showFragment.
     */
    public void openEditor() {
        ((BaseActivity) getActivity()).showFragment(PhotoEditFrag.class.getName(), HomeFrag.class.getName(), PhotoEditFrag.createArgs(null, selectedTemplate));
    }

    public void showSecondTab() {
        vpFrames.setCurrentItem(1);
    }

    /**
     * The view binding routes clicks on the privacy policy view here. Only that id is acted on: it
     * opens WebviewFrag with the URL from the privacyPolicyUrl string resource.
     */
    @OnClick
    void onClick(View view) {
        if (view.getId() == R.id.privacyPolicy) {
            ((BaseActivity) getActivity()).showFragment(WebviewFrag.class.getName(), HomeFrag.class.getName(), WebviewFrag.createArgs(getString(R.string.privacyPolicyUrl)));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        appSettings = AppSettings.getInstance();
        // Keeps a reference to the same list object as Catalog.categories.
        categories = Catalog.categories;
    }
}
