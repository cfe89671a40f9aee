/*
 * Wires GoodLifeActivity's @BindView fields and @OnClick method to the views in its layout and
 * undoes that wiring on unbind. The constructor looks up each view by id and assigns it to the
 * activity's field. It attaches click forwarders to the five slot images, which all call
 * target.OnClick. unbind must be called at most once: it nulls the fields, detaches the listeners
 * and drops the target.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.alletia.engagement.view.RectRoundedImageView;

public class GoodLifeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private GoodLifeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View ivLiveImgView;
  private View ivLikeImgView;
  private View ivTourismImgView;
  private View ivAnimalImgView;
  private View ivOtherImgView;

  public GoodLifeActivity_ViewBinding(GoodLifeActivity target) {
    // Searches the whole window, so the layout must already be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public GoodLifeActivity_ViewBinding(final GoodLifeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TextView, so a layout
    // change that drops a view fails here rather than later.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_live_content, "field 'tvLiveContent'", TextView.class);
    // The image is looked up once and used both as a field and as a click source. That is why
    // castView is applied separately to the same view.
    view = Utils.findRequiredView(source, R.id.iv_live_img, "field 'ivLiveImg' and method 'OnClick'");
    target.ivLiveImg = Utils.castView(view, R.id.iv_live_img, "field 'ivLiveImg'", RectRoundedImageView.class);
    ivLiveImgView = view;
    // The debouncing listener ignores a second click arriving in quick succession, so a double tap
    // does not open the gallery or the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so OnClick tells the slots apart by view id.
        target.OnClick(p0);
      }
    });
    target.ivLiveEdit = Utils.findRequiredViewAsType(source, R.id.iv_live_edit, "field 'ivLiveEdit'", ImageView.class);
    target.tvLikeContent = Utils.findRequiredViewAsType(source, R.id.tv_like_content, "field 'tvLikeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_img, "field 'ivLikeImg' and method 'OnClick'");
    target.ivLikeImg = Utils.castView(view, R.id.iv_like_img, "field 'ivLikeImg'", RectRoundedImageView.class);
    ivLikeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivLikeEdit = Utils.findRequiredViewAsType(source, R.id.iv_like_edit, "field 'ivLikeEdit'", ImageView.class);
    target.tvTourismContent = Utils.findRequiredViewAsType(source, R.id.tv_tourism_content, "field 'tvTourismContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tourism_img, "field 'ivTourismImg' and method 'OnClick'");
    target.ivTourismImg = Utils.castView(view, R.id.iv_tourism_img, "field 'ivTourismImg'", RectRoundedImageView.class);
    ivTourismImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivTourismEdit = Utils.findRequiredViewAsType(source, R.id.iv_tourism_edit, "field 'ivTourismEdit'", ImageView.class);
    target.tvAnimalContent = Utils.findRequiredViewAsType(source, R.id.tv_animal_content, "field 'tvAnimalContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_animal_img, "field 'ivAnimalImg' and method 'OnClick'");
    target.ivAnimalImg = Utils.castView(view, R.id.iv_animal_img, "field 'ivAnimalImg'", RectRoundedImageView.class);
    ivAnimalImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivAnimalEdit = Utils.findRequiredViewAsType(source, R.id.iv_animal_edit, "field 'ivAnimalEdit'", ImageView.class);
    target.tvOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_other_content, "field 'tvOtherContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_other_img, "field 'ivOtherImg' and method 'OnClick'");
    target.ivOtherImg = Utils.castView(view, R.id.iv_other_img, "field 'ivOtherImg'", RectRoundedImageView.class);
    ivOtherImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivOtherEdit = Utils.findRequiredViewAsType(source, R.id.iv_other_edit, "field 'ivOtherEdit'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodLifeActivity target = this.target;
    // A second call throws, because the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops stale references to detached views from being used after unbinding.
    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.tvLiveContent = null;
    target.ivLiveImg = null;
    target.ivLiveEdit = null;
    target.tvLikeContent = null;
    target.ivLikeImg = null;
    target.ivLikeEdit = null;
    target.tvTourismContent = null;
    target.ivTourismImg = null;
    target.ivTourismEdit = null;
    target.tvAnimalContent = null;
    target.ivAnimalImg = null;
    target.ivAnimalEdit = null;
    target.tvOtherContent = null;
    target.ivOtherImg = null;
    target.ivOtherEdit = null;
    target.name = null;

    // Removing the listeners breaks the views' references back to the activity through the
    // anonymous listeners.
    ivLiveImgView.setOnClickListener(null);
    ivLiveImgView = null;
    ivLikeImgView.setOnClickListener(null);
    ivLikeImgView = null;
    ivTourismImgView.setOnClickListener(null);
    ivTourismImgView = null;
    ivAnimalImgView.setOnClickListener(null);
    ivAnimalImgView = null;
    ivOtherImgView.setOnClickListener(null);
    ivOtherImgView = null;
  }
}
