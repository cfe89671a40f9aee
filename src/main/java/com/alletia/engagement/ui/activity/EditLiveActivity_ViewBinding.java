/*
 * Binds the views of an EditLiveActivity layout to the activity's fields and sends clicks on ivImg
 * and tvSure to its OnClick(View) method. Those two clickable views are also kept here so that
 * unbind can clear their listeners. Bind once; a second unbind throws.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.alletia.engagement.view.RectRoundedImageView;

public class EditLiveActivity_ViewBinding implements Unbinder {
  private EditLiveActivity target;

  private View imgClickView;

  private View sureClickView;

  /**
   * Searches from the window's decor view, so the layout must already be set or the required
   * lookups fail.
   */
  public EditLiveActivity_ViewBinding(EditLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditLiveActivity_ViewBinding(final EditLiveActivity target, View source) {
    this.target = target;

    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The same ivImg instance is cast for the field and given the debouncing listener, so quick
    // repeat taps open the gallery only once.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'OnClick'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", RectRoundedImageView.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditLiveActivity target = this.target;
    // The null check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.ivImg = null;
    target.ivEdit = null;
    target.etContent = null;
    target.tvSure = null;

    // Removing the listeners drops their hold on target, so the views no longer keep the activity
    // reachable.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
