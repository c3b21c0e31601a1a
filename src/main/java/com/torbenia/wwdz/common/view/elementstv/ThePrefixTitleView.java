/*
 * Builds the text as spans in a fixed order: an optional badge image, an optional clickable
 * "#topic", then the clickable content. setTitle stores the parts and renders at once without the
 * image. If the icon url is new, Glide loads it, and the result is used only if the url has not
 * changed in the meantime. Taps reach the spans through LinkMovementMethod and are passed to
 * OnContentClickInterface.
 */
package com.torbenia.wwdz.common.view.elementstv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
 * Text with things in front of it: an optional badge image and an optional "#topic". A tap on the
 * topic reports the topic url, a tap on the text reports onContentClick.
 */
public class ThePrefixTitleView extends AppCompatTextView {

    private OnContentClickInterface onContentClickInterface;
    /**
     * The fields default to "", and setTitle turns null into "", so render never appends null.
     */
    private String content = "";
    private String iconUrl = "";
    private String topic = "";
    private String topicUrl = "";
    /**
     * The loaded image for the current iconUrl. It is kept across setTitle calls with the same
     * url, so the icon is not fetched again.
     */
    private Drawable icon;

    public ThePrefixTitleView(Context context) {
        this(context, null);
    }

    public ThePrefixTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // ClickableSpan taps are delivered only with this movement method. The transparent
        // highlight hides the tint it would otherwise paint over a tapped span.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    /** Text size in sp. */
    public void setSize(int size) {
        // The int is passed to setTextSize(float), whose unit is sp.
        setTextSize(size);
    }

    public void setTextType(Typeface typeface, int style) {
        setTypeface(typeface, style);
    }

    public void setOnContentClickInterface(OnContentClickInterface onContentClickInterface) {
        this.onContentClickInterface = onContentClickInterface;
    }

    public void setTitle(String content, String iconUrl, String topic, String topicUrl) {
        this.content = content == null ? "" : content;
        this.topic = topic == null ? "" : topic;
        this.topicUrl = topicUrl == null ? "" : topicUrl;
        String newIcon = iconUrl == null ? "" : iconUrl;
        // Only a different url drops the cached image. The same url keeps it, so the render below
        // already includes the icon and no load starts.
        if (!newIcon.equals(this.iconUrl)) {
            icon = null;
        }
        this.iconUrl = newIcon;
        // Draws the text without the icon at once. If a load starts, the icon is added by a second
        // render when it arrives.
        render();
        if (!TextUtils.isEmpty(this.iconUrl) && icon == null) {
            final String url = this.iconUrl;
            Glide.with(getContext()).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // A load for an earlier url can finish after setTitle has switched to another
                    // one. Such a result is discarded instead of showing the wrong badge.
                    if (url.equals(ThePrefixTitleView.this.iconUrl)) {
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
            // Scales the image to the text height and keeps its aspect ratio. Example: text size
            // 42 and a 60x30 image give 84x42. If the intrinsic height is not positive, the width
            // falls back to the height.
            int width = icon.getIntrinsicHeight() > 0 ? height * icon.getIntrinsicWidth() / icon.getIntrinsicHeight() : height;
            icon.setBounds(0, 0, width, height);
            // The ImageSpan replaces this first character with the image. The second space
            // separates the image from the text.
            builder.append(" ");
            builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(topic)) {
            // The span starts at the "#", so the whole "#topic" is tappable and coloured.
            int topicStart = builder.length();
            builder.append("#").append(topic);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onContentClickInterface != null) {
                        onContentClickInterface.onTopicClick(topicUrl);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#4A6FA5"));
                    ds.setUnderlineText(false);
                }
            }, topicStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // Example: topic "art", content "hi", no icon gives "#art hi". The topic span covers 0 to
        // 4 and the content span covers 5 to 7. An empty content gets a zero-length span that
        // cannot be tapped.
        int contentStart = builder.length();
        builder.append(content);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onContentClickInterface != null) {
                    onContentClickInterface.onContentClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, contentStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    public interface OnContentClickInterface {
        void onContentClick();

        void onTopicClick(String url);
    }
}
