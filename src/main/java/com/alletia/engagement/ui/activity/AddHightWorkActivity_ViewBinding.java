/*
 * Connects AddHightWorkActivity's toolbar, title, height label, pay label and next button to its
 * fields, and sends clicks on the height, next and pay views to the activity's single OnClick,
 * which switches on the view id. A lookup fails with an exception when the layout lacks an id or
 * the view has the wrong type. unbind clears the fields and then detaches the three listeners
 * through the views kept here.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class AddHightWorkActivity_ViewBinding implements Unbinder {
  private AddHightWorkActivity target;

  private View view7f090368;

  private View view7f090392;

  private View view7f090387;

  /**
   * Looks up views in the decor view, so the activity's content must already be set.
   */
  public AddHightWorkActivity_ViewBinding(AddHightWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddHightWorkActivity_ViewBinding(final AddHightWorkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These three views are both fields and click targets. All of them call the same OnClick, so
    // that method has to handle each of their ids.
    view = Utils.findRequiredView(source, R.id.tv_hight, "field 'tvHight' and method 'OnClick'");
    target.tvHight = Utils.castView(view, R.id.tv_hight, "field 'tvHight'", TextView.class);
    view7f090368 = view;
    // The debouncing listener drops clicks that arrive before the current one has finished on the
    // main thread, which keeps a double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'OnClick'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHightWorkActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.tvHight = null;
    target.tvNext = null;
    target.tvMoney = null;

    // The stored view references are used for this because target's fields are already null at
    // this point.
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
  }
}
