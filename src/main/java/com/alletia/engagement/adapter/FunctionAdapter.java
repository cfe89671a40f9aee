/*
 * Draws each activity card: a picture, a "#type#title" heading, the address with the participant
 * count, a reformatted time and a status button. The button's text is the status string. Its
 * selected state comes from isCanEnter, and taps on it go to the owner's item-child listener.
 */
package com.alletia.engagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.FunctionBean;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.util.TimeUtil;

import java.util.List;

/**
 * 功能：活动Adapter
 */
public class FunctionAdapter extends BaseQuickAdapter<FunctionBean.ListBean, BaseViewHolder> {

    public FunctionAdapter(List<FunctionBean.ListBean> data) {
        super(R.layout.adapter_function, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FunctionBean.ListBean bean) {
        ImageUtil.getInstance().setImg(mContext,bean.getActivityPicUrl(),holder.getView(R.id.iv_img));
        // Rewrites the activity time from the yyyy-MM-dd pattern to the yyyy.MM.dd pattern.
        String time = TimeUtil.getInstance().CommontTime(bean.getActivityTime(),"yyyy-MM-dd","yyyy.MM.dd");
        // Only the exact status text "精彩瞬间" adds the " 已结束" suffix to the time. Any other status
        // leaves the time as it is.
        if ("精彩瞬间".equals(bean.getActivityStatus())) {
            time += " 已结束";
        }
        holder.setText(R.id.tv_title, "#"+bean.getActivityType()+"#"+bean.getActivityTitle())
                .setText(R.id.tv_adress_num, bean.getAddress() + " | " + bean.getActivityUserNumber() + "人")
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_apply,bean.getActivityStatus());
        // The status button looks selected only when isCanEnter is true, whatever status text it
        // shows.
        holder.getView(R.id.tv_apply).setSelected(bean.isCanEnter());
        //报名
        holder.addOnClickListener(R.id.tv_apply);
    }
}
