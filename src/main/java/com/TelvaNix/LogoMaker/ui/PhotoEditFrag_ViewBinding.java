package com.TelvaNix.LogoMaker.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.LogoMaker.R;

/**
 * Binds PhotoEditFrag's views. Every clickable view goes to the single PhotoEditFrag.onClick,
 * which must tell the buttons apart by view id.
 */
public class PhotoEditFrag_ViewBinding extends BaseCollageFragment_ViewBinding {
    private PhotoEditFrag target;
    private View viewFabBack;
    private View viewFabDone;
    private View viewFabReset;
    private View viewTextEdit;
    private View viewGallery;
    private View viewImage;
    private View viewFilter;
    private View viewColor;
    private View viewFonts;
    private View viewShadow;

    public PhotoEditFrag_ViewBinding(final PhotoEditFrag target, View source) {
        // The base binding runs first so the inherited fields are set before the subclass adds its
        // own.
        super(target, source);
        this.target = target;
        View view;
        // findRequiredView fails when the id is missing from the layout. The found view is kept in
        // viewFabBack and gets the listener.
        view = Utils.findRequiredView(source, R.id.fabBack, "field 'fabBack' and method 'onClick'");
        target.fabBack = Utils.c(view, R.id.fabBack, "field 'fabBack'", ImageView.class);
        viewFabBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onClick'");
        target.fabDone = Utils.c(view, R.id.fabDone, "field 'fabDone'", ImageView.class);
        viewFabDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabReset, "field 'fabReset' and method 'onClick'");
        target.fabReset = Utils.c(view, R.id.fabReset, "field 'fabReset'", ImageView.class);
        viewFabReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are bound by id only. bottomBarEditImage and contAlbum stay
        // plain View fields.
        target.tvTitle = Utils.b(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.bottomBarEditImage = Utils.findRequiredView(source, R.id.bottomBarEditImage, "field 'bottomBarEditImage'");
        target.rvFilters = Utils.b(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
        // The editing tool buttons from here on are TextViews, unlike the three ImageView buttons
        // above. Each one is bound the same way and calls the same onClick.
        view = Utils.findRequiredView(source, R.id.bTextEdit, "field 'bTextEdit' and method 'onClick'");
        target.bTextEdit = Utils.c(view, R.id.bTextEdit, "field 'bTextEdit'", TextView.class);
        viewTextEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bGallery, "field 'bGallery' and method 'onClick'");
        target.bGallery = Utils.c(view, R.id.bGallery, "field 'bGallery'", TextView.class);
        viewGallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bImage, "field 'bImage' and method 'onClick'");
        target.bImage = Utils.c(view, R.id.bImage, "field 'bImage'", TextView.class);
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bFilter, "field 'bFilter' and method 'onClick'");
        target.bFilter = Utils.c(view, R.id.bFilter, "field 'bFilter'", TextView.class);
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bColor, "field 'bColor' and method 'onClick'");
        target.bColor = Utils.c(view, R.id.bColor, "field 'bColor'", TextView.class);
        viewColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bFonts, "field 'bFonts' and method 'onClick'");
        target.bFonts = Utils.c(view, R.id.bFonts, "field 'bFonts'", TextView.class);
        viewFonts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bShadow, "field 'bShadow' and method 'onClick'");
        target.bShadow = Utils.c(view, R.id.bShadow, "field 'bShadow'", TextView.class);
        viewShadow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // The remaining lists and the empty-state text are bound without listeners.
        target.rvColors = Utils.b(source, R.id.rvColors, "field 'rvColors'", RecyclerView.class);
        target.contAlbum = Utils.findRequiredView(source, R.id.contAlbum, "field 'contAlbum'");
        target.rvGallery = Utils.b(source, R.id.rvGallery, "field 'rvGallery'", RecyclerView.class);
        target.txtNoItems = Utils.b(source, R.id.txtNoItems, "field 'txtNoItems'", TextView.class);
        target.rvFonts = Utils.b(source, R.id.rvFonts, "field 'rvFonts'", RecyclerView.class);
        target.rvImages = Utils.b(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    }
}
