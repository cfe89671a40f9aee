/*
 * Binds MainMessageFragment's tab indicator and pager from the source view by id, and nulls both
 * on unbind. There are no click handlers, so no listeners need removing. A second unbind throws
 * because the stored target is already cleared.
 */
package com.alletia.engagement.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.alletia.engagement.view.TabPageIndicator;

public class MainMessageFragment_ViewBinding implements Unbinder {
  private MainMessageFragment target;

  public MainMessageFragment_ViewBinding(MainMessageFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.tab, "field 'indicator'", TabPageIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainMessageFragment target = this.target;
    // Because target is nulled on the first call, a repeat unbind always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewpager = null;
  }
}
