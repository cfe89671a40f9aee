/*
 * Hosts a two-tab messages page. initView pairs a chat fragment and an activity-list fragment with
 * titles, sets them on a pager through a ViewPageAdapter on the child fragment manager, links the
 * tab indicator and styles it. setMessage returns the pager to the first tab once the views are
 * bound.
 */
package com.alletia.engagement.ui.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alletia.engagement.R;
import com.alletia.engagement.adapter.ViewPageAdapter;
import com.alletia.engagement.base.BaseMvpFragment;
import com.alletia.engagement.view.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MainMessageFragment extends BaseMvpFragment {

    @BindView(R.id.tab)
    TabPageIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    @Override
    public void ImmersionBar() {

    }

    @Override
    protected void initView(View view) {
        // Titles and fragments are matched by index, so both lists must stay the same length and
        // order.
        List<String> titles = new ArrayList<>();
        titles.add("聊天");
        titles.add("活动");

        List<BaseMvpFragment> fragments = new ArrayList<>();
        // These pages are built with plain constructors and get no arguments.
        fragments.add(new SendMessageFragment());
        fragments.add(new FunctionFragment());

        // Using the child fragment manager keeps the page fragments scoped to this fragment.
        ViewPageAdapter adapter = new ViewPageAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        indicator.setViewPager(viewpager);
        setTabPagerIndicator();
    }

    public void setMessage() {
        // This check makes a call before view binding do nothing instead of failing on a null
        // pager.
        if (viewpager != null) {
            viewpager.setCurrentItem(0);
        }
    }

    private void setTabPagerIndicator() {
        // Text colour is the same for selected and unselected tabs, so only size (18 against 15)
        // and the indicator bar mark the current one.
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
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initPresenter() {

    }
}
