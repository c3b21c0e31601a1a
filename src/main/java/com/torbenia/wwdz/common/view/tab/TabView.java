/*
 * Renders one tab as either an image or a text label, with an optional count badge and a subtitle.
 * setTab fills the views from TabData, and restConfig then sizes this view and places the badge.
 * restLp writes the measured view and content widths into the shared Config, and restRed reads
 * them, so restLp must run first. The selected field remembers the last selection state so that a
 * new config can reapply bold, colour and size. The Offset methods blend colour and size by a
 * fraction, and every styling method returns early for image tabs.
 */
package com.torbenia.wwdz.common.view.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.bigFont.CustomFontSizeTextView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.TypefaceUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.SizeUtils;

public class TabView extends FrameLayout {
    private TabData tabData;
    private ImageView imageView;
    private RelativeLayout rlContent;
    private CustomFontSizeTextView textView;
    private TextView tvNum;
    private TextView subText;
    private int num;
    /**
     * Shared settings; restLp and setNum write padding, widths and badge mode back into it, so
     * anything else holding the same object sees those changes.
     */
    private WTablayout.Config config;
    /**
     * WRAP_CONTENT means the width is content plus config padding; any other value is used as a
     * fixed width in pixels.
     */
    private int viewWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private RelativeLayout rl;
    /**
     * Last selection state applied by the select methods; restConfig and setNum reuse it.
     */
    private boolean selected = false;

    public TabView(@NonNull Context context) {
        super(context);
        init();
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Clipping is off so that children such as the badge may draw outside this view's bounds.
        setClipChildren(false);
        setClipToPadding(false);
        LayoutInflater.from(getContext()).inflate(R.layout.base_item_tabview, this);
        rl = findViewById(R.id.tabview_rl);
        textView = findViewById(R.id.tabview_tv);
        imageView = findViewById(R.id.tabview_iv);
        tvNum = findViewById(R.id.tabview_tv_num);
        subText = findViewById(R.id.tv_sub_text);
        rlContent = findViewById(R.id.rl_content);
        if (tvNum != null) {
            tvNum.setTypeface(TypefaceUtils.getFontProMed(getContext()));
        }

    }

    /**
     * Order matters: restLp updates the config widths before restRed reads them, and then the
     * remembered selection is reapplied under the new config.
     */
    public void restConfig(WTablayout.Config config, int viewWidth) {
        this.config = config;
        this.viewWidth = viewWidth;
        restLp();
        restRed();
        selectTextBold(selected);
        selectTextColor(selected);
        selectTextSize(selected);
    }

    private void restLp() {
        // Assumes the parent uses LinearLayout params. When none are set yet, new params are
        // created with wrap width, full height and centred gravity.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
        }
        int contentWidth = 0;
        if (imageView.getVisibility() == VISIBLE) {
            contentWidth = imageView.getLayoutParams().width;

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams1.leftMargin = config.mPaddingLeft;
            layoutParams1.rightMargin = config.mPaddingRight;
            imageView.setLayoutParams(layoutParams1);

            layoutParams.topMargin = config.mPaddingBottom;
        } else if (textView.getVisibility() == VISIBLE) {
            // The text is measured at the selected text size, so the width is the one the text
            // needs when selected, whichever state is shown now.
            TextPaint paint = new TextPaint(textView.getPaint());
            String text = this.textView.getText().toString();
            paint.setTextSize(WwdzScreenUtils.dp2px(getContext(), ((int) config.mSelectTextSize)));
            contentWidth = (int) paint.measureText(text);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
            // With a fixed width, the padding is recomputed to centre the text and written into
            // config: width 200 and text 80 give 60 on each side.
            if (viewWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
                int space = (viewWidth - contentWidth) / 2;
                config.mPaddingLeft = space;
                config.mPaddingRight = space;
            }
            layoutParams1.width = config.mPaddingLeft + contentWidth + config.mPaddingRight;
            rlContent.setLayoutParams(layoutParams1);

            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = 0;
        }

        if (viewWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.width = config.mPaddingLeft + contentWidth + config.mPaddingRight;
        } else {
            layoutParams.width = viewWidth;
        }

        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.bottomMargin = config.mPaddingBottom;

        // Stored for restRed, which places the badge from them.
        config.mViewWidth = layoutParams.width;
        config.mContentWidth = contentWidth;

        setLayoutParams(layoutParams);
    }

    private void restRed() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvNum.getLayoutParams();
        // Number badge: the right margin is the side gap minus the badge text width and its left
        // padding, which puts the badge just right of the content. With view 200, content 80,
        // badge text 20 and padding 4, the margin is 60 - 20 - 4 = 36.
        if (config.mSubscriptShowNum) {
            int width = (int) new TextPaint(tvNum.getPaint()).measureText(tvNum.getText().toString());

            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.rightMargin = (config.mViewWidth - config.mContentWidth) / 2 - width - tvNum.getPaddingLeft();
            layoutParams.topMargin = WwdzScreenUtils.dp2px(getContext(), 4);

        } else {
            // Dot mode: a 12 dp square 8 dp from the top, inset from the right padding by 4 dp
            // when mMode is 1 and by 8 dp otherwise.
            if (config.mMode == 1) {
                layoutParams.rightMargin = config.mPaddingRight - WwdzScreenUtils.dp2px(getContext(), 4);
            } else {
                layoutParams.rightMargin = config.mPaddingRight - WwdzScreenUtils.dp2px(getContext(), 8);
            }
            layoutParams.topMargin = WwdzScreenUtils.dp2px(getContext(), 8);

            layoutParams.height = layoutParams.width = WwdzScreenUtils.dp2px(getContext(), 12);
        }
        tvNum.setLayoutParams(layoutParams);
    }



    public WTablayout.Config getConfig() {
        return config;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getNum() {
        return num;
    }

    public TabData getTabData() {
        return tabData;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * 选中字重是否加粗，true：加粗；false：不加粗
     */
    public void selectTextBold(boolean isSelect) {
        // Image tabs have no styled text, so this method and the other styling methods skip them
        // without updating selected.
        if (imageView.getVisibility() == VISIBLE) {
            return;
        }
        selected = isSelect;
        textView.getPaint().setFakeBoldText(isSelect && config.mTabSelectBold);

    }

    public void selectTextColor(boolean isSelect) {
        if (imageView.getVisibility() == VISIBLE) {
            return;
        }
        selected = isSelect;
        textView.setTextColor(isSelect ? config.mSelectTextColor : config.mUnSelectTextColor);
    }

    /**
     * Blends from this state's colour toward the other one by |offset|: offset 0 keeps the current
     * colour and 1 reaches the other.
     */
    public void selectTextColorOffset(boolean isSelect, float offset) {
        if (imageView.getVisibility() == VISIBLE) {
            return;
        }
        float ratio = Math.abs(offset);
        if (isSelect) {
            textView.setTextColor(overTextColor(config.mSelectTextColor, config.mUnSelectTextColor, ratio));
        } else {
            textView.setTextColor(overTextColor(config.mUnSelectTextColor, config.mSelectTextColor, ratio));
        }
    }

    public void selectTextSize(boolean isSelect) {
        if (imageView.getVisibility() == VISIBLE) {
            return;
        }
        selected = isSelect;
        textView.setTextSize(isSelect ? config.mSelectTextSize : config.mTabTextSize);

    }

    public void selectTextSizeOffset(boolean isSelect, float offset) {
        if (imageView.getVisibility() == VISIBLE) {
            return;
        }
        // The size is in sp, as in selectTextSize. With selected 18, unselected 14, offset
        // 0.5 and isSelect false, the size is 14 + 4 * 0.5 = 16.
        float baseSize = isSelect ? config.mSelectTextSize : config.mTabTextSize;
        this.textView.setTextSize(baseSize + Math.abs(config.mSelectTextSize - config.mTabTextSize) * offset);
    }

    public void selectRedColor(boolean isSelect) {
        // Badge colours apply only while the badge is visible.
        if (tvNum == null || tvNum.getVisibility() != VISIBLE) {
            return;
        }
        selected = isSelect;
        // The background must be a GradientDrawable. It is mutated first, so recolouring it does
        // not change other views that share the same drawable state.
        GradientDrawable drawable = tvNum.getBackground() == null ? null : (GradientDrawable) tvNum.getBackground().mutate();
        if (drawable != null) {
            drawable.setColor(isSelect ? config.mSubscriptSelectBackColor : config.mSubscriptBackColor);

            drawable.setStroke(SizeUtils.dp2px(1.5f), isSelect ? config.mSubscriptSelectStrokeColor : config.mSubscriptStrokeColor);

            tvNum.setBackground(drawable);
        }
        tvNum.setTextColor(isSelect ? config.mSubscriptSelectTextColor : config.mSubscriptTextColor);

    }

    public void setConfig(WTablayout.Config config) {
        restConfig(config, viewWidth);
    }


    public void setNum(int num) {
        // Uses the badge mode already stored in config, so config must be set before this is
        // called.
        setNum(num, config.mSubscriptShowNum);
    }

    /**
     * Counts from 1 to 99 show as digits, counts above 99 show as 99+, and zero or less makes the
     * badge INVISIBLE. With isShowNum false the text is cleared, but the badge stays visible for
     * positive counts and restRed sizes it as a dot.
     */
    public void setNum(int num, boolean isShowNum) {
        this.num = num;
        config.mSubscriptShowNum = isShowNum;
        String numText = "";
        if (num > 0 && num <= 99) {
            numText = String.valueOf(num);
        } else if (num > 99) {
            numText = "99+";
        }
        String text = tvNum.getText().toString();
        tvNum.setVisibility((!TextUtils.isEmpty(numText)) ? VISIBLE : INVISIBLE);
        if (isShowNum) {
            tvNum.setText(numText);
        } else {
            tvNum.setText("");
        }

        selectRedColor(selected);
        restRed();

    }

    /**
     * 设置Tvnum宽高
     * @param width
     * @param height
     */
    public void setNumWH(int width, int height){
        ViewGroup.LayoutParams lp=tvNum.getLayoutParams();
        lp.width= SizeUtils.dp2px(width);
        lp.height=SizeUtils.dp2px(height);
        tvNum.setLayoutParams(lp);
    }

    /**
     * 设置背景
     * @param numBg
     */
    public void setNumBg(int numBg){
        // The value is only stored; it takes effect on the next selectRedColor call.
        config.mSubscriptBackColor = numBg;

    }

    public void setSubText(String text) {
        subText.setText(text);
        subText.setVisibility(VISIBLE);
    }

    public void setTab(TabData tabData, WTablayout.Config config) {
        this.config = config;
        this.tabData = tabData;
        // The badge starts hidden, and only text tabs can show it again through setNum. Null data
        // hides both the image and the text.
        tvNum.setVisibility(GONE);
        if (tabData == null) {
            textView.setVisibility(GONE);
            imageView.setVisibility(GONE);
        } else {
            if (!TextUtils.isEmpty(tabData.getImgUrl())) {
                showImage(true);
                ImageLoader.show(ImageLoader.Builder.withString(getContext(), tabData.getImgUrl())
                        .noPlaceholderAndError()
                        .build(), imageView);
            } else {
                showImage(false);
                textView.setText(tabData.getText());
                selectTextSize(selected);
                selectTextColor(selected);
                selectTextBold(selected);
                setNum(tabData.getNum());

                // Values 1 to 4 pick centre, left, right or bottom-centre; any other value leaves
                // the gravity as it was.
                int gravity = config.mTabTextGravity;
                if (gravity == 1) {
                    this.textView.setGravity(Gravity.CENTER);
                } else if (gravity == 2) {
                    this.textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else if (gravity == 3) {
                    this.textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else if (gravity == 4) {
                    this.textView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                }
            }
        }
        textView.setFontStyle(config.mSubscriptFontSizeStyle);
        // selectRedColor overwrites selected, so the value is saved and restored around it; the
        // badge ends up painted in its unselected colours.
        boolean wasSelected = selected;
        selectRedColor(false);
        selected = wasSelected;
    }

    public void showImage(boolean show) {
        // Children of rl are clipped in image mode and not clipped in text mode.
        rl.setClipChildren(show);
        imageView.setVisibility(show ? VISIBLE : GONE);
        textView.setVisibility(show ? GONE : VISIBLE);
    }

    /**
     * Linear blend per channel, with alpha dropped so the result is opaque. Red to blue at ratio
     * 0.5 gives rgb(127, 0, 127), because 127.5 is truncated.
     */
    private int overTextColor(int startColor, int endColor, float ratio) {
        int[] newStartArr = convertRGB(startColor);
        int[] newEndArr = convertRGB(endColor);
        int newStartR = newStartArr[0];
        int newStartG = newStartArr[1];
        int newStartB = newStartArr[2];
        int newEndR = newEndArr[0];
        int newEndG = newEndArr[1];
        int newEndB = newEndArr[2];
        int newR = (int) (newStartR - (newStartR - newEndR) * ratio);
        int newG = (int) (newStartG - (newStartG - newEndG) * ratio);
        int newB = (int) (newStartB - (newStartB - newEndB) * ratio);
        return Color.rgb(newR, newG, newB);
    }

    /**
     * Extracts red, green and blue and ignores the alpha byte.
     */
    private int[] convertRGB(int colorInt) {
        int[] result = new int[3];
        result[0] = (0xff0000 & colorInt) >> 16;
        result[1] = (0x00ff00 & colorInt) >> 8;
        result[2] = (0x0000ff & colorInt);
        return result;
    }
}
