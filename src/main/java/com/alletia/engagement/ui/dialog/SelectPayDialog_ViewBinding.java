/*
 * Connects SelectPayDialog's two payment rows, their check marks and the cancel text to its
 * layout. Taps on the rows and on cancel go to its OnClick. The three clickable views are kept so
 * unbind can remove their listeners.
 */
package com.alletia.engagement.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class SelectPayDialog_ViewBinding implements Unbinder {
  private SelectPayDialog target;

  private View llZfbView;

  private View llWxView;

  private View tvCancelView;

  @UiThread
  public SelectPayDialog_ViewBinding(SelectPayDialog target, View source) {
    this.target = target;

    View view;
    // Fails at once with the quoted description if ll_zfb is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'OnClick'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    // Stored so that unbind can remove this listener later.
    llZfbView = view;
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so one tap gives one dismiss and callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Check marks are only looked up and cast. They take no taps of their own.
    target.tvZfbCheck = Utils.findRequiredViewAsType(source, R.id.tv_zfb_check, "field 'tvZfbCheck'", TextView.class);
    // The second row is set up the same way and goes to the same OnClick.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'OnClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvWxCheck = Utils.findRequiredViewAsType(source, R.id.tv_wx_check, "field 'tvWxCheck'", TextView.class);
    // Cancel also goes to OnClick, which reports the unchanged choice.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    SelectPayDialog target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all five view fields, including the two check marks that had no listener.
    target.llZfb = null;
    target.tvZfbCheck = null;
    target.llWx = null;
    target.tvWxCheck = null;
    target.tvCancel = null;

    // Removes the three listeners, matching the three set in the constructor.
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
