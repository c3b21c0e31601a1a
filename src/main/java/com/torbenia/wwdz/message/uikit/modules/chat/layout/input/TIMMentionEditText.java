/*
 * Chat input box: an AppCompatEditText that adds nothing beyond the constructor used for inflation
 * from layout XML.
 */
package com.torbenia.wwdz.message.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 聊天输入框
 */
public class TIMMentionEditText extends AppCompatEditText {

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
