/*
 * Connects GiftDialog's container field to its layout and sends taps on it to OnClick. It keeps
 * the container view so unbind can remove the listener.
 */
package com.alletia.engagement.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  private View flGiftView;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target, View source) {
    this.target = target;

    View view;
    // Fails at once, naming the field and method, if the layout has no fl_gift view.
    view = Utils.findRequiredView(source, R.id.fl_gift, "field 'flGift' and method 'OnClick'");
    target.flGift = Utils.castView(view, R.id.fl_gift, "field 'flGift'", FrameLayout.class);
    flGiftView = view;
    // Rapid repeat taps are dropped by the debouncing listener.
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
    GiftDialog target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flGift = null;

    // Detaching the listener stops a stale tap from reaching a dialog that has been unbound.
    flGiftView.setOnClickListener(null);
    flGiftView = null;
  }
}
