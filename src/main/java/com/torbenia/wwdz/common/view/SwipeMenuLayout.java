/*
 * Horizontal swipe-to-reveal row. onMeasure gives the first child the full width and sums the
 * widths of the other children into menuWidth. onLayout places all children side by side, so the
 * menu starts just past the right edge. onInterceptTouchEvent takes the gesture once the finger
 * moves sideways beyond the touch slop. onTouchEvent then moves the scroll position within 0 to
 * menuWidth. On release, smoothTo and computeScroll animate the row to fully open or closed.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row whose first child fills the width and whose other children (the menu) sit to its right,
 * off screen. Dragging left reveals the menu; on release the row snaps open when more than half
 * of the menu shows, else it closes.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Total width of every child after the first, recomputed on each measure. It is also the
     * largest scrollX the row allows.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                // The content child must be measured first: the menu children below read its
                // measured height.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            } else {
                // Menu children take their own width and are forced to the content child's height,
                // so the buttons match the row.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(getChildAt(0).getMeasuredHeight(), MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed left to right from x 0. The menu therefore starts at the row's
            // width and stays hidden until scrollX becomes positive.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point is tested, so a mainly vertical
                // drag that also drifts sideways past the slop is taken as well.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Stops ancestors such as a list from taking the gesture back while the row is
                    // being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX, and the result is clamped to 0 through
                // menuWidth. Example: with menuWidth 200 and scrollX 150, an 80 px move to the
                // left gives 230, which is clamped to 200.
                int scrollX = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to whichever end is nearer. With menuWidth 200, a release at scrollX 120
                // (more than 100) opens to 200, and a release at 90 closes to 0.
                smoothTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothTo(int x) {
        // Animates over 200 ms. The frames come from computeScroll, which the invalidate below
        // triggers.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's current x and requests another frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
