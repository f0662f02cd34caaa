/*
 * Binds GalleryFragment's grid, empty text and progress bar by id, and forwards clicks on the
 * empty text to GalleryFragment.onClick through a debouncing listener. unbind clears the three
 * fields, detaches that listener, and throws if it is called a second time.
 */
package com.TelvaNix.LogoMaker.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.LogoMaker.R;
import com.wang.avi.AVLoadingIndicatorView;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View viewTxtEmpty;

  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // txtEmpty is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.txtEmpty, "field 'txtEmpty' and method 'onClick'");
    target.txtEmpty = Utils.castView(view, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    this.viewTxtEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already unbound.");
    this.target = null;

    target.recyclerView = null;
    target.txtEmpty = null;
    target.progressBar = null;

    this.viewTxtEmpty.setOnClickListener(null);
    this.viewTxtEmpty = null;
  }
}
