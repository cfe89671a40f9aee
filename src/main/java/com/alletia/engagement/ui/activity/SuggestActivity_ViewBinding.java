/*
 * Binds SuggestActivity's views by id and routes clicks on the issue, suggestion, category and
 * next views to its OnClick method, then undoes all of it in unbind. The one-argument constructor
 * binds against the activity window's decor view, the two-argument one against any given root.
 * Views are looked up as required, so a missing id or wrong view type fails at bind time with the
 * field name from the description string. The four clickable views are also held here so unbind
 * can detach their listeners.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  /**
   * Held only so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View tvIssueView;
  private View tvSuggestView;
  private View llSuggestClassicView;

  private View tvNextView;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'OnClick'");
    target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    tvIssueView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive too quickly after one it has
    // already passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'OnClick'");
    target.tvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    tvSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSuggestClassic = Utils.findRequiredViewAsType(source, R.id.tv_suggest_classic, "field 'tvSuggestClassic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_suggest_classic, "field 'llSuggestClassic' and method 'OnClick'");
    target.llSuggestClassic = Utils.castView(view, R.id.ll_suggest_classic, "field 'llSuggestClassic'", LinearLayout.class);
    llSuggestClassicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    SuggestActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.tvIssue = null;
    target.tvSuggest = null;
    target.tvSuggestClassic = null;
    target.llSuggestClassic = null;
    target.etContent = null;
    target.rc = null;
    target.tvNext = null;

    // Detaching the listeners drops the anonymous classes' reference to target, so the views no
    // longer reach the activity.
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
    tvSuggestView.setOnClickListener(null);
    tvSuggestView = null;
    llSuggestClassicView.setOnClickListener(null);
    llSuggestClassicView = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
