/*
 * Circular conversation avatar loaded from the conversation's icon URL.
 */
package com.torbenia.wwdz.message.uikit.modules.conversation.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.torbenia.wwdz.image.ImageLoader;

/**
 * 会话头像
 */
public class ConversationIconView extends AppCompatImageView {

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConversation(ConversationInfo info) {
        // Loads the URL into this view, cropped to a circle.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), info.getIconUrl()).circle(true).build(), this);
    }
}
