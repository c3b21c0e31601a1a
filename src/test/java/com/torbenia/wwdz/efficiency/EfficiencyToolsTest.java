/*
 * Checks the debug tools one screen at a time, each built with Robolectric and then driven by
 * clicks. The route kit starts an activity for a known path and nothing for an unknown one; the
 * track log screen saves an address and port; the app doctor writes a report for an offline
 * device. The shake panel shows no kits until EfficiencyApp is initialized, and then shows six,
 * each opening its own screen. The environment screen changes the network environment, stores its
 * choices and restarts through SplashActivity, and the Flutter page test opens a typed route and
 * offers it again later. Launched activities are read from the application's list of started
 * activities.
 */
package com.torbenia.wwdz.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import android.widget.RadioButton;

import com.torbenia.wwdz.account.ui.login.LoginActivity;
import com.torbenia.wwdz.account.ui.switchaccount.AccountSwitchActivity;
import com.torbenia.wwdz.b2b.activity.SplashActivity;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.debug.AppDebugger;
import com.torbenia.wwdz.efficiency.activity.AppDoctorActivity;
import com.torbenia.wwdz.efficiency.activity.AppTrackConfigActivity;
import com.torbenia.wwdz.efficiency.activity.FlutterTestAct;
import com.torbenia.wwdz.efficiency.activity.TestActivity;
import com.torbenia.wwdz.efficiency.debug.AppDebugActivity;
import com.torbenia.wwdz.efficiency.routekit.RouterKitActivity;
import com.torbenia.wwdz.hybridflutter.container.router.FlutterSdkRouter;
import com.torbenia.wwdz.hybridflutter.container.vc.WwdzFlutterActivity;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdznet.WwdzNetEnv;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The debug kits and their screens: kit registration, the environment switch, the route kit, the track log config, the Flutter page test and the app doctor. */
@RunWith(RobolectricTestRunner.class)
public class EfficiencyToolsTest {

    private Application app;

    @Before
    public void setUp() {
        // Starts the app once per test and keeps the returned Application so started activities
        // can be read from it.
        app = AppStart.start();
    }

    @Test
    public void routeKitOpensTheTypedRouteAndNothingForAnUnknownOne() {
        // setup() runs create, start and resume so the views can be found and clicked.
        RouterKitActivity activity = Robolectric.buildActivity(RouterKitActivity.class).setup().get();
        EditText route = activity.findViewById(R.id.ed_route_content);
        TextView go = activity.findViewById(R.id.tx_route);
        route.setText("/account/activity/login");
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // A known route path starts its activity, here LoginActivity.
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        route.setText("/efficiency/none");
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown path starts nothing, so the queue of started activities stays empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void trackConfigStoresTheLogServiceAddress() {
        AppTrackConfigActivity activity = Robolectric.buildActivity(AppTrackConfigActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.config_et_ip)).setText("127.0.0.1");
        ((EditText) activity.findViewById(R.id.config_et_port)).setText(" 8899 ");
        activity.findViewById(R.id.config_btn_apply).performClick();
        assertEquals("127.0.0.1", WwdzSPUtils.get().getString("skey_log_service_ip", ""));
        assertEquals(8899, WwdzSPUtils.get().getInt("Ikey_log_service_port", 0));
    }

    @Test
    public void appDoctorReportsDeviceAndPermissionsAndEndsOffline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the report must describe the device as offline, with the network
        // type NONE.
        shadowOf(manager).setActiveNetworkInfo(null);
        AppDoctorActivity activity = Robolectric.buildActivity(AppDoctorActivity.class).setup().get();
        // Idles the main looper so the report text has been written before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String report = ((TextView) activity.findViewById(R.id.text_message)).getText().toString();
        // The report opens with "开始诊断" and, after trimming, ends with "结束诊断"; the version and
        // network lines sit between them.
        assertTrue(report, report.startsWith("开始诊断"));
        assertTrue(report, report.contains("应用版本：1.7.2"));
        assertTrue(report, report.contains("当前是否联网：false"));
        assertTrue(report, report.contains("当前联网类型：NONE"));
        assertTrue(report, report.trim().endsWith("结束诊断"));
    }

    @Test
    public void theShakePanelListsTheSixKitsAndEachOpensItsScreen() {
        // this build's switch is off: the initializer run at start registered no kit
        assertFalse(Builder.isChangeEnvironmentState());
        // A fresh activity is set up before each shake; the panel that appears is then read as the
        // latest dialog.
        Robolectric.buildActivity(Activity.class).setup();
        AppDebugger.get().shakeValid();
        // Before initialization the panel list has zero items.
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());

        // Initializing registers the six kits for the shake panel.
        EfficiencyApp.get().init(app);
        List<String> opened = new ArrayList<>();
        // Each turn shakes again, opens item i and records "name->launched class"; for example,
        // turn 1 records "路由->" followed by the RouterKitActivity class name.
        for (int i = 0; i < 6; i++) {
            Robolectric.buildActivity(Activity.class).setup();
            AppDebugger.get().shakeValid();
            AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(6, panel.getListView().getCount());
            String name = String.valueOf(panel.getListView().getItemAtPosition(i));
            shadowOf(panel).clickOnItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            opened.add(name + "->" + shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // Fixes both the order of the kits and the screen each one opens.
        assertEquals("[环境切换->" + AppDebugActivity.class.getName() + ", 路由->" + RouterKitActivity.class.getName()
                + ", 埋点日志->" + AppTrackConfigActivity.class.getName() + ", 账号切换->" + AccountSwitchActivity.class.getName()
                + ", flutter页面测试->" + FlutterTestAct.class.getName() + ", 应用诊断->" + AppDoctorActivity.class.getName() + "]", opened.toString());
    }

    @Test
    public void environmentSwitchStoresTheChoiceAndRestarts() throws IOException {
        AppStart.signIn("13800000001");
        AppDebugActivity activity = Robolectric.buildActivity(AppDebugActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb_app_pre)).setChecked(true);
        assertEquals(WwdzNetEnv.PRE, WwdzServiceManager.getInstance().getWwdzNetEnv());
        ((RadioButton) activity.findViewById(R.id.rb_h5_test)).setChecked(true);

        activity.findViewById(R.id.btn_test).performClick();
        assertEquals(TestActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ((EditText) activity.findViewById(R.id.et_input_im_userid)).setText(" 1004 ");
        activity.findViewById(R.id.btn_go_im).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.torbenia.wwdz.message.activity.ChatActivity", chat.getComponent().getClassName());
        assertEquals("1004", chat.getStringExtra("userId"));

        // Saving stores the two choices as ints (1 for the app, 2 for H5) and restarts through
        // SplashActivity.
        activity.findViewById(R.id.btn_edit).performClick();
        assertEquals(1, WwdzSPUtils.get().getInt("AppEnvironmentState", 0));
        assertEquals(2, WwdzSPUtils.get().getInt("H5EnvironmentState", 0));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the release build reads none of it back
        assertEquals(Builder.EnvironmentState.ONLINE, Builder.getEnvironment());
        // Switches the network environment back to RELEASE so later tests do not start in PRE.
        WwdzServiceManager.getInstance().modifyEnv(app, WwdzNetEnv.RELEASE);
    }

    @Test
    public void flutterPageTestOpensTheTypedRouteAndKeepsIt() {
        FlutterTestAct activity = Robolectric.buildActivity(FlutterTestAct.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_flutter_route)).setText(" shop/home&shopId=2001 ");
        activity.findViewById(R.id.btn_flutter_page).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WwdzFlutterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(FlutterSdkRouter.FLUTTER_PAGE_URL + "?routeUrl=shop/home&shopId=2001", started.getStringExtra("url"));

        // A second screen lists the route entered before as its only entry, and clicking it puts
        // the route back into the input.
        FlutterTestAct again = Robolectric.buildActivity(FlutterTestAct.class).setup().get();
        android.widget.ListView list = again.findViewById(R.id.lv_flutter_route_list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("shop/home&shopId=2001", ((EditText) again.findViewById(R.id.et_flutter_route)).getText().toString());
    }
}
