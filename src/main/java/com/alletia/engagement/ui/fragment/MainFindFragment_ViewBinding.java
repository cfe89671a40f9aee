/*
 * Binds MainFindFragment's pager and tab indicator from the source view by id. It also gives the
 * release button a debounced listener that calls target.OnClick. Unbind nulls both fields, removes
 * that listener and may run only once.
 */
package com.alletia.engagement.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.alletia.engagement.view.TabPageIndicator;

public class MainFindFragment_ViewBinding implements Unbinder {
  private MainFindFragment target;

  /**
   * No fragment field holds this button, so this reference is the only way unbind can reach it to
   * clear the listener.
   */
  private View ivReleaseView;

  public MainFindFragment_ViewBinding(final MainFindFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tab, "field 'indicator'", TabPageIndicator.class);
    // Only the click method depends on this id, so no target field is assigned here.
    view = Utils.findRequiredView(source, R.id.iv_release, "method 'OnClick'");
    ivReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFindFragment target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.indicator = null;

    ivReleaseView.setOnClickListener(null);
    ivReleaseView = null;
  }
}
