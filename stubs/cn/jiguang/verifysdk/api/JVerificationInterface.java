// Stand-in for JiGuang JVerification (cn.jiguang.verifysdk.api, one-click sign-in with the carrier's number; not served
// by any registry and needing a device SIM and the vendor's service): only the members the app calls.
// One-click sign-in is not available here: loginAuth answers 6001 (no login token), and the app falls back to its
// phone login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(6001, "not available", "");
    }

    public static void dismissLoginAuthActivity() {
    }
}
