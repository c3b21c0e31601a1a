/*
 * Fills the TextView of a chat list row from one of three chat models. Each static method finds
 * its TextView through the holder's $ lookup by a fixed id, so the row's layout must contain that
 * id. Text rows show the nickname and the message joined by a full-width colon, with the nickname
 * and the colon tinted.
 */
package com.torbenia.wwdz.live.adapter.contact;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.model.chat.LiveChatBulletinModel;
import com.torbenia.wwdz.live.model.chat.LiveChatClearScreenModel;
import com.torbenia.wwdz.live.model.chat.LiveChatTextModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class LiveChatUtilsPresent {

    public static void setBulletinData(WwdzRAdapter.ViewHolder viewHolder, LiveChatBulletinModel model){
        TextView textView = (TextView) viewHolder.$(R.id.tv_item_chat_bulletin);
        textView.setText(model.getBulletinMsg());
    }

    public static void setChatClearScreenData(WwdzRAdapter.ViewHolder viewHolder, LiveChatClearScreenModel model){
        TextView textView = (TextView) viewHolder.$(R.id.tv_item_chat_clear_screen);
        // When the model fails the non-empty check, the text is not touched, so the view keeps
        // whatever it showed before.
        if (WwdzCommonUtils.isNotEmpty(model)){
            textView.setText(model.getMsg());
        }
    }

    public static void setChatTextData(WwdzRAdapter.ViewHolder viewHolder, LiveChatTextModel model){
        TextView textView = (TextView) viewHolder.$(R.id.tv_item_chat_text);

        if (WwdzCommonUtils.isNotEmpty(model)){
            String unick = model.getUnick();
            String msg = model.getMsg();
            SpannableString spannableString = new SpannableString(unick +"："+msg);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F0C986"));
            // The full-width colon is one char, so the span covers the nickname plus the colon.
            // For example, nick "Amy" and message "hi" give "Amy：hi" with endIndex 4, which tints
            // "Amy：".
            int endIndex = unick.length()+1;
            // INCLUSIVE_EXCLUSIVE means text later inserted at index 0 takes the color, while text
            // inserted at endIndex does not.
            spannableString.setSpan(foregroundColorSpan, 0, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
}
