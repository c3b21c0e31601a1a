/*
 * Handles the broadcast fired when a notification built by B2BIntentService is tapped. It reads
 * the PushMsgBean out of the nested bundle. If any running task belongs to this app, it navigates
 * inside the app through NotifyActionUtil. Otherwise it starts the app through a custom-scheme
 * deep link that carries the jump URL. Any exception in this path is caught and only printed, so a
 * malformed intent does nothing visible.
 */
package com.torbenia.wwdz.message.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.torbenia.wwdz.message.push.model.PushMsgBean;
import com.torbenia.wwdz.message.utils.NotifyActionUtil;

import java.util.List;

public class NotificationClickReceiver extends BroadcastReceiver {

    private static final String TAG = "NotificationClickReceiver";
    public static final String PUSH_MSG_OBJ = "pushMsgObj";
    public static final String PUSH_MSG_BUNDLE = "pushMsgBundle";

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            boolean currentTask = getCurrentTask(context);

            Bundle bundleExtra = intent.getBundleExtra(PUSH_MSG_BUNDLE);
            if (bundleExtra == null) {
                return;
            }
            // Uses the same keys that B2BIntentService.notifyMsg writes. An intent without the
            // outer bundle returns above, before this line.
            PushMsgBean pushMsgObj = (PushMsgBean) bundleExtra.getSerializable(PUSH_MSG_OBJ);
            if (currentTask) {
                NotifyActionUtil.toJump(pushMsgObj);
            } else {
                String jumpUrl = pushMsgObj.getOtherData().getJumpUrl();
                // Uri.encode escapes reserved characters, so a jump URL of "/a?b=1" becomes
                // "%2Fa%3Fb%3D1" and stays a single query parameter.
                Intent openApp = new Intent(Intent.ACTION_VIEW, Uri.parse("zdwh://wwdz-b2b/openApp?jumpUrl=" + Uri.encode(jumpUrl)));
                // NEW_TASK is required to start an activity from a receiver's non-activity
                // context.
                openApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openApp);
            }
            B2BIntentService.log("当前消息：" + pushMsgObj);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as a running task has this package as its base or top activity. An
     * empty task list yields false, which takes the deep-link path.
     */
    public boolean getCurrentTask(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.baseActivity.getPackageName().equals(context.getPackageName()) || info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

}
