// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the chat's input: gift button, text field, send button.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Text and a gift button only; TUIKit's InputLayout also offers voice, emoji and a more-actions
 * panel.
 */
public class InputLayout extends LinearLayout {

    public interface OnSendGiftListener {
        void onSendGift();
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText input;
    private OnSendGiftListener sendGiftListener;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.chat_input_layout, this);
        input = findViewById(R.id.chat_message_input);
        findViewById(R.id.chat_send_btn).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty() || messageHandler == null) {
                return;
            }
            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            input.setText("");
        });
        findViewById(R.id.chat_gift_btn).setOnClickListener(v -> {
            if (sendGiftListener != null) {
                sendGiftListener.onSendGift();
            }
        });
    }

    public void setSendGiftListener(OnSendGiftListener listener) {
        sendGiftListener = listener;
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        input.clearFocus();
    }
}
