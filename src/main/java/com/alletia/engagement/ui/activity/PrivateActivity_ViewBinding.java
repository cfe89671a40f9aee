/*
 * Binds the PrivateActivity layout's views to the activity's fields by id and sends clicks on the
 * look-range row to the activity's OnClick, while unbind reverses both. A lookup fails when an id
 * is missing or the view has the wrong type, and unbind may run only once.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class PrivateActivity_ViewBinding implements Unbinder {
  private PrivateActivity target;

  /**
   * Kept so unbind can remove the row's click listener after target.llLookDynamic has been nulled.
   */
  private View llLookDynamicView;

  public PrivateActivity_ViewBinding(PrivateActivity target) {
    // Uses the decor view of the activity's window as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateActivity_ViewBinding(final PrivateActivity target, View source) {
    this.target = target;

    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.checkRz = Utils.findRequiredViewAsType(source, R.id.check_rz, "field 'checkRz'", CheckBox.class);
    target.checkPhone = Utils.findRequiredViewAsType(source, R.id.check_phone, "field 'checkPhone'", CheckBox.class);
    target.checkDynamic = Utils.findRequiredViewAsType(source, R.id.check_dynamic, "field 'checkDynamic'", CheckBox.class);
    target.tvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'tvLookTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_look_dynamic, "field 'llLookDynamic' and method 'OnClick'");
    target.llLookDynamic = Utils.castView(view, R.id.ll_look_dynamic, "field 'llLookDynamic'", LinearLayout.class);
    llLookDynamicView = view;
    // Debounced, so a click arriving while another is still being handled in the same frame is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.checkRz = null;
    target.checkPhone = null;
    target.checkDynamic = null;
    target.tvLookTime = null;
    target.llLookDynamic = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    llLookDynamicView.setOnClickListener(null);
    llLookDynamicView = null;
  }
}
