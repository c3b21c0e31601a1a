/*
 * Tracks a single current video request for the whole process through static state: play records
 * the request and its MVideoView, applies the request's settings and starts playback, while
 * pausePlay, resumePlay and stopPlay act only when handed that same request object. init,
 * effective once, hooks app-wide signals into this state: activity start and stop counts pause
 * playback when none remain started, screen-off pauses, connectivity broadcasts refresh the Wifi
 * flag and notify a listener, and volume broadcasts mute at minimum volume and post the level to
 * Flutter. The Wifi flag and the request's auto-play setting decide whether pause and resume act
 * unconditionally.
 */
package com.torbenia.wwdz.common.videoview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.CrashReport;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.flutter.FlutterHelper;
import com.torbenia.wwdz.common.service.IConnectionStateInterface;
import com.torbenia.wwdz.common.utils.PageStackWatcher;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzNetWorkUtils;

import java.util.HashMap;

@Deprecated
public class VideoManager {

    private static final String TAG = "VideoManager --- >";
    private static final String ACTION_VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    /**
     * The view of the request last passed to play; a releasing stopPlay clears it, a plain stop
     * keeps it.
     */
    private static MVideoView mVideoView;
    /**
     * Compared by reference in pausePlay, resumePlay and stopPlay, since VideoPlayRequest does not
     * override equals; replacing it through play turns calls on the older request into no-ops.
     */
    private static VideoPlayRequest curRequest;
    /**
     * Process-wide, so the default config is applied by the first play only.
     */
    private static boolean isInitConfig; //是否通过VideoPlayRequest初始化Config
    /**
     * Stays false until a connectivity broadcast reports Wifi.
     */
    private static boolean isWifi; //是否为Wifi环境
    private static boolean sInit;
    /**
     * Toggled by the volume branch of the receiver; true means the next volume broadcast is
     * skipped.
     */
    private static boolean IS_VOLUME_CHANGED_ACTION;
    /**
     * Set only when pausePlay, off Wifi and for a non-auto-play request, paused a video that was
     * playing; play and an acting resumePlay clear it.
     */
    private static boolean sPausedWhilePlaying;
    /**
     * Receives every network state the receiver computes, including the no-network value.
     */
    public static IConnectionStateInterface iConnectionStateInterface;

    private AudioManager.OnAudioFocusChangeListener sOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            log("音频焦点: " + (focusChange == AudioManager.AUDIOFOCUS_GAIN));
            try {
                if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    // Regaining focus unmutes only when the current request did not ask to be
                    // muted.
                    if (curRequest != null && !curRequest.mute) {
                        if (mVideoView != null) {
                            log("关闭静音");
                            mVideoView.setMute(false);
                        }
                    }
                } else {
                    //失去焦点时静音
                    if (mVideoView != null) {
                        log("开关静音");
                        mVideoView.setMute(true);
                    }
                }
            } catch (Throwable t) {
                CrashReport.postCatchedException(t);
                t.printStackTrace();
            }
        }
    };


    private static AudioManager getAudioManager() {
        return (AudioManager) AppUtil.get().getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    private void requestAudioFocus() {
        log("音频焦点 requestAudioFocus");
        getAudioManager().requestAudioFocus(sOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private void abandonAudioFocus() {
        getAudioManager().abandonAudioFocus(sOnAudioFocusChangeListener);
    }

    public static void log(String msg) {
        LogUtils.e(TAG + msg);
    }

    public static void setConnectionStateInterface(IConnectionStateInterface stateInterface) {
        iConnectionStateInterface = stateInterface;
    }

    public static void init() {
        // The flag is set before registering, so a failure inside the try is reported once and
        // init is not retried.
        if (sInit) {
            return;
        }
        try {
            sInit = true;
            AppUtil.get().getApplication().registerActivityLifecycleCallbacks(new PageStackWatcher.ActivityLifecycleCallback() {

                // Counts activities between start and stop across the app; zero means none are
                // started.
                private int startActivity = 0;

                @Override
                public void onActivityStarted(Activity activity) {
                    super.onActivityStarted(activity);
                    // After the increment the count is at least 1, so a start always reports
                    // foreground, which notifyAppBackground ignores.
                    notifyAppBackground(
                            ++startActivity == 0
                    );
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    super.onActivityStopped(activity);
                    // Clamped at 0 so a stop without a counted start cannot drive the count
                    // negative; reaching 0 pauses the current request.
                    startActivity = Math.max(0, startActivity - 1);

                    notifyAppBackground(
                            startActivity == 0
                    );
                }
            });
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(ACTION_VOLUME_CHANGED_ACTION); //音量
            AppUtil.get().getApplication().registerReceiver(new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts without an action are ignored.
                    if (intent == null || intent.getAction() == null) {
                        return;
                    }
                    switch (intent.getAction()) {
                        case Intent.ACTION_SCREEN_ON:
                            log("屏幕开屏");
                            break;
                        case Intent.ACTION_SCREEN_OFF:
                            log("屏幕熄灭");
                            //暂停视频播放
                            if (curRequest != null) {
                                // Goes through pausePlay, so the Wifi and auto-play gate applies
                                // and a later resume may continue the video.
                                pausePlay(curRequest);
                            }
                            break;
                        case Intent.ACTION_USER_PRESENT:
                            log("屏幕解锁");
                            break;
                        case ConnectivityManager.CONNECTIVITY_ACTION:
                            log("网络状态");
                            // Reset before classifying, so any state other than Wifi, including an
                            // unrecognised one, leaves the flag false.
                            isWifi = false;
                            int netState = WwdzNetWorkUtils.getNetworkState(context);
                            if (netState == WwdzNetWorkUtils.NETWORK_NONE) {
                                //无网络
                                log("无网络");
                            } else if (netState == WwdzNetWorkUtils.NETWORK_WIFI) {
                                //Wifi
                                log("Wifi 网络");
                                isWifi = true;
                            } else if (netState == WwdzNetWorkUtils.NETWORK_2G
                                    || netState == WwdzNetWorkUtils.NETWORK_3G
                                    || netState == WwdzNetWorkUtils.NETWORK_4G
                                    || netState == WwdzNetWorkUtils.NETWORK_MOBILE) {
                                //移动网络
                                log("流量");
                            }
                            if (iConnectionStateInterface != null) {
                                iConnectionStateInterface.onNetWorkState(netState);
                            }
                            break;
                        case ACTION_VOLUME_CHANGED_ACTION: //音量变化
                            if (!IS_VOLUME_CHANGED_ACTION) {
                                //只响应交替的广播中的一条
                                //音量
                                int vol = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                                //最小音量
                                int minVol = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? getAudioManager().getStreamMinVolume(AudioManager.STREAM_MUSIC) : 0;
                                // The volume is compared with the stream minimum, read on API 28
                                // and later and taken as 0 before; e.g. volume 0 with minimum 0
                                // mutes, any higher level unmutes, and mute also notifies the
                                // current request's volume callback.
                                log("当前音量：" + vol);
                                //通知Flutter音量变化
                                HashMap flutterParam = new HashMap();
                                flutterParam.put("volume", vol);
                                FlutterHelper.postEvent("volumeChange", flutterParam);
                                //设置静音
                                mute(vol == minVol);
                                // Setting the flag makes the next volume broadcast only clear it,
                                // so of two consecutive volume broadcasts only the first is
                                // handled.
                                IS_VOLUME_CHANGED_ACTION = true;
                            } else {
                                IS_VOLUME_CHANGED_ACTION = false;
                            }
                            break;
                    }
                }
            }, filter);
        } catch (Throwable t) {
            // Failures are reported to CrashReport and printed, leaving sInit true.
            CrashReport.postCatchedException(t);
            t.printStackTrace();
        }
    }

    /**
     * 是否为Wifi链接
     */
    public static boolean isIsWifi() {
        return isWifi;
    }

    /**
     * 是否正在播放
     */
    public static boolean isPlaying() {
        // False when no play has set a view yet or a releasing stop cleared it.
        if (mVideoView != null) {
            return mVideoView.isPlaying();
        }
        return false;
    }

    /**
     * 静音
     */
    public static void mute(boolean mute, @NonNull VideoPlayRequest videoPlayRequest) {
        try {
            mute(mute);
        } catch (Throwable t) {

        }
    }

    /**
     * 静音
     */
    public static void mute(boolean mute) {
        try {
            // Applies to whichever view the last play set, even after a plain stop cleared the
            // request; the volume callback is notified only while a request is current.
            log("手动静音：" + mute);
            if (mVideoView != null) {
                mVideoView.setMute(mute);
            }
            if (curRequest != null && curRequest.iPlayerVolumeCallback != null) {
                curRequest.iPlayerVolumeCallback.onMute(mute);
            }
        } catch (Throwable t) {
            CrashReport.postCatchedException(t);
            t.printStackTrace();
        }
    }

    private static void notifyAppBackground(boolean background) {
        log("AppBackground " + background);
        // Only the move to background acts; returning to the foreground does not resume, leaving
        // that to resumePlay.
        if (background) {
            if (curRequest != null) {
                VideoManager.pausePlay(curRequest);
            }
        }
    }

    /**
     * 暂停播放
     */
    public static void pausePlay(@NonNull VideoPlayRequest videoPlayRequest) {
        // Only the request most recently passed to play, and not yet stopped, can pause.
        if (!videoPlayRequest.equals(curRequest)) {
            return;
        }
        // On Wifi or for auto-play requests pausing always acts. Otherwise it only pauses a video
        // that is playing, and remembers that so resumePlay can continue it.
        if (VideoManager.isIsWifi() || videoPlayRequest.autoPlay) {
            if (mVideoView != null) {
                mVideoView.pausePlay();
            }
        } else if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pausePlay();
            sPausedWhilePlaying = true;
        }
    }

    /**
     * 播放
     */
    public static int play(@NonNull VideoPlayRequest currentRequest) {
        VideoManager.curRequest = currentRequest;
        mVideoView = currentRequest.mVideoView;
        // Reset so a resume cannot act on a pause made under the previous request.
        sPausedWhilePlaying = false;
        // The player is selected first, so the config goes to the player this request uses.
        currentRequest.mVideoView.setInstancePlayer(currentRequest.instancePlayer);
        // Runs on the first play in the process only; the default config goes to the player
        // selected just above.
        if (VideoManager.isInitConfig == false) {
            mVideoView.initConfig(new MVideoConfig());
            VideoManager.isInitConfig = true;
            log("初始化Config");
        }
        // A null listener leaves whatever callback the view already held.
        if (currentRequest.playListener != null) {
            currentRequest.mVideoView.setPlayerCallback(currentRequest.playListener);
        }
        currentRequest.mVideoView.setInstancePlayer(currentRequest.instancePlayer);
        currentRequest.mVideoView.showSeek(currentRequest.showSeek);
        currentRequest.mVideoView.showClick(currentRequest.showClick);
        // Set before startPlay so the new stream starts in the requested mute state.
        currentRequest.mVideoView.setMute(currentRequest.mute);
        // Returns the view's status code, -1 meaning failure.
        return currentRequest.mVideoView.startPlay(currentRequest.playUrl, currentRequest.autoPlay);
    }

    /**
     * 继续播放
     */
    public static void resumePlay(@NonNull VideoPlayRequest videoPlayRequest) {
        if (!videoPlayRequest.equals(curRequest)) {
            return;
        }
        // Same gate as pausePlay: resume acts on Wifi, for auto-play requests, or after pausePlay
        // paused a playing video.
        if (VideoManager.isIsWifi() || videoPlayRequest.autoPlay || sPausedWhilePlaying) {
            // Cleared before resuming, so off Wifi one pause permits at most one resume.
            sPausedWhilePlaying = false;
            if (mVideoView != null) {
                mVideoView.resumePlay();
            }
        }
    }

    /**
     * 是否在用户操作
     */
    public boolean isScreenOn() {
        try {
            PowerManager pm = (PowerManager) AppUtil.get().getApplication().getSystemService(Context.POWER_SERVICE);
            // Reports whether the device is in an interactive state.
            return pm.isInteractive();
        } catch (Exception e) {
            e.printStackTrace();
            return false;//(当获取失败时，直接认为用户未操作)
        }
    }

    /**
     * 停止播放
     */
    public static void stopPlay(@NonNull VideoPlayRequest videoPlayRequest, boolean release) {
        if (!videoPlayRequest.equals(curRequest)) {
            return;
        }
        if (mVideoView != null) {
            // release is passed as clearLastState, so a releasing stop also clears the last frame;
            // the surface is destroyed in both cases.
            mVideoView.stopPlay(release);
        }
        if (release) {
            mVideoView = null;
        }
        // Cleared even without release, so later pause and resume calls for this request do
        // nothing until it is started again.
        curRequest = null;
    }
}
