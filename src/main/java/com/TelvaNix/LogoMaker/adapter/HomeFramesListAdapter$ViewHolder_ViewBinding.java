/*
 * Connects a HomeFramesListAdapter.ViewHolder to its row's views for ButterKnife. The constructor
 * looks up each required view by id, casts it to the field's type and writes it into the holder.
 * It also routes clicks on the frame to the holder's onClick through a debouncing listener. unbind
 * reverses this by nulling the holder's fields and removing the click listener.
 */
package com.TelvaNix.LogoMaker.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.LogoMaker.R;

public class HomeFramesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFramesListAdapter.ViewHolder target;

  private View frameView;

  public HomeFramesListAdapter$ViewHolder_ViewBinding(final HomeFramesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the row, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onClick'");
    target.frame = Utils.castView(view, R.id.frame, "field 'frame'", FrameLayout.class);
    frameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewServer = Utils.findRequiredView(source, R.id.viewServer, "field 'viewServer'");
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFramesListAdapter.ViewHolder target = this.target;
    // Unbinding works once: the first call clears target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already unbound.");
    this.target = null;

    target.frame = null;
    target.imageView = null;
    target.progressBar = null;
    target.viewServer = null;
    target.lock = null;

    // frameView keeps the clicked view after target.frame is nulled, so the listener can still be
    // detached here.
    frameView.setOnClickListener(null);
    frameView = null;
  }
}
