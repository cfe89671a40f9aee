/*
 * Shows second-level replies under a comment, each as one line of text that starts with a grey
 * author-reply label.
 */
package com.alletia.engagement.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.CommentBean;

import java.util.List;

public class TwoCommentAdapter extends BaseQuickAdapter<CommentBean.ChildrenBean, BaseViewHolder> {

    public TwoCommentAdapter(List<CommentBean.ChildrenBean> data) {
        super(R.layout.adapter_two_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ChildrenBean item) {
        TextView tv_two_content = helper.getView(R.id.tv_two_content);

        // The text is built as HTML so that the font tag colors only the label #666666. The reply
        // content is appended into the same string, so Html.fromHtml parses it as HTML too.
        tv_two_content.setText(Html.fromHtml("<font color='#666666'>作者回复：</font>" + item.getCommentContent()));
    }
}
