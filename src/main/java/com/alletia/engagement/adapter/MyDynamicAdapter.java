/*
 * Timeline adapter for dynamic posts, showing either the user's own posts or another user's. Each
 * bind fills the day, month and HH:mm time, a year header, the address, expandable text, like and
 * comment counts, and a nested image grid whose column count depends on how many pictures the post
 * has. Tapping a picture opens PhotoViewer on that page, and the like, comment, delete and details
 * views report taps through the item child click listener. The delete button is shown only when
 * isMySelf is true.
 */
package com.alletia.engagement.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.DynamicBean;
import com.alletia.engagement.util.TimeUtil;
import com.alletia.engagement.view.ExpandableTextView;
import com.alletia.engagement.view.SpacesItemDecoration;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的动态   +   我的(别人的)动态
 */
public class MyDynamicAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {
    /**
     * Fixed at construction; it only decides whether tv_delete is visible.
     */
    private boolean isMySelf;

    public MyDynamicAdapter(List<DynamicBean> data, boolean isMySelf) {
        super(R.layout.adapter_my_dynamic, data);
        this.isMySelf = isMySelf;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {

        //设置时间
        TimeUtil.getInstance().getdDayMonth(helper.getView(R.id.tv_day), helper.getView(R.id.tv_month), item.getCreateTime());
        // createTime is read as "yyyy-MM-dd HH:mm:ss" and shown as "HH:mm".
        helper.setText(R.id.tv_now_time, TimeUtil.getInstance().CommontTime(item.getCreateTime() + "", "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        // The year header appears on the first row when its year is before the current one, and on
        // a later row when its year is lower than the row above. This assumes the newest posts
        // come first: rows with years Y, Y, Y-1 show the header only on the third row, as "Y-1年".
        if (helper.getAdapterPosition() == 0) {
            // Date.getYear counts years from 1900, so adding 1900 gives the calendar year to
            // compare with.
            if (new Date().getYear() + 1900 > TimeUtil.getInstance().getYear(getData().get(helper.getAdapterPosition()).getCreateTime())) {
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time, TimeUtil.getInstance().getYear(getData().get(helper.getAdapterPosition()).getCreateTime()) + "年");
            } else {
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
            }

        } else if (TimeUtil.getInstance().getYear(getData().get(helper.getAdapterPosition() - 1).getCreateTime()) >
                TimeUtil.getInstance().getYear(getData().get(helper.getAdapterPosition()).getCreateTime())) {

            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, TimeUtil.getInstance().getYear(getData().get(helper.getAdapterPosition()).getCreateTime()) + "年");
        } else {
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
        }

        //设置地址
        if (TextUtils.isEmpty(item.getAddressDetail())) {
            helper.getView(R.id.ll_location).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_location).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_location, item.getAddressDetail() + "");
        }

        //设置文字
        helper.getView(R.id.tv_content).setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        ((ExpandableTextView) helper.getView(R.id.tv_content)).
                updateForRecyclerView(item.getTitle(), ScreenUtil.getScreenWidth(mContext) - SizeUtils.dp2px(90), (item.getTitle() != null ? item.getTitle().length() : 0) > 51 ? ExpandableTextView.STATE_SHRINK : ExpandableTextView.STATE_EXPAND);
        // A negative like count is shown as "0".
        helper.setText(R.id.tv_zan_num, item.getLikesNum() >= 0 ? item.getLikesNum() + "" : "0")
                .setText(R.id.tv_pl_num, item.getCommentNum() + "");

        helper.setImageResource(R.id.iv_zan, item.isClickLiked() ? R.mipmap.icon_find_agreed : R.mipmap.icon_discovery_page_disagreed);
        //设置图片
        DynamicImgAdapter dynamicImgAdapter = null;
        // getPicImageUrlArray must not be null. One picture uses a vertical list, two or four use
        // a two-column grid, and any other count uses three columns; a new DynamicImgAdapter is
        // created on every bind.
        if (item.getPicImageUrlArray().size() > 0) {
            helper.getView(R.id.rc).setVisibility(View.VISIBLE);
            if (item.getPicImageUrlArray().size() == 1) {
                dynamicImgAdapter = new DynamicImgAdapter(item.getPicImageUrlArray(), 90);
                ((RecyclerView) helper.getView(R.id.rc)).setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            } else if (item.getPicImageUrlArray().size() == 2 || item.getPicImageUrlArray().size() == 4) {
                dynamicImgAdapter = new DynamicImgAdapter(item.getPicImageUrlArray(), 90);
                ((RecyclerView) helper.getView(R.id.rc)).setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
            } else {
                dynamicImgAdapter = new DynamicImgAdapter(item.getPicImageUrlArray(), 90);
                ((RecyclerView) helper.getView(R.id.rc)).setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
            }
            // Row views are recycled, so the spacing decoration is added only when none is
            // present; without this check the spacing would pile up on each rebind.
            if (((RecyclerView) helper.getView(R.id.rc)).getItemDecorationCount() == 0) {
                SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(3, 3);
                ((RecyclerView) helper.getView(R.id.rc)).addItemDecoration(spacesItemDecoration);
            }
            ((RecyclerView) helper.getView(R.id.rc)).setAdapter(dynamicImgAdapter);

        } else {
            helper.getView(R.id.rc).setVisibility(View.GONE);
        }

        helper.setVisible(R.id.tv_delete, isMySelf);

        // 无图片时没有图片适配器
        if (dynamicImgAdapter != null) {
            dynamicImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                PhotoViewer.INSTANCE
                        .setData((ArrayList<String>) item.getPicImageUrlArray())
                        .setImgContainer((RecyclerView) helper.getView(R.id.rc))
                        .setCurrentPage(position)
                        .setIndicatorType("INDICATOR_TYPE_TEXT")
                        .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(ImageView iv, String url) {
                                Glide.with(mContext).load(url).into(iv);
                            }
                        })
                        .start((AppCompatActivity) mContext);
            });
        }

        // These child taps reach whoever set the adapter's OnItemChildClickListener, which tells
        // them apart by view id.
        helper.addOnClickListener(R.id.ll_zan);
        helper.addOnClickListener(R.id.ll_pl);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.ll_details);
    }

}
