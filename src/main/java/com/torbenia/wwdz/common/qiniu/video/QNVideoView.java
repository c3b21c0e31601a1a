/*
 * Wraps a PLVideoView, inflated from a layout into this ConstraintLayout, and forwards playback
 * calls to it. Each constructor runs initView, which attaches the layout and keeps its player
 * view. Every forwarding method checks that view for null first.
 */
package com.torbenia.wwdz.common.qiniu.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.widget.PLVideoView;
import com.torbenia.wwdz.common.databinding.BaseViewVideoQnBinding;

public class QNVideoView extends ConstraintLayout {
    private PLVideoView plVideoView;
    public QNVideoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public QNVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QNVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing true as the last argument adds the inflated layout as children of this view
        // right away.
        BaseViewVideoQnBinding qnBinding = BaseViewVideoQnBinding.inflate(LayoutInflater.from(getContext()),
                this, true);
        plVideoView = qnBinding.viewQnVideo;
    }

    /**
     * Exposes the raw player so QNVideoManager can set the options and listeners that this wrapper
     * does not forward.
     */
    public PLVideoView getPlVideoView() {
        return plVideoView;
    }

    public void pause() {
        if (null != plVideoView) {
            plVideoView.pause();
        }
    }

    public void setCoverImage(View coverView) {
        if (null != plVideoView) {
            plVideoView.setCoverView(coverView);
        }
    }

    public void setMediaController(IMediaController controller) {
        if (null != plVideoView) {
            plVideoView.setMediaController(controller);
        }
    }

    public void setMute(boolean isMute) {
        if (null != plVideoView) {
            // Muting sets both channels to 0. Unmuting sets both to 1.5f rather than restoring an
            // earlier volume.
            if (isMute) {
                plVideoView.setVolume(0, 0);
            } else {
                plVideoView.setVolume(1.5f, 1.5f);
            }
        }
    }

    public void setPlayUrl(String url) {
        if (null != plVideoView) {
            plVideoView.setVideoPath(url);
        }
    }

    public void start() {
        if (null != plVideoView) {
            plVideoView.start();
        }
    }

    public void stopPlayback() {
        if (null != plVideoView) {
            plVideoView.stopPlayback();
        }
    }
}
