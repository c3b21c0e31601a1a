/*
 * Image view that shows a certification icon loaded from a url. setCertificationIcon stores the
 * jump url and hides the view when there is no icon. Otherwise it sets the height from dp with a
 * WRAP_CONTENT width and loads the image. With adjustViewBounds on, the width follows the image's
 * aspect ratio. A tap opens the jump url through JumpUrlSpliceUtil when one is set.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.image.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A user's certification badge: the icon image at the given height in dp, its width following the
 * image. Hidden when there is no icon; a tap opens the jump url when there is one.
 */
public class CertificationIconView extends AppCompatImageView {

    private String jumpUrl;

    public CertificationIconView(Context context) {
        this(context, null);
    }

    public CertificationIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CertificationIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the WRAP_CONTENT width scale from the fixed height by the image's aspect ratio.
        setAdjustViewBounds(true);
        setOnClickListener(v -> {
            if (!TextUtils.isEmpty(jumpUrl)) {
                JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
            }
        });
    }

    public void setCertificationIcon(String iconUrl, String jumpUrl, int heightDp) {
        this.jumpUrl = jumpUrl;
        // Set before the empty-icon return, so even a hidden view's clickable state matches the
        // new url.
        setClickable(!TextUtils.isEmpty(jumpUrl));
        if (TextUtils.isEmpty(iconUrl)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Layout params are null until the view has a parent; in that case the size is left as it
        // is and only the image is loaded. Example: heightDp 16 gives dp2px(16), which is 48 px on
        // a density of 3.
        if (layoutParams != null) {
            layoutParams.height = SizeUtils.dp2px(heightDp);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
        }
        // Loaded without placeholder and error images, as set by the builder.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), iconUrl).noPlaceholderAndError().build(), this);
    }
}
