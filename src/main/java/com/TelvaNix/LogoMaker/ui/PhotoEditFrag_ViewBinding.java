/*
 * Connects a PhotoEditFrag to its inflated layout, adding to the bindings made by
 * BaseCollageFragment_ViewBinding. The constructor first runs the parent binding, then finds each
 * required view by id, checks its type and stores it on the fragment. Ten of these views also get
 * a debouncing click listener that forwards to PhotoEditFrag.onClick, which has to tell them apart
 * by id. unbind clears every field and listener made here before calling the parent's unbind, and
 * throws IllegalStateException if called twice.
 */
package com.TelvaNix.LogoMaker.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.LogoMaker.R;

public class PhotoEditFrag_ViewBinding extends BaseCollageFragment_ViewBinding {
    /**
     * Kept apart from the parent's own reference, so this class can tell whether its own part is
     * already unbound.
     */
    private PhotoEditFrag target;
    /**
     * The ten clickable views are held so that unbind can remove the listeners set on them.
     */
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
        // The parent binding runs first, so its fields are set before these lookups.
        super(target, source);
        this.target = target;
        View view;
        // The description names both the field and the click method, and it appears in the error
        // thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.fabBack, "field 'fabBack' and method 'onClick'");
        // castView checks the found view against ImageView and throws with the field description
        // if the type differs.
        target.fabBack = Utils.castView(view, R.id.fabBack, "field 'fabBack'", ImageView.class);
        viewFabBack = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until its reset
        // runs on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onClick'");
        target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", ImageView.class);
        viewFabDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabReset, "field 'fabReset' and method 'onClick'");
        target.fabReset = Utils.castView(view, R.id.fabReset, "field 'fabReset'", ImageView.class);
        viewFabReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display views and lists are bound without listeners.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // bottomBarEditImage and contAlbum are kept as plain Views, so the only check is that they
        // exist.
        target.bottomBarEditImage = Utils.findRequiredView(source, R.id.bottomBarEditImage, "field 'bottomBarEditImage'");
        target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bTextEdit, "field 'bTextEdit' and method 'onClick'");
        target.bTextEdit = Utils.castView(view, R.id.bTextEdit, "field 'bTextEdit'", TextView.class);
        viewTextEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bGallery, "field 'bGallery' and method 'onClick'");
        target.bGallery = Utils.castView(view, R.id.bGallery, "field 'bGallery'", TextView.class);
        viewGallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bImage, "field 'bImage' and method 'onClick'");
        target.bImage = Utils.castView(view, R.id.bImage, "field 'bImage'", TextView.class);
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bFilter, "field 'bFilter' and method 'onClick'");
        target.bFilter = Utils.castView(view, R.id.bFilter, "field 'bFilter'", TextView.class);
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bColor, "field 'bColor' and method 'onClick'");
        target.bColor = Utils.castView(view, R.id.bColor, "field 'bColor'", TextView.class);
        viewColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bFonts, "field 'bFonts' and method 'onClick'");
        target.bFonts = Utils.castView(view, R.id.bFonts, "field 'bFonts'", TextView.class);
        viewFonts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bShadow, "field 'bShadow' and method 'onClick'");
        target.bShadow = Utils.castView(view, R.id.bShadow, "field 'bShadow'", TextView.class);
        viewShadow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvColors = Utils.findRequiredViewAsType(source, R.id.rvColors, "field 'rvColors'", RecyclerView.class);
        target.contAlbum = Utils.findRequiredView(source, R.id.contAlbum, "field 'contAlbum'");
        target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rvGallery, "field 'rvGallery'", RecyclerView.class);
        target.txtNoItems = Utils.findRequiredViewAsType(source, R.id.txtNoItems, "field 'txtNoItems'", TextView.class);
        target.rvFonts = Utils.findRequiredViewAsType(source, R.id.rvFonts, "field 'rvFonts'", RecyclerView.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PhotoEditFrag target = this.target;
        // A second unbind finds target null and throws before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already unbound.");
        this.target = null;
        target.fabBack = null;
        target.fabDone = null;
        target.fabReset = null;
        target.tvTitle = null;
        target.bottomBarEditImage = null;
        target.rvFilters = null;
        target.bTextEdit = null;
        target.bGallery = null;
        target.bImage = null;
        target.bFilter = null;
        target.bColor = null;
        target.bFonts = null;
        target.bShadow = null;
        target.rvColors = null;
        target.contAlbum = null;
        target.rvGallery = null;
        target.txtNoItems = null;
        target.rvFonts = null;
        target.rvImages = null;
        // Removing the listeners stops these views from holding the fragment through the
        // forwarding listeners.
        viewFabBack.setOnClickListener(null);
        viewFabBack = null;
        viewFabDone.setOnClickListener(null);
        viewFabDone = null;
        viewFabReset.setOnClickListener(null);
        viewFabReset = null;
        viewTextEdit.setOnClickListener(null);
        viewTextEdit = null;
        viewGallery.setOnClickListener(null);
        viewGallery = null;
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewColor.setOnClickListener(null);
        viewColor = null;
        viewFonts.setOnClickListener(null);
        viewFonts = null;
        viewShadow.setOnClickListener(null);
        viewShadow = null;
        // The parent's fields are released last, after this class has cleared its own.
        super.unbind();
    }
}
