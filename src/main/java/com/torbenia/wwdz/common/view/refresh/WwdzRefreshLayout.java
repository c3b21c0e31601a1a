/*
 * Pull-to-refresh layout with a custom header and the library's classic footer, starting with both
 * refresh and load-more switched off. Each listener setter switches on the feature it serves
 * before passing the listener to the superclass, so attaching a listener is what makes the pull
 * gestures work. The remaining methods forward header settings to the header view created in init.
 */
package com.torbenia.wwdz.common.view.refresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Desc 自定义刷新头与加载尾 此View统一设置加载与刷新动画，默认禁用刷新和加载，设置列表的刷新，加载监听后启用刷新和加载
 */
public class WwdzRefreshLayout extends SmartRefreshLayout {

    private WwdzRefreshHeaderView refreshHeaderView;
    private ClassicsFooter refreshFooterView;

    public WwdzRefreshLayout(Context context) {
        super(context);
        init();
    }

    public WwdzRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs after the superclass constructor, so these settings win over whatever the superclass
     * constructor set. The header and footer are created once per layout and kept for the setters
     * below.
     */
    private void init() {
        refreshHeaderView = new WwdzRefreshHeaderView(getContext());
        setRefreshHeader(refreshHeaderView);
        refreshFooterView = new ClassicsFooter(getContext());
        setRefreshFooter(refreshFooterView);
        // Load-more stays off while the list does not fill the screen, even after a load-more
        // listener turns load-more on.
        setEnableLoadMoreWhenContentNotFull(false);
        setEnableRefresh(false);
        setEnableLoadMore(false);
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Enabling happens before the listener is stored; a later setEnableLoadMore(false) still
        // turns it back off.
        setEnableLoadMore(true);
        return super.setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setOnMultiListener(OnMultiListener listener) {
        setEnableRefresh(true);
        setEnableLoadMore(true);
        return super.setOnMultiListener(listener);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        setEnableRefresh(true);
        return super.setOnRefreshListener(listener);
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setEnableRefresh(true);
        setEnableLoadMore(true);
        return super.setOnRefreshLoadMoreListener(listener);
    }

    /**
     * 设置刷新填充动画 lottie
     *
     * @param url url
     */
    public void setRefreshHeaderLottieUrl(String url) {
        // A null or empty URL leaves the header's current animation unchanged.
        if (!TextUtils.isEmpty(url)) {
            refreshHeaderView.setLottieUrl(url);
        }
    }

    /**
     * 设置刷新 Header 文字颜色
     *
     * @param color color
     */
    public void setRefreshHeaderTextColor(@ColorInt int color) {
        refreshHeaderView.setTextColor(color);
    }

    /**
     * 设置刷新等待时长
     *
     * @param milliseconds milliseconds
     */
    public void setRefreshWaitDuration(int milliseconds) {
        refreshHeaderView.setRefreshWaitDuration(milliseconds);
    }
}
