/*
 * Fills each row of a message list built from DynamicMessageBean items. BaseQuickAdapter inflates
 * adapter_message and calls convert for every row with its item. convert sets the avatar, the
 * first picture of the post, the time, the name and the badge icons, then shows either the comment
 * text or the zan icon depending on the item type. Tapping the picture opens
 * DynamicDetailsActivity for the post, and tapping the avatar opens NewPersonalActivity for the
 * user.
 */
package com.alletia.engagement.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.DynamicMessageBean;
import com.alletia.engagement.ui.activity.DynamicDetailsActivity;
import com.alletia.engagement.ui.activity.NewPersonalActivity;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.util.TimeUtil;

import java.util.List;

public class NewMessageAdapter extends BaseQuickAdapter<DynamicMessageBean, BaseViewHolder> {

    public NewMessageAdapter(@Nullable List<DynamicMessageBean> data) {
        super(R.layout.adapter_message, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicMessageBean item) {
        ImageUtil.getInstance().setImg(mContext, item.getHeadImageUrl(), helper.getView(R.id.iv_header));
        if (!TextUtils.isEmpty(item.getPicImageUrl())) {
            // The field holds a comma-separated list, and only the first entry is shown. A value
            // made only of commas splits to an empty array because split drops trailing empty
            // strings, which is why the length is checked: "a.jpg,b.jpg" shows a.jpg, while ","
            // hides the picture.
            String[] imgs = item.getPicImageUrl().split(",");
            if (imgs.length > 0) {
                helper.getView(R.id.iv_dynamic_img).setVisibility(View.VISIBLE);
                ImageUtil.getInstance().setImg(mContext, imgs[0], helper.getView(R.id.iv_dynamic_img));
            } else {
                helper.getView(R.id.iv_dynamic_img).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_dynamic_img).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_time, TimeUtil.getInstance().getNowTimeOut(item.getCreateTime()))
                .setText(R.id.tv_name, item.getUserName() + "");
        ImageUtil.getInstance().setImg(mContext, item.getHeadImageUrl(), helper.getView(R.id.iv_header));
        ((ImageView) helper.getView(R.id.iv_auth)).setImageResource(item.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);
        ((ImageView) helper.getView(R.id.iv_education)).setImageResource(item.getGraduationAuthStatus() == 3 ? R.mipmap.icon_education_yes : R.mipmap.icon_education_no);
        helper.getView(R.id.iv_vip).setVisibility(item.isMember() ? View.VISIBLE : View.GONE);
        // Type 1 rows show the comment text and hide the zan icon; every other type does the
        // reverse. A parent comment id of null or 0 means a top-level comment, shown as plain
        // text. Any other id gets a grey reply prefix, rendered through Html.fromHtml.
        if (item.getType() == 1) {
            helper.getView(R.id.iv_zan).setVisibility(View.GONE);
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            if (item.getParentCommentId() == null || item.getParentCommentId() == 0) {
                ((TextView) helper.getView(R.id.tv_content)).setText(item.getCommentContent() + "");
            } else {
                ((TextView) helper.getView(R.id.tv_content)).setText(Html.fromHtml("<font color='#666666'>回复：</font>" + Html.escapeHtml(item.getCommentContent() + "")));
            }
        } else {
            helper.getView(R.id.iv_zan).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        }
        // The listener is set even when the picture is hidden. It passes the item's publish id
        // under the key publishId.
        helper.getView(R.id.iv_dynamic_img).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
            intent.putExtra("publishId", item.getPublishId());
            ActivityUtils.startActivity(intent);
        });
        // Opens the profile for getToUserId, passed under the key id.
        helper.getView(R.id.iv_header).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, NewPersonalActivity.class);
            intent.putExtra("id", item.getToUserId());
            ActivityUtils.startActivity(intent);

        });
    }

}
