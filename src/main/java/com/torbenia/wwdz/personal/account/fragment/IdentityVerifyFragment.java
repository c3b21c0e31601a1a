/*
 * A real-name verification screen where the user picks front and back ID-card photos, agrees to
 * the terms and submits the name and ID number. Picking a photo goes through the presenter's
 * selectImage. The returned path is stored per side, and checkCanVerify recolours the submit
 * button from four pieces of shared state. Submitting builds a parameter map, sets isUploading and
 * calls the presenter. addWorkerAndSign then clears the flag and either swaps in the success panel
 * or shows a toast. initView must run before any click, and initData fills the form from the route
 * arguments.
 */
package com.torbenia.wwdz.personal.account.fragment;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.media.MediaSelector;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.contact.IdentityVerifyContact;
import com.torbenia.wwdz.personal.databinding.PersonalFragmentIdentityVerifyBinding;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/personal/fragment/identityVerify")
public class IdentityVerifyFragment extends BaseFragment<IdentityVerifyContact.Present, PersonalFragmentIdentityVerifyBinding>
        implements IdentityVerifyContact.IView {

    @Autowired
    public String identityVerifyName;

    @Autowired
    public String identityVerifyCardNum;

    @Autowired
    public AccountService accountService;

    /**
     * An empty or null path means that side has no usable photo, which blocks submission.
     */
    private String serverPicPathFront;
    private String serverPicPathBack;
    /**
     * The agreement box starts ticked.
     */
    private boolean checked = true;
    /**
     * Set when a request is sent and cleared in addWorkerAndSign, so repeated taps cannot send a
     * second request meanwhile.
     */
    private boolean isUploading = false;

    private void onCheckClick(View view) {           //同意授权
        checked = !checked;
        binding.imgCheck.setImageResource(checked?R.drawable.personal_icon_checked_true: R.drawable.personal_icon_checked_false);
        checkCanVerify();
    }

    private void onVerifyClick(View view) {
        // The button is only recoloured and never disabled, so the same conditions are checked
        // again here before submitting.
        if (checked && !TextUtils.isEmpty(serverPicPathBack) && !TextUtils.isEmpty(serverPicPathFront) && !isUploading) {
            toVerify();
        } else if (!checked && !TextUtils.isEmpty(serverPicPathBack) && !TextUtils.isEmpty(serverPicPathFront) && !isUploading){
            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "请阅读并同意协议");
        }
    }

    private void onFrontChooseClick(View view) {
        toChoosePic(true);
    }

    private void onBackChooseClick(View view) {
        toChoosePic(false);
    }

    private void onFrontDeleteClick(View view) {
        binding.layoutIdentityCardFrontWrap.setVisibility(View.GONE);
        binding.imgIdentityCardFront.setImageDrawable(null);
        binding.imgIdentityCardFrontChoose.setVisibility(View.VISIBLE);
        // Clearing the path makes checkCanVerify grey the button again.
        serverPicPathFront = "";
        binding.imgIdentityCardFrontDelete.setVisibility(View.GONE);
        checkCanVerify();
    }

    private void onBackDeleteClick(View view) {
        binding.layoutIdentityCardBackWrap.setVisibility(View.GONE);
        binding.imgIdentityCardBack.setImageDrawable(null);
        binding.imgIdentityCardBackChoose.setVisibility(View.VISIBLE);
        binding.imgIdentityCardBackDelete.setVisibility(View.GONE);
        serverPicPathBack = "";
        checkCanVerify();
    }

    private void onFinishClick(View view) {
        getP().finish(getActivity());
    }

    private void onFrontReuploadClick(View view) {
        toChoosePic(true);
    }

    private void onBackReuploadClick(View view) {
        toChoosePic(false);
    }

    private void onToHomeClick(View view) {
        getP().toHome();
    }

    @Override
    public void initData() {
        binding.etName.setText(identityVerifyName);
        binding.etIdentityCardNumber.setText(identityVerifyCardNum);
        getP().setServiceProtocol(binding.tvServiceProtocol);
        adjustUI();
    }

    /**
     * 适配屏幕
     */
    private void adjustUI() {
        // If ScreenUtils.getScreenWidth() is 1000 and SizeUtils.dp2px(45.0F) is 100, marginFront is 450 and each delete icon gets
        // leftMargin 450 - SizeUtils.dp2px(8.0F).
        int marginFront = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(45.0F)) / 2;
        // 背
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.imgIdentityCardBackDelete.getLayoutParams();
        params.leftMargin = marginFront - SizeUtils.dp2px(8.0F);
        binding.imgIdentityCardBackDelete.setLayoutParams(params);
        // 正面
        RelativeLayout.LayoutParams paramsFront = (RelativeLayout.LayoutParams) binding.imgIdentityCardFrontDelete.getLayoutParams();
        paramsFront.leftMargin = marginFront - SizeUtils.dp2px(8.0F);
        binding.imgIdentityCardFrontDelete.setLayoutParams(paramsFront);
    }

    /**
     * 设置是否能认证
     */
    private void checkCanVerify(){
        // Verification is blocked if either photo is missing, a request is running, or the
        // agreement is unticked.
        boolean cannotVerify = TextUtils.isEmpty(serverPicPathBack) || TextUtils.isEmpty(serverPicPathFront) || isUploading || !checked;
        binding.tvVerifyImmediately.setBackgroundResource(cannotVerify ? R.drawable.base_check_tv_grey : R.drawable.base_check_tv_red);
    }

    @Override
    public void initView() {
        initClick();
    }

    private void initClick() {
        binding.imgCheck.setOnClickListener(view -> onCheckClick(view));
        binding.tvVerifyImmediately.setOnClickListener(view -> onVerifyClick(view));
        binding.imgIdentityCardFrontChoose.setOnClickListener(view -> onFrontChooseClick(view));
        binding.imgIdentityCardBackChoose.setOnClickListener(view -> onBackChooseClick(view));
        binding.imgIdentityCardFrontDelete.setOnClickListener(view -> onFrontDeleteClick(view));
        binding.imgIdentityCardBackDelete.setOnClickListener(view -> onBackDeleteClick(view));
        binding.tvUploadPicAgainBack.setOnClickListener(view -> onBackReuploadClick(view));
        binding.tvUploadPicAgainFront.setOnClickListener(view -> onFrontReuploadClick(view));
        binding.vVerifySuccess.tvWithdrawalImmediately.setOnClickListener(view -> onFinishClick(view));
        binding.vVerifySuccess.tvToHome.setOnClickListener(view -> onToHomeClick(view));
    }

    /**
     * An empty path still shows the photo frame and delete icon, but it shows an upload-failed
     * toast and clears the stored path, so submission stays blocked until a new pick or a delete.
     */
    private void setUploadImage(boolean isFront, String pic) {
        if (isFront) {
            ImageLoader.show( ImageLoader.Builder.withString( this, pic ).centerCrop( true ).
                    roundedCorners( WwdzScreenUtils.dip2px( binding.imgIdentityCardFront.getContext(), 2.0F ) ).build(), binding.imgIdentityCardFront );

            binding.layoutIdentityCardFrontWrap.setVisibility(View.VISIBLE);
            binding.imgIdentityCardFrontChoose.setVisibility(View.GONE);
            binding.imgIdentityCardFrontDelete.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(pic)) {
                serverPicPathFront = pic;
            } else {
                WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "身份证人像面上传失败");
                serverPicPathFront = "";
            }
        } else {
            ImageLoader.show( ImageLoader.Builder.withString( this, pic ).centerCrop( true ).
                    roundedCorners( WwdzScreenUtils.dip2px( binding.imgIdentityCardBack.getContext(), 2.0F ) ).build(), binding.imgIdentityCardBack );
            binding.layoutIdentityCardBackWrap.setVisibility(View.VISIBLE);
            binding.imgIdentityCardBackChoose.setVisibility(View.GONE);
            binding.imgIdentityCardBackDelete.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(pic)) {
                serverPicPathBack = pic;
            } else {
                WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "身份证国徽面上传失败");
                serverPicPathBack = "";
            }
        }
        checkCanVerify();
    }

    private void toChoosePic(boolean isFront) {
        getP().selectImage(getContext(), new MediaSelector.SimpleMediaCallback() {

            @Override
            public void onSelect(List<String> localPath) {
                super.onSelect(localPath);
                // Only the first selected path is used, so the callback expects a list with at
                // least one entry.
                String pic = localPath.get(0);
                setUploadImage(isFront, pic);
            }
        });
    }

    /**
     * Hides the form, shows the success panel and underlines the go-home link.
     */
    private void toShowSuccess() {
        binding.layoutContent.setVisibility(View.GONE);
        binding.vVerifySuccess.getRoot().setVisibility(View.VISIBLE);
        binding.vVerifySuccess.tvToHome.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void toVerify(){
        Map<String, Object> params = new HashMap<>();
        params.put("idCardFrontUrl", serverPicPathFront);
        params.put("idCardBackUrl", serverPicPathBack);
        params.put("idNumber", binding.etIdentityCardNumber.getText().toString());
        // The user id and phone come from the injected AccountService, so it must have been
        // injected before submitting.
        params.put("userId", accountService.getUserId());
        params.put("phoneNo", accountService.getPhone());
        params.put("workerName", binding.etName.getText().toString());
        params.put("workerType", "1");
        // The flag is set before the request goes out, so taps that arrive while it runs are
        // ignored.
        isUploading = true;
        showLoading();
        getP().getAccountTransferCode(params);
    }

    @Override
    public void addWorkerAndSign(boolean isSucceed, Object result) {
        hideLoading();
        final String failMsg = "签约失败";
        if (isSucceed) {
            if (result != null) {
                WwdzNetResponse wwdzNetResponse = (WwdzNetResponse) result;
                isUploading = false;
                // Only a Boolean TRUE in the data shows success. False, null or any other result
                // shows the server message, or "签约失败" when that message is empty.
                Boolean isSucc = (Boolean) wwdzNetResponse.getData();
                if (Boolean.TRUE.equals(isSucc)) {
                    toShowSuccess();
                } else {
                    WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), TextUtils.isEmpty(wwdzNetResponse.getMessage()) ? failMsg : wwdzNetResponse.getMessage());
                }
            }
        } else {
            // On failure the flag is cleared even when result is null, so the user can submit
            // again; the toast appears only when a result is present.
            isUploading = false;
            if (result != null) {
                WwdzNetResponse wwdzNetResponse = (WwdzNetResponse) result;

                WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), wwdzNetResponse != null && !TextUtils.isEmpty(wwdzNetResponse.getMessage()) ? wwdzNetResponse.getMessage() : failMsg);
            }
        }
    }
}
