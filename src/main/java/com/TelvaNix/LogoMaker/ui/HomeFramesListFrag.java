/*
 * Shows the templates of one category in a staggered grid. newInstance stores the category in the
 * arguments. onCreate reads it back, takes its template list and picks one column for one fixed
 * cover title or two columns otherwise. onViewCreated sets the layout manager and fills the list.
 * A tap on a premium template that ConsentManager reports as locked starts
 * AppSettings.unlockPremium and refreshes the grid on success. Any other tap is passed once to the
 * parent HomeFrag through openMagazine.
 */
package com.TelvaNix.LogoMaker.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.adapter.HomeFramesListAdapter;
import com.TelvaNix.LogoMaker.manager.AppSettings;
import com.TelvaNix.LogoMaker.manager.BitmapLoader;
import com.TelvaNix.LogoMaker.manager.ClickCallback;
import com.TelvaNix.LogoMaker.manager.ConsentManager;
import com.TelvaNix.LogoMaker.model.LogoTemplate;
import com.TelvaNix.LogoMaker.model.TemplateCategory;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class HomeFramesListFrag extends Fragment {
    /**
     * Set once a template is chosen so further taps are ignored. It is cleared again in onResume.
     */
    private boolean templateSelected;
    private ArrayList<LogoTemplate> templates;
    /**
     * Built on the first populateList call that sees a non-empty list, then reused across later
     * calls and rebuilt views.
     */
    protected HomeFramesListAdapter adapter;
    protected AppSettings appSettings;
    protected BitmapLoader bitmapLoader;
    private ConsentManager consentManager;
    @BindView(R.id.progressBar)
    protected AVLoadingIndicatorView progressBar;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.txtNoItems)
    protected TextView txtNoItems;
    /**
     * Column count shared by the layout manager and the adapter; onCreate may change it before
     * onViewCreated reads it.
     */
    private int spanCount = 2;

    /**
     * The category travels as a Serializable under the key "cat" and is read back by that key in
     * onCreate.
     */
    public static HomeFramesListFrag newInstance(TemplateCategory category) {
        HomeFramesListFrag fragment = new HomeFramesListFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cat", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns without change when templates is null. A non-empty list hides the empty-state text
     * and shows the grid; an empty list does the opposite and never creates an adapter.
     */
    private void populateList() {
        if (templates == null) {
            return;
        }
        if (templates.size() > 0) {
            txtNoItems.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new HomeFramesListAdapter(getActivity(), templates, spanCount, new ClickCallback() {
                    @Override
                    public void onItemClick(Object template) {
                        // Taps are dropped once a template has been chosen, until onResume clears
                        // the flag.
                        if (templateSelected) return;
                        LogoTemplate selectedTemplate = (LogoTemplate) template;
                        // A locked premium template never sets the flag, so the user can tap again
                        // after the unlock flow. Success redraws the whole grid, and failure
                        // leaves it as it is.
                        if (selectedTemplate.premium && !consentManager.isUnlocked(getActivity())) {
                            appSettings.unlockPremium(getActivity(), new com.TelvaNix.LogoMaker.manager.LoadCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(String str) {
                                }
                            });
                        } else {
                            // Set before calling out, so repeated taps while the editor is opening
                            // are dropped.
                            templateSelected = true;
                            // Only a HomeFrag parent receives the choice. With any other parent,
                            // or none, the tap has no effect, and the flag still blocks further
                            // taps until onResume.
                            if (getParentFragment() != null && getParentFragment() instanceof HomeFrag)
                                ((HomeFrag) getParentFragment()).openMagazine(selectedTemplate);
                        }
                    }
                });
            } else if (recyclerView.getAdapter() != null) {
                // Reached only when the adapter exists and the RecyclerView still holds one. An
                // adapter kept from an earlier view meets a new RecyclerView with no adapter, so
                // it falls through to setAdapter instead.
                adapter.notifyDataSetChanged();
                return;
            }
            recyclerView.setAdapter(adapter);
        } else {
            txtNoItems.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home_frames_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // Lets the manager move items between columns to close gaps left by items of different
        // heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
        populateList();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        appSettings = AppSettings.getInstance();
        bitmapLoader = BitmapLoader.getInstance();
        // Needs the arguments set by newInstance; a fragment built any other way has null
        // arguments and fails here.
        TemplateCategory category = (TemplateCategory) getArguments().getSerializable("cat");
        templates = category.templates;
        consentManager = ConsentManager.getInstance();
        // That one title gets a single full-width column; every other category keeps two.
        if (category.title.equals("Facebook Cover")) {
            spanCount = 1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        templateSelected = false;
    }
}
