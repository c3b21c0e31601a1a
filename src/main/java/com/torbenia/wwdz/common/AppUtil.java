/*
 * Sets up app-wide services at startup through a single lazily created instance. init must run
 * first: it stores the Application from the Tinker ApplicationLike, which every later step reads
 * through getApplication. init runs most of its setup only when the current process name equals
 * the package name, while the patch loader starts in both the main and the patch process.
 * delayInit does deferred setup afterwards and relies on the stored application and on the channel
 * that init reads. The current process is found by matching this process's pid against the list of
 * running app processes.
 */
package com.torbenia.wwdz.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.tencent.tinker.entry.ApplicationLike;
import com.umeng.commonsdk.UMConfigure;
import com.torbenia.wwdz.common.appdelegate.PatchManager;
import com.torbenia.wwdz.common.constant.RoutePaths;
import com.torbenia.wwdz.common.debug.AppDebugger;
import com.torbenia.wwdz.common.dex.AppDexScanProxy;
import com.torbenia.wwdz.common.lifecycle.LifeCycleInitUtil;
import com.torbenia.wwdz.common.net.WwdzNetAdapterImpl;
import com.torbenia.wwdz.common.qiniu.video.QNVideoPlayer;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.PageStackWatcher;
import com.torbenia.wwdz.config.WwdzConfigManager;
import com.torbenia.wwdz.config.utils.WwdzConfigWhiteList;
import com.torbenia.wwdz.image.WwdzImage;
import com.torbenia.wwdz.image.WwdzImageConfig;
import com.torbenia.wwdz.lib.bugly.BuglyUtil;
import com.torbenia.wwdz.lib.utils.DebugUtil;
import com.torbenia.wwdz.lib.utils.FileUtils;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdznet.WwdzNetEnv;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadConfig;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadManager;
import com.torbenia.wwdz.wwdznet.storage.RtpUtil;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.billy.android.swipe.SmartSwipeBack;
import com.meituan.android.walle.WalleChannelReader;

public class AppUtil {

    private Application application;
    private String channel;

    private Handler mainHandler;

    /**
     * The JVM creates instance only when Holder is first loaded, which happens on the first get
     * call. Class initialization guarantees that creation happens once, even across threads.
     */
    public static final class Holder {
        public static final AppUtil instance = new AppUtil();

        private Holder() {
        }
    }

    public static AppUtil get() {
        return Holder.instance;
    }

    private AppUtil() {
    }

    /**
     * 后台初始化
     */
    public void delayInit() {
        // Depends on init having stored application, because the field is null before that.
        LifeCycleInitUtil.execDelayLifecycleInit(application);

        TrackUtil.get().refreshSpecData(application);
        // Turns privacy parameters on for network requests, replacing the false value that
        // initWwdzNet set during init.
        WwdzServiceManager.getInstance().setNeedPrivacyParams(true);

        WwdzImage.config(new WwdzImageConfig.Builder()
                .debugMode(false)
                .build()
        );

        // Bugly receives the channel field, which init fills only in the main process.
        intBugly();

        initUMStatistics();
    }

    public Application getApplication() {
        return application;
    }

    public String getChannel() {
        return channel;
    }

    public ClassLoader getClassLoader(Application application) {
        return application.getClassLoader();
    }

    /**
     * 当前主进程名
     *
     * @return processName
     */
    public String getCurrentProcessName() {
        // Stays empty when no running process has this pid, so a name comparison against it then
        // gives false.
        String currentProcessName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The loop keeps scanning and logging after a match and returns the last matching name.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            LogUtils.i("processName: " + process.processName + " processId: " + process.pid);
            if (pid == process.pid) {
                currentProcessName = process.processName;
            }
        }
        return currentProcessName;
    }

    /**
     * 获取主线程Handler
     *
     * @return handler
     */
    public Handler getMainHandler() {
        // Created on the first call and reused afterwards. It is bound to the main looper, so
        // posted work runs on the UI thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * 前台初始化
     *
     * @param applicationLike applicationLike
     */
    public void init(ApplicationLike applicationLike) {
        // Without an ApplicationLike, nothing is stored and no setup runs, including the patch
        // loader.
        if (applicationLike == null) {
            return;
        }
        application = applicationLike.getApplication();
        // MultiDex is installed before any other setup, so the calls that follow can load classes
        // from secondary dex files.
        MultiDex.install(application);

        WwdzSPUtils.get().init(application);

        // Shared preferences and the cache are set up in every process, ahead of the main-process
        // check.
        RtpUtil.initCache(getApplication(), "bw7");
        // Passing null makes the comparison use the package name, so this block runs only in the
        // main process.
        if (isSameProcessName(null)) {
            channel = WalleChannelReader.getChannel(getApplication());
            initLifeCycle(application);
            initUtils();
            initDownloadManager();
            initWwdzNet();
            initWwdzConfig();
            initTrack();
            QNVideoPlayer.init();
        }
        // Called outside the main-process block because the patch process needs the patch loader
        // too.
        initTinker(applicationLike);
    }

    private boolean isSameProcessName(String specify) {
        String currentProcessName = getCurrentProcessName();
        String processName = specify;
        // A null or empty name falls back to the package name, which Android uses as the main
        // process name by default.
        if (TextUtils.isEmpty(specify)) {
            processName = getApplication().getPackageName();
        }
        return processName.equals(currentProcessName);
    }

    private void initWwdzConfig() {
        // The debug white list is loaded only in builds where the environment can be switched.
        if (Builder.isChangeEnvironmentState()) {
            WwdzConfigWhiteList.initDebugList(getApplication());
        }
        WwdzConfigManager.getInstance(getApplication()).refreshConfig();
    }

    private void initTrack() {
        try {
            AccountService service = (AccountService) RouterUtil.get().getObject("/account/serviceImpl");
            // A missing service or a failed lookup is swallowed, so tracking below still starts,
            // just without a user id.
            TrackUtil.get().configUserId(service.getUserId());
        } catch (Exception ignored) {

        }
        TrackUtil.get().init(getApplication());
    }

    public void initLifeCycle(Application application) {
        AppDexScanProxy.getInstance().setDebuggable(DebugUtil.isApkInDebug(application));
        // Scans only the two listed packages, and the scan finishes before the lifecycle
        // initializers run with the app class loader.
        AppDexScanProxy.getInstance()
                .initialize(application)
                .add("com.alibaba.android.arouter.routes")
                .add("com.torbenia.app.init")
                .scanDexFiles();
        LifeCycleInitUtil.execLifecycleInit(application, getClassLoader(application));
    }

    private void initUtils() {
        Utils.init(getApplication());
        FileUtils.get().init(getApplication());
        VersionUtils.get().init(getApplication());
        RouterUtil.get().init(getApplication(), RoutePaths.class);
        PageStackWatcher.watchActivities(getApplication());
        WwdzToastUtils.openNoticeWithoutNotification(getApplication());
        Log.e("AppUtil", "isChangeEnvironmentState: " + Builder.isChangeEnvironmentState());
        // The debugger tool starts only in builds where the environment can be switched.
        if (Builder.isChangeEnvironmentState()) {
            AppDebugger.get().init(getApplication());
        }
    }

    private void initDownloadManager() {
        // The manager is initialized before it is configured. The config allows ranged downloads
        // with a core size of 2 and enables debug output only in switchable builds.
        WwdzDownloadManager.init(getApplication());
        WwdzDownloadConfig build = new WwdzDownloadConfig.Builder()
                .supportRange(true)
                .debug(Builder.isChangeEnvironmentState())
                .coreSize(2)
                .build();
        WwdzDownloadManager.config(build);
    }

    private void initWwdzNet() {
        WwdzServiceManager.getInstance().setNeedPrivacyParams(false);

        // Picks the server environment. A build that cannot switch always gets RELEASE; otherwise
        // TEST maps to DEBUG, PRE maps to PRE, and any other choice maps to RELEASE.
        if (!Builder.isChangeEnvironmentState()) {
            WwdzServiceManager.getInstance().initClient(getApplication(), new WwdzNetAdapterImpl(), WwdzNetEnv.RELEASE);
            return;
        }
        Builder.EnvironmentState environment = Builder.getEnvironment();
        if (environment == Builder.EnvironmentState.TEST) {
            WwdzServiceManager.getInstance().initClient(getApplication(), new WwdzNetAdapterImpl(), WwdzNetEnv.DEBUG);
        } else if (environment == Builder.EnvironmentState.PRE) {
            WwdzServiceManager.getInstance().initClient(getApplication(), new WwdzNetAdapterImpl(), WwdzNetEnv.PRE);
        } else {
            WwdzServiceManager.getInstance().initClient(getApplication(), new WwdzNetAdapterImpl(), WwdzNetEnv.RELEASE);
        }
    }

    private void intBugly() {
        // 仅正式环境初始化bugly
        if (!Builder.isChangeEnvironmentState()) {
            BuglyUtil.init(application, Builder.isChangeEnvironmentState(), getChannel());
        }
    }

    private void initUMStatistics() {
        // Reads the channel again from the package instead of using the field, so it gets a value
        // even where init skipped setting channel.
        String channel = WalleChannelReader.getChannel(getApplication());
        UMConfigure.init(getApplication(), "YOUR_UMENG_APP_KEY", channel,
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private void initTinker(ApplicationLike applicationLike) {
        String currentProcessName = getCurrentProcessName();
        // A process qualifies if it is the main process or the one with the ":patch" suffix; any
        // other process skips the patch loader.
        boolean isMainProcess = getApplication().getPackageName().equals(currentProcessName);
        boolean isPatchProcess = currentProcessName.equals("com.torbenia.wwdz.b2b:patch");
        if (isMainProcess || isPatchProcess) {
            Log.d("tinker", "init tinker processName:" + currentProcessName);
            PatchManager.getInstance().init(applicationLike);
        }
    }

    private void initSmartSwipe() {
        SmartSwipeBack.activitySlidingBack(getApplication(), new SmartSwipeBack.ActivitySwipeBackFilter() {
            @Override
            public boolean onFilter(Activity activity) {
                // Returning false keeps swipe-back off activities whose class name contains
                // MainActivity, SplashActivity or PictureSelectorWeChatStyleActivity; every other
                // activity gets it.
                if (activity.getClass().getName().contains("MainActivity") ||
                        activity.getClass().getName().contains("SplashActivity") ||
                        activity.getClass().getName().contains("PictureSelectorWeChatStyleActivity")) {
                    return false;
                }
                return true;
            }
        });
    }
}
