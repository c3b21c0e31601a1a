/*
 * Bugly helpers: one posts a message as a caught exception, the other caps stack strings before
 * they are reported.
 */
package com.torbenia.wwdz.lib.utils;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashUtil {

    /**
     * 上报的堆栈最多保留的字符数
     */
    private static final int MAX_STACK_LENGTH = 4096;

    /**
     * 把自定义错误作为捕获的异常上报bugly
     */
    public static void reportBugly(String msg) {
        CrashReport.postCatchedException(new Throwable(msg));
    }

    /**
     * 截取堆栈信息, 超过 MAX_STACK_LENGTH 的部分丢弃
     */
    public static String getCrashErrorStack(String stack) {
        // null and stacks of up to 4096 characters come back unchanged; a 5000-character stack is
        // cut to its first 4096.
        if (stack == null || stack.length() <= MAX_STACK_LENGTH) {
            return stack;
        }
        return stack.substring(0, MAX_STACK_LENGTH);
    }
}
