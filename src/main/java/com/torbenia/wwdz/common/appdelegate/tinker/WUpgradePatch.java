/*
 * Runs Tinker's upgrade patch unchanged and adds its success flag to the PatchManager track log.
 */
package com.torbenia.wwdz.common.appdelegate.tinker;

import android.content.Context;

import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.service.PatchResult;
import com.torbenia.wwdz.common.appdelegate.PatchManager;

/**
 * Tinker's upgrade patch, with its result added to the patch log.
 */
public class WUpgradePatch extends UpgradePatch {
    @Override
    public boolean tryPatch(Context context, String tempPatchPath, PatchResult patchResult) {
        boolean result = super.tryPatch(context, tempPatchPath, patchResult);
        // Logged after the superclass finishes, and the same flag is returned, so callers see
        // Tinker's own result.
        PatchManager.getInstance().addTrackLog(result);
        return result;
    }
}
