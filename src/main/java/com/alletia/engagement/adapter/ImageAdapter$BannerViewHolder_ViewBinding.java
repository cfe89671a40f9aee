/*
 * Connects an ImageAdapter.BannerViewHolder's ivImg field to the R.id.iv_img view inside its
 * banner page, and clears it on unbind. It is created by ButterKnife.bind in the holder's
 * constructor.
 */
package com.alletia.engagement.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class ImageAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.BannerViewHolder target;

  public ImageAdapter$BannerViewHolder_ViewBinding(ImageAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.BannerViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
