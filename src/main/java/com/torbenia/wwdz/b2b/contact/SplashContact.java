/*
 * Presenter and view contract for the launch screen. The presenter triggers config loading and
 * routes an offline push carried in the launch intent. It also gates startup on privacy consent: a
 * stored flag short-circuits straight to afterOptPrivacy(true). Otherwise a dialog either records
 * agreement, reports rejection, or reopens itself.
 */
package com.torbenia.wwdz.b2b.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torbenia.wwdz.common.helper.ConfigHelper;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.message.push.model.PushMsgBean;
import com.torbenia.wwdz.message.utils.NotifyActionUtil;
import com.torbenia.wwdz.personal.privacy.PrivacyDialog;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

/**
 * 启动页Contact
 */
public class SplashContact {

    private static final String TAG = "SplashContact --- >";

    public static class Present extends BasePresent<IView> {

        /**
         * 获取app配置信息
         */
        public void getConfig() {
            ConfigHelper.getConfigData();
        }

        /**
         * 启动闪屏页要检查离线推送，如果有，进行相应跳转
         */
        public void checkOfflinePush(Activity activity) {
            // A null activity is ignored, and an intent without extras carries no push to route.
            if (activity == null) {
                return;
            }
            Intent intent = activity.getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key: bundle.keySet()) {
                    log("当前Bundle对象：" + key + " : " + bundle.get(key));
                }
                log("当前Action对象：" + activity.getIntent().getAction());
                //检测是否为离线推送Push，如果是，跳转相应对象
                if (TextUtils.equals(activity.getIntent().getAction(), "android.intent.action.oppopush")) {
                    // Only an intent whose action matches exactly is treated as a push; its
                    // stringType extra is parsed as JSON into PushMsgBean and handed to
                    // NotifyActionUtil.
                    String stringType = bundle.getString("stringType");
                    PushMsgBean bean = WwdzGsonUtils.getBean(stringType, PushMsgBean.class);
                    NotifyActionUtil.toJump(bean);
                }
            }
        }

        /**
         * 检查隐私弹窗
         */
        public void checkPrivacyDialog() {
            // Once consent is stored, every later launch skips the dialog; the false default means
            // a fresh install always sees it.
            if (WwdzSPUtils.get().getBoolean("privacy_flag", false)) {
                if (getV() != null) {
                    getV().afterOptPrivacy(true);
                }
                return;
            }
            PrivacyDialog privacyDialog = PrivacyDialog.newInstance();
            // again() re-runs this method, which builds and shows a fresh dialog unless consent
            // has been stored in the meantime.
            privacyDialog.setOnPrivacyDismissInterface(new PrivacyDialog.OnPrivacyDismissInterface() {
                @Override
                public void again() {
                    checkPrivacyDialog();
                }

                @Override
                public void agree() {
                    // The flag is written before the view is notified, so any check triggered by
                    // that callback already sees consent.
                    WwdzSPUtils.get().putBoolean("privacy_flag", true);
                    if (getV() != null) {
                        getV().afterOptPrivacy(true);
                    }
                }

                @Override
                public void reject() {
                    // Rejection stores nothing, so the dialog appears again on the next launch.
                    if (getV() != null) {
                        getV().afterOptPrivacy(false);
                    }
                }
            });
            // Without a view the dialog is never shown, and none of its callbacks can fire.
            if (getV() != null) {
                privacyDialog.show(getV().getCtx());
            }
        }

        // Logging is disabled.
        private void log(String content) {
        }

    }

    /**
     * Implemented by the launch screen to continue or stop startup once the consent decision is
     * made.
     */
    public interface IView extends IBaseView {
        /**
         * 点击dialog的“同意”或“不同意”后的事件
         * @param isAgree 是否同意
         */
        void afterOptPrivacy(boolean isAgree);
    }

}
