/*
 * Connects a BasisMessageActivity's layout to the activity's view fields and sends clicks on its
 * profile rows to the activity's OnClick method, then undoes all of it in unbind. The constructor
 * finds each view by resource id under a root view and casts it to the field's type. For each
 * clickable row it also keeps the view in a private field, so that unbind can still reach it after
 * the activity's fields are nulled. Construction must run on the UI thread once the layout is in
 * place. unbind may be called only once, because a second call throws.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

/**
 * Implements the butterknife Unbinder contract, so the activity can drop every view reference and
 * click listener in one call.
 */
public class BasisMessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BasisMessageActivity target;

  /**
   * The sixteen click-view fields hold every view that was given a listener, so unbind can clear
   * the listeners separately from the activity's fields. ll_my_city has no activity field, so its
   * field here is the only reference to it.
   */
  private View llIndentyClickView;
  private View llPositionClickView;
  private View llSalaryClickView;
  private View llExpectedAgeClickView;
  private View llExpectedHeightClickView;
  private View llExpectedEducationClickView;
  private View llExpectedCityClickView;
  private View llExpectedSalaryClickView;
  private View llSchoolClickView;
  private View llConstellationClickView;
  private View llHometownClickView;
  private View llHouseClickView;
  private View llCarClickView;
  private View llMarriageClickView;
  private View llExpectedMarryClickView;
  private View llMyCityClickView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity window can be
   * found. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public BasisMessageActivity_ViewBinding(BasisMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for each id. A missing view or a type that does not match makes the required
   * lookup fail, and the quoted description in the error names the field or method that needed it.
   */
  @UiThread
  public BasisMessageActivity_ViewBinding(final BasisMessageActivity target, View source) {
    this.target = target;

    // A scratch variable reused by every clickable row. It holds the found view while it is cast
    // into the field, stored, and given a listener.
    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvExpect = Utils.findRequiredViewAsType(source, R.id.tv_expect, "field 'tvExpect'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvIndenty = Utils.findRequiredViewAsType(source, R.id.tv_indenty, "field 'tvIndenty'", TextView.class);
    // Looks the row up once as a plain View and then casts it, so the same instance becomes both
    // the LinearLayout field and the click target. The description names both the field and the
    // method because both depend on this id.
    view = Utils.findRequiredView(source, R.id.ll_indenty, "field 'llIndenty' and method 'OnClick'");
    target.llIndenty = Utils.castView(view, R.id.ll_indenty, "field 'llIndenty'", LinearLayout.class);
    llIndentyClickView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. Every row
    // sends the clicked view p0 to the same target.OnClick, so OnClick has to tell rows apart by
    // the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_position gets no listener. Only the surrounding ll_position row is clickable.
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
    // tv_city has no matching row in this binding, so city taps come only through the ll_my_city
    // listener bound further down.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_salary, "field 'llSalary' and method 'OnClick'");
    target.llSalary = Utils.castView(view, R.id.ll_salary, "field 'llSalary'", LinearLayout.class);
    llSalaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvExpectedAge = Utils.findRequiredViewAsType(source, R.id.tv_expected_age, "field 'tvExpectedAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expected_age, "field 'llExpectedAge' and method 'OnClick'");
    target.llExpectedAge = Utils.castView(view, R.id.ll_expected_age, "field 'llExpectedAge'", LinearLayout.class);
    llExpectedAgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvExpectedHeight = Utils.findRequiredViewAsType(source, R.id.tv_expected_height, "field 'tvExpectedHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expected_height, "field 'llExpectedHeight' and method 'OnClick'");
    target.llExpectedHeight = Utils.castView(view, R.id.ll_expected_height, "field 'llExpectedHeight'", LinearLayout.class);
    llExpectedHeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvExpectedEducation = Utils.findRequiredViewAsType(source, R.id.tv_expected_education, "field 'tvExpectedEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expected_education, "field 'llExpectedEducation' and method 'OnClick'");
    target.llExpectedEducation = Utils.castView(view, R.id.ll_expected_education, "field 'llExpectedEducation'", LinearLayout.class);
    llExpectedEducationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvExpectedCity = Utils.findRequiredViewAsType(source, R.id.tv_expected_city, "field 'tvExpectedCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expected_city, "field 'llExpectedCity' and method 'OnClick'");
    target.llExpectedCity = Utils.castView(view, R.id.ll_expected_city, "field 'llExpectedCity'", LinearLayout.class);
    llExpectedCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvExpectedSalary = Utils.findRequiredViewAsType(source, R.id.tv_expected_salary, "field 'tvExpectedSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expected_salary, "field 'llExpectedSalary' and method 'OnClick'");
    target.llExpectedSalary = Utils.castView(view, R.id.ll_expected_salary, "field 'llExpectedSalary'", LinearLayout.class);
    llExpectedSalaryClickView = view;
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
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hometown, "field 'llHometown' and method 'OnClick'");
    target.llHometown = Utils.castView(view, R.id.ll_hometown, "field 'llHometown'", LinearLayout.class);
    llHometownClickView = view;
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
    target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_marriage, "field 'llMarriage' and method 'OnClick'");
    target.llMarriage = Utils.castView(view, R.id.ll_marriage, "field 'llMarriage'", LinearLayout.class);
    llMarriageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvExpectedMarry = Utils.findRequiredViewAsType(source, R.id.tv_expected_marry, "field 'tvExpectedMarry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expected_marry, "field 'llExpectedMarry' and method 'OnClick'");
    target.llExpectedMarry = Utils.castView(view, R.id.ll_expected_marry, "field 'llExpectedMarry'", LinearLayout.class);
    llExpectedMarryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These v_ views are bound as plain View with no cast, so any view type in the layout is
    // accepted under these ids.
    target.vIndenty = Utils.findRequiredView(source, R.id.v_indenty, "field 'vIndenty'");
    target.vPosition = Utils.findRequiredView(source, R.id.v_position, "field 'vPosition'");
    target.vConstellation = Utils.findRequiredView(source, R.id.v_constellation, "field 'vConstellation'");
    target.vHometown = Utils.findRequiredView(source, R.id.v_hometown, "field 'vHometown'");
    target.vHouse = Utils.findRequiredView(source, R.id.v_house, "field 'vHouse'");
    target.vCar = Utils.findRequiredView(source, R.id.v_car, "field 'vCar'");
    target.vSalary = Utils.findRequiredView(source, R.id.v_salary, "field 'vSalary'");
    target.vMarriage = Utils.findRequiredView(source, R.id.v_marriage, "field 'vMarriage'");
    target.vSchool = Utils.findRequiredView(source, R.id.v_school, "field 'vSchool'");
    target.vExpectedAge = Utils.findRequiredView(source, R.id.v_expected_age, "field 'vExpectedAge'");
    target.vExpectedHeight = Utils.findRequiredView(source, R.id.v_expected_height, "field 'vExpectedHeight'");
    target.vExpectedEducation = Utils.findRequiredView(source, R.id.v_expected_education, "field 'vExpectedEducation'");
    target.vExpectedCity = Utils.findRequiredView(source, R.id.v_expected_city, "field 'vExpectedCity'");
    target.vExpectedSalary = Utils.findRequiredView(source, R.id.v_expected_salary, "field 'vExpectedSalary'");
    target.vExpectedMarry = Utils.findRequiredView(source, R.id.v_expected_marry, "field 'vExpectedMarry'");
    // Bound as ImageView, so the layout must declare iv_city as an ImageView or one of its
    // subclasses.
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    // ll_my_city is required and receives a click listener, but no activity field is assigned. The
    // description therefore names only the method.
    view = Utils.findRequiredView(source, R.id.ll_my_city, "method 'OnClick'");
    llMyCityClickView = view;
    // Like every listener here, this anonymous class captures the final target parameter, so the
    // view holds a reference to the activity until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before any cleanup. If a call fails partway,
    // a second call still sees null and throws instead of repeating the work.
    BasisMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null, so they must not be
    // used once unbind has run.
    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.tvExpect = null;
    target.nsv = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvEducation = null;
    target.tvIndenty = null;
    target.llIndenty = null;
    target.tvPosition = null;
    target.llPosition = null;
    target.tvCity = null;
    target.tvSalary = null;
    target.llSalary = null;
    target.tvExpectedAge = null;
    target.llExpectedAge = null;
    target.tvExpectedHeight = null;
    target.llExpectedHeight = null;
    target.tvExpectedEducation = null;
    target.llExpectedEducation = null;
    target.tvExpectedCity = null;
    target.llExpectedCity = null;
    target.tvExpectedSalary = null;
    target.llExpectedSalary = null;
    target.tvSchool = null;
    target.llSchool = null;
    target.tvConstellation = null;
    target.llConstellation = null;
    target.tvHometown = null;
    target.llHometown = null;
    target.tvHouse = null;
    target.llHouse = null;
    target.tvCar = null;
    target.llCar = null;
    target.tvMarriage = null;
    target.llMarriage = null;
    target.tvExpectedMarry = null;
    target.llExpectedMarry = null;
    target.vIndenty = null;
    target.vPosition = null;
    target.vConstellation = null;
    target.vHometown = null;
    target.vHouse = null;
    target.vCar = null;
    target.vSalary = null;
    target.vMarriage = null;
    target.vSchool = null;
    target.vExpectedAge = null;
    target.vExpectedHeight = null;
    target.vExpectedEducation = null;
    target.vExpectedCity = null;
    target.vExpectedSalary = null;
    target.vExpectedMarry = null;
    target.ivCity = null;

    // Removing each listener releases the anonymous listener and the activity it captured, so the
    // views no longer keep the activity reachable. Each stored view is then nulled so this binding
    // does not hold it either.
    llIndentyClickView.setOnClickListener(null);
    llIndentyClickView = null;
    llPositionClickView.setOnClickListener(null);
    llPositionClickView = null;
    llSalaryClickView.setOnClickListener(null);
    llSalaryClickView = null;
    llExpectedAgeClickView.setOnClickListener(null);
    llExpectedAgeClickView = null;
    llExpectedHeightClickView.setOnClickListener(null);
    llExpectedHeightClickView = null;
    llExpectedEducationClickView.setOnClickListener(null);
    llExpectedEducationClickView = null;
    llExpectedCityClickView.setOnClickListener(null);
    llExpectedCityClickView = null;
    llExpectedSalaryClickView.setOnClickListener(null);
    llExpectedSalaryClickView = null;
    llSchoolClickView.setOnClickListener(null);
    llSchoolClickView = null;
    llConstellationClickView.setOnClickListener(null);
    llConstellationClickView = null;
    llHometownClickView.setOnClickListener(null);
    llHometownClickView = null;
    llHouseClickView.setOnClickListener(null);
    llHouseClickView = null;
    llCarClickView.setOnClickListener(null);
    llCarClickView = null;
    llMarriageClickView.setOnClickListener(null);
    llMarriageClickView = null;
    llExpectedMarryClickView.setOnClickListener(null);
    llExpectedMarryClickView = null;
    // Cleared the same way as the other rows even though it has no activity field, since its
    // listener captured target too.
    llMyCityClickView.setOnClickListener(null);
    llMyCityClickView = null;
  }
}
