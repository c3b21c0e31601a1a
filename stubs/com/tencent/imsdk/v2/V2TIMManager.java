// Stands in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk:imsdk, which needs its native library and
// Tencent's IM server, neither of which runs here). Messages, conversations, read marks and profiles are kept by the
// back end's stand-in (stubs/server, reached over HTTP at the app's server setting, the system property wwdz.server):
// login opens a session there (a second login of the same user kicks the first one: onKickedOffline), and while
// logged in the stand-in asks it every second for what arrived (onRecvNewMessage on the main thread): messages to the
// user or its groups, and the user's own sent elsewhere (another login, the back end's order cards).
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * New messages come from asking the back end once a second, whereas the Tencent IM SDK has them
 * pushed over its own connection. A message can therefore reach the listeners up to about a second
 * late, plus the time the request takes.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in-sync");
        t.setDaemon(true);
        return t;
    });

    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<String> groups = new CopyOnWriteArrayList<>();
    private V2TIMSDKListener sdkListener;
    private Handler main;
    private volatile int status = V2TIM_STATUS_LOGOUT;
    private volatile String user, token, session;
    private volatile long since;
    private ScheduledFuture<?> sync;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    /**
     * Ignores the app ID and config and always returns true, whereas the SDK's initSDK returns
     * false when it fails to start.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        stopSync();
        main = new Handler(Looper.getMainLooper());
        sdkListener = listener;
        status = V2TIM_STATUS_LOGOUT;
        msgListeners.clear();
        groups.clear();
        return true;
    }

    /** userSig: the app's token at the back end. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        status = V2TIM_STATUS_LOGINING;
        call("/im/imLogin", new JsonObject(), userSig, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                synchronized (V2TIMManager.this) {
                    user = userID;
                    token = userSig;
                    session = data.getAsJsonObject().get("session").getAsString();
                    since = data.getAsJsonObject().get("seq").getAsLong();
                    status = V2TIM_STATUS_LOGINED;
                    stopSync();
                    sync = TIMER.scheduleWithFixedDelay(V2TIMManager.this::sync, 1, 1, TimeUnit.SECONDS);
                }
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                status = V2TIM_STATUS_LOGOUT;
                callback.onError(code, desc);
            }
        });
    }

    /**
     * Always reports success after clearing local state, without telling the back end, whereas the
     * SDK's logout goes to its server.
     */
    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            stopSync();
            status = V2TIM_STATUS_LOGOUT;
            user = null;
            session = null;
            groups.clear();
        }
        post(callback::onSuccess);
    }

    public int getLoginStatus() {
        return status;
    }

    public String getLoginUser() {
        return user;
    }

    /**
     * Fills only each user's ID, nickname and face URL, whereas the SDK's full info also holds
     * fields such as gender and signature.
     */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        JsonObject p = new JsonObject();
        p.add("ids", new com.google.gson.Gson().toJsonTree(userIDList));
        call("/im/imUsers", p, token, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                List<V2TIMUserFullInfo> out = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) {
                    out.add(new V2TIMUserFullInfo(str(e.getAsJsonObject(), "userId"), str(e.getAsJsonObject(), "unick"), str(e.getAsJsonObject(), "avatar")));
                }
                callback.onSuccess(out);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /**
     * Only adds the ID to the list sent with each sync, so it always succeeds once logged in. The
     * SDK instead asks the server to join, which can fail or wait for approval.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (status != V2TIM_STATUS_LOGINED) {
            post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        if (!groups.contains(groupID)) {
            groups.add(groupID);
        }
        post(callback::onSuccess);
    }

    /**
     * Succeeds whether or not the user is logged in or in the group, whereas the SDK asks the
     * server to quit.
     */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        groups.remove(groupID);
        post(callback::onSuccess);
    }

    /** Asks the back end for what arrived since the last answer; a session another login replaced is kicked off. */
    private void sync() {
        String s = session;
        if (s == null) {
            return;
        }
        JsonObject p = new JsonObject();
        p.addProperty("session", s);
        p.addProperty("since", since);
        p.add("groups", new com.google.gson.Gson().toJsonTree(new ArrayList<>(groups)));
        try {
            JsonObject data = post("/im/imSync", p, token).getAsJsonObject();
            if (data.get("kicked").getAsBoolean()) {
                synchronized (this) {
                    stopSync();
                    session = null;
                    status = V2TIM_STATUS_LOGOUT;
                }
                post(() -> {
                    if (sdkListener != null) {
                        sdkListener.onKickedOffline();
                    }
                });
                return;
            }
            for (JsonElement e : data.getAsJsonArray("messages")) {
                V2TIMMessage m = V2TIMMessage.from(e.getAsJsonObject(), user);
                since = Math.max(since, Long.parseLong(m.getMsgID()));
                post(() -> {
                    for (V2TIMAdvancedMsgListener l : msgListeners) {
                        l.onRecvNewMessage(m);
                    }
                });
            }
        } catch (Exception ignored) {
            // the back end is unreachable for now: the next round tries again
        }
    }

    private synchronized void stopSync() {
        if (sync != null) {
            sync.cancel(false);
            sync = null;
        }
    }

    String token() {
        return token;
    }

    String session() {
        return session;
    }

    void post(Runnable r) {
        (main != null ? main : new Handler(Looper.getMainLooper())).post(r);
    }

    /** POSTs to the back end off the main thread; the callback runs on the main thread. */
    void call(String path, JsonObject params, String tok, V2TIMValueCallback<JsonElement> callback) {
        IO.execute(() -> {
            try {
                JsonElement data = post(path, params, tok);
                post(() -> callback.onSuccess(data));
            } catch (IMException e) {
                post(() -> callback.onError(e.code, e.getMessage()));
            } catch (Exception e) {
                post(() -> callback.onError(6012, String.valueOf(e)));
            }
        });
    }

    static JsonElement post(String path, JsonObject params, String tok) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("wwdz.server", "http://127.0.0.1:1") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        c.setRequestProperty("Content-Type", "application/json");
        if (tok != null) {
            c.setRequestProperty("kl_token", tok);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        JsonObject env = JsonParser.parseString(new String(buf.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!env.get("success").getAsBoolean()) {
            throw new IMException(env.get("code").getAsInt(), str(env, "message"));
        }
        return env.get("data");
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static final class IMException extends Exception {
        final int code;

        IMException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
