/*
 * Binds the two views HomeActivity marks with BindView, looking each up by id under the given root
 * and casting it to its field type, then clears them again on unbind. The one-argument constructor
 * uses the window's decor view as the root. A missing view or a wrong type makes the lookup throw,
 * and a second unbind throws IllegalStateException.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alletia.engagement.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
    target.navHostFragment = Utils.findRequiredViewAsType(source, R.id.nav_host_fragment, "field 'navHostFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.navHostFragment = null;
  }
}
