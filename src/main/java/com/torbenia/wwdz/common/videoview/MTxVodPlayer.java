/*
 * Wraps one TXVodPlayer and turns its play events into MPlayerCallback calls. initPlayer creates
 * the SDK player with the application context and a listener that forwards begin, end, prepared,
 * progress, loading and HEVC decode failure events to the current callback. Most methods do
 * nothing or return a default when the player is null. stopPlay(true) nulls both the player and
 * the callback, and only pausePlay, resumePlay and stopPlay call initPlayer again. After clearing,
 * config, startPlay and the setters have no effect until one of those runs.
 */
package com.torbenia.wwdz.common.videoview;

import android.os.Bundle;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.rtmp.TXLiveConstants;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;

public class MTxVodPlayer {

    private static final String TAG = "MTxVodPlayer --- >";
    /**
     * Null after stopPlay(true) until initPlayer recreates it. A recreated player has none of the
     * earlier config, render mode or flags.
     */
    private TXVodPlayer txVodPlayer;

    private MPlayerCallback mPlayerCallback;

    /**
     * Shared instance from the holder class. The public constructor still lets callers build
     * separate players.
     */
    public static MTxVodPlayer getInstance() {
        return MTxVodPlayerHolder.instance;
    }

    public MTxVodPlayer() {
        initPlayer();
    }

    public static final class MTxVodPlayerHolder {
        public static final MTxVodPlayer instance = new MTxVodPlayer();

        private MTxVodPlayerHolder() {
        }
    }

    /**
     * 对播放器进行初始化
     */
    private void initPlayer() {
        // Creates a player only when none exists, so the repeated calls from pause, resume and
        // stop keep the current one.
        if (txVodPlayer == null) {
            txVodPlayer = new TXVodPlayer(AppUtil.get().getApplication());
            txVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                    // Duration is read for every event and defaults to 0 when the bundle lacks it,
                    // so onBegin and onPrepared can receive 0.
                    int totalDuration = bundle.getInt("EVT_PLAY_DURATION_MS", 0);
                    // Every event is logged, including those the switch ignores.
                    LogUtils.e(TAG + "onPlayEvent:" + event + "," + bundle.getString("EVT_MSG"));
                    switch (event) {
                        case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                            if (mPlayerCallback != null) {
                                mPlayerCallback.onBegin(totalDuration);
                            }
                            break;
                        case TXLiveConstants.PLAY_EVT_PLAY_END:
                            if (mPlayerCallback != null) {
                                mPlayerCallback.onEnd();
                            }
                            break;
                        case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                            if (mPlayerCallback != null) {
                                mPlayerCallback.onPrepared(totalDuration);
                            }
                            break;
                        case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                            if (mPlayerCallback != null) {
                                // Played and playable positions are read only for progress events
                                // and default to 0 when missing.
                                int playableDuration = bundle.getInt("EVT_PLAYABLE_DURATION_MS",0);
                                int playedDuration = bundle.getInt("EVT_PLAY_PROGRESS_MS",0);
                                mPlayerCallback.onProgress(playedDuration,playableDuration,totalDuration);
                            }
                            break;
                        // HEVC decode failure is the only error code mapped to playFail; other
                        // errors reach only the log.
                        case TXLiveConstants.PLAY_ERR_HEVC_DECODE_FAIL:
                            if (mPlayerCallback != null) {
                                mPlayerCallback.playFail();
                            }
                            break;
                        // Loading end and loading start map to onLoading(false) and
                        // onLoading(true).
                        case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                            if (mPlayerCallback != null) {
                                mPlayerCallback.onLoading(false);
                            }
                            break;
                        case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                            if (mPlayerCallback != null) {
                                mPlayerCallback.onLoading(true);
                            }
                            break;
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });
        }
    }

    /**
     * 配置播放控制器管理的对象
     *
     * @param config
     */
    public void config(MVideoConfig config) {
        // Builds a fresh SDK config on each call, so anything not copied here keeps the SDK's
        // defaults.
        TXVodPlayConfig m = new TXVodPlayConfig();
        // Only RATE_AUTO enables auto-rotate; RATE_PORTRAIT and RATE_LANDSCAPE both turn it off.
        if (config.getRateMode() == MVideoConfig.RATE_AUTO) {
            m.setAutoRotate(true);
        } else {
            m.setAutoRotate(false);
        }

        m.setCacheFolderPath(config.getCacheFolderPath()); //播放器缓存文件夹
        m.setMaxCacheItems(config.getMaxCacheItems());//最多缓存个数
        m.setConnectRetryCount(config.getConnectRetryCount());  //连接重试次数
        m.setConnectRetryInterval(config.getConnectRetryInterval()); //连接重试间隔

        // Without a player, none of these settings are applied or stored for later.
        if (txVodPlayer != null) {
            txVodPlayer.setConfig(m);
            txVodPlayer.setRenderMode(config.getRenderMode());
            txVodPlayer.enableHardwareDecode(config.isEnableHardwareDecode());//硬解模式播放视频
        }
    }

    /**
     * The duration is cast to int, dropping any fraction. Returns 0 when there is no player or an
     * exception is thrown.
     */
    public int getSeconds() {
        if (txVodPlayer == null) {
            return 0;
        }
        try {
            return (int) txVodPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean isLoopPlay() {
        if (txVodPlayer == null) {
            return false;
        }
        return txVodPlayer.isLoop();
    }

    public boolean isPlaying() {
        if (txVodPlayer == null) {
            return false;
        }
        return txVodPlayer.isPlaying();
    }

    /**
     * 播放暂停
     */
    public void pausePlay() {
        // Recreates a cleared player first, but that new player has no callback or config until
        // they are set again.
        initPlayer();
        if (txVodPlayer == null) {
            return;
        }
        try {
            txVodPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复播放
     */
    public void resumePlay() {
        initPlayer();
        if (txVodPlayer == null) {
            return;
        }
        try {
            txVodPlayer.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置播放进度
     *
     * @param senconds
     */
    public void seek(int senconds) {
        if (txVodPlayer == null) {
            return;
        }
        try {
            txVodPlayer.seek(senconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seek(float x) {
        if (txVodPlayer == null) {
            return;
        }
        try {
            txVodPlayer.seek(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置音量
     *
     * @param voice
     */
    public void setAudioPlayoutVolume(int voice) {
        // Like the other setters here, returns silently when the player is null.
        if (txVodPlayer == null) {
            return;
        }
        txVodPlayer.setAudioPlayoutVolume(voice);
    }

    /**
     * 设置是否自动播放
     *
     * @param auto
     */
    public void setAutoPlay(boolean auto) {
        if (txVodPlayer == null) {
            return;
        }
        txVodPlayer.setAutoPlay(auto);
    }


    /**
     * 设置播放监听
     *
     * @param listener
     */
    public void setListener(MPlayerCallback listener) {
        mPlayerCallback = listener;
    }

    /**
     * 设置循环播放
     *
     * @param loop
     */
    public void setLoopPlay(boolean loop) {
        if (txVodPlayer == null) {
            return;
        }
        txVodPlayer.setLoop(loop);
    }

    /**
     * 设置播放静音（是否静音）
     *
     * @param mute
     */
    public void setMute(boolean mute) {
        if (txVodPlayer == null) {
            return;
        }
        txVodPlayer.setMute(mute);
    }

    public void setRenderMode(int mode) {
        if (txVodPlayer != null) {
            txVodPlayer.setRenderMode(mode);
        }
    }

    public boolean setRequestAudioFocus(boolean focus) {
        if (txVodPlayer == null) {
            return false;
        }
        return txVodPlayer.setRequestAudioFocus(focus);
    }

    /**
     * Returns the SDK's startPlay result, or -1 when there is no player or an exception is thrown.
     * The view is bound before the URL starts.
     */
    public int startPlay(TXCloudVideoView txCloudVideoView, String playUrl) {
        if (txVodPlayer == null) {
            return -1;
        }
        try {
            txVodPlayer.setPlayerView(txCloudVideoView);
            return txVodPlayer.startPlay(playUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void stopPlay() {
        stopPlay(false);
    }

    public void stopPlay(boolean isNeedClear) {
        initPlayer();
        if (txVodPlayer != null) {
            try {
                txVodPlayer.stopPlay(true);
                // Clearing also drops the callback, so setListener must be called again after the
                // player is recreated.
                if (isNeedClear) {
                    txVodPlayer = null;
                    mPlayerCallback = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
