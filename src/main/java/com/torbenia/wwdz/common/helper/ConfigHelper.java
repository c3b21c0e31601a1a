/*
 * Fetches the server's H5 jump-URL configuration and writes each non-empty URL into the matching
 * static field of H5UrlPaths, so later page jumps read the new values. getConfigData sends a POST
 * with no body. On success it hands the data to setConfigData; on failure it hands over null. Null
 * or empty fields leave the current values in place.
 */
package com.torbenia.wwdz.common.helper;

import android.text.TextUtils;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 获取拍卖等配置（h5跳转地址）
 */
public class ConfigHelper {

    /**
     * Returns nothing and signals no completion, so code that reads H5UrlPaths before the response
     * arrives still sees the earlier values.
     */
    public static void getConfigData() {
        WwdzServiceManager.getInstance().create(IConfigService.class)
                .getConfig()
                .subscribe(new WwdzObserver<WwdzNetResponse<ConfigModel>>(AppUtil.get().getApplication()) {

                    @Override
                    public void onSuccess(WwdzNetResponse<ConfigModel> confiModelogResponse) {
                        setConfigData(confiModelogResponse.getData());
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType s,
                                          WwdzNetResponse<ConfigModel> WwdzNetResponse) {
                        // A failure maps to null, which the model check in setConfigData rejects,
                        // so no field changes.
                        setConfigData(null);
                    }
                });
    }

    /**
     * Each URL overwrites its field only when non-empty, so a partial response updates only the
     * fields it carries. For example, a model with only aboutUsJumpUrl set changes H5_ABOUT and
     * keeps the other eight fields.
     */
    private static void setConfigData(ConfigModel configModel) {
        if (WwdzCommonUtils.isNotEmpty(configModel)) {
            // TextUtils.isEmpty treats null and zero-length strings as empty, so fields absent
            // from the JSON are skipped.
            if (!TextUtils.isEmpty(configModel.getPostJumpUrl())) {
                H5UrlPaths.H5_RELEASE_POST = configModel.getPostJumpUrl();
            }
            if (!TextUtils.isEmpty(configModel.getShelvesGoodJumpUrl())) {
                H5UrlPaths.H5_PUBLISH_AUCTION = configModel.getShelvesGoodJumpUrl();
            }
            if (!TextUtils.isEmpty(configModel.getMemberPolicyJumpUrl())) {
                H5UrlPaths.H5_AGREEMENT_USER = configModel.getMemberPolicyJumpUrl();
            }
            if (!TextUtils.isEmpty(configModel.getPrivacyPolicyJumpUrl())) {
                H5UrlPaths.H5_AGREEMENT_PRIVACY = configModel.getPrivacyPolicyJumpUrl();
            }
            if (!TextUtils.isEmpty(configModel.getAboutUsJumpUrl())) {
                H5UrlPaths.H5_ABOUT = configModel.getAboutUsJumpUrl();
            }
            if (!TextUtils.isEmpty(configModel.getQuickOpenJumpUrl())) {
                H5UrlPaths.H5_QUICKOPEN = configModel.getQuickOpenJumpUrl();
            }
            if (!TextUtils.isEmpty(configModel.getUserCenterJumpUrl())) {
                H5UrlPaths.H5_USER_CENTER_JUMPURL = configModel.getUserCenterJumpUrl();
            }
            if (!TextUtils.isEmpty(configModel.getPushOnePriceJumpUrl())) {
                H5UrlPaths.H5_ONE_PRICE_PUBLISH_WORK = configModel.getPushOnePriceJumpUrl();
            }
            if (!TextUtils.isEmpty(configModel.getComplainJumpUrl())) {
                H5UrlPaths.H5_REPORT_INDEX_JUMPURL = configModel.getComplainJumpUrl();
            }
        }
    }

    /**
     * Retrofit service for the jump-config endpoint; the POST carries no body, and the response
     * wraps one ConfigModel.
     */
    public interface IConfigService {
        @NetConfig
        @POST("/b2b/config/common/jump")
        Observable<WwdzNetResponse<ConfigModel>> getConfig();
    }

    /**
     * Getter-only payload filled by deserialization; each of its nine fields feeds one H5UrlPaths
     * field in setConfigData.
     */
    public static class ConfigModel {
        private String pushOnePriceJumpUrl;
        private String complainJumpUrl;
        private String userCenterJumpUrl;
        private String aboutUsJumpUrl;
        private String quickOpenJumpUrl;
        private String memberPolicyJumpUrl;
        private String privacyPolicyJumpUrl;
        private String postJumpUrl;
        private String shelvesGoodJumpUrl;

        public String getPushOnePriceJumpUrl() {
            return pushOnePriceJumpUrl;
        }

        public String getComplainJumpUrl() {
            return complainJumpUrl;
        }

        public String getUserCenterJumpUrl() {
            return userCenterJumpUrl;
        }

        public String getAboutUsJumpUrl() {
            return aboutUsJumpUrl;
        }

        public String getQuickOpenJumpUrl() {
            return quickOpenJumpUrl;
        }

        public String getMemberPolicyJumpUrl() {
            return memberPolicyJumpUrl;
        }

        public String getPrivacyPolicyJumpUrl() {
            return privacyPolicyJumpUrl;
        }

        public String getPostJumpUrl() {
            return postJumpUrl;
        }

        public String getShelvesGoodJumpUrl() {
            return shelvesGoodJumpUrl;
        }
    }
}
