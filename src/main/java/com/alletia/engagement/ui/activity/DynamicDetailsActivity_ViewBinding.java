/*
 * Binds the views of a DynamicDetailsActivity layout to the activity's fields. Clicks on
 * ivRelease, ivHeader, ivWx, ivPyq, ivWb, ivQq, ivKj and tvSendPl all go to its single
 * OnClick(View) method. The constructor finds each view by id in the source hierarchy, casts it
 * and stores it in the activity. Those eight clickable views are also kept here so that unbind can
 * detach their listeners later. Bind once, then call unbind exactly once; a second call throws.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.alletia.engagement.view.CircleImageView;
import com.alletia.engagement.view.ExpandableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are assigned. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private DynamicDetailsActivity target;

  /**
   * Each view that has a click listener is kept in its own field, because unbind has to clear the
   * listener after it has already nulled the activity's fields.
   */
  private View releaseClickView;

  private View headerClickView;

  private View wxClickView;

  private View pyqClickView;

  private View wbClickView;

  private View qqClickView;

  private View kjClickView;

  private View sendPlClickView;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's layout
   * is set; otherwise the required-view lookups fail.
   */
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error quoting the description string when the id is
    // missing or the view has another type, so the layout and the field types must stay in step.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    View view;
    // For a click target the view is first fetched untyped and then cast for the field, so the
    // very same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'OnClick'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    releaseClickView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // calls OnClick once. Every listener passes on the clicked view, and OnClick tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'OnClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    headerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAuthen = Utils.findRequiredViewAsType(source, R.id.iv_authen, "field 'ivAuthen'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'OnClick'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pyq, "field 'ivPyq' and method 'OnClick'");
    target.ivPyq = Utils.castView(view, R.id.iv_pyq, "field 'ivPyq'", ImageView.class);
    pyqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wb, "field 'ivWb' and method 'OnClick'");
    target.ivWb = Utils.castView(view, R.id.iv_wb, "field 'ivWb'", ImageView.class);
    wbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'OnClick'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kj, "field 'ivKj' and method 'OnClick'");
    target.ivKj = Utils.castView(view, R.id.iv_kj, "field 'ivKj'", ImageView.class);
    kjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPlNum = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tvPlNum'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_pl, "field 'tvSendPl' and method 'OnClick'");
    target.tvSendPl = Utils.castView(view, R.id.tv_send_pl, "field 'tvSendPl'", TextView.class);
    sendPlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rcPl = Utils.findRequiredViewAsType(source, R.id.rc_pl, "field 'rcPl'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivEducation = Utils.findRequiredViewAsType(source, R.id.iv_education, "field 'ivEducation'", ImageView.class);
    // tvContent must be the project's ExpandableTextView; a plain TextView at this id fails the
    // type check during binding.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // This check makes unbind single-use: the second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing the views after unbinding; any later
    // code that reads these fields gets null.
    target.tvTitleToolbar = null;
    target.ivRelease = null;
    target.toolbar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.ivAuthen = null;
    target.ivVip = null;
    target.rc = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.ivWx = null;
    target.ivPyq = null;
    target.ivWb = null;
    target.ivQq = null;
    target.ivKj = null;
    target.tvPlNum = null;
    target.tvZan = null;
    target.tvSendPl = null;
    target.rcPl = null;
    target.refreshLayout = null;
    target.ivLocation = null;
    target.ivEducation = null;
    target.tvContent = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target and would otherwise keep the activity reachable from its views.
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
    headerClickView.setOnClickListener(null);
    headerClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    pyqClickView.setOnClickListener(null);
    pyqClickView = null;
    wbClickView.setOnClickListener(null);
    wbClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    kjClickView.setOnClickListener(null);
    kjClickView = null;
    sendPlClickView.setOnClickListener(null);
    sendPlClickView = null;
  }
}
