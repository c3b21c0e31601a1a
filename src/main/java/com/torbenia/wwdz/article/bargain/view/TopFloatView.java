/*
 * Builds a translucent black horizontal bar, 32dp high, with an icon-font glyph and a title on the
 * left and a title and glyph on the right, pushed apart by a weighted Space. All three
 * constructors lead into initView, which reads the styled attributes, creates the four TextViews
 * in code and adds them left to right. The public setters change text, size and color afterwards.
 */
package com.torbenia.wwdz.article.bargain.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torbenia.wwdz.article.R;

import java.util.Objects;

public class TopFloatView extends LinearLayout {

    /**
     * Assigned first in initView because setTextViewContent and setTextViewLp read it while the
     * view is still being constructed.
     */
    private Context mContext;
    /**
     * Kept as fields so the public setters can update the labels that initView builds.
     */
    private TextView leftFontTv, leftTitleTv, rightTitleTv, rightFontTv;

    public TopFloatView(Context context) {
        this(context, null);
    }

    public TopFloatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TopFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * Rounds to the nearest pixel: 2dp at density 2.75 gives 5.5 + 0.5 = 6.
     */
    private int dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dp * scale + 0.5f);
    }

    /**
     * Truncates instead of rounding: 40px at density 3 gives 13.33, which becomes 13.
     */
    private int px2Dp(Context context, int px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        this.mContext = context;
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.base_floatView);
        String baseLeftFontContent = typedArray.getString(R.styleable.base_floatView_baseLeftFontContent);
        int baseLeftFontColor = typedArray.getColor(R.styleable.base_floatView_baseLeftFontColor,
                ContextCompat.getColor(mContext, android.R.color.white));
        // getDimension returns pixels, converting an sp or dp attribute by the screen metrics;
        // when the attribute is missing, the fallback 15.0f is used as pixels as it stands.
        float baseLeftFontSize = typedArray.getDimension(R.styleable.base_floatView_baseLeftFontSize, 15.0f);

        String baseLeftTitle = typedArray.getString(R.styleable.base_floatView_baseLeftTitle);
        int baseLeftTitleColor = typedArray.getColor(R.styleable.base_floatView_baseLeftTitleColor,
                ContextCompat.getColor(mContext, android.R.color.white));
        float baseLeftTitleSize = typedArray.getDimension(R.styleable.base_floatView_baseLeftTitleSize, 15.0f);

        String baseRightFontContent = typedArray.getString(R.styleable.base_floatView_baseRightFontContent);
        int baseRightFontColor = typedArray.getColor(R.styleable.base_floatView_baseRightFontColor,
                ContextCompat.getColor(mContext, android.R.color.white));
        float baseRightFontSize = typedArray.getDimension(R.styleable.base_floatView_baseRightFontSize, 15.0f);

        String baseRightTitle = typedArray.getString(R.styleable.base_floatView_baseRightTitle);
        int baseRightTitleColor = typedArray.getColor(R.styleable.base_floatView_baseRightTitleColor,
                ContextCompat.getColor(mContext, android.R.color.white));
        float baseRightTitleSize = typedArray.getDimension(R.styleable.base_floatView_baseRightTitleSize, 15.0f);

        //回收资源
        typedArray.recycle();

        //设置容器
        setOrientation(HORIZONTAL);
        // ARGB hex with alpha 0x80, so the bar is roughly half-transparent black.
        setBackgroundColor(Color.parseColor("#80000000"));

        // Asks for a 32dp height and a 2dp bottom margin, but a parent that adds this view with
        // its own layout params can replace these.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, dp2Px(mContext, 32));

        param.bottomMargin = dp2Px(mContext, 2);
        setLayoutParams(param);

        // Loads the icon font used by both glyph labels; createFromAsset throws if the asset is
        // absent, so construction then fails.
        Typeface type = Typeface.createFromAsset(Objects.requireNonNull(mContext).getAssets(), "iconfont.ttf");

        //设置各个组件
        leftFontTv = new TextView(context);
        setTextViewLp(leftFontTv, 10, 0);
        // The size in pixels goes back through px2Dp and is then applied as sp: at the default
        // font scale, a 15sp attribute at density 3 yields 45px, then 15.
        setTextViewContent(leftFontTv, baseLeftFontColor, (int) baseLeftFontSize, baseLeftFontContent);
        leftFontTv.setTypeface(type);

        leftTitleTv = new TextView(context);
        setTextViewLp(leftTitleTv, 4, 0);
        setTextViewContent(leftTitleTv, baseLeftTitleColor, (int) baseLeftTitleSize, baseLeftTitle);


        Space sp = new Space(context);
        // Zero width with weight 1 makes the Space take all leftover width, which pushes the right
        // title and glyph to the far end.
        LayoutParams spLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        spLp.weight = 1f;
        sp.setLayoutParams(spLp);

        rightTitleTv = new TextView(context);
        setTextViewLp(rightTitleTv, 0, 4);
        setTextViewContent(rightTitleTv, baseRightTitleColor, (int) baseRightTitleSize, baseRightTitle);

        rightFontTv = new TextView(context);
        setTextViewLp(rightFontTv, 0, 10);
        setTextViewContent(rightFontTv, baseRightFontColor, (int) baseRightFontSize, baseRightFontContent);
        rightFontTv.setTypeface(type);

        // The order of the addView calls fixes the placement from left to right: glyph, title,
        // spacer, title, glyph.
        addView(leftFontTv);
        addView(leftTitleTv);
        addView(sp);
        addView(rightTitleTv);
        addView(rightFontTv);
    }

    private void setTextViewContent(TextView tv, int color, int size, String text) {
        tv.setTextColor(color);
        tv.setTextSize(px2Dp(mContext, size));
        tv.setText(text);
    }

    /**
     * Margins are given in dp and converted here, and each label is limited to one line.
     */
    private void setTextViewLp(TextView tv, int marginL, int marginr) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp2Px(mContext, marginL);
        lp.rightMargin = dp2Px(mContext, marginr);
        lp.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER);
        tv.setMaxLines(1);
    }

    /**
     * 设置左侧字体图标
     */
    public void setLeftFont(String text, int color, int size) {
        // Null or empty text keeps the current glyph, while size and color are always applied;
        // size is taken directly as sp, with no px2Dp step as in initView.
        if (!TextUtils.isEmpty(text)) {
            leftFontTv.setText(text);
        }
        leftFontTv.setTextSize(size);
        leftFontTv.setTextColor(color);

    }

    /**
     * 设置左侧标题内容
     */
    public void setLeftTitle(String text, int size) {
        // Only text and size change here; the title color stays as read from the attributes.
        if (!TextUtils.isEmpty(text)) {
            leftTitleTv.setText(text);
        }
        leftTitleTv.setTextSize(size);
    }

    /**
     * 设置右侧图标内容
     */
    public void setRightFont(String text, int color, int size) {
        // Follows the same rules as setLeftFont: blank text is ignored, and size is in sp.
        if (!TextUtils.isEmpty(text)) {
            rightFontTv.setText(text);
        }
        rightFontTv.setTextSize(size);
        rightFontTv.setTextColor(color);
    }

    /**
     * 设置右侧标题
     */
    public void setRightTitle(String text, int size) {
        // Mirrors setLeftTitle for the right title and leaves its color unchanged.
        if (!TextUtils.isEmpty(text)) {
            rightTitleTv.setText(text);
        }
        rightTitleTv.setTextSize(size);
    }
}
