/*
 * Binds CommentDialog's input field and send button from its layout and routes send clicks to
 * OnClick through a debouncing listener. unbind() clears both fields and the listener and may run
 * only once, throwing IllegalStateException on a repeat.
 */
package com.alletia.engagement.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  private View tvSendView;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    this.target = target;

    View view;
    // Only the send view gets a listener; the EditText is bound as a plain field.
    target.etPl = Utils.findRequiredViewAsType(source, R.id.et_pl, "field 'etPl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'OnClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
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
    CommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPl = null;
    target.tvSend = null;

    // tvSendView still refers to the button after target.tvSend is nulled, which is what lets its
    // listener be removed here.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
