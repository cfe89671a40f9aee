/*
 * Butter Knife binding for SendMessageFragment. The constructor looks up the three views by id in
 * source and assigns them to the fragment's fields, and unbind sets them back to null.
 */
package com.alletia.engagement.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class SendMessageFragment_ViewBinding implements Unbinder {
  private SendMessageFragment target;

  public SendMessageFragment_ViewBinding(SendMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the string names the field in that message.
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
    SendMessageFragment target = this.target;
    // Because target is nulled just below, a second call to unbind throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationLayout = null;
    target.noData = null;
    target.card = null;
  }
}
