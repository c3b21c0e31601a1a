// Stand-in for PLDroidPlayer's PLVideoView (com.pili.pldroid.player.widget; native decoder, a device, not served).
// A plain player: it keeps the path, play state, position and volume, and reports the first frame
// (info 3) when a path starts playing and a finished seek; no media is decoded, so the duration is 0.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;

public class PLVideoView extends FrameLayout {

    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private String videoPath;
    private boolean playing;
    private boolean started;
    private long position;
    private View coverView;
    private PLOnInfoListener onInfoListener;
    private PLOnSeekCompleteListener onSeekCompleteListener;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The options are ignored here, unlike PLDroidPlayer, which configures the player from them.
     */
    public void setAVOptions(AVOptions options) {
    }

    public void setVideoPath(String path) {
        videoPath = path;
        started = false;
        position = 0;
    }

    public void setMediaController(IMediaController controller) {
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    public void start() {
        if (videoPath == null) {
            return;
        }
        playing = true;
        if (!started) {
            started = true;
            post(() -> {
                if (coverView != null) {
                    coverView.setVisibility(GONE);
                }
                if (onInfoListener != null) {
                    onInfoListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = msec;
        post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete();
            }
        });
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    /**
     * The volume is ignored here, while PLDroidPlayer applies it to the audio output.
     */
    public void setVolume(float left, float right) {
    }

    public void stopPlayback() {
        playing = false;
        started = false;
        position = 0;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    /**
     * The listener is dropped, so completion never fires, unlike PLDroidPlayer, which calls it
     * when playback ends.
     */
    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    /**
     * This listener is dropped too, so no error is ever reported.
     */
    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }
}
