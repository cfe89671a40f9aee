/*
 * Connects a PhotoSuggestAdapter.ViewHolder to its inflated row. The constructor looks up the
 * image, delete icon and container by id and stores them in the holder's fields, and unbind clears
 * them. A binder can be unbound only once.
 */
package com.alletia.engagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class PhotoSuggestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoSuggestAdapter.ViewHolder target;

  @UiThread
  public PhotoSuggestAdapter$ViewHolder_ViewBinding(PhotoSuggestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout missing any of these three views fails at bind time.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoSuggestAdapter.ViewHolder target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivDelete = null;
    target.rl = null;
  }
}
