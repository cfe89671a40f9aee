/*
 * Shows search results as user cards. Each card has an avatar, name, badges for verification,
 * education and membership, a row of profile labels and a short sentence built from the user's
 * stated preferences. Tapping a card opens NewPersonalActivity for that user.
 */
package com.alletia.engagement.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.SearchUserListBean;
import com.alletia.engagement.ui.activity.NewPersonalActivity;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchUserListBean.ListBean, BaseViewHolder> {

    public SearchAdapter(List<SearchUserListBean.ListBean> data) {
        super(R.layout.adapter_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserListBean.ListBean item) {
        ImageUtil.getInstance().setImg(mContext, item.getHeadImageUrl(),
                helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, "" + item.getUserName());
        ImageView iv_authen = helper.getView(R.id.iv_authen);
        iv_authen.setImageResource(item.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);
        ImageView iv_education = helper.getView(R.id.iv_education);
        // Only a graduation status of exactly 3 shows the positive education icon, and every other
        // value shows the negative one.
        iv_education.setImageResource(item.getGraduationAuthStatus() == 3 ?
                R.mipmap.icon_education_yes : R.mipmap.icon_education_no);
        helper.getView(R.id.iv_vip).setVisibility(item.isMember() ? View.VISIBLE : View.GONE);

        // Labels are added only for fields that are present, so a card can show anywhere from zero
        // to five labels, in the fixed order age, height, education, city, pay.
        ArrayList<String> data = new ArrayList<>();
        if (item.getAge() != null) {
            data.add(item.getAge() + "岁");
        }

        if (item.getHeight() != null) {
            data.add(item.getHeight() + "cm");
        }

        if (!TextUtils.isEmpty(item.getEducation())) {
            data.add("" + item.getEducation());
        }

        if (!TextUtils.isEmpty(item.getBelongCity())) {
            data.add(CommonUtil.getInstance().city("" + item.getBelongCity()));
        }

        if (!TextUtils.isEmpty(item.getMonthlyPaySection())) {
            // A pay range "a-b" becomes a label. If a is "0" the label is the under-5K text, if b
            // is "300" it is the 50K-and-over text, and otherwise it is aK-bK. For example,
            // "10-20" becomes "10K-20K". A value that does not split into exactly two parts leaves
            // paynumber empty, and an empty label is still added.
            String[] pay = item.getMonthlyPaySection().split("-");
            String paynumber = "";
            if (pay.length == 2) {
                if (pay[0].equals("0")) {
                    paynumber = "5K以下";
                } else if (pay[1].equals("300")) {
                    paynumber = "50K以上";
                } else {
                    paynumber = pay[0] + "K" + "-" + pay[1] + "K";
                }

            }
            data.add("" + paynumber);
        }

        StringBuffer stringBuffer = null;
        // With no expected city, age or height, a fixed invitation is shown instead, and its
        // pronoun depends on gender: "1" picks the male pronoun and any other value the female
        // one.
        if (TextUtils.isEmpty(item.getExpectCity()) &&
                TextUtils.isEmpty(item.getExpectAge()) &&
                TextUtils.isEmpty(item.getExpectHeight())) {
            stringBuffer = new StringBuffer("");
            stringBuffer.append((item.getGender().equals("1") ? "他" : "她") + "很适合你哦，赶紧去看看吧！");

        } else {
            // Parts are appended after the prefix in the order city, age, height, and the age and
            // height parts start with a full-width comma. If only the age is set, the comma
            // therefore follows the prefix directly.
            stringBuffer = new StringBuffer("我正在寻找");
            if (!TextUtils.isEmpty(item.getExpectCity())) {
                stringBuffer.append(CommonUtil.getInstance().city(item.getExpectCity()));
            }

            if (!TextUtils.isEmpty(item.getExpectAge())) {
                stringBuffer.append("，");
                stringBuffer.append("年龄在" + item.getExpectAge());
            }

            if (!TextUtils.isEmpty(item.getExpectHeight())) {
                stringBuffer.append("，");
                stringBuffer.append("身高在" + item.getExpectHeight());
            }
            stringBuffer.append("的人");
        }


        helper.setText(R.id.tv_content, stringBuffer.toString());
        ((LabelsView) helper.getView(R.id.labels)).setLabels(data);
        helper.getView(R.id.ll).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, NewPersonalActivity.class);
            // The target screen receives the user's id under the extra key "id".
            intent.putExtra("id", item.getUserId());
            ActivityUtils.startActivity(intent);
        });
    }
}
