/*
 * Hosts a one-to-one chat built on the Tencent IM UI kit's ChatLayout, for the ChatInfo passed as
 * "data" in the intent. onCreate binds views and runs setData, which configures the layout and
 * asynchronously fetches the peer's profile to fill userId. It then customizes the layout, sets
 * the title and may send a greeting. userId is shared state: the gift button and avatar taps check
 * it and show "用户不存在" while it is still null. show() opens a gift dialog and, for a peer message
 * not yet thanked, sends an automatic thank-you and records the chat/message pair in SPUtils under
 * "messageLook".
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.bean.response.MessageLookBean;
import com.alletia.engagement.tencent.im.ChatLayoutHelper;
import com.alletia.engagement.ui.dialog.BuyCoinDialog;
import com.alletia.engagement.ui.dialog.ConfessionDialog;
import com.alletia.engagement.ui.dialog.GiftDialog;
import com.alletia.engagement.util.CommonUtil;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends AppCompatActivity {

    /**
     * Set in setData from the "data" extra. Code after setData dereferences it, so a missing extra
     * throws NullPointerException at first use.
     */
    private ChatInfo mChatInfo ;

    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    /**
     * The peer's app user id, read from the profile custom field "userId". It stays null until the
     * profile request succeeds with that field, and is parsed with Integer.parseInt wherever it is
     * used.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
        // Must run before the helper and the title, since both read mChatInfo.
        setData();
        new ChatLayoutHelper(this).customizeChatLayout(chatLayout,this,mChatInfo.getId());
        addTitle(toolbar,mChatInfo.getChatName()+"");
        // Type 2 sends a greeting as soon as the screen opens; the default of 1 sends nothing.
        if (getIntent().getIntExtra("type",1)==2){
            MessageInfo info = MessageInfoUtil.buildTextMessage("你好，很高兴认识你。聊一聊～");
            chatLayout.sendMessage(info,false);
        }
        List<String > list = new ArrayList<>();
        list.add(mChatInfo.getId());
        TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {

            }
        });

        InputLayout inputLayout = chatLayout.getInputLayout();
        inputLayout.setSendGiftListener(()->{
            // 对方资料尚未加载到时无法送礼
            if (userId == null) {
                CommonUtil.showToast("用户不存在");
                return;
            }
            // Here userId must be a decimal integer string, as Integer.parseInt throws otherwise.
            ConfessionDialog confessionDialog = new ConfessionDialog(Integer.parseInt(userId), mChatInfo.getId(), mChatInfo.getChatName() ,chatLayout);
            confessionDialog.show(getSupportFragmentManager(),"confession");
            // Whenever the confession dialog reports back, a buy-coin dialog opens. When that one
            // reports back, the confession dialog is shown again, returning the user to the gift
            // flow.
            confessionDialog.setBaseCallBack((BaseCallBack<String, String>) (type, json) -> {
                BuyCoinDialog dialog = new BuyCoinDialog();
                dialog.show(getSupportFragmentManager(),"buyvip");
                dialog.setBaseCallBack((BaseCallBack<String, String>) (type1, json1) -> confessionDialog.show(getSupportFragmentManager(),"confession"));
            });
            // Hides the keyboard so it does not cover the dialog.
            inputLayout.hideSoftInput();
        });
    }
    /**
     * Opens a GiftDialog for the given permission string with an empty callback, then decides
     * whether an automatic thank-you is due. Only messages from the peer are considered.
     */
    public void show(String permission, MessageInfo info){
        GiftDialog dialog = new GiftDialog(permission);
        dialog.show(getSupportFragmentManager(),"gif");
        dialog.setBaseCallBack((BaseCallBack<String, String>) (type, json) -> {

        });
        if (!info.isSelf()){
            List<MessageLookBean> messageLookList = CommonUtil.getInstance().getMessageLookList();
            // With an empty list the thank-you is sent directly. Otherwise entries matching both
            // this chat id and the message id are counted. For example, if the list holds (chatA,
            // msg5) and info is msg5 in chatA, the count is 1 and nothing is sent.
            if (messageLookList.size()==0){
                setMessage(messageLookList,info);
            }else {
                int  messageCount = 0;
                for (int i = 0; i < messageLookList.size(); i++) {
                    if (messageLookList.get(i).getChatid().equals(mChatInfo.getId()) && messageLookList.get(i).getMessageid().equals(info.getId())){
                        messageCount = messageCount+1;
                    }
                }
                if (messageCount==0){
                    setMessage(messageLookList,info);
                }
            }
        }
    }

    /**
     * Sends the thank-you text, appends the chat/message pair and saves the whole list as JSON
     * under "messageLook". The message id is stored as info.getId()+"", so a null id is saved as
     * the text "null".
     */
    private void setMessage(List<MessageLookBean> messageLookList,MessageInfo info) {
        MessageInfo messageFaceInfo = MessageInfoUtil.buildTextMessage("感谢你送的礼物");
        chatLayout.sendMessage(messageFaceInfo,false);
        MessageLookBean bean = new MessageLookBean();
        bean.setChatid(mChatInfo.getId());
        bean.setMessageid(info.getId()+"");
        messageLookList.add(bean);
        SPUtils.getInstance().put("messageLook", new Gson().toJson(messageLookList));
    }

    /**
     * Sets the toolbar title and makes the back icon finish the activity; title+"" turns a null
     * title into "null".
     */
    public void addTitle(Toolbar toolbar,String title){
        TextView tvTitle = toolbar.findViewById(R.id.tv_title_toolbar);
        tvTitle.setText(title+"");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setData() {
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("data");
        chatLayout.initDefault();
        chatLayout.setChatInfo(mChatInfo);
        String sex;
        // A stored sex of "1" picks 她. Any other value, including a missing one, picks 他, and the
        // choice is passed to chatLayout.setId.
        if ("1".equals(SPUtils.getInstance().getString("userSex"))){
            sex = "她";
        }else {
            sex = "他";
        }
        chatLayout.setId(mChatInfo.getId(),this,mChatInfo.getChatName(),sex,chatLayout);
        List<String > list = new ArrayList<>();
        list.add(mChatInfo.getId());

        // Asynchronous. userId is set only when at least one profile comes back and its custom
        // info has "userId". Those bytes are turned into text with new String, which uses the
        // platform default charset.
        TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                // On error the SDK's message is shown and userId stays null, so gifts and avatar
                // taps keep reporting "用户不存在".
                CommonUtil.showToast(s);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                if (timUserProfiles.size()>0){
                    TIMUserProfile timUserProfile = timUserProfiles.get(0);
                    if (timUserProfile.getCustomInfo().get("userId")!=null){
                        userId = new String(timUserProfile.getCustomInfo().get("userId"));
                    }

                }
            }
        });
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

                // A null message is ignored. Tapping your own avatar does nothing, and tapping the
                // peer's avatar opens NewPersonalActivity with the parsed "id".
                if (messageInfo == null) {
                    return;
                }
                if (userId!=null){
                    if (!messageInfo.isSelf()){
                        Intent intent = new Intent(ChatActivity.this, NewPersonalActivity.class);
                        intent.putExtra("id",Integer.parseInt(userId));
                        ActivityUtils.startActivity(intent);
                    }
                }else {
                    CommonUtil.showToast("用户不存在");
                }
            }
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

                chatLayout.getMessageLayout().showItemPopMenu(position-1,messageInfo,view);
           }
        });

    }

}
