/*
 * Binds SchoolActivity's views by ID from a source view and routes clicks on tv_sure through a
 * ButterKnife debouncing listener to target.OnClick. unbind() nulls the activity's fields and
 * detaches that listener. Calling unbind() a second time throws IllegalStateException, because
 * target is already null.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class SchoolActivity_ViewBinding implements Unbinder {
  private SchoolActivity target;

  /**
   * Kept so unbind() can still detach the click listener after target.tvSure has been set to null.
   */
  private View tvSureView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be
   * inflated. A missing ID makes the required lookups throw during construction.
   */
  public SchoolActivity_ViewBinding(SchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolActivity_ViewBinding(final SchoolActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", AutoCompleteTextView.class);
    target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
  }

  @Override
  public void unbind() {
    SchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.tvSure = null;
    target.toolbar = null;
    target.etSchool = null;
    target.vView = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
