// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the chat's message list view. Reaching the top of the list loads
// older messages; a long press menu copies or removes (from this list) a message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** Called whenever a custom message is shown, with the view holding its line of text. */
    public interface OnCustomMessageDrawListener {
        void onDraw(TextView contentView, MessageInfo info);
    }

    /** What the list asks of its chat: older messages, and sending a failed one again. */
    public interface Handler {
        void loadMore();

        void resend(MessageInfo msg);
    }

    private OnItemClickListener onItemClickListener;
    private OnCustomMessageDrawListener onCustomMessageDrawListener;
    private Handler handler;
    private String selfFaceUrl;
    private String peerFaceUrl;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnCustomMessageDrawListener(OnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public OnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return onCustomMessageDrawListener;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setFaceUrls(String selfFaceUrl, String peerFaceUrl) {
        this.selfFaceUrl = selfFaceUrl;
        this.peerFaceUrl = peerFaceUrl;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public String getFaceUrl(boolean self) {
        return self ? selfFaceUrl : peerFaceUrl;
    }

    public void resend(MessageInfo msg) {
        if (handler != null) {
            handler.resend(msg);
        }
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(-1) && handler != null) {
            handler.loadMore();
        }
    }

    /** The menu of the message at index (of the messages): copy (text messages) and delete from this list. */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        final List<PopMenuAction> actions = new ArrayList<>();
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            PopMenuAction copy = new PopMenuAction();
            copy.setActionName(getContext().getString(R.string.tuikit_copy));
            copy.setActionClickListener((position, data) -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", ((MessageInfo) data).getExtra()));
            });
            actions.add(copy);
        }
        // Copy and delete only; TUIKit's menu also lets one revoke one's own sent messages.
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName(getContext().getString(R.string.tuikit_delete));
        delete.setActionClickListener((position, data) -> ((MessageListAdapter) getAdapter()).removeMessage((MessageInfo) data));
        actions.add(delete);

        View menu = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);
        ListView list = menu.findViewById(R.id.pop_menu_list);
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(at);
        getLocationOnScreen(origin);
        final PopupWindow window = PopWindowUtil.popupWindow(menu, this, at[0] - origin[0], at[1] - origin[1] + view.getHeight() / 2);
        list.setOnItemClickListener((parent, item, i, id) -> {
            actions.get(i).getActionClickListener().onActionClick(index, messageInfo);
            window.dismiss();
        });
    }
}
