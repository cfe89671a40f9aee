/*
 * Connects the views of AddHeaderNameActivity's layout to its fields and sends clicks on the
 * avatar image and the next button to the activity's OnClick, and unbind undoes all of this. Each
 * lookup throws if the id is missing from the layout or the view has a different type, so the
 * layout and the fields must agree. The two clickable views are also kept here so that unbind can
 * detach their listeners after the target's fields have been cleared.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.alletia.engagement.view.CircleImageView;

public class AddHeaderNameActivity_ViewBinding implements Unbinder {
  private AddHeaderNameActivity target;

  private View view7f090160;

  private View view7f090392;

  /**
   * Searches the window's decor view, so this constructor only works after the activity has set
   * its content view.
   */
  public AddHeaderNameActivity_ViewBinding(AddHeaderNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddHeaderNameActivity_ViewBinding(final AddHeaderNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The avatar view does two jobs: it fills the field and it receives the click listener, so it
    // is looked up once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.iv_add_header, "field 'ivAddHeader' and method 'OnClick'");
    target.ivAddHeader = Utils.castView(view, R.id.iv_add_header, "field 'ivAddHeader'", CircleImageView.class);
    view7f090160 = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a quick double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
  }

  @Override
  public void unbind() {
    AddHeaderNameActivity target = this.target;
    // Clearing target first makes a second unbind fail at this check rather than touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.ivAddHeader = null;
    target.etName = null;
    target.tvNext = null;
    target.tvShow = null;

    // The listeners are removed from the stored views, not from target's fields, because those
    // fields were nulled just above.
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
  }
}
