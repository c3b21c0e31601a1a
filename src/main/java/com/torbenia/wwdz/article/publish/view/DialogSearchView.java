/*
 * A search input for dialogs, built on ClearEditText and styled in code. initView runs after super
 * in each constructor, so its styling replaces any matching attributes given in XML.
 */
package com.torbenia.wwdz.article.publish.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.view.ClearEditText;

import com.blankj.utilcode.util.SizeUtils;

public class DialogSearchView extends ClearEditText {

    public DialogSearchView(@NonNull Context context) {
        super(context);
        initView();
    }

    public DialogSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DialogSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setBackgroundResource(R.drawable.base_search_bg);
        Drawable drawable = AppUtil.get().getApplication().getDrawable(R.drawable.icon_search);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is sized
        // to its minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.setCompoundDrawables(drawable, null, null, null);
        this.setCompoundDrawablePadding(SizeUtils.dp2px(4.0F));
        this.setTextColor(Color.parseColor("#262626"));
        this.setHighlightColor(Color.parseColor("#858585"));
        // The single-argument setTextSize takes scaled pixels, so this is 13sp.
        this.setTextSize(13);
        // Adds 14dp of padding on the left and right and none on the top and bottom.
        this.setPadding(SizeUtils.dp2px(14.0F), SizeUtils.dp2px(0.0F), SizeUtils.dp2px(14.0F), SizeUtils.dp2px(0.0F));
    }
}
