/*
 * Previews a single video reached through ARouter, with its address given in path. initView binds
 * the player view, the seek bar and the buttons, then loadVideo builds a lifecycle-bound
 * QNVideoRequest whose callbacks hide the loading view, toggle the play icon and drive
 * setProgress. The seek bar uses a 0–1000 scale: setProgress maps the playback position onto it,
 * and the seek listener maps it back using the last duration setProgress saw. onDestroyView
 * releases the player so a recreated view loads again.
 */
package com.torbenia.wwdz.common.media;

import android.view.View;
import android.widget.SeekBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pili.pldroid.player.widget.PLVideoView;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.databinding.BaseFragmentVideoPreviewBinding;
import com.torbenia.wwdz.common.mvp.BaseContact;
import com.torbenia.wwdz.common.qiniu.video.QNPlayerCallbackImpl;
import com.torbenia.wwdz.common.qiniu.video.QNVideoManager;
import com.torbenia.wwdz.common.qiniu.video.QNVideoPlayer;
import com.torbenia.wwdz.common.qiniu.video.QNVideoRequest;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.lib.utils.FileUtils;

import java.util.Objects;

@Route(path = "/common/fragment/videoPreview")
public class VideoPreviewFragment extends BaseFragment<BaseContact.Present, BaseFragmentVideoPreviewBinding> implements BaseContact.IView {

    @Autowired
    public String path;
    @Autowired
    public int position;

    private PLVideoView plVideoView;
    private long mDuration;
    private boolean haveLoading = false;
    private SeekBar seekBar;
    /**
     * Starts muted; loadVideo passes this value to the player, and the volume icon follows it.
     */
    private boolean isMute = true;
    private QNVideoRequest qnVideoRequest;

    /**
     * Flips the flag first, then updates the icon and the player from it, so all three stay in
     * agreement.
     */
    private void toggleMute(View v) {
        isMute = !isMute;
        //修改图标样式
        setMuteStyle(isMute);
        binding.vvPreview.setMute(isMute);
    }

    private void loadVideo() {
        showLoading();
        VideoPreviewFragment fragment = this;
        qnVideoRequest = QNVideoPlayer.with(Objects.requireNonNull(getActivity()).getLifecycle())
                .setPlayUrl(path)
                .setMute(isMute)
                .setPlayListener(new QNPlayerCallbackImpl() {
                    @Override
                    public void onBegin() {
                        super.onBegin();
                        hideLoading();
                        playBeginOrEnd(true);
                    }

                    @Override
                    public void onPlayEnd() {
                        super.onPlayEnd();
                        playBeginOrEnd(false);
                    }

                    @Override
                    public boolean onPlayFail(int errorCode) {
                        // -1 and -2 share a branch that closes the screen; -3 returns false at
                        // once without calling the superclass, and any other code goes to the
                        // superclass handling.
                        switch (errorCode) {
                            case -2:
                            case -1:
                                //播放失败
                                ToastUtil.showToast("视频播放失败");
                                finishAct();
                                break;
                            case -3:
                                //网络波动不稳定
                                showLoading("网络波动不稳定");
                                return false;
                            default:
                                break;
                        }
                        return super.onPlayFail(errorCode);
                    }

                    @Override
                    public void onProgress() {
                        super.onProgress();
                        setProgress();
                    }
                }).setIPlayerVolumeCallback(mute -> {
                    // Mute changes made inside the player are copied back here, so the next toggle
                    // starts from the player's real state.
                    isMute = mute;
                    fragment.setMuteStyle(mute);
                })
                .build(binding.vvPreview);
        qnVideoRequest.start();
    }

    /**
     * Tapping the video pauses it if it is playing and shows the play icon either way.
     */
    private void pauseVideo(View v) {
        if (plVideoView.isPlaying()) {
            plVideoView.pause();
        }
        playBeginOrEnd(false);
    }

    private void playVideo(View v) {
        if (!plVideoView.isPlaying()) {
            plVideoView.start();
        }
        playBeginOrEnd(true);
    }

    private void playBeginOrEnd(boolean isPlayOrBegin) {
        // The play icon is shown only while playback is not running.
        ViewUtil.showHideView(binding.ivPlay, !isPlayOrBegin);
    }

    private void setMuteStyle(boolean isMute) {
        binding.ivVolume.setBackgroundResource(isMute ? R.mipmap.base_video_mute : R.mipmap.base_video_volume);
    }

    /***
     * 循环获取播放进度
     */
    private long setProgress() {
        // Returns 0 without touching the bar when there is no view or the video is not playing, so
        // mDuration keeps its last value.
        if (plVideoView == null) {
            return 0;
        }
        if (!plVideoView.isPlaying()) {
            return 0;
        }
        long position = plVideoView.getCurrentPosition();
        long duration = plVideoView.getDuration();
        QNVideoManager.log("播放进度：" + position + " / 总进度" + duration);
        if (seekBar != null) {
            if (duration > 0) {
                // Scales to the bar's 0–1000 range set in initView: position 30000 of duration
                // 120000 gives 250. A zero duration resets the bar to 0.
                long pos = 1000 * position / duration;
                seekBar.setProgress((int) pos);
            } else {
                seekBar.setProgress(0);
            }
        }
        mDuration = duration;
        return position;
    }

    @Override
    public void initData() {
        // Checks the file name taken from path; a name that is not a video shows a toast and
        // finishes the activity.
        if (!FileUtils.isVideoFile(FileUtils.get().getFileName(path))) {
            ToastUtil.showToast("视频播放地址错误");
            finishAct();
        }
    }

    @Override
    public void initView() {
        plVideoView = binding.vvPreview.getPlVideoView();
        seekBar = binding.sbProgress;
        seekBar.setMax(1000);
        seekBar.setThumbOffset(1);
        //监听progressBar
        seekBar.setOnSeekBarChangeListener(mSeekListener);
        binding.ivVolume.setOnClickListener(v -> {
            toggleMute(v);
        });
        binding.vvPreview.setOnClickListener(v -> {
            pauseVideo(v);
        });
        binding.ivPlay.setOnClickListener(v -> {
            playVideo(v);
        });
        // Stops a second load if initView runs again; onDestroyView resets the flag.
        if (!haveLoading) {
            loadVideo();
            haveLoading = true;
        }
    }

    /**
     * 监听SeekBar
     */
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Converts bar progress back to a position: with mDuration 120000 and progress 250, it
            // seeks to 30000. Until setProgress has seen a playing video, mDuration is 0, so any
            // drag seeks to 0.
            long position = mDuration * seekBar.getProgress() / 1000;
            QNVideoManager.log("播放进度2：" + position);
            if (plVideoView != null) {
                plVideoView.seekTo(position);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (qnVideoRequest != null) {
            qnVideoRequest.destroyPlay(true);
        }
        haveLoading = false;
    }
}
