/*
 * Binds LikeMeActivity to its layout. The constructor finds each view by id, casts it and assigns
 * it to the activity's matching field. It also routes taps on tv_vip to the activity's OnClick
 * through a debouncing listener. unbind clears those fields and the listener, and may run only
 * once, since it nulls target.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeMeActivity_ViewBinding implements Unbinder {
  private LikeMeActivity target;

  private View tvVipView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public LikeMeActivity_ViewBinding(LikeMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LikeMeActivity_ViewBinding(final LikeMeActivity target, View source) {
    this.target = target;

    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.isAuthShow = Utils.findRequiredViewAsType(source, R.id.is_auth_show, "field 'isAuthShow'", LinearLayout.class);
    target.isAuthHide = Utils.findRequiredViewAsType(source, R.id.is_auth_hide, "field 'isAuthHide'", LinearLayout.class);
    target.recyclerviewNotVip = Utils.findRequiredViewAsType(source, R.id.recyclerview_not_vip, "field 'recyclerviewNotVip'", RecyclerView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    // findRequiredView throws if the id is absent from the layout; the description text goes into
    // that error message.
    View view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'OnClick'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    // Kept so unbind can detach the click listener from this view.
    tvVipView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // opens the membership page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LikeMeActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of silently clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.isAuthShow = null;
    target.isAuthHide = null;
    target.recyclerviewNotVip = null;
    target.tvLikeNum = null;
    target.tvVip = null;

    // Removing the listener drops its reference to the activity held by the anonymous class.
    tvVipView.setOnClickListener(null);
    tvVipView = null;
  }
}
