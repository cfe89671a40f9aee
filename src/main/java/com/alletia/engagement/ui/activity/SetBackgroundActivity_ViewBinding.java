/*
 * Binds the toolbar title, the toolbar and the RecyclerView of SetBackgroundActivity by id; no
 * click listeners are set. unbind only sets those fields to null and refuses a second call.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class SetBackgroundActivity_ViewBinding implements Unbinder {
  private SetBackgroundActivity target;

  @UiThread
  public SetBackgroundActivity_ViewBinding(SetBackgroundActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBackgroundActivity_ViewBinding(SetBackgroundActivity target, View source) {
    this.target = target;

    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBackgroundActivity target = this.target;
    // The target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.rc = null;
  }
}
