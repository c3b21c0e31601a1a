package com.torbenia.lib.router.business;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.torbenia.lib.router.module.H5RouteMapEntity;
import com.torbenia.lib.router.module.H5TransRuleEntity;
import com.torbenia.lib.router.module.RouteMapEntity;
import com.torbenia.lib.router.util.AssetsUtil;
import com.torbenia.lib.router.util.DownloadUtil;
import com.torbenia.lib.router.util.RouteConfigUtil;
import com.torbenia.lib.router.util.Urls;
import com.torbenia.lib.router.wrap.IRouter;
import com.torbenia.lib.router.wrap.RouteWrap;
import com.torbenia.lib.router.zr.ZRouter;
import com.torbenia.wwdz.common.dex.AppDexScanProxy;
import com.torbenia.wwdz.common.libmethodcost.MethodInvokeCost;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RouteUtils {
    public static final String SCHEME_WWDZ = "zdwh";
    public static final String HOST_WWDZ = "wwdz";
    private static final String APP_ENVIRONMENT_ASSET_PATH_ROUTE = "routeconfig.json";
    /**
     * Set to true only by initRouter; checkInit reads it to decide whether initialisation still
     * has to run.
     */
    private static Boolean mRouteInit= false;
    public final static  String NEW_ROUTE_PATH_WEBVIEW = "/app/webview";
    /**
     * Context handed to ARouter, the config switches, asset reads and the route-config download;
     * init stores it before anything reads it.
     */
    private static Application mApplication;
    /**
     * Legacy-to-new path rules. It starts empty, so transToNewRoute returns "" until a config has
     * been parsed. A download callback may replace it later.
     */
    private static List<RouteMapEntity> routeMapEntityList = new ArrayList<>();
    public final static  String PATH_WEBVIEW = "/webview";
    /**
     * The same key is written by toWebH5 as a query parameter and read back from the Bundle when
     * navigating to NEW_ROUTE_PATH_WEBVIEW.
     */
    public final static String WEBVIEW_URL = "appUrl"; // h5页面url
    private final static String ROUTE_ROOT_PAKCAGE = "com.alibaba.android.arouter.routes";
    /**
     * When non-null, the full route overload passes every incoming URL through it, and the
     * returned string replaces the URL for all later steps.
     */
    public static OnInterceptor onInterceptor;

    public static String getRouteURL(String path) {
        return getRouteURL(SCHEME_WWDZ, HOST_WWDZ, path, null);
    }

    /**
     * @param path
     * @param param
     * @return
     */
    public static String getRouteURL(String path, Map<String, String> param) {
        return getRouteURL(SCHEME_WWDZ, HOST_WWDZ, path, param);
    }

    /**
     * @param scheme
     * @param host
     * @param path
     * @return
     */
    public static String getRouteURL(String scheme, String host, String path, Map<String, String> param) {
        String routeUrl = scheme + "://" + host + path;
        if (param != null && param.size() > 0) {
            routeUrl = routeUrl + "?" + map2Pair(param);
        }
        return routeUrl;
    }

    /**
     * The interceptor and application are stored before initRouter runs, because initRouter passes
     * mApplication to ARouter and to the config reader. This path registers the preprocessor but
     * does not run the dex scan, which only checkInit triggers.
     */
    public static void init(Application Application, OnInterceptor onInterceptor) {
        RouteUtils.onInterceptor = onInterceptor;
        mApplication = Application;
        ZRouter.registerPreprocessor(new WWDZRouteInterceptor());
        initRouter();
    }

    /**
     * Target of every navigation overload that does not build an ARouter postcard itself.
     */
    private static IRouter wwRoute = new RouteWrap();

    /**
     * Registers the package that holds ARouter's generated route tables with the dex scanner and
     * scans right away.
     */
    public static void initDexScan(Application application) {
        AppDexScanProxy.getInstance()
                .initialize(application)
                .add(ROUTE_ROOT_PAKCAGE)
                .scanDexFiles();
    }

    /**
     * The "enableRouteConfigServer" value defaults to ""; an empty value means the bundled asset
     * is parsed, and any other value is passed on as the download location. Calling this again
     * re-runs ARouter.init and re-parses the rules.
     */
    public static void initRouter() {
        ARouter.init(mApplication);
        mRouteInit = true;
        String jsonUrl = RouteConfigUtil
                .getConfig(mApplication, "enableRouteConfigServer", "");
        parseRouteMapConf(jsonUrl);
    }


    /**
     * Lazy path used by every navigation overload: if init was never completed, it scans dex files
     * and then initialises the router, in that order.
     */
    private static void checkInit() {
        if (!mRouteInit) {
            initDexScan(mApplication);
            initRouter();
        }
    }

    /**
     * 编码，主要用于编码url中的参数
     *
     * @param str
     * @return
     */
    public static String encodeStr(String str) {
        // Any exception is printed and the input comes back unchanged, so callers always receive a
        // string (or whatever they passed).
        try {
            str = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 解码，主要用于解码url中的参数
     *
     * @param str
     * @return
     */
    public static String decodeStr(String str) {
        // URLDecoder also turns "+" into a space, and a malformed "%" sequence throws, which is
        // caught here and leaves the input as given.
        try {
            str = URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 将参数map转化为Url的query字符串，value会被encode
     *
     * @param param
     * @return
     */
    public static String map2Pair(Map<String, String> param) {
        // Returning null rather than "" is why getRouteURL checks the map size before adding "?".
        if (null == param || param.size() == 0) {
            return null;
        }
        String extraStr = "";
        Iterator iterator = param.entrySet().iterator();
        while (iterator.hasNext()) {
            // The separator goes in before every entry except the first, judged by whether
            // anything has been accumulated yet.
            if (!TextUtils.isEmpty(extraStr)) {
                extraStr += "&";
            }
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
            // Only values are URL-encoded; keys go in as is. If encoding a value throws, for
            // example on null, the entry is skipped silently, but the "&" added just before it
            // stays.
            try {
                extraStr =
                    extraStr + entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
            } catch (Exception e) {
            }
        }
        return extraStr;
    }

    /**
     * For the webview path the bundle must be non-null: appUrl is decoded and its query parameters
     * are copied into the bundle, overwriting keys of the same name. Native mapping is then tried
     * before the webview itself.
     */
    public static Object navigation(String path, Bundle bundle) {
        checkInit();
        if (NEW_ROUTE_PATH_WEBVIEW.equals(path)) {
            String appUrl = decodeStr(bundle.getString(WEBVIEW_URL));
            ArrayMap<String, String> map = Urls.getEncodeParamsByUri(appUrl);
            if (map != null && !map.isEmpty()) {
                for (String key : map.keySet()) {
                    bundle.putString(key, map.get(key));
                }
            }
            // workTransToScheme has already navigated when it returns true, so returning null here
            // keeps the webview from opening as well.
            if (workTransToScheme(Urls.getPath(appUrl), bundle)) {
                return null;
            }
        }
        return wwRoute.navigation(path, bundle);
    }


    /**
     * 解析服务器配置的原生路由配置语法规则，存为list
     * @param routeConf
     */
    private static List<RouteMapEntity> parseRouteMapConf(String routeConf) {
        // With an empty config value, "routeconfig.json" is read from assets and parsed straight
        // away. Otherwise the file is downloaded under that name and parsed inside the callback,
        // only when the result message is "ok". The returned list is whatever the field holds when
        // this method ends, which need not include the downloaded rules.
        try {
            MethodInvokeCost.startTimer();

            if(routeConf.isEmpty()){
                //匹配到assets本地，直接解析数据
                routeMapEntityList = JSON.parseArray(
                        AssetsUtil.readJson(mApplication,APP_ENVIRONMENT_ASSET_PATH_ROUTE),RouteMapEntity.class);
                // The timer is closed here only on the asset path; on the download path it is
                // closed inside the callback.
                MethodInvokeCost.endTimer("映射路由耗时parseRouteMapConf","映射路由耗时");
            }else {
                //异步下载服务配置的路由，下载成功后解析下载的路由配置文件
                DownloadUtil.executeConfigDownLoadTask(mApplication, APP_ENVIRONMENT_ASSET_PATH_ROUTE, routeConf, new DownloadUtil.TaskResultListener() {
                    @Override
                    public void getTaskResult(String msg) {
                        // Any message other than "ok" leaves the previously loaded rules in place.
                        if(msg.equals("ok")){
                            routeMapEntityList = JSON.parseArray(
                                    AssetsUtil.readJson(mApplication,APP_ENVIRONMENT_ASSET_PATH_ROUTE),RouteMapEntity.class);
                            MethodInvokeCost.endTimer("映射路由耗时==下载服务配置解析","映射路由耗时");
                        }
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return routeMapEntityList;
    }

    private static List<H5RouteMapEntity> h5RouteMapEntityList = new ArrayList<>();

    private final static  String APP_ENVIRONMENT_ASSET_PATH_H5ROUTE = "h5routemap.json";
    /**
     * 解析服务器配置的H5路由映射配置语法规则，存为list
     */
    public static List<H5RouteMapEntity> parseH5RouteMapConf(H5TransRuleEntity h5TransRuleEntity) {
        try {
            if(h5TransRuleEntity!=null){
                //匹配到服务配置，返回数据
                return h5RouteMapEntityList = h5TransRuleEntity.getDetail();
            }
            //本地json解析
            String jsonData = AssetsUtil.readJson(mApplication,APP_ENVIRONMENT_ASSET_PATH_H5ROUTE);
            h5RouteMapEntityList = JSON.parseArray(jsonData, H5RouteMapEntity.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return h5RouteMapEntityList;
    }

    /**
     * 判断是否应该开启新旧路由映射
     * @param url
     * @return
     */
    public static boolean route(Context context, String url) {
        return route(context, url, null, null, null, null,null);
    }


    /**
     * 判断是否应该开启新旧路由映射
     * @param url
     * @return
     */
    public static boolean route(Context context, String url, String action) {
        // The action is applied to the ZRouter request only when it is non-empty.
        return route(context, url, null, null, null, null,action);
    }

    /**
     * 判断是否应该开启新旧路由映射
     * @param url
     * @param flags
     * @return
     */
    public static boolean route(Context context, String url,
                                Integer flags, Integer addFlags) {
        // Both values are passed through router.withFlags, after NEW_TASK when the context is not
        // an Activity.
        return route(context, url,  flags, addFlags, null, null,null);
    }

    public static boolean route(Context context, String url,
                                Bundle bundle) {
        return route(context, url,  null, null,bundle , null,null);
    }


    public static boolean route(Context context, String url, Integer flags) {
        return route(context, url, null, null, null, flags,null);
    }

    /**
     * The request code only takes effect for legacy-mapped routes when the context is an Activity.
     */
    public static boolean route(Context context, String url, Bundle bundle, Integer requestCode) {
        return route(context, url, null, null, bundle, requestCode,null);
    }

    /**
     * http，https协议则用h5路由映射
     * @param url
     * @return
     */
    private static boolean toWebH5(Context context, String url) {
        String newRoute;
        Map<String, String> map = new ArrayMap<>();
        map.put(RouteUtils.WEBVIEW_URL, "" + RouteUtils.encodeStr(url));
        newRoute = RouteUtils.getRouteURL(RouteUtils.PATH_WEBVIEW, map);
        return route(context, newRoute);
    }

    /**
     * 开启新旧路由映射
     *
     * @param context
     * @param url
     * @param flags
     * @param addFlags
     * @param bundle
     */
    public static boolean route(Context context
            , String url
            , Integer flags
            , Integer addFlags
            , Bundle bundle
            , Integer requestCode
            ,String action) {
        // The interceptor runs before logging and parameter extraction, so everything below sees
        // the rewritten URL.
        if(onInterceptor!=null){
            url =  onInterceptor.interceptor(url);
        }
        Log.e("devuser","路由："+url);
        if (null == bundle) {
            bundle = new Bundle();
        }
        ZRouter router = ZRouter.from(context);
        // Starting an Activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK on Android.
        boolean isActivity = context instanceof Activity;
        if(!isActivity){
            router.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (null != flags) {
            router.withFlags(flags);
        }
        if (null != addFlags) {
            router.withFlags(addFlags);
        }
        if (null != requestCode) {
            router.forResult(requestCode);
        }
        if (!TextUtils.isEmpty(action)) {
            router.withAction(action);
        }

        // Query parameters from the URL are written into the bundle after any caller-supplied
        // extras, so a URL parameter wins over a bundle key with the same name.
        ArrayMap<String, String> map = Urls.getEncodeParamsByUri(url);
        if (map != null && !map.isEmpty()) {
            for (String key : map.keySet()) {
                bundle.putString(key, map.get(key));
            }
        }
        // Extras are attached now, but router is only used by the final toUri call; the earlier
        // branches navigate through other paths with the same bundle.
        router.withExtras(bundle);
        //跳转H5拦截
        if(!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))){
            if(workTransToScheme(Urls.getPath(url),bundle)){
                return true;
            };
            toWebH5(context, url);
            return true;
        }
        //开始跳转app原生的旧路由路径进行转化
        if (RouteConfigUtil.switchEnable(context, "enableRouteTrans", true)) {

            String newPath = transToNewRoute(Urls.getPath(url));

            if (!newPath.isEmpty()) {
                Log.e("RouterUtils", "新路由》》》》"+newPath+"=====老路由》》》》"+url);
                bundle.putString("oldSchemeUrl",url);
                if (null != requestCode && isActivity) {
                    navigation((Activity) context, requestCode, newPath, bundle);
                } else {
                    navigation(newPath, bundle);
                }

                return true;
            }
        }


        //---原始的原生旧路由（同时兼容新路由路径的跳转）-------
        return router.toUri(url);
    }

    /**
     * 转新路由路径
     * @param path
     * @return
     */
    private static String transToNewRoute(String path){
        // Linear scan in list order, where the first matching rule wins. Each configured scheme is
        // reduced with Urls.getPath before being compared with the already-reduced path. An entry
        // with an empty scheme list would throw at get(0). "" signals no match, which callers test
        // with isEmpty.
        MethodInvokeCost.startTimer();
        for(RouteMapEntity routeMapEntity :routeMapEntityList){
            if(routeMapEntity.getScheme().size()>1){
                for(String scheme : routeMapEntity.getScheme()){
                    if(Urls.getPath(scheme).equals(path)){
                        MethodInvokeCost.endTimer("映射路由耗时多个scheme","映射路由耗时");
                        return routeMapEntity.getRouterValue();
                    }
                }
            }else {
                if(Urls.getPath(routeMapEntity.getScheme().get(0)).equals(path)){
                    MethodInvokeCost.endTimer("映射路由耗时单个scheme","映射路由耗时");
                    return routeMapEntity.getRouterValue();
                }
            }
        }
        MethodInvokeCost.endTimer("映射路由耗时未匹配到scheme","映射路由耗时");
        return "";
    }

    /**
     * h5路由映射原生路由，映射成功则跳转对应原生路由
     * @param url
     * @return
     */
    public static boolean transToScheme(Context context, String url) {
        // The bundle starts empty here, so it carries only what the mapping adds: renamed keys and
        // the query of the rule's appUrl. Returns false when the "enableH5RouteTrans" switch is
        // off or no rule matches.
        if (RouteConfigUtil.switchEnable(context, "enableH5RouteTrans", true)) {
            Bundle bundle = new Bundle();
            String routeValue = transToScheme(Urls.getPath(url), bundle);
            if (!routeValue.isEmpty()) {
                Log.e("RouterUtils", "h5映射原生路由》》》》"+routeValue+"=====h5路由》》》》"+url);
                navigation(routeValue, bundle);
                return true;
            }
        }
        return false;
    }

    public static Object navigation(String path) {
        checkInit();
        return wwRoute.navigation(path);
    }

    public static void navigation(Activity context, int requestCode, String path) {
        checkInit();
        wwRoute.navigation(context, requestCode, path);
    }
    /**
     * Unlike the two-argument overload, appUrl is not URL-decoded here before its parameters are
     * extracted. When a flag is given, the postcard is built on ARouter directly instead of going
     * through wwRoute.
     */
    public static Object navigation(String path, Bundle bundle, Integer flag) {
        checkInit();
        if (NEW_ROUTE_PATH_WEBVIEW.equals(path)) {
            String appUrl = bundle.getString(WEBVIEW_URL);
            ArrayMap<String, String> map = Urls.getEncodeParamsByUri(appUrl);
            if (map != null && !map.isEmpty()) {
                for (String key : map.keySet()) {
                    bundle.putString(key, map.get(key));
                }
            }
            if (workTransToScheme(Urls.getPath(appUrl),bundle)) {
                return null;
            }
        }
        if (null != flag) {
            return ARouter.getInstance().build(path).with(bundle).withFlags(flag).navigation();
        }
        return wwRoute.navigation(path, bundle);
    }


    /**
     * The activity and request code are passed to workTransToScheme, so a mapped native route is
     * also opened for a result.
     */
    public static void navigation(Activity context, int requestCode, String path, Bundle bundle) {
        checkInit();
        if (NEW_ROUTE_PATH_WEBVIEW.equals(path)) {
            String appUrl = bundle.getString(WEBVIEW_URL);
            ArrayMap<String, String> map = Urls.getEncodeParamsByUri(appUrl);
            if (map != null && !map.isEmpty()) {
                for (String key : map.keySet()) {
                    String value = map.get(key);
                    Log.e("ksforme","路由："+path+ " key"+key+"value"+value);
                    bundle.putString(key,value );
                }
            }
            if (workTransToScheme(context,Urls.getPath(appUrl),bundle, requestCode)) {
                return;
            }
        }
        wwRoute.navigation(context, requestCode, path, bundle);
    }

    public static void navigation(Fragment context, int requestCode, String path, Bundle bundle) {
        checkInit();
        wwRoute.navigation(context, requestCode, path, bundle);
    }

    public static void navigation(Fragment context, int requestCode, String path) {
        checkInit();
        wwRoute.navigation(context, requestCode, path);
    }

    public static void navigation(android.app.Fragment context, int requestCode, String path, Bundle bundle) {
        checkInit();
        wwRoute.navigation(context, requestCode, path, bundle);
    }

    public static void navigation(android.app.Fragment context, int requestCode, String path) {
        checkInit();
        wwRoute.navigation(context, requestCode, path);
    }

    public static void navigation(Activity activity, String module, Bundle bundle, NavigationCallback navigationCallback) {
        checkInit();
        wwRoute.navigation(activity,module,bundle,navigationCallback);
    }



    /**
     * 处理h5映射原生路由特殊逻辑：转跳（对应原生路由），h5页面需要展示
     * @param oldUrl
     * @return
     */
    private static boolean workTransToScheme(String oldUrl,Bundle bundle) {
        // Without a context or request code, a mapped route is always opened with plain
        // navigation(path, bundle).
        return workTransToScheme(null,oldUrl,bundle,null);
    }
    /**
     * 处理h5映射原生路由特殊逻辑：转跳（对应原生路由），h5页面需要展示
     * @param oldUrl
     * @return
     */
    private static boolean workTransToScheme(Context context,String oldUrl,Bundle bundle,Integer requestCode) {
        // The switch is read through mApplication rather than the caller's context, so it works
        // even when context is null.
        if (RouteConfigUtil.switchEnable(mApplication, "enableH5RouteTrans", true)) {
            //h5路由映射原生逻辑
            String routeValue = transToScheme(Urls.getPath(oldUrl), bundle);
            if (!routeValue.isEmpty()) {
                Log.e("RouterUtils", "h5映射原生路由》》》》"+routeValue+"=====h5路由》》》》"+oldUrl);
                if (null != requestCode && null!=context && context instanceof Activity) {
                    navigation((Activity) context, requestCode, routeValue, bundle);
                } else {
                    navigation(routeValue, bundle);
                }
                return true;
            }

        }
        return false;
    }



    /**
     * 转原生原路由路径
     * @param path
     * @param bundle
     * @return
     */
    private static String transToScheme(String path , Bundle bundle) {
        MethodInvokeCost.startTimer();
        // A null rule list is possible when server rules arrive without detail; both null cases
        // return "" as no match.
        if(h5RouteMapEntityList == null || path==null){
            MethodInvokeCost.endTimer("映射路由耗时未获取规则","规则为空");
            return "";
        }
        try {
            for (H5RouteMapEntity h5RouteMapEntity : h5RouteMapEntityList) {
                String h5Url = h5RouteMapEntity.getBase()+h5RouteMapEntity.getH5();

                // minVersion is preferred, and androidVersion is used only when minVersion is
                // empty. With neither set, hasAdaptation stays true and the rule applies to any
                // app version.
                String appVersion = TextUtils.isEmpty(h5RouteMapEntity.getMinVersion())? h5RouteMapEntity.getAndroidVersion() : h5RouteMapEntity.getMinVersion();
                String currentVersion = AssetsUtil.getPackageVersion(mApplication);

                boolean hasAdaptation = true;
                try {
                    if (!TextUtils.isEmpty(appVersion)) {
                        hasAdaptation = AssetsUtil.compareVersion(currentVersion, appVersion) >= 0;
                    }
                } catch (NumberFormatException e) {
                    hasAdaptation = false;
                }


                // The path must equal base + h5 exactly, for example base "/pages" and h5 "/item"
                // match only "/pages/item".
                if (path.equals(h5Url)&& hasAdaptation) {
                    String appScheme = h5RouteMapEntity.getAppUrl();
                    try {
                        // 对queryValueMap进行参数属性值映射处理
                        if (!TextUtils.isEmpty(h5RouteMapEntity.getQueryValueMap())) {
                            // Format is key::from:to,from:to;key2::…. For "type::1:a" a bundle
                            // value "1" under type becomes "a". The bundle is re-read for each
                            // pair, so in "type::1:2,2:3" an initial "1" ends as "3".
                            String[] queryMap = h5RouteMapEntity.getQueryValueMap()
                                    .split(";");
                            for (String map : queryMap) {
                                String[] queryKeyValue = map.split("::");
                                String queryKey = queryKeyValue[0];
                                String[] valueMap = queryKeyValue[1].split(",");
                                for (String value : valueMap) {
                                    String[] originValue = value.split(":");
                                    String queryValue = bundle.getString(queryKey);
                                    if (originValue[0].equals(queryValue)) {
                                        bundle.putString(queryKey, originValue[1]);
                                    }
                                }
                            }
                        }
                        // 对queryRule中的参数属性名进行处理
                        if (!TextUtils.isEmpty(h5RouteMapEntity.getQueryRule())) {
                            // Format is from:to;…, and the value is copied to the new key while
                            // the old key stays. For example "gid:goodsId" puts the gid value
                            // under goodsId as well.
                            String[] queryRuleA = h5RouteMapEntity.getQueryRule()
                                    .split(";");
                            for (String rule : queryRuleA) {
                                String[] originKey = rule.split(":");
                                String oldQueryValue = bundle.getString(originKey[0]);
                                bundle.putString(originKey[1], oldQueryValue);
                            }
                        }
                        // 把appUrl中的query参数放入bundle，去除appUrl的query参数
                        if (appScheme.contains("?")) {
                            ArrayMap<String, String> map = Urls.getEncodeParamsByUri(
                                    appScheme);
                            for (String key : map.keySet()) {
                                bundle.putString(key, map.get(key));
                            }
                            String[] scheme = appScheme.split("\\?");
                            appScheme = scheme[0];
                        }
                    } catch (Exception e) {
                        // A malformed rule only logs: changes already made to the bundle stay, and
                        // appScheme is still returned, possibly with its query intact.
                        Log.e("h5TransError", e.getMessage());
                    }
                    return appScheme;
                }
            }
        }catch (Exception e){}

        // Reached when nothing matched or the outer loop threw; that exception is swallowed and
        // also yields "".
        MethodInvokeCost.endTimer("映射路由耗时未匹配到scheme","映射路由耗时");
        return "";
    }


    /**
     * Receives the full URL despite the parameter name; the returned string is routed in its
     * place.
     */
    public interface OnInterceptor{
        String interceptor(String path);
    }


}
