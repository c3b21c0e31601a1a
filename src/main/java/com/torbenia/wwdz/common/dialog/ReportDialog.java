/*
 * Shows a bottom dialog with cancel and report actions. Report opens the report H5 page through
 * JumpUrlSpliceUtil and then closes the dialog; cancel only closes it.
 */
package com.torbenia.wwdz.common.dialog;

import android.view.View;

import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.databinding.BaseDialogReportBinding;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;

public class ReportDialog extends WwdzBaseBottomDialog<BaseDialogReportBinding> {

    @Override
    public void initView() {
        // Runs from onCreateView after binding is assigned, so both views exist here.
        binding.tvDialogCancel.setOnClickListener(view -> onCancelClicked(view));
        binding.vDialogReport.setOnClickListener(view -> onReportClicked(view));
    }

    private void onCancelClicked(View view) {
        close();
    }

    private void onReportClicked(View view) {
        JumpUrlSpliceUtil.toJumpUrl(H5UrlPaths.H5_REPORT_INDEX_JUMPURL);
        close();
    }

    public static ReportDialog newInstance() {
        return new ReportDialog();
    }
}
