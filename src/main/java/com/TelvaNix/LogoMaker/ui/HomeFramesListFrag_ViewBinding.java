/*
 * Binds a HomeFramesListFrag to its layout by finding the grid, the loading indicator and the
 * empty-state text by id, throwing if any is missing or of the wrong type. No click listeners are
 * set here, so unbind only clears this link and the three fields. Calling unbind twice throws
 * IllegalStateException.
 */
package com.TelvaNix.LogoMaker.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.LogoMaker.R;
import com.wang.avi.AVLoadingIndicatorView;

public class HomeFramesListFrag_ViewBinding implements Unbinder {
    private HomeFramesListFrag target;

    public HomeFramesListFrag_ViewBinding(HomeFramesListFrag target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
        target.txtNoItems = Utils.findRequiredViewAsType(source, R.id.txtNoItems, "field 'txtNoItems'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFramesListFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already unbound.");
        this.target = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.txtNoItems = null;
    }
}
