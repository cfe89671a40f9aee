/*
 * Binds users who liked the viewer with avatar, name, an age, height, education and city line, and
 * badges for verification, membership and education. Tapping the ll area opens NewPersonalActivity
 * with that user's id; unlike LikeAdapter, no child clicks are registered.
 */
package com.alletia.engagement.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.LikeBean;
import com.alletia.engagement.ui.activity.NewPersonalActivity;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;

import java.util.List;

public class LikeMeAdapter extends BaseQuickAdapter<LikeBean, BaseViewHolder> {
    public LikeMeAdapter(List<LikeBean> data) {
        super(R.layout.adapter_like_me, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeBean item) {
        ImageUtil.getInstance().setImg(mContext, item.getHeadImageUrl(), helper.getView(R.id.iv_header));
            // These two texts are overwritten by the next statement, so only the age, height,
            // education and city line remains in tv_introduce.
            helper.setText(R.id.tv_name, "" + item.getUserName()).setText(R.id.tv_introduce, "" + item.getTitle());
        helper.setText(R.id.tv_name, "" + item.getUserName())
                .setText(R.id.tv_introduce, item.getAge() + "岁 | " + item.getHeight() + "cm | " + item.getEducation() + " | " + CommonUtil.getInstance().city("" + item.getBelongCity()));
        ((ImageView) helper.getView(R.id.iv_authen)).setImageResource(item.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);
        // The badge is hidden when the user is not a member. On the next line, only a graduation
        // status of exactly 3 shows the education-yes icon.
        helper.getView(R.id.iv_vip).setVisibility(item.isMember() ? View.VISIBLE : View.GONE);
        ((ImageView) helper.getView(R.id.iv_education)).setImageResource(item.getGraduationAuthStatus() == 3 ? R.mipmap.icon_education_yes : R.mipmap.icon_education_no);

        // A new listener is set on every bind, so a recycled row opens the user it currently
        // shows.
        helper.getView(R.id.ll).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, NewPersonalActivity.class);
            intent.putExtra("id", item.getUserId());
            ActivityUtils.startActivity(intent);
        });
    }
}
