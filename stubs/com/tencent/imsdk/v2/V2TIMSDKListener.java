// Stands in for the Tencent IM SDK's V2TIMSDKListener (see V2TIMManager): the kicked-offline event.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }
}
