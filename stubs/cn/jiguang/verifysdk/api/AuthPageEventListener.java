// Stand-in for JiGuang JVerification (cn.jiguang.verifysdk.api, one-click sign-in with the carrier's number; not served
// by any registry and needing a device SIM and the vendor's service): only the members the app calls.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
