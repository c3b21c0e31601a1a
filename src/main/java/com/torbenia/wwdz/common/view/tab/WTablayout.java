/*
 * Shows tabs built from TabData in a horizontal LinearLayout inside a scroll view and keeps one of
 * them selected. addTab creates a TabView for each entry and sizes it through restConfig.
 * applySelect styles the chosen tab and scrolls it toward the middle. postSelect is the shared
 * path for taps, outside calls and pager page changes; it moves an attached ViewPager and tells
 * the listener. dispatchDraw draws the WKIndicator under the selected tab and slides it toward a
 * neighbour by pageOffset while the pager is dragged.
 */
package com.torbenia.wwdz.common.view.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.tracker.TrackUtil;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of TabViews that scrolls sideways when it does not fit. The selected tab gets the selected
 * text style and the WKIndicator under it; with a ViewPager attached the two follow each other.
 * Mode 0 lays the tabs out from the left, mode 1 shares the width equally, mode 2 centres them.
 */
public class WTablayout extends HorizontalScrollView {

    /**
     * Values for config.mMode, set through setMode.
     */
    public static final int MODE_SCROLL = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_CENTER = 2;

    private final LinearLayout tabContainer;
    private final List<TabView> tabViews = new ArrayList<>();
    private Config config = new Config();
    private WKIndicator wkIndicator;
    private OnTabSelectListener onTabSelectListener;
    private ViewPager viewPager;
    /**
     * Index into tabViews. pageOffset runs from -1 to 1 and is 0 when no drag is under way.
     */
    private int selectedPosition = 0;
    private float pageOffset = 0F;
    private String buttonName;
    private boolean trackTabClick;

    public WTablayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        setHorizontalScrollBarEnabled(false);
        // Stretches the container to at least the scroll view's width, so that Gravity.CENTER in
        // MODE_CENTER has room to centre the tabs.
        setFillViewport(true);
        setWillNotDraw(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Lets tabs draw outside their own bounds.
        tabContainer.setClipChildren(false);
        addView(tabContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        // Replaces the whole config and restyles every existing tab with it; tabs added later by
        // addTab use it too.
        this.config = config;
        for (TabView tabView : tabViews) {
            tabView.restConfig(config, tabWidth());
        }
        invalidate();
    }

    public void setMode(int mode) {
        // Only the container gravity changes at once; tab widths follow the new mode on the next
        // setConfig or addTab.
        config.mMode = mode;
        tabContainer.setGravity(mode == MODE_CENTER ? Gravity.CENTER : Gravity.START);
        requestLayout();
    }

    public void setWKIndicator(WKIndicator wkIndicator) {
        this.wkIndicator = wkIndicator;
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    /**
     * Tab clicks are reported for tracking with this button name when isTrack is true.
     */
    public void setButtonName(String buttonName, boolean isTrack) {
        this.buttonName = buttonName;
        this.trackTabClick = isTrack;
    }

    private int tabWidth() {
        // In fixed mode every tab gets an equal share of the view width, or of the screen width
        // before the first layout; e.g. 1080 px and 4 tabs give 270 px each, and any remainder
        // pixels are dropped.
        if (config.mMode == MODE_FIXED && !tabViews.isEmpty()) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            return width / tabViews.size();
        }
        // Other modes pass WRAP_CONTENT so that each tab sizes to its content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void addTab(List<TabData> tabDataList) {
        if (tabDataList == null) {
            return;
        }
        // New tabs are appended after existing ones; call removeAllTab first to replace the list.
        for (TabData tabData : tabDataList) {
            final TabView tabView = new TabView(getContext());
            tabContainer.addView(tabView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tabViews.add(tabView);
            tabView.setTab(tabData, config);
            tabView.setOnClickListener(this::onTabClick);
        }
        // The width depends on the new total count, so all tabs, old and new, are resized after
        // the loop.
        int width = tabWidth();
        for (int i = 0; i < tabViews.size(); i++) {
            TabView tabView = tabViews.get(i);
            tabView.restConfig(config, width);
        }
        // A selection from before is kept; one past the end falls back to the first tab.
        if (selectedPosition >= tabViews.size()) {
            selectedPosition = 0;
        }
        applySelect(selectedPosition);
        if (config.mMode == MODE_FIXED) {
            // The real width is known only after layout, so fixed tabs are sized once more then.
            post(() -> setConfig(config));
        }
    }

    public void removeAllTab() {
        tabContainer.removeAllViews();
        tabViews.clear();
        // Reset so that the next addTab starts on the first tab.
        selectedPosition = 0;
        pageOffset = 0F;
        invalidate();
    }

    @Nullable
    public TabView getTabView(int position) {
        if (position < 0 || position >= tabViews.size()) {
            return null;
        }
        return tabViews.get(position);
    }

    private void onTabClick(View view) {
        // Views that are not in tabViews are ignored.
        int position = tabViews.indexOf(view);
        if (position < 0) {
            return;
        }
        if (trackTabClick) {
            TrackViewData trackViewData = new TrackViewData();
            if (!TextUtils.isEmpty(buttonName)) {
                trackViewData.setButtonName(buttonName);
            }
            TrackUtil.get().report().uploadElementClick(view, trackViewData);
        }
        // A tap on the tab that is already selected still goes through postSelect, so the listener
        // hears it again.
        postSelect(position, true);
    }

    public void postSelect(int position) {
        postSelect(position, true);
    }

    /**
     * Selects a tab, moves an attached pager to it and tells the listener.
     */
    public void postSelect(int position, boolean smoothScroll) {
        if (position < 0 || position >= tabViews.size()) {
            return;
        }
        applySelect(position);
        // The pager is moved only when it shows another page. Its onPageSelected then finds
        // selectedPosition already equal and does not call back, so there is no loop.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelect(position);
        }
    }

    private void applySelect(int position) {
        selectedPosition = position;
        // Any half-finished drag is dropped, so the indicator jumps straight to the new tab.
        pageOffset = 0F;
        for (int i = 0; i < tabViews.size(); i++) {
            TabView tabView = tabViews.get(i);
            boolean selected = i == position;
            tabView.selectTextSize(selected);
            tabView.selectTextColor(selected);
            tabView.selectTextBold(selected);
            tabView.selectRedColor(selected);
            if (tabView.getTabData() != null) {
                tabView.getTabData().setSelected(selected);
            }
        }
        if (!tabViews.isEmpty()) {
            final TabView selectedView = tabViews.get(position);
            // Posted so that the tab's laid-out position is used. It scrolls the tab's centre to
            // the view's centre, never below 0; e.g. left 600 and width 120 in a 1080 px view
            // scroll to 600 - 480 = 120.
            post(() -> smoothScrollTo(Math.max(0, selectedView.getLeft() - (getWidth() - selectedView.getWidth()) / 2), 0));
        }
        invalidate();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the page at the left edge. Dragging toward the next tab gives
                // position == selected with offset 0 to 1. Dragging toward the previous tab gives
                // selected - 1 with offset 1 to 0, stored as offset - 1, i.e. -1 to 0. Other
                // positions are ignored.
                if (position == selectedPosition || position == selectedPosition - 1) {
                    pageOffset = position == selectedPosition ? positionOffset : positionOffset - 1F;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // A page reached by swiping selects its tab; a change that postSelect made already
                // matches and is skipped.
                if (position != selectedPosition) {
                    postSelect(position, true);
                }
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the indicator lies on top of the tabs.
        super.dispatchDraw(canvas);
        if (wkIndicator == null || tabViews.isEmpty() || selectedPosition >= tabViews.size()) {
            return;
        }
        TabView current = tabViews.get(selectedPosition);
        float center = current.getLeft() + current.getWidth() / 2F;
        int next = pageOffset >= 0 ? selectedPosition + 1 : selectedPosition - 1;
        if (pageOffset != 0F && next >= 0 && next < tabViews.size()) {
            TabView target = tabViews.get(next);
            float targetCenter = target.getLeft() + target.getWidth() / 2F;
            // The centre moves linearly toward the neighbour's centre; e.g. centre 100, neighbour
            // centre 300 and pageOffset -0.25 give 150.
            center += (targetCenter - center) * Math.abs(pageOffset);
        }
        // The indicator is centred by passing it its left edge.
        wkIndicator.onDraw(canvas, (int) (center - wkIndicator.getWidth() / 2F));
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    /**
     * Sizes are in sp for text and px for paddings; colours are ARGB ints.
     */
    public static class Config {
        /**
         * Mutable public fields; setMode writes mMode and tabWidth reads it.
         */
        public int mMode = MODE_SCROLL;
        public int mPaddingLeft = SizeUtils.dp2px(12);
        public int mPaddingRight = SizeUtils.dp2px(12);
        public int mPaddingBottom = 0;
        public int mViewWidth;
        public int mContentWidth;
        public float mTabTextSize = 14F;
        public float mSelectTextSize = 16F;
        public int mTabTextColor = Color.parseColor("#63666C");
        public int mSelectTextColor = Color.parseColor("#2E333B");
        public int mUnSelectTextColor = Color.parseColor("#63666C");
        public boolean mTabSelectBold = true;
        public int mTabTextGravity = 1;
        public boolean mSubscriptShowNum = true;
        public int mSubscriptFontSizeStyle = 0;
        public int mSubscriptBackColor = Color.parseColor("#FF3B30");
        public int mSubscriptSelectBackColor = Color.parseColor("#FF3B30");
        public int mSubscriptStrokeColor = Color.WHITE;
        public int mSubscriptSelectStrokeColor = Color.WHITE;
        public int mSubscriptTextColor = Color.WHITE;
        public int mSubscriptSelectTextColor = Color.WHITE;
    }
}
