/*
 * Singleton that resolves a URL or route string and navigates with ARouter. init starts ARouter
 * and reflectively fills a shared list of URL-to-route mappings from @Mapping fields;
 * addRouterMappingList appends more, and restoreRouterMapping trims the list back to the scanned
 * ones. Each navigation overload ends in the five-argument form. Its checkMappingRouter step
 * rewrites special app URLs, may swap http URLs for app URLs from a stored JSON table, and sends
 * wxa URLs to /social/wechat and other http URLs to the H5 container. Any other URL has its query
 * copied into the bundle, and the bare URL is looked up in the mapping list.
 */
package com.torbenia.wwdz.common.router;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.torbenia.wwdz.common.model.StickyEventMessage;
import com.torbenia.wwdz.common.update.UpdateApkUtil;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.view.floatview.BundleKey;
import com.torbenia.wwdz.lib.utils.DebugUtil;
import com.torbenia.wwdz.lib.utils.GsonUtils;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 路由跳转工具类
 * 使用ARouter跳转
 * 平台：Native
 * H5 --> APP H5跳转调用APP原生跳转
 */
public class RouterUtil {

    /**
     * Searched front to back, so the first entry whose jumpUrl equals a URL wins; entries appended
     * later by addRouterMappingList sit after the scanned ones.
     */
    private final List<RouterMapping> routerMappingList = new ArrayList<>();

    private static final String TAG = "RouterUtil --- >";

    /**
     * Holder idiom: the instance is created when Holder is first initialized, which the JVM does
     * only once.
     */
    public static class Holder {
        private static RouterUtil instance = new RouterUtil();

        private Holder() {
        }
    }

    private RouterUtil() {
    }

    public static RouterUtil get() {
        return RouterUtil.Holder.instance;
    }

    /**
     * url编码
     */
    public String encodeStr(String str) {
        // On any encoding failure the exception is printed and the input is returned unchanged.
        try {
            str = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * url解码
     */
    public String decodeStr(String str) {
        // Same fallback as encodeStr: on a decoding error, such as a malformed % sequence, the
        // input comes back undecoded.
        try {
            str = URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 设置当前扫描的类，该类中有H5跳转App的映射
     *
     * @param mappingClass mappingClass
     */
    public void init(Application application, Class mappingClass) {
        // ARouter has to be initialized before any navigation or inject call; logging and debug
        // mode are switched on only when DebugUtil.isApkInDebug reports true.
        ARouter.init(application);
        if (DebugUtil.isApkInDebug(application)) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // Rebuilds the mapping list from scratch, discarding any mappings added earlier.
        scanAllRouterMapping(mappingClass);
    }

    public void restoreRouterMapping() {
        if (null != routerMappingList && routerMappingList.size() > 0) {
            for (int i = 0; i < routerMappingList.size(); i++) {
                // Keeps only TYPE_INIT entries. The i-- makes up for the shift after remove, so
                // the next element is not skipped; for example, types [100, 0, 0, 100] leave [100,
                // 100].
                if (routerMappingList.get(i).getType() != RouterMapping.TYPE_INIT) {
                    routerMappingList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * 补充H5与原生映射列表
     */
    public void addRouterMappingList(List<RouterMapping> routerMappingList) {
        // Null or empty input is ignored. Duplicates are not checked, and because lookup stops at
        // the first match, an added URL that is already in the list does not replace the earlier
        // route.
        if (null != routerMappingList && routerMappingList.size() != 0) {
            this.routerMappingList.addAll(routerMappingList);
        }
    }

    /**
     * 将输入参数注入给目标页面
     *
     * @param target 目标页面
     */
    public void inject(Object target) {
        // target must be non-null, because its class name is read for the log before ARouter
        // injects its annotated fields.
        log("Router inject : " + target.getClass().getName());
        ARouter.getInstance().inject(target);
    }

    /**
     * 跳转
     *
     * @param router 需要跳转的页面路径
     */
    public void navigation(String router) {
        navigation(router, null);
    }


    /**
     * 跳转
     *
     * @param router 需要跳转的页面路径
     */
    public void navigation(String router, Bundle bundle) {
        // Passes a null activity and, through the four-argument overload, requestCode -1.
        navigation(null, router, bundle, null);
    }

    /**
     * 跳转
     *
     * @param activity    需要跳转的Activity
     * @param router      需要跳转的页面路径
     * @param requestCode 跳转页面后需要返回的结果
     */
    public void navigation(Activity activity, String router, int requestCode) {
        navigation(activity, router, null, requestCode, null);
    }

    /**
     * 跳转
     *
     * @param activity 需要跳转的Activity
     * @param router   需要跳转的页面路径
     * @param bundle   需要携带的参数
     * @param callback 跳转结果回调
     */
    public void navigation(Activity activity, String router, Bundle bundle, NavigationCallback callback) {
        // -1 serves as the value for no request code.
        navigation(activity, router, bundle, -1, callback);
    }

    /**
     * 跳转
     *
     * @param activity    需要跳转的Activity
     * @param router      需要跳转的页面路径
     * @param bundle      需要携带的参数
     * @param requestCode 跳转页面的返回结果
     * @param callback    跳转结果回调
     */
    public void navigation(Activity activity, String router, Bundle bundle, int requestCode, NavigationCallback callback) {
        log("start: activity: " + activity + " router: " + router + " bundle: " + bundle + " requestCode: " + requestCode);
        // checkMappingRouter writes query parameters and extras into the bundle, so the bundle has
        // to exist before the mapping step.
        if (null == bundle) {
            bundle = new Bundle();
        }
        // May return null, /social/wechat, the H5 container route, a mapped route, or the URL with
        // its query stripped.
        router = checkMappingRouter(router, bundle);
        log("afterMapping: activity: " + activity + " router: " + router + " bundle: " + bundle.toString() + " requestCode: " + requestCode);
        if (!TextUtils.isEmpty(router)) {
            if (router.startsWith("/")) {
                try {
                    // An exception thrown while building or navigating is printed here and does
                    // not reach the caller.
                    ARouter.getInstance().build(router).with(bundle).navigation(activity, requestCode, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                log("router is begin is not / ...");
            }
        } else {
            log("router is empty...");
        }
    }

    /**
     * 执行浮窗跳转字段
     */
    private void isShowFloatView(Bundle bundle, RouterMapping mapping) {
        // Acts only when the bundle's IDENTIFY value is exactly ActivityCountDown; the bundle is
        // left untouched in every other case.
        if (null != bundle && bundle.containsKey(BundleKey.IDENTIFY)) {
            String identify = bundle.getString(BundleKey.IDENTIFY);
            if (!TextUtils.isEmpty(identify) && identify.equals("ActivityCountDown")) {
                //标志N跳转浮窗
                String nativePath = mapping.getJumpUrl() + (bundle.containsKey(BundleKey.PAGE) ? "?" + BundleKey.PAGE + "=" + bundle.getString(BundleKey.PAGE) : "");
                bundle.putString(BundleKey.NATIVEURL, nativePath);
                // Clearing every sticky event first leaves this message, with code 5001 and the
                // bundle, as the only one for late subscribers.
                EventBus.getDefault().removeAllStickyEvents();
                EventBus.getDefault().postSticky(new StickyEventMessage<>(5001, bundle));
            }
        }
    }

    /**
     * 校验url配置的跳转
     *
     * @param url    url
     * @param bundle 页面参数
     * @return 跳转路由
     */
    private String checkMappingRouter(String url, Bundle bundle) {
        try {
            // The tabId=-1 home URL is replaced by a fixed app home URL whose page=main and
            // tabId=-1 later land in the bundle. An appWebView URL is replaced by its decoded
            // webUrl parameter; if that parameter is absent, url becomes null and the method
            // returns null.
            if (!TextUtils.isEmpty(url) && url.startsWith("zdwh://wwdz-b2b/pages/home/index?tabId=-1")) {
                url = "zdwh://wwdz-b2b/app/home?page=main&tabId=-1";
            } else if (!TextUtils.isEmpty(url) && url.startsWith("zdwh://wwdz-b2b/appWebView")) {
                Uri uri = Uri.parse(url);
                url = uri.getQueryParameter("webUrl");
            }
        } catch (Exception e) {
            log("解析异常了：" + e.getMessage());
        }
        // Runs before the wxa and http checks, so an http URL with a matching stored entry becomes
        // an app URL and is then looked up in the mapping list.
        url = h5MappingApp(url);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (isMatch(url, "^wxa.*")) {
            bundle.putString("wxUrl", url.replace("wxa://", ""));
            setParamInUrl(url, bundle);
            return "/social/wechat";
        }
        // Any remaining http or https URL opens in the H5 container, with the full URL stored
        // under url.
        if (isMatch(url, "^http.*")) {
            bundle.putString("url", url);
            return "/hybrid/activity/h5";
        }
        if (url.contains("?")) {
            try {
                setParamInUrl(url, bundle);
                url = url.substring(0, url.indexOf("?"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A URL that began with '?' is empty after stripping.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // On the first exact match the route replaces the URL; an unmatched URL is returned
        // unchanged.
        for (RouterMapping mapping : routerMappingList) {
            if (url.equals(mapping.getJumpUrl())) {
                url = mapping.getRouter();
                isShowFloatView(bundle, mapping);
                break;
            }
        }
        return url;
    }

    /**
     * 带"?"的跳转url，将参数截取出来，添加到bundle中
     */
    private void setParamInUrl(String url, Bundle bundle) {
        // Same-named keys already in the bundle are overwritten, a repeated query key keeps only
        // its first value, and parse errors are swallowed.
        try {
            Uri uri = Uri.parse(url);
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames.size() > 0) {
                for (String key : queryParameterNames) {
                    String param = uri.getQueryParameter(key);
                    bundle.putString(key, param);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * H5-->APP跳转映射
     *
     * @param url url
     * @return 跳转路由
     */
    private String h5MappingApp(String url) {
        log("原始路由:" + url);
        try {
            if (isMatch(url, "^http.*")) {
                // The table is a JSON array stored under app_mapping_h5_tag; when none is stored
                // the URL passes through unchanged.
                String json = WwdzSPUtils.get().getString("app_mapping_h5_tag", "");
                log("json:" + json);
                if (!TextUtils.isEmpty(json)) {
                    List<RouterAppMappingH5Model> data = WwdzGsonUtils.getBeanList(json, RouterAppMappingH5Model.class);
                    if (data.size() > 0) {
                        String h5Param = url.substring(url.indexOf("?") + 1);
                        URL httpUrl = new URL(url);
                        log("h5Param:" + h5Param);
                        for (int i = 0; i < data.size(); i++) {
                            RouterAppMappingH5Model model = data.get(i);
                            // Only the URL path is compared with base + h5, not the host. The
                            // first matching entry ends the loop even when the version check
                            // blocks the rewrite, and the URL then stays as it was.
                            if (!TextUtils.isEmpty(model.getH5_host())
                                    && !TextUtils.isEmpty(httpUrl.getPath())
                                    && httpUrl.getPath().equals(model.getH5_host())) {
                                log("host:" + model.getH5_host());
                                if (!UpdateApkUtil.needUpdateApk(model.getAndroidVersion(), VersionUtils.get().getVersionName())) {
                                    url = Builder.h5Param(model.getAppUrl(), h5Param);
                                }
                                log("新的跳转链接:" + url);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as bad JSON, a malformed URL or a null url, is reported and the
            // URL is returned as it came in.
            ExceptionUploadUtil.addException(TAG, e);
        }
        return url;
    }

    /**
     * 判断是否匹配正则
     *
     * @param regex regex
     * @return true/false
     */
    private boolean isMatch(String str, String regex) {
        // Compiles the pattern on each call and requires the whole string to match, which is why
        // callers add a trailing .*; a null str throws.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 遍历所有的路由映射
     *
     * @param mappingClass mappingClass
     */
    private void scanAllRouterMapping(Class mappingClass) {
        long s = System.currentTimeMillis();
        routerMappingList.clear();
        // getFields returns only public fields, including inherited ones. field.get(null) needs a
        // static field, and a non-static or non-String field throws and is skipped by the empty
        // catch.
        Field[] fields = mappingClass.getFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                Mapping mapping = field.getAnnotation(Mapping.class);
                if (null != mapping) {
                    String[] jumpUrls = mapping.jumpUrl();
                    if (jumpUrls.length != 0) {
                        for (String jumpUrl : jumpUrls) {
                            // One entry per jump URL, so several URLs can lead to the same route.
                            RouterMapping _mapping = new RouterMapping(RouterMapping.TYPE_INIT, jumpUrl, (String) field.get(null));
                            routerMappingList.add(_mapping);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        log("scanAllRouterMapping loss time : " + (System.currentTimeMillis() - s) + " data:" + GsonUtils.toString(routerMappingList));
    }

    /**
     * 获取页面实例
     *
     * @param router 需要跳转的页面路径
     * @return 页面实例
     */
    public Object getObject(String router) {
        return getObject(router, null);
    }

    /**
     * 获取页面实例
     *
     * @param router 需要跳转的页面路径
     * @param bundle 需要携带的参数
     * @return 页面实例
     */
    public Object getObject(String router, Bundle bundle) {
        // Skips checkMappingRouter, so router must already be an ARouter path; unlike navigation,
        // exceptions here are not caught.
        return ARouter.getInstance().build(router).with(bundle).navigation();
    }

    private void log(String s) {
        // Every log line in this class passes through here with the TAG prefix and is written only
        // while Builder.isChangeEnvironmentState() is true.
        if (Builder.isChangeEnvironmentState()) {
            LogUtils.i(TAG + s);
        }
    }
}
