/*
 * Binds LocationActivity's annotated fields to views in its layout and routes clicks on iv_search,
 * iv_delete and tv_cancel to its OnClick method. The one-argument constructor searches the
 * activity window's decor view; the two-argument one looks up each id and casts it to the field's
 * type. Views with click handlers are also kept in this object's three View fields, so unbind can
 * detach their listeners after it clears the activity's fields.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LocationActivity target;

  private View view7f090194;

  private View view7f09016a;

  private View view7f090341;

  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is not found in source.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    // Fetched as a plain View first, so the same reference can be stored for unbind and given a
    // click listener before it is cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f090194 = view;
    // Filters out rapid repeat clicks, then passes the clicked view to OnClick, whose switch on
    // the view id tells the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'OnClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.recyclerviewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerview_search, "field 'recyclerviewSearch'", RecyclerView.class);
    target.refreshLayoutSearch = Utils.findRequiredViewAsType(source, R.id.refreshLayout_search, "field 'refreshLayoutSearch'", SmartRefreshLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.ivSearch = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.llOne = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.tvCancel = null;
    target.recyclerviewSearch = null;
    target.refreshLayoutSearch = null;
    target.llTwo = null;

    // Clearing the listeners drops their references to the activity held by the views.
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
  }
}
