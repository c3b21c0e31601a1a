/*
 * Floating speech bubble built in code: a vertical LinearLayout holding a one-line text label on a
 * rounded background, with a tip drawable below it. Text, colour and size come from XML attributes
 * at construction, and setTextContent can replace them later. startAnim drives an endlessly
 * repeating up-and-down translation through the public animatorSet. pauseAnim and resumeAnim act
 * on that set, and startAnim(false) tears it down.
 */
package com.torbenia.wwdz.article.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torbenia.wwdz.article.R;

public class BubbleImageView extends LinearLayout {

    /**
     * Null until a bounce is started, and set back to null when a running bounce is stopped.
     */
    public AnimatorSet animatorSet;

    private TextView textView;

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // 1、参数初始化
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.article_bubble);
        // The text size defaults to 15sp converted to pixels, which is why it is applied later
        // with COMPLEX_UNIT_PX.
        String values = array.getString(R.styleable.article_bubble_android_text);
        int color = array.getColor(R.styleable.article_bubble_android_color, Color.BLACK);
        float textSize = array.getDimension(R.styleable.article_bubble_android_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        int bgColor = array.getColor(R.styleable.article_bubble_android_color, Color.WHITE);
        array.recycle();
        // 2、初始化
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_tv.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setLayoutParams(lp_tv);
        textView.setLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setText(values);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(color);
        Drawable drawableBg = ContextCompat.getDrawable(context, R.drawable.article_corner_shape);
        textView.setBackground(drawableBg);
        View imageView = new View(context);
        // The tip's 72 by 40 size and its -2 top margin are raw pixels and are not scaled for
        // screen density. The negative margin pulls the tip two pixels up into the label.
        LinearLayout.LayoutParams lp_iv = new LinearLayout.LayoutParams(72, 40);
        lp_iv.gravity = Gravity.CENTER_HORIZONTAL;
        lp_iv.topMargin = -2;
        imageView.setLayoutParams(lp_iv);
        imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.article_bubble_tip));
        // 3、添加视图
        addView(textView);
        addView(imageView);
    }

    /**
     * Pauses only a running set; a null or finished set is ignored.
     */
    public void pauseAnim() {
        if (animatorSet != null) {
            if (animatorSet.isRunning()) {
                animatorSet.pause();
            }
        }
    }

    public void resumeAnim() {
        if (animatorSet != null) {
            if (animatorSet.isRunning()) {
                animatorSet.resume();
            }
        }
    }

    /**
     * The padding is in pixels, but setTextSize with one argument treats textSize as sp, unlike
     * the pixel size applied from XML.
     */
    public void setTextContent(String text, int textSize, int textColor) {
        textView.setPadding(20, 8, 20, 8);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setText(text);
    }

    /**
     * Starting always cancels and replaces any existing set, so repeated calls restart the bounce
     * instead of stacking animators.
     */
    public void startAnim(boolean isStart, int moveOffset) {
        if (isStart) {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            animatorSet = new AnimatorSet();
            // 动画
            float height = getY();
            // Worked example: with getY() at 300 and moveOffset 100, translationY goes 228, 218,
            // 228. Each cycle takes 2800 ms and the motion reverses forever. getY() already
            // includes the current translation, so a restart in mid-bounce shifts the base
            // position.
            float lowY = height - moveOffset + 28;
            float highY = lowY - 10;
            if (!animatorSet.isRunning()) {
                ValueAnimator low = ObjectAnimator.ofFloat(this, "translationY", lowY, highY, lowY);
                low.setRepeatCount(ValueAnimator.INFINITE);
                low.setRepeatMode(ValueAnimator.REVERSE);
                animatorSet.playSequentially(low);
                animatorSet.setDuration(2800);
                Log.d("==TAG", "\u5f00\u542f\u6c14\u6ce1\u52a8\u753b");
                animatorSet.start();
            }
        } else {
            // Only a running set is cancelled, ended and dropped; a set that is not running keeps
            // its reference.
            if (animatorSet != null) {
                if (animatorSet.isRunning()) {
                    animatorSet.cancel();
                    animatorSet.end();
                    animatorSet = null;
                }
            }
        }
    }

    /**
     * Shape that fills its rectangle as a rounded rect whose corner radii are half of its right
     * and bottom edges, which gives a pill or oval for a rect anchored at 0,0. colorRes is passed
     * straight to the paint as a colour value. setRectF swaps the rect and invalidates the
     * enclosing bubble.
     */
    public class CornerShape extends Shape {

        private int colorRes;
        private RectF rectF;

        public CornerShape(int colorRes, RectF rectF) {
            this.rectF = rectF;
            this.colorRes = colorRes;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setAntiAlias(true);
            paint.setColor(colorRes);
            canvas.drawRoundRect(rectF, rectF.right / 2f, rectF.bottom / 2f, paint);
        }

        public void setRectF(RectF rectF) {
            this.rectF = rectF;
            BubbleImageView.this.invalidate();
        }
    }
}
