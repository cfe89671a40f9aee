/*
 * Shows the list of member privileges. Each row gets the privilege image, loaded from its URL, and
 * its description text.
 */
package com.alletia.engagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.VipCenterBean;
import com.alletia.engagement.util.ImageUtil;

import java.util.List;

public class InterestsAdapter extends BaseQuickAdapter<VipCenterBean.MemberPrivilegeBean, BaseViewHolder> {
    public InterestsAdapter(List<VipCenterBean.MemberPrivilegeBean> data) {
        super(R.layout.adapter_interests, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipCenterBean.MemberPrivilegeBean bean) {
        ImageUtil.getInstance().setImg(mContext, bean.getImagePicUrl(), holder.getView(R.id.iv_img));
        // The "" prefix shows a null description as the text "null" instead of throwing.
        holder.setText(R.id.tv_name, "" + bean.getDescription());
    }
}
