/*
 * Binds MyBalanceActivity's layout views into its fields and sends clicks on the history, pay type
 * and confirm views to its OnClick method. The constructor finds each view under a root view and
 * casts it to its field type. It also keeps the three clickable views in fields of its own. unbind
 * undoes all of this, so each binding can be released once.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding is already released.
   */
  private MyBalanceActivity target;

  private View tvHistoryView;

  private View tvPayTypeView;

  private View tvSureView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has a different type, so
    // removing or retyping one of these views in the layout breaks binding immediately.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'OnClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // runs OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.ivPayImg = Utils.findRequiredViewAsType(source, R.id.iv_pay_img, "field 'ivPayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'OnClick'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A second call to unbind fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.tvHistory = null;
    target.toolbar = null;
    target.tvBlance = null;
    target.rc = null;
    target.ivPayImg = null;
    target.tvPayType = null;
    target.tvSure = null;
    target.tvRule = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
