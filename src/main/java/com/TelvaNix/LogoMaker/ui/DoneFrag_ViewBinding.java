/*
 * Wires DoneFrag's views by id: nine fields are looked up and cast, and nine ids get a debouncing
 * click listener that forwards to DoneFrag.onClick. The ids share, shareInsta, sharewhatsapp,
 * shareFacebook and shareTwitter get listeners but no field, while tvTitle, tvPath, bottomlayout,
 * bottomPanel and actionBar get fields but no listener. Each clickable view is kept in its own
 * field so that unbind can detach its listener. unbind nulls every field and can run only once.
 */
package com.TelvaNix.LogoMaker.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.LogoMaker.R;

public class DoneFrag_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private DoneFrag target;

  /**
   * One kept view per click-bound id, so unbind can remove its listener after the target's fields
   * are cleared.
   */
  private View viewImageView;

  private View viewFabBack;

  private View viewFabDone;

  private View viewFabReset;

  private View viewShare;

  private View viewShareInsta;

  private View viewShareWhatsapp;

  private View viewShareFacebook;

  private View viewShareTwitter;

  /**
   * source must be the root inflated from DoneFrag's layout, since every lookup below throws if
   * its id is absent.
   */
  public DoneFrag_ViewBinding(final DoneFrag target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method bound to this id; castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    this.viewImageView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, which
    // passes the clicked view on to DoneFrag.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", HorizontalScrollView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tvPath, "field 'tvPath'", TextView.class);
    // bottomPanel and actionBar are bound as plain View, so no cast is needed.
    target.bottomPanel = Utils.findRequiredView(source, R.id.bottomPanel, "field 'bottomPanel'");
    target.actionBar = Utils.findRequiredView(source, R.id.actionBar, "field 'actionBar'");
    view = Utils.findRequiredView(source, R.id.fabBack, "field 'fabBack' and method 'onClick'");
    target.fabBack = Utils.castView(view, R.id.fabBack, "field 'fabBack'", ImageView.class);
    this.viewFabBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onClick'");
    target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", ImageView.class);
    this.viewFabDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabReset, "field 'fabReset' and method 'onClick'");
    target.fabReset = Utils.castView(view, R.id.fabReset, "field 'fabReset'", ImageView.class);
    this.viewFabReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The share ids are needed only for clicks, so the view is kept here for unbind but is not set
    // on the target.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    this.viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareInsta, "method 'onClick'");
    this.viewShareInsta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharewhatsapp, "method 'onClick'");
    this.viewShareWhatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareFacebook, "method 'onClick'");
    this.viewShareFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTwitter, "method 'onClick'");
    this.viewShareTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoneFrag target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already unbound.");
    this.target = null;

    // The target's fields are cleared first; after that each kept view loses its listener, so
    // later clicks no longer reach the fragment.
    target.imageView = null;
    target.bottomlayout = null;
    target.tvPath = null;
    target.bottomPanel = null;
    target.actionBar = null;
    target.fabBack = null;
    target.fabDone = null;
    target.fabReset = null;
    target.tvTitle = null;

    this.viewImageView.setOnClickListener(null);
    this.viewImageView = null;
    this.viewFabBack.setOnClickListener(null);
    this.viewFabBack = null;
    this.viewFabDone.setOnClickListener(null);
    this.viewFabDone = null;
    this.viewFabReset.setOnClickListener(null);
    this.viewFabReset = null;
    this.viewShare.setOnClickListener(null);
    this.viewShare = null;
    this.viewShareInsta.setOnClickListener(null);
    this.viewShareInsta = null;
    this.viewShareWhatsapp.setOnClickListener(null);
    this.viewShareWhatsapp = null;
    this.viewShareFacebook.setOnClickListener(null);
    this.viewShareFacebook = null;
    this.viewShareTwitter.setOnClickListener(null);
    this.viewShareTwitter = null;
  }
}
