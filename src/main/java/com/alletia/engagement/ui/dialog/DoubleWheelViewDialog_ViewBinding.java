/*
 * Binds DoubleWheelViewDialog's label and wheel fields from its inflated view and sends cancel and
 * confirm clicks to its OnClick through debouncing listeners. unbind clears all five fields and
 * both listeners, and calling it a second time throws.
 */
package com.alletia.engagement.ui.dialog;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class DoubleWheelViewDialog_ViewBinding implements Unbinder {
  private DoubleWheelViewDialog target;

  private View tvCancelView;

  private View tvSureView;

  @UiThread
  public DoubleWheelViewDialog_ViewBinding(DoubleWheelViewDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the ID is absent or the view has another type, naming the
    // field in the message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.npLeft = Utils.findRequiredViewAsType(source, R.id.np_left, "field 'npLeft'", NumberPicker.class);
    target.npRight = Utils.findRequiredViewAsType(source, R.id.np_right, "field 'npRight'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleWheelViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.npLeft = null;
    target.npRight = null;

    // Clearing the listeners drops the references from the views back to the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
