/*
 * Draws each row of the fans list: avatar, name, an age/height/education/city summary, badges for
 * identity check, membership and education status, and a follow button whose look depends on
 * mutual following. A tap on the row body opens NewPersonalActivity for that user. Taps on the
 * follow button are passed through BaseQuickAdapter's child-click mechanism to whatever item-child
 * listener the owner registers. Every view state is set on both branches, so a recycled row never
 * keeps the previous user's state.
 */
package com.alletia.engagement.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.FollowFansBean;
import com.alletia.engagement.ui.activity.NewPersonalActivity;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;

import java.util.List;

/**
 * 功能：粉丝adapter
 */
public class FansAdapter extends BaseQuickAdapter<FollowFansBean, BaseViewHolder> {

    public FansAdapter(List<FollowFansBean> list) {
        super(R.layout.adapter_follow, list);
    }

    /**
     * Here the education value is shown as it stands and the city is turned to a string before
     * lookup. Only graduation status 3 gets the "yes" education icon; any other value gets the
     * "no" icon.
     */
    @Override
    protected void convert(BaseViewHolder holder, FollowFansBean bean) {
        //设置头像
        ImageUtil.getInstance().setImg(mContext, bean.getHeadImageUrl(), holder.getView(R.id.iv_header));
        //姓名
        holder.setText(R.id.tv_name, "" + bean.getUserName())
                .setText(R.id.tv_introduce, bean.getAge() + "岁 | " + bean.getHeight() + "cm | " + bean.getEducation() + " | " + CommonUtil.getInstance().city("" + bean.getBelongCity()));
        //认证小标
        ((ImageView) holder.getView(R.id.iv_authen)).setImageResource(bean.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);
        //会员
        holder.getView(R.id.iv_vip).setVisibility(bean.isMember() ? View.VISIBLE : View.GONE);
        //是否关注
        holder.getView(R.id.ll_follow).setSelected(!bean.isMutualFollow());
        ((ImageView) holder.getView(R.id.iv_follow)).setImageResource(bean.isMutualFollow() ? R.mipmap.icon_xianghuguanzhu : R.mipmap.icon_guanzhuderen_guanzhu);
        // Mutual fans get the "互关" label and the mutual icon with the button unselected. One-way
        // fans get "关注", the other icon, and the button selected.
        if (bean.isMutualFollow()) {
            holder.setText(R.id.tv_follow, "互关");
        } else {
            holder.setText(R.id.tv_follow, "关注");
        }
        //学历
        ((ImageView) holder.getView(R.id.iv_education)).setImageResource(bean.getGraduationAuthStatus() == 3 ? R.mipmap.icon_education_yes : R.mipmap.icon_education_no);

        //详情
        holder.getView(R.id.ll).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NewPersonalActivity.class);
            // The profile screen receives the user id under the extra key "id".
            intent.putExtra("id", bean.getUserId());
            ActivityUtils.startActivity(intent);
        });

        //关注
        holder.addOnClickListener(R.id.ll_follow);
    }
}
