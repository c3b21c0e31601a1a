package com.torbenia.wwdz.common.tracker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.torbenia.tracker.interfaces.ReportData;
import com.torbenia.tracker.model.TrackDialogData;
import com.torbenia.tracker.model.TrackListExtData;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.tracker.model.NetErrModel;

import java.util.List;
import java.util.Map;

/**
 * 埋点上报接口声明.
 */
public interface TrackReport {

    /**
     * 进入埋点收集器-需要进行参数设置完后调用
     */
    ReportData doReport();

    /**
     * 广告点击
     */
    void uploadADClick(Activity activity, Map<String, Object> params);

    /**
     * 广告曝光
     */
    void uploadADShow(Activity activity, Map<String, Object> params);

    /**
     * 上报Activity启动时间统计
     *
     * @param activity Activity
     * @param time     耗时
     */
    void uploadActivityLaunched(Activity activity, long time);

    /**
     * 上报Android侧埋点数据
     *
     * @param params 数据
     * @param key    调用方法
     */
    void uploadAndroidTrack(String key, Map<String, Object> params);

    /**
     * 预警
     */
    void uploadAndroidWarn(String key, Map<String, Object> params);

    /**
     * 统计Bugly的Crash信息
     *
     * @param map 信息集合
     */
    void uploadBuglyCrash(Map<String, Object> map);

    /**
     * 弹窗点击-注意调用代码位置
     *
     * @param view View
     */
    void uploadDialogClick(@NonNull View view, TrackDialogData data);

    /**
     * 弹层曝光-注意调用代码位置
     *
     * @param dialog Object
     */
    void uploadDialogShow(@NonNull Object dialog, TrackDialogData data);

    /**
     * 弹层停留事件-注意调用代码位置
     *
     * @param dialog Object
     */
    void uploadDialogStayTime(@NonNull Object dialog, TrackDialogData data, long stayTime);

    /**
     * 视图点击-统一使用这个方法，减少直接调用#doReport()的情况
     *
     * @param view View
     */
    void uploadElementClick(View view, TrackViewData data);

    /**
     * 上报视图曝光
     *
     * @param view View
     */
    void uploadElementShow(View view, TrackViewData data);

    /**
     * 上报热修复信息
     *
     * @param map 信息集合
     */
    void uploadHotFix(Map<String, Object> map);

    /**
     * 列表点击
     *
     * @param listData 列表数据
     */
    void uploadListClick(View view, TrackListExtData listData);

    /**
     * 上报列表页曝光事件
     *
     * @param listExtDataList List数据集合
     */
    void uploadListShow(Object obj, List<TrackListExtData> listExtDataList);

    /**
     * 网络异常
     */
    void uploadNetErrDataInfo(NetErrModel model);

    /**
     * 页面-注意调用代码位置。页面停留时长通过开始、结束时间差计算
     * 耗时的操作（比如getUrl）可能会导致方法停顿，需要注意下代码位置
     */
    void uploadPage(Object page, Bundle bundle);

    /**
     * 素材上报
     *
     * @param screenCode 上报key
     * @param logInfo    上报的内容
     */
    void uploadResourceLogInfo(Activity activity, String screenCode, String logInfo);

    /**
     * 分享
     */
    void uploadShareInfo(Activity activity, String title, String url);

    /**
     * 开机页的信息
     */
    void uploadSplashShow();

    /**
     * 预埋错误
     */
    void uploadThrowable(Throwable e, String key);

    /**
     * try-catch 捕获的错误
     *
     * @param e       异常
     * @param extInfo 扩展信息
     */
    void uploadTryCatch(Throwable e, Map<String, Object> extInfo);

    /**
     * app升级检测
     *
     * @param map 信息集合
     */
    void uploadUpdateAppCheckInfo(Map<String, Object> map);

    /**
     * 视图开关切换
     */
    void uploadViewSwitch(Activity activity, String element, String traceInfo, boolean enable);

    /**
     * web页loadUrl调用失败的统计
     *
     * @param map 信息集合
     */
    void uploadWebH5Error(Map<String, Object> map);
}
