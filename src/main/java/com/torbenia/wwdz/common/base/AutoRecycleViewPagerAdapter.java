package com.torbenia.wwdz.common.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Fragment pager whose pages are destroyed when they leave the kept range only if
 * needDestroyPage() says so; otherwise a page, once made, stays and is reused.
 */
public abstract class AutoRecycleViewPagerAdapter extends FragmentStatePagerAdapter {

    public AutoRecycleViewPagerAdapter(@NonNull FragmentManager fm) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the setUserVisibleHint calls BaseFragment uses.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public abstract boolean needDestroyPage();

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (needDestroyPage()) {
            super.destroyItem(container, position, object);
        }
    }
}
