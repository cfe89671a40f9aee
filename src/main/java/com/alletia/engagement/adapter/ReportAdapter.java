/*
 * Lists report options, each with a name and a check mark shown only while the item's select flag
 * is true. Taps on the row container are sent to the adapter's child-click listener, so the caller
 * toggles the selection and refreshes.
 */
package com.alletia.engagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.ReportBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    public ReportAdapter(List<ReportBean> data) {
        super(R.layout.adapter_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        // The "" + prefix turns a null name into the text "null" instead of failing.
        helper.setText(R.id.tv_name, "" + item.getName());
        helper.setVisible(R.id.iv_select, item.isSelect());
        helper.addOnClickListener(R.id.ll);
    }
}
