/*
 * Abstract clickable span whose subclasses supply onClick; it draws the link text in
 * base_font_blue without an underline.
 */
package com.torbenia.wwdz.account.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.torbenia.wwdz.account.R;

import com.blankj.utilcode.util.ColorUtils;

public abstract class ClickableSpanBlue extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        //设置文本的颜色
        ds.setUnderlineText(false);
        ds.setColor(ColorUtils.getColor(R.color.base_font_blue));
    }
}
