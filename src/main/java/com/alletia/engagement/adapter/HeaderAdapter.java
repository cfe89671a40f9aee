/*
 * Shows a list of image URLs. Before each one is loaded, every space is removed and any other
 * whitespace at the ends is trimmed.
 */
package com.alletia.engagement.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.util.ImageUtil;

import java.util.List;

public class HeaderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HeaderAdapter(List<String> list) {
        super(R.layout.adapter_header,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        // Null or empty URLs are passed through untouched. Otherwise "a b.png " becomes "ab.png".
        url = !TextUtils.isEmpty(url) ? url.replace(" ", "").trim() : url;
        ImageUtil.getInstance().setImg(mContext, url, ivImg);
    }
}
