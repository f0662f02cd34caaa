/*
 * Connects a HomeFrag to its inflated layout. The constructor finds the pager, the tab strip and
 * the title by id, throwing if any is missing or of the wrong type, and routes clicks on the
 * privacy policy view to HomeFrag.onClick through a debouncing listener. unbind reverses this by
 * clearing the fields and the listener, and a second call throws IllegalStateException.
 */
package com.TelvaNix.LogoMaker.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.LogoMaker.R;

public class HomeFrag_ViewBinding implements Unbinder {
    private HomeFrag target;
    /**
     * Kept so that unbind can remove the click listener installed here.
     */
    private View viewPrivacyPolicy;

    public HomeFrag_ViewBinding(final HomeFrag target, View source) {
        this.target = target;
        target.vpFrames = Utils.findRequiredViewAsType(source, R.id.vpFrames, "field 'vpFrames'", ViewPager.class);
        target.tlFramesCat = Utils.findRequiredViewAsType(source, R.id.tlFramesCat, "field 'tlFramesCat'", TabLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        viewPrivacyPolicy = Utils.findRequiredView(source, R.id.privacyPolicy, "method 'onClick'");
        viewPrivacyPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already unbound.");
        this.target = null;
        target.vpFrames = null;
        target.tlFramesCat = null;
        target.title = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
    }
}
