/*
 * Singleton logger for tracking: i writes to Logcat only when the debug flag is on, e always does,
 * and both forward "tag: message" to a WebSocket log service while one is connected.
 * openLogService replaces any existing connection and reports open, messages and close to a
 * callback on the main thread.
 */
package com.torbenia.tracker.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 埋点日志，可连接调试电脑上的日志服务(WebSocket)实时查看
 */
public class TrackLog {

    public interface OnCallback {
        void onOpen();

        void onMessage(String message);

        void onClose(String reason);
    }

    private static final String TAG = "WwdzTrack";

    private static final TrackLog instance = new TrackLog();

    private boolean logFlag = false;

    private WebSocket webSocket;

    public static TrackLog get() {
        return instance;
    }

    private TrackLog() {
    }

    public boolean isLogFlag() {
        return logFlag;
    }

    public void setDebugLogFlag(boolean logFlag) {
        this.logFlag = logFlag;
    }

    public void i(String msg) {
        if (logFlag) {
            Log.i(TAG, msg);
        }
        sendMsg("i", msg);
    }

    public void e(String msg) {
        // String.valueOf turns a null message into the text "null" for Logcat.
        Log.e(TAG, String.valueOf(msg));
        sendMsg("e", msg);
    }

    /**
     * 连接日志服务，ip或端口未设置时不连接
     */
    public boolean openLogService(Application application, String ip, int port, final OnCallback onCallback) {
        // Invalid settings return false and leave any current connection open.
        if (TextUtils.isEmpty(ip) || port <= 0) {
            return false;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        WebSocket oldSocket = webSocket;
        if (oldSocket != null) {
            // Code 1000 is a normal closure; the old socket's later onClosed won't clear the new
            // field because of the identity check below.
            oldSocket.close(1000, null);
        }
        Request request = new Request.Builder().url("ws://" + ip + ":" + port).build();
        webSocket = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // onCallback must be non-null, because each listener method dereferences it.
                handler.post(onCallback::onOpen);
            }

            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                handler.post(() -> onCallback.onMessage(text));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, final String reason) {
                // Only the socket that is still current gets cleared, so a late close from a
                // replaced socket keeps the newer connection.
                if (TrackLog.this.webSocket == webSocket) {
                    TrackLog.this.webSocket = null;
                }
                handler.post(() -> onCallback.onClose(reason));
            }

            @Override
            public void onFailure(WebSocket webSocket, final Throwable t, Response response) {
                if (TrackLog.this.webSocket == webSocket) {
                    TrackLog.this.webSocket = null;
                }
                handler.post(() -> onCallback.onClose(t.getMessage()));
            }
        });
        return true;
    }

    public void sendMsg(String tag, String msg) {
        // The local copy keeps the field from being nulled between the check and the send.
        WebSocket socket = webSocket;
        if (socket != null) {
            socket.send(tag + ": " + msg);
        }
    }
}
