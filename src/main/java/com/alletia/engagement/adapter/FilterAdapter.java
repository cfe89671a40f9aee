/*
 * Shows a list of education options as selectable rows in a RecyclerView. Each row takes its text
 * and selected state from the bean at its position. A tap reports that position to the listener
 * given through setOnClickListener. The adapter itself never changes any bean's selection.
 */
package com.alletia.engagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.EducationBean;

import java.util.List;

/**
 * 功能：筛选中列表（对标学历）
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private Context context;
    private List<EducationBean> data;

    public FilterAdapter(Context context, List<EducationBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // failing.
        holder.tvEducation.setText("" + data.get(position).getName());
        holder.tvEducation.setSelected(data.get(position).isSelect());
        // The listener field is read at tap time, so setOnClickListener must be called before any
        // row is tapped.
        holder.tvEducation.setOnClickListener(v -> onClickListener.OnSelectClick(position));
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return data.size();
    }

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void OnSelectClick(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_education)
        TextView tvEducation;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvEducation through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
