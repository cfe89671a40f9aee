/*
 * Connects FunctionFragment's layout to its fields. The constructor finds each required view by id
 * in the source view and casts it into the matching target field. The two clickable rows also get
 * debounced listeners, and both forward to target.OnClick. The target and both clickable views are
 * kept so that unbind can later null the fields and detach the listeners. Unbind works once per
 * instance, and a second call throws.
 */
package com.alletia.engagement.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FunctionFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that also marks the bindings as already cleared.
   */
  private FunctionFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this row.
   */
  private View llAdressClickView;

  private View llTimeClickView;

  public FunctionFragment_ViewBinding(final FunctionFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method that depend on this id, for
    // use in the error when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_adress, "field 'llAdress' and method 'OnClick'");
    target.llAdress = Utils.castView(view, R.id.ll_adress, "field 'llAdress'", LinearLayout.class);
    llAdressClickView = view;
    // Both rows call the same target.OnClick, so that method must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'OnClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FunctionFragment target = this.target;
    // A repeated unbind lands here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdress = null;
    target.llTime = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvAdress = null;
    target.tvTime = null;

    // Clicks are detached after the fields are cleared, so the released views no longer call back
    // into the fragment.
    llAdressClickView.setOnClickListener(null);
    llAdressClickView = null;
    llTimeClickView.setOnClickListener(null);
    llTimeClickView = null;
  }
}
