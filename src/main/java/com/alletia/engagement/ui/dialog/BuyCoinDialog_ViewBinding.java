/*
 * ButterKnife binding for BuyCoinDialog: it finds the balance text, the pay-way button, the grid
 * and the rule text, routes pay-way clicks to OnClick, and unbind clears the fields and the
 * listener.
 */
package com.alletia.engagement.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class BuyCoinDialog_ViewBinding implements Unbinder {
  private BuyCoinDialog target;

  private View tvPayWayView;

  public BuyCoinDialog_ViewBinding(final BuyCoinDialog target, View source) {
    this.target = target;

    View view;
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    // The pay-way view is kept in tvPayWayView so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay' and method 'OnClick'");
    target.tvPayWay = Utils.castView(view, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    tvPayWayView = view;
    // Debounced clicks are forwarded to OnClick, so a fast double tap opens the payment chooser
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyCoinDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlance = null;
    target.tvPayWay = null;
    target.rc = null;
    target.tvRule = null;

    // Detaching the listener drops the reference it holds to the dialog.
    tvPayWayView.setOnClickListener(null);
    tvPayWayView = null;
  }
}
