/*
 * Connects FilterActivity's fields and click handling to its inflated layout with ButterKnife. The
 * constructor looks up every view by resource id under a root view and writes it into the
 * activity's fields. For sixteen of those views it installs a debouncing listener that passes the
 * clicked View to the activity's single OnClick method. Each clickable view is also kept in a
 * private field of this object, so unbind can detach its listener after it has cleared the
 * activity's fields. The constructor must run once, after the layout is inflated, and unbind at
 * most once after that.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private FilterActivity target;

  /**
   * Kept apart from target.llAge so that unbind can still remove the listener after the activity
   * field has been nulled. Every *ClickView field below follows the same pattern.
   */
  private View llAgeClickView;

  private View llHightClickView;

  private View llEducationClickView;

  private View llCityClickView;

  private View llMoneyClickView;

  private View tvSureClickView;

  private View llIndentyClickView;

  private View llPositionClickView;

  private View llNativeplaceClickView;

  private View llConstellationClickView;

  private View llRzClickView;

  private View llHouseClickView;

  private View llCarClickView;

  private View llMarryClickView;

  private View llSchoolClickView;

  /**
   * The only click view with no matching activity field, so this reference is the only handle
   * unbind has for it.
   */
  private View tvOpenVipClickView;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must already be
   * set, or every required lookup below fails.
   */
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. Those listeners keep the
   * activity reachable from its views until unbind removes them.
   */
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from source or the view has a different type. A layout change therefore shows up at
    // bind time instead of as a later null.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // Clickable views take two steps. findRequiredView fetches the plain View, and its message
    // names both the field and OnClick. castView then checks for LinearLayout before the view is
    // stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'OnClick'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    llAgeClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread. Its enabled flag is static, so quick taps on two different rows
    // produce only one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same method with the view it was set
        // on. OnClick therefore receives the row container, or tv_sure / tv_open_vip, and never an
        // inner TextView.
        target.OnClick(p0);
      }
    });
    target.tvHight = Utils.findRequiredViewAsType(source, R.id.tv_hight, "field 'tvHight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hight, "field 'llHight' and method 'OnClick'");
    target.llHight = Utils.castView(view, R.id.ll_hight, "field 'llHight'", LinearLayout.class);
    llHightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'OnClick'");
    target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    llEducationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'OnClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'OnClick'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    llMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_sure is a TextView bound both as a field and as a click target. Unlike the ll_ rows, it
    // has no paired value label.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two VIP containers are bound as fields only and get no click listener here.
    target.llNoVip = Utils.findRequiredViewAsType(source, R.id.ll_no_vip, "field 'llNoVip'", LinearLayout.class);
    target.llIsVip = Utils.findRequiredViewAsType(source, R.id.ll_is_vip, "field 'llIsVip'", LinearLayout.class);
    target.tvIndenty = Utils.findRequiredViewAsType(source, R.id.tv_indenty, "field 'tvIndenty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_indenty, "field 'llIndenty' and method 'OnClick'");
    target.llIndenty = Utils.castView(view, R.id.ll_indenty, "field 'llIndenty'", LinearLayout.class);
    llIndentyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_position, "field 'llPosition' and method 'OnClick'");
    target.llPosition = Utils.castView(view, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    llPositionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNativeplace = Utils.findRequiredViewAsType(source, R.id.tv_nativeplace, "field 'tvNativeplace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nativeplace, "field 'llNativeplace' and method 'OnClick'");
    target.llNativeplace = Utils.castView(view, R.id.ll_nativeplace, "field 'llNativeplace'", LinearLayout.class);
    llNativeplaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_constellation, "field 'llConstellation' and method 'OnClick'");
    target.llConstellation = Utils.castView(view, R.id.ll_constellation, "field 'llConstellation'", LinearLayout.class);
    llConstellationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvRz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'tvRz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rz, "field 'llRz' and method 'OnClick'");
    target.llRz = Utils.castView(view, R.id.ll_rz, "field 'llRz'", LinearLayout.class);
    llRzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'llHouse' and method 'OnClick'");
    target.llHouse = Utils.castView(view, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    llHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'OnClick'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    llCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_marry, "field 'llMarry' and method 'OnClick'");
    target.llMarry = Utils.castView(view, R.id.ll_marry, "field 'llMarry'", LinearLayout.class);
    llMarryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'OnClick'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound only for its click: no activity field receives it. Its description string names just
    // the method, and that string is what the exception message reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'OnClick'");
    tvOpenVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Must be called at most once. The first call nulls this.target before doing anything else, so a
   * repeat call hits the IllegalStateException instead of touching fields that are already
   * cleared.
   */
  @Override
  public void unbind() {
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so it no longer points into the old hierarchy.
    // tvOpenVip has no field, so nothing is cleared for it here.
    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvHight = null;
    target.llHight = null;
    target.tvEducation = null;
    target.llEducation = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.tvSure = null;
    target.llNoVip = null;
    target.llIsVip = null;
    target.tvIndenty = null;
    target.llIndenty = null;
    target.tvPosition = null;
    target.llPosition = null;
    target.tvNativeplace = null;
    target.llNativeplace = null;
    target.tvConstellation = null;
    target.llConstellation = null;
    target.tvRz = null;
    target.llRz = null;
    target.tvHouse = null;
    target.llHouse = null;
    target.tvCar = null;
    target.llCar = null;
    target.tvMarry = null;
    target.llMarry = null;
    target.tvSchool = null;
    target.llSchool = null;

    // Listeners are removed through the retained *ClickView references, because the activity
    // fields were just nulled. Removing them drops each view's reference to the captured target.
    llAgeClickView.setOnClickListener(null);
    llAgeClickView = null;
    llHightClickView.setOnClickListener(null);
    llHightClickView = null;
    llEducationClickView.setOnClickListener(null);
    llEducationClickView = null;
    llCityClickView.setOnClickListener(null);
    llCityClickView = null;
    llMoneyClickView.setOnClickListener(null);
    llMoneyClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
    llIndentyClickView.setOnClickListener(null);
    llIndentyClickView = null;
    llPositionClickView.setOnClickListener(null);
    llPositionClickView = null;
    llNativeplaceClickView.setOnClickListener(null);
    llNativeplaceClickView = null;
    llConstellationClickView.setOnClickListener(null);
    llConstellationClickView = null;
    llRzClickView.setOnClickListener(null);
    llRzClickView = null;
    llHouseClickView.setOnClickListener(null);
    llHouseClickView = null;
    llCarClickView.setOnClickListener(null);
    llCarClickView = null;
    llMarryClickView.setOnClickListener(null);
    llMarryClickView = null;
    llSchoolClickView.setOnClickListener(null);
    llSchoolClickView = null;
    tvOpenVipClickView.setOnClickListener(null);
    tvOpenVipClickView = null;
  }
}
