/*
 * A "back to top" button for a RecyclerView. It adds up the list's vertical scroll and becomes
 * visible and enabled once the total passes WwdzScreenUtils.dip2px(1000). It starts invisible and
 * disabled. It stays hidden while FloatViewManager reports a suspension view. A tap scrolls the
 * list to position 0, resets the total, and notifies the optional OnListTopInterface.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.floatview.FloatViewManager;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

/**
 * RecyclerView滑动超过1000dp时，出现本控件，点击返回顶部
 */
public class ListGoTopView extends AppCompatImageView {
    private static final String TAG = "ListGoTopView";
    /**
     * Running sum of dy since the last toTop. attachRecyclerView does not reset it.
     */
    private float yDistance;
    private RecyclerView recyclerView;
    private OnListTopInterface onListTopInterface;

    public ListGoTopView(@NonNull Context context) {
        super(context);
        init();
    }

    private void onGoTopClick(View view) {
        toTop();
        if (onListTopInterface != null) {
            onListTopInterface.goTop();
        }
    }

    private void init() {
        setImageResource(R.drawable.base_icon_list_top);
        setVisibility(INVISIBLE);
        setEnabled(false);
        setOnClickListener(this::onGoTopClick);
    }

    /**
     * A single listener instance, so removing it before adding it stops a second attach of the
     * same list from registering it twice.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is positive when scrolling down. For example, 1200 down then 300 up leaves 900,
            // under a threshold of 1000, so the button hides again.
            yDistance += dy;
            boolean needShow = yDistance > WwdzScreenUtils.dip2px(getContext(), 1000);
            if (needShow && FloatViewManager.get().getSuspensionView() == null) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(INVISIBLE);
            }
            // Enabled follows the threshold alone, so the button can be enabled while a suspension
            // view keeps it invisible.
            setEnabled(needShow);
        }
    };

    /**
     * Passing null clears the stored list, so toTop no longer scrolls anything.
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }

    }

    public void setOnListTopInterface(OnListTopInterface onListTopInterface) {
        this.onListTopInterface = onListTopInterface;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * scrollToPosition jumps to the first item without animating. yDistance is reset so counting
     * starts again from the top.
     */
    public void toTop() {
        setVisibility(INVISIBLE);
        yDistance = 0;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }

    }

    public interface OnListTopInterface {
        void goTop();
    }

    public ListGoTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListGoTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
