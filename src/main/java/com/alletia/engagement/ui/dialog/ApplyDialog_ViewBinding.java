/*
 * ButterKnife binding for ApplyDialog: it finds the three inputs, the title and the confirm
 * button, routes confirm clicks to OnClick, and unbind clears the fields and removes the listener.
 */
package com.alletia.engagement.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class ApplyDialog_ViewBinding implements Unbinder {
  private ApplyDialog target;

  private View tvSureView;

  public ApplyDialog_ViewBinding(final ApplyDialog target, View source) {
    this.target = target;

    View view;
    // The confirm view is looked up once as a plain View, cast for the field, and kept in
    // tvSureView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyDialog target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.etName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.tvTitle = null;

    // Removing the listener drops its captured reference to the dialog.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
