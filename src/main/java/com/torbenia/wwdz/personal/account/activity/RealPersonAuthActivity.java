/*
 * Runs the real-person verification screen, where the user supplies a name and an ID number before
 * a camera-permission check and a token request. initView sets the title and click handlers.
 * initData attaches text watchers and asks the presenter for identity info for the current scenes.
 * The presenter answers through onIdentifyInfo, getToken and onIdentifyResult, which share url,
 * token and isNeedShowLoading with the click handlers. The flow ends by finishing the activity
 * when the account is already verified or a verification reports success.
 */
package com.torbenia.wwdz.personal.account.activity;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.permission.IPermissionCallback;
import com.torbenia.wwdz.common.permission.PermissionResult;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.personal.account.model.FaceRecognitionScenes;
import com.torbenia.wwdz.personal.account.model.IdentifyInfoModel;
import com.torbenia.wwdz.personal.contact.RealPersonAuthContact;
import com.torbenia.wwdz.personal.databinding.PersonalActivityRealPersonAuthBinding;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 类描述： 实人认证
 */
@Route(path = "/personal/activity/realPersonAuth")
public class RealPersonAuthActivity extends BaseActivity<RealPersonAuthContact.Present, PersonalActivityRealPersonAuthBinding> implements RealPersonAuthContact.IView {

    // 授权协议跳转链接
    private String url;
    /**
     * Set to true in goAuth, and reset to false when an identify result arrives with a non-null
     * payload; a null payload leaves it unchanged.
     */
    private boolean isNeedShowLoading;

    /**
     * Filled from the "scenes" extra; it is sent to the presenter and decides whether the
     * prefilled fields stay editable.
     */
    @Autowired
    public String scenes;
    /**
     * Holds the string from the latest successful getToken callback.
     */
    private String token;

    /**
     * The watchers are attached before the info request, so text filled in by onIdentifyInfo runs
     * through setBtnEnable and enables the button.
     */
    @Override
    public void initData() {
        setEditChangeListener();
        initAuth();
        getP().getIdentifyInfo(RealPersonAuthActivity.this, scenes);
    }

    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("实人认证", true);
        initClick();
    }

    private void initAuth() {
    }

    /**
     * Asks for the camera only; a grant leads to the token request, and a refusal shows the
     * permission settings dialog with the denied results.
     */
    private void checkPermission() {
        PermissionUtil.checkSelfPermission(this, new String[]{Manifest.permission.CAMERA}, new IPermissionCallback() {
            public WeakReference<RealPersonAuthActivity> softReference;

            @Override
            public void onResult(boolean success, List<PermissionResult> list) {
                // The weak reference is created on the first callback and is only used to hand the
                // activity to the settings dialog.
                if (softReference == null) {
                    softReference = new WeakReference<>(RealPersonAuthActivity.this);
                }
                if (success) {
                    // 获取 token 信息
                    getIdentifyToken();
                } else {
                    PermissionUtil.showPermissionSettingDialog(softReference.get(), list);
                }
            }
        });
    }

    /**
     * Both values are trimmed before they reach the presenter, whose reply comes back through
     * getToken.
     */
    private void getIdentifyToken() {
        String name = binding.etRealPersonName.getText().toString().trim();
        String idCard = binding.etRealPersonIdNo.getText().toString().trim();

        getP().getToken(RealPersonAuthActivity.this, name, idCard);
    }

    private void goAuth(String data) {
        isNeedShowLoading = true;
    }

    /**
     * Does nothing until onIdentifyInfo has stored a non-empty url.
     */
    private void onAgreementClick(View view) {
        if (!TextUtils.isEmpty(url)) {
            RouterUtil.get().navigation(url);
        }
    }

    private void onIdentifyButtonClick(View view) {
        checkPermission();
    }

    // 设置按钮能否能点
    private void setBtnEnable() {
        // Checks the untrimmed text from getName and getIdCard, while getIdentifyToken sends
        // trimmed values.
        if (WwdzCommonUtils.isNotEmpty(getName()) && WwdzCommonUtils.isNotEmpty(getIdCard())) {
            binding.btnToIdentityPerson.setEnabled(true);
        } else {
            binding.btnToIdentityPerson.setEnabled(false);
        }
    }

    /**
     * Only afterTextChanged matters in each watcher, so any edit to either field re-evaluates the
     * button.
     */
    private void setEditChangeListener() {
        binding.etRealPersonIdNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnEnable();
            }
        });
        binding.etRealPersonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnEnable();
            }
        });
    }

    private void initClick() {
        binding.tvIdentifyAgreement.setOnClickListener(view -> onAgreementClick(view));
        binding.btnToIdentityPerson.setOnClickListener(view -> onIdentifyButtonClick(view));
    }

    private String getName() {
        return binding.etRealPersonName.getText().toString();
    }

    private String getIdCard() {
        return binding.etRealPersonIdNo.getText().toString();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Prefill happens only when both the stored name and the number are non-empty. Tips, agreement
     * text and url are applied on any successful response, even when no identity info is present.
     */
    @Override
    public void onIdentifyInfo(boolean success, Object object) {
        if (success && null != object) {
            IdentifyInfoModel infoModel = (IdentifyInfoModel) object;
            if (null != infoModel.getIdentifyInfo()) {
                if (WwdzCommonUtils.isNotEmpty(infoModel.getIdentifyInfo().getIdCardName()) && WwdzCommonUtils.isNotEmpty(infoModel.getIdentifyInfo().getIdCardNum())) {
                    IdentifyInfoModel.IdentifyInfoBean identifyInfo = infoModel.getIdentifyInfo();
                    binding.etRealPersonIdNo.setText(identifyInfo.getIdCardNum());
                    binding.etRealPersonName.setText(identifyInfo.getIdCardName());

                    // 仅直播间实人认证场景下可编辑文本框
                    boolean isCanEdit;
                    // For example, if scenes equals the live scene value the fields stay editable;
                    // if it is null or any other scene they are locked.
                    if (!TextUtils.isEmpty(scenes) && scenes.equals(FaceRecognitionScenes.LIVE_SCENES.getScenes())) {
                        isCanEdit = true;
                    } else {
                        isCanEdit = false;
                    }

                    binding.etRealPersonName.setEnabled(isCanEdit);
                    binding.etRealPersonIdNo.setEnabled(isCanEdit);
                }
            }
            binding.tvAuthDesc.setText(infoModel.getTips());
            binding.tvIdentifyAgreement.setText(infoModel.getUrlText());
            // The agreement link is hidden when its text is empty, which matches onAgreementClick
            // ignoring an empty url.
            ViewUtil.showHideView(binding.tvIdentifyAgreement, WwdzCommonUtils.isNotEmpty(infoModel.getUrlText()));
            url = infoModel.getUrl();
            // An already verified account gets a toast and the screen closes at once.
            if ("1".equals(infoModel.getStatus())) {//1已认证
                WwdzToastUtils.toastShortMessage(this, "已认证");
                finish();
            }
        }
    }

    /**
     * On failure the payload is treated as a WwdzNetResponse; a null payload produces no feedback.
     */
    @Override
    public void getToken(boolean success, Object object) {
        if (success) {
            token = (String) object;
            goAuth(token);

        } else {
            if (null != object) {
                WwdzNetResponse netResponse = (WwdzNetResponse) object;
                // Code 4004 gets a dialog that must be acknowledged; every other error code shows
                // its message as a short toast.
                if (netResponse.getCode() == 4004) {
                    WwdzCommonDialog.newInstance().setContent(netResponse.getMessage()).setCommonAction("我知道了").show(RealPersonAuthActivity.this);
                } else {
                    WwdzToastUtils.toastShortMessage(this, netResponse.getMessage());

                }
            }
        }
    }

    /**
     * A success carrying Boolean false clears the loading flag but keeps the screen open; only
     * true shows the success toast and finishes.
     */
    @Override
    public void onIdentifyResult(boolean success, Object object) {
        if (success) {
            if (null != object) {
                Boolean identified = (Boolean) object;
                isNeedShowLoading = false;
                if (identified) {
                    WwdzToastUtils.toastShortMessage(this, "认证成功");
                    finish();
                }
            }
        } else {
            if (null != object) {
                WwdzNetResponse netResponse = (WwdzNetResponse) object;
                isNeedShowLoading = false;
                // An empty server message produces no toast on failure.
                if (WwdzCommonUtils.isNotEmpty(netResponse.getMessage())) {
                    WwdzToastUtils.toastShortMessage(this, netResponse.getMessage());
                }
            }
        }
    }
}
