/*
 * Defines the login view contract and the presenter that drives WeChat login and phone login for
 * it. initLogin clears saved account state and asks the server whether one-click login is enabled,
 * storing the answer in JVerifySwitchOpen. loginByPhone later reads that flag to choose between
 * the JVerification one-click auth page and the phone login route. Both login requests save the
 * returned token and login status, then either finish the view or continue to a further step: a
 * WeChat user without a phone goes on to phone login carrying wechatInfo, and a one-click user
 * with the no-WeChat status goes to WeChat binding when WeChat is installed. detachView drops
 * wechatInfo and tears down the auth page.
 */
package com.torbenia.wwdz.account.ui.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.torbenia.wwdz.account.R;
import com.torbenia.wwdz.account.model.UserLoginModel;
import com.torbenia.wwdz.account.model.WechatInfo;
import com.torbenia.wwdz.account.model.api.AccountServiceApi;
import com.torbenia.wwdz.account.ui.phonelogin.PhoneLoginActivity;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.lib.utils.CrashUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzThreadUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Container only; it holds the view interface and the presenter as nested types.
 */
public class LoginContact {
    /**
     * View side of the contract. Beyond the base view it only reports whether WeChat is installed,
     * which the one-click success path uses to decide on WeChat binding.
     */
    public interface IView extends IBaseView {
        boolean isWxInstall();
    }
    public static class Presenter extends BasePresent<LoginContact.IView> {

        /** 切换到手机号登录页时需要携带的微信信息 */
        public WechatInfo wechatInfo = null;
        /**
         * Whether one-click login may be used. It starts false and stays false until the switch
         * request succeeds with non-null data, so a failed or pending request sends loginByPhone
         * to the plain phone login route.
         */
        private boolean JVerifySwitchOpen = false;


        public void initLogin() {
            // 1、重置总登录状态
            resetLoginInit();
            // 2、请求极光一键登录开关状态
            initJVerifySwitch();
        }

        /**
         * 请求极光一键登录开关状态
         * */
        private void initJVerifySwitch() {
            // The observer is built with the view's context, so a view must be attached when this
            // runs. A failure forces the flag back to false.
            WwdzServiceManager.getInstance().create(AccountServiceApi.class)
                    .isJiGuanLoginTokenVerPhone()
                    .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(getV().getCtx()) {
                        @Override
                        public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> response) {
                            JVerifySwitchOpen = false;
                        }
                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<Boolean> response) {
                            // A reply that is not a success, or has null data, leaves the flag at
                            // its current value.
                            if (response.isSuccess() && response.getData() != null) {
                                JVerifySwitchOpen = response.getData();
                            }
                        }
                    });
        }

        /**
         * 请求微信登录接口
         * */
        public void wechatLogin(String code) {
            // 去重避免多次请求接口
            if (!TextUtils.isEmpty(code) && code.equals(LoginActivity.wxAuthCode)) {
                // A repeated non-empty code is only reported and dropped. An empty or null code is
                // never treated as a duplicate.
                CrashUtil.reportBugly("获取到相同的微信code");
                return;
            }
            // The code is recorded before the view check, so even when no view is attached and no
            // request is sent, the same code is rejected later until a reply or the activity's
            // onDestroy clears it.
            LoginActivity.wxAuthCode = code;

            if (this.getV() == null) return;
            // Request body: the auth code, a source string built from the app channel (channel X
            // gives "Android-X"), and fixed type and platformId values also used by the one-click
            // request.
            Map<String, Object> value = new HashMap<>();

            value.put("code",code);
            value.put("source","Android-"+ AppUtil.get().getChannel());
            value.put("type", 15);

            value.put("platformId",10001);
            // Loading is shown here and hidden in both callbacks, but only when the view is still
            // attached at that point.
            this.getV().showLoading(false);
            WwdzServiceManager.getInstance().create(AccountServiceApi.class)
                    .wechatLogin(value)
                    .subscribe(new WwdzObserver<WwdzNetResponse<UserLoginModel>>(this.getV().getCtx()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<UserLoginModel> t) {
                            // Clearing the stored code on failure lets a retry with the same code
                            // pass the duplicate check.
                            LoginActivity.wxAuthCode = "";
                            if (getV() == null) return;
                            getV().hideLoading();
                            // Server code 4021 gets its own toast and report. Every other failure,
                            // including a null response, falls through to the generic error report
                            // and toast.
                            if (t!= null &&  t.getCode() == 4021) {
                                ToastUtil.toastShortMessage("网络开小差了，请重新尝试【4021】");
                                CrashUtil.reportBugly("获取微信详情失败[4021]：");
                            } else {
                                CrashUtil.reportBugly("自定义微信登录错误：{" + NetErrorUtil.getErrorMessage(t) + "}");
                                ToastUtil.toastErrorMessage(type, t, "登录失败，请稍后再试");
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<UserLoginModel> t) {
                            LoginActivity.wxAuthCode = "";
                            if (getV() == null) return;
                            getV().hideLoading();
                            if (t.isSuccess() && t.getData() != null) {
                                // 保存登录信息
                                AccountUtil.get().saveUserToken(t.getData().getToken());
                                // Token and status are stored before the status check, so both
                                // branches start from the saved login.
                                AccountUtil.get().saveLoginStatus(t.getData().getLoginStatus());

                                // 登录状态为 1 时先验证手机号，并携带微信信息
                                if (t.getData().getLoginStatus() == UserLoginModel.LOGIN_STATUS_NO_PHONE) {
                                    // wechatInfo stays on the presenter for the next step.
                                    // loginByPhone picks one-click or the phone route by the
                                    // switch flag, and the info changes button texts, is
                                    // serialized into the phone login bundle, or is sent with the
                                    // one-click request.
                                    wechatInfo = t.getData().getWechatInfo();
                                    loginByPhone();
                                } else {
                                    // Any status other than no-phone counts as a finished login.
                                    AccountUtil.get().loginSuccess();
                                    getV().finishAct();
                                }
                            } else {
                                // A reply that is not a success or has no data shows the server
                                // message; loading was already hidden above.
                                ToastUtil.showToast(t.getMessage());
                            }
                        }
                    });
        }
        /**
         * Chooses the route by the switch flag. With the switch off, opens the phone login route
         * with wechatInfo as JSON under wechatInfoJson, or an empty string when there is none.
         */
        public void loginByPhone() {
            if (JVerifySwitchOpen) {
                toJVerification();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("wechatInfoJson", wechatInfo == null ? "" : WwdzGsonUtils.toJson(wechatInfo));
                RouterUtil.get().navigation("/account/activity/phoneLogin", bundle);
            }
        }

        /**
         * 前往极光一键登录页面
         * */
        private void toJVerification() {
            if (getV() == null) return;
            // Loading stays visible while the auth page is prepared. The result handler or
            // jiGuanPhoneLogin hides it later.
            getV().showLoading(false);
            // 1 返回按钮
            ImageView backView = new ImageView(getV().getCtx());
            // This view becomes the return button on agreement pages opened from the auth page. It
            // is sized 60 by 48 dp.
            backView.setImageResource(R.drawable.account_ic_back_icon);
            backView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            backView.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(48)));
            // 底部 其他手机号登录  or 绑定其他手机号
            Button btnLoginByOtherPhone = new Button(getV().getCtx());
            // Custom button added to the auth page for using a different number. Its text depends
            // on whether wechatInfo is present, and its 20 dp side margins and 318 dp top margin
            // position it on the page.
            btnLoginByOtherPhone.setTextSize(16);
            btnLoginByOtherPhone.setText(wechatInfo == null ? "其他手机号登录" : "绑定其他手机号");
            btnLoginByOtherPhone.setTextColor(Color.parseColor("#CF142B"));
            btnLoginByOtherPhone.setBackgroundResource(R.drawable.account_bg_other_phone_login_btn);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44));
            params.setMargins(SizeUtils.dp2px(20), SizeUtils.dp2px(318), SizeUtils.dp2px(20), 0);
            btnLoginByOtherPhone.setLayoutParams(params);
            // 界面配置
            JVerifyUIConfig uiConfig = new JVerifyUIConfig
                    .Builder()
                    .setStatusBarHidden(false) // false状态栏不隐藏
                    .setStatusBarDarkMode(true)// 状态栏字体是否为深色
                    .setStatusBarTransparent(false)
                    .setStatusBarColorWithNav(true)
                    .setVirtualButtonTransparent(false)
                    .setNavHidden(false)
                    .setNavTransparent(false)
                    .setNavColor(Color.WHITE) // 导航栏颜色
                    .setNavText("") // 导航栏标题文字
                    .setNavTextColor(Color.WHITE)  // 导航栏标题文字颜色
                    .setNavReturnImgPath("account_ic_back_icon")  // 导航返回按钮图片
                    .setNavReturnBtnOffsetX(20) // 导航栏返回按钮相对于导航栏左侧的偏移量
                    .setNavReturnBtnOffsetY(10) // 导航栏返回按钮相对于导航栏竖直方向居中的偏移量
                    // logo配置
                    .setLogoWidth(80) // logo宽度
                    .setLogoHeight(80) // logo高度
                    .setLogoHidden(false)
                    .setLogoImgPath("base_icon_app_logo")  // logo图片
                    .setLogoOffsetY(50)
                    // 手机号配置
                    .setNumberSize(22)//手机号字体sp
                    .setNumberColor(0xFF96999D) // 手机号码字体颜色
                    .setNumberTextBold(false)		// 手机掩码是否加粗
                    .setNumFieldOffsetY(160) // 相对于标题栏下边缘 y 偏移
                    // 标语（desc）
                    .setSloganHidden(false) //标语不隐藏
                    .setSloganTextSize(14)  // 标语字体sp
                    .setSloganTextColor(0xFF96999D) // 标语字体颜色
                    .setSloganTextBold(false)		// 标语字体是否加粗
                    .setSloganOffsetY(192) // 相对于标题栏下边缘 y 偏移
                    // 一键登录按钮
                    .setLogBtnWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40))) // 登录按钮的宽度
                    .setLogBtnHeight(44) // 登录按钮的高度
                    .setLogBtnText(wechatInfo == null ? "本机号一键登录" : "绑定本机号") // 登录按钮文字
                    .setLogBtnTextSize(16) // 登录按钮的文字大小
                    .setLogBtnTextColor(Color.WHITE)  // 登录按钮的文字颜色
                    .setLogBtnImgPath("account_bg_local_phone_login_btn") // 登录按钮的背景图
                    .setLogBtnTextBold(false)          // 是否对登陆按钮文字加粗
                    .setLogBtnOffsetY(256) // 相对于标题栏下边缘 y 偏移
                    //协议
                    .setPrivacyState(false)   // 复选框默认不选中
                    .setAppPrivacyOne("《收藏集市用户协议》", H5UrlPaths.H5_AGREEMENT_USER)  // 协议1 名称和URL
                    .setAppPrivacyTwo("《收藏集市用户隐私政策》", H5UrlPaths.H5_AGREEMENT_PRIVACY)  // 协议2 名称和URL
                    .setPrivacyText("已阅读并同意","", "和", "并授权收藏集市获取本机号码") //文本1 文本2 文本3 文本4
                    .setAppPrivacyColor(0xFF96999D, 0xFF2792C3) // 协议文字颜色 基础文字颜色-协议文字颜色
                    .setPrivacyTextSize(12) // 隐私栏文字大小
                    .setPrivacyUnderlineText(false) // 协议文字是否显示为下划线
                    .setPrivacyWithBookTitleMark(true) // 隐私栏中的协议名称是否自动添加书名号
                    .setPrivacyTextCenterGravity(false) // 协议文字是否居中对齐
                    .setPrivacyTextWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60))) // 隐私栏文字宽度
                    .setPrivacyTextBold(false)           // 协议文字是否加粗
                    .setPrivacyCheckboxHidden(false)  // 显示协议勾选框
                    .setPrivacyCheckboxSize(10) // 勾选框大小（单位 dp）
                    .setPrivacyCheckboxInCenter(false) // 勾选框是否居中
                    //协议弹toast文字
                    .enableHintToast(true, Toast.makeText(AppUtil.get().getApplication(), "请勾选登录注册协议", Toast.LENGTH_SHORT))
                    //协议隐私栏
                    .setPrivacyOffsetX(8) // 隐私栏 x 偏移
                    .setPrivacyTopOffsetY(383) // 隐私栏 y 偏移
                    //协议界面标题栏
                    .setPrivacyStatusBarHidden(false) // 协议界面 状态栏不隐藏
                    .setPrivacyStatusBarDarkMode(true) // 状态栏字体是否为深色
                    .setPrivacyStatusBarTransparent(false) // 协议界面 状态栏透明
                    .setPrivacyStatusBarColorWithNav(true) // 协议界面 色与导航栏同色
                    .setPrivacyVirtualButtonTransparent(false) // 协议界面 Android虚拟按键透明
                    .setPrivacyNavColor(Color.WHITE) // 协议界面 导航栏颜色
                    .setPrivacyNavTitleTextColor(0xFF2E333B) // 协议界面 导航栏标题文字颜色
                    .setPrivacyNavTitleTextSize(17) // 协议界面 导航栏标题文字大小
                    .setPrivacyNavReturnBtn(backView)  // 设置隐私条款协议界面导航栏返回按钮
                    //其他手机号登录按钮
                    .addCustomView(btnLoginByOtherPhone, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            // Builds the same wechatInfoJson bundle and route as the switch-off
                            // path in loginByPhone.
                            Bundle bundle = new Bundle();
                            bundle.putString("wechatInfoJson", wechatInfo == null ? "" : WwdzGsonUtils.toJson(wechatInfo));
                            RouterUtil.get().navigation("/account/activity/phoneLogin", bundle);
                        }
                    })
                    .build();
            // Set before loginAuth is called, so the auth page that loginAuth opens is built from
            // this config. detachView later resets it to null.
            JVerificationInterface.setCustomUIWithConfig(uiConfig);

            // Auth page settings: auto finish is on and the timeout is 10000. Page events are
            // received but ignored.
            LoginSettings settings = new LoginSettings();
            settings.setAutoFinish(true);
            settings.setTimeout(10000);
            settings.setAuthPageEventListener(new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                }
            });

            JVerificationInterface.loginAuth(getV().getCtx(), settings, new VerifyListener() {
                @Override
                public void onResult(final int code, final String content, final String operator) {
                    Log.e("ZZZ", "一键登录结果onResult: code=" + code + " , operator=" + operator);
                    // Result handling is posted to the UI thread because it touches the view and
                    // starts navigation.
                    WwdzThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Result code 6004 is ignored and 6000 passes the returned content to
                            // jiGuanPhoneLogin as the login token. Code 6002 only hides loading,
                            // and every other code hides loading and falls back to the phone login
                            // route with the wechatInfo bundle.
                            if (code == 6004) return;
                            if (code == 6000) {
                                jiGuanPhoneLogin(content);
                            } else if (code == 6002) {
                                if (getV() == null) return;
                                getV().hideLoading();
                            } else {
                                if (getV() == null) return;
                                getV().hideLoading();
                                Bundle bundle = new Bundle();
                                bundle.putString("wechatInfoJson", wechatInfo == null ? "" : WwdzGsonUtils.toJson(wechatInfo));
                                RouterUtil.get().navigation("/account/activity/phoneLogin", bundle);
                            }
                        }
                    });
                }
            });
        }


        /**
         * 一键登录  请求登录
         * */
        private void jiGuanPhoneLogin(String token) {
            if (getV() == null) return;
            // 1、当前已在手机号登录页时不再请求
            String topActivityName = PageStackManager.getInstance().getTopActivityName();
            // If phone login is already the top page, no request is sent and only the loading is
            // hidden.
            if (topActivityName.equals(PhoneLoginActivity.class.getSimpleName())) {
                getV().hideLoading();
                return;
            }
            // 2、请求登录接口
            Map<String, Object> value = new HashMap<>();
            // Same body as the WeChat request, but with the one-click token in place of the code.
            // wechatInfo is added as an object only when it is set, that is when a WeChat login
            // with no phone led here.
            value.put("loginToken",token);
            value.put("source","Android-"+AppUtil.get().getChannel());
            value.put("type", 15);
            value.put("platformId",10001);
            if (wechatInfo != null) {
                value.put("wechatInfo",wechatInfo);
            }
            // Loading is shown again here because the result handler may already have hidden it,
            // or not; both callbacks hide it when the view is attached.
            this.getV().showLoading(false);
            WwdzServiceManager.getInstance().create(AccountServiceApi.class)
                    .jiGuanPhoneLogin(value)
                    .subscribe(new WwdzObserver<WwdzNetResponse<UserLoginModel>>(this.getV().getCtx()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<UserLoginModel> t) {
                            // Failure hides loading, reports the error message and shows a generic
                            // toast. Unlike wechatLogin there is no stored code to clear.
                            if (getV() == null) return;
                            getV().hideLoading();
                            CrashUtil.reportBugly("自定义极光登录错误：{" + NetErrorUtil.getErrorMessage(t) + "}");
                            ToastUtil.toastErrorMessage(type, t, "登录失败，请稍后再试");
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<UserLoginModel> t) {
                            if (getV() == null) return;
                            getV().hideLoading();
                            if (t.isSuccess() && t.getData() != null) {
                                // 保存登录信息
                                AccountUtil.get().saveUserToken(t.getData().getToken());
                                AccountUtil.get().saveLoginStatus(t.getData().getLoginStatus());
                                // 登录状态为 2 且已安装微信时去绑定微信
                                if (t.getData().getLoginStatus() == UserLoginModel.LOGIN_STATUS_NO_WECHAT && getV().isWxInstall()) {
                                    RouterUtil.get().navigation("/account/activity/bindWechat");
                                } else {
                                    AccountUtil.get().saveLoginStatus(UserLoginModel.LOGIN_STATUS_NORMAL);
                                    AccountUtil.get().loginSuccess();
                                    getV().finishAct();
                                }
                            } else {
                                ToastUtil.showToast(t.getMessage());
                            }
                        }
                    });
        }

        /**
         * 登录前 重置全局登录状态
         * */
        private void resetLoginInit() {
            // Clears stored account data and posts a tab reset event with value 0 on the default
            // EventBus.
            AccountUtil.get().cleanAll();
            EventBus.getDefault().post(new EventMessage<>(EventCodes.MAIN_TAB_INDEX_RESET_CODE, 0));
        }

        @Override
        public void detachView() {
            // After the base detach, drops the carried WeChat info, closes any open auth page and
            // clears the custom UI config. Exceptions from these SDK calls are swallowed so they
            // do not escape detachView.
            super.detachView();
            wechatInfo = null;
            try {
                JVerificationInterface.dismissLoginAuthActivity();
                JVerificationInterface.setCustomUIWithConfig(null);
            } catch (Exception mE) { }
        }
    }
}
