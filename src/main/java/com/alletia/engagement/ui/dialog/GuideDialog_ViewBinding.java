/*
 * Connects GuideDialog's confirm text to its layout and sends taps to OnClick. It keeps the view
 * so unbind can detach the listener.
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

public class GuideDialog_ViewBinding implements Unbinder {
  private GuideDialog target;

  private View tvSureView;

  @UiThread
  public GuideDialog_ViewBinding(GuideDialog target, View source) {
    this.target = target;

    View view;
    // Fails at once with the quoted description if tv_sure is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Extra taps that arrive before the first one is handled are ignored.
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
    GuideDialog target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;

    // Removes the click listener, so taps on a view that is still alive no longer reach the
    // dialog.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
