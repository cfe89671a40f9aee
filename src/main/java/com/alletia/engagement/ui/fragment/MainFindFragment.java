/*
 * Hosts a two-tab feed page. initView builds one fragment per tab with a title, hands both to a
 * ViewPageAdapter on the child fragment manager, links the tab indicator to the pager and then
 * styles the indicator. A release button opens a photo-posting dialog. setDynamic lets callers
 * jump back to the first tab once the views exist.
 */
package com.alletia.engagement.ui.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alletia.engagement.R;
import com.alletia.engagement.adapter.ViewPageAdapter;
import com.alletia.engagement.base.BaseMvpFragment;
import com.alletia.engagement.ui.dialog.SendPhotoDialog;
import com.alletia.engagement.view.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MainFindFragment extends BaseMvpFragment {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    TabPageIndicator indicator;

    @Override
    public void ImmersionBar() {

    }

    @Override
    public void initView(View view) {

        // Titles and fragments are paired by list position, so both lists must keep the same order
        // and length.
        List<String> titles = new ArrayList<>();
        titles.add("关注");
        titles.add("附近");

        List<BaseMvpFragment> fragments = new ArrayList<>();
        // Each tab gets its own fragment from getInstance, given 1 or 2 as the argument.
        fragments.add(DynamicFragment.getInstance(1));
        fragments.add(DynamicNearFragment.getInstance(2));

        // The child fragment manager keeps the page fragments inside this fragment rather than in
        // the activity.
        ViewPageAdapter adapter = new ViewPageAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        indicator.setViewPager(viewpager);
        setTabPagerIndicator();
    }

    public void setDynamic() {
        // viewpager stays null until views are bound, so a call made earlier does nothing instead
        // of throwing.
        if (viewpager != null) {
            viewpager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.iv_release)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_release:
                // The dialog starts from an empty list, and 9 is passed as its second argument as
                // given.
                SendPhotoDialog dialog = new SendPhotoDialog(new ArrayList<>(), 9);
                dialog.show(getChildFragmentManager(), "sendPhotoDialog");
                break;
        }
    }

    private void setTabPagerIndicator() {
        // Selected and unselected text use one colour, so the current tab stands out only by its
        // larger size (18 against 15) and by the indicator bar.
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        indicator.setIndicatorColor(Color.parseColor("#fee34c"));
        indicator.setIndicatorHeight(9);
        indicator.setUnderlineHeight(0);
        indicator.setDividerPadding(0);
        indicator.setTextColorSelected(Color.parseColor("#333333"));
        indicator.setTextColor(Color.parseColor("#333333"));
        indicator.setTextSize(15);
        indicator.setTextSizeSelected(18);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_find;
    }

    @Override
    public void initPresenter() {

    }

}
