/*
 * Registers six debug tool entries with EfficiencyToolsManager, then turns on crash capture and
 * initializes the manager with the application. One entry navigates by router path; the other five
 * look up an activity class by its fully qualified name when tapped and start it in a new task,
 * showing the exception message as a long toast if lookup or launch fails. EfficiencyApp is a
 * process-wide singleton reached through get, and init should run once, since every call adds all
 * six entries again.
 */
package com.torbenia.wwdz.efficiency;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.config.CrashCaptureConfig;
import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.didichuxing.doraemonkit.kit.crash.CrashCaptureManager;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.efficiencytools.EfficiencyToolsManager;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

public class EfficiencyApp {

    public static EfficiencyApp get() {
        // The nested Holder class is only initialized on the first call, so the instance is
        // created lazily, and the JVM's class-initialization locking ensures it is created once
        // across threads.
        return Holder.instance;
    }

    private EfficiencyApp() {
    }

    public static final class Holder {
        private static final EfficiencyApp instance = new EfficiencyApp();

        private Holder() {
        }
    }

    /**
     * Each entry returns category 0 and leaves onAppInit empty; only the icon, name and click
     * action differ.
     */
    public void init(Application application) {
        // 切换环境
        EfficiencyToolsManager.addBusinessKit(new AbstractKit() {
            @Override
            public int getCategory() {
                return 0;
            }

            @Override
            public void onAppInit(Context context) {

            }

            @Override
            public int getIcon() {
                return R.mipmap.efficiency_kit_enviroment;
            }

            @Override
            public int getName() {
                return R.string.efficiency_kit_env;
            }

            @Override
            public void onClick(Context context) {
                //通过反射启动页面
                try {
                    // Resolving the class by name at click time means this code compiles without
                    // referencing it; if the class is absent, ClassNotFoundException lands in the
                    // catch below.
                    Class clas= Class.forName("com.torbenia.wwdz.efficiency.debug.AppDebugActivity");
                    Intent intent=new Intent(context,clas);
                    // The supplied Context may not be an Activity, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }catch (Throwable e){
                    e.printStackTrace();
                    WwdzToastUtils.toastLongMessage(context,e.getMessage());
                }
            }
        });
        //路由
        EfficiencyToolsManager.addBusinessKit(new AbstractKit() {
            @Override
            public int getCategory() {
                return 0;
            }

            @Override
            public void onAppInit(Context context) {

            }

            @Override
            public int getIcon() {
                return R.drawable.kit_web_door;
            }

            @Override
            public int getName() {
                return R.string.efficiency_kit_route;
            }

            @Override
            public void onClick(Context context) {
                // Unlike the other entries, this one goes through the router by path, so no class
                // name or intent flag is needed here.
                RouterUtil.get()
                        .navigation("/efficiency/routekit");
            }
        });
        //埋点日志
        EfficiencyToolsManager.addBusinessKit(new AbstractKit() {
            @Override
            public int getCategory() {
                return 0;
            }

            @Override
            public void onAppInit(Context context) {

            }

            @Override
            public int getIcon() {
                return R.mipmap.efficiency_icon_kit_log;
            }

            @Override
            public int getName() {
                return R.string.efficiency_kit_tracker;
            }

            @Override
            public void onClick(Context context) {
                try {
                    // Opens the tracking-log configuration screen with the same lookup-and-toast
                    // handling as the environment entry.
                    Class clas= Class.forName("com.torbenia.wwdz.efficiency.activity.AppTrackConfigActivity");
                    Intent intent=new Intent(context,clas);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }catch (Throwable e){
                    e.printStackTrace();
                    WwdzToastUtils.toastLongMessage(context,e.getMessage());
                }
            }
        });
        //快捷切换多账号
        EfficiencyToolsManager.addBusinessKit(new AbstractKit() {
            @Override
            public int getCategory() {
                return 0;
            }

            @Override
            public void onAppInit(Context context) {

            }

            @Override
            public int getIcon() {
                return R.mipmap.efficiency_kit_account_switch;
            }

            @Override
            public int getName() {
                return R.string.efficiency_kit_account_switch;
            }

            @Override
            public void onClick(Context context) {
                try {
                    // This class lives in an account package, so the lookup reaches code outside
                    // the efficiency package.
                    Class clas = Class.forName("com.torbenia.wwdz.account.ui.switchaccount.AccountSwitchActivity");
                    Intent intent = new Intent(context, clas);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                    WwdzToastUtils.toastLongMessage(context, e.getMessage());
                }
            }
        });
        //flutter功能测试
        EfficiencyToolsManager.addBusinessKit(new AbstractKit() {
            @Override
            public int getCategory() {
                return 0;
            }

            @Override
            public void onAppInit(Context context) {

            }

            @Override
            public int getIcon() {
                return R.mipmap.efficiency_flutter_test;
            }

            @Override
            public int getName() {
                return R.string.efficiency_kit_flutter_test;
            }

            @Override
            public void onClick(Context context) {
                try {
                    // Same pattern for the Flutter test screen; a typo in the class name only
                    // shows up as a toast at tap time.
                    Class clas = Class.forName("com.torbenia.wwdz.efficiency.activity.FlutterTestAct");
                    Intent intent = new Intent(context, clas);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                    WwdzToastUtils.toastLongMessage(context, e.getMessage());
                }
            }
        });

        //应用诊断
        EfficiencyToolsManager.addBusinessKit(new AbstractKit() {
            @Override
            public int getCategory() {
                return 0;
            }

            @Override
            public void onAppInit(Context context) {

            }

            @Override
            public int getIcon() {
                return R.mipmap.efficiency_kit_kl_mock_user;
            }

            @Override
            public int getName() {
                return R.string.efficiency_kit_app_doctor;
            }

            @Override
            public void onClick(Context context) {
                try {
                    // Opens AppDoctorActivity, which sits in this module's activity package but is
                    // still resolved by name.
                    Class clas = Class.forName("com.torbenia.wwdz.efficiency.activity.AppDoctorActivity");
                    Intent intent = new Intent(context, clas);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                    WwdzToastUtils.toastLongMessage(context, e.getMessage());
                }
            }
        });
        // 开启异常捕获
        CrashCaptureConfig.setCrashCaptureOpen(true);
        CrashCaptureManager.getInstance().start();
        EfficiencyToolsManager.init(application);

    }

}
