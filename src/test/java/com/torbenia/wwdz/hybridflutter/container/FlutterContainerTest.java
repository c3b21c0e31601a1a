/*
 * Exercises the Flutter container library without the app start: each test sets up the RTP cache
 * and FlutterInit, then opens pages, fragments, dialogs and window views through FlutterSdkRouter.
 * The test plays the Dart side in two ways: with dartInvoke on the flutter_boost channel, sending
 * openPage and closePage, and with dartHandle, which receives or answers the calls native code
 * sends. The heartbeat tests start FlutterHeartService and check that an answered beat is cleared.
 * They also check that a beat left unanswered makes the bridge replace its method channel.
 */
package com.torbenia.wwdz.hybridflutter.container;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.idlefish.flutterboost.FlutterBoost;
import com.torbenia.wwdz.hybridflutter.container.dialog.DialogFragmentDecorator;
import com.torbenia.wwdz.hybridflutter.container.dialog.FlutterCommonDialog;
import com.torbenia.wwdz.hybridflutter.container.dialog.WwdzDialogFlutterActivity;
import com.torbenia.wwdz.config.ConfigGroup;
import com.torbenia.wwdz.config.ConfigResponse;
import com.torbenia.wwdz.config.WwdzConfigManager;
import com.torbenia.wwdz.hybridflutter.container.channel.WMethodChannelBridge;
import com.torbenia.wwdz.hybridflutter.container.heart.FlutterHeartService;
import com.torbenia.wwdz.hybridflutter.container.heart.HeartBeat;
import com.torbenia.wwdz.hybridflutter.container.heart.HeartRecord;
import com.torbenia.wwdz.hybridflutter.container.router.FlutterSdkRouter;
import com.torbenia.wwdz.hybridflutter.container.vc.WwdzFlutterActivity;
import com.torbenia.wwdz.hybridflutter.container.vc.WwdzFlutterFragment;
import com.torbenia.wwdz.hybridflutter.container.window.FlutterWindowView;
import com.torbenia.wwdz.wwdznet.storage.RtpUtil;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Flutter container library on the engine stand-in; the test plays the Dart side through the
 * engine's DartExecutor.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterContainerTest {

    /**
     * The heartbeat goes over this channel, so the tests answer or silence it here through
     * dartHandle.
     */
    private static final String BRIDGE = "plugins.flutter.io/wwdz_method_channel_bridge";

    @Before
    public void startEngine() {
        // The RTP cache is set up under the "bw7" key before the container is initialized.
        RtpUtil.initCache(RuntimeEnvironment.getApplication(), "bw7");
        FlutterInit.init(RuntimeEnvironment.getApplication());
    }

    private static DartExecutor dartSide() {
        return FlutterBoost.instance().engineProvider().getDartExecutor();
    }

    /**
     * Builds the parameter map that carries the Flutter route under the router's route key.
     */
    private static Map<String, Object> route(String routeUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put(FlutterSdkRouter.KEY_ROUTE_URL, routeUrl);
        return params;
    }

    @Test
    public void pageOpensInTheFlutterActivityAndClosesWithItsResult() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // openPageByUrl reports true once it has started the page.
        assertTrue(FlutterSdkRouter.openPageByUrl(from, FlutterSdkRouter.FLUTTER_PAGE_URL, route("detailAuction")));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WwdzFlutterActivity.class.getName(), intent.getComponent().getClassName());

        WwdzFlutterActivity page = Robolectric.buildActivity(WwdzFlutterActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());
        assertEquals("detailAuction", page.getContainerUrlParams().get("routeUrl"));

        Map<String, Object> close = new HashMap<>();
        close.put("result", Collections.singletonMap("bid", "1"));
        // closePage carries a "result" map; the page finishes and returns that map under the
        // "_flutter_result_" extra.
        dartSide().dartInvoke("flutter_boost", "closePage", close, null);
        assertTrue(page.isFinishing());
        Map result = (Map) shadowOf(page).getResultIntent().getSerializableExtra("_flutter_result_");
        assertEquals("1", result.get("bid"));
    }

    @Test
    public void pageOpenedForResultStaysInTheCallersTask() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7 makes the router start the page for a result.
        FlutterSdkRouter.openPageByUrl(from, FlutterSdkRouter.FLUTTER_PAGE_URL, route("detailAuction"), 7);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        // in a new task the caller would get a cancelled result at once
        assertEquals(0, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void fragmentShowsThePageInsideItsHost() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WwdzFlutterFragment fragment = FlutterSdkRouter.getFlutterFragment("immersive", null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment's view is the FlutterView itself, attached inside the host's content view.
        assertTrue(fragment.getView() instanceof FlutterView);
        assertEquals(FlutterSdkRouter.FLUTTER_PAGE_URL, fragment.getContainerUrl());
        assertEquals("immersive", fragment.getContainerUrlParams().get("routeUrl"));
    }

    @Test
    public void dialogShowsFullScreenAndGoesWhenThePageCloses() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = route("sharePage");
        // Dialog type "1" shows the page in a FlutterCommonDialog over the current activity
        // instead of starting an activity.
        params.put(FlutterDialogFragment.KEY_DIALOG_TYPE, "1");
        FlutterSdkRouter.openPageByUrl(from, FlutterSdkRouter.FLUTTER_DIALOG_URL, params);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FlutterCommonDialog);
        assertTrue(dialog.isShowing());
        // Closing the page from the Dart side dismisses the dialog.
        dartSide().dartInvoke("flutter_boost", "closePage", new HashMap<>(), null);
        assertFalse(dialog.isShowing());

        // without the dialog style the page opens in the dialog activity
        FlutterSdkRouter.openPageByUrl(from, FlutterSdkRouter.FLUTTER_DIALOG_URL, route("sharePage"));
        assertEquals(WwdzDialogFlutterActivity.class.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decoratedDialogRecreatedWithoutItsFragmentDismissesItself() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        DialogFragmentDecorator decorator = new DialogFragmentDecorator();
        // A plain DialogFragment is wrapped, and its dialog is built on the controller's activity.
        decorator.setDialogFragment(new DialogFragment() {
            @Override
            public Dialog onCreateDialog(Bundle savedInstanceState) {
                return new Dialog(controller.get());
            }

            @Override
            public void onActivityCreated(Bundle savedInstanceState) {
            }
        });
        decorator.show(controller.get().getFragmentManager(), "decorated");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(decorator.getDialog().isShowing());

        controller.recreate(); // the recreated decorator has no wrapped fragment
        shadowOf(Looper.getMainLooper()).idle();
        // After the recreation the decorator has removed itself, so the tag is no longer found.
        assertNull(controller.get().getFragmentManager().findFragmentByTag("decorated"));
    }

    @Test
    public void windowViewShowsThePageInlineAtItsSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is laid out at the requested 300 by 200 pixels inside the window view.
        FlutterWindowView view = FlutterSdkRouter.getFlutterView(activity, "medalCard", 300, 200, null);
        View page = view.getChildAt(0);
        assertTrue(page instanceof FlutterView);
        assertEquals(300, page.getLayoutParams().width);
        assertEquals(200, page.getLayoutParams().height);
        assertEquals("medalCard", view.getContainerUrlParams().get("routeUrl"));
        dartSide().dartInvoke("flutter_boost", "closePage", new HashMap<>(), null);
        // closePage hides the window view by setting it to GONE.
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void nativeEventsReachTheDartSide() {
        List<MethodCall> received = new ArrayList<>();
        // Captures every call that native code sends on flutter_boost.
        dartSide().dartHandle("flutter_boost", (call, result) -> received.add(call));
        Flutter.postFlutterEvent("refreshWorksCollect", null);
        // A native event arrives as the "__event__" method, carrying the name receive_native_event
        // and the event code inside its arguments.
        assertEquals("__event__", received.get(0).method);
        Map event = (Map) received.get(0).arguments;
        assertEquals("receive_native_event", event.get("name"));
        assertEquals("refreshWorksCollect", ((Map) event.get("arguments")).get("eventCode"));
    }

    @Test
    public void heartbeatAnsweredByTheDartSideIsCleared() {
        // The Dart side answers each beat with its own id, which counts as the reply.
        dartSide().dartHandle(BRIDGE, (call, result) -> result.success(((Map) call.arguments).get("id")));
        FlutterHeartService service = Robolectric.buildService(FlutterHeartService.class).create().get();
        HeartBeat beat = service.startBeat();
        shadowOf(Looper.getMainLooper()).idle();
        // Once answered, the beat's record is cleared and the beat's status is set to end.
        assertFalse(HeartRecord.hasRecord(beat));
        assertEquals(HeartBeat.Status.end, beat.status);
    }

    @Test
    public void unansweredHeartbeatRecoversTheChannel() throws Exception {
        // the config center asks for a beat every second (after the start's own config fetch has landed)
        Robolectric.buildActivity(Activity.class).setup();
        // About one second of idling, 50 rounds of 20 ms each, before the period is saved.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A recovery period of "1" second makes the service beat every second.
        ConfigResponse.ConfigBean period = WwdzGsonUtils.getBean(
                "{\"configKey\":\"flutterRecoveryPeriod\",\"configValue\":\"1\"}", ConfigResponse.ConfigBean.class);
        WwdzConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .getConfigService(ConfigGroup.DEFAULT.groupName, true).save(Collections.singletonList(period));
        assertEquals(1, FlutterInit.getRecoveryPeriod());
        dartSide().dartHandle(BRIDGE, null); // the Flutter side stopped answering
        // The channel's identity is kept so the test can tell when the bridge has replaced it.
        MethodChannel before = WMethodChannelBridge.getInstance().getMethodChannel();

        ServiceController<FlutterHeartService> service = Robolectric.buildService(FlutterHeartService.class).create();
        // onHandleIntent runs the beat loop and blocks, so it runs on its own thread while this
        // thread keeps idling the main looper.
        Thread beats = new Thread(() -> service.get().onHandleIntent(null));
        beats.start();
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds until the unanswered beats have led the bridge to replace its
        // channel.
        while (WMethodChannelBridge.getInstance().getMethodChannel() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The service is destroyed before join, so the beat thread is joined only after the
        // service has been told to stop.
        service.destroy();
        beats.join();
        assertNotSame(before, WMethodChannelBridge.getInstance().getMethodChannel());
    }
}
