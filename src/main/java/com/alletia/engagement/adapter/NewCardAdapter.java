/*
 * Shows each HomeUserBean from a list as a card through the card library's adapter contract: the
 * library asks for the count, the layout id and the item, then calls bindView for each card view.
 * bindView keeps one ViewHolder per card view in the view's tag, so the child lookups run once per
 * view. The holder then sets size, images, labels and click handlers on every bind. Taps go to an
 * OnClickListener that must be set through setonClickListener before the user can tap, since the
 * handlers call it without a null check.
 */
package com.alletia.engagement.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.HomeUserBean;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.view.CircleImageView;
import com.stone.card.library.CardAdapter;

import java.util.List;

public class NewCardAdapter extends CardAdapter {

    private Context context;
    private OnClickListener onClickListener;

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * count or bind.
     */
    private List<HomeUserBean> data;

    public NewCardAdapter(Context context, List<HomeUserBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void bindView(View view, int i) {

        // A view seen before carries its holder in the tag. A new view gets a holder bound to its
        // children and stored in the tag, so later binds skip the lookups.
        Object tag = view.getTag();
        ViewHolder holder;
        if (tag != null) {
            holder = (ViewHolder) tag;
        } else {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // The index is passed on so that like() can report which card was tapped.
        holder.bindData(data.get(i), i);
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_new_like_or_not;
    }

    public void setonClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_show_like)
        ImageView ivShowLike;
        @BindView(R.id.iv_show_nolike)
        ImageView ivShowNolike;
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.iv_follow_yes)
        ImageView ivFollowYes;
        @BindView(R.id.iv_follow)
        ImageView ivFollow;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_auth)
        ImageView ivAuth;
        @BindView(R.id.iv_education)
        ImageView ivEducation;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_hight)
        TextView tvHight;
        @BindView(R.id.tv_education)
        TextView tvEducation;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.ll)
        LinearLayout ll;
        SimpleTarget<Bitmap> picture;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(HomeUserBean bean, int position) {
            // The card root must sit in a RelativeLayout for this cast to work. It is sized to 75%
            // of the app screen height and to the screen width less 30dp; on a 1080 by 2000 screen
            // at density 3 that is 1500 high and 1080 - 90 = 990 wide.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll.getLayoutParams();
            layoutParams.height = (int) (ScreenUtils.getAppScreenHeight() * 0.75);
            layoutParams.width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(30);
            ll.setLayoutParams(layoutParams);

            ImageUtil.getInstance().setImg(context, bean.getHeadImageUrl(), ivHeader);
            // The main picture loads as a bitmap through Glide and is set on ivImg only when the
            // load completes, so the previous bitmap stays until then; the card's earlier load is cancelled.
            Glide.with(context).clear(picture);
            picture = Glide.with(context).asBitmap().load(bean.getOriginalPicUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ivImg.setImageBitmap(resource);
                }
            });
            // Appending "" makes a null name show as the text null.
            tvName.setText(bean.getUserName() + "");
            // Only a status of exactly 3 gets the yes icon; every other value gets the no icon.
            ivEducation.setImageResource(bean.getGraduationAuthStatus() == 3 ? R.mipmap.icon_education_yes : R.mipmap.icon_education_no);
            ivAuth.setImageResource(bean.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);
            ivVip.setVisibility(bean.isMember() ? View.VISIBLE : View.GONE);
            // The city row is hidden when the bean's city is null or empty; otherwise it shows the
            // text CommonUtil derives from it.
            if (!TextUtils.isEmpty(bean.getBelongCity())) {
                tvCity.setVisibility(View.VISIBLE);
                tvCity.setText(CommonUtil.getInstance().city(bean.getBelongCity()));
            } else {
                tvCity.setVisibility(View.GONE);
            }
            tvAge.setText(bean.getAge() + "岁");
            tvHight.setText(bean.getHeight() + "cm");
            // The code is turned into a string and matched as text: 1 other, 2 junior college, 3
            // bachelor, 4 master, 5 doctorate. Any other value matches no case and leaves whatever
            // text the view already had.
            switch (bean.getEducation() + "") {
                case "1":
                    tvEducation.setText("其他");
                    break;
                case "2":
                    tvEducation.setText("专科");
                    break;
                case "3":
                    tvEducation.setText("本科");
                    break;
                case "4":
                    tvEducation.setText("硕士");
                    break;
                case "5":
                    tvEducation.setText("博士");
                    break;
            }
            ivFollow.setVisibility(bean.isCurrentUserIsFollow() ? View.GONE : View.VISIBLE);
            ivFollowYes.setVisibility(bean.isCurrentUserIsFollow() ? View.VISIBLE : View.GONE);
            // The follow handler receives both follow icons along with the bean, so the listener
            // has the views it needs to change.
            ivFollow.setOnClickListener(view -> {
                onClickListener.follow(ivFollow, ivFollowYes, bean);
            });
            ivLike.setOnClickListener(view -> {
                onClickListener.like(bean, position);
            });
            // A tap anywhere on the card body asks the listener to open this user through toUser.
            ll.setOnClickListener(view -> {
                onClickListener.toUser(bean);
            });

        }
    }

    /**
     * Callbacks for the three tap targets on a card; every bind installs handlers for all three,
     * so an implementation must handle each of them.
     */
    public interface OnClickListener {
        void follow(ImageView follow, ImageView followyes, HomeUserBean bean);

        void like(HomeUserBean bean, int position);

        void toUser(HomeUserBean bean);
    }
}
