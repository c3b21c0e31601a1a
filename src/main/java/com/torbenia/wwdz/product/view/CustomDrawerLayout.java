/*
 * A DrawerLayout that always measures itself as EXACTLY the size its parent offers. DrawerLayout
 * insists on exact measure specs, so rewriting the mode lets it sit inside parents that measure
 * with AT_MOST or UNSPECIFIED.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class CustomDrawerLayout extends DrawerLayout {
    public CustomDrawerLayout(Context context) {
        super(context);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the offered size and replaces only the mode. For example, AT_MOST 800 becomes
        // EXACTLY 800; an UNSPECIFIED spec is passed on with whatever size it carries.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec),
                View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);


    }
}
