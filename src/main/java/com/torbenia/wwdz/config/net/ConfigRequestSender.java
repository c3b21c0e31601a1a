/*
 * Fetches configuration from the server and stores it per group. The request carries the loader's
 * current version, while newConfigVersion is what gets recorded once a reply with data arrives.
 * Each group's list is then saved through the loader, and all keys are merged into one map for the
 * registered listener. A failure, or a reply with null data, leaves the version and stored config
 * unchanged and notifies no one.
 */
package com.torbenia.wwdz.config.net;

import android.content.Context;

import com.torbenia.wwdz.config.ConfigRequest;
import com.torbenia.wwdz.config.ConfigResponse;
import com.torbenia.wwdz.config.ConfigServiceLoader;
import com.torbenia.wwdz.config.WwdzConfigManager;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigRequestSender {

    public static void refreshConfig(Context context, final ConfigServiceLoader configServiceLoader, final long newConfigVersion) {
        //创建网络服务
        WwdzConfigNetService wwdzConfigNetService = WwdzServiceManager.getInstance().create(WwdzConfigNetService.class);
        //请求参数
        ConfigRequest configRequest = new ConfigRequest();
        // The request carries the version held before this fetch, not newConfigVersion.
        configRequest.dataVersion = configServiceLoader.getVersion();
        // The listener is read now, so a listener set after this call does not receive this
        // result.
        final WwdzGetConfigListener configListener = WwdzConfigManager
                .getInstance(context)
                .getWwdzGetConfigListener();
        WwdzObserver<ConfigResponse> observer = new WwdzObserver<ConfigResponse>(context) {
            @Override
            public void onSuccess(ConfigResponse result) {
                Map<String, List<ConfigResponse.ConfigBean>> data = result.getData();
                if (data == null) {
                    return;
                }
                // The version is recorded as soon as data is non-null, before any group is saved,
                // even when data is an empty map.
                configServiceLoader.setLocalConfigVersion(newConfigVersion);
                Map<String, String> returnMap = new HashMap<>();
                // 保存组下配置
                for (Map.Entry<String, List<ConfigResponse.ConfigBean>> entry : data.entrySet()) {
                    // 保存单个组下的配置
                    String groupName = entry.getKey();
                    List<ConfigResponse.ConfigBean> configBeanList = entry.getValue();
                    configServiceLoader.save(groupName, configBeanList);

                    // 返回所有要保存的KV
                    for (ConfigResponse.ConfigBean configBean : configBeanList) {
                        // Keys from all groups share one map, so a key present in two groups keeps
                        // the value from whichever group is iterated last.
                        returnMap.put(configBean.getConfigKey(), configBean.getConfigValue());
                    }
                }

                // 服务端返回成功 回调配置改变
                if (configListener != null) {
                    configListener.onConfigChangeListener(returnMap, newConfigVersion);
                }
            }

            @Override
            public void onFailure(WwdzNetErrorType type, ConfigResponse config) {

            }
        };
        // The request is sent only when subscribed, and its result arrives through the observer
        // above.
        wwdzConfigNetService.getConfigData(configRequest).subscribe(observer);
    }
}
