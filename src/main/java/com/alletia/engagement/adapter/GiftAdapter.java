/*
 * Shows the gift choices as a grid of cells sized to a quarter of the screen width. Each cell has
 * the gift's name, value and picture, and is marked selected from the bean's isSelect flag. A tap
 * on a cell goes to the owner's item-child listener, which must update the flags itself for the
 * selection to move.
 */
package com.alletia.engagement.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.GiftBean;
import com.alletia.engagement.util.ImageUtil;

import java.util.List;

/**
 * 功能：礼物列表
 */
public class GiftAdapter extends BaseQuickAdapter<GiftBean.CurrencyGiftBean, BaseViewHolder> {

    public GiftAdapter(List<GiftBean.CurrencyGiftBean> list) {
        super(R.layout.item_gift, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftBean.CurrencyGiftBean bean) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getView(R.id.bg).getLayoutParams();
        // Width is a quarter of the screen minus 6dp. For example, at 1080px wide and 3x density:
        // (1080 - 18) / 4 = 265px, with integer division dropping the remainder.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(6)) / 4;
        holder.getView(R.id.bg).setLayoutParams(params);
        holder.setText(R.id.tv_name, "" + bean.getTextDes()).setText(R.id.tv_money1, "" + bean.getGiftValue());

        holder.getView(R.id.bg).setSelected(bean.isSelect());

        //图片gitfPicUrl
        ImageUtil.getInstance().setImg(mContext, bean.getGiftPicUrl(), holder.getView(R.id.iv_gift));

        holder.addOnClickListener(R.id.bg);
    }
}
