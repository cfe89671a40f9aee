/*
 * RecyclerView adapter for the user's labels, with an extra trailing row for adding a label while
 * there are fewer than five. getItemCount and onBindViewHolder must agree on that layout: no
 * labels gives one prompt row, exactly five gives only the labels, and any other count gives the
 * labels plus one add row with the icon shown. A tap on any row passes its position and an empty
 * string to the BaseCallBack.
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

import java.util.List;

public class MyLabelAdapter extends RecyclerView.Adapter<MyLabelAdapter.ViewHolder> {

    private Context context;
    private List<String> data;
    public BaseCallBack baseCallBack;

    public MyLabelAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyLabelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyLabelAdapter.ViewHolder holder, final int position) {
        // With no labels the single row is a prompt with the icon visible.
        if (data.size() == 0) {
            holder.tvLabel.setText("快来展示你的标签吧！");
            holder.ivLable.setVisibility(View.VISIBLE);

        } else if (data.size() == 5) {
            holder.ivLable.setVisibility(View.GONE);
            holder.tvLabel.setText(data.get(position) + "");
        } else {
            // Example: three labels give four rows, and position 3 is the add row.
            if (position == data.size()) {
                holder.tvLabel.setText("标签");
                holder.ivLable.setVisibility(View.VISIBLE);
            } else {
                holder.tvLabel.setText(data.get(position) + "");
                holder.ivLable.setVisibility(View.GONE);
            }
        }
        // The callback gets an empty string rather than the label, so the caller must tell rows
        // apart by position; baseCallBack must be set before any tap.
        holder.itemView.setOnClickListener(v -> baseCallBack.OnCallBack(position, ""));

    }


    /**
     * Kept in step with onBindViewHolder: 0 labels gives 1 row, 5 gives 5, and n otherwise gives n
     * + 1.
     */
    @Override
    public int getItemCount() {
        if (data.size() == 0) {
            return 1;
        } else if (data.size() == 5) {
            return 5;
        }
        return data.size() + 1;
    }

    public void setBaseCallBack(BaseCallBack baseCallBack) {
        this.baseCallBack = baseCallBack;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_lable)
        ImageView ivLable;
        @BindView(R.id.tv_label)
        TextView tvLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
