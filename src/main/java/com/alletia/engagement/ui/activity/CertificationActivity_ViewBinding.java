/*
 * Connects CertificationActivity's annotated fields to views in its layout and routes clicks on
 * the certificate image and the submit button to its OnClick method. unbind clears every field and
 * listener and may run only once.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View ivSfzUpClickView;

  private View tvSureClickView;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Searches from the window's decor view, so the layout must already be set. A required lookup
    // throws when a view id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tvStatu'", TextView.class);
    View view;
    // The same View is kept in ivSfzUpClickView so unbind can still remove its listener after the
    // activity field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_sfz_up, "field 'ivSfzUp' and method 'OnClick'");
    target.ivSfzUp = Utils.castView(view, R.id.iv_sfz_up, "field 'ivSfzUp'", ImageView.class);
    ivSfzUpClickView = view;
    // DebouncingOnClickListener ignores a repeat click arriving before the first has been handled,
    // so a quick double tap opens the camera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // The target is nulled right below, so a second unbind call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.tvStatu = null;
    target.ivSfzUp = null;
    target.tvSure = null;

    ivSfzUpClickView.setOnClickListener(null);
    ivSfzUpClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
