/*
 * Shows a list of images in a ViewPager. The list comes from the serializable extra "data" and the
 * pager starts at the "position" extra. The title reads current/total, counting from one. The
 * position field is shared by the page listener and the delete handler. Delete removes the current
 * image from the list, rebuilds the adapter, updates the title and posts a DynamicPhotoEvent with
 * the resulting position. When the list becomes empty, the activity finishes.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.PhotoDyanmicAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.response.ImageBean;
import com.alletia.engagement.event.DynamicPhotoEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowDynamicActivity extends BaseMvpActivity {


    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    private PhotoDyanmicAdapter photoDyanmicAdapter;
    private List<ImageBean> data;
    /**
     * Zero-based index of the page on screen; updated on page selection and adjusted by delete.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_image;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initView() {
        ivDelete.setVisibility(View.VISIBLE);
        // The delete handler removes items from this same list in place.
        data = (List<ImageBean>) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", 0);
        // For example, position 0 with three images gives the title "1/3".
        addTitle(toolbar, (position + 1) + "/" + data.size());
        photoDyanmicAdapter = new PhotoDyanmicAdapter(this, data);
        viewpager.setAdapter(photoDyanmicAdapter);
        viewpager.setCurrentItem(position);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected page is stored so that the delete handler removes the image
                // currently shown.
                ShowDynamicActivity.this.position = position;
                addTitle(toolbar, (position + 1) + "/" + data.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivDelete.setOnClickListener(view -> {
            // position is decremented only when it is beyond the last index; otherwise the item at
            // position is removed directly.
            if ((data.size() - 1) < position) {
                position = position - 1;
                data.remove(position);
            } else {
                data.remove(position);
            }

            // The adapter is rebuilt from the shortened list. setCurrentItem limits the position
            // to the last page, so deleting the last image moves the pager back one page.
            photoDyanmicAdapter = new PhotoDyanmicAdapter(this, data);
            viewpager.setAdapter(photoDyanmicAdapter);
            viewpager.setCurrentItem(position);
            // Example: with 3 images at position 2, index 2 is removed, size becomes 2, and 1 < 2
            // makes the title "2/2".
            if ((data.size() - 1) < position) {

                addTitle(toolbar,  position + "/" + data.size());
            } else {
                addTitle(toolbar,  (position + 1) + "/" + data.size());
            }
            // The event is posted in both branches with the same position. With one image left,
            // deleting it sets the title to "0/0" and posts position 0 before finish().
            if (data.size()>0){
                EventBus.getDefault().post(new DynamicPhotoEvent(position));
            }else {
                addTitle(toolbar,  0 + "/" + data.size());
                EventBus.getDefault().post(new DynamicPhotoEvent(position));
                finish();
            }

        });
    }

    public void OnClick() {

    }


}
