/*
 * Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary): PhotoViewer, written from the app's calls.
 * start() shows the pictures full-screen in a Dialog: a ViewPager of ImageViews (each filled by the
 * caller's ShowImageViewInterface) opened at the current page, with a "n/total" text indicator; a tap on a
 * picture closes it. The image container only served the original's zoom-from-thumbnail animation.
 */
package com.wanglu.photoviewerlibrary;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public final class PhotoViewer {

    public static final PhotoViewer INSTANCE = new PhotoViewer();

    public interface ShowImageViewInterface {
        void show(ImageView iv, String url);
    }

    private ArrayList<String> urls = new ArrayList<>();
    private int currentPage;
    private String indicatorType = "INDICATOR_TYPE_TEXT";
    private ShowImageViewInterface showImageViewInterface;

    private PhotoViewer() {
    }

    public PhotoViewer setData(ArrayList<String> data) {
        urls = data == null ? new ArrayList<String>() : data;
        return this;
    }

    public PhotoViewer setImgContainer(RecyclerView container) {
        return this;
    }

    public PhotoViewer setCurrentPage(int page) {
        currentPage = page;
        return this;
    }

    public PhotoViewer setIndicatorType(String type) {
        indicatorType = type;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface i) {
        showImageViewInterface = i;
        return this;
    }

    public void start(AppCompatActivity activity) {
        final ArrayList<String> pictures = new ArrayList<>(urls);
        final ShowImageViewInterface loader = showImageViewInterface;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (40 * activity.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        // Only the text type ever shows an indicator here, and only for two or more pictures; any
        // other type leaves it hidden, unlike the library, which draws dots for its dot indicator
        // type.
        indicator.setVisibility("INDICATOR_TYPE_TEXT".equals(indicatorType) && pictures.size() > 1 ? View.VISIBLE : View.GONE);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A plain ImageView fills each page here, so the pictures cannot be pinch-zoomed
                // as they can in the library's PhotoView-based pages.
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(v -> dialog.dismiss());
                container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (loader != null) {
                    loader.show(iv, pictures.get(position));
                }
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + pictures.size());
            }
        });
        int page = Math.max(0, Math.min(currentPage, pictures.size() - 1));
        pager.setCurrentItem(page, false);
        indicator.setText((page + 1) + "/" + pictures.size());

        dialog.setContentView(root);
        dialog.show();
    }
}
