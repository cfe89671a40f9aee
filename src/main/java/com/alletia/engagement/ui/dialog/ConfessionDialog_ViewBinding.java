/*
 * Binds ConfessionDialog's balance text, gift list and buy button from its layout and sends buy
 * clicks to OnClick through a debouncing listener. unbind() nulls those fields, removes the
 * listener and throws if called a second time.
 */
package com.alletia.engagement.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class ConfessionDialog_ViewBinding implements Unbinder {
  private ConfessionDialog target;

  private View tvBuyView;

  @UiThread
  public ConfessionDialog_ViewBinding(ConfessionDialog target, View source) {
    this.target = target;

    View view;
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    // rc must be a RecyclerView in the layout; otherwise binding fails here with the field name in
    // the error.
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'OnClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfessionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlance = null;
    target.rc = null;
    target.tvBuy = null;

    // The listener is removed through tvBuyView because target.tvBuy was already nulled above.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
