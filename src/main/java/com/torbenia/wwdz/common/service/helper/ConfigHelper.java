/*
 * Fetches jump-URL configuration from the server and overwrites static URL fields in H5UrlPaths
 * with any non-empty values it returns. getConfigData posts through IConfigService. Both the
 * success and failure callbacks end in setConfigData, with failure passing null. The targets are
 * shared static fields, so code that reads them after the response sees the server's URLs, and
 * code that reads them earlier sees whatever value was there before.
 */
package com.torbenia.wwdz.common.service.helper;

import android.text.TextUtils;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import d.b.j;

import retrofit2.http.POST;

public class ConfigHelper {

    /**
     * Asynchronous: it returns before the response arrives. If it is called again, each response
     * overwrites only the fields it carries, so the response that arrives last wins for those
     * fields.
     */
    public static void getConfigData() {
        WwdzServiceManager.getInstance()
                .create(IConfigService.class)
                .getConfig()
                .subscribe(new WwdzObserver<WwdzNetResponse<ConfigModel>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<ConfigModel> response) {
                        // Passing null makes setConfigData change nothing, so earlier URLs remain
                        // in place after a failed request.
                        setConfigData(null);
                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<ConfigModel> response) {
                        // Whether anything is applied is decided by the WwdzCommonUtils.isNotEmpty
                        // check in setConfigData.
                        setConfigData(response.getData());
                    }
                });
    }

    /**
     * Each of the nine URLs is copied only when it is non-empty, so a partial response replaces
     * just those paths and keeps the rest. For example, a body with only aboutUsJumpUrl set
     * changes H5_ABOUT and leaves the other eight paths as they were.
     */
    private static void setConfigData(ConfigModel configData) {
        if (WwdzCommonUtils.isNotEmpty(configData)) {
            if (!TextUtils.isEmpty(configData.getPostJumpUrl())) {
                H5UrlPaths.H5_RELEASE_POST = configData.getPostJumpUrl();
            }
            if (!TextUtils.isEmpty(configData.getShelvesGoodJumpUrl())) {
                H5UrlPaths.H5_PUBLISH_AUCTION = configData.getShelvesGoodJumpUrl();
            }
            if (!TextUtils.isEmpty(configData.getMemberPolicyJumpUrl())) {
                H5UrlPaths.H5_AGREEMENT_USER = configData.getMemberPolicyJumpUrl();
            }
            if (!TextUtils.isEmpty(configData.getPrivacyPolicyJumpUrl())) {
                H5UrlPaths.H5_AGREEMENT_PRIVACY = configData.getPrivacyPolicyJumpUrl();
            }
            if (!TextUtils.isEmpty(configData.getAboutUsJumpUrl())) {
                H5UrlPaths.H5_ABOUT = configData.getAboutUsJumpUrl();
            }
            if (!TextUtils.isEmpty(configData.getQuickOpenJumpUrl())) {
                H5UrlPaths.H5_QUICKOPEN = configData.getQuickOpenJumpUrl();
            }
            if (!TextUtils.isEmpty(configData.getUserCenterJumpUrl())) {
                H5UrlPaths.H5_USER_CENTER_JUMPURL = configData.getUserCenterJumpUrl();
            }
            if (!TextUtils.isEmpty(configData.getPushOnePriceJumpUrl())) {
                H5UrlPaths.H5_ONE_PRICE_PUBLISH_WORK = configData.getPushOnePriceJumpUrl();
            }
            if (!TextUtils.isEmpty(configData.getComplainJumpUrl())) {
                H5UrlPaths.H5_REPORT_INDEX_JUMPURL = configData.getComplainJumpUrl();
            }
        }
    }

    /**
     * Response body for the config call. Its fields mirror the keys listed below, and each getter
     * returns the raw value, possibly null.
     */
    public static class ConfigModel {


        /**
         * "postJumpUrl":"发布帖子 (替换首页H5_RELEASE_POST)
         * "shelvesGoodJumpUrl":"一口价上拍 (替换拍品列表H5_PUBLISH_AUCTION)
         * "memberPolicyJumpUrl":"协议页面_用户须知 (替换设置里协议H5_AGREEMENT_USER)
         * "privacyPolicyJumpUrl":"协议页面_隐私协议 (替换设置里协议H5_AGREEMENT_PRIVACY)
         * "aboutUsJumpUrl":"关于我们 (替换设置里协议H5_ABOUT)
         * "quickOpenJumpUrl":"下拉列表里的快速开通 (替换so模块H5_QUICKOPEN)
         * "userCenterJumpUrl":"个人中心 (替换so模块H5_USER_CENTER_JUMPURL)
         * "pushOnePriceJumpUrl":"发布一口价作品 (替换H5_ONE_PRICE_PUBLISH_WORK)
         * "complainJumpUrl":"举报 (替换H5_REPORT_INDEX_JUMPURL)
         */

        private String postJumpUrl;
        private String shelvesGoodJumpUrl;
        private String memberPolicyJumpUrl;
        private String privacyPolicyJumpUrl;
        private String aboutUsJumpUrl;
        private String quickOpenJumpUrl;
        private String userCenterJumpUrl;
        private String pushOnePriceJumpUrl;
        private String complainJumpUrl;

        public String getPostJumpUrl() {
            return postJumpUrl;
        }

        public String getShelvesGoodJumpUrl() {
            return shelvesGoodJumpUrl;
        }

        public String getMemberPolicyJumpUrl() {
            return memberPolicyJumpUrl;
        }

        public String getPrivacyPolicyJumpUrl() {
            return privacyPolicyJumpUrl;
        }

        public String getAboutUsJumpUrl() {
            return aboutUsJumpUrl;
        }

        public String getQuickOpenJumpUrl() {
            return quickOpenJumpUrl;
        }

        public String getUserCenterJumpUrl() {
            return userCenterJumpUrl;
        }

        public String getPushOnePriceJumpUrl() {
            return pushOnePriceJumpUrl;
        }

        public String getComplainJumpUrl() {
            return complainJumpUrl;
        }
    }


    /**
     * POST with no request body. getConfigData subscribes to the result with a WwdzObserver.
     */
    public interface IConfigService {
        /**
         * 获取配置信息
         */
        @NetConfig
        @POST("/b2b/config/common/jump")
        j<WwdzNetResponse<ConfigModel>> getConfig();
    }

}
