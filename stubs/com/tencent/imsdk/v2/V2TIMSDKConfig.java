// Stands in for the Tencent IM SDK's V2TIMSDKConfig (see V2TIMManager): no settings are read.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
