/*
 * Assigns tvName and tvSure on OutLogintDialog and routes debounced taps on tvSure to OnClick.
 * unbind nulls both fields, removes the listener and throws on a second call. A missing view id
 * fails with the field name in the message.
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

public class OutLogintDialog_ViewBinding implements Unbinder {
  private OutLogintDialog target;

  private View tvSureView;

  @UiThread
  public OutLogintDialog_ViewBinding(OutLogintDialog target, View source) {
    this.target = target;

    View view;
    // tvName has no click listener, so only the sure view is remembered for unbind.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLogintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
