/*
 * Shows a video cover in a box sized from the cover's own dimensions, with a GIF image layered
 * over it. Tapping the box opens a preview of the video URL. setVideoData stores the item and
 * resets the cover and the GIF. It then resizes the box through calculateVideoHeight and loads the
 * cover with rounded corners. Here the GIF image is only cleared and hidden; callers reach it and
 * the cover through the getters.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleViewVideoGifBinding;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class VideoGifView extends ConstraintLayout {
    /**
     * Box width for landscape covers; portrait and square covers use imageVerticalWidth.
     */
    private final float imageHorizontalWidth = UIUtil.dp2px(240.0F);
    private final float imageVerticalWidth = UIUtil.dp2px(160.0F);
    /**
     * Caps on height divided by width: a landscape box is at most two thirds as tall as it is
     * wide, any other at most one and a half times.
     */
    private final static float transverseScale = 2.0f/3;
    private final static float verticalScale = 3.0f/2;
    private ForumVideoVO videoDto;
    private RelativeLayout rlVideo;
    private ImageView ivGif;
    private ImageView ivNewPlay;
    private ImageView ivVideo;

    public ImageView getGifView() {
        return this.ivGif;
    }

    public ImageView getImageCover() {
        return this.ivVideo;
    }

    public RelativeLayout getRlVideo() {
        return rlVideo;
    }

    public VideoGifView(@NonNull Context context) {
        this(context, null);
    }

    public VideoGifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void previewVideo(View view) {
        // Nothing happens when no item is bound or the item has no video URL.
        if (!WwdzCommonUtils.isNotEmpty(videoDto) || TextUtils.isEmpty(videoDto.getVideoURL())) {
            return;
        }
        JumpUrlSpliceUtil.preview(videoDto.getVideoURL());
    }

    /**
     * 设置视频数据，并按封面尺寸设定视频区域大小
     */
    public void setVideoData(ForumVideoVO videoDto) {
        this.videoDto = videoDto;
        setMediaContent();
    }

    /**
     * 计算视频长高
     */
    private void calculateVideoHeight() {
        //视频图片宽高
        float length = videoDto.getCoverWidth();
        float height = videoDto.getCoverHeight();
        // A zero width or height leaves all three views at their previous size and avoids dividing
        // by zero.
        if (length == 0 || height == 0){
            return;
        }
        // For example, a 1920x1080 cover gives 0.5625, below 2/3, so the box is 240 dp by 135 dp.
        // A 1080x1920 cover gives 1.78, capped at 1.5, so the box is 160 dp by 240 dp. A square
        // cover takes the else branch and becomes 160 dp square.
        float rateScale = height / length;

        float width;
        if (length > height) {
            //长 > 高，高宽比最大取transverseScale
            rateScale = Math.min(rateScale, transverseScale);
            width = imageHorizontalWidth;
        } else {
            //高 >= 长，高宽比最大取verticalScale
            rateScale = Math.min(rateScale, verticalScale);
            width = imageVerticalWidth;
        }
        float imageHeightF = width * rateScale;

        // The container, cover and GIF get identical sizes, truncated to whole pixels, so the GIF
        // lies exactly over the cover.
        ConstraintLayout.LayoutParams rluLayoutParams = (LayoutParams) rlVideo.getLayoutParams();
        rluLayoutParams.height = (int) imageHeightF;
        rluLayoutParams.width = (int) width;
        rlVideo.setLayoutParams(rluLayoutParams);

        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) ivVideo.getLayoutParams();
        mLayoutParams.height = (int) imageHeightF;
        mLayoutParams.width = (int) width;
        ivVideo.setLayoutParams(mLayoutParams);

        RelativeLayout.LayoutParams mGifParams = (RelativeLayout.LayoutParams) ivGif.getLayoutParams();
        mGifParams.height = (int) imageHeightF;
        mGifParams.width = (int) width;
        ivGif.setLayoutParams(mGifParams);
    }

    private void initView() {
        ArticleViewVideoGifBinding binding = ArticleViewVideoGifBinding.inflate(LayoutInflater.from(getContext()), this, true);
        rlVideo = binding.rlNewVideo;
        ivVideo = binding.ivNewVideo;
        ivGif = binding.ivNewVideoGif;
        ivNewPlay = binding.ivNewPlay;
    }

    private void setMediaContent() {
        int defaultDrawable = R.drawable.base_icon_loading_vertical;
        // 初始化数据
        ivVideo.setImageResource(defaultDrawable);
        ivVideo.setVisibility(View.VISIBLE);
        // Clears any GIF left from a previous item before the new cover loads.
        ivGif.setVisibility(View.INVISIBLE);
        ivGif.setImageDrawable(null);
        rlVideo.setVisibility(View.VISIBLE);

        calculateVideoHeight();

        ImageLoader.show(
                ImageLoader.Builder.withString(getContext(), videoDto.getCoverURL())
                        .placeholderAndError(defaultDrawable)
                        .roundedCorners(radius)
                        .centerCrop(true)
                        .build(),
                ivVideo);
        rlVideo.setOnClickListener(this::previewVideo);
    }

    /**
     * Declared last, but like the other field initializers it is set before any constructor body
     * runs, so it is ready whenever setMediaContent uses it.
     */
    private final int radius = UIUtil.dp2px(2.0F);
}
