/*
 * Grid cell adapter for a list of image URLs, sizing each ImageView by how many images the list
 * holds. A single image takes its aspect ratio from a "size=W_H" part of its URL and fills the
 * screen width minus 30dp; without that part it gets full width and a fixed 300dp height. Any
 * other count gives square cells a third of the screen width minus 36dp. Images load through
 * ImageUtil, and taps on the image go to the item child click listener.
 */
package com.alletia.engagement.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.util.ImageUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.List;

public class MyCenterImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public MyCenterImgAdapter(List<String> data) {
        super(R.layout.adapter_dynamic_img,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        final ImageView imageView = helper.getView(R.id.iv_img);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();

        // Example: a URL ending "size=600_400" gives proportion 400/600 ≈ 0.667; on a 1080px
        // screen with 30dp = 90px the cell is 990px wide and 660px high.
        if (getData().size() == 1) {
            // "%3D" is the URL-encoded "=", so decoding it lets an encoded "size=" match too.
            String imgUrl = item.replace("%3D","=");
            if (imgUrl.contains("size=")) {
                // The text after the first "size=" must split into at least two integer parts on
                // "_", or parseInt or the array index throws.
                String[] imgSize = (imgUrl.split("size=")[1].trim()).split("_");

                int width = Integer.parseInt(imgSize[0]);
                int height = Integer.parseInt(imgSize[1]);
                /**********************动态设置控件的宽高***************************************/
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f);
                // 计算比例（宽比高）
                final float proportion = (float) height / (float) width;
                // 再根据屏幕的宽求出对应高
                layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) * proportion);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = SizeUtils.dp2px(300f);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }


        } else if (getData().size() == 2 || getData().size() == 4) {
            // Two or four images, and every other count above one, get the same square cell, so
            // both branches match.
            layoutParams.height = (ScreenUtil.getScreenWidth(mContext) - SizeUtils.dp2px(36f)) / 3;
            layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - SizeUtils.dp2px(36f)) / 3;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            layoutParams.height = (ScreenUtil.getScreenWidth(mContext) - SizeUtils.dp2px(36f)) / 3;
            layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - SizeUtils.dp2px(36f)) / 3;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setLayoutParams(layoutParams);

        // Spaces are stripped from the URL before loading.
        ImageUtil.getInstance().setImg(mContext, item.replace(" ", "").trim(), imageView);
        helper.addOnClickListener(R.id.iv_img);
    }
}
