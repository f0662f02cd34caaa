/*
 * Binds MainActivity's toolbar and banner container by id, throwing if either is missing or of the
 * wrong type. unbind clears both fields and throws IllegalStateException if it is called a second
 * time.
 */
package com.TelvaNix.LogoMaker.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.LogoMaker.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'adContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already unbound.");
        this.target = null;
        target.toolbar = null;
        target.adContainer = null;
    }
}
