/*
 * Shows a list of strings as label rows in a RecyclerView, inflating one adapter_label row per
 * holder and passing row taps to an optional callback.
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

/**
 * 标签
 */
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {
    private Context context;
    private List<String> data;

    public LabelAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapterLayout = LayoutInflater.from(context).inflate(R.layout.adapter_label, parent, false);
        return new ViewHolder(adapterLayout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // String concatenation makes a null element show as the text null rather than throwing.
        holder.tvLabel.setText(""+data.get(position));
        // The lambda captures the bind-time position, so if items move without a rebind the
        // callback gets the old index and that index's string; with no callback set, taps do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (baseCallBack != null) {
                baseCallBack.OnCallBack(position, data.get(position));
            }
        });
    }

    /**
     * Read only when a tap happens, so it can be set after binding and still take effect.
     */
    public BaseCallBack baseCallBack;

    public void setBaseCallBack(BaseCallBack baseCallBack) {
        this.baseCallBack = baseCallBack;
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so a null list throws here.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_lable)
        ImageView ivLable;
        @BindView(R.id.tv_label)
        TextView tvLabel;

        public ViewHolder(View view) {
            super(view);
            // Fills ivLable and tvLabel from the row view; onBindViewHolder sets only tvLabel and
            // leaves the image as the layout defines it.
            ButterKnife.bind(this, view);

        }
    }

}
