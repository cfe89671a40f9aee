/*
 * Connects a DynamicFragment to its inflated layout using ButterKnife's Unbinder contract. The
 * constructor looks up each required view by id and stores it in the fragment's fields, then gives
 * the follow button and the show-message row one shared debounced click handler. unbind reverses
 * that work: it clears the fields and detaches both listeners, and it may run only once per
 * binding.
 */
package com.alletia.engagement.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Reference to the follow button, kept after binding so unbind can remove its click listener
   * even though the fragment's own field has already been cleared.
   */
  private View tvFollowView;

  private View llShowMessageView;

  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // If any view is missing or has the wrong type, findRequiredViewAsType throws an exception
    // whose message includes the quoted description, so the constructor stops partway through.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcNoData = Utils.findRequiredViewAsType(source, R.id.rc_no_data, "field 'rcNoData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'OnClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    // The debouncing listener drops taps that arrive right after one it has just handled, and then
    // forwards the view to the fragment's single OnClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_show_message, "field 'llShowMessage' and method 'OnClick'");
    target.llShowMessage = Utils.castView(view, R.id.ll_show_message, "field 'llShowMessage'", LinearLayout.class);
    llShowMessageView = view;
    // Uses the same OnClick target as the follow button, so OnClick must tell the two clicks apart
    // by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // Nulling target right after this check makes a second unbind call throw rather than run on
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.rcNoData = null;
    target.tvFollow = null;
    target.llNoData = null;
    target.llShowMessage = null;
    target.ivImg = null;
    target.tvNum = null;
    target.loading = null;

    // Detaching the listeners matters because each anonymous listener captures the fragment
    // through the final constructor parameter.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    llShowMessageView.setOnClickListener(null);
    llShowMessageView = null;
  }
}
