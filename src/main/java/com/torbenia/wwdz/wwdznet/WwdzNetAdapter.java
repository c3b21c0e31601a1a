/*
 * Supplies the host-app hooks the network layer calls: identity values, extra headers, a watcher
 * for request outcomes and a token check. Every hook except tokenInvaild() has a default, so a
 * subclass overrides only what it needs.
 */
package com.torbenia.wwdz.wwdznet;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class WwdzNetAdapter {
    /**
     * Tokens exempt from the invalid-token callback; filled only by addNoCheckToken, which skips
     * null, empty and duplicate values.
     */
    private List<String> noCheckToken = null;

    public WwdzNetAdapter() {
        noCheckToken = new ArrayList<>();
    }

    public void addNoCheckToken(String token) {
        if (!TextUtils.isEmpty(token) && !noCheckToken.contains(token)) {
            noCheckToken.add(token);
        }
    }

    /**
     * Returns true in both branches; the only effect is that a token not in noCheckToken,
     * including null, triggers tokenInvaild().
     */
    public boolean checkToken(String token) {
        if (!noCheckToken.contains(token)) {
            LogUtils.d("WwdzNet", "checkToken tokenInvaild");
            tokenInvaild();
            return true;
        } else {
            return true;
        }
    }

    public WwdzObserverWatcher getNetWatcher() {
        // A new no-op watcher is built on each call; WwdzServiceManager asks for one per request
        // outcome, so override this to observe them.
        return new WwdzObserverWatcher() {
            @Override
            public void onSuccess(WwdzNetResponse response) {

            }

            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse response, @Nullable Throwable e) {

            }
        };
    }

    public Map<String, String> headers() {
        return new HashMap<>();
    }

    public boolean watcherEnable() {
        return true;
    }

    public String getSource() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public String getToken() {
        return "";
    }

    public void updateApp(String version) {

    }

    public abstract void tokenInvaild();

    public String getMockId() {
        return null;
    }
}
