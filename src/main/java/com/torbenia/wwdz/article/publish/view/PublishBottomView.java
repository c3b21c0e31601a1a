/*
 * Bottom bar for publishing a post, with publish, friend, image and video buttons inflated from a
 * view binding. Clicks go to a single OnPublishPostInterface listener. Publish and friend clicks
 * call toPublish and selectFriend. Image and video clicks first store PUBLISH_TYPE_IMAGE or
 * PUBLISH_TYPE_VIDEO in publishType and then report it through publishType. The owner controls the
 * look from outside with btnGrey, setFriendCount and setPublishBtnStyle, passing the FRIEND,
 * IMAGE, VIDEO or ALL codes.
 */
package com.torbenia.wwdz.article.publish.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleViewPublishBottomBinding;
import com.torbenia.wwdz.common.AppUtil;

import com.blankj.utilcode.util.SizeUtils;

public class PublishBottomView extends ConstraintLayout {
    /**
     * These values are passed to OnPublishPostInterface.publishType and held in the publishType
     * field.
     */
    public static final int PUBLISH_TYPE_IMAGE = 0;
    public static final int PUBLISH_TYPE_VIDEO = 1;
    /**
     * Codes used by btnGrey and setFriendCount; they start at 10, so they never overlap the
     * publish-type values 0 and 1.
     */
    public static final int FRIEND = 10;
    public static final int IMAGE  = 11;
    public static final int VIDEO  = 12;
    public static final int ALL    = 13;
    private ArticleViewPublishBottomBinding binding;
    private OnPublishPostInterface onPublishPostInterface;
    // 当前帖子的发布类型
    private int                            publishType = 0;

    public PublishBottomView(@NonNull Context context) {
        this(context, null);
    }

    public PublishBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so initView runs exactly once, whichever constructor
     * is used.
     */
    public PublishBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onPublishClick(View view) {
        // Every click handler checks for a listener, so taps before setOnPublishPostInterface do
        // nothing.
        if (null != onPublishPostInterface) {
            onPublishPostInterface.toPublish();
        }
    }

    private void onSelectFriendClick(View view) {
        if (null != onPublishPostInterface) {
            onPublishPostInterface.selectFriend();
        }
    }

    /**
     * Rounds dp times density to the nearest pixel by adding 0.5 before truncating. For example, 3
     * dp at density 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8 px.
     */
    private int dp2Px(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) ((double) ((float) dp * density) + 0.5D);
    }


    private void onSelectImageClick(View view) {
        // publishType is updated even when no listener is set, so it still holds the last button
        // tapped.
        publishType = PUBLISH_TYPE_IMAGE;
        toPublishType();
    }

    /**
     * 选择视频
     */
    private void onSelectVideoClick(View view) {
        publishType = PUBLISH_TYPE_VIDEO;
        toPublishType();
    }

    private void initView() {
        // With attachToRoot set to true, the inflated layout goes directly inside this
        // ConstraintLayout.
        binding = ArticleViewPublishBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The publish button starts disabled and grey; the owner enables it with
        // setPublishBtnStyle(true).
        setPublishBtnStyle(false);
        binding.tvPublish.setOnClickListener(this::onPublishClick);
        binding.tvSelectFriend.setOnClickListener(this::onSelectFriendClick);
        binding.tvSelectImage.setOnClickListener(this::onSelectImageClick);
        binding.tvSelectVideo.setOnClickListener(this::onSelectVideoClick);
        binding.tvSelectFriend.setVisibility(VISIBLE);
        setPublishBtnStyle(false);
    }

    /**
     * Replaces the text view's left icon with resId at its minimum size, 3dp from the text. If no
     * drawable is returned, the text view keeps its current icon.
     */
    private void setTvDrawable(TextView textView, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            int drawablePadding = dp2Px(3);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawablePadding(drawablePadding);
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 切换发布类型
     */
    private void toPublishType() {
        if (null != onPublishPostInterface) {
            onPublishPostInterface.publishType(publishType);
        }
    }

    /**
     * IMAGE greys out and disables the image button and enables video, and VIDEO does the reverse.
     * Any value other than IMAGE, VIDEO or ALL, FRIEND included, re-enables both buttons. Only
     * enabled state, colour and icon change, never the labels set by setFriendCount.
     */
    public void btnGrey(int type) {
        if (type == IMAGE) {
            binding.tvSelectImage.setEnabled(false);
            binding.tvSelectVideo.setEnabled(true);
            binding.tvSelectImage.setTextColor(Color.parseColor("#A1A1A1"));
            binding.tvSelectVideo.setTextColor(Color.parseColor("#262626"));
            setTvDrawable(binding.tvSelectImage, R.drawable.article_publish_img_grey);
            setTvDrawable(binding.tvSelectVideo, R.drawable.article_publish_vod);
        } else if (type == VIDEO) {
            binding.tvSelectImage.setEnabled(true);
            binding.tvSelectVideo.setEnabled(false);
            binding.tvSelectImage.setTextColor(Color.parseColor("#262626"));
            binding.tvSelectVideo.setTextColor(Color.parseColor("#A1A1A1"));
            setTvDrawable(binding.tvSelectImage, R.drawable.article_publish_img);
            setTvDrawable(binding.tvSelectVideo, R.drawable.article_publish_vod_grey);
        } else if (type == ALL) {
            // Only this branch touches the publish button. The other branches do not turn it back
            // on, so publish stays disabled until setPublishBtnStyle(true) is called.
            setPublishBtnStyle(false);
            binding.tvSelectImage.setEnabled(false);
            binding.tvSelectVideo.setEnabled(false);
            binding.tvSelectImage.setTextColor(Color.parseColor("#A1A1A1"));
            binding.tvSelectVideo.setTextColor(Color.parseColor("#A1A1A1"));
            setTvDrawable(binding.tvSelectImage, R.drawable.article_publish_img_grey);
            setTvDrawable(binding.tvSelectVideo, R.drawable.article_publish_vod_grey);
        } else {
            binding.tvSelectImage.setEnabled(true);
            binding.tvSelectVideo.setEnabled(true);
            binding.tvSelectImage.setTextColor(Color.parseColor("#262626"));
            binding.tvSelectVideo.setTextColor(Color.parseColor("#262626"));
            setTvDrawable(binding.tvSelectImage, R.drawable.article_publish_img);
            setTvDrawable(binding.tvSelectVideo, R.drawable.article_publish_vod);
        }
    }

    public View getFriendBtnView() {
        return binding.tvSelectFriend;
    }

    @Deprecated
    public void publishType(int type) {
        publishType = type;
        Drawable drawable;
        if (type == PUBLISH_TYPE_IMAGE) {
            binding.tvSelectImage.setText("图片");
            drawable = AppUtil.get().getApplication().getDrawable(R.drawable.article_publish_img);
        } else {
            binding.tvSelectImage.setText("视频");
            drawable = AppUtil.get().getApplication().getDrawable(R.drawable.article_publish_vod);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvSelectImage.setCompoundDrawables(drawable, null, null, null);
        binding.tvSelectImage.setCompoundDrawablePadding(SizeUtils.dp2px(4.0F));
    }

    /**
     * The count appears in brackets only when it is positive: FRIEND with 3 gives 好友(3), and with
     * 0 gives plain 好友. ALL and unknown types change nothing.
     */
    public void setFriendCount(int type, int count) {
        if (type == FRIEND) {
            String text = count > 0 ? "好友(" + count + ")" : "好友";
            binding.tvSelectFriend.setText(text);
        } else if (type == IMAGE) {
            String text = count > 0 ? "图片(" + count + ")" : "图片";
            binding.tvSelectImage.setText(text);
        } else if (type == VIDEO) {
            String text = count > 0 ? "视频(" + count + ")" : "视频";
            binding.tvSelectVideo.setText(text);
        }
    }

    public void setOnPublishPostInterface(OnPublishPostInterface onPublishPostInterface) {
        this.onPublishPostInterface = onPublishPostInterface;
    }

    /**
     * Sets the enabled state and the background together, so the button looks tappable only when
     * it can be tapped.
     */
    public void setPublishBtnStyle(boolean enable) {
        binding.tvPublish.setEnabled(enable);
        binding.tvPublish.setBackgroundResource(enable ? R.drawable.base_drag_tv_btn_circle_bg : R.drawable.base_bg_com_gray_fill_circle);
    }

    public interface OnPublishPostInterface {
        void toPublish();

        /**
         * 选择好友
         */
        void selectFriend();

        /**
         * 发布类型  0: 图片  1:视频
         */
        void publishType(int publishType);
    }
}
