/*
 * Wires GuidePagesActivity's banner and start button to its layout, forwarding taps on the button
 * to the activity's OnClick. unbind clears the fields and the listener, and it may be called only
 * once.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.youth.banner.Banner;

public class GuidePagesActivity_ViewBinding implements Unbinder {
  private GuidePagesActivity target;

  /**
   * Held so unbind can detach the listener from the exact view it was set on.
   */
  private View tvOpenView;

  public GuidePagesActivity_ViewBinding(GuidePagesActivity target) {
    // Looks views up in the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GuidePagesActivity_ViewBinding(final GuidePagesActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'OnClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // Debounced, so a quick double tap cannot start LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuidePagesActivity target = this.target;
    // A second unbind throws, because the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvOpen = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
