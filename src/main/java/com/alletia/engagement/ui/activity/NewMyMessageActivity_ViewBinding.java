/*
 * Binds a profile-style screen's views to the fields of NewMyMessageActivity and routes taps on
 * six of them to its OnClick method. The constructor looks up every required view by id in the
 * given root, casts it to the field's type and stores it on the activity. The six clickable views
 * are also kept in this object's own fields, because unbind needs them to detach their listeners.
 * unbind clears every activity field and every listener, and it may run only once per binding.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.alletia.engagement.R;
import com.alletia.engagement.view.CircleImageView;

/**
 * Implements Unbinder so the activity can release all of these bindings through one unbind call.
 */
public class NewMyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; setting it to null is what makes a second unbind call
   * fail.
   */
  private NewMyMessageActivity target;

  /**
   * This field and the five below exist only so unbind can reach the clickable views and remove
   * their listeners after the activity's fields are cleared.
   */
  private View rlAddHeaderView;

  private View ivLiveView;

  private View llBgView;

  private View ivExpectedView;

  private View ivMessageView;

  private View ivConceptView;

  /**
   * Searches the activity's whole window hierarchy, starting at the decor view, so any view in the
   * layout can be found.
   */
  public NewMyMessageActivity_ViewBinding(NewMyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it and calls back into
   * it.
   */
  public NewMyMessageActivity_ViewBinding(final NewMyMessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.iv_header is missing from source or is not a CircleImageView; the quoted text
    // names the field in that error.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    // Clickable views are found and cast in two steps so that the uncast View can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_add_header, "field 'rlAddHeader' and method 'OnClick'");
    target.rlAddHeader = Utils.castView(view, R.id.rl_add_header, "field 'rlAddHeader'", RelativeLayout.class);
    rlAddHeaderView = view;
    // The debouncing listener lets rapid repeated taps through as a single click, so OnClick is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One OnClick handler serves all six clickable views; it receives the tapped view as v.
        target.OnClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAuthen = Utils.findRequiredViewAsType(source, R.id.iv_authen, "field 'ivAuthen'", ImageView.class);
    target.ivEducation = Utils.findRequiredViewAsType(source, R.id.iv_education, "field 'ivEducation'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.rcLabel = Utils.findRequiredViewAsType(source, R.id.rc_label, "field 'rcLabel'", RecyclerView.class);
    target.tvMakeFriend = Utils.findRequiredViewAsType(source, R.id.tv_make_friend, "field 'tvMakeFriend'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.llExpected = Utils.findRequiredViewAsType(source, R.id.ll_expected, "field 'llExpected'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHight = Utils.findRequiredViewAsType(source, R.id.tv_hight, "field 'tvHight'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvIndenty = Utils.findRequiredViewAsType(source, R.id.tv_indenty, "field 'tvIndenty'", TextView.class);
    target.tvPostion = Utils.findRequiredViewAsType(source, R.id.tv_postion, "field 'tvPostion'", TextView.class);
    target.tvStarSign = Utils.findRequiredViewAsType(source, R.id.tv_starSign, "field 'tvStarSign'", TextView.class);
    target.tvNativePlace = Utils.findRequiredViewAsType(source, R.id.tv_nativePlace, "field 'tvNativePlace'", TextView.class);
    target.tvHousingSituation = Utils.findRequiredViewAsType(source, R.id.tv_housingSituation, "field 'tvHousingSituation'", TextView.class);
    target.tvCarPurchase = Utils.findRequiredViewAsType(source, R.id.tv_carPurchase, "field 'tvCarPurchase'", TextView.class);
    target.tvMarriageStatus = Utils.findRequiredViewAsType(source, R.id.tv_marriageStatus, "field 'tvMarriageStatus'", TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    // Same find, cast, keep and listen pattern as rl_add_header, here for the ivLive image.
    view = Utils.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'OnClick'");
    target.ivLive = Utils.castView(view, R.id.iv_live, "field 'ivLive'", ImageView.class);
    ivLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Ordinary views that get no listener use the one-step lookup and are not kept in this object.
    target.llLiveNoData = Utils.findRequiredViewAsType(source, R.id.ll_live_no_data, "field 'llLiveNoData'", LinearLayout.class);
    target.rcLive = Utils.findRequiredViewAsType(source, R.id.rc_live, "field 'rcLive'", RecyclerView.class);
    target.tvConcept = Utils.findRequiredViewAsType(source, R.id.tv_concept, "field 'tvConcept'", TextView.class);
    target.llConcept = Utils.findRequiredViewAsType(source, R.id.ll_concept, "field 'llConcept'", LinearLayout.class);
    target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // llBg follows the same clickable pattern, cast to LinearLayout rather than ImageView.
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'OnClick'");
    target.llBg = Utils.castView(view, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The last three clickable views, ivExpected, ivMessage and ivConcept, repeat that pattern
    // with ImageView.
    view = Utils.findRequiredView(source, R.id.iv_expected, "field 'ivExpected' and method 'OnClick'");
    target.ivExpected = Utils.castView(view, R.id.iv_expected, "field 'ivExpected'", ImageView.class);
    ivExpectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'OnClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_concept, "field 'ivConcept' and method 'OnClick'");
    target.ivConcept = Utils.castView(view, R.id.iv_concept, "field 'ivConcept'", ImageView.class);
    ivConceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.rcGift = Utils.findRequiredViewAsType(source, R.id.rc_gift, "field 'rcGift'", RecyclerView.class);
    // This is the last lookup; if any lookup above throws, the constructor never finishes and no
    // later fields or listeners are set.
    target.tvHeadStatus = Utils.findRequiredViewAsType(source, R.id.tv_head_status, "field 'tvHeadStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so that it can be cleared before the views are released.
    NewMyMessageActivity target = this.target;
    // A second unbind finds the field already null and throws instead of acting on views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above holds from now on.
    this.target = null;

    // Nulling each field drops the activity's hold on views that belong to a layout that is going
    // away.
    target.ivHeader = null;
    target.rlAddHeader = null;
    target.tvName = null;
    target.ivAuthen = null;
    target.ivEducation = null;
    target.ivVip = null;
    target.rcLabel = null;
    target.tvMakeFriend = null;
    target.labels = null;
    target.llExpected = null;
    target.tvAge = null;
    target.tvHight = null;
    target.tvCity = null;
    target.tvMoney = null;
    target.tvSchool = null;
    target.tvIndenty = null;
    target.tvPostion = null;
    target.tvStarSign = null;
    target.tvNativePlace = null;
    target.tvHousingSituation = null;
    target.tvCarPurchase = null;
    target.tvMarriageStatus = null;
    target.llMessage = null;
    target.ivLive = null;
    target.llLiveNoData = null;
    target.rcLive = null;
    target.tvConcept = null;
    target.llConcept = null;
    target.nes = null;
    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.tvLive = null;
    target.ivBg = null;
    target.llBg = null;
    target.ivExpected = null;
    target.ivMessage = null;
    target.ivConcept = null;
    target.tvGift = null;
    target.rcGift = null;
    target.tvHeadStatus = null;

    // Removing each listener breaks the link from the view back to the captured activity; the kept
    // view is then dropped too.
    rlAddHeaderView.setOnClickListener(null);
    rlAddHeaderView = null;
    ivLiveView.setOnClickListener(null);
    ivLiveView = null;
    llBgView.setOnClickListener(null);
    llBgView = null;
    ivExpectedView.setOnClickListener(null);
    ivExpectedView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivConceptView.setOnClickListener(null);
    ivConceptView = null;
  }
}
