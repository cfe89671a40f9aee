/*
 * Looks up LoveDialog's name text, two avatar views and two action texts, assigns them to the
 * dialog's fields, and sends taps on tv_say and tv_look to OnClick through debouncing listeners.
 * unbind nulls the fields, detaches the listeners and rejects a second call. A missing id throws
 * during binding, naming the field.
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
import com.alletia.engagement.view.CircleImageView;

public class LoveDialog_ViewBinding implements Unbinder {
  private LoveDialog target;

  private View tvSayView;

  private View tvLookView;

  @UiThread
  public LoveDialog_ViewBinding(LoveDialog target, View source) {
    this.target = target;

    View view;
    // These three views have no click handler, so they are only cast and assigned, and no View
    // reference is kept.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHeader1 = Utils.findRequiredViewAsType(source, R.id.iv_header1, "field 'ivHeader1'", CircleImageView.class);
    target.ivHeader2 = Utils.findRequiredViewAsType(source, R.id.iv_header2, "field 'ivHeader2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_say, "field 'tvSay' and method 'OnClick'");
    target.tvSay = Utils.castView(view, R.id.tv_say, "field 'tvSay'", TextView.class);
    tvSayView = view;
    // Both listeners forward to the same OnClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'OnClick'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * After unbind, the dialog's view fields are null, so code running after the view is destroyed
   * must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivHeader1 = null;
    target.ivHeader2 = null;
    target.tvSay = null;
    target.tvLook = null;

    tvSayView.setOnClickListener(null);
    tvSayView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
