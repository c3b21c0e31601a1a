package com.torbenia.wwdz.live.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLiveConstants;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.utils.PageStackWatcher;

/**
 * Shares one TXLivePlayer and the one request that currently owns it, all held in static fields.
 * play hands the player to a request and stops the previous owner, unless that owner has a higher
 * scene level and is not paused. pause, resume, stop and request-scoped mute act only when the
 * passed request equals curRequest. init tracks foreground and background by counting started
 * activities, and listens for screen broadcasts to pause or resume the current request. The
 * owner's playStateListener gets START, PAUSE, RESUME and STOP, and failures are caught inside
 * each method rather than thrown.
 */
public class LivePlayerManager {
    /**
     * 标记直播是否已初始化
     */
    private static boolean sInit;
    /**
     * 直播状态，默认无状态
     */
    private static int sLiveState = LivePlayer.INVALID_STATE;
    /**
     * 是否处于后台
     */
    private static boolean sAppBackground;
    /**
     * 直播播放器
     */
    @Nullable
    private static TXLivePlayer sLivePlayer;
    /**
     * 当前请求
     */
    @Nullable
    public static LivePlayerRequest curRequest;
    /**
     * 暂停状态
     */
    private static boolean sPauseState;

    /**
     * 初始化直播播放器
     */
    public static void init() {
        if (sInit) {
            return;
        }
        try {
            // Set before registering, so if registration throws, later init calls still return
            // early and do not retry.
            sInit = true;
            // 添加前后台切换监听
            AppUtil.get().getApplication().registerActivityLifecycleCallbacks(new PageStackWatcher.ActivityLifecycleCallback() {
                // Worked example: A starts (1), B starts (2), A stops (1, foreground), B stops (0,
                // background).
                private int startActivity = 0;

                @Override
                public void onActivityStarted(Activity activity) {
                    super.onActivityStarted(activity);
                    startActivity++;
                    notifyAppBackground(startActivity == 0);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    super.onActivityStopped(activity);
                    // Clamping at zero keeps a stop with no counted start from driving the count
                    // negative.
                    startActivity = Math.max(0, startActivity - 1);
                    notifyAppBackground(startActivity == 0);
                }
            });
            // 添加亮屏监听
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // Screen off pauses the current request; screen on and user present try to resume it,
            // and resume still declines in the background unless the scene is FLOAT, or when
            // nothing is paused.
            AppUtil.get().getApplication().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || intent.getAction() == null) {
                        return;
                    }
                    switch (intent.getAction()) {
                        case Intent.ACTION_SCREEN_ON:
                            // 当前播放器
                            LivePlayerRequest player = curRequest;
                            if (player != null) {
                                resume(player);
                            }
                            break;
                        case Intent.ACTION_SCREEN_OFF:
                            // 当前播放器
                            LivePlayerRequest livePlayer = curRequest;
                            if (livePlayer != null) {
                                pause(livePlayer);
                            }
                            break;
                        case Intent.ACTION_USER_PRESENT:
                            // 当前播放器
                            LivePlayerRequest playerRequest = curRequest;
                            if (playerRequest != null) {
                                resume(playerRequest);
                            }
                            break;
                    }
                }
            }, filter);

        } catch (Throwable e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * 是否正在播放
     */
    public static boolean isPlay() {
        try {
            // Returns false when no player exists yet or when the query throws.
            if (sLivePlayer != null) {
                return sLivePlayer.isPlaying();
            }

        } catch (Throwable e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return false;
    }

    private static void log(String msg) {
        LivePlayer.log(msg);
    }

    /**
     * 设置静音
     * @param mute 是否静音
     * @param request 请求，匹配当前播放器设置静音
     */
    public static void mute(boolean mute, @NonNull LivePlayerRequest request) {
        try {
            // A request that is not the current owner cannot change the shared player's mute
            // state.
            if (!request.equals(
                    curRequest
            )) {
                return;
            }
            mute(mute);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 通知前后台状态，状态变化时通知当前请求
     * @param background 真为后台，否为前台
     */
    private static void notifyAppBackground(boolean background) {
        // Only real changes go through, so repeated reports of the same state do not call
        // onAppBackground again.
        if (background == sAppBackground) {
            return;
        }
        sAppBackground = background;
        try {
            // 当前播放器
            LivePlayerRequest curRequest = LivePlayerManager.curRequest != null ? LivePlayerManager.curRequest : null;
            if (curRequest != null) {
                curRequest.onAppBackground(background);
            }
        } catch (Throwable e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        log("AppBackground " + sAppBackground);
    }

    /**
     * 暂停播放器播放
     * @param request 请求，匹配当前播放器才可暂停
     */
    public static void pause(@NonNull LivePlayerRequest request) {
        try {
            if (!request.equals(curRequest)) {
                return;
            }
            // With no player, nothing happens: sPauseState stays unchanged and no PAUSE event is
            // sent.
            if (sLivePlayer != null) {
                log("pause: " + request.getPlayUrl());
                sPauseState = true;
                sLivePlayer.pause();
                LivePlayStateListener playStateListener = curRequest.playStateListener;
                if (playStateListener != null) {
                    playStateListener.onStateChange(LivePlayStateListener.PlayState.PAUSE);
                }
            }
        } catch (Throwable e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * 播放
     * @param request 请求播放的对象
     * @return 播放状态
     */
    public static int play(@NonNull LivePlayerRequest request) {
        try {
            if (curRequest != null) {
                // The same request playing again returns the stored state without restarting the
                // stream.
                if (curRequest.equals(request)) {
                    return sLiveState;
                }
                // Example: current level 2, new level 1, current not paused → INVALID_STATE, and
                // the current stream keeps playing; with equal levels or a paused current request,
                // the new one takes over.
                if (sLivePlayer != null && (curRequest.scene.level > request.scene.level) && !sPauseState) {
                    log("当前 request level 大于要播放的 request，不执行播放");
                    return LivePlayer.INVALID_STATE;
                }
                log("取消 stop");
                // The incoming request's cleanPlay decides whether the old player instance is
                // discarded; if it is, a new one is created just below.
                stop(curRequest, request.cleanPlay);
            }
            curRequest = request;
            // 播放
            if (sLivePlayer == null) {
                sLivePlayer = new TXLivePlayer(AppUtil.get().getApplication());
            }
            // Config is set only when the request supplies one.
            if (request.config != null) {
                sLivePlayer.setConfig(request.config);
            }
            sLivePlayer.setPlayerView(request.videoView);
            sLivePlayer.setMute(request.mute);
            sLivePlayer.enableHardwareDecode(request.enableHardwareDecode);
            // The listener captures this request; stop sets the player's listener to null, so a
            // replaced request stops getting events.
            sLivePlayer.setPlayListener(new ITXLivePlayListener() {
                @Override
                public void onPlayEvent(int event, Bundle param) {
                    log("play event: " + event);
                    if (request.playListener != null) {
                        request.playListener.onPlayEvent(event, param);
                    }
                    // 需要自动切换硬解
                    if (event == TXLiveConstants.PLAY_WARNING_HW_ACCELERATION_FAIL) {
                        // When hardware acceleration fails, the player switches to software
                        // decoding, but only if the request enabled hardware decode and allows
                        // auto-switching.
                        if (request.enableHardwareDecode && request.autoSwitchHardwareDecode) {
                            if (sLivePlayer != null) {
                                sLivePlayer.enableHardwareDecode(false);
                            }
                        }
                    }
                }

                @Override
                public void onNetStatus(Bundle param) {
                    log("onNetStatus: " + param);
                    if (request.playListener != null) {
                        request.playListener.onNetStatus(param);
                    }
                }
            });
            // START is sent whatever value startPlay returns.
            sLiveState = sLivePlayer.startPlay(request.playUrl, request.playType);
            log("开始播放哟: " + sLiveState);
            if (curRequest != null && curRequest.playStateListener != null) {
                curRequest.playStateListener.onStateChange(LivePlayStateListener.PlayState.START);
            }
            return sLiveState;
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return LivePlayer.INVALID_STATE;
    }

    /**
     * 恢复播放
     * @param request 请求
     * @return 是否正常恢复
     */
    public static boolean resume(@NonNull LivePlayerRequest request) {
        try {
            if (!request.equals(curRequest)) {
                return false;
            }
            // 如果处于后台且不是悬浮窗，则不恢复播放
            if (sAppBackground && request.scene != LiveScene.FLOAT) {
                log("当前处于后台，并且不是悬浮窗模式，不恢复播放");
                return false;
            }
            // Returns true only when a paused player was actually resumed; an unpaused or missing
            // player gives false.
            if (sLivePlayer != null && sPauseState) {
                log("resume: " + request.getPlayUrl());
                boolean mute = request.mute;
                sLivePlayer.resume();
                sPauseState = false;
                LivePlayStateListener playStateListener = curRequest.playStateListener;
                if (playStateListener != null) {
                    playStateListener.onStateChange(LivePlayStateListener.PlayState.RESUME);
                }
                return true;
            }
        } catch (Throwable e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 停止播放器播放
     * @param request 请求，匹配当前播放器才可停止
     * @param cleanPlay 是否清除播放器实例
     */
    public static void stop(@NonNull LivePlayerRequest request, boolean cleanPlay) {
        try {
            if (!request.equals(curRequest)) {
                return;
            }
            // Runs before the player is touched, and also when no player exists.
            request.clear(false);
            sPauseState = false;
            // 停止播放器播放
            if (sLivePlayer != null) {
                log("stop: " + request.getPlayUrl() + "(" + cleanPlay + ")");
                sLivePlayer.stopPlay(true);
                sLivePlayer.setPlayerView(null);
                sLivePlayer.setPlayListener(null);
                // Discarding the instance makes the next play create a fresh TXLivePlayer.
                if (cleanPlay) {
                    sLivePlayer = null;
                }
                // STOP is sent only when a player existed, but curRequest is cleared either way.
                if (curRequest != null && curRequest.playStateListener != null) {
                    curRequest.playStateListener.onStateChange(LivePlayStateListener.PlayState.STOP);
                }
            }
            curRequest = null;
        } catch (Throwable e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * 设置静音
     * @param mute 是否静音
     */
    public static void mute(boolean mute) {
        try {
            log("手动静音：" + mute);
            TXLivePlayer livePlayer = sLivePlayer;
            if (livePlayer == null) {
                return;
            }
            // 取消静音仅在当前请求支持声音时生效
            if (mute || curRequest == null || curRequest.supportVoice) {
                livePlayer.setMute(mute);
            }
        } catch (Throwable e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

}
