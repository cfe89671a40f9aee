/*
 * Lists balance transactions with their type name, a reformatted time, the remaining balance and
 * the amount. Consume types "1" and "2" are styled one way, with a dark amount, no status text and
 * a money icon. Every other type shows a red amount and the status text and hides the icon.
 */
package com.alletia.engagement.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.ConsumeRecordListBean;
import com.alletia.engagement.util.TimeUtil;

import java.util.List;

public class TransactionRecordAdapter extends BaseQuickAdapter<ConsumeRecordListBean.ListBean, BaseViewHolder> {

    public TransactionRecordAdapter(List<ConsumeRecordListBean.ListBean> data) {
        super(R.layout.adapter_transaction_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeRecordListBean.ListBean item) {
        // The stored time is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as month, day,
        // hour and minute only, with the year and seconds dropped.
        helper.setText(R.id.tv_type, "" + item.getConsumeTypeName())
                .setText(R.id.tv_time, TimeUtil.getInstance().CommontTime(item.getCreateTime(),
                        "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))
                .setText(R.id.tv_balance, "余额：" + item.getRemainTotal())
                .setText(R.id.tv_money, "" + item.getConsumeNum());

        // The check is made with equals on the type string, so the styling depends on an exact
        // text match. A type of "01" or " 1" would fall into the red branch.
        if (item.getConsumeType().equals("1") || item.getConsumeType().equals("2")) {
            ((TextView) helper.getView(R.id.tv_money)).setTextColor(0xFF333333);
            helper.getView(R.id.tv_statu).setVisibility(View.GONE);
            helper.getView(R.id.iv_money).setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.tv_money)).setTextColor(0xFFFB1C1C);
            helper.getView(R.id.tv_statu).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_money).setVisibility(View.GONE);
        }
    }
}
