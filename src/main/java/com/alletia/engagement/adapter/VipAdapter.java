/*
 * Shows membership plans as cards sized to fit three across the screen. Each card shows the plan
 * length, price, per-day cost and saving. The item's select flag decides the highlighted state and
 * the price color, and taps on the card go to the adapter's child-click listener.
 */
package com.alletia.engagement.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.VipBean;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {

    public VipAdapter(List<VipBean> data) {
        super(R.layout.adapter_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBean item) {
        View rl = helper.getView(R.id.rl);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rl.getLayoutParams();
        // Card width is the screen width minus 84dp, split three ways. For example, a 1080px
        // screen at density 3 gives (1080 - 252) / 3 = 276px. The cast requires rl to be the row's
        // root inside the RecyclerView.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84)) / 3;
        rl.setLayoutParams(params);
        helper.setText(R.id.tv_month, "" + item.getTimeLength() + "个月")
                .setText(R.id.tv_money, "" + item.getCost())
                .setText(R.id.tv_day_money, "¥" + item.getAverageCost() + "/天")
                .setText(R.id.tv_save, "省¥" + item.getSaveCost());
        // Setting the selected state lets a state-based background on ll mark the chosen plan.
        helper.getView(R.id.ll).setSelected(item.isSelect());
        // The price and its companion tv_money_fu share the same color, red when selected and dark
        // grey otherwise.
        helper.setTextColor(R.id.tv_money, item.isSelect() ? 0xffFB1C1C : 0xff333333);
        helper.setTextColor(R.id.tv_money_fu, item.isSelect() ? 0xffFB1C1C : 0xff333333);
        // The card at adapter position 0 never shows the saving text, and every other position
        // shows it.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.tv_save).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_save).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.rl);

    }
}
