/*
 * Binds purchase packages to tiles that show coin amount, bonus and price, each sized to a third
 * of the screen width less 50dp. The type given at construction picks between two variants: type 1
 * hides a zero bonus, and the other variant always shows "+bonus" and marks the tile selected from
 * the item.
 */
package com.alletia.engagement.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.BuyVipBean;

import java.util.List;

public class BuyVipAdapter extends BaseQuickAdapter<BuyVipBean.PackageListBean, BaseViewHolder> {

    private int type;

    public BuyVipAdapter(List<BuyVipBean.PackageListBean> list, int type) {
        super(R.layout.adapter_buy_vip, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyVipBean.PackageListBean item) {
        if (type == 1) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.ll).getLayoutParams();
            // Width example: on a 1080-pixel screen at density 3, 50dp is 150 pixels, so each tile
            // is (1080 − 150) / 3 = 310 pixels wide.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3;
            helper.getView(R.id.ll).setLayoutParams(params);

            // In this variant a bonus of 0 shows an empty string instead of "+0", and the tile's
            // selected state is not set.
            helper.setText(R.id.tv_coin, item.getVirtualCurrencyValue() + "")
                    .setText(R.id.tv_give, item.getGiveValue() != 0 ? "+" + item.getGiveValue() : "")
                    .setText(R.id.tv_money, "\u00a5" + item.getActualValue());

            helper.addOnClickListener(R.id.ll);
        } else {

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.ll).getLayoutParams();
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3;
            helper.getView(R.id.ll).setLayoutParams(params);

            helper.setText(R.id.tv_coin, item.getVirtualCurrencyValue() + "")
                    .setText(R.id.tv_give, "+" + item.getGiveValue())
                    .setText(R.id.tv_money, "\u00a5" + item.getActualValue());

            helper.addOnClickListener(R.id.ll);
            // Selection is read from the item, so the code handling the click must update isSelect
            // and refresh for the highlight to change.
            helper.getView(R.id.ll).setSelected(item.isSelect());

        }
    }
}
