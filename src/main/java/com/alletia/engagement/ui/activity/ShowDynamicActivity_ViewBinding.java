package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

/**
 * Binds ShowDynamicActivity's title, toolbar, ViewPager and delete icon by id under the window's
 * decor view. The delete icon gets its click listener from the activity itself, not here. unbind
 * sets the four fields to null and throws if the binding was already cleared.
 */
public class ShowDynamicActivity_ViewBinding implements Unbinder {
  private ShowDynamicActivity target;

  @UiThread
  public ShowDynamicActivity_ViewBinding(ShowDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowDynamicActivity_ViewBinding(ShowDynamicActivity target, View source) {
    this.target = target;

    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDynamicActivity target = this.target;
    // The target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.viewpager = null;
    target.ivDelete = null;
  }
}
