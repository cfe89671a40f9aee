/*
 * Looks up MainNewHomeFragment's view fields by id in a root view and routes clicks on rl_withdraw
 * and iv_classification to its OnClick method; unbind reverses all of this.
 */
package com.alletia.engagement.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.stone.card.library.CardSlidePanel;

public class MainNewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MainNewHomeFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View rlWithdrawView;
  private View ivClassificationView;

  public MainNewHomeFragment_ViewBinding(final MainNewHomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted description when an id is missing, so every listed
    // id must exist in the inflated layout.
    target.ivWithdraw = Utils.findRequiredViewAsType(source, R.id.iv_withdraw, "field 'ivWithdraw'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "field 'rlWithdraw' and method 'OnClick'");
    target.rlWithdraw = Utils.castView(view, R.id.rl_withdraw, "field 'rlWithdraw'", RelativeLayout.class);
    rlWithdrawView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks across the bound views before
    // forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_classification, "field 'ivClassification' and method 'OnClick'");
    target.ivClassification = Utils.castView(view, R.id.iv_classification, "field 'ivClassification'", RelativeLayout.class);
    ivClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mCardSlidePanel = Utils.findRequiredViewAsType(source, R.id.csp, "field 'mCardSlidePanel'", CardSlidePanel.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainNewHomeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWithdraw = null;
    target.rlWithdraw = null;
    target.ivScan = null;
    target.ivClassification = null;
    target.mCardSlidePanel = null;
    target.ivLoading = null;
    target.rlLoading = null;

    // Listeners are removed so the views no longer reach the fragment.
    rlWithdrawView.setOnClickListener(null);
    rlWithdrawView = null;
    ivClassificationView.setOnClickListener(null);
    ivClassificationView = null;
  }
}
