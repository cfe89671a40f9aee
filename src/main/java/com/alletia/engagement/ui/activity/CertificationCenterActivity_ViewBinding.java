/*
 * Wires CertificationCenterActivity's fields to its layout views and forwards clicks on the name
 * and education cards to its OnClick method. cvPhone is bound as a field but gets no listener. The
 * constructor fills every field and attaches both listeners. unbind nulls the fields, detaches
 * both listeners and throws if called a second time.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class CertificationCenterActivity_ViewBinding implements Unbinder {
  private CertificationCenterActivity target;

  private View cvNameClickView;

  private View cvEducationClickView;

  public CertificationCenterActivity_ViewBinding(CertificationCenterActivity target) {
    // Searches from the window's decor view, so the layout must be in place or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationCenterActivity_ViewBinding(final CertificationCenterActivity target,
      View source) {
    this.target = target;

    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cvPhone = Utils.findRequiredViewAsType(source, R.id.cv_phone, "field 'cvPhone'", CardView.class);
    View view;
    // The description string names both the field and the method and appears in the exception text
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.cv_name, "field 'cvName' and method 'OnClick'");
    target.cvName = Utils.castView(view, R.id.cv_name, "field 'cvName'", CardView.class);
    cvNameClickView = view;
    // Debounced, so a double tap on the card triggers OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_education, "field 'cvEducation' and method 'OnClick'");
    target.cvEducation = Utils.castView(view, R.id.cv_education, "field 'cvEducation'", CardView.class);
    cvEducationClickView = view;
    // The education card gets its own debounced listener routed to the same OnClick, which tells
    // the two cards apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These four views carry no clicks and are only assigned, since onStart just updates their
    // icon, text and colour.
    target.ivRzName = Utils.findRequiredViewAsType(source, R.id.iv_rz_name, "field 'ivRzName'", ImageView.class);
    target.tvRzName = Utils.findRequiredViewAsType(source, R.id.tv_rz_name, "field 'tvRzName'", TextView.class);
    target.tvRzEducation = Utils.findRequiredViewAsType(source, R.id.tv_rz_education, "field 'tvRzEducation'", TextView.class);
    target.ivRzEducation = Utils.findRequiredViewAsType(source, R.id.iv_rz_education, "field 'ivRzEducation'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificationCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject repeated calls.
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.cvPhone = null;
    target.cvName = null;
    target.cvEducation = null;
    target.ivRzName = null;
    target.tvRzName = null;
    target.tvRzEducation = null;
    target.ivRzEducation = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    cvNameClickView.setOnClickListener(null);
    cvNameClickView = null;
    cvEducationClickView.setOnClickListener(null);
    cvEducationClickView = null;
  }
}
