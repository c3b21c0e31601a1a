/*
 * Supplies a fixed list of ready-made views to a ViewPager: each page position maps to the view at
 * the same list index, which is added to the container when the pager asks for it and removed when
 * the page is discarded.
 */
package com.torbenia.wwdz.b2b.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    /**
     * 数据源，绑定的View
     */
    private List<View> viewList;

    public GuidePageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    /**
     * 删除Item
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    /**
     * 获取ViewPager中View的Item个数
     */
    @Override
    public int getCount() {
        if (viewList != null) {
            return viewList.size();
        }
        return 0;
    }

    /**
     * 指定位置绑定数据
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    /**
     * 用来判断显示的是否是同一个View
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check only works because instantiateItem returns the very view it added,
        // so the view itself acts as the page key.
        return view == object;
    }
}
