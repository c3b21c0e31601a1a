// Stands in for the Tencent IM SDK's TIMConversationType (see v2.V2TIMManager).
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
