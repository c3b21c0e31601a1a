/*
 * Delegates each pager question to the provider: the fragment for a position, the count, the title
 * and, through AutoRecycleViewPagerAdapter, whether pages leaving range are destroyed. Without a
 * provider the count is 0, titles are null and pages are kept.
 */
package com.torbenia.wwdz.common.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Pager whose pages, count and titles come from a FragmentProvider. onDestroy lets go of the
 * provider, after which the pager has no pages.
 */
public class CommonFragmentStatePagerAdapter extends AutoRecycleViewPagerAdapter {

    private FragmentProvider fragmentProvider;

    public CommonFragmentStatePagerAdapter(@NonNull FragmentManager fm, FragmentProvider fragmentProvider) {
        super(fm);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public boolean needDestroyPage() {
        return fragmentProvider != null && fragmentProvider.needDestroyPage();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // This method has no null check, so it may only be called for a position below a positive
        // count, which needs a provider.
        return fragmentProvider.provider(position);
    }

    @Override
    public int getCount() {
        return fragmentProvider == null ? 0 : fragmentProvider.providerCount();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentProvider == null ? null : fragmentProvider.providerTitle(position);
    }

    public void onDestroy() {
        fragmentProvider = null;
    }

    public interface FragmentProvider {
        Fragment provider(int index);

        int providerCount();

        String providerTitle(int index);

        boolean needDestroyPage();
    }
}
