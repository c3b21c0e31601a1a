/*
 * Holds the Bundle key strings that FloatViewManager and SuspensionView use to read the countdown
 * length, titles, jump path and task and activity ids.
 */
package com.torbenia.wwdz.common.view.floatview;

public class BundleKey {

    public static String TIME = "time";

    public static String PAGE = "page";

    public static String ENDJUMPPATH = "endJumpPath";

    public static String STARTTITLE = "startTitle";

    public static String ENDTITLE = "endTitle";

    public static String ACTIVITYID = "activityId";

    public static String TASKID = "taskId";

    public static String GETJUMPURL = "jumpUrl";

    public static String NATIVEURL = "nativeUrl";

    public static String IDENTIFY = "identify";
}
