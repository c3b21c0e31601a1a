/*
 * Keeps one global playback slot. startPlay makes a request and its view current, attaches shared
 * static player listeners to that view and starts it. Those listeners forward each player event to
 * whichever request is current when the event fires. pauseVideo and start act only for the current
 * request, but stopVideo stops the current view without checking the caller. init registers app
 * foreground tracking plus screen, connectivity and volume broadcasts, once per process. These
 * pause playback, record Wi-Fi state and sync mute. All state is static and shared by every
 * caller.
 */
package com.torbenia.wwdz.common.qiniu.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.flutter.FlutterHelper;
import com.torbenia.wwdz.common.service.IConnectionStateInterface;
import com.torbenia.wwdz.common.utils.PageStackWatcher;
import com.torbenia.wwdz.wwdzutils.WwdzNetWorkUtils;

import java.util.HashMap;

/**
 * 七牛视频播放管理
 */
public class QNVideoManager {
    private static final String TAG = "QNVideoManager --- > ";
    /**
     * Set together only in startPlay. stopVideo clears the view but leaves the request, so the
     * guards below keep comparing against the last started request.
     */
    private static QNVideoView curQnVideoView;
    private static QNVideoRequest curQNVideoRequest;
    /**
     * 网络状态
     */
    private static boolean isWifi;
    /**
     * 监听系统音量
     */
    private static final String ACTION_VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    /**
     * Flipped on each volume broadcast, so only every other broadcast is handled. It starts false,
     * so the first broadcast after init is processed.
     */
    private static boolean IS_VOLUME_CHANGED_ACTION;
    /**
     * 是否初始化
     */
    private static boolean sInit;
    /**
     * 网络状态监听
     */
    public static IConnectionStateInterface iConnectionStateInterface;
    /**
     * 视频播放完成
     */
    private static final PLOnCompletionListener mOnCompletionListener = () -> {
        log("Play Completed !");
        // The request is read when the callback runs, so completion goes to whichever request is
        // current at that moment.
        if (curQNVideoRequest != null) {
            QNPlayerCallback playListener = curQNVideoRequest.playListener;
            if (playListener != null) {
                playListener.onPlayEnd();
            }
        }
    };

    /**
     * Looked up from the application context on each call rather than cached; only the volume
     * branch of the receiver uses it.
     */
    private static AudioManager getAudioManager() {
        return (AudioManager) AppUtil.get().getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 视频信息监听
     */
    private static final PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            log("OnInfo, what = " + what + ", extra = " + extra);
            // Only codes 3, 200, 701 and 10005 reach the callback, and 200 and 701 both map to
            // onBegin. Any other code is only logged.
            switch (what) {
                case 3:
                    if (curQNVideoRequest != null) {
                        QNPlayerCallback playListener = curQNVideoRequest.playListener;
                        if (playListener != null) {
                            playListener.firstFrame();
                        }
                    }
                    break;
                case 200:
                case 701:
                    if (curQNVideoRequest != null) {
                        QNPlayerCallback playListener = curQNVideoRequest.playListener;
                        if (playListener != null) {
                            playListener.onBegin();
                        }
                    }
                    break;
                case 10005:
                    //播放进度
                    if (curQNVideoRequest != null) {
                        QNPlayerCallback playListener = curQNVideoRequest.playListener;
                        if (playListener != null) {
                            playListener.onProgress();
                        }
                    }
                    break;
            }
        }
    };
    /**
     * 视频播放出错监听
     */
    private static final PLOnErrorListener mOnErrorListener = errorCode -> {
        log("Error happened, errorCode = " + errorCode);
        // The listener's answer is handed back to the player as this listener's result. With no
        // current request or no listener, true is returned.
        if (curQNVideoRequest != null) {
            QNPlayerCallback playListener = curQNVideoRequest.playListener;
            if (playListener != null) {
                return playListener.onPlayFail(errorCode);
            }
        }
        return true;
    };
    /**
     * 拖动进度完成监听
     */
    private static final PLOnSeekCompleteListener mOnSeekCompleteListener = () -> {
        log("onSeekComplete ");
        // Every completed seek calls start, so seeking in a paused video also resumes it.
        start(curQNVideoRequest);
    };

    /**
     * 初始化：监听应用前后台、屏幕状态、网络状态及系统音量变化
     */
    public static void init() {
        // sInit is set before anything is registered. If registration throws, later calls still
        // return here, so nothing is registered twice.
        if (sInit) {
            return;
        }
        try {
            sInit = true;
            AppUtil.get().getApplication().registerActivityLifecycleCallbacks(new PageStackWatcher.ActivityLifecycleCallback() {
                // Counts started minus stopped activities across the whole app. The clamp in
                // onActivityStopped keeps it at 0 or above.
                private int startActivity = 0;
                @Override
                public void onActivityStarted(Activity activity) {
                    super.onActivityStarted(activity);
                    // The pre-increment leaves the count at 1 or more, so this call always reports
                    // foreground and never pauses.
                    notifyAppBackground(++startActivity == 0);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    super.onActivityStopped(activity);
                    // Example: with two activities started the count is 2. Stopping both gives 1,
                    // then 0, and the second stop reports background and pauses the current
                    // request. A stray stop at 0 stays at 0 and pauses again.
                    notifyAppBackground((startActivity = Math.max(0, startActivity - 1)) == 0);
                }
            });

            IntentFilter intentFilter = new IntentFilter();
            //屏幕状态监听
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            //系统音量监听
            intentFilter.addAction(ACTION_VOLUME_CHANGED_ACTION);
            //注册
            AppUtil.get().getApplication().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || intent.getAction() == null) {
                        return;
                    }
                    switch (intent.getAction()) {
                        case Intent.ACTION_SCREEN_ON:
                            log("屏幕开屏");
                            break;
                        case Intent.ACTION_SCREEN_OFF:
                            log("屏幕熄灭");
                            // Turning the screen off pauses the current request. Turning it on or
                            // unlocking does not resume it.
                            if (null != curQNVideoRequest) {
                                pauseVideo(curQNVideoRequest);
                            }
                            break;
                        case Intent.ACTION_USER_PRESENT:
                            log("屏幕解锁");
                            break;
                        case ConnectivityManager.CONNECTIVITY_ACTION:
                            log("网络状态");
                            // Reset first, so any state other than 1 leaves isWifi false. States 2
                            // to 5 are only logged. Every state, including unlisted ones, is
                            // forwarded to iConnectionStateInterface when it is set.
                            isWifi = false;
                            int netState = WwdzNetWorkUtils.getNetworkState(context);
                            if (netState == 0) {
                                log("无网络");
                            } else if (netState == 1) {
                                log("Wifi 网络");
                                isWifi = true;
                            } else if (netState == 2 || netState == 3
                                    || netState == 4 || netState == 5) {
                                log("流量");
                            }
                            if (iConnectionStateInterface != null) {
                                iConnectionStateInterface.onNetWorkState(netState);
                            }
                            break;
                        case ACTION_VOLUME_CHANGED_ACTION:
                            if (!IS_VOLUME_CHANGED_ACTION) {
                                int currentVolume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                                int minVolume = 0;
                                // getStreamMinVolume exists only from API 28; on older releases
                                // the minimum stays 0.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    minVolume = getAudioManager().getStreamMinVolume(AudioManager.STREAM_MUSIC);
                                }
                                log("当前音量：" + currentVolume);
                                HashMap<String, Object> arguments = new HashMap<>();
                                arguments.put("volume", currentVolume);
                                //发送当前音量到flutter去
                                FlutterHelper.postEvent("volumeChange", arguments);
                                // Example: volume 0 with a minimum of 0 posts 0 to Flutter and
                                // calls mute(true). Volume 5 calls mute(false), which unmutes the
                                // current view.
                                mute(currentVolume == minVolume);
                                IS_VOLUME_CHANGED_ACTION = true;
                            } else {
                                IS_VOLUME_CHANGED_ACTION = false;
                            }
                            break;
                    }
                }
            }, intentFilter);
        } catch (Throwable t) {
            // A failure is reported to the crash reporter and printed, not rethrown. init is then
            // left partly done, with sInit still true.
            CrashReport.postCatchedException(t);
            t.printStackTrace();
        }
    }

    public static boolean isIsWifi() {
        return isWifi;
    }

    public static boolean isPlaying() {
        // False once stopVideo has cleared the view, even if a request is still recorded as
        // current.
        return curQnVideoView != null && curQnVideoView.getPlVideoView().isPlaying();
    }

    /**
     * 视频播放静音
     */
    public static void mute(boolean mute) {
        // Applies to the current view and to the current request's volume callback, skipping
        // whichever is absent. Any exception is reported instead of thrown.
        try {
            log("手动静音：" + mute);
            if (curQnVideoView != null) {
                curQnVideoView.setMute(mute);
            }
            if (curQNVideoRequest != null && curQNVideoRequest.iPlayerVolumeCallback != null) {
                curQNVideoRequest.iPlayerVolumeCallback.onMute(mute);
            }
        } catch (Throwable t) {
            CrashReport.postCatchedException(t);
            t.printStackTrace();
        }
    }

    /**
     * The body is empty, so every message passed here, including those from QNVideoRequest.log, is
     * dropped.
     */
    public static void log(String msg) {
    }

    private static void notifyAppBackground(boolean isBackground) {
        log("AppBackground " + isBackground);
        // Only the move to background acts; returning to the foreground does not restart playback.
        if (isBackground) {
            pauseVideo(curQNVideoRequest);
        }
    }

    /**
     * 暂停播放
     */
    public static void pauseVideo(@NonNull QNVideoRequest request) {
        // QNVideoRequest does not override equals, so this is an identity check. A request that is
        // no longer current cannot pause a newer one's view. With no current request, the call
        // falls through to the view check.
        if (curQNVideoRequest != null && !request.equals(curQNVideoRequest)) {
            return;
        }
        if (curQnVideoView != null) {
            curQnVideoView.pause();
        }
    }

    /**
     * 播放
     */
    public static void start(@NonNull QNVideoRequest request) {
        // Same guard as pauseVideo. It always passes when called from startPlay, because the
        // request was just made current there.
        if (curQNVideoRequest != null && !request.equals(curQNVideoRequest)) {
            return;
        }
        if (curQnVideoView != null) {
            curQnVideoView.start();
        }
    }

    /**
     * 开始播放
     */
    public static void startPlay(@NonNull QNVideoRequest request) {
        log("播放地址：" + request.playUrl);
        // The previous view is not stopped here; only stopVideo stops a view.
        curQNVideoRequest = request;
        curQnVideoView = request.qnVideoView;
        AVOptions options = new AVOptions();
        //解码方式
        options.setInteger("mediacodec", request.mediaCodec);
        options.setInteger("accurate-seek", 1);
        curQnVideoView.setPlayUrl(request.playUrl);
        curQnVideoView.setMute(request.mute);
        curQnVideoView.getPlVideoView().setAVOptions(options);
        // The same static listeners go onto every view, so their callbacks look up the request
        // current at the time of each event.
        curQnVideoView.getPlVideoView().setOnInfoListener(mOnInfoListener);
        curQnVideoView.getPlVideoView().setOnCompletionListener(mOnCompletionListener);
        curQnVideoView.getPlVideoView().setOnErrorListener(mOnErrorListener);
        curQnVideoView.getPlVideoView().setOnSeekCompleteListener(mOnSeekCompleteListener);
        start(request);
    }

    /**
     * 关闭视频播放
     */
    public static void stopVideo() {
        stopVideo(true);
    }

    public static void stopVideo(boolean full) {
        // Stops and drops the current view, then calls onStopPlay on the current request's
        // listener. curQNVideoRequest stays set and no request is compared, so any caller stops
        // whatever is playing.
        if (curQnVideoView != null) {
            curQnVideoView.stopPlayback();
            curQnVideoView = null;
        }
        if (curQNVideoRequest != null) {
            QNPlayerCallback playListener = curQNVideoRequest.playListener;
            if (playListener != null) {
                playListener.onStopPlay();
            }
        }
    }
}
