/*
 * Combines a horizontal tab strip with an option button that opens a popup listing the same tabs,
 * and keeps the two in step. setTabList feeds one list to both. A pick in the popup is passed to
 * the strip with postSelect, and a pick in the strip reaches onTabSelect, which highlights it in
 * the popup, may hide the popup and notifies OnTabHeaderViewCallback. openFlag records whether the
 * option is open and drives the arrow rotation, while tabOpenFlag drives an optional fade of the
 * strip. Option clicks and popup tab picks are reported through TrackUtil.
 */
package com.torbenia.wwdz.common.view.tab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.torbenia.tracker.model.TrackListExtData;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.tracker.TrackUtil;

import java.util.List;

public class TabHeaderView extends FrameLayout implements WTablayout.OnTabSelectListener {
    private TabPopupWindow tabPopupWindow;
    private WTablayout wTablayout;
    private LinearLayout llOpt;
    private ImageView ivOpt;
    /**
     * True while the option is open; the rotation direction and every onClickOpt call read it.
     */
    private boolean openFlag;
    /**
     * When false, the arrow is never rotated.
     */
    private boolean showOptAnim = true;
    /**
     * When false, the option button only toggles openFlag and reports it: the popup is neither
     * shown nor hidden, and popup picks do not select tabs.
     */
    private boolean showOptDown = true;
    /**
     * Tells startTabAnim whether the strip counts as shown; it is false while the popup is open.
     */
    private boolean tabOpenFlag = true;

    // 展开后是否立即关闭，默认不关闭
    private boolean tabDismissAfterOpen = false;

    // 选择后是否收起
    private boolean dismissAfterSelected = true;
    private List<TabData> tabDataList;
    private OnTabHeaderViewCallback onTabHeaderViewCallback;

    private String rightButtonName;
    private String buttonName;

    /**
     * Passed to the popup each time it opens, so a change takes effect from the next opening.
     */
    private boolean isDrag = false;

    public TabHeaderView(@NonNull Context context) {
        super(context);
        init();
    }

    public TabHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs when the popup is dismissed. It does nothing unless showOptDown is set; otherwise it
     * turns the arrow back and fades the strip in.
     */
    private void resetTabOpenState() {
        if (!showOptDown) {
            return;
        }
        openFlag = false;
        if (showOptAnim) {
            startOptAnim();
        }
        tabOpenFlag = true;
        startTabAnim();
    }

    /**
     * Reports the current openFlag, so the popup callbacks below clear the flag before calling
     * this.
     */
    private void clickOpt(){
        if (onTabHeaderViewCallback != null) {
            onTabHeaderViewCallback.onClickOpt(openFlag, ivOpt);
        }
    }

    private void init() {
        View tabHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.base_item_tabheader_view, this);
        wTablayout = tabHeaderView.findViewById(R.id.tabheader_tablayout);
        llOpt = tabHeaderView.findViewById(R.id.tabheader_ll_opt);
        ivOpt = tabHeaderView.findViewById(R.id.tabheader_iv_opt);
        tabPopupWindow = new TabPopupWindow(getContext());
        // Touches outside the popup are not taken by it, and it does not take input focus.
        tabPopupWindow.setOutsideTouchable(false);
        tabPopupWindow.setFocusable(false);
        wTablayout.setOnTabSelectListener(this);
        llOpt.setOnClickListener(this::rightCilck);
        tabPopupWindow.setOnTabPopupInterface(new TabPopupWindow.OnTabPopupInterface() {
            @Override
            public void onDismiss() {
                openFlag = false;
                clickOpt();
                tabPopupWindow.hide();
            }

            @Override
            public void onDragResult(List<TabData> tabDataList) {
                openFlag = false;
                clickOpt();
                if(onTabHeaderViewCallback != null){
                    onTabHeaderViewCallback.onDragResult(tabDataList,ivOpt);
                }
                tabPopupWindow.hide();
            }

            @Override
            public void onTabSelect(int position) {
                // Without showOptDown, a popup pick only resets the open state. With it, the strip
                // selects the tab, and the pick is tracked when the position falls within
                // tabDataList.
                if (showOptDown) {
                    wTablayout.postSelect(position,true);
                    tabPopupWindow.hide();
                    // Guards against a popup list longer than the stored list; for example,
                    // position 5 with four tabs reports nothing.
                    if (tabDataList != null && position < tabDataList.size()) {
                        TabData tabData = tabDataList.get(position);
                        if (tabData != null) {
                            TrackListExtData data = new TrackListExtData();
                            data.setSortIndex(position);
                            data.setContent(tabData.getText());
                            data.setButtonName(buttonName);
                            TrackUtil.get().report().uploadListClick(TabHeaderView.this, data);
                        }
                    }
                }
                openFlag = false;
                clickOpt();
            }
        });
        // Any dismissal of the PopupWindow resets the arrow and the strip.
        tabPopupWindow.setOnDismissListener(() -> {
            resetTabOpenState();
        });
    }

    /**
     * Flips openFlag on each click. Opening marks the strip as hidden, shows the popup anchored to
     * this view, applies the drag setting and the current list, and reports the click with
     * rightButtonName when it is set; closing only hides the popup. The callback receives the new
     * flag either way.
     */
    private void rightCilck(View v){
        openFlag = !openFlag;
        if(showOptAnim) {
            startOptAnim();
        }
        if (openFlag) {
            tabOpenFlag = false;
            if (showOptDown) {
                startTabAnim();
                tabPopupWindow.show(this);
                tabPopupWindow.setIsOpenDrag(isDrag);
                if (tabDataList != null) {
                    tabPopupWindow.setDataList(tabDataList);
                }
            }
            TrackViewData trackViewData = new TrackViewData();
            if (!TextUtils.isEmpty(rightButtonName)) {
                trackViewData.setButtonName(rightButtonName);
            }
            TrackUtil.get().report().uploadElementClick(v, trackViewData);
        } else {
            if (showOptDown) {
                tabPopupWindow.hide();
            }
        }
        if(onTabHeaderViewCallback != null){
            onTabHeaderViewCallback.onClickOpt(openFlag,ivOpt);
        }
    }

    public void setOnTabHeaderViewCallback(OnTabHeaderViewCallback onTabHeaderViewCallback) {
        this.onTabHeaderViewCallback = onTabHeaderViewCallback;
    }

    private void startOptAnim() {
        // When open, the arrow rotates from 0 to 180 degrees; when closed, from 180 back to 0. It
        // turns about the icon's centre over 300 ms, and fill-after keeps the final angle.
        RotateAnimation rotateAnimation = new RotateAnimation(openFlag ? 0 : 180, !openFlag ? 0 : 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(300);
        ivOpt.startAnimation(rotateAnimation);
    }

    private void startTabAnim() {
        // With fading off, the strip is simply kept fully opaque.
        if (!tabDismissAfterOpen) {
            wTablayout.setAlpha(1f);
            return;
        }
        // tabOpenFlag true fades in from 0 to 1, and false fades out from 1 to 0; fill-after holds
        // the final alpha.
        AlphaAnimation alphaAnimation = new AlphaAnimation(tabOpenFlag ? 0 : 1, !tabOpenFlag ? 0 : 1);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(300);
        wTablayout.startAnimation(alphaAnimation);
    }

    public WTablayout getTabLayout() {
        return wTablayout;
    }

    @Nullable
    public TabView getTabView(int position) {
        return wTablayout.getTabView(position);
    }


    public void hideFloat() {
        // Calls hide only when the popup is showing.
        if (tabPopupWindow != null && tabPopupWindow.isShowing()) {
            tabPopupWindow.hide();
        }
    }

    @Override
    public void onTabSelect(int position) {
        if (showOptDown) {
            tabPopupWindow.selectItem(position);
        }
        if (dismissAfterSelected) {
            hideFloat();
        }
        if (onTabHeaderViewCallback != null) {
            onTabHeaderViewCallback.onClickTab(position);
        }
    }


    public void setConfig(WTablayout.Config config) {
        wTablayout.setConfig(config);
    }

    public void setTabList(List<TabData> tabDataList) {
        // The strip is cleared before tabs are added, so repeated calls replace tabs instead of
        // appending them. The same list instance is kept for tracking lookups and is also given to
        // the popup.
        this.tabDataList = tabDataList;
        wTablayout.removeAllTab();
        wTablayout.addTab(tabDataList);
        tabPopupWindow.setDataList(tabDataList);
    }

    public void setWKIndicator(WKIndicator indicator) {
        if (wTablayout != null) {
            wTablayout.setWKIndicator(indicator);
        }
    }

    public void setOptView(@DrawableRes int resId) {
        ivOpt.setImageResource(resId);
    }


    public void setDrag(boolean drag) {
        isDrag = drag;
    }

    /**
     * This and the next switches are read on later clicks and dismissals; they do not change a
     * popup that is already open.
     */
    public void setOptAutoDown(boolean optAutoDown) {
        this.showOptDown = optAutoDown;
    }

    public void toggleOptAnim(boolean showOptAnim) {
        this.showOptAnim = showOptAnim;
    }

    public void setTabDismissAfterOpen(boolean tabDismissAfterOpen) {
        this.tabDismissAfterOpen = tabDismissAfterOpen;
    }

    public void setDismissAfterSelected(boolean dismissAfterSelected) {
        this.dismissAfterSelected = dismissAfterSelected;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        wTablayout.setupWithViewPager(viewPager);
    }

    public void setTabButtonName(String buttonName){
        // Kept for popup pick tracking and also passed to the tab strip.
        this.buttonName = buttonName;
        if (wTablayout != null){
            wTablayout.setButtonName(buttonName,false);
        }
    }

    public void setRightButtonName(String rightButtonName) {
        this.rightButtonName = rightButtonName;
    }

    /**
     * onClickOpt gets the new open state and the arrow image; onDragResult gets the list produced
     * by dragging in the popup.
     */
    public interface OnTabHeaderViewCallback{
        void onClickOpt(boolean openFlag, ImageView tabImage);
        void onClickTab(int index);
        void onDragResult(List<TabData> dataList,ImageView tabImage);
    }

}
