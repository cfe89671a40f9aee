/*
 * Connects the WeChat, Weibo and cancel text views of a ShareFollowDialog to the dialog's fields
 * and routes their clicks to its single OnClick method. The constructor does the lookups and
 * installs the listeners. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.alletia.engagement.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class ShareFollowDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private ShareFollowDialog target;

  private View tvWxView;

  private View tvWbView;

  private View tvCancelView;

  @UiThread
  public ShareFollowDialog_ViewBinding(ShareFollowDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing from the
    // layout, so a missing view fails here rather than causing a later null access.
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'OnClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    // A private copy of the view lets unbind remove the listener after the dialog's field is
    // nulled.
    tvWxView = view;
    // The debouncing listener ignores taps that arrive while an earlier tap is still pending, so
    // one tap cannot trigger two callbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wb, "field 'tvWb' and method 'OnClick'");
    target.tvWb = Utils.castView(view, R.id.tv_wb, "field 'tvWb'", TextView.class);
    tvWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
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
    ShareFollowDialog target = this.target;
    // A second call finds the target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWx = null;
    target.tvWb = null;
    target.tvCancel = null;

    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvWbView.setOnClickListener(null);
    tvWbView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
