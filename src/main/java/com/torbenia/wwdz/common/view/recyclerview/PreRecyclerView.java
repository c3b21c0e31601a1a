/*
 * Watches downward scrolling and logs when the last visible item comes within five items of the
 * end, as a point to load more data before the list runs out. The check uses LinearLayoutManager
 * positions and a flag that flips each time the threshold is met while scrolling down.
 */
package com.torbenia.wwdz.common.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.lib.utils.LogUtils;

public class PreRecyclerView extends RecyclerView {

    private static final String TAG = "PreRecyclerView";

    private boolean isLoadingMore = false; // 是否正在加载更多/预加载更多

    private final int residualCount = 5;    // 距离开始自动加载更多剩下item数

    public PreRecyclerView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.e(TAG + "onScrolled: dx" + dx + "---dy" + dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int totalItemCount = layoutManager.getItemCount();
                    // Stays 0 for layout managers that are not LinearLayoutManager or a subclass
                    // of it, so for those the threshold is met only when the item count is 5 or
                    // less.
                    int lastVisibleItem = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    // Example: with 20 items the check fires once the last visible position
                    // reaches 15 (20 - 5) and dy is positive, so upward scrolls never trigger it.
                    if (lastVisibleItem >= totalItemCount - residualCount && dy > 0) {
                        if (isLoadingMore) {
                            LogUtils.e(TAG + "预加载");
                        } else {
                            LogUtils.e(TAG + "加载更多");
                        }
                        // The flag flips on every qualifying scroll callback, not once per load,
                        // so consecutive callbacks past the threshold alternate between the two
                        // log messages.
                        isLoadingMore = !isLoadingMore;
                    }
                }
            }
        });
    }
}
