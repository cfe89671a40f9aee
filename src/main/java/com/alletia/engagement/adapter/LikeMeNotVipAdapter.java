/*
 * Shows users who liked the viewer as a grid of blurred avatars. The cell size depends on how many
 * items the list holds, and a marker appears on the last cell when there are exactly nine.
 */
package com.alletia.engagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.LikeBean;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class LikeMeNotVipAdapter extends BaseQuickAdapter<LikeBean, BaseViewHolder> {
    public LikeMeNotVipAdapter(List<LikeBean> data) {
        super(R.layout.adapter_not_vip_like_me, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeBean item) {
        // The marker shows only when the list holds exactly nine items and this holder is at
        // adapter position 8. Every other case hides it, which also resets recycled holders.
        if (getData().size() == 9) {
            if (helper.getAdapterPosition() == 8) {
                helper.getView(R.id.iv_dian).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_dian).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_dian).setVisibility(View.GONE);
        }
        // With 1, 2 or 4 items, cells are half of the screen width after 164dp; any other count
        // uses a third of the width after 194dp. At 1080px and density 3 that gives (1080 - 492) /
        // 2 = 294px or (1080 - 582) / 3 = 166px square.
        if (getData().size() == 1 || getData().size() == 2 || getData().size() == 4) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.iv_img).getLayoutParams();
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(164)) / 2;
            layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(164)) / 2;
            helper.getView(R.id.iv_img).setLayoutParams(layoutParams);
            // The image and the outer rl container get the same square size. The casts require
            // iv_img to sit in a RelativeLayout and rl to be the item view the RecyclerView lays
            // out.
            RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) helper.getView(R.id.rl).getLayoutParams();
            layoutParams1.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(164)) / 2;
            layoutParams1.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(164)) / 2;
            helper.getView(R.id.rl).setLayoutParams(layoutParams1);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.iv_img).getLayoutParams();
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(194)) / 3;
            layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(194)) / 3;
            helper.getView(R.id.iv_img).setLayoutParams(layoutParams);
            RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) helper.getView(R.id.rl).getLayoutParams();
            layoutParams1.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(194)) / 3;
            layoutParams1.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(194)) / 3;
            helper.getView(R.id.rl).setLayoutParams(layoutParams1);
        }
        // Every avatar is drawn blurred, with radius 1 and sampling 6, and icon_default shows
        // until loading finishes.
        Glide.with(mContext).load(""+ item.getHeadImageUrl()).apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 6))).placeholder(R.mipmap.icon_default).into(((ImageView) helper.getView(R.id.iv_img)));
    }
}
