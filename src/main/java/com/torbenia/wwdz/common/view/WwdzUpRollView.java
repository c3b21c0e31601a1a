/*
 * A ViewFlipper that rolls a list of child views upward on a timer, with fixed in and out
 * animations set in init. setViews replaces every child and wires each child's click to report its
 * index to the listener. It starts flipping only when more than one child is present.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.R;

import java.util.List;

public class WwdzUpRollView extends ViewFlipper {

    private OnItemClickListener onItemClickListener;
    /**
     * Flip interval in milliseconds.
     */
    private int Interval = 3000;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public WwdzUpRollView(Context context) {
        super(context);
        init(context);
    }

    public WwdzUpRollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        setFlipInterval(Interval);
        setInAnimation(context, R.anim.base_up_roll_in);
        setOutAnimation(context, R.anim.base_up_roll_out);
    }

    /**
     * Stores the interval and passes it straight to the flipper.
     */
    public void setInterval(int Interval) {
        this.Interval = Interval;
        setFlipInterval(Interval);
    }


    public void setViews(List<View> views) {
        // Old children go first, so a null or empty list leaves the view blank. Flipping started
        // by an earlier call is not stopped here.
        removeAllViews();
        if (null == views || views.size() == 0) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {//添加子view
            // An effectively final copy of the index for the lambda.
            int finalI = i;
            // Replaces any click listener the caller had set on each view.
            views.get(i).setOnClickListener(v -> {
                dispatchItemClick(finalI, views, v);
            });
            addView(views.get(i));
        }

        // A single child stays still, since there is nothing to roll to.
        if (views.size() > 1) {
            startFlipping();//滚动
        }
    }

    private void dispatchItemClick(int position, List<View> views, View v) {
        // The listener is read at click time, so it can be set after setViews. The view passed is
        // views.get(position), the same as the clicked one.
        if (onItemClickListener != null) onItemClickListener.onItemClick(position, views.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
