/*
 * ButterKnife binding for WebvViewActivity: the constructor looks up each annotated view by id and
 * writes it into the activity's fields, and unbind clears them again.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class WebvViewActivity_ViewBinding implements Unbinder {
  private WebvViewActivity target;

  public WebvViewActivity_ViewBinding(WebvViewActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WebvViewActivity_ViewBinding(WebvViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the type is wrong, and the message
    // names the field.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
  }

  @Override
  public void unbind() {
    WebvViewActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.webview = null;
    target.v = null;
  }
}
