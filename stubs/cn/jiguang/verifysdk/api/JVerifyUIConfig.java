// Stand-in for JiGuang JVerification (cn.jiguang.verifysdk.api, one-click sign-in with the carrier's number; not served
// by any registry and needing a device SIM and the vendor's service): only the members the app calls.
// The auth page is never shown, so the look it is configured with is not kept.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

public class JVerifyUIConfig {

    public static class Builder {
        public Builder setStatusBarHidden(boolean value) { return this; }
        public Builder setStatusBarDarkMode(boolean value) { return this; }
        public Builder setStatusBarTransparent(boolean value) { return this; }
        public Builder setStatusBarColorWithNav(boolean value) { return this; }
        public Builder setVirtualButtonTransparent(boolean value) { return this; }
        public Builder setNavHidden(boolean value) { return this; }
        public Builder setNavTransparent(boolean value) { return this; }
        public Builder setNavColor(int value) { return this; }
        public Builder setNavText(String value) { return this; }
        public Builder setNavTextColor(int value) { return this; }
        public Builder setNavReturnImgPath(String value) { return this; }
        public Builder setNavReturnBtnOffsetX(int value) { return this; }
        public Builder setNavReturnBtnOffsetY(int value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setLogoImgPath(String value) { return this; }
        public Builder setLogoOffsetY(int value) { return this; }
        public Builder setNumberSize(int value) { return this; }
        public Builder setNumberColor(int value) { return this; }
        public Builder setNumberTextBold(boolean value) { return this; }
        public Builder setNumFieldOffsetY(int value) { return this; }
        public Builder setSloganHidden(boolean value) { return this; }
        public Builder setSloganTextSize(int value) { return this; }
        public Builder setSloganTextColor(int value) { return this; }
        public Builder setSloganTextBold(boolean value) { return this; }
        public Builder setSloganOffsetY(int value) { return this; }
        public Builder setLogBtnWidth(int value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setLogBtnText(String value) { return this; }
        public Builder setLogBtnTextSize(int value) { return this; }
        public Builder setLogBtnTextColor(int value) { return this; }
        public Builder setLogBtnImgPath(String value) { return this; }
        public Builder setLogBtnTextBold(boolean value) { return this; }
        public Builder setLogBtnOffsetY(int value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyText(String text1, String text2, String text3, String text4) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int privacyColor) { return this; }
        public Builder setPrivacyTextSize(int value) { return this; }
        public Builder setPrivacyUnderlineText(boolean value) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean value) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean value) { return this; }
        public Builder setPrivacyTextWidth(int value) { return this; }
        public Builder setPrivacyTextBold(boolean value) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean value) { return this; }
        public Builder setPrivacyCheckboxSize(int value) { return this; }
        public Builder setPrivacyCheckboxInCenter(boolean value) { return this; }

        public Builder enableHintToast(boolean enable, Toast toast) { return this; }
        public Builder setPrivacyOffsetX(int value) { return this; }
        public Builder setPrivacyTopOffsetY(int value) { return this; }
        public Builder setPrivacyStatusBarHidden(boolean value) { return this; }
        public Builder setPrivacyStatusBarDarkMode(boolean value) { return this; }
        public Builder setPrivacyStatusBarTransparent(boolean value) { return this; }
        public Builder setPrivacyStatusBarColorWithNav(boolean value) { return this; }
        public Builder setPrivacyVirtualButtonTransparent(boolean value) { return this; }
        public Builder setPrivacyNavColor(int value) { return this; }
        public Builder setPrivacyNavTitleTextColor(int value) { return this; }
        public Builder setPrivacyNavTitleTextSize(int value) { return this; }
        public Builder setPrivacyNavReturnBtn(View view) { return this; }

        /**
         * The view is dropped and the callback is never called, unlike JVerification, which adds
         * the view to the auth page and calls the callback when it is clicked.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
