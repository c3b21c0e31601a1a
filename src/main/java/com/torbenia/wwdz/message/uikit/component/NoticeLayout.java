package com.torbenia.wwdz.message.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torbenia.wwdz.message.databinding.MessageChatNoticeLayoutBinding;

/**
 * 聊天页顶部的提示条，默认隐藏
 */
public class NoticeLayout extends LinearLayout {

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MessageChatNoticeLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
    }
}
