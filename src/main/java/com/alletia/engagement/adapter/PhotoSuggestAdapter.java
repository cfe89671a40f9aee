/*
 * Shows a grid of picked photos as equal squares, plus an "add" tile while fewer than four photos
 * are held. getItemCount and onBindViewHolder both branch on data.size() to decide whether the
 * extra tile exists and where it sits. Taps are passed to the BaseCallBack registered through
 * setCallBack, with the position and the tag "add" or "delete". The caller owns the list and the
 * callback, so setCallBack must be called before the user can tap a tile.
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

public class PhotoSuggestAdapter extends RecyclerView.Adapter<PhotoSuggestAdapter.ViewHolder> {

    /**
     * Shared with the caller and read on every bind and count, so changes to it show up on the
     * next refresh.
     */
    private List<ImageBean> data;
    private Context context;
    private BaseCallBack baseCallBack;

    public PhotoSuggestAdapter(List<ImageBean> data, Context context) {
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
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.rl.getLayoutParams();
        // Each tile side is a quarter of the screen width minus 120dp. For example, on a 1080px
        // screen at density 3 this is (1080 - 360) / 4 = 180px. The container and the image below
        // both get this size, which keeps the tiles square.
        params.height = (ScreenUtil.getScreenWidth(context) - SizeUtils.dp2px(120)) / 4;
        params.width = (ScreenUtil.getScreenWidth(context) - SizeUtils.dp2px(120)) / 4;
        holder.rl.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) holder.ivImg.getLayoutParams();
        params2.height = (ScreenUtil.getScreenWidth(context) - SizeUtils.dp2px(120)) / 4;
        params2.width = (ScreenUtil.getScreenWidth(context) - SizeUtils.dp2px(120)) / 4;
        holder.ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.ivImg.setLayoutParams(params2);


        // An empty list still has one item, as getItemCount returns 1, so position 0 becomes the
        // add tile with no delete icon.
        if (data.size() == 0) {
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivImg.setImageResource(R.mipmap.icon_release_news_upload);
            holder.ivImg.setOnClickListener(view -> baseCallBack.OnCallBack(position, "add"));
        } else if (data.size() > 0 && data.size() < 4) {
            // With 1 to 3 photos the count is size + 1, so the last position is the add tile. For
            // example, with 2 photos, positions 0 and 1 show images with rounded corners and
            // position 2 is the add tile.
            if (position == data.size()) {
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivImg.setImageResource(R.mipmap.icon_release_news_upload);
                holder.ivImg.setOnClickListener(view -> baseCallBack.OnCallBack(position, "add"));
            } else {
                holder.ivDelete.setVisibility(View.VISIBLE);
                // Clearing the listener stops a recycled holder that last showed the add tile from
                // still sending "add" when it shows a photo.
                holder.ivImg.setOnClickListener(null);
                ImageUtil.getInstance().RoundedCornersTransformation(context, data.get(position).getPath(),
                        holder.ivImg, 5);
            }
        } else {
            // From four photos on, no add tile is counted, so each position maps directly to a
            // photo.
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivImg.setOnClickListener(null);
            ImageUtil.getInstance().RoundedCornersTransformation(context, data.get(position).getPath(),
                    holder.ivImg, 5);
        }

        // Attached on every row. On add tiles the delete icon is GONE, so only photo rows can send
        // "delete".
        holder.ivDelete.setOnClickListener(view -> {
            baseCallBack.OnCallBack(position, "delete");
        });

    }

    @Override
    public int getItemCount() {
        // The counts must match the branches in onBindViewHolder: 0 photos give 1, 1 to 3 give
        // size + 1, and 4 or more give exactly size.
        if (data.size() == 0) {
            return 1;
        } else if (data.size() > 0 && data.size() < 4) {
            return data.size() + 1;
        } else {
            return data.size();
        }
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

    /**
     * Must be set before any tile is tapped, because the click lambdas call baseCallBack with no
     * null check.
     */
    public void setCallBack(BaseCallBack baseCallBack) {
        this.baseCallBack = baseCallBack;
    }
}
