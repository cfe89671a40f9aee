/*
 * Binds each label cell with its text, its selected state and a width of one third of the screen
 * after 90dp, and registers tv_label for child clicks that the enclosing adapter listens for.
 */
package com.alletia.engagement.adapter;

import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.Label;

import java.util.List;

public class LabelSelectAdapter extends BaseQuickAdapter<Label, BaseViewHolder> {

    public LabelSelectAdapter(List<Label> data) {
        super(R.layout.item_label_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Label item) {
        helper.setText(R.id.tv_label, "" + item.getContent());
        helper.getView(R.id.tv_label).setSelected(item.isSelect());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.tv_label).getLayoutParams();
        // On a 1080px screen at density 3, 90dp is 270px, so each label is (1080 - 270) / 3 =
        // 270px wide.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(90)) / 3;
        helper.getView(R.id.tv_label).setLayoutParams(layoutParams);
        helper.addOnClickListener(R.id.tv_label);
    }
}
