/*
 * Lists background pictures with rounded corners. The first row is labelled as the current
 * background, and every other row carries a button to set that picture as the background.
 */
package com.alletia.engagement.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.util.ImageUtil;

import java.util.List;

public class PersonBgAdapter extends BaseQuickAdapter<PersonBackgroundBean, BaseViewHolder> {
    public PersonBgAdapter(@Nullable List<PersonBackgroundBean> data) {
        super(R.layout.adapter_person_bg, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonBackgroundBean item) {
        ImageUtil.getInstance().RoundedCornersTransformation(mContext, item.getBackgroundPicUrl(), helper.getView(R.id.img), 10);
        // The adapter position decides the label, so the list must keep the current background at
        // index 0. Each branch resets both the text and the background, because rows are recycled.
        if (helper.getAdapterPosition() == 0) {
            ((TextView) helper.getView(R.id.tv_name)).setText("当前背景图");
            helper.getView(R.id.tv_name).setBackgroundColor(0xffffff);
        } else {
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.shape_color_686868_5);
            ((TextView) helper.getView(R.id.tv_name)).setText("设为背景图");
        }
        // Registers the label as a child-click target, so its taps reach the adapter's item-child
        // click listener instead of the row click.
        helper.addOnClickListener(R.id.tv_name);
    }
}
