/*
 * Binds the content, cancel and confirm views of a SimpleTextDialog. Only cancel and confirm get
 * click listeners routed to OnClick. unbind nulls all three fields, detaches both listeners and
 * rejects a second call.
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

public class SimpleTextDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a repeated call throws.
   */
  private SimpleTextDialog target;

  private View tvCancelView;

  private View tvSureView;

  @UiThread
  public SimpleTextDialog_ViewBinding(SimpleTextDialog target, View source) {
    this.target = target;

    View view;
    // The content view takes no clicks, so it is looked up and cast in one call and needs no
    // stored reference for unbind.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debounced, so a rapid second tap on a button is ignored until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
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
    SimpleTextDialog target = this.target;
    // The three fields are nulled after this check, so a repeated call never runs the clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCancel = null;
    target.tvSure = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
