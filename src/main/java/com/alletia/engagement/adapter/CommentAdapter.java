/*
 * Binds first-level comments to rows with badges, name, text, like count and avatar. When a
 * comment has replies, it fills a nested vertical list through TwoCommentAdapter. Taps on the like
 * area and on the comment text go to the item-child click listener.
 */
package com.alletia.engagement.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.CommentBean;
import com.alletia.engagement.util.ImageUtil;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter(List<CommentBean> list) {
        super(R.layout.adapter_comment, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        //是否认证
        ((ImageView) helper.getView(R.id.iv_authen)).setImageResource(item.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);
        //学历认证 3：已认证
        ((ImageView) helper.getView(R.id.iv_education)).setImageResource(item.getGraduationAuthStatus() == 3 ? R.mipmap.icon_education_yes : R.mipmap.icon_education_no);
        //是否是会员
        helper.getView(R.id.iv_vip).setVisibility(item.isMember() ? View.VISIBLE : View.GONE);
        // The "" + prefix turns a null name, text or count into the text "null" rather than
        // failing.
        helper.setText(R.id.tv_name, "" + item.getUserName())
                .setText(R.id.tv_content, "" + item.getCommentContent())
                .setText(R.id.tv_zan_num, "" + item.getLikesNum());

        //头像
        ImageUtil.getInstance().setImg(mContext, item.getHeadImageUrl(), helper.getView(R.id.iv_header));

        // Replies show only when the children list is non-null and non-empty. Either missing case
        // hides the nested list, so a recycled row does not keep another comment's replies.
        if (item.getChildren() != null) {
            if (item.getChildren().size() > 0) {//二级评论
                helper.getView(R.id.rc_two_content).setVisibility(View.VISIBLE);
                // Each bind creates a new TwoCommentAdapter and layout manager for the replies of
                // this comment.
                TwoCommentAdapter adapter = new TwoCommentAdapter(item.getChildren());
                ((RecyclerView) helper.getView(R.id.rc_two_content)).setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                ((RecyclerView) helper.getView(R.id.rc_two_content)).setAdapter(adapter);

            } else {
                helper.getView(R.id.rc_two_content).setVisibility(View.GONE);

            }
        } else {
            helper.getView(R.id.rc_two_content).setVisibility(View.GONE);
        }

        // The like icon reflects isZan; the click on ll_zan is reported to the listener, which is
        // expected to update that state.
        helper.setImageResource(R.id.iv_zan, item.isZan() ? R.mipmap.icon_find_agreed : R.mipmap.icon_discovery_page_disagreed);

        // Both clickable areas are reported through the item-child click listener, with the
        // position of this row.
        helper.addOnClickListener(R.id.ll_zan);
        helper.addOnClickListener(R.id.tv_content);
    }
}
