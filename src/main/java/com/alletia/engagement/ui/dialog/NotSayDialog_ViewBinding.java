/*
 * Connects NotSayDialog's single confirm view. It assigns tvSure and forwards its debounced clicks
 * to OnClick. unbind clears the field, detaches the listener and throws if called twice.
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

public class NotSayDialog_ViewBinding implements Unbinder {
  private NotSayDialog target;

  private View tvSureView;

  @UiThread
  public NotSayDialog_ViewBinding(NotSayDialog target, View source) {
    this.target = target;

    View view;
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

  /**
   * The listener is removed so the view stops referencing the dialog after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotSayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
