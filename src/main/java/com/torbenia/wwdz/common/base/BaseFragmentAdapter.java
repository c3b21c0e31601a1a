/*
 * Feeds a held list of fragments to a ViewPager by position and has the pager drive each page
 * through setUserVisibleHint, which the base fragments use for tracking and lazy loading.
 */
package com.torbenia.wwdz.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public BaseFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so no position is valid for getItem.
        return null == fragmentList ? 0 : fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
}
