// Stands in for the Tencent IM SDK's old TIMCallBack (see v2.V2TIMManager).
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
