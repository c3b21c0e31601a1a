/*
 * Lets a custom message drawer put its view into a message bubble's content area.
 */
package com.torbenia.wwdz.message.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * 自定义消息的容器：自定义消息的 View 由此加入消息气泡
 */
public interface ICustomMessageViewGroup {

    void addMessageContentView(View view);
}
