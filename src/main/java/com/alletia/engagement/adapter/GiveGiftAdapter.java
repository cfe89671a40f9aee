/*
 * Shows the gifts a person has received: each row has the gift's description, a count written as
 * "x" followed by the number, and the gift picture.
 */
package com.alletia.engagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.util.ImageUtil;

import java.util.List;

/**
 * 功能：收到礼物
 */
public class GiveGiftAdapter extends BaseQuickAdapter<PersonMessageBean.AchieveGiftListBean, BaseViewHolder> {

    public GiveGiftAdapter(List<PersonMessageBean.AchieveGiftListBean> list) {
        super(R.layout.adapter_give_gift, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonMessageBean.AchieveGiftListBean bean) {
        // A gift count of 3 shows as "x3".
        holder.setText(R.id.tv_name, "" + bean.getTextDes()).setText(R.id.tv_num, "x" + bean.getGiftNum());
        //giftPicUrl
        ImageUtil.getInstance().setImg(mContext, bean.getGiftPicUrl(), holder.getView(R.id.iv_gift));
    }
}
