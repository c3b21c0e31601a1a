// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served by any registry): only the members the app calls.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public int screenOrientation;
    public boolean titleCenter;
    public int titleBarStyle;
    public String leftAvatar;
    public String rightAvatar;
}
