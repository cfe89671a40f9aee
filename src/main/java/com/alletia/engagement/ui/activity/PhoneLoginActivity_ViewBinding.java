/*
 * Connects the views of a PhoneLoginActivity layout to the activity's fields and routes clicks on
 * three of them to the activity's OnClick method, then undoes that wiring in unbind. The
 * constructor looks up each view by id under a source view and fails if one is missing or has the
 * wrong type. unbind may run only once, and afterwards all eight bound fields are null.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here means the bindings were already cleared.
   */
  private PhoneLoginActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still detach their listeners after it
   * has nulled the activity's own fields.
   */
  private View tvCodeView;

  private View tvNextView;

  private View tvLoginPasswordView;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // When only an activity is given, the decor view of its window is the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // One lookup feeds both the field and the listener, and the description string names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'OnClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled in
    // the same frame, so a fast repeat reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_password, "field 'tvLoginPassword' and method 'OnClick'");
    target.tvLoginPassword = Utils.castView(view, R.id.tv_login_password, "field 'tvLoginPassword'", TextView.class);
    tvLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvNext = null;
    target.tvLoginPassword = null;
    target.nes = null;

    // Clearing the listeners means the views no longer hold a reference back to the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvLoginPasswordView.setOnClickListener(null);
    tvLoginPasswordView = null;
  }
}
