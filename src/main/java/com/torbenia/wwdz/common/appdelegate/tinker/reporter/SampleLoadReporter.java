/*
 * Keeps Tinker's default load reporting and, after it, sends an onLoadResult BI event with the
 * load code and the time taken, such as "loadCode: 0 cost: 120".
 */
package com.torbenia.wwdz.common.appdelegate.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.torbenia.wwdz.common.appdelegate.PatchManager;

import java.io.File;

public class SampleLoadReporter extends DefaultLoadReporter {
    public SampleLoadReporter(Context context) {
        super(context);
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        super.onLoadResult(patchDirectory, loadCode, cost);
        PatchManager.getInstance().addBIEvent("onLoadResult", "loadCode: " + loadCode + " cost: " + cost);
    }
}
