/*
 * Lays out visibleItems rows centred on currentItem, asking the adapter for each row's view and
 * rebuilding all rows whenever the adapter, row count or current item changes. setCurrentItem
 * clamps the index, rebuilds and then notifies the listeners, while onTouchEvent turns vertical
 * drag distance into whole-row steps and feeds them to setCurrentItem. Views from one rebuild are
 * passed back to the adapter as cached views in the next.
 */
package com.torbenia.wwdz.common.view.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.torbenia.wwdz.common.view.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows visibleItems items of its adapter with the current one in the middle.
 * Dragging up or down by one item height moves the current item by one; each move is reported to
 * the changing listeners.
 */
public class WheelView extends LinearLayout {

    private AbstractWheelTextAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem = 0;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Real item views from the last rebuild, in row order; each is offered once as cachedView so
     * the adapter can refill it.
     */
    private final List<View> itemViews = new ArrayList<>();
    /**
     * Starts at 1 so blank rows get a nonzero height before any item has been measured.
     */
    private int lastItemHeight = 1;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // With 10 items, 12 clamps to 9 and -3 clamps to 0.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index == currentItem) {
            rebuild();
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        // Iterates over a copy, so a listener that adds a listener during the callback causes no
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // Row i shows item currentItem - half + i; with 5 rows and currentItem 0 that is -2..2, so
        // the top two rows are blank.
        int half = visibleItems / 2;
        int reuse = 0;
        List<View> made = new ArrayList<>();
        List<View> empty = new ArrayList<>();
        for (int i = 0; i < visibleItems; i++) {
            int index = currentItem - half + i;
            // reuse advances only for rows that got a real item, so cached views are never spent
            // on blank rows.
            View cached = reuse < itemViews.size() ? itemViews.get(reuse) : null;
            View item = viewAdapter.getItem(index, cached, this);
            if (item == null) {
                // Rows before the first or after the last item stay empty but keep their place.
                item = new View(getContext());
                item.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, lastItemHeight));
                empty.add(item);
            } else {
                reuse++;
                made.add(item);
                if (item.getHeight() > 0) {
                    lastItemHeight = item.getHeight();
                } else {
                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    item.measure(spec, spec);
                    if (item.getMeasuredHeight() > 0) {
                        lastItemHeight = item.getMeasuredHeight();
                    }
                }
            }
            addView(item);
        }
        // Blank rows made before a later real item was measured are resized to the final
        // lastItemHeight.
        for (View placeholder : empty) {
            placeholder.getLayoutParams().height = lastItemHeight;
        }
        itemViews.clear();
        itemViews.addAll(made);
    }

    private int itemHeight() {
        return getChildCount() == 0 ? 0 : Math.max(1, getHeight() / Math.max(1, visibleItems));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int height = itemHeight();
                if (height > 0) {
                    // Upward drags give positive steps, truncated toward zero: with 50 px rows,
                    // moving from 200 to 75 gives (200 - 75) / 50 = 2.
                    int steps = (int) ((lastY - event.getY()) / height);
                    if (steps != 0) {
                        // lastY moves by whole rows only, here to 100, so the 25 px remainder
                        // counts toward the next step.
                        lastY -= steps * height;
                        setCurrentItem(currentItem + steps);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
