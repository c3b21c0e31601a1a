/*
 * Shows chat rows in three layouts. Each model's LiveChatType becomes its view type, and the view
 * type picks the layout. The row is then filled by a LiveChatUtilsPresent helper chosen by the
 * model's runtime class, not by its type.
 */
package com.torbenia.wwdz.live.adapter;

import android.content.Context;

import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.adapter.contact.LiveChatUtilsPresent;
import com.torbenia.wwdz.live.model.chat.LiveChatBaseModel;
import com.torbenia.wwdz.live.model.chat.LiveChatBulletinModel;
import com.torbenia.wwdz.live.model.chat.LiveChatClearScreenModel;
import com.torbenia.wwdz.live.model.chat.LiveChatTextModel;
import com.torbenia.wwdz.live.model.chat.LiveChatType;

/**
 * 直播间聊天列表：公告、文字、清屏三种行
 */
public class LiveChatRoomAdapter extends WwdzRAdapter<LiveChatBaseModel> {

    public LiveChatRoomAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        // Bulletin and clear-screen types get their own layouts. Every other view type, text
        // included, falls through to the text layout.
        if (viewType == LiveChatType.CHAT_BULLETIN.getLiveChatType()) {
            return R.layout.live_item_chat_bulletin;
        } else if (viewType == LiveChatType.CHAT_CLEAR_SCREEN.getLiveChatType()) {
            return R.layout.live_item_chat_clear_screen;
        }
        return R.layout.live_item_chat_text;
    }

    @Override
    public int onSetItemViewType(LiveChatBaseModel data, int position) {
        // A model with no type counts as CHAT_TEXT, so it gets the text layout.
        return data.getLiveChatType() == null ? LiveChatType.CHAT_TEXT.getLiveChatType() : data.getLiveChatType().getLiveChatType();
    }

    @Override
    public void onConvertView(ViewHolder holder, LiveChatBaseModel data, int position) {
        // Dispatch goes by class. A row whose model is none of these three classes is left exactly
        // as its layout was inflated.
        if (data instanceof LiveChatBulletinModel) {
            LiveChatUtilsPresent.setBulletinData(holder, (LiveChatBulletinModel) data);
        } else if (data instanceof LiveChatClearScreenModel) {
            LiveChatUtilsPresent.setChatClearScreenData(holder, (LiveChatClearScreenModel) data);
        } else if (data instanceof LiveChatTextModel) {
            LiveChatUtilsPresent.setChatTextData(holder, (LiveChatTextModel) data);
        }
    }
}
