/*
 * Settings screen with rows for user settings, the about, user agreement and privacy web pages, an
 * update check, log upload, account cancellation help and logout. initData returns early when the
 * activity is not enabled; otherwise it wires every row's click handler. Log upload asks for
 * storage permissions, then confirms in a dialog and shows progress in the loading indicator.
 * Logout confirms in a dialog, calls the injected account service and closes the page.
 */
package com.torbenia.wwdz.personal.my.activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.helper.UploadFileHelper;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.permission.IPermissionCallback;
import com.torbenia.wwdz.common.permission.PermissionResult;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.common.update.UpdateApkUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.personal.databinding.PersonalActivitySettingBinding;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 描述：设置页面
 */
@Route(path = "/personal/activity/setting")
public class SettingActivity extends BaseActivity<BasePresent, PersonalActivitySettingBinding> {

    private static final String TAG = "SettingActivity";
    /**
     * Set by ARouter injection rather than built here; doLogout assumes it is already set.
     */
    @Autowired
    public AccountService accountService;

    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("设置",true);
    }


    @Override
    public void initData() {
        // When the base class reports the activity as not enabled, no click handlers are attached,
        // so every row stays inert.
        if (!isActivityEnable()) {
            return;
        }

        initClick();
    }


    private void initClick() {
        //个人设置入口
        binding.viewUser.setOnClickListener(v ->{
            RouterUtil.get().navigation("/personal/activity/userSetting");
        });

        //关于我们入口
        binding.viewAbout.setOnClickListener(v ->{
            RouterUtil.get().navigation(H5UrlPaths.H5_ABOUT);
        });

        //用户协议入口
        binding.viewUserAgreement.setOnClickListener(v ->{
            RouterUtil.get().navigation(H5UrlPaths.H5_AGREEMENT_USER);
        });

        //隐私协议入口
        binding.viewPrivacyPolicy.setOnClickListener(v ->{
            RouterUtil.get().navigation(H5UrlPaths.H5_AGREEMENT_PRIVACY);
        });

        // Shows the same "V"-prefixed version as the about page, and tapping the row runs the same
        // update check.
        binding.viewCheckVersion.setSubText("V" + VersionUtils.get().getVersionName());
        binding.viewCheckVersion.setOnClickListener(this::checkUpdate);


        //异常上传的入口
        binding.viewExceptionUpload.setOnClickListener(this::onUploadLogClick);

        //注销帐号入口
        binding.viewCancelAccount.setOnClickListener(this::onCancelAccountClick);

        //退出登录按钮
        binding.tvLogout.setOnClickListener(this::onLogoutClick);
    }



    private void checkUpdate(View v) {
        UpdateApkUtil.checkAppUpdate(this, false);
    }

    private void onUploadLogClick(View v) {
        uploadLog();
    }

    private void onCancelAccountClick(View v) {
        // Cancellation is not done in the app; the dialog only offers a route to the customer
        // service page.
        WwdzCommonDialog.newInstance().setTitle("注销帐号")
                .setContent("请联系人工客服处理帐号注销的事宜").setLeftAction("取消")
                .setCommonAction("人工客服")
                .setCommonActionListener(dialog -> RouterUtil.get().navigation("/account/activity/service")).show(this);
    }

    /**
     * 退出登录 dialog
     */
    private void onLogoutClick(View v) {
        // Returns early when the fast-click filter reports a repeat, so rapid taps don't stack
        // confirm dialogs.
        if (WwdzFastClickUtils.filterRepeat()) {
            return;
        }
        WwdzCommonDialog.newInstance()
                .setContent("是否确认退出登录？").setLeftAction("取消").setCommonAction("退出")
                .setCommonActionListener(dialog -> doLogout(dialog)).show(this);
    }

    /**
     * 检查存储权限后确认上传日志
     */
    private void uploadLog() {
        // Checks both external storage permissions with the application context; the callback
        // picks between the upload confirm dialog and the permission settings prompt.
        PermissionUtil.checkSelfPermission(AppUtil.get().getApplication(),
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                new IPermissionCallback() {
                    public WeakReference<SettingActivity> softReference;

                    @Override
                    public void onResult(boolean granted, List<PermissionResult> permissionResultList) {
                        if (softReference == null) {
                            softReference = new WeakReference<>(SettingActivity.this);
                        }
                        if (granted) {
                            WwdzCommonDialog.newInstance()
                                    .setContent("上传操作日志，帮助我们更快解决问题")
                                    .setLeftAction("取消").setCommonAction("上传")
                                    .setCommonActionListener(dialog -> uploadLogFile(dialog)).show(SettingActivity.this);
                        } else {
                            // On denial, the settings prompt goes to whichever page is on top of
                            // the page stack and is given the per-permission results.
                            PermissionUtil.showPermissionSettingDialog(PageStackManager.getInstance().getTopActivity(), permissionResultList);
                        }
                    }

                    /**
                     * 点击 上传 之后，真正开始上传的回调
                     * @param dialog
                     */
                    private void uploadLogFile(WwdzCommonDialog dialog) {
                        // Resets the helper's static count to zero before each upload starts.
                        UploadFileHelper.setCount(0);
                        UploadFileHelper.uploadLog(new ICallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                // Progress arrives as two parts split by a slash. When both parts
                                // match, as in 5/5, the loader hides. Otherwise, as in 3/5, it
                                // shows 正在上传3/5.
                                String message = (String) data;
                                String[] messageArr = message.split("/");
                                if (messageArr[0].equals(messageArr[1])) {
                                    SettingActivity.this.hideLoading();
                                } else {
                                    SettingActivity.this.showLoading("正在上传" + message);
                                }
                            }

                            @Override
                            public void onError(String errorMsg, int errorCode, String data) {
                                // Any failure hides the loader before the toast, so the progress
                                // text does not stay on screen.
                                SettingActivity.this.hideLoading();
                                Toast.makeText(SettingActivity.this, "日志上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }, true);
                    }
                });
    }

    /**
     * 退出登录
     * @param dialog
     */
    private void doLogout(WwdzCommonDialog dialog) {
        // Logs out through the injected service, then closes the settings page.
        accountService.logout();
        finish();
    }
}
