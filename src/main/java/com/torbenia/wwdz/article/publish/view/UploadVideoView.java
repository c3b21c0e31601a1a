/*
 * A ConstraintLayout that embeds the upload-video layout and holds the text typed into an edit
 * field and a video URL. Every constructor inflates the layout into this view and wires up the
 * close button, which clears the text. Setting a non-empty URL shows the video area and loads a
 * frame image derived from that URL. Setting an empty or null URL hides the area.
 */
package com.torbenia.wwdz.article.publish.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.databinding.ArticleViewUploadVideoBinding;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.util.Builder;

public class UploadVideoView extends ConstraintLayout {

    private ArticleViewUploadVideoBinding binding;
    private String videoUrl;

    public UploadVideoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public UploadVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UploadVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Clears only the text. videoUrl and the visibility of the video area stay as they were.
     */
    private void onCloseClick(View view) {
        setVideoContent("");
    }

    private void initView() {
        // Passing this view as parent with attachToParent true adds the inflated root as a child
        // of this view.
        binding = ArticleViewUploadVideoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivVideoClose.setOnClickListener(this::onCloseClick);
    }

    public String getVideoContent() {
        return binding.etVideoContent.getText().toString();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoContent(String videoContent) {
        binding.etVideoContent.setText(videoContent);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        // The URL is stored before the check, so getVideoUrl returns even an empty or null value
        // as given.
        if (!TextUtils.isEmpty(videoUrl)) {
            binding.rlVideo.setVisibility(VISIBLE);
            // The thumbnail URL comes from Builder.h5Param applied to videoUrl and
            // JumpUrlSpliceUtil.IMAGE_VFRAME_OFFSET1. It is then loaded center-cropped into
            // ivVideoImage.
            String url = Builder.h5Param(videoUrl, JumpUrlSpliceUtil.IMAGE_VFRAME_OFFSET1);
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), url)
                    .centerCrop(true).build(), binding.ivVideoImage);
        } else {
            binding.rlVideo.setVisibility(GONE);
        }
    }
}
