/*
 * Keeps Tinker's default patch result reporting and then records an onPatchResult BI event with
 * the success flag and the time taken, such as "success: true cost: 350".
 */
package com.torbenia.wwdz.common.appdelegate.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.torbenia.wwdz.common.appdelegate.PatchManager;

import java.io.File;

public class SamplePatchReporter extends DefaultPatchReporter {
    public SamplePatchReporter(Context context) {
        super(context);
    }

    @Override
    public void onPatchResult(File patchFile, boolean success, long cost) {
        super.onPatchResult(patchFile, success, cost);
        PatchManager.getInstance().addBIEvent("onPatchResult", "success: " + success + " cost: " + cost);
    }
}
