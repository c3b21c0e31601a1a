/*
 * Called to draw a custom message's view and hand it to the given container.
 */
package com.torbenia.wwdz.message.uikit.modules.chat.layout.message.holder;

import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;

/**
 * 绘制自定义消息
 */
public interface IOnCustomMessageDrawListener {

    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
