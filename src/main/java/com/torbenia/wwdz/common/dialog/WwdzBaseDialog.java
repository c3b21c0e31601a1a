/*
 * Base DialogFragment for the app's dialogs. It adds throttled showing from any Context that wraps
 * a FragmentActivity, closing that tolerates saved state, one nested loading dialog, and TrackUtil
 * tracking. show resolves the activity and adds this fragment under a tag built from its hash
 * code. The lifecycle then sets the style in onCreate, binds tracking in onStart and unbinds it in
 * onDismiss. makeTrackData and isSync are defaults that subclasses can override.
 */
package com.torbenia.wwdz.common.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torbenia.tracker.interfaces.IDialogDataTrack;
import com.torbenia.tracker.model.TrackDialogData;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;

public class WwdzBaseDialog extends DialogFragment implements IDialogDataTrack {

    public static final String TAG = "WwdzDialog";
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final long INTERVAL = 600L;  // 操作间隔时间
    /**
     * Static, so one throttle window is shared by every dialog in the process.
     */
    public static long lastClickTime; // 上次点击/操作时间

    private WwdzLoadingDialog loadingDialog;

    public Context mContext;

    /**
     * Returns true to reject a call made under INTERVAL ms after the last accepted one, and
     * rejected calls leave the timestamp unchanged. If a call is accepted at 1000, one at 1400 is
     * rejected and one at 1700 is accepted.
     */
    public boolean filter() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("CurrentPage","current is " + getClass().getSimpleName());
        // 设置默认样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.base_CommonDialogStyle);
        // Falls back to the application context when the fragment has no context yet.
        mContext = getContext() == null ? AppUtil.get().getApplication() : getContext();
        RouterUtil.get().inject(this);
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void show(Context mContext) {
        try {
            FragmentActivity activity = getActivityContext(mContext);
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                if (fm.isDestroyed()) {
                    return;
                }
                FragmentTransaction transaction = fm.beginTransaction();
                // The tag comes from this instance's hash code, so a match means this dialog is
                // already added; it is removed synchronously before the add.
                if (fm.findFragmentByTag(WwdzBaseDialog.TAG + "#" + hashCode()) != null) {
                    fm.beginTransaction().remove(this).commitNowAllowingStateLoss();
                }
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state.
                transaction.add(this, (WwdzBaseDialog.TAG + "#" + hashCode())).commitAllowingStateLoss();
            } else {
                Log.e(TAG, "context非FragmentActivity，无法弹出对话框！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwraps base contexts until it reaches a FragmentActivity. Returns null when the chain ends
     * at a context that is not a ContextWrapper.
     */
    private FragmentActivity getActivityContext(Context context) {
        try {
            while (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity) {
                    return (FragmentActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void close() {
        try {
            // Allowing state loss keeps the dismissal from throwing after onSaveInstanceState.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    public boolean isFragmentEnable() {
        return (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing() && isAdded());
    }

    public void showLoading(String message) {
        try {
            // At most one loading dialog is kept; a second call while one exists does nothing,
            // even with a different message.
            if (loadingDialog == null) {
                loadingDialog = WwdzLoadingDialog.show(getContext(), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = WwdzLoadingDialog.show(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG + ";" + "showLoading:" + e);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG + ";" + "hideLoading:" + e);
            }
            // Cleared even when dismiss fails, so the next showLoading creates a new dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TrackUtil.get().bindDialog(getDialog(), getView(), this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Unbinds tracking before the base handling of the dismissal.
        TrackUtil.get().unBindDialog(dialog);
        super.onDismiss(dialog);
    }

    @Override
    public TrackDialogData makeTrackData(View view, boolean isDialogExposed) {
        return null;
    }

    @Override
    public boolean isSync() {
        return false;
    }
}
