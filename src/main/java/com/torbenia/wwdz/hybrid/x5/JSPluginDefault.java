/*
 * Declares the native entry points an H5 page can invoke; X5WebView.initJsPlugin registers a
 * JSPluginDefaultImpl instance under the name wwdzBridge with addJavascriptInterface. Every method
 * has the same shape: three strings in and nothing returned. So no answer can go back as a return
 * value, and any reply has to be pushed to the page separately, for example as a JavaCallJSBean
 * sent through JsAccessBridge.
 */
package com.torbenia.wwdz.hybrid.x5;

public interface JSPluginDefault {
    //H5调用原生-关闭H5，返回到native原生页面
    void PluginNavigation_pageFinish(String data, String h5CallbackName, String h5CallbackFailName);

    //H5调用原生-获取原生信息
    void PluginNavigation_getNativeInfo(String data, String h5CallbackName, String h5CallbackFailName);

    //H5调用原生-获取通讯token
    void PluginNavigation_getToken(String data, String h5CallbackName, String h5CallbackFailName);

    //H5调用原生-设置状态栏样式
    void PluginNavigation_setNativeStatusBarStyle(String data, String h5CallbackName, String h5CallbackFailName);

    //H5调用原生-显示/隐藏原生nav
    void PluginNavigation_showNativeNavigation(String data, String h5CallbackName, String h5CallbackFailName);

    //H5调用原生-跳转商户状态页
    void PluginNavigation_openShopState(String data, String h5CallbackName, String h5CallbackFailName);

    //H5调用原生-拨打电话
    void PluginNavigation_callPhone(String data, String h5CallbackName, String h5CallbackFailName);

    //H5唤起选择照片原生页面
    void PluginNavigation_pageImagePicker(String data, String h5CallbackName, String h5CallbackFailName);

    //H5唤起拍摄视频原生页面
    void PluginNavigation_pageVideoPicker(String data, String h5CallbackName, String h5CallbackFailName);

    //H5获取状态栏高度
    void PluginNavigation_pageStatusHeight(String data, String h5CallbackName, String h5CallbackFailName);

    /**
     * Script reaches these methods by their Java names through the bridge object, so renaming one,
     * including its Plugin prefix and underscore, changes the name the page must call.
     */
    void PluginNavigation_mediaBrowser(String data, String h5CallbackName, String h5CallbackFailName);
    

    void PluginNavigation_refreshMineData(String data, String h5CallbackName, String h5CallbackFailName);

    void PluginNavigation_worksCollectSelected(String data, String h5CallbackName, String h5CallbackFailName);

    void PluginNavigation_scanCode(String data, String h5CallbackName, String h5CallbackFailName);

    //H5调用原生-页面路由分发（处理更多）
    void PluginRouter_jumpApp(String data, String h5CallbackName, String h5CallbackFailName);

    //H5调用原生-页面分享能力（处理微信分享）
    void PluginShare_shareWechat(String data, String h5CallbackName, String h5CallbackFailName);

    //H5调用原生-页面分享能力（分享列表）
    void PluginShare_sharePlatforms(String data, String h5CallbackName, String h5CallbackFailName);

    /**
     * The persist get, set and clear members also return nothing, so a value that is read has to
     * come back to the page through a callback like any other answer.
     */
    void PluginCommon_getPersistValue(String data, String h5CallbackName, String h5CallbackFailName);

    void PluginCommon_setPersistValue(String data, String h5CallbackName, String h5CallbackFailName);

    //H5调用原生-判定是否安装微信
    void PluginShare_isWeChatInstalled(String data, String h5CallbackName, String h5CallbackFailName);

    //H5能力认证步骤结束
    void PluginCommon_businessGuideFinish(String data, String h5CallbackName, String h5CallbackFailName);

    //H5调用原生-保存图片
    void PluginShare_photoSave(String data, String h5CallbackName, String h5CallbackFailName);

    void PluginCommon_clearPersistValue(String data, String h5CallbackName, String h5CallbackFailName);

    void PluginCommon_addCalendarRemind(String data, String h5CallbackName, String h5CallbackFailName);

    void PluginCommon_refreshWorksCollect(String data, String h5CallbackName, String h5CallbackFailName);

    /**
     * 统计
     */
    //H5调用原生-H5统计数据上报
    void PluginStatistics_trackerReport(String data, String h5CallbackName, String h5CallbackFailName);

}
