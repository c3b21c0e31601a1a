/*
 * Drawer contract for one custom message type; it receives the context, the target view group, the
 * message and its parsed payload.
 */
package com.torbenia.wwdz.message.custom;

import android.content.Context;

import com.torbenia.wwdz.message.custom.bean.IMCusMsg;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;

public interface ICusMsgView {
    void onDraw(Context context, ICustomMessageViewGroup parent, MessageInfo info, IMCusMsg imCusMsg);
}
