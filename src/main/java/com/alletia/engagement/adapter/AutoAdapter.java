/*
 * A drop-down list adapter that shows plain strings and narrows them with a case-insensitive
 * "contains" match. The list shown is the data field, and the filter replaces that field with each
 * result. On the first filter pass the list is copied once into mOriginalValues, and every later
 * pass, including an empty query, works from that copy. Filtering runs through Android's Filter,
 * so performFiltering works off the UI thread and publishResults swaps the list back on it.
 */
package com.alletia.engagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.alletia.engagement.R;

import java.util.ArrayList;
import java.util.List;

public class AutoAdapter extends BaseAdapter implements Filterable {
    private Context context;
    private List<String> data;

    public AutoAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row with no parent and does not reuse convertView, so every row
        // gets a fresh view whose text is the string at that position.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_school,
                null);

        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(data.get(position));

        return convertView;
    }


    //用来过滤数据的控件
    private MyFilter myFilter;

    @Override
    public Filter getFilter() {
        // The filter is created on first request and the same instance is returned from then on.
        if (myFilter == null) {
            myFilter = new MyFilter();
        }

        return myFilter;
    }

    //原始数据的备份，过滤总是在这份备份上进行
    private ArrayList<String> mOriginalValues;
    //锁对象
    private final Object mLock = new Object();

    class MyFilter extends Filter {

        //constraint输入框中的文字
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            //首次过滤时备份原始数据
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<String>(data);
                }
            }

            //没有输入时返回全部备份数据，有输入时对备份数据进行过滤
            if (constraint == null || constraint.length() == 0) {
                // An empty or null query returns a new copy of the backup, which puts the whole
                // original list back in view.
                ArrayList<String> list;
                synchronized (mLock) {
                    list = new ArrayList<String>(mOriginalValues);
                }

                //count是过滤结果的数量，values存储过滤后的数据
                results.values = list;
                results.count = list.size();
            } else {
                //输入文字转为小写
                String prefixString = constraint.toString().toLowerCase();
                //在备份数据中过滤，原始数据不变
                ArrayList<String> values = mOriginalValues;
                // Matching lowercases both sides and accepts a substring anywhere: the query "Ab"
                // becomes "ab", which matches "Cabin" but not "Cobra". Matches keep their original
                // case and order.
                int count = values.size();
                ArrayList<String> newValues = new ArrayList<String>(count);

                //开始循环过滤数据
                for (int i = 0; i < count; i++) {
                    String value = values.get(i);
                    String valueText = value.toLowerCase();
                    //只要数据中含有输入文字即认为匹配，不考虑位置
                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //用过滤结果替换当前显示的数据
            data = (List<String>)results.values;

            // Any result with entries refreshes the list; an empty result invalidates it instead.
            if (results.count > 0) {
                //刷新数据集合
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
