/*
 * Shows label groups, each a title above a nested three-column grid of labels. A tap on a label
 * reaches the callback with both the group's position and the label's position inside that group.
 */
package com.alletia.engagement.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.view.SpacesItemDecoration;

import java.util.List;

public class LabelClassicAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    public LabelClassicAdapter(List<LabelBean> data) {
        super(R.layout.adapter_label_classic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
        // A new inner adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous group's labels.
        LabelSelectAdapter labelSelectAdapter = new LabelSelectAdapter(item.getList());
        ((RecyclerView) helper.getView(R.id.rc)).setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        ((RecyclerView) helper.getView(R.id.rc)).setAdapter(labelSelectAdapter);
        helper.setText(R.id.tv_name, "" + item.getTitle());
        // Decorations stack on a RecyclerView, so this check stops a recycled row from gaining
        // another 15 by 15 spacing on each bind.
        if (((RecyclerView) helper.getView(R.id.rc)).getItemDecorationCount() == 0) {
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(15, 15);
            ((RecyclerView) helper.getView(R.id.rc)).addItemDecoration(spacesItemDecoration);
        }
        labelSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The group index is read at tap time, not bind time. The callback must be set before
            // any tap, or this line throws a NullPointerException.
            baseCallBack.OnCallBack(helper.getAdapterPosition(), position);
        });
    }

    private BaseCallBack baseCallBack;

    public void setBaseCallBack(BaseCallBack baseCallBack) {
        this.baseCallBack = baseCallBack;
    }
}
