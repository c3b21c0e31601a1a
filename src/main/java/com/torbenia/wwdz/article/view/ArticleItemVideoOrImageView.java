/*
 * Media card that shows either a cover image or an inline video, with play, pause and mute
 * buttons. Actual playback is delegated to a VideoPlayRecyclerUtils set from outside. Callers
 * attach that helper, then bind either a post video or a resource item. Both binding paths stop
 * playback, clear startState, hide the play-end label, reapply the mute flag and set the cover.
 * Button clicks go through checkPlayingOrStart, and the mute state lives in the static
 * JumpUrlSpliceUtil.IS_MUTE, so every instance shares it.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.tools.ScreenUtils;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleViewItemVideoOrImageBinding;
import com.torbenia.wwdz.article.model.DisplayVO;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.article.util.VideoPlayRecyclerUtils;
import com.torbenia.wwdz.common.qiniu.video.QNVideoView;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.SizeUtils;

public class ArticleItemVideoOrImageView extends ConstraintLayout {

    private static final String TAG = "ArticleItemVideoOrImage --- >";

    private ArticleViewItemVideoOrImageBinding binding;
    /**
     * startState stays false until playback has been started for the current item.
     * showPlayIcon(false) sets it, and binding new data or viewStop clears it. isVideo only
     * records what the last binding found.
     */
    private boolean isVideo, isNewcomer = false, showPlayIcon = false, startState = false;
    private String playUrl;
    /**
     * While this helper is null, every play, pause, resume and mute call does nothing and
     * isPlaying reports false, though the icons still change.
     */
    private VideoPlayRecyclerUtils videoPlayRecyclerUtils;

    public ArticleItemVideoOrImageView(Context context) {
        this(context, null);
    }

    public ArticleItemVideoOrImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleItemVideoOrImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ArticleViewItemVideoOrImageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivItemMute.setOnClickListener(this::onMuteClick);
        // The pause and play buttons share one handler, so either one acts as a toggle.
        binding.ivItemPause.setOnClickListener(this::onPauseClick);
        binding.ivItemPlay.setOnClickListener(this::onPlayClick);
    }

    private void onPlayClick(View view) {
        checkPlayingOrStart();
    }

    private void onPauseClick(View view) {
        checkPlayingOrStart();
    }

    private void onMuteClick(View view) {
        // Flips the global mute flag, then applies it to the icon and, through setMute, to the
        // player.
        JumpUrlSpliceUtil.IS_MUTE = !JumpUrlSpliceUtil.IS_MUTE;
        setMute(JumpUrlSpliceUtil.IS_MUTE);
    }

    private void log(String string) {
        if (videoPlayRecyclerUtils != null) {
            videoPlayRecyclerUtils.log(TAG + string);
        }
    }

    private void setCoverImage(String url) {
        // 设置封面图片
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), url)
                .centerInside(false)
                .centerCrop(true)
                .animation(true)
                .noError()
                .build(), binding.ivVideoCover);
        getVideoView().getPlVideoView().setCoverView(binding.ivVideoCover);
        showCoverImage(true);
    }

    private void setPostVideoWH(ForumVideoVO videoVO) {
        // 宽为屏幕宽减去边距，非横屏视频取其2/3，高按视频宽高比计算
        float maxSize = WwdzScreenUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(28f);
        float videoWidth = videoVO.getVideoWidth();
        float videoHeight = videoVO.getVideoHeight();
        // A zero width or height falls back to a 269 by 169 landscape box, so the ratio below
        // never divides by zero.
        if (videoHeight == 0 || videoWidth == 0) {
            videoWidth = 269;
            videoHeight = 169;
        }
        float viewWidth = maxSize;
        // Worked example with maxSize 1000. A 1920x1080 clip keeps width 1000 and gets height 562.
        // A 1080x1920 clip drops to width 666 and height 1185, and a square one becomes 666 by
        // 666.
        if (!(videoWidth > videoHeight)) {
            viewWidth = maxSize * 2 / 3;
        }
        float viewHeight = videoHeight * viewWidth / videoWidth;
        // This resizes the inflated root, and the cast needs that root to carry
        // ConstraintLayout.LayoutParams.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.getRoot().getLayoutParams();
        lp.height = (int) viewHeight;
        lp.width = (int) viewWidth;
        binding.getRoot().setLayoutParams(lp);
    }

    private void showCoverImage(boolean isShow) {
        ViewUtil.showHideView(binding.ivVideoCover, isShow);
    }

    /**
     * When startState is false, startPlay is always called. Otherwise a playing video is paused
     * and a stopped one resumed. The playing flag is read before acting, so if the video was
     * playing beforehand, showPlayIcon(true) shows the play icon and cover. If it was not, both
     * are hidden and startState becomes true.
     */
    public void checkPlayingOrStart() {
        boolean isPlay = isPlaying();
        if (isPlay) {
            if (!startState) {
                startPlay();
            } else {
                pausePlay();
            }
        } else {
            if (!startState) {
                startPlay();
            } else {
                resumePlay();
            }
        }
        //重置播放状态，它是暂停还是播放
        log("\u5f53\u524d\u662f\u5426\u64ad\u653e:" + isPlay + ";\u5f53\u524d\u64ad\u653e\u72b6\u6001\uff1a" + startState);
        showPlayIcon(isPlay);
    }

    public TextView getNewcomerPlayEndIcon() {
        return binding.playEndLl;
    }

    public QNVideoView getVideoView() {
        return binding.viewItemVideo;
    }

    public boolean isNewcomer() {
        return isNewcomer;
    }

    /**
     * Reports the helper's playing state, not this view's, and returns false when no helper is
     * attached.
     */
    public boolean isPlaying() {
        if (videoPlayRecyclerUtils != null) {
            return videoPlayRecyclerUtils.isPlay();
        }
        return false;
    }

    public boolean isShowPlayIcon() {
        return showPlayIcon;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void pausePlay() {
        if (videoPlayRecyclerUtils != null) {
            videoPlayRecyclerUtils.pausePlay();
        }
    }

    public void resumePlay() {
        if (videoPlayRecyclerUtils != null) {
            videoPlayRecyclerUtils.resumePlay();
        }
    }

    public void setMute(boolean isMute) {
        setMute(isMute, false);
    }

    /**
     * With justSwitch true, only the shared flag and the icon change and the player is not called.
     */
    public void setMute(boolean isMute, boolean justSwitch) {
        JumpUrlSpliceUtil.IS_MUTE = isMute;
        binding.ivItemMute.setImageResource(isMute ? R.drawable.base_mute_close : R.drawable.base_mute_open);
        if (!justSwitch && videoPlayRecyclerUtils != null) {
            videoPlayRecyclerUtils.setMute(isMute);
        }
    }

    public void setNewcomer(boolean newcomer) {
        isNewcomer = newcomer;
    }

    /**
     * Null hides all three buttons and marks the view as non-video, without touching size, cover
     * or playback. Any non-null value counts as video.
     */
    public void setPostVideoData(ForumVideoVO videoVO) {
        if (videoVO != null) {
            playUrl = videoVO.getVideoURL();
            setPostVideoWH(videoVO);
            stopPlay();
            setStartState(false);
            showPostIcon(false);
            setMute(JumpUrlSpliceUtil.IS_MUTE);
            setCoverImage(videoVO.getCoverURL());
            ViewUtil.showHideView(binding.ivItemPlay, true);
            ViewUtil.showHideView(binding.ivItemMute, true);
            ViewUtil.showHideView(binding.ivItemPause, true);
        } else {
            ViewUtil.showHideView(binding.ivItemPlay, false);
            ViewUtil.showHideView(binding.ivItemMute, false);
            ViewUtil.showHideView(binding.ivItemPause, false);
        }
        setVideoState(videoVO != null);
    }

    public void setResourceVideoData(final String postType, DisplayVO displayVO) {
        setResourceVideoData(postType, displayVO, 28);
    }

    /**
     * This sizes the video view, not the root. Width is screen width minus SizeUtils.dp2px(marginSize), and
     * height keeps the ratio: with a screen value of 1000, an 800x600 item gives 1000x750. A zero
     * size uses SizeUtils.dp2px(200f) as the height.
     */
    public void setResourceVideoData(final String postType, DisplayVO displayVO, int marginSize) {
        // Playback is reset before the item check. Even an empty DisplayVO therefore stops the
        // previous video and shows the play icon first, after which the buttons are hidden again.
        stopPlay();
        setStartState(false);
        showPostIcon(false);
        setMute(JumpUrlSpliceUtil.IS_MUTE);
        // Cover and size are set even for an image item. Only the buttons and isVideo depend on
        // displayVO.isVideo().
        if (WwdzCommonUtils.isNotEmpty(displayVO)) {
            playUrl = displayVO.getVideoUrl();
            setCoverImage(displayVO.getImageUrl());
            float width = displayVO.getWidth();
            float height = displayVO.getHeight();
            int screen = ScreenUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(marginSize);
            if (height == 0f || width == 0f) {
                height = SizeUtils.dp2px(200f);
            } else {
                height = screen * (height / width);
            }
            width = screen;
            ViewGroup.LayoutParams layoutParams = getVideoView().getLayoutParams();
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            getVideoView().setLayoutParams(layoutParams);
            boolean isVideo = displayVO.isVideo();
            ViewUtil.showHideView(binding.ivItemPlay, isVideo);
            ViewUtil.showHideView(binding.ivItemMute, isVideo);
            ViewUtil.showHideView(binding.ivItemPause, isVideo);
            setVideoState(isVideo);
        } else {
            ViewUtil.showHideView(binding.ivItemPlay, false);
            ViewUtil.showHideView(binding.ivItemMute, false);
            ViewUtil.showHideView(binding.ivItemPause, false);
            setVideoState(false);
        }
    }

    public void setStartState(boolean startState) {
        this.startState = startState;
    }

    public void setVideoPlayRecyclerUtils(VideoPlayRecyclerUtils videoPlayRecyclerUtils) {
        this.videoPlayRecyclerUtils = videoPlayRecyclerUtils;
    }

    public void setVideoState(boolean video) {
        isVideo = video;
    }

    /**
     * Shows or hides the play icon and the cover together. In the default style the pause button's
     * visibility is the opposite of the play icon's. In the newcomer style the pause button stays
     * and only its drawable switches. Hiding the play icon also marks playback as started, while
     * showing it leaves startState unchanged, so callers such as viewStop clear it themselves.
     */
    public void showPlayIcon(boolean showPlay) {
        showPlayIcon = showPlay;
        ViewUtil.showHideView(binding.ivItemPlay, showPlayIcon);
        if (!isNewcomer) {
            ViewUtil.showHideView(binding.ivItemPause, !showPlayIcon);
        } else {
            if (showPlayIcon) {
                binding.ivItemPause.setImageResource(R.drawable.base_icon_play);
            } else {
                binding.ivItemPause.setImageResource(R.drawable.base_play_pause);
            }
        }
        if (showPlayIcon) {
            showCoverImage(true);
        } else {
            showCoverImage(false);
        }
        if (!showPlayIcon) {
            setStartState(true);
        }
    }

    public void showPostIcon(boolean show) {
        ViewUtil.showHideView(getNewcomerPlayEndIcon(), show);
    }

    /**
     * Passes this view to the helper along with the stored playUrl, which is null until a data
     * setter has run.
     */
    public void startPlay() {
        if (videoPlayRecyclerUtils != null) {
            videoPlayRecyclerUtils.startPlay(playUrl, this, true);
        }
    }

    /**
     * Shows the play icon even without a helper and leaves startState unchanged.
     */
    public void stopPlay() {
        if (videoPlayRecyclerUtils != null) {
            videoPlayRecyclerUtils.stopPlay();
        }
        showPlayIcon(true);
    }

    /**
     * The newcomer style shows pause and mute, while the other style hides them. The play icon is
     * touched only while showPlayIcon is true: it is hidden for the newcomer style and shown
     * otherwise.
     */
    public void switchVideoBottomStyle(boolean newcomerStyle) {
        ViewUtil.showHideView(binding.ivItemPause, newcomerStyle);
        ViewUtil.showHideView(binding.ivItemMute, newcomerStyle);
        if (showPlayIcon) {
            ViewUtil.showHideView(binding.ivItemPlay, !newcomerStyle);
        }
    }

    /**
     * Does not call the helper, so playback itself is not stopped here; only the state flag and
     * the icons reset.
     */
    public void viewStop() {
        setStartState(false);
        showPlayIcon(true);
    }
}
