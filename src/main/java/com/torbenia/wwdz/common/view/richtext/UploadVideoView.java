/*
 * Displays one video as a cover image with play, change-cover and delete controls, plus an upload
 * progress text and bar. A new local video goes through updateVideoUrlUpload, which captures its
 * first frame as the cover and then asks the UploadFile callback to upload it. The caller then
 * reports progress through updateUploadPercent and sets the final cover through updateVideoCover.
 * An existing video is shown with assignmentVideoInfo. The mask view works as a lock: while it is
 * visible, change-cover and delete clicks are ignored, and updateVideoCover hides it.
 */
package com.torbenia.wwdz.common.view.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.torbenia.wwdz.common.databinding.BaseViewUploadVideoBinding;
import com.torbenia.wwdz.common.dialog.WwdzLoadingFactory;
import com.torbenia.wwdz.common.utils.GlideImageUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.VideoFrameUtil;

public class UploadVideoView extends ConstraintLayout {
    /**
     * The types setProgressTipVisibility accepts: the progress text, the progress bar and the
     * delete button.
     */
    public static final int TV_VOD_PROGRESS = 10;
    public static final int PROGRESS_BAR = 11;
    public static final int DELETE_VOD_BTN = 12;

    private BaseViewUploadVideoBinding binding;
    /**
     * Receives upload, cover selection and delete requests. When it is null, cover and delete
     * clicks do nothing; updateVideoUrlUpload replaces it before using it.
     */
    private UploadFile uploadFile;
    /**
     * Path or address that a tap on the cover or play button opens; it is set to null on delete.
     */
    private String videoUrl;
    /**
     * First frame kept from updateVideoUrlUpload so that later cover loads can show it as a
     * placeholder; delete does not clear it.
     */
    private Bitmap firstFrameCoverBmp;

    /**
     * A null or empty url changes nothing, so the callback and cover stay as they were. A url with
     * an empty cover path is stored, but the view is not made visible.
     */
    public void assignmentVideoInfo(String videoUrl, String videoImgPath, UploadFile uploadFile) {
        if (!TextUtils.isEmpty(videoUrl)) {
            this.uploadFile = uploadFile;
            setVideoUrl(videoUrl);
            updateVideoCover(videoImgPath);
        }
    }

    public interface UploadFile {
        void uploadFile(LocalMedia localMedia);

        void selectCover();

        void deleteVod();
    }

    /**
     * Shared by the cover image and the play button; it previews videoUrl only when that is
     * non-empty, so taps do nothing after delete.
     */
    private final View.OnClickListener jumpListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            binding.maskView.getVisibility();
            Log.d("==TAG==", "视频跳转：" + videoUrl);
            if (!TextUtils.isEmpty(videoUrl)) {
                JumpUrlSpliceUtil.preview(videoUrl);
            }
        }
    };

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setMaskViewVisibility(int visibility){
        binding.maskView.setVisibility(visibility);
    }
    /**
     * Any type other than the three constants is ignored.
     */
    public void setProgressTipVisibility(int type, int visibility){
        if (type == TV_VOD_PROGRESS){
            binding.tvVideoProgress.setVisibility(visibility);
        } else if (type == PROGRESS_BAR){
            binding.progressBar.setVisibility(visibility);
        }else if (type == DELETE_VOD_BTN){
            binding.deleteVideo.setVisibility(visibility);
        }
    }


    public void setUploadFile(UploadFile uploadFile) {
        this.uploadFile = uploadFile;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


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


    private void initView() {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout; every constructor calls this, so binding is set once construction
        // ends.
        binding = BaseViewUploadVideoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivVideoCover.setOnClickListener(jumpListener);

        binding.playBtn.setOnClickListener(jumpListener);

        binding.tvVideoSelectCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cover selection is blocked while the mask is visible or when no callback is set.
                if (uploadFile != null && binding.maskView.getVisibility() != VISIBLE) {
                    uploadFile.selectCover();
                }
            }
        });
        binding.deleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is told first, then the url is cleared and the whole view is
                // hidden; a later updateVideoCover or frame callback makes it visible again.
                if (uploadFile != null && binding.maskView.getVisibility() != VISIBLE) {
                    uploadFile.deleteVod();
                    videoUrl = null;
                    UploadVideoView.this.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Expects at least two strings: the first is shown in the tip, and the second is a percentage
     * with or without a percent sign. For example, {"x", "45%"} sets the tip and strips the sign
     * to give progress 45. A second value that is not an integer after stripping throws
     * NumberFormatException before the text is set.
     */
    public void updateUploadPercent(String[] strings){
        String tip = "正在上传"+ " " + strings[0] + " · 进度" + strings[1];
        String uploadPercent = strings[1];
        if (uploadPercent.contains("%")){
            uploadPercent = uploadPercent.replaceAll("%", "");
        }
        int percent = Integer.parseInt(uploadPercent);
        binding.tvVideoProgress.setText(tip);
        binding.progressBar.setProgress(percent);

    }



    /**
     * An empty path is ignored. Otherwise the view is shown, the mask is hidden and the image is
     * loaded through GlideImageUtil with all disk caching on; if a first frame was captured, it
     * stays on screen as the placeholder until the cover arrives.
     */
    public void updateVideoCover(String videoCoverPath) {
        if (!TextUtils.isEmpty(videoCoverPath)) {
            Log.d("==TAG==", "更新视频的封面:" + videoCoverPath);
            this.setVisibility(VISIBLE);
            setMaskViewVisibility(GONE);
            if (firstFrameCoverBmp != null) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), firstFrameCoverBmp);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(drawable);
                GlideImageUtil.getInstance().asBitmap(binding.getRoot().getContext(), videoCoverPath, binding.ivVideoCover, requestOptions);
            }else {
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                GlideImageUtil.getInstance().asBitmap(binding.getRoot().getContext(), videoCoverPath, binding.ivVideoCover, requestOptions);
            }
        }
    }

    /**
     * uploadFile must be non-null, because the frame callback calls it without a check. A video
     * whose real path is empty is stored, but nothing else happens.
     */
    public void updateVideoUrlUpload(LocalMedia videoPath, UploadFile uploadFile) {
        this.uploadFile = uploadFile;
        videoUrl = videoPath.getRealPath();
        if (!TextUtils.isEmpty(videoUrl)) {
            //获取视频的第一帧作为封面, 并上传
            WwdzLoadingFactory.showLoadingDialog(getContext(),"视频处理中",false);
            // The loading dialog stays up until the frame callback runs. Upload starts whether or
            // not a frame was obtained, but only a non-null frame replaces the cover image and is
            // kept as a placeholder.
            VideoFrameUtil.getVideoBitmap(videoUrl, binding.ivVideoCover, new VideoFrameUtil.VideoCover() {
                @Override
                public void cover(Bitmap videoCoverBmp) {
                    WwdzLoadingFactory.dismissLoadingDialog();
                    setVisibility(VISIBLE);
                    if (videoCoverBmp != null) {
                        firstFrameCoverBmp = videoCoverBmp;
                        binding.ivVideoCover.setImageBitmap(videoCoverBmp);
                        uploadFile.uploadFile(videoPath);
                    }else {
                        uploadFile.uploadFile(videoPath);
                    }
                }
            });
        }
    }


}
