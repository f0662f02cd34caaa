/*
 * Binds BaseCollageFragment's frame and progress bar from the inflated view, throwing if either id
 * is missing or has the wrong type; unbind clears both fields.
 */
package com.TelvaNix.LogoMaker.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.LogoMaker.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BaseCollageFragment_ViewBinding implements Unbinder {
  private BaseCollageFragment target;

  public BaseCollageFragment_ViewBinding(BaseCollageFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    BaseCollageFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already unbound.");
    this.target = null;

    target.frameLayout = null;
    target.progressBar = null;
  }
}
