/*
 * Binds AddSexBirthDayActivity's annotated fields to views in its layout. Clicks on the next
 * button, both gender rows and the birthday text all go to the activity's single OnClick method,
 * which tells them apart by view id. Construction performs every lookup and sets up each listener,
 * and unbind reverses them and may run only once. The four clickable views keep fields of their
 * own only so unbind can remove their listeners.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class AddSexBirthDayActivity_ViewBinding implements Unbinder {
  private AddSexBirthDayActivity target;

  private View view2131297170;

  private View view2131296940;

  private View view2131296937;

  private View view2131297199;

  public AddSexBirthDayActivity_ViewBinding(AddSexBirthDayActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddSexBirthDayActivity_ViewBinding(final AddSexBirthDayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For clickable views the plain lookup is followed by a cast, so one view serves both the
    // field and the listener. A missing id or a wrong type throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297170 = view;
    // Debouncing drops a click that comes too soon after the previous one, so a fast double tap
    // does not reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_male, "field 'rlMale' and method 'OnClick'");
    target.rlMale = Utils.castView(view, R.id.rl_male, "field 'rlMale'", RelativeLayout.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_female, "field 'rlFemale' and method 'OnClick'");
    target.rlFemale = Utils.castView(view, R.id.rl_female, "field 'rlFemale'", RelativeLayout.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_day, "field 'tvSelectDay' and method 'OnClick'");
    target.tvSelectDay = Utils.castView(view, R.id.tv_select_day, "field 'tvSelectDay'", TextView.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvText is bound without a listener. The activity only toggles its selected state.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSexBirthDayActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.tvNext = null;
    target.ivMale = null;
    target.rlMale = null;
    target.ivFemale = null;
    target.rlFemale = null;
    target.tvSelectDay = null;
    target.tvText = null;

    // Removing the listeners stops the views from holding references back to the activity, which
    // each listener captured, after unbinding.
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
  }
}
