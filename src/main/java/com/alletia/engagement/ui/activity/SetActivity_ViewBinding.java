/*
 * Connects SetActivity's @BindView fields and its OnClick handler to the views of its layout, and
 * undoes that in unbind. The constructor finds each view by id under a source view, which is the
 * window's decor view by default. It assigns each view to the matching activity field after a type
 * check. For every clickable id it attaches a DebouncingOnClickListener that forwards to
 * target.OnClick. Each clickable view is also kept in a field of its own so that unbind can detach
 * its listener. unbind clears the activity fields and the listeners, and may run only once.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value marks the binding as already
   * cleared.
   */
  private SetActivity target;

  /**
   * These references are kept apart from the activity's fields for two reasons. ll_contant has no
   * field there, and unbind must still reach every view to remove its listener after the target's
   * fields are nulled.
   */
  private View llAcountView;
  private View llPrivateView;
  private View llMessageView;
  private View llBlackListView;
  private View tvVersionView;
  private View llVersionView;
  private View llFollowView;
  private View llEvluateView;
  private View llContantView;
  private View tvOutLoginView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // One local variable is reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType fails with an exception that names the quoted field when the id is
    // missing or the view has a different type. A wrong layout therefore fails here, not later.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up and cast in two steps because the same View is needed both as the
    // typed field and as the listener holder. The quoted text names the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.ll_acount, "field 'llAcount' and method 'OnClick'");
    target.llAcount = Utils.castView(view, R.id.ll_acount, "field 'llAcount'", LinearLayout.class);
    llAcountView = view;
    // The debouncing listener drops a click that arrives before clicks are enabled again on the
    // main thread, so a fast double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged, so OnClick's switch on getId selects the action.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private, "field 'llPrivate' and method 'OnClick'");
    target.llPrivate = Utils.castView(view, R.id.ll_private, "field 'llPrivate'", LinearLayout.class);
    llPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'OnClick'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black_list, "field 'llBlackList' and method 'OnClick'");
    target.llBlackList = Utils.castView(view, R.id.ll_black_list, "field 'llBlackList'", LinearLayout.class);
    llBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'OnClick'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    tvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'OnClick'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'OnClick'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evluate, "field 'llEvluate' and method 'OnClick'");
    target.llEvluate = Utils.castView(view, R.id.ll_evluate, "field 'llEvluate'", LinearLayout.class);
    llEvluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_login, "field 'tvOutLogin' and method 'OnClick'");
    target.tvOutLogin = Utils.castView(view, R.id.tv_out_login, "field 'tvOutLogin'", TextView.class);
    tvOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ivIsVip is only displayed and gets no click listener.
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    // ll_contant is bound only for the click method; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_contant, "method 'OnClick'");
    llContantView = view;
    // The listener is attached the same way as for the other rows, so this row is debounced too.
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
    SetActivity target = this.target;
    // A second call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that the binding is marked as spent before the fields are
    // reset.
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.llAcount = null;
    target.llPrivate = null;
    target.llMessage = null;
    target.llBlackList = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.llFollow = null;
    target.llEvluate = null;
    target.tvOutLogin = null;
    target.ivIsVip = null;

    // Each anonymous listener holds a reference to the activity, so it is removed from its view
    // before the view reference is dropped.
    llAcountView.setOnClickListener(null);
    llAcountView = null;
    llPrivateView.setOnClickListener(null);
    llPrivateView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llBlackListView.setOnClickListener(null);
    llBlackListView = null;
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llEvluateView.setOnClickListener(null);
    llEvluateView = null;
    tvOutLoginView.setOnClickListener(null);
    tvOutLoginView = null;
    llContantView.setOnClickListener(null);
    llContantView = null;
  }
}
