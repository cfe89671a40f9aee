/*
 * Binds the four view fields of AccountSecurityActivity by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType throws if
 * an id is missing or the view has another type.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llCancelAccount = Utils.findRequiredViewAsType(source, R.id.ll_cancel_account, "field 'llCancelAccount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // unbind works only once. target is nulled before the fields are cleared, so a second call
    // fails here and does not touch a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.tvPhone = null;
    target.llCancelAccount = null;
  }
}
