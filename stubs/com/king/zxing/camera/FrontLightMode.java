// Stand-in for ZXingLite 1.x (com.king.zxing, not served): when the torch is switched on while scanning.
package com.king.zxing.camera;

public enum FrontLightMode {
    ON, AUTO, OFF
}
