/*
 * Pages over a fixed list of ready-made Views. Each View is its own page key: it is added on
 * instantiate, matched by identity, and removed on destroy.
 */
package com.torbenia.wwdz.live.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 直播间左右滑动的页面：每页一个 view
 */
public class LiveViewPagerAdapter extends PagerAdapter {

    private final List<View> viewList;

    public LiveViewPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is never called with it.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        // A View can have only one parent, so this relies on destroyItem having removed the same
        // View earlier; otherwise addView throws IllegalStateException.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
