/*
 * Shows a user's life-record photos with their text and an optional title. Each image's height
 * comes from a size=W_H part of its URL when present; otherwise a fixed 300dp box is used.
 */
package com.alletia.engagement.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.util.ImageUtil;

import java.util.List;

/**
 * 照片/实景照片适配器
 */

public class LivePhotoAdapter extends BaseQuickAdapter<PersonMessageBean.SchoolUserGoodLifeListBean, BaseViewHolder> {
    public LivePhotoAdapter(List<PersonMessageBean.SchoolUserGoodLifeListBean> data) {
        super(R.layout.adapter_live_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonMessageBean.SchoolUserGoodLifeListBean item) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.iv_img).getLayoutParams();
        // Turning %3D back into = lets an encoded size parameter match. The image is still loaded
        // from the undecoded URL further down.
        String url = item.getRecordPicUrl().replace("%3D", "=");
        if (url.contains("size=")) {
            // The text after the first size= is split on underscore, so size=600_800 gives width
            // 600 and height 800. A missing part, or anything after the height such as &x, makes
            // parsing throw.
            String size = url.split("size=")[1].trim();
            int width = Integer.parseInt(size.split("_")[0]);
            int height = Integer.parseInt(size.split("_")[1]);
            layoutParams.width = ScreenUtils.getScreenWidth();
            // The height keeps the aspect ratio at full screen width: on a 1080px screen, 600_800
            // gives 1080 * 800 / 600 = 1440px, and FIT_XY stretches the image to exactly that box.
            layoutParams.height = (int) (ScreenUtils.getScreenWidth() * (height / (float) width));
            ((ImageView) helper.getView(R.id.iv_img)).setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            layoutParams.width = ScreenUtils.getScreenWidth();
            // Without size data, the box is full width by 300dp and CENTER_CROP trims the image to
            // fill it.
            layoutParams.height = SizeUtils.dp2px(300);
            ((ImageView) helper.getView(R.id.iv_img)).setScaleType(ImageView.ScaleType.CENTER_CROP);

        }

        ImageUtil.getInstance().setImg(mContext, item.getRecordPicUrl(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_content, item.getRecordContent())
                .setText(R.id.tv_title, item.getRecordTitle());
        // The title view is hidden when the title is null or empty; the content text is set either
        // way.
        if (!TextUtils.isEmpty(item.getRecordTitle())) {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        }
    }
}
