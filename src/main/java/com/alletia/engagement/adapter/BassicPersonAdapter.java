/*
 * Binds each BassicPersonBean to a row that shows the name with the bean's image drawn to the left
 * of the text.
 */
package com.alletia.engagement.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.BassicPersonBean;

import java.util.List;

public class BassicPersonAdapter extends BaseQuickAdapter<BassicPersonBean, BaseViewHolder> {

    public BassicPersonAdapter(List<BassicPersonBean> list) {
        super(R.layout.adapter_bassic_person, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BassicPersonBean item) {
        helper.setText(R.id.tv_name, "" + item.getName());
        // getImg is used as a drawable resource id, and the drawable goes to the left of the name
        // with 7 pixels of padding.
        Drawable drawable = mContext.getResources().getDrawable(item.getImg());
        ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawablePadding(7);
    }
}
