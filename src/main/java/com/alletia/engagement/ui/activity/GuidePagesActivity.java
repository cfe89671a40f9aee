/*
 * Runs a four-page image carousel as a first-launch guide. The start button appears only on the
 * last page. Tapping it saves the "first" flag as false, opens LoginActivity and closes this
 * screen, so the guide is not returned to with Back.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.ImageAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePagesActivity extends BaseMvpActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    @Override
    public void initView() {
        // Page order follows the order of these four resource ids; the last one ends up at index
        // 3.
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.icon_ydy1);
        data.add(R.mipmap.icon_ydy2);
        data.add(R.mipmap.icon_ydy3);
        data.add(R.mipmap.icon_ydy4);
        initData(data);
    }

    @OnClick({R.id.tv_open})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                // Recorded before leaving, so later launches can read "first" and skip the guide.
                SPUtils.getInstance().put("first", false);
                ActivityUtils.startActivity(LoginActivity.class);
                // Removes the guide from the back stack, so Back from login does not return here.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_pages;
    }

    @Override
    public void initPresenter() {

    }

    private void initData(List<Integer> imageList) {
        banner.setAdapter(new ImageAdapter(imageList, this))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 is the last of the four pages, so the button shows only there and hides
                // again if the user swipes back. Adding or removing images requires changing this
                // index.
                if (position == 3) {
                    tvOpen.setVisibility(View.VISIBLE);
                } else {
                    tvOpen.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }
}
