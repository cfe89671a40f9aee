/*
 * Binds a LabelAdapter.ViewHolder's ivLable and tvLabel fields to views found by id under the
 * given root view, and sets both back to null on unbind.
 */
package com.alletia.engagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class LabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelAdapter.ViewHolder target;

  public LabelAdapter$ViewHolder_ViewBinding(LabelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivLable = Utils.findRequiredViewAsType(source, R.id.iv_lable, "field 'ivLable'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLable = null;
    target.tvLabel = null;
  }
}
