/*
 * Runs Tinker's default patch check, then records a patchCheck BI event with the patch path and
 * the check's return code, which is returned unchanged so the decision stays the superclass's.
 */
package com.torbenia.wwdz.common.appdelegate.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.torbenia.wwdz.common.appdelegate.PatchManager;

public class SamplePatchListener extends DefaultPatchListener {
    public SamplePatchListener(Context context) {
        super(context);
    }

    @Override
    protected int patchCheck(String path, String patchMd5) {
        int returnCode = super.patchCheck(path, patchMd5);
        PatchManager.getInstance().addBIEvent("patchCheck", "path: " + path + " returnCode: " + returnCode);
        return returnCode;
    }
}
