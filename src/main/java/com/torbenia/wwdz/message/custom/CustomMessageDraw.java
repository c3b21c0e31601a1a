/*
 * Draws custom IM messages. It parses the message's custom element into an IMCusMsg, picks a
 * drawer by its type, and lets that drawer fill the parent view group. Messages of other element
 * types, elements that parse to null, and unknown types are left undrawn.
 */
package com.torbenia.wwdz.message.custom;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.torbenia.wwdz.message.custom.bean.IMCusMsg;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;
import com.torbenia.wwdz.message.utils.IMCusMsgConstants;

public class CustomMessageDraw implements IOnCustomMessageDrawListener {

    /**
     * Context handed to each drawer on every draw.
     */
    private final Context mContext;

    public CustomMessageDraw(Context context) {
        mContext = context;
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
        // Any exception here, such as from a null type, is printed and swallowed, so a bad message
        // never propagates to the caller.
        try {
            // only custom elements are drawn here
            if (info.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            // 获取element
            IMCusMsg imCusMsg = IMCusMsgConstants.getIMCusMsg(info.getTimMessage().getCustomElem());
            if(imCusMsg == null) {
                return;
            }
            ICusMsgView cusMsgView = CusMsgDrawHelper.getCusMsgView(imCusMsg.getType());
            if (cusMsgView == null) {
                return;
            }
            cusMsgView.onDraw(mContext, parent, info, imCusMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
