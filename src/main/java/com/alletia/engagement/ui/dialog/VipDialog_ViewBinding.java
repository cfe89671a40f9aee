/*
 * Connects VipDialog to its inflated layout. The constructor looks up each view by id, fails at
 * once with a descriptive message if a view is missing or has the wrong type, and stores it in the
 * dialog's fields. Clicks on the pay-type and confirm views are routed to the dialog's OnClick.
 * unbind reverses all of this exactly once, clearing fields and listeners, and a second call
 * throws.
 */
package com.alletia.engagement.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.youth.banner.Banner;

public class VipDialog_ViewBinding implements Unbinder {
  private VipDialog target;

  /**
   * Kept only so that unbind can detach the click listener from the same view.
   */
  private View viewTvPayType;

  private View viewTvSure;

  public VipDialog_ViewBinding(VipDialog target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.ivPayImg = Utils.findRequiredViewAsType(source, R.id.iv_pay_img, "field 'ivPayImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'OnClick'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    viewTvPayType = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled, which limits duplicate order requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    VipDialog target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rc = null;
    target.ivPayImg = null;
    target.tvPayType = null;
    target.tvSure = null;
    target.tvRule = null;

    viewTvPayType.setOnClickListener(null);
    viewTvPayType = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
