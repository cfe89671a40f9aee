/*
 * Binds blocked-user entries to rows showing avatar, name, formatted block time, verification,
 * membership and education badges, and a block/unblock button. The button's selected state mirrors
 * delFlag, and the row click uses that state to decide whether to open the user's profile. Taps on
 * the button itself go to the adapter's item-child click listener, which is set up outside these
 * files.
 */
package com.alletia.engagement.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.BlackListBean;
import com.alletia.engagement.ui.activity.NewPersonalActivity;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.util.TimeUtil;

import java.util.List;

public class BlackAdapter extends BaseQuickAdapter<BlackListBean.ListBean, BaseViewHolder> {


    public BlackAdapter(List<BlackListBean.ListBean> list) {
        super(R.layout.adapter_black, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListBean.ListBean item) {
        //头像
        ImageUtil.getInstance().setImg(mContext, item.getHeadImageUrl(), helper.getView(R.id.iv_header));
        //昵称
        helper.setText(R.id.tv_name, "" + item.getToUserName());
        //拉黑时间
        helper.setText(R.id.tv_introduce, "拉黑于" + TimeUtil.getInstance().CommontTime("" + item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm"));

        //是否认证
        ((ImageView) helper.getView(R.id.iv_authen)).setImageResource(item.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);

        //是否是会员
        helper.getView(R.id.iv_vip).setVisibility(item.isMember() ? View.VISIBLE : View.GONE);

        //黑名单状态
        helper.getView(R.id.tv_black).setSelected(item.isDelFlag());
        // A true delFlag selects the button and shows the "拉黑" label; a false delFlag shows
        // "取消拉黑".
        if (item.isDelFlag()) {
            helper.setText(R.id.tv_black, "拉黑");
        } else {
            helper.setText(R.id.tv_black, "取消拉黑");
        }
        helper.getView(R.id.ll).setOnClickListener(view -> {
            // The row opens NewPersonalActivity with the blocked user's id only while the button
            // is selected, which means only while delFlag is true.
            if (helper.getView(R.id.tv_black).isSelected()) {
                Intent intent = new Intent(mContext, NewPersonalActivity.class);
                intent.putExtra("id", item.getToUserId());
                ActivityUtils.startActivity(intent);
            }
        });

        //学历认证 3：已认证
        ((ImageView) helper.getView(R.id.iv_education)).setImageResource(item.getGraduationAuthStatus() == 3 ? R.mipmap.icon_education_yes : R.mipmap.icon_education_no);

        // Taps on the button go to the item-child click listener, not to the row listener above.
        helper.addOnClickListener(R.id.tv_black);

    }

}
