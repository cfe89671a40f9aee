/*
 * Pages through a list of ImageBean paths in a ViewPager, one view per image. instantiateItem
 * inflates adapter_dynamic_img_show without a parent, loads the path into iv_img, adds the view to
 * the container and returns that same view as the page key. isViewFromObject compares by identity
 * and destroyItem removes the view, so the key and the page view are always the same object.
 */
package com.alletia.engagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alletia.engagement.R;
import com.alletia.engagement.bean.response.ImageBean;
import com.alletia.engagement.util.ImageUtil;

import java.util.List;

public class PhotoDyanmicAdapter extends PagerAdapter {

    private Context context;
    private List<ImageBean> list;

    public PhotoDyanmicAdapter(Context context, List<ImageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_img_show, null);
        ImageView imageView = view.findViewById(R.id.iv_img);
        ImageUtil.getInstance().setImg(context, list.get(position).getPath(), imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
