/*
 * Connects a NewCardAdapter.ViewHolder to the child views of one card. The constructor looks up
 * each id in the source view and stores the view in the matching holder field, and unbind clears
 * those fields again. ButterKnife.bind in the holder's constructor finds this class by its name
 * and runs the constructor, so the field names and ids here must match the @BindView declarations.
 */
package com.alletia.engagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.alletia.engagement.view.CircleImageView;

public class NewCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewCardAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing from the layout or
   * the view has another type, findRequiredViewAsType throws, and the quoted field name goes into
   * that error message.
   */
  @UiThread
  public NewCardAdapter$ViewHolder_ViewBinding(NewCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivShowLike = Utils.findRequiredViewAsType(source, R.id.iv_show_like, "field 'ivShowLike'", ImageView.class);
    target.ivShowNolike = Utils.findRequiredViewAsType(source, R.id.iv_show_nolike, "field 'ivShowNolike'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ivFollowYes = Utils.findRequiredViewAsType(source, R.id.iv_follow_yes, "field 'ivFollowYes'", ImageView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.ivEducation = Utils.findRequiredViewAsType(source, R.id.iv_education, "field 'ivEducation'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHight = Utils.findRequiredViewAsType(source, R.id.tv_hight, "field 'tvHight'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  /**
   * Can run only once. The first call clears the target and every field, and a second call throws
   * IllegalStateException because target is already null. Clearing the fields drops the holder's
   * references to the card's views.
   */
  @Override
  public void unbind() {
    NewCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivShowLike = null;
    target.ivShowNolike = null;
    target.ivHeader = null;
    target.ivFollowYes = null;
    target.ivFollow = null;
    target.tvName = null;
    target.ivAuth = null;
    target.ivEducation = null;
    target.ivVip = null;
    target.tvAge = null;
    target.tvHight = null;
    target.tvEducation = null;
    target.tvCity = null;
    target.ivLike = null;
    target.ll = null;
  }
}
