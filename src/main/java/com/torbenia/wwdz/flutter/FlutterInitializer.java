/*
 * Registers the app's Flutter method and event plugins with FlutterHelper and, on the delayed
 * lifecycle pass, sets the router URLs and starts the Flutter container setup. The static block
 * runs once, when the class is first initialized, so the plugin instances reach FlutterHelper
 * before either annotated method body runs. onDelayFlutterInitializer writes the five
 * FlutterSdkRouter URL fields and only then runs FlutterTask, whose init() calls FlutterHelper's
 * no-argument addMethodPlugins and addEventPlugins. WFlutterRouteInterceptor later compares
 * incoming URLs against the NATIVE_PAGE_URL set here.
 */
package com.torbenia.wwdz.flutter;

import android.app.Application;
import android.content.Context;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.flutter.FlutterHelper;
import com.torbenia.wwdz.common.lifecycle.LifeCycleInit;
import com.torbenia.wwdz.flutter.intercept.FlutterTask;
import com.torbenia.wwdz.flutter.plugin.CommentInputDialogPlugin;
import com.torbenia.wwdz.flutter.plugin.DialogPlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterCommentTaskAlertPlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterGetMuteConfigPlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterHandleEventPlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterLoginPlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterNativeSharePlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterNextPagePlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterQueryConfigMapPlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterSetConfigMutePlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterSyncRtpCntPlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterToastPlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterTrackerPlugin;
import com.torbenia.wwdz.flutter.plugin.FlutterTrackersPlugin;
import com.torbenia.wwdz.flutter.plugin.GetTokenPlugin;
import com.torbenia.wwdz.flutter.plugin.ImageBrowsePlugin;
import com.torbenia.wwdz.flutter.plugin.IsLoginPlugin;
import com.torbenia.wwdz.flutter.plugin.KunlunHttpUrlPlugin;
import com.torbenia.wwdz.flutter.plugin.KunlunNetHeaderPlugin;
import com.torbenia.wwdz.flutter.plugin.PhotoAlbumPlugin;
import com.torbenia.wwdz.flutter.plugin.RtpPlugin;
import com.torbenia.wwdz.flutter.plugin.WwdzConfigCenterPlugin;
import com.torbenia.wwdz.hybridflutter.container.router.FlutterSdkRouter;
import com.torbenia.wwdz.lib.utils.LogUtils;

/**
 * 初始化flutter插件集合
 */
public class FlutterInitializer {
    static {
        // Each plugin is created once per process here, and the calls run in the listed order,
        // with the single event plugin added after all method plugins.
        FlutterHelper.addMethodPlugin(new KunlunHttpUrlPlugin());
        FlutterHelper.addMethodPlugin(new FlutterLoginPlugin());
        FlutterHelper.addMethodPlugin(new FlutterToastPlugin());
        FlutterHelper.addMethodPlugin(new FlutterSyncRtpCntPlugin());
        FlutterHelper.addMethodPlugin(new FlutterTrackerPlugin());
        FlutterHelper.addMethodPlugin(new FlutterTrackersPlugin());
        FlutterHelper.addMethodPlugin(new GetTokenPlugin());
        FlutterHelper.addMethodPlugin(new WwdzConfigCenterPlugin());
        FlutterHelper.addMethodPlugin(new IsLoginPlugin());
        FlutterHelper.addMethodPlugin(new RtpPlugin());
        FlutterHelper.addMethodPlugin(new FlutterQueryConfigMapPlugin());//查询基础配置Map table的插件
        FlutterHelper.addMethodPlugin(new PhotoAlbumPlugin());
        FlutterHelper.addMethodPlugin(new DialogPlugin());
        FlutterHelper.addMethodPlugin(new FlutterNextPagePlugin());
        FlutterHelper.addMethodPlugin(new FlutterNativeSharePlugin());
        FlutterHelper.addMethodPlugin(new ImageBrowsePlugin());
        FlutterHelper.addMethodPlugin(new FlutterSetConfigMutePlugin());
        FlutterHelper.addMethodPlugin(new FlutterGetMuteConfigPlugin());
        FlutterHelper.addMethodPlugin(new FlutterCommentTaskAlertPlugin());
        FlutterHelper.addMethodPlugin(new CommentInputDialogPlugin());
        // Unlike the others, this plugin takes the Application, read from AppUtil when the class
        // is initialized rather than from the context given to the annotated methods.
        FlutterHelper.addMethodPlugin(new KunlunNetHeaderPlugin(AppUtil.get().getApplication()));

        FlutterHelper.addEventPlugin(new FlutterHandleEventPlugin());
    }

    /**
     * The body is empty, but calling any static method initializes the class, so the static block
     * above has run once this returns.
     */
    @LifeCycleInit
    public static void onFlutterInitializer(Context context) {
    }

    @LifeCycleInit(group = "delay")
    public static void onDelayFlutterInitializer(Context context) {
        // A non-Application context does nothing, because FlutterTask needs an Application, and in
        // that case the router URLs stay unset.
        if (context instanceof Application) {
            String flutterPageUrl = "zdwh://wwdz-b2b" + "/flutter/page";
            String flutterDialogUrl = "zdwh://wwdz-b2b" + "/flutter/dialog";
            String flutterWindowUrl = "zdwh://wwdz-b2b" + "/flutter/window";
            String nativePageUrl = "zdwh://wwdz-b2b" + "/flutter/native/page";
            String childPageUrl = "zdwh://wwdz-b2b" + "/flutter/child/page";

            FlutterSdkRouter.FLUTTER_PAGE_URL = flutterPageUrl;
            FlutterSdkRouter.FLUTTER_DIALOG_URL = flutterDialogUrl;
            FlutterSdkRouter.FLUTTER_WINDOW_VIEW_URL = flutterWindowUrl;
            FlutterSdkRouter.NATIVE_PAGE_URL = nativePageUrl;
            FlutterSdkRouter.FLUTTER_FRAGMENT_PAGE_URL = childPageUrl;

            // FlutterTask.execute moves itself onto the main thread when needed, so this line may
            // run on any thread.
            new FlutterTask((Application) context).execute();
            LogUtils.e("flutter 延迟初始化");
        }
    }
}
