/*
 * Shows the Tencent IM UIKit conversation list, and swaps it for the no_data and card views when
 * loading fails or finds no conversations. Tapping a group conversation opens ChatActivity at
 * once. Tapping a one-to-one conversation first fetches its recent history, then either opens
 * ChatActivity or shows NotSayDialog. A long press opens a popup built from
 * mConversationPopActions, which holds a pin entry and a delete entry. Those action objects are
 * shared and re-labelled on every press, and deleting refreshes the empty-state views and posts a
 * ChatEvent.
 */
package com.alletia.engagement.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpFragment;
import com.alletia.engagement.event.ChatEvent;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.ChatActivity;
import com.alletia.engagement.ui.dialog.NotSayDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendMessageFragment extends BaseMvpFragment {

    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.card)
    CardView card;

    /**
     * Filled by initPopMenuAction and also set as the popup adapter's data source, so a row index
     * in the popup is the same index in this list.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private ListView mConversationPopList;
    private PopDialogAdapter mConversationPopAdapter;
    /**
     * Replaced on every long press; the popup's item click listener reads this field to dismiss
     * whichever window was created last.
     */
    private PopupWindow mConversationPopWindow;


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_message;
    }

    @Override
    protected void initView(View view) {
        // Runs before the listeners are set, because showItemPopMenu does nothing while the action
        // list is empty.
        initPopMenuAction();
        conversationLayout.initDefault();
        // Hides the UIKit title bar inside the conversation layout.
        TitleBarLayout conversationTitle = conversationLayout.findViewById(R.id.conversation_title);
        conversationTitle.setVisibility(View.GONE);

        loadMessage();

        conversationLayout.getConversationList().setOnItemClickListener((itemView, position, messageInfo) -> {
            //检查历史消息后决定是否开启聊天界面
            getList(messageInfo);
        });

        conversationLayout.getConversationList().setOnItemLongClickListener((itemView, position, messageInfo) -> {
            //显示长按菜单
            startPopShow(itemView, position, messageInfo);
        });
    }

    private void loadMessage() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                List<ConversationInfo> list = ((ConversationProvider) data).getDataSource();

                // With zero conversations the list is hidden and the no_data and card views are
                // shown, the same as in onError below.
                if (list.size() == 0) {
                    conversationLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    card.setVisibility(View.VISIBLE);
                } else {
                    conversationLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    card.setVisibility(View.GONE);

                    // Each conversation with no last message has its id passed to
                    // ChatIMUtil.deleteConversation. The loop does not remove entries from list
                    // itself before the adapter refresh.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getLastMessage() == null) {
                            ChatIMUtil.deleteConversation(list.get(i).getConversationId());
                        }
                    }

                    conversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
                conversationLayout.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                card.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A group conversation skips the history check entirely.
     */
    private void getList(ConversationInfo messageInfo) {
        if (messageInfo.isGroup()) {
            startChatActivity(messageInfo);
            return;
        }
        // Requests at most 20 messages of the one-to-one history, with null as the starting
        // message.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(messageInfo.getId(), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                int num = 0;
                for (int i = 0; i < v2TIMMessages.size(); i++) {
                    if (!v2TIMMessages.get(i).isSelf()) {
                        num = num + 1;
                    }
                }

                // The chat opens if any fetched message was sent by the other side. Failing that,
                // it opens if any message is not a custom element. Example: three messages, all
                // sent by self and all custom, give num 0 and num2 0, so the dialog shows. An
                // empty history also gives 0 and 0 and shows the dialog.
                if (num > 0) {
                    startChatActivity(messageInfo);
                } else {
                    int num2 = 0;
                    for (int j = 0; j < v2TIMMessages.size(); j++) {
                        if (v2TIMMessages.get(j).getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM)
                            num2 = num2 + 1;
                    }

                    if (num2 > 0) {
                        startChatActivity(messageInfo);
                    } else {
                        NotSayDialog notSayDialog = new NotSayDialog();
                        notSayDialog.show(getChildFragmentManager(), "notSay");
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });
    }

    private void showItemPopMenu(int position, ConversationInfo messageInfo, float xPos, float yPos) {
        if (mConversationPopActions != null && mConversationPopActions.size() != 0) {
            View itemContentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
            mConversationPopList = itemContentView.findViewById(R.id.pop_menu_list);
            // The listener captures this press's position and messageInfo, runs the chosen
            // action's listener if one is set, and then closes the popup.
            mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    PopMenuAction action = mConversationPopActions.get(i);
                    if (action.getActionClickListener() != null) {
                        action.getActionClickListener().onActionClick(position, messageInfo);
                    }
                    mConversationPopWindow.dismiss();
                }
            });

            // Because the action objects are shared across presses, the pin label is rewritten
            // both ways each time. A pinned conversation shows quit_chat_top and an unpinned one
            // shows chat_top, whatever the previous press left. Matching is done by comparing the
            // label with the string resources.
            for (int i = 0; i < mConversationPopActions.size(); i++) {
                PopMenuAction action = mConversationPopActions.get(i);
                if (messageInfo.isTop()) {
                    if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                        action.setActionName(getResources().getString(R.string.quit_chat_top));
                    }
                } else {
                    if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                        action.setActionName(getResources().getString(R.string.chat_top));
                    }
                }
            }
            mConversationPopAdapter = new PopDialogAdapter();
            mConversationPopList.setAdapter(mConversationPopAdapter);
            mConversationPopAdapter.setDataSource(mConversationPopActions);

            // The popup is anchored to conversationLayout at the given coordinates, cast from
            // float to int.
            mConversationPopWindow = PopWindowUtil.popupWindow(itemContentView, conversationLayout, (int) xPos, (int) yPos);
            // Copied into a local so the delayed task closes this particular window, not a newer
            // one stored in the field by a later press.
            PopupWindow popupWindow = mConversationPopWindow;
            // The popup closes by itself after 10 * 1000 = 10000 ms.
            conversationLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 10 * 1000);
        }
    }

    /**
     * Builds the pin action at index 0 and the delete action at index 1. It clears the field
     * before adding, so calling it again does not duplicate entries.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> list = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                conversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        list.add(action);

        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                conversationLayout.deleteConversation(position, (ConversationInfo) data);

                // After the delete, the adapter's item count decides which views are shown, using
                // the same rule as loadMessage.
                if (conversationLayout.getConversationList().getAdapter().getItemCount() == 0) {
                    conversationLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    card.setVisibility(View.VISIBLE);
                } else {
                    conversationLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    card.setVisibility(View.GONE);
                }

                // Posts a ChatEvent on the default EventBus so subscribers elsewhere learn that a
                // conversation was deleted.
                EventBus.getDefault().post(new ChatEvent());
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        list.add(action);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(list);
    }

    private void startPopShow(View view, int position, ConversationInfo messageInfo) {
        // The popup's y is the item's top plus half its height, using integer division. Example:
        // getY 300 and height 121 give 300 + 60 = 360.
        showItemPopMenu(position, messageInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }

    private void startChatActivity(ConversationInfo messageInfo) {
        ChatInfo info = new ChatInfo();
        // The chat type comes from isGroup, and the id and title are copied from the conversation.
        // ChatActivity receives the ChatInfo under the extra key "data".
        if (messageInfo.isGroup()) {
            info.setType(com.tencent.imsdk.v2.V2TIMConversation.V2TIM_GROUP);
        } else {
            info.setType(com.tencent.imsdk.v2.V2TIMConversation.V2TIM_C2C);
        }
        info.setId(messageInfo.getId());
        info.setChatName(messageInfo.getTitle());
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("data", info);
        startActivity(intent);
    }

    @Override
    public void ImmersionBar() {

    }
}
