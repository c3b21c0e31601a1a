/*
 * Receives the Tinker patch result and, when the static toastEnable switch is on, toasts success
 * or failure before the default service handles it. The toast is posted to the main looper so it
 * can be shown whatever thread the callback runs on.
 */
package com.torbenia.wwdz.common.appdelegate.tinker;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;

/**
 * 补丁合成结果; a toast shows it when the patch's rules ask for one.
 */
public class SampleResultService extends DefaultTinkerResultService {
    public static boolean toastEnable;

    @Override
    public void onPatchResult(PatchResult result) {
        if (result != null && toastEnable) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(),
                    result.isSuccess ? "patch success" : "patch fail", Toast.LENGTH_LONG).show());
        }
        super.onPatchResult(result);
    }
}
