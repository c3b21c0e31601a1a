/*
 * Forwards log calls to QLog with every tag prefixed by "TUIKit-", so tag "Chat" logs as
 * "TUIKit-Chat".
 */
package com.torbenia.wwdz.message.uikit.utils;

import com.tencent.imsdk.log.QLog;

public class TUIKitLog extends QLog {
    private static final String PRE = "TUIKit-";

    public static void v(String tag, String msg) {
        QLog.v(mixTag(tag), msg);
    }

    public static void d(String tag, String msg) {
        QLog.d(mixTag(tag), msg);
    }

    public static void i(String tag, String msg) {
        QLog.i(mixTag(tag), msg);
    }

    public static void w(String tag, String msg) {
        QLog.w(mixTag(tag), msg);
    }

    public static void e(String tag, String msg) {
        QLog.e(mixTag(tag), msg);
    }

    public static void w(String tag, String msg, Throwable e) {
        // The throwable's message is appended straight after msg with no separator, and its stack
        // trace is not passed on.
        QLog.w(mixTag(tag), msg + e.getMessage());
    }


    private static String mixTag(String tag) {
        return PRE + tag;
    }

}
