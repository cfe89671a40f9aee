/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles. The two lists are read
 * by index in parallel and are never copied or resized here.
 */
package com.alletia.engagement.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alletia.engagement.base.BaseMvpFragment;

import java.util.List;

public class ViewPageAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from this list alone, so the titles list needs at least as many
     * entries.
     */
    private List<BaseMvpFragment> mvpFragments;
    private List<String> mTitle;

    public ViewPageAdapter(FragmentManager fm, List<BaseMvpFragment> mvpFragments, List<String> title) {
        super(fm);
        mTitle = title;
        this.mvpFragments = mvpFragments;
    }


    @Override
    public Fragment getItem(int position) {
        return mvpFragments.get(position);
    }

    @Override
    public int getCount() {
        return mvpFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list shorter than the fragment list throws an IndexOutOfBoundsException here for
        // the missing positions.
        return mTitle.get(position);
    }
}
