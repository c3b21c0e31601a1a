/*
 * Multiplies text sizes by a factor set by the font style, and rescales the size already shown
 * when the style changes.
 */
package com.torbenia.wwdz.common.bigFont;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose sizes follow a font size style: STYLE_NORMAL keeps the size given, STYLE_BIG and
 * STYLE_LARGE enlarge every size set afterwards (and the current one) by their factor.
 */
public class CustomFontSizeTextView extends AppCompatTextView {

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_BIG = 1;
    public static final int STYLE_LARGE = 2;

    private int fontStyle = STYLE_NORMAL;

    public CustomFontSizeTextView(Context context) {
        super(context);
    }

    public CustomFontSizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontSizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any style value other than big or large gives factor 1.
     */
    private float scale() {
        if (fontStyle == STYLE_BIG) {
            return 1.15F;
        } else if (fontStyle == STYLE_LARGE) {
            return 1.3F;
        }
        return 1F;
    }

    public void setFontStyle(int fontStyle) {
        if (this.fontStyle == fontStyle) {
            return;
        }
        // Divides out the old factor to get the unscaled size, then applies the new one: 16 px at
        // STYLE_BIG shows 18.4 px, and switching to STYLE_LARGE gives 18.4 / 1.15 × 1.3 = 20.8 px.
        float px = getTextSize() / scale();
        this.fontStyle = fontStyle;
        // Calls super directly so the override below does not scale the size a second time.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, px * scale());
    }

    @Override
    public void setTextSize(float size) {
        // Goes through the two-argument override so sp sizes get scaled too.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size * scale());
    }
}
