/*
 * Supplies the network layer with per-request context: a token from the account service found
 * through the router, a source string built from the channel, a cached version name and device id,
 * and fixed extra headers. It creates one watcher lazily and reacts to an invalid token by opening
 * the login page. updateApp throttles update prompts with a counter kept in shared preferences,
 * which it bumps on every call.
 */
package com.torbenia.wwdz.common.net;

import android.net.Uri;
import android.text.TextUtils;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.update.UpdateApkUtil;
import com.torbenia.wwdz.config.WwdzConfigHelper;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.wwdznet.WwdzNetAdapter;
import com.torbenia.wwdz.wwdznet.WwdzObserverWatcher;
import com.torbenia.wwdz.wwdzutils.WwdzActivityUtils;
import com.torbenia.wwdz.wwdzutils.WwdzDeviceUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class WwdzNetAdapterImpl extends WwdzNetAdapter {

    private WwdzNetWatcherImpl wwdzNetCallback;
    private String versionName;
    private String deviceId;

    @Override
    public String getToken() {
        AccountService accountService =(AccountService) RouterUtil.get().getObject("/account/serviceImpl");
        // When the router yields no account service, an empty string is sent as the token.
        if (accountService != null){
            return accountService.getToken();
        }

        return "";
    }

    @Override
    public String getSource() {
        return "Android-B2B-" + AppUtil.get().getChannel();

    }

    @Override
    public String getAppVersion() {
        // Cached after the first non-empty lookup; an empty result is looked up again on the next
        // call.
        if (TextUtils.isEmpty(versionName)){
            versionName = VersionUtils.get().getVersionName();
        }
        return versionName;
    }

    @Override
    public WwdzObserverWatcher getNetWatcher() {
        if (wwdzNetCallback == null){
            wwdzNetCallback = new WwdzNetWatcherImpl();
        }
        return wwdzNetCallback;
    }

    @Override
    public String getDeviceId() {
        // The device id is read only once privacy_flag is true in shared preferences; before that
        // an empty string is returned and nothing is cached.
        boolean flag = WwdzSPUtils.get().getBoolean("privacy_flag", false);
        if (flag){
            if (TextUtils.isEmpty(deviceId)){
                deviceId = new WwdzDeviceUtils().getUDID(AppUtil.get().getApplication());
            }
            return deviceId;
        }
        return "";
    }

    @Override
    public boolean watcherEnable() {
        return WwdzConfigHelper.switchEnable(AppUtil.get().getApplication(),"NetWatcherEnable",true);
    }

    @Override
    public Map<String, String> headers() {
        Map<String, String> header = new HashMap<>();
        try {
            // Any exception here is swallowed, so the map can come back with fewer entries or
            // empty.
            header.put("appName", Uri.encode(AppUtils.getAppName()));
            header.put("kl_business","B2B");
        }catch (Exception e){

        }

        return header;
    }

    @Override
    public void tokenInvaild() {
        RouterUtil.get().navigation("/account/activity/login");
    }

    @Override
    public void updateApp(String message) {
        // The counter is read and written on the io scheduler, and the result is delivered on the
        // main thread, where the update check runs.
        Single.fromCallable(() -> {
            try {

                //检查是否达到指定上传次数
                int appUploadByNetInterval = Integer.parseInt(WwdzConfigHelper.getConfig(AppUtil.get().getApplication(), "appUploadByNetInterval", "0"));
                int curVersionTipCount = WwdzSPUtils.get().getInt("cur_version_tip_upload_count", 0);
                WwdzSPUtils.get().putInt("cur_version_tip_upload_count", curVersionTipCount + 1);
                // The stored count grows on every call, but the old value is compared: with
                // appUploadByNetInterval set to 3, the calls seeing 0, 1 and 2 return true and
                // every later call returns false.
                return curVersionTipCount < appUploadByNetInterval;

            } catch (Exception e) {
                //达到异常值都认为达到指定次数,不检查上传
                e.printStackTrace();
                // A non-numeric config value lands here and blocks the update check; the default
                // of 0 blocks it as well, since no count is below 0.
                return false;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(Boolean flag) {
                try {
                    if (flag) {
                        UpdateApkUtil.checkAppUpdateByNetLib(WwdzActivityUtils.activity, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
