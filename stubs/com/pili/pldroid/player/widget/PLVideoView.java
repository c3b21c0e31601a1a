// Stand-in for PLDroidPlayer (com.qiniu:pldroid-player, not served; it plays through native code): the video view. Plain: it keeps
// the path, the play state and the position, and decodes nothing.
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
    private String videoPath;
    private boolean playing;
    private long position;
    private PLOnSeekCompleteListener onSeekCompleteListener;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setVideoPath(String path) {
        videoPath = path;
        position = 0;
    }

    public void setMediaController(IMediaController controller) {
    }

    public void setCoverView(View coverView) {
    }

    public void start() {
        playing = videoPath != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = msec;
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete();
        }
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    public void setVolume(float left, float right) {
    }

    public void stopPlayback() {
        playing = false;
        position = 0;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }
}
