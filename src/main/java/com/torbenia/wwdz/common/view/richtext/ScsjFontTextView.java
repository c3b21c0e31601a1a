/*
 * An AppCompatTextView that shows text in a typeface loaded from the iconfont.ttf asset, with a
 * given color and a size in dp that is converted to pixels. The context kept at construction
 * serves asset and display-density lookups. The compound-drawable helpers set the padding before
 * placing the drawables.
 */
package com.torbenia.wwdz.common.view.richtext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ScsjFontTextView extends AppCompatTextView {
    private final Context mContext;

    public ScsjFontTextView(Context context) {
        this(context, null);
    }

    /**
     * setCompoundDrawables does not measure the drawables, so each one needs its bounds set
     * beforehand.
     */
    public void setCompoundDrawable(Drawable left, Drawable top, Drawable right, Drawable bottom, int paddingRes) {
        setCompoundDrawablePadding(paddingRes);
        setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * Rounds to the nearest pixel. At density 1.5, 15dp gives 22.5 + 0.5 = 23.0, which casts to
     * 23.
     */
    private int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * color is an ARGB color int, not a resource id.
     */
    public void setContent(int color, int size, String content) {
        // 设置字体库
        setTypeface(Typeface.createFromAsset(mContext.getAssets(), "iconfont.ttf"));
        // 颜色设置
        setTextColor(color);
        //大小设置
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(size));
        //文字设置
        setText(content);
    }

    public ScsjFontTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScsjFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void setCompoundDrawable(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom, int paddingRes) {
        setCompoundDrawablePadding(paddingRes);
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Color.parseColor throws for an unrecognised string. When it does, the catch logs the error
     * and the remaining steps are skipped, so the typeface may already be set while color, size
     * and text stay unchanged.
     */
    public void setContent(String color, int size, String content) {
        try {
            // 设置字体库
            setTypeface(Typeface.createFromAsset(mContext.getAssets(), "iconfont.ttf"));
            // 颜色设置
            setTextColor(Color.parseColor(color));
            //大小设置
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(size));
            //文字设置
            setText(content);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("==TAG==>", "E：" + e.getMessage());
        }
    }
}
