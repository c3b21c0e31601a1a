/*
 * Dialog that names the missing permissions and offers either to leave or to open this app's
 * system detail settings page. The permission text passes through fragment arguments. Both buttons
 * report to the optional OnCallback instead of closing the dialog themselves, so the owner decides
 * when it is dismissed.
 */
package com.torbenia.wwdz.common.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.torbenia.wwdz.common.databinding.BaseDialogPermissionTipBinding;
import com.torbenia.wwdz.common.dialog.WwdzBaseTipsDialog;

import com.blankj.utilcode.util.SizeUtils;

public class PermissionTipDialog extends WwdzBaseTipsDialog<BaseDialogPermissionTipBinding> {

    private static final String PERMISSION_TEXT = "permission_text_key";
    private OnCallback onCallback;

    public interface OnCallback{
        void dismiss();
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public static PermissionTipDialog newInstance(String permissionText) {

        Bundle args = new Bundle();
        PermissionTipDialog fragment = new PermissionTipDialog();
        // Kept in the arguments bundle so the text is still there when the fragment is recreated.
        args.putString(PERMISSION_TEXT,permissionText);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getDialogHeight() {
        return SizeUtils.dp2px(171.0F);
    }

    @Override
    public void initView() {

        if (getArguments() != null){
            String permissionText = getArguments().getString(PERMISSION_TEXT);
            if (TextUtils.isEmpty(permissionText)){
                // A missing text still yields the sentence, with an empty permission name.
                permissionText = "";
            }
            binding.tvHelpText.setText(getPermissionText(permissionText));
        }

        binding.tvExit.setOnClickListener(v -> {
            if (onCallback != null){
                onCallback.dismiss();
            }
        });

        binding.tvPrivacy.setOnClickListener(v -> {
            // Opens settings first, then notifies the callback.
            getAppDetailSettingIntent();
            if (onCallback != null){
                onCallback.dismiss();
            }

        });

    }

    /**
     * 获取权限描述语
     */
    private String getPermissionText(String permission) {

        return "当前功能需要开通"+permission +"权限。请前往【设置-权限管理-收藏集市】并授予权限。";
    }

    /**
     * 跳转到应用的权限设置页面
     */
    private void getAppDetailSettingIntent() {
        // A detached fragment has no activity to start from, so nothing happens.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        // NEW_TASK lets the settings page open as its own task; the package URI selects this app's
        // detail page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        getActivity().startActivity(intent);
    }
}
