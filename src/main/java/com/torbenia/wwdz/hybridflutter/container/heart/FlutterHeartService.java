/*
 * Runs a watchdog loop on the IntentService worker thread that pings Flutter and re-initializes
 * the engine when a ping goes unanswered. Each cycle, startBeat records a beat and posts a "heart"
 * call on the UI thread. The worker then sleeps one recovery period, and check asks HeartRecord
 * whether the beat is still pending. A reply that echoes the id removes it; otherwise recover runs
 * on the UI thread and rebuilds the engine and channel. The static isAlive flag lets
 * FlutterHeartManager avoid starting a second instance.
 */
package com.torbenia.wwdz.hybridflutter.container.heart;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.idlefish.flutterboost.FlutterBoost;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.hybridflutter.container.channel.WMethodChannelBridge;
import com.torbenia.wwdz.hybridflutter.container.utils.FlutterLogTracker;
import com.torbenia.wwdz.wwdznet.utils.HandlerUtils;

import com.blankj.utilcode.util.ActivityUtils;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterHeartService extends IntentService {
    //防止重复恢复
    private volatile boolean isRecovering = false;
    /**
     * Replaced on the UI thread by mildRecover and read by startBeat on the worker thread, hence
     * volatile.
     */
    private volatile MethodChannel methodChannel;
    /**
     * True from onCreate until onDestroy or the loop ends; static so FlutterHeartManager can read
     * it without an instance.
     */
    private static volatile boolean isAlive;
    /**
     * Class names of top activities during which recovery is skipped.
     */
    private List<String> recoveryActivityWhiteList;

    public FlutterHeartService() {
        super("FlutterHeartService");
    }

    public static boolean isAlive() {
        return isAlive;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("flutterheart", "onCreate heart ");
        methodChannel = WMethodChannelBridge.getInstance().getMethodChannel();
        isAlive = true;
        recoveryActivityWhiteList = Arrays.asList(FlutterInit.getRecoveryActivityWhiteList());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;

    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // Blocks the single worker thread for the service's lifetime, so further start intents
        // queue behind it; the loop ends on thread interruption or when onDestroy clears isAlive.
        while (!Thread.currentThread().isInterrupted() && isAlive) {
            HeartBeat heartBeat = startBeat();
            try {
                // The recovery period is in seconds and is converted to milliseconds here.
                Thread.sleep(FlutterInit.getRecoveryPeriod() * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            check(heartBeat);
        }
        isAlive = false;
    }

    private void check(final HeartBeat heartBeat) {
        // A beat still recorded after the sleep means no matching reply arrived within one period.
        if(HeartRecord.hasRecord(heartBeat)) { //心跳没有执行回调
            // Recovery is skipped if the reply already set end or a previous recovery is still
            // running.
            if(!isRecovering && heartBeat.status != HeartBeat.Status.end) {
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recover(heartBeat.id);
                    }
                });
            }
        }
    }

    /**
     * Does nothing when ActivityUtils.getTopActivity() is null or its class name is in the whitelist. Otherwise it logs the
     * beat id and runs a mild recovery.
     */
    private void recover(String beatId) {
        Log.d("FlutterHeartManager", "recovering");
        Activity currentActivity = ActivityUtils.getTopActivity();
        if(currentActivity == null){
            return;
        }
        String name = currentActivity.getClass().getName();
        if(recoveryActivityWhiteList.contains(name)) {
            return;
        }
        isRecovering = true;
        track(beatId);
        mildRecover();
        isRecovering = false;
    }

    /**
     * 轻度恢复，不销毁引擎，重新初始化flutter引擎和MethodChannel
     */
    private void mildRecover() {
        FlutterInit.doInitFlutterEngine(FlutterInit.app);
        WMethodChannelBridge.getInstance().initMethodChannel();
        // Refreshed so the next startBeat invokes on the new channel rather than the replaced one.
        methodChannel = WMethodChannelBridge.getInstance().getMethodChannel();
    }

    /**
     * 强恢复，销毁引擎后重新初始化
     */
    private void forceRecover() {
        if(FlutterBoost.instance().engineProvider() != null) {
            FlutterBoost.instance().boostDestroy();
        }
        FlutterInit.init(FlutterInit.app);
    }

    /**
     * Sends a recoverEngine business event with the beat id; nothing is sent when FlutterInit has
     * no tracker.
     */
    private void track(String beatId) {
        FlutterLogTracker flutterLogTracker = FlutterInit.getFlutterLogTracker();
        if(flutterLogTracker == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("FlutterHeartService", "recoverEngine");
        map.put("HeartBeatId", beatId);
        flutterLogTracker.appBusiness(map);
    }

    /**
     * The beat is recorded before the call is posted, so check() treats it as pending until
     * Flutter echoes the same id. With no channel, recovery is posted to the UI thread and the beat
     * is never recorded, so check() ignores it.
     */
    public HeartBeat  startBeat() {
        Log.d("FlutterHeartManager", "startBeat");
        final HeartBeat heartBeat = HeartBeat.createBeat();
        if(methodChannel == null) {
            if(!isRecovering) {
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recover(heartBeat.id);
                    }
                });
            }
            return heartBeat;
        }
        // Flutter is expected to return this id as the call result, which success compares as a
        // string.
        final Map<String, Object> params = new HashMap<>();
        params.put("id", heartBeat.id);

        HeartRecord.record(heartBeat);

        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("heart", "invokeMethod");
                final long start = System.currentTimeMillis();
                // MethodChannel calls must be made on the platform (UI) thread, which is why the
                // call is posted.
                methodChannel.invokeMethod("heart", params, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        Log.d("heart", "invokeMethod sucess");
                        if(result == null) {
                            return;
                        }
                        // A null or different result, an error or notImplemented leaves the beat
                        // recorded, so the next check recovers.
                        if(TextUtils.equals(heartBeat.id, result.toString())) {
                            heartBeat.status = HeartBeat.Status.end;
                            HeartRecord.remove(heartBeat);
                        }
                    }

                    @Override
                    public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        Log.d("heart", "invokeMethod error");
                    }

                    @Override
                    public void notImplemented() {
                        Log.d("heart", "invokeMethod notImplemented");
                    }
                });
                Log.d("heart", "invokeMethod:" +  (System.currentTimeMillis() - start));
            }
        });

        return heartBeat;
    }
}
