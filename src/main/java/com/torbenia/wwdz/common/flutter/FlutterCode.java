/*
 * Defines string constants naming the user login and logout events.
 */
package com.torbenia.wwdz.common.flutter;

public class FlutterCode {
    // 登录成功
    public static final String LOGIN_SUCCESS = "userDidLogin";
    // 登出成功
    public static final String LOGOUT_SUCCESS = "userDidLogout";
}
