/*
 * Connects an EducationAdapter.ViewHolder's tvEducation field to the R.id.tv_education view inside
 * its row, and clears that field again on unbind. ButterKnife.bind in the holder's constructor
 * creates this binding.
 */
package com.alletia.engagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class EducationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EducationAdapter.ViewHolder target;

  public EducationAdapter$ViewHolder_ViewBinding(EducationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
  }

  @Override
  public void unbind() {
    EducationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEducation = null;
  }
}
