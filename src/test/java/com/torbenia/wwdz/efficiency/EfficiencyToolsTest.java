package com.torbenia.wwdz.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.torbenia.wwdz.account.ui.login.LoginActivity;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.efficiency.activity.AppDoctorActivity;
import com.torbenia.wwdz.efficiency.activity.AppTrackConfigActivity;
import com.torbenia.wwdz.efficiency.routekit.RouterKitActivity;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug kits' screens: the route kit, the track log config and the app doctor. */
@RunWith(RobolectricTestRunner.class)
public class EfficiencyToolsTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppStart.start();
    }

    @Test
    public void routeKitOpensTheTypedRouteAndNothingForAnUnknownOne() {
        RouterKitActivity activity = Robolectric.buildActivity(RouterKitActivity.class).setup().get();
        EditText route = activity.findViewById(R.id.ed_route_content);
        TextView go = activity.findViewById(R.id.tx_route);
        route.setText("/account/activity/login");
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        route.setText("/efficiency/none");
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        shadowOf(manager).setActiveNetworkInfo(null);
        AppDoctorActivity activity = Robolectric.buildActivity(AppDoctorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String report = ((TextView) activity.findViewById(R.id.text_message)).getText().toString();
        assertTrue(report, report.startsWith("开始诊断"));
        assertTrue(report, report.contains("应用版本：1.7.2"));
        assertTrue(report, report.contains("当前是否联网：false"));
        assertTrue(report, report.contains("当前联网类型：NONE"));
        assertTrue(report, report.trim().endsWith("结束诊断"));
    }
}
