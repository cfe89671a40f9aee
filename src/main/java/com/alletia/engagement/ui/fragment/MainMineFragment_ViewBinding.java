/*
 * Binds views of the fragment's inflated layout to the fragment's fields and sends clicks on many
 * of them to the fragment's one OnClick method. The constructor looks up each view by id in the
 * given root and casts it to the field's type. For clickable views it also attaches a debouncing
 * listener and keeps its own reference to the view. unbind undoes this once: it clears the
 * fragment's fields, then detaches each listener through those kept references. Construct it after
 * the layout is inflated, and call unbind before the views are discarded.
 */
package com.alletia.engagement.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.alletia.engagement.view.CircleImageView;

/**
 * Implements Unbinder so the owner can release every binding through one unbind call without
 * knowing this concrete class.
 */
public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private MainMineFragment target;

  /**
   * These View fields hold the clickable views apart from the fragment's fields, because unbind
   * nulls the fragment's fields before it detaches the listeners and still needs the views then.
   */
  private View releaseView;

  private View authenView;

  private View moneyView;

  private View likeMeView;

  private View myLikeView;

  private View shareView;

  private View suggestView;

  private View setView;

  private View myMessageView;

  private View dynamicView;

  private View followView;

  private View fanView;

  private View vipView;

  private View anquanView;

  /**
   * source must be the inflated root that contains every id looked up here. Each lookup is
   * required, so a missing id or a view of the wrong type throws and stops construction, leaving
   * earlier fields assigned and their listeners attached.
   */
  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the plain View is also needed for the
    // listener; the description string only appears in the error thrown when the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'OnClick'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    releaseView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable task runs, so a
    // burst of taps delivered before then triggers OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view here calls the same OnClick with the clicked view, so the fragment
        // has to tell the rows apart from that argument, for example by its id.
        target.OnClick(clickedView);
      }
    });
    // Display-only views get no listener and no kept reference, since unbind only has to null the
    // fragment's field for them.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAuthen = Utils.findRequiredViewAsType(source, R.id.iv_authen, "field 'ivAuthen'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_authen, "field 'llAuthen' and method 'OnClick'");
    target.llAuthen = Utils.castView(view, R.id.ll_authen, "field 'llAuthen'", LinearLayout.class);
    authenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'OnClick'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // tvLikeMe is bound for display only; the listener goes on llLikeMe.
    target.tvLikeMe = Utils.findRequiredViewAsType(source, R.id.tv_like_me, "field 'tvLikeMe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like_me, "field 'llLikeMe' and method 'OnClick'");
    target.llLikeMe = Utils.castView(view, R.id.ll_like_me, "field 'llLikeMe'", LinearLayout.class);
    likeMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_like, "field 'llMyLike' and method 'OnClick'");
    target.llMyLike = Utils.castView(view, R.id.ll_my_like, "field 'llMyLike'", LinearLayout.class);
    myLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'OnClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suggest, "field 'llSuggest' and method 'OnClick'");
    target.llSuggest = Utils.castView(view, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'OnClick'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "field 'llMyMessage' and method 'OnClick'");
    target.llMyMessage = Utils.castView(view, R.id.ll_my_message, "field 'llMyMessage'", LinearLayout.class);
    myMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "field 'llDynamic' and method 'OnClick'");
    target.llDynamic = Utils.castView(view, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'OnClick'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan, "field 'llFan' and method 'OnClick'");
    target.llFan = Utils.castView(view, R.id.ll_fan, "field 'llFan'", LinearLayout.class);
    fanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Lookup order only decides which bindings already exist when a later required lookup throws;
    // it has no effect on a successful bind.
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.ivEducation = Utils.findRequiredViewAsType(source, R.id.iv_education, "field 'ivEducation'", ImageView.class);
    target.tvHeadStatus = Utils.findRequiredViewAsType(source, R.id.tv_head_status, "field 'tvHeadStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'OnClick'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Last clickable binding. A new clickable view needs its own kept field, a listener here and a
    // matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_anquan, "field 'llAnquan' and method 'OnClick'");
    target.llAnquan = Utils.castView(view, R.id.ll_anquan, "field 'llAnquan'", LinearLayout.class);
    anquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  /**
   * Works once per binding; afterwards the fragment's bound fields are null, so fragment code must
   * not touch them until a new binding is made.
   */
  @Override
  public void unbind() {
    MainMineFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so this binding stops referencing the fragment.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment
    // instance itself lives on.
    target.ivRelease = null;
    target.ivHeader = null;
    target.tvName = null;
    target.ivAuthen = null;
    target.ivVip = null;
    target.tvUserId = null;
    target.tvDynamic = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.llAuthen = null;
    target.llMoney = null;
    target.tvLikeMe = null;
    target.llLikeMe = null;
    target.llMyLike = null;
    target.llShare = null;
    target.llSuggest = null;
    target.llSet = null;
    target.llMyMessage = null;
    target.llDynamic = null;
    target.llFollow = null;
    target.llFan = null;
    target.tvOpenVip = null;
    target.ivIsVip = null;
    target.ivEducation = null;
    target.tvHeadStatus = null;
    target.llVip = null;
    target.llAnquan = null;

    // Each anonymous listener captured the fragment, so removing it drops the view's path back to
    // the fragment; the kept field is nulled only after its listener is cleared.
    releaseView.setOnClickListener(null);
    releaseView = null;
    authenView.setOnClickListener(null);
    authenView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    likeMeView.setOnClickListener(null);
    likeMeView = null;
    myLikeView.setOnClickListener(null);
    myLikeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
    setView.setOnClickListener(null);
    setView = null;
    myMessageView.setOnClickListener(null);
    myMessageView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    followView.setOnClickListener(null);
    followView = null;
    fanView.setOnClickListener(null);
    fanView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    anquanView.setOnClickListener(null);
    anquanView = null;
  }
}
