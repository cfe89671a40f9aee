/*
 * RecyclerView adapter that lists location search results, one title and detail line per row. When
 * a keyword has been set, any title or detail containing it is handed to SpannableUtil to colour
 * the match; otherwise the text is shown plainly. The select icon is hidden on every row, and a
 * tap on a row passes the row position and its LocationBean to the registered BaseCallBack. The
 * list is held by reference, so the caller changes it and then notifies the adapter.
 */
package com.alletia.engagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.bean.response.LocationBean;
import com.alletia.engagement.util.SpannableUtil;

import java.util.List;

/**
 * 地点搜索
 */

public class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.ViewHolder> {

    private Context context;
    private List<LocationBean> data;
    public BaseCallBack baseCallBack;
    /**
     * Set by the caller before a refresh; null or empty turns highlighting off for every row.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public LocationSearchAdapter(Context context, List<LocationBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public LocationSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationSearchAdapter.ViewHolder holder, final int position) {
        // Title and details must be non-null in this branch, since contains is called on them
        // directly.
        if (!TextUtils.isEmpty(keyword)) {

            if (data.get(position).getTitle().contains(keyword)) {
                SpannableUtil.getInstance().setTextColor(holder.tvName, data.get(position).getTitle() + "", 0xff5cac65, keyword);
            } else {
                holder.tvName.setText(data.get(position).getTitle() + "");
            }
            if (data.get(position).getDetails().contains(keyword)) {
                SpannableUtil.getInstance().setTextColor(holder.tvDetails, data.get(position).getDetails() + "", 0xff5cac65, keyword);
            } else {
                holder.tvDetails.setText(data.get(position).getDetails() + "");
            }

        } else {
            holder.tvName.setText(data.get(position).getTitle() + "");
            holder.tvDetails.setText(data.get(position).getDetails() + "");
        }
        // This adapter never shows the select icon, even though the row layout has one.
        holder.ivSelect.setVisibility(View.GONE);

        // The position is captured at bind time, and setBaseCallBack must have been called before
        // any tap, because the listener calls baseCallBack without a null check.
        holder.itemView.setOnClickListener(v -> baseCallBack.OnCallBack(position, data.get(position)));
    }


    @Override
    public int getItemCount() {
        // The data list passed to the constructor must not be null.
        return data.size();
    }

    public void setBaseCallBack(BaseCallBack baseCallBack) {
        this.baseCallBack = baseCallBack;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
