/*
 * Loads one post image per cell and sizes it by how many images the post has. A single image is
 * fitted inside a 187dp box using the width and height encoded in its URL, or shown as a 187dp
 * square when the URL has none. With two or more images, each cell becomes a square one third of
 * the screen width after subtracting the reserve passed in as size.
 */
package com.alletia.engagement.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.util.ImageUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.List;

public class DynamicImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int size;

    public DynamicImgAdapter(List<String> list, int size) {
        super(R.layout.adapter_dynamic_img, list);
        this.size = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.iv_img);
        // Spaces are stripped from the URL before loading.
        ImageUtil.getInstance().setImg(mContext, item.replace(" ", "").trim(), imageView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();

        // Single-image sizing decodes "%3D" to "=" and reads the text after "size=" as
        // width_height.
        if (getData().size() == 1) {
            //单张图片按地址中的 size=宽_高 计算显示尺寸
            String img = item.replace("%3D", "=");
            // Example: "...size=800_600" gives w 800 and h 600. The image is wider than it is
            // tall, so width is 187dp and height is 187dp × 600/800, which is 0.75 of that. A
            // taller image instead fixes the height at 187dp. FIT_XY then stretches the image to
            // fill these computed bounds.
            if (img.contains("size=")) {
                String size = img.split("size=")[1].trim();
                String[] imgSize = size.split("_");
                int w = Integer.parseInt(imgSize[0]);
                int h = Integer.parseInt(imgSize[1]);
                if (w > h) {
                    params.width = SizeUtils.dp2px(187);
                    params.height = (int) (SizeUtils.dp2px(187) * ((float) h / (float) w));
                } else {
                    params.height = SizeUtils.dp2px(187);
                    params.width = (int) (SizeUtils.dp2px(187) * ((float) w / (float) h));
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                // A URL without "size=" gets a 187dp square, with the image drawn from the
                // top-left by FIT_START.
                params.height = SizeUtils.dp2px(187);
                params.width = SizeUtils.dp2px(187);
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
            }

        } else if (getData().size() == 2 || getData().size() == 4) {
            // Square cell side = (screen width − size in dp) / 3. For example, a 1080-pixel screen
            // at density 3 with size 90 gives (1080 − 270) / 3 = 270 pixels. The 2-or-4 case and
            // the three-column case use the same one-third size.
            params.height = (ScreenUtil.getScreenWidth(mContext) - SizeUtils.dp2px(size)) / 3;
            params.width = (ScreenUtil.getScreenWidth(mContext) - SizeUtils.dp2px(size)) / 3;

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            params.height = (ScreenUtil.getScreenWidth(mContext) - SizeUtils.dp2px(size)) / 3;
            params.width = (ScreenUtil.getScreenWidth(mContext) - SizeUtils.dp2px(size)) / 3;

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        imageView.setLayoutParams(params);

        // Image taps are reported as item-child clicks, which DynamicAdapter turns into the photo
        // viewer.
        helper.addOnClickListener(R.id.iv_img);
    }
}
