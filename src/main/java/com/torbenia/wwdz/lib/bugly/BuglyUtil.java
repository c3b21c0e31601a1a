/*
 * Starts Bugly crash reporting with a user strategy that carries the channel, so each report
 * includes it. isDebug is passed straight through as Bugly's debug flag.
 */
package com.torbenia.wwdz.lib.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyUtil {

    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * 初始化崩溃上报, 上报时带上渠道号
     */
    public static void init(Context context, boolean isDebug, String channel) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channel);
        CrashReport.initCrashReport(context, BUGLY_APP_ID, isDebug, strategy);
    }
}
