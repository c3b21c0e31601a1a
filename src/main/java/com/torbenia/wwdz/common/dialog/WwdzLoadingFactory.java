/*
 * Static registry that keeps at most one loading dialog on screen. Each show call dismisses and
 * clears the dialogs it tracks before creating and adding a new one. The first show also registers
 * Application lifecycle callbacks, once, which drop dialogs owned by a destroyed Activity from the
 * list.
 */
package com.torbenia.wwdz.common.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public class WwdzLoadingFactory {

    private WwdzLoadingFactory() {
    }

    /**
     * Shared by all callers; after any showLoadingDialog that gets past its checks it holds
     * exactly one entry.
     */
    private static final ArrayList<WwdzLoadingDialog> mLoadingDialogList = new ArrayList<>();

    /**
     * Set on the first registration so later calls do not add duplicate callbacks to the
     * Application.
     */
    private static boolean sLifecycleRegistered = false;

    /**
     * Drops dialogs from the list once their owner Activity is destroyed.
     */
    private static void watchActivityDestroy(Activity activity) {
        if (sLifecycleRegistered) {
            return;
        }
        sLifecycleRegistered = true;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Removal uses the iterator, so the list is not modified while it is being looped
                // over; the dialogs are dropped, not dismissed.
                Iterator<WwdzLoadingDialog> it = mLoadingDialogList.iterator();
                while (it.hasNext()) {
                    // Matches on the owner that showLoadingDialog sets after each dialog is shown.
                    if (it.next().getOwnerActivity() == a) {
                        it.remove();
                    }
                }
            }
        });
    }

    /**
     * 关闭上一个dlg
     */
    private static void closeOtherDlg() {
        try {
            if (mLoadingDialogList != null) {
                Iterator<WwdzLoadingDialog> it = mLoadingDialogList.iterator();
                while (it.hasNext()) {
                    WwdzLoadingDialog dlg = it.next();
                    // Only dialogs that still have a window are dismissed, but the list is cleared
                    // in every case.
                    if (dlg.getWindow() != null) {
                        try {
                            dlg.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                mLoadingDialogList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissLoadingDialog() {
        closeOtherDlg();
    }

    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, "请稍后", true);
    }

    public static void showLoadingDialog(Context context, String message) {
        showLoadingDialog(context, message, true);
    }

    public static void showLoadingDialog(Context context, boolean cancelable) {
        showLoadingDialog(context, "请稍后", cancelable);
    }

    public static void showLoadingDialog(Context context, String message, boolean cancelable) {
        try {
            // Non-Activity contexts and finishing or windowless Activities are skipped silently,
            // and the current dialog is left as it is.
            if (!(context instanceof Activity)) {
                return;
            }
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (((Activity) context).getWindow() == null) {
                return;
            }
            if (((Activity) context).getWindowManager() == null) {
                return;
            }
            // Closing first means the list holds only the new dialog after the add below.
            closeOtherDlg();
            WwdzLoadingDialog dlg = WwdzLoadingDialog.show(context, message, cancelable);
            mLoadingDialogList.add(dlg);
            // The owner is recorded so the destroy callback can find this dialog.
            dlg.setOwnerActivity((Activity) context);
            watchActivityDestroy((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
