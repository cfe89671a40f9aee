/*
 * Lists location choices with a name, details and a tick for the selected item. Row 0 gets its own
 * name color, and rows 0 and 1 hide their details. Taps pass the position and item to a callback.
 */
package com.alletia.engagement.adapter;

import android.content.Context;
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

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {
    private Context context;
    private List<LocationBean> data;

    public LocationAdapter(Context context, List<LocationBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapterLayout = LayoutInflater.from(context).inflate(R.layout.adapter_location, parent, false);
        return new ViewHolder(adapterLayout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Colors are ARGB ints. Both branches set a color, so a recycled holder never keeps row
        // 0's color.
        if (position == 0) {
            holder.tvName.setTextColor(0xff666f87);
        } else {
            holder.tvName.setTextColor(0xff333333);
        }

        // Setting visibility in both branches keeps reused holders from carrying over a hidden or
        // shown details line.
        if (position == 0 || position == 1) {
            holder.tvDetails.setVisibility(View.GONE);
        } else {
            holder.tvDetails.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText("" + data.get(position).getTitle());
        holder.tvDetails.setText("" + data.get(position).getDetails());
        // The tick follows each item's isSelect flag, so changing selection needs the flags
        // updated and the rows rebound.
        holder.ivSelect.setVisibility(data.get(position).isSelect() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // There is no null check here, so a tap before setBaseCallBack throws. The position is
            // the one captured at bind time.
            baseCallBack.OnCallBack(position, data.get(position));
        });
    }

    public BaseCallBack baseCallBack;

    public void setBaseCallBack(BaseCallBack baseCallBack) {
        this.baseCallBack = baseCallBack;
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference from the constructor, so a null list throws here.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
            // Fills tvName, tvDetails and ivSelect from the row view before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, view);

        }
    }

}
