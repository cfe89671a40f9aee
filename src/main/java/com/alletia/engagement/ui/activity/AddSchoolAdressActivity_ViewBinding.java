/*
 * Connects AddSchoolAdressActivity's fields to views in its layout and sends clicks on the
 * location row and the next button to the activity's OnClick method. The constructor looks up each
 * view by id and assigns it. unbind later drops those references and click listeners, so it must
 * follow construction and may run only once. The two clickable views keep fields of their own only
 * so unbind can detach their listeners.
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

public class AddSchoolAdressActivity_ViewBinding implements Unbinder {
  private AddSchoolAdressActivity target;

  private View view2131296737;

  private View view2131297170;

  public AddSchoolAdressActivity_ViewBinding(AddSchoolAdressActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddSchoolAdressActivity_ViewBinding(final AddSchoolAdressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // that lacks one of these ids fails here rather than later.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'OnClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131296737 = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a fast
    // double tap on the row does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSchoolAdressActivity target = this.target;
    // Clearing target first makes a second call to unbind throw instead of running again on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.rc = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvNext = null;

    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
  }
}
