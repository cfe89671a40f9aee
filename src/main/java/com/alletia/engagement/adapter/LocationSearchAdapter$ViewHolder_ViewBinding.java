/*
 * Butter Knife view binding for a location search row: the constructor finds the name text, the
 * detail text and the select icon in the row view and stores them on the holder, and unbind clears
 * those fields again.
 */
package com.alletia.engagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

/**
 * 地点搜索
 */

public class LocationSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocationSearchAdapter.ViewHolder target;

  public LocationSearchAdapter$ViewHolder_ViewBinding(LocationSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocationSearchAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDetails = null;
    target.ivSelect = null;
  }
}
