/*
 * Connects a DynamicNearFragment to its inflated layout by filling its five annotated view fields.
 * No click listeners are attached, so unbind only clears those fields. It may run once per
 * binding.
 */
package com.alletia.engagement.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicNearFragment_ViewBinding implements Unbinder {
  private DynamicNearFragment target;

  /**
   * Each lookup throws if its id is missing from source or has another view type, so the
   * fragment's layout must contain all five ids.
   */
  public DynamicNearFragment_ViewBinding(DynamicNearFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcNoData = Utils.findRequiredViewAsType(source, R.id.rc_no_data, "field 'rcNoData'", RecyclerView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicNearFragment target = this.target;
    // Clearing target right after this check makes a second unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.rcNoData = null;
    target.tvFollow = null;
    target.llNoData = null;
  }
}
