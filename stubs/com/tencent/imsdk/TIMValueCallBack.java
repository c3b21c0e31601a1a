// Stands in for the Tencent IM SDK's old TIMValueCallBack (see v2.V2TIMManager).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
