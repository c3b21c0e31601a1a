package com.torbenia.wwdz.message.uikit.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.torbenia.wwdz.image.ImageLoader;

/**
 * 聊天消息的头像
 */
public class UserIconView extends AppCompatImageView {

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconUrl(String url) {
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), url).circle(true).build(), this);
    }
}
