// Stands in for the Tencent IM SDK's old TIMGroupManager (see v2.V2TIMManager): joining and quitting a group,
// whose messages then reach the new-message listeners.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        V2TIMManager.getInstance().joinGroup(groupId, reason, wrap(callBack));
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        V2TIMManager.getInstance().quitGroup(groupId, wrap(callBack));
    }

    private static V2TIMCallback wrap(TIMCallBack callBack) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }
        };
    }
}
