/*
 * Shows a grid of picked images, with one add tile after them while fewer than nine are present.
 * Each tile is sized to a third of the screen width less 60dp, and onBindViewHolder decides for
 * each position whether it is an image tile or the add tile. Taps are reported through a
 * BaseCallBack with the position and a tag: add, look or delete. setCallBack must be called before
 * any tap, since the handlers call it without a null check.
 */
package com.alletia.engagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.bean.response.ImageBean;
import com.alletia.engagement.util.ImageUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private Context context;
    private List<ImageBean> data;
    private BaseCallBack baseCallBack;

    public PhotoAdapter(List<ImageBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FrameLayout.LayoutParams parentLayout = (FrameLayout.LayoutParams) holder.rl.getLayoutParams();
        // The frame and the image get the same side, so the tiles are square: (screen width -
        // 60dp) / 3. At 1080px wide and density 3, 60dp is 180px, which gives (1080 - 180) / 3 =
        // 300px. The casts require the tile root to sit in a FrameLayout and ivImg in a
        // RelativeLayout.
        parentLayout.height = (ScreenUtil.getScreenWidth(context) - SizeUtils.dp2px(60)) / 3;
        parentLayout.width = (ScreenUtil.getScreenWidth(context) - SizeUtils.dp2px(60)) / 3;
        holder.rl.setLayoutParams(parentLayout);

        RelativeLayout.LayoutParams childLayout = (RelativeLayout.LayoutParams) holder.ivImg.getLayoutParams();
        childLayout.height = (ScreenUtil.getScreenWidth(context) - SizeUtils.dp2px(60)) / 3;
        childLayout.width = (ScreenUtil.getScreenWidth(context) - SizeUtils.dp2px(60)) / 3;
        holder.ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.ivImg.setLayoutParams(childLayout);

        // These branches mirror getItemCount. With no images, the single tile is the add tile.
        if (data.size() == 0) {
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivImg.setImageResource(R.mipmap.icon_release_news_upload);
            holder.ivImg.setOnClickListener(view -> {
                baseCallBack.OnCallBack(position, "add");
            });
        } else if (data.size() > 0 && data.size() < 9) {
            // With 1 to 8 images, positions 0 to n - 1 show the images and position n is the add
            // tile; with 3 images, position 3 is the add tile.
            if (position == data.size()) {
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivImg.setImageResource(R.mipmap.icon_release_news_upload);
                holder.ivImg.setOnClickListener(view -> {
                    baseCallBack.OnCallBack(position, "add");
                });
            } else {
                holder.ivDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().RoundedCornersTransformation(context, data.get(position).getPath(), holder.ivImg, 5);
                holder.ivImg.setOnClickListener(view -> {
                    baseCallBack.OnCallBack(position, "look");
                });
            }
        } else {
            // With 9 or more images there is no add tile, and every position shows an image.
            holder.ivDelete.setVisibility(View.VISIBLE);
            ImageUtil.getInstance().RoundedCornersTransformation(context, data.get(position).getPath(), holder.ivImg, 5);
            holder.ivImg.setOnClickListener(view -> {
                baseCallBack.OnCallBack(position, "look");
            });
        }
        // Delete is wired on every tile, but on the add tile ivDelete is GONE, so it can't be
        // tapped. Each handler keeps the position from this bind, so that position matches the
        // list only until the data changes and the tile is bound again.
        holder.ivDelete.setOnClickListener(view -> {
            baseCallBack.OnCallBack(position, "delete");
        });
    }

    @Override
    public int getItemCount() {
        // one extra slot for the add button while fewer than 9 images are present
        if (data.size() == 0) {
            return 1;
        } else if (data.size() > 0 && data.size() < 9) {
            return data.size() + 1;
        } else {
            return data.size();
        }
    }

    public void setCallBack(BaseCallBack baseCallBack) {
        this.baseCallBack = baseCallBack;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.rl)
        RelativeLayout rl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
