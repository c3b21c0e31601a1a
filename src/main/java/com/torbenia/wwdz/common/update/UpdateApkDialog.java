/*
 * Shows an update prompt whose text, buttons and dismiss behaviour are stored by chained setters
 * and then applied to the view in initView. An optional update hands both button taps to an
 * UpdateApkInterface listener. A forced update downloads the package inside the dialog itself: it
 * asks for storage write permission, starts a download request and turns each download result into
 * progress bar, hint text and retry button changes. The static UpdateApkUtil.isDownLoad flag is
 * shared with UpdateApkUtil; it is raised when this download starts and lowered by several
 * download states, and it guards both onUpdateClick and UpdateApkUtil.showSelect.
 */
package com.torbenia.wwdz.common.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.torbenia.wwdz.common.databinding.BaseDialogUpdateApkBinding;
import com.torbenia.wwdz.common.dialog.WwdzBaseTipsDialog;
import com.torbenia.wwdz.common.permission.PermissionResult;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadRequest;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadResult;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateApkDialog extends WwdzBaseTipsDialog<BaseDialogUpdateApkBinding> {
    private static final String TAG = "UpdateApkDialog";
    private String loadLink;
    private String title;
    private String content;
    private String cancelText;
    private String updateText;
    /**
     * Passed to setCanceledOnTouchOutside in initView; showSelect sets it to false for a forced
     * update.
     */
    private boolean canDismissOutSide = true;
    /**
     * Passed to setCancelable in initView; showSelect never calls setCanCancel, so it stays true
     * on that path.
     */
    private boolean canCancel = true;
    /**
     * When true, onKey consumes the back key, so the back button can't close the dialog.
     */
    private boolean shieldingBack = false;
    /**
     * Chooses the in-dialog download path in onUpdateClick instead of handing the tap to the
     * listener.
     */
    private boolean isForceUpdate = false;//是否强制更新

    /**
     * Receives cancel taps and non-forced update taps; when it is null, those taps do nothing.
     */
    private UpdateApkInterface updateApkInterface;

    private void onUpdateClick(View view) {
        if (isForceUpdate) {
            // If a download has already been started (the flag is set in onPermissionResult), the
            // tap does nothing.
            if(UpdateApkUtil.isDownLoad){
                return;
            }
            // The download starts only from the permission callback, so nothing is fetched until
            // write storage access is granted.
            PermissionUtil.checkSelfPermission(getContext(),
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    (isResult, data) -> onPermissionResult(isResult, data));
        } else {
            if (updateApkInterface != null) {
                updateApkInterface.toUpdate(UpdateApkDialog.this);
            }
        }
    }

    private void onCancelClick(View view) {
        if (updateApkInterface != null) {
            updateApkInterface.cancel(UpdateApkDialog.this);
        }
    }

    /**
     * Returning true for the back key consumes it and keeps the dialog open while shieldingBack is
     * set; every other key passes through.
     */
    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return shieldingBack;
        }
        return false;
    }

    public static UpdateApkDialog newInstance() {
        return new UpdateApkDialog();
    }

    /**
     * Runs after the permission request from onUpdateClick. If permission is granted, the download
     * starts. If it is denied, the user gets the settings dialog when the context is an Activity,
     * or a toast otherwise.
     */
    private void onPermissionResult(boolean isResult, List<PermissionResult> data) {
        if (isResult) {
            // Raised before the download starts, so a second tap or a new showSelect call returns
            // early.
            UpdateApkUtil.isDownLoad = true;
            toUpdate();
        } else {
            if (getContext() instanceof Activity) {
                PermissionUtil.showPermissionSettingDialog(((Activity) getContext()), data);
            } else {
                WwdzToastUtils.toastShortMessage(getContext(), "获取权限失败，请前往[设置-权限管理-收藏集市]并授予权限");
            }
        }
        if (!isForceUpdate) {
            close();
        }
    }

    /**
     * Called for each state update of the request built in toUpdate. FAIL and CANCEL reset the UI
     * to a retry button and return right away, so the progress code after the switch runs only for
     * DOWNLOADING and SUCCESS.
     */
    private void onDownloadResult(WwdzDownloadResult downloadResult) {
        switch (downloadResult.state()) {
            case FAIL: {
                binding.tvUpdateApk.setVisibility(View.VISIBLE);
                binding.tvUpdateApk.setText("重新下载");
                binding.pbUpdate.setVisibility(View.INVISIBLE);
                binding.tvUpdateHint.setVisibility(View.INVISIBLE);
                UpdateApkUtil.isDownLoad = false;
                UpdateUtils.downFail(getContext());
                // A failed download is also reported to tracking, with the link and the error
                // message wrapped in an exception.
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("updateApp", "下载失败");
                dataMap.put("loadLink", loadLink);
                dataMap.put("exception", new RuntimeException(downloadResult.errorMsg()));
                TrackUtil.get().report().uploadUpdateAppCheckInfo(dataMap);
            }
            return;
            case CANCEL: {
                UpdateApkUtil.isDownLoad = false;
                binding.tvUpdateApk.setVisibility(View.VISIBLE);
                binding.tvUpdateApk.setText("重新下载");
                binding.pbUpdate.setVisibility(View.INVISIBLE);
                binding.tvUpdateHint.setVisibility(View.INVISIBLE);
            }
            return;
            // Only the hint text changes here; the shared code after the switch fills the progress
            // bar.
            case DOWNLOADING: {
                UpdateApkUtil.isDownLoad = false;
                binding.tvUpdateHint.setText("下载中...");
            }
            break;
            // On success, the file goes to UpdateUtils.downSuccess and is reported to tracking
            // with the link.
            case SUCCESS: {
                binding.tvUpdateHint.setText("升级完成");
                File file = downloadResult.downloadFile();
                UpdateUtils.downSuccess(getContext(), file);
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("updateApp", "下载成功");
                dataMap.put("loadLink", loadLink);
                dataMap.put("downloadFile", file);
                TrackUtil.get().report().uploadUpdateAppCheckInfo(dataMap);
            }
            break;
        }
        // With whole-number lengths, multiplying by 100 before dividing keeps the percentage from
        // truncating early: 512 of 2048 bytes gives 51200 / 2048 = 25.
        int progress = (int) (100 * downloadResult.downloadLength() / downloadResult.contentLength());
        binding.pbUpdate.setProgress(progress);
        binding.pbUpdate.setVisibility(View.VISIBLE);
        binding.tvUpdateHint.setVisibility(View.VISIBLE);
        LogUtils.e("UpdateApkDialog--->当前长度：" + downloadResult.downloadLength() +
                "/总长度：" + downloadResult.contentLength() +
                "/百分比：" + (100 * downloadResult.downloadLength() / downloadResult.contentLength()));
    }

    /**
     * Hides the update button for the whole download; it comes back only as the retry button set
     * on FAIL or CANCEL.
     */
    private void toUpdate() {
        binding.tvUpdateApk.setVisibility(View.GONE);
        // The request is enqueued against the process-wide lifecycle from ProcessLifecycleOwner,
        // not against this dialog's own lifecycle.
        new WwdzDownloadRequest.Builder(loadLink)
                .callback(this::onDownloadResult)
                .build().enqueue(ProcessLifecycleOwner.get().getLifecycle());
    }

    /**
     * Applies the values stored by the setters, so setters called after this has run don't change
     * the view. An empty title or content keeps the layout's own text, while an empty cancel or
     * update text hides that button.
     */
    @Override
    public void initView() {
        binding.tvUpdateApk.setOnClickListener(this::onUpdateClick);
        binding.tvCancelUpdate.setOnClickListener(this::onCancelClick);
        if (!TextUtils.isEmpty(title)) {
            binding.tvUpdateTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            // The content is parsed as HTML, so markup in the server's update description is
            // rendered.
            binding.tvUpdateContent.setText(Html.fromHtml(content));
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvCancelUpdate.setText(cancelText);
            binding.tvCancelUpdate.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancelUpdate.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(updateText)) {
            binding.tvUpdateApk.setText(updateText);
            binding.tvUpdateApk.setVisibility(View.VISIBLE);
        } else {
            binding.tvUpdateApk.setVisibility(View.GONE);
        }
        // When the dialog object doesn't exist yet, the cancel, outside-touch and key settings are
        // skipped.
        if (getDialog() != null) {
            getDialog().setCancelable(canCancel);
            getDialog().setCanceledOnTouchOutside(canDismissOutSide);
            getDialog().setOnKeyListener(this::onKey);
        }
    }

    /**
     * Each setter only stores its value and returns this, so calls can be chained as showSelect
     * does.
     */
    public UpdateApkDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public UpdateApkDialog setCanDismissOutSide(boolean canDismissOutSide) {
        this.canDismissOutSide = canDismissOutSide;
        return this;
    }

    public UpdateApkDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public UpdateApkDialog setCommonActionListener(UpdateApkInterface updateApkInterface) {
        this.updateApkInterface = updateApkInterface;
        return this;
    }

    public UpdateApkDialog setContent(String content) {
        this.content = content;
        return this;
    }
    public UpdateApkDialog setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
        return this;
    }
    public UpdateApkDialog setLoadLink(String loadLink) {
        this.loadLink = loadLink;
        return this;
    }

    public UpdateApkDialog setShieldingBack(boolean shieldingBack) {
        this.shieldingBack = shieldingBack;
        return this;
    }

    public UpdateApkDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateApkDialog setUpdateText(String updateText) {
        this.updateText = updateText;
        return this;
    }

    /**
     * Callbacks for the two buttons; each one receives the dialog so the listener can dismiss it.
     */
    public interface UpdateApkInterface {
        void cancel(UpdateApkDialog dialog);

        void toUpdate(UpdateApkDialog dialog);
    }
}
