/*
 * Fills each row of the recommended-people strip with an avatar, a name, an age/education/city
 * summary and a follow icon picked from the bean's follow flag. A tap on that icon passes the
 * row's adapter position to the listener stored by setonClickListener. The adapter changes no data
 * itself, so the owner must update the bean and refresh the row for the icon to change.
 */
package com.alletia.engagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.RecommandUserBean;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;

import java.util.List;

/**
 * 功能：dynamic_fragment上面可能感兴趣的人
 */
public class DynamicUserAdapter extends BaseQuickAdapter<RecommandUserBean, BaseViewHolder> {
    public DynamicUserAdapter(List<RecommandUserBean> list) {
        super(R.layout.adapter_dynamic_user, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommandUserBean bean) {
        ImageUtil.getInstance().setImg(mContext, bean.getHeadImageUrl(), holder.getView(R.id.iv_header));
        // The summary reads "age岁 | education | city", with the education and city values turned
        // into display text by CommonUtil before they are joined.
        holder.setText(R.id.tv_name, "" + bean.getUserName())
                .setText(R.id.tv_message, bean.getAge() + "岁 | " + CommonUtil.getInstance().getExpectedEducationName(bean.getEducation()) + " | " + CommonUtil.getInstance().city(bean.getBelongCity()));
        holder.setImageResource(R.id.iv_follow, bean.isFollow() ? R.mipmap.icon_home_concerned : R.mipmap.icon_home_upload);
        // The position is read when the tap happens, not when the row is bound, so it follows the
        // row after items above it are inserted or removed.
        holder.getView(R.id.iv_follow).setOnClickListener(v -> onClickListener.follow(holder.getAdapterPosition()));
    }

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void follow(int position);
    }

    public void setonClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
