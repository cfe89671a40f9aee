/*
 * Renders the header row of a chat from one user's profile. setUserId must run first, because
 * layoutViews puts that id into a one-item list and asks TIMFriendshipManager for the profile. The
 * callback then loads the avatar with Glide and fills the text line.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 句头
 */
public class MessageHeaderTopHolder extends MessageBaseHolder {
    private CircleImageView ivHeader;
    private TextView tvMessage;
    private String userId;
    private Context context;

    /**
     * Stores the user whose profile is fetched and the context Glide loads with.
     */
    public void setUserId(String userId, Context context) {
        this.userId = userId;
        this.context = context;
    }

    public MessageHeaderTopHolder(View itemView) {
        super(itemView);
        ivHeader = rootView.findViewById(R.id.iv_header);
        tvMessage = rootView.findViewById(R.id.tv_message);
    }

    @Override
    public void layoutViews(MessageInfo msg, final int position) {
        List<String> list = new ArrayList<>();
        list.add(userId);
        // The views are filled asynchronously and only when the request succeeds; on error the row
        // keeps whatever it showed before.
        TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                if (timUserProfiles.size() > 0) {
                    TIMUserProfile data = timUserProfiles.get(0);
                    Glide.with(context).load(data.getFaceUrl()).into(ivHeader);
                    // Joins four profile fields, in this fixed order, with the separators and unit
                    // suffixes shown.
                    tvMessage.setText(data.getBirthday() + "岁 | " + data.getLanguage() + "cm | " + data.getLocation() + " | " + data.getSelfSignature());
                }
            }
        });
    }

}
