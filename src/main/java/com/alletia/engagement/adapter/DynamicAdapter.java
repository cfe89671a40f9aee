/*
 * Binds feed posts to rows with author details and badges, location, text, time, like and comment
 * counts, and a picture grid. Text up to 51 characters goes to a plain TextView; longer text goes
 * to a collapsible ExpandableTextView. Each picture-grid layout is chosen from the image count,
 * and its images are drawn by DynamicImgAdapter. Tapping an image opens a full-screen viewer, and
 * tapping the avatar opens either the user's own page or the poster's profile, compared against
 * the "userid" stored in SPUtils. Like, details, comment, follow and delete taps are passed to the
 * item-child click listener.
 */
package com.alletia.engagement.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.DynamicBean;
import com.alletia.engagement.ui.activity.NewMyMessageActivity;
import com.alletia.engagement.ui.activity.NewPersonalActivity;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.util.TimeUtil;
import com.alletia.engagement.view.ExpandableTextView;
import com.alletia.engagement.view.SpacesItemDecoration;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态适配器
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {

    /**
     * 为1时不显示关注按钮
     */
    private int type;

    /**
     * Type 1 always hides the follow button; any other value shows it only when the user does not
     * already follow the poster.
     */
    public DynamicAdapter(List<DynamicBean> list, int type) {
        super(R.layout.adapter_dynamic, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        if (type == 1) {
            helper.getView(R.id.ll_follow).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_follow).setVisibility(item.isFollowToUser() ? View.GONE : View.VISIBLE);
        }

        // The delete button shows only on the user's own posts: the stored "userid" string must
        // equal the post's user id turned into a string.
        helper.getView(R.id.tv_delete).setVisibility(SPUtils.getInstance().getString("userid").equals(item.getUserId() + "") ? View.VISIBLE : View.GONE);

        // An empty or null address hides the location row, and each bind sets the visibility
        // either way so recycled rows stay correct.
        if (TextUtils.isEmpty(item.getAddressDetail())) {
            helper.getView(R.id.ll_location).setVisibility(View.GONE);

        } else {
            helper.getView(R.id.ll_location).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_location, item.getAddressDetail() + "");

        }
        if (!TextUtils.isEmpty(item.getTitle())) {

            // Titles longer than 51 characters use the expandable view, laid out at screen width
            // minus 90dp. Inside this branch the state always resolves to STATE_SHRINK, because
            // the length test has already passed.
            if (item.getTitle().length() > 51) { //多行
                ExpandableTextView tvContent = helper.getView(R.id.tv_content);
                tvContent.updateForRecyclerView(item.getTitle(), ScreenUtil.getScreenWidth(mContext)
                        - SizeUtils.dp2px(90), (item.getTitle() != null && item.getTitle().length() > 51 ? ExpandableTextView.STATE_SHRINK : ExpandableTextView.STATE_EXPAND));

                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_content_2).setVisibility(View.GONE);

            } else {//一行

                // Titles of 51 characters or fewer use the plain view, and the expandable one is
                // hidden.
                TextView tvContent = helper.getView(R.id.tv_content_2);

                tvContent.setText(item.getTitle() + "");

                helper.getView(R.id.tv_content_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
            }
        } else {
            // With no title, both text views are hidden.
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.getView(R.id.tv_content_2).setVisibility(View.GONE);
        }

        // A negative like count is shown as "0"; the time text comes from TimeUtil's relative
        // formatting of createTime.
        helper.setText(R.id.tv_time, TimeUtil.getInstance().getNowTimeOut(item.getCreateTime()))
                .setText(R.id.tv_name, item.getUserName() + "")
                .setText(R.id.tv_zan_num, item.getLikesNum() >= 0 ? item.getLikesNum() + "" : "0")
                .setText(R.id.tv_pl_num, item.getCommentNum() + "");

        //头像
        ImageUtil.getInstance().setImg(mContext, item.getHeadImageUrl(), helper.getView(R.id.iv_header));

        //是否认证
        ((ImageView) helper.getView(R.id.iv_authen)).setImageResource(item.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);
        //学历认证 3：已认证
        ((ImageView) helper.getView(R.id.iv_education)).setImageResource(item.getGraduationAuthStatus() == 3 ? R.mipmap.icon_education_yes : R.mipmap.icon_education_no);
        //是否是会员
        helper.getView(R.id.iv_vip).setVisibility(item.isMember() ? View.VISIBLE : View.GONE);

        //是否点赞
        helper.setImageResource(R.id.iv_zan, item.isClickLiked() ? R.mipmap.icon_find_agreed : R.mipmap.icon_discovery_page_disagreed);


        //图片
        DynamicImgAdapter adapter = null;
        // Layout by image count: 1 image gets a single column, 2 or 4 get a two-column grid, and 3
        // or 5 and above get three columns. Each case passes 90 as the width reserve to
        // DynamicImgAdapter.
        if (item.getPicImageUrlArray().size() > 0) {
            helper.getView(R.id.rc).setVisibility(View.VISIBLE);

            if (item.getPicImageUrlArray().size() == 1) {
                adapter = new DynamicImgAdapter(item.getPicImageUrlArray(), 90);
                ((RecyclerView) helper.getView(R.id.rc)).setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            } else if (item.getPicImageUrlArray().size() == 2 || item.getPicImageUrlArray().size() == 4) {
                adapter = new DynamicImgAdapter(item.getPicImageUrlArray(), 90);
                ((RecyclerView) helper.getView(R.id.rc)).setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
            } else {
                adapter = new DynamicImgAdapter(item.getPicImageUrlArray(), 90);
                ((RecyclerView) helper.getView(R.id.rc)).setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));

            }

            // Rows are recycled, so the spacing decoration is added only when the RecyclerView has
            // none; adding it on every bind would stack the gaps.
            if (((RecyclerView) helper.getView(R.id.rc)).getItemDecorationCount() == 0) {
                SpacesItemDecoration decoration = new SpacesItemDecoration(3, 3);
                ((RecyclerView) helper.getView(R.id.rc)).addItemDecoration(decoration);
            }

            ((RecyclerView) helper.getView(R.id.rc)).setAdapter(adapter);
        } else {
            // The grid is hidden when there are no images, and the adapter stays null.
            helper.getView(R.id.rc).setVisibility(View.GONE);
        }

        // The viewer hookup runs only when a picture adapter was created in this bind.
        if (adapter != null) {
            // A tap on an image opens PhotoViewer at the tapped position, over this post's full
            // URL list, using the grid as the image container and Glide to load each page.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                PhotoViewer.INSTANCE.setData((ArrayList<String>) item.getPicImageUrlArray())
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

        // These taps reach the item-child click listener, which receives the view and the row
        // position.
        helper.addOnClickListener(R.id.ll_zan);
        helper.addOnClickListener(R.id.ll_details);
        helper.addOnClickListener(R.id.ll_pl);
        helper.addOnClickListener(R.id.ll_follow);
        helper.addOnClickListener(R.id.tv_delete);
        // An avatar tap on the user's own post opens NewMyMessageActivity; any other post opens
        // NewPersonalActivity with the poster's id.
        helper.getView(R.id.iv_header).setOnClickListener(view -> {

            if (SPUtils.getInstance().getString("userid").equals(item.getUserId() + "")) {
                ActivityUtils.startActivity(NewMyMessageActivity.class);
            } else {
                Intent intent = new Intent(mContext, NewPersonalActivity.class);
                intent.putExtra("id", item.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });

    }
}
