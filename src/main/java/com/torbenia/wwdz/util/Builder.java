/*
 * Resolves which API, H5 and retail base addresses the app uses and rewrites H5 links to match.
 * The set* methods store a selected environment as small integer codes in WwdzSPUtils preferences,
 * and getEnvironment and getEnvironmentH5 read them back only when isChangeEnvironmentState allows
 * switching. That method returns false, so the getters fall back to the online states. A non-empty
 * wwdz.server system property overrides the API, H5 and retail base URLs. h5RequestParam chains
 * switchDomain and h5Param to point a link at the chosen H5 host and append stored query
 * parameters.
 */
package com.torbenia.wwdz.util;

import android.net.Uri;
import android.text.TextUtils;

import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class Builder {
    /**
     * Fallback for getEnvironment when the stored code is outside 0 to 2; mStateEnvH5 plays the
     * same role for getEnvironmentH5.
     */
    private static final EnvironmentState mStateEnv = EnvironmentState.ONLINE;
    private static final EnvironmentState mStateEnvH5 = EnvironmentState.ONLINEH5;
    private static final String PRE_H5_HOST = "pre-h5.shop.example";
    private static final String DEV_H5_HOST = "dev-h5.shop.example";
    private static final String H5_HOST = "h5.shop.example";
    private static final String PRE_RETAIL_HOST = "pre-retail.shop.example";
    private static final String DEV_RETAIL_HOST = "dev-retail.shop.example";
    private static final String RETAIL_HOST = "retail.shop.example";
    /**
     * Host family codes for getEnvironmentH5Host: 0 selects the H5 hosts and 1 the retail hosts.
     */
    private static final int H5_HOST_TYPE_OLD = 0;
    private static final int H5_HOST_TYPE_RETAIL = 1;

    public enum EnvironmentState {
        ONLINE, PRE, TEST, ONLINEH5, PREH5, TESTH5
    }

    /**
     * Gate for the preference-backed switches in this class. While it returns false,
     * getEnvironment, getEnvironmentH5, getMiniProgramType and h5RequestParam ignore stored
     * values.
     */
    public static boolean isChangeEnvironmentState() {
        return false;
    }

    /**
     * The base URL of the back end's stand-in (stubs/server) on this machine, from the system property wwdz.server
     * (server.StubServer.start() sets it); when set, it replaces the API, H5 and upload hosts below.
     */
    public static String getStubUrl() {
        return System.getProperty("wwdz.server", "");
    }

    public static String getUrl() {
        // A non-empty wwdz.server value wins over any environment. Otherwise PRE and TEST get
        // their own plain-http hosts, and all other states get the https API host.
        if (!getStubUrl().isEmpty()) {
            return getStubUrl();
        }
        if (getEnvironment() == EnvironmentState.PRE) {
            return "http://pre-portal.shop.example";
        } else if (getEnvironment() == EnvironmentState.TEST) {
            return "http://gitlab.shop.example";
        } else {
            return "https://api.shop.example";
        }
    }

    /**
     * 公司内部H5业务地址 通过url判断是不是公司内部H5地址
     */
    public static boolean isCompanyH5(String url) {
        // Besides a host match, a URL starting with the configured wwdz.server base also counts
        // when that property is set.
        if (TextUtils.isEmpty(url) || isCompanyHost(url) || !getStubUrl().isEmpty() && url.startsWith(getStubUrl())) {
            return true;
        }
        return false;
    }

    private static boolean isCompanyHost(String url) {
        // Trimming first lets a URL with surrounding spaces still yield a host. A URL without a
        // host, such as a relative path, gives null and so false.
        String host = Uri.parse(url.trim()).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        String[] companyHosts = {PRE_RETAIL_HOST, DEV_RETAIL_HOST, RETAIL_HOST, PRE_H5_HOST, DEV_H5_HOST, H5_HOST};
        for (String companyHost : companyHosts) {
            // Matches the host itself or any subdomain of it, for example m. followed by H5_HOST.
            // A host that only shares the ending, without a dot before it, does not match.
            if (host.equals(companyHost) || host.endsWith("." + companyHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取环境地址
     */
    public static EnvironmentState getEnvironment() {
        if (!isChangeEnvironmentState()) {
            return EnvironmentState.ONLINE;
        }
        // Codes 0, 1 and 2 mean ONLINE, PRE and TEST, as written by setEnvironment. Any other
        // value, including the fallback used when the key is absent, yields mStateEnv.
        int mValue = WwdzSPUtils.get().getInt("AppEnvironmentState", 666);
        switch (mValue) {
            case 0:
                return EnvironmentState.ONLINE;
            case 1:
                return EnvironmentState.PRE;
            case 2:
                return EnvironmentState.TEST;
            default:
                return mStateEnv;
        }
    }

    /**
     * 获取H5环境地址
     */
    public static EnvironmentState getEnvironmentH5() {
        if (!isChangeEnvironmentState()) {
            return EnvironmentState.ONLINEH5;
        }
        // Codes 0, 1 and 2 mean ONLINEH5, PREH5 and TESTH5, as written by setEnvironmentH5. Any
        // other value yields mStateEnvH5.
        int mValue = WwdzSPUtils.get().getInt("H5EnvironmentState", 555);
        switch (mValue) {
            case 0:
                return EnvironmentState.ONLINEH5;
            case 1:
                return EnvironmentState.PREH5;
            case 2:
                return EnvironmentState.TESTH5;
            default:
                return mStateEnvH5;
        }
    }
    /**
     * 获取H5环境域名
     */
    public static String getEnvironmentH5Host(int type) {
        // Type 0 picks the H5 host and any other type the retail host, within the pre, test or
        // online family chosen by getEnvironmentH5. For example, PREH5 with type 1 gives
        // PRE_RETAIL_HOST.
        if (getEnvironmentH5() == EnvironmentState.PRE || getEnvironmentH5() == EnvironmentState.PREH5) {
            return type == H5_HOST_TYPE_OLD ? PRE_H5_HOST : PRE_RETAIL_HOST;
        }
        if (getEnvironmentH5() == EnvironmentState.TEST || getEnvironmentH5() == EnvironmentState.TESTH5) {
            return type == H5_HOST_TYPE_OLD ? DEV_H5_HOST : DEV_RETAIL_HOST;
        }
        return type == H5_HOST_TYPE_OLD ? H5_HOST : RETAIL_HOST;
    }

    public static String getEnvironmentH5Protocol() {
        // Plain http is used as soon as either the app or the H5 environment is not in its online
        // state.
        if (getEnvironmentH5() == EnvironmentState.ONLINEH5 && getEnvironment() == EnvironmentState.ONLINE) {
            return "https";
        } else {
            return "http";
        }
    }

    public static String getEnvironmentH5Request() {
        // Query item that h5RequestParam appends to tag requests for the pre or develop back end;
        // the online state adds no tag.
        if (getEnvironment() == EnvironmentState.PRE) {
            return "__env=pre";
        } else if (getEnvironment() == EnvironmentState.TEST) {
            return "__env=develop";
        }
        return "";
    }

    /**
     * 设置环境变量
     *
     * @param newState 环境的1--预发  0--线上
     */
    public static void setEnvironment(EnvironmentState newState) {
        // Only ONLINE, PRE and TEST have codes of their own. Any H5 state passed here is stored as
        // 0 and reads back as ONLINE.
        if (newState == EnvironmentState.ONLINE) {
            WwdzSPUtils.get().putInt("AppEnvironmentState", 0);
        } else if (newState == EnvironmentState.PRE) {
            WwdzSPUtils.get().putInt("AppEnvironmentState", 1);
        } else if (newState == EnvironmentState.TEST) {
            WwdzSPUtils.get().putInt("AppEnvironmentState", 2);
        } else {
            WwdzSPUtils.get().putInt("AppEnvironmentState", 0);
        }
    }

    /**
     * 设置H5环境变量
     *
     * @param newState 环境的1--预发  0--线上
     */
    public static void setEnvironmentH5(EnvironmentState newState) {
        // Any state other than ONLINEH5 or PREH5, including the app-level ONLINE or PRE, is stored
        // as 2 and reads back as TESTH5.
        if (newState == EnvironmentState.ONLINEH5) {
            WwdzSPUtils.get().putInt("H5EnvironmentState", 0);
        } else if (newState == EnvironmentState.PREH5) {
            WwdzSPUtils.get().putInt("H5EnvironmentState", 1);
        } else {
            WwdzSPUtils.get().putInt("H5EnvironmentState", 2);
        }
    }

    /**
     * 获取H5业务地址
     */
    @Deprecated
    public static String getH5BusinessUrl() {
        if (!getStubUrl().isEmpty()) {
            return getStubUrl() + "/wx-business-web";
        }
        if (getEnvironmentH5() == EnvironmentState.PREH5) {
            return "http://pre-h5.shop.example/wx-business-web";
        } else if (getEnvironmentH5() == EnvironmentState.TESTH5) {
            return "http://dev-h5.shop.example/wx-business-web";
        } else {
            // In the online H5 state the scheme follows getUrl. With no wwdz.server value and the
            // app online, getUrl is https, so the https address is returned.
            if (!getUrl().contains("https://")) {
                return "http://h5.shop.example/wx-business-web";
            }
            return "https://h5.shop.example/wx-business-web";
        }
    }

    /**
     * 获取H5业务地址
     */
    public static String getH5Url() {
        if (!getStubUrl().isEmpty()) {
            return getStubUrl() + "/mall-web";
        }
        if (getEnvironmentH5() == EnvironmentState.PREH5) {
            return "http://pre-h5.shop.example/mall-web";
        } else if (getEnvironmentH5() == EnvironmentState.TESTH5) {
            return "http://dev-h5.shop.example/mall-web";
        } else {
            if (!getUrl().contains("https://")) {
                return "http://h5.shop.example/mall-web";
            }
            return "https://h5.shop.example/mall-web";
        }
    }

    public static String getH5RetailUrl() {
        if (!getStubUrl().isEmpty()) {
            return getStubUrl();
        }
        if (getEnvironmentH5() == EnvironmentState.PREH5) {
            return "http://pre-retail.shop.example";
        } else if (getEnvironmentH5() == EnvironmentState.TESTH5) {
            return "http://dev-retail.shop.example";
        } else {
            return "https://retail.shop.example";
        }
    }

    /**
     * 设置服务地址
     *
     * @param serverUrl 服务地址
     */
    public static void setServerUrl(String serverUrl) {
        WwdzSPUtils.get().putString("serverEnvironmentUrl", serverUrl);
    }

    public static String getServerUrl() {
        return WwdzSPUtils.get().getString("serverEnvironmentUrl", "");
    }

    public static int getMiniProgramType() {
        // While switching is off, the stored code is ignored and 0 is returned.
        if (!isChangeEnvironmentState()) {
            return 0;
        }
        return WwdzSPUtils.get().getInt("MiniProgramType", 0);
    }

    /**
     * 设置H5参数
     *
     * @param param 参数
     */
    public static void setH5Param(String param) {
        WwdzSPUtils.get().putString("H5EnvironmentParam", param);
    }

    public static String getH5Param() {
        return WwdzSPUtils.get().getString("H5EnvironmentParam", "");
    }

    /**
     * 设置小程序切换参数
     *
     * @param param 参数
     */
    public static void setXCXSelect(boolean param) {
        WwdzSPUtils.get().putBoolean("XCXSelectEnvironmentParam", param);
    }

    public static boolean isXCXSelect() {
        return WwdzSPUtils.get().getBoolean("XCXSelectEnvironmentParam", false);
    }

    public static String h5Param(String url, String param) {
        // Appends param as one more query item: "page?a=1" with "b=2" becomes "page?a=1&b=2", and
        // "page" becomes "page?b=2". A null or empty url or param returns url unchanged.
        if (!TextUtils.isEmpty(param) && !TextUtils.isEmpty(url)) {
            StringBuilder stringBuilder = new StringBuilder(url);
            String urls = stringBuilder.toString();
            if (urls.contains("?")) {
                stringBuilder.append("&");
            } else {
                stringBuilder.append("?");
            }
            stringBuilder.append(param);
            url = stringBuilder.toString();
        }
        return url;
    }

    public static String h5RequestParam(String url) {
        // URLs pass through unchanged while switching is off. A URL that already carries the
        // environment tag is also left alone, so repeated calls do not add it twice.
        if (!isChangeEnvironmentState()) {
            return url;
        }
        if (url.contains(getEnvironmentH5Request())) {
            return url;
        }
        // Order matters: the host is rewritten first, then the stored H5 parameter and finally the
        // environment tag are appended, so the tag ends up last in the query.
        return h5Param(h5Param(switchDomain(url), getH5Param()), getEnvironmentH5Request());
    }

    /**
     * 切换到正确域名
     */
    private static String switchDomain(String originUrl) {
        // Null or empty input gives null, which h5Param then passes through unchanged.
        if (TextUtils.isEmpty(originUrl)) {
            return null;
        }
        try {
            // Only links containing the online retail or H5 host names are rewritten. The contains
            // checks also match the pre and dev hosts, because those names end with the online
            // ones.
            if (originUrl.contains(RETAIL_HOST) || originUrl.contains(H5_HOST)) {
                int h5HostType = originUrl.contains(RETAIL_HOST) ? H5_HOST_TYPE_RETAIL : H5_HOST_TYPE_OLD;
                URL url = new URL(originUrl);
                String urlHost = url.getHost();
                // The parsed host is replaced by the one getEnvironmentH5Host gives for the same
                // family. Under PREH5, for example, a dev retail link gets PRE_RETAIL_HOST; the
                // scheme is then replaced by getEnvironmentH5Protocol's.
                String replaceDomain = originUrl.replace(urlHost, getEnvironmentH5Host(h5HostType));

                String urlProtocol = url.getProtocol();
                String replaceProtocol = replaceDomain.replace(urlProtocol, getEnvironmentH5Protocol());

                return replaceProtocol;
            }
        } catch (MalformedURLException exception) {
            exception.printStackTrace();
        }
        return originUrl;
    }
}
