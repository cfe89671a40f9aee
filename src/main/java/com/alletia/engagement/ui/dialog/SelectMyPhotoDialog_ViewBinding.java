/*
 * Connects SelectMyPhotoDialog's album, camera and cancel text views to its layout and sends taps
 * on all three to its OnClick. It keeps each view so unbind can remove their listeners.
 */
package com.alletia.engagement.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class SelectMyPhotoDialog_ViewBinding implements Unbinder {
  private SelectMyPhotoDialog target;

  private View tvAlbumView;

  private View tvCameraView;

  private View tvCancelView;

  @UiThread
  public SelectMyPhotoDialog_ViewBinding(SelectMyPhotoDialog target, View source) {
    this.target = target;

    View view;
    // Fails at once, naming the field and method, if the layout has no tv_album.
    view = Utils.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'OnClick'");
    target.tvAlbum = Utils.castView(view, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    // Each clickable view is stored in its own field so that unbind can reach it.
    tvAlbumView = view;
    // Debounced, so a quick double tap cannot launch the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The camera and cancel views are bound the same way and go to the same OnClick.
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'OnClick'");
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMyPhotoDialog target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so a second call stops at the check above.
    this.target = null;

    target.tvAlbum = null;
    target.tvCamera = null;
    target.tvCancel = null;

    // Detaches all three listeners, matching the three attached in the constructor.
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
