/*
 * Same span-building approach as ThePrefixTitleView, in a different order: an optional icon, the
 * clickable title, then an optional clickable " #subTitle" at the end. setContent stores the parts
 * and renders at once. If the icon url changed, Glide loads it, and the result is used only if the
 * url is still current. Taps reach the spans through LinkMovementMethod and go to
 * ISuffixTextViewInterface.
 */
package com.torbenia.wwdz.common.view.elementstv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Title text followed by a "#topic" suffix, with an optional icon in front. Taps on the suffix and
 * on the title go to the ISuffixTextViewInterface.
 */
public class TheSuffixTitleView extends AppCompatTextView {

    private ISuffixTextViewInterface suffixTextViewInterface;
    private String title = "";
    private String subTitle = "";
    private String iconUrl = "";
    /**
     * The loaded image for the current iconUrl. It is reused while later setContent calls pass the
     * same url.
     */
    private Drawable icon;

    public TheSuffixTitleView(Context context) {
        this(context, null);
    }

    public TheSuffixTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without LinkMovementMethod the ClickableSpans receive no taps. The transparent highlight
        // avoids a tint over the tapped part.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setSuffixTextViewInterface(ISuffixTextViewInterface suffixTextViewInterface) {
        this.suffixTextViewInterface = suffixTextViewInterface;
    }

    public void setContent(String title, String subTitle, String iconUrl) {
        this.title = title == null ? "" : title;
        this.subTitle = subTitle == null ? "" : subTitle;
        String newIcon = iconUrl == null ? "" : iconUrl;
        // Only a changed url drops the cached image and leads to a new load below. An unchanged
        // url renders with the existing icon.
        if (!newIcon.equals(this.iconUrl)) {
            icon = null;
        }
        this.iconUrl = newIcon;
        // Renders immediately. A missing icon appears after the load finishes and render runs
        // again.
        render();
        if (!TextUtils.isEmpty(this.iconUrl) && icon == null) {
            final String url = this.iconUrl;
            Glide.with(getContext()).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Drops a result whose url is no longer the current one, so an earlier, slower
                    // load cannot put back an old icon.
                    if (url.equals(TheSuffixTitleView.this.iconUrl)) {
                        icon = resource;
                        render();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    private void render() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (icon != null) {
            int height = (int) getTextSize();
            // Fits the image to the text height and keeps its aspect ratio. Example: text size 42
            // and a 60x30 image give 84x42.
            int width = icon.getIntrinsicHeight() > 0 ? height * icon.getIntrinsicWidth() / icon.getIntrinsicHeight() : height;
            icon.setBounds(0, 0, width, height);
            // The ImageSpan replaces this placeholder character with the image, and a space
            // follows it.
            builder.append(" ");
            builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // Example: title "Hello", subTitle "news", no icon gives "Hello #news". The title span
        // covers 0 to 5 and the suffix span covers 6 to 11. An empty title gets a zero-length span
        // that cannot be tapped.
        int titleStart = builder.length();
        builder.append(title);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (suffixTextViewInterface != null) {
                    suffixTextViewInterface.titleClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, titleStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(subTitle)) {
            // The space is appended before the suffix span starts, so it is outside both clickable
            // ranges.
            builder.append(" ");
            int subStart = builder.length();
            builder.append("#").append(subTitle);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (suffixTextViewInterface != null) {
                        suffixTextViewInterface.subTitleClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#4A6FA5"));
                    ds.setUnderlineText(false);
                }
            }, subStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }
}
