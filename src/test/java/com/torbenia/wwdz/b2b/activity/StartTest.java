/*
 * Drives the app's start end to end under Robolectric: each case launches the launcher activity
 * through StartRunner, takes each activity it starts in turn with StartRunner.next, and checks the
 * screen, the flags kept in WwdzSPUtils and the main page's tabs. The StubServer is started once
 * for the class and reset before every case. Most cases call laterRun first, which pre-sets the
 * privacy and guide flags so the splash goes straight to MainActivity. The helpers bar, tap and
 * shown find the BottomOptView and ViewPager in the decor view, and await polls a condition
 * through repeated StartRunner.settle calls for work that ends later.
 */
package com.torbenia.wwdz.b2b.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torbenia.wwdz.account.ui.login.LoginActivity;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.b2b.R;
import com.torbenia.wwdz.b2b.StartRunner;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.BottomOptView;
import com.torbenia.wwdz.product.activity.AuctionDetailActivity;
import com.torbenia.wwdz.search.activity.SearchActivity;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, from the manifest's launcher under the manifest's Application, against the back
 * end's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StartTest {

    /**
     * Runs once, before any case, so the server is up before the first launch.
     */
    @BeforeClass
    public static void server() {
        server.StubServer.start();
    }

    @Before
    public void reset() {
        // Resets the StubServer before every case, so each case runs on a server freshly reset
        // after the class-wide start.
        server.StubServer.reset();
    }

    @Test
    public void firstRunAgreesPrivacyThenGuideThenMainTabs() {
        Activity splash = StartRunner.launch();
        assertTrue(splash instanceof SplashActivity);
        // Agreeing must store privacy_flag as true at once; the read defaults to false, so a
        // missing key fails the check.
        assertTrue(StartRunner.click(splash, "tv_privacy"));
        assertTrue(WwdzSPUtils.get().getBoolean("privacy_flag", false));
        Activity guide = StartRunner.next();
        assertTrue(String.valueOf(guide), guide instanceof GuideActivity);
        // The guide's ViewPager is taken from the decor view; with two pages, index 1 is the last
        // one.
        ViewPager pager = StartRunner.find(guide.getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount());
        // Jumping without smooth scroll, then settling 200, gives the last page time to lay out
        // before StartRunner.lastPage looks up the view that is clicked.
        pager.setCurrentItem(1, false);
        StartRunner.settle(200);
        StartRunner.lastPage(pager).performClick();
        assertTrue(WwdzSPUtils.get().getBoolean("guide_flag", false));
        MainActivity main = (MainActivity) StartRunner.next();
        // The bar's labels are collected into the new list and must match these five, in this
        // order.
        List<String> labels = StartRunner.texts(bar(main), new ArrayList<>());
        assertEquals(List.of("社区", "拍卖", "发布", "消息", "我的"), labels);
        // After the guide, page 0 must be current, resumed and visible.
        assertTrue(shown(main, 0));
    }

    @Test
    public void rejectingPrivacyLeaves() {
        Activity splash = StartRunner.launch();
        // the exit text opens the confirmation, whose left action leaves the app
        assertTrue(StartRunner.click(splash, "tv_exit"));
        // StartRunner.show is called before the left action is clicked.
        StartRunner.show(splash);
        assertTrue(StartRunner.click(splash, "tv_action_left"));
        // Leaving finishes the splash, and privacy_flag stays unset, so the next launch asks
        // again.
        assertTrue(splash.isFinishing());
        assertFalse(WwdzSPUtils.get().getBoolean("privacy_flag", false));
    }

    @Test
    public void laterRunGoesStraightToMainThenShowsTheSplashAdAndBackTwiceLeaves() {
        MainActivity main = laterRun();
        // the startup tasks: the H5-to-native mapping is kept
        assertTrue(WwdzSPUtils.get().getString("app_mapping_h5_tag").contains("zdwh://wwdz-b2b/auction/detail"));
        // back once warns, back again goes to the home screen
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back starts no activity, so the app is still open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second back starts an intent with the HOME category instead of finishing the task.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // once the system has closed the app's task, the next start shows the splash ad the first one fetched,
        // with its countdown to skip
        main.finish();
        // This relaunch has to show the ad fetched during the earlier start, which is why the same
        // case runs the earlier start first.
        Activity splash = StartRunner.launch();
        View ad = splash.findViewById(R.id.iv_ad);
        assertTrue(ad.isShown());
        // The regex accepts any countdown text with a digit followed directly by "s", such as
        // "3s".
        assertTrue(StartRunner.texts(splash.findViewById(R.id.rl_count), new ArrayList<>()).toString().matches(".*\\ds.*"));
        // Clicking the countdown skips the rest of the ad and opens MainActivity.
        assertTrue(StartRunner.click(splash, "rl_count"));
        assertTrue(StartRunner.next() instanceof MainActivity);
    }

    @Test
    public void signedOutTabsAskForLoginAndSignedInTheyShow() throws Exception {
        MainActivity main = laterRun();
        // Signed out, bar children 1, 3 and 4 each open LoginActivity, and page 0 stays shown
        // under it.
        for (int tab : new int[]{1, 3, 4}) {
            tap(main, tab);
            assertTrue(StartRunner.next() instanceof LoginActivity);
            assertTrue(shown(main, 0));
        }
        // signIn saves a token obtained from the server's login, so the same taps now open pages.
        AppStart.signIn("13800000003");
        for (int tab : new int[]{1, 3, 4}) {
            tap(main, tab);
            // Bar child 2 is the publish button and has no page, so the children after it are
            // shifted down by one: child 1 maps to page 1, child 3 to page 2 and child 4 to page
            // 3.
            assertTrue(shown(main, tab == 1 ? 1 : tab - 1));
        }
    }

    @Test
    public void messageTabsBadgeShowsTheUnreadAndClearsOnLogout() throws Exception {
        AppStart.signIn("13800000001");
        MainActivity main = laterRun();
        // Bar child 3 is the message tab, and its unread badge is looked up inside that child.
        TextView badge = bar(main).getBottomChild(3).findViewById(R.id.app_v_unread);
        // The badge fills in later, so the case waits until it is visible and has text that is not
        // empty.
        await(() -> badge.isShown() && !"".contentEquals(badge.getText()));
        AccountUtil.get().logout();
        // Logging out must hide the badge, again checked by polling.
        await(() -> !badge.isShown());
    }

    @Test
    public void publishButtonOpensTheEntriesOfTheBackEnd() {
        MainActivity main = laterRun();
        tap(main, 2);
        // The publish button must add a second root view next to the activity's window.
        List<View> roots = StartRunner.roots(main);
        assertEquals(2, roots.size());
        List<String> texts = StartRunner.texts(roots.get(1), new ArrayList<>());
        // containsAll lets the back end send more entries than these three; the list text is the
        // failure message.
        assertTrue(texts.toString(), texts.containsAll(List.of("发视频", "发图文", "发拍品")));
    }

    @Test
    public void shopOwnersGuideShowsOnReturningToCommunityAndClosesForGood() throws Exception {
        AppStart.signIn("13800000001");
        MainActivity main = laterRun();
        // The guide view belongs to the activity and is looked up once, before any tab is tapped.
        View guide = main.findViewById(R.id.iv_article_guide);
        // the community page's second selection checks the medals; with none to show, the guide follows
        for (int tab : new int[]{1, 0, 1, 0}) {
            // Taps 1, 0, 1 and 0 return to page 0 twice.
            tap(main, tab);
        }
        // The guide appears only after the medal check finds nothing, so the case waits for it.
        await(guide::isShown);
        guide.performClick();
        // After the click, 500 of settle time passes before the guide must be hidden.
        StartRunner.settle(500);
        assertFalse(guide.isShown());
        tap(main, 1);
        tap(main, 0);
        StartRunner.settle(1000);
        // Leaving and coming back again, with 1000 of settle time, must not bring the guide back.
        assertFalse(guide.isShown());
    }

    @Test
    public void deepLinkToTheMainTabsOpensTheTabItNames() throws Exception {
        AppStart.signIn("13800000003");
        MainActivity main = laterRun();
        // The route's page parameter "mine" names the last tab.
        RouterUtil.get().navigation("zdwh://wwdz-b2b/app/home?page=mine");
        // StartRunner.next must return the running MainActivity itself, not a new instance.
        assertSame(main, StartRunner.next());
        // Because publish has no page, "mine" lands on page 3 and not on bar child 4.
        assertTrue(shown(main, 3));
    }

    @Test
    public void openAppLinkWhileTheAppRunsOpensItsJumpUrl() {
        laterRun();
        // a link of the app's scheme (a push's tap, a browser) while the app runs
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zdwh://wwdz-b2b/openApp?jumpUrl=" + Uri.encode("zdwh://wwdz-b2b/app/search")));
        link.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(link);
        Activity splash = StartRunner.next();
        // While the app runs, the splash that takes the link finishes at once instead of showing.
        assertTrue(splash instanceof SplashActivity && splash.isFinishing());
        // The page the jumpUrl names opens next.
        assertTrue(StartRunner.next() instanceof SearchActivity);
    }

    @Test
    public void offlinePushTapStartsTheAppAndOpensThePushsPage() {
        // No laterRun here, because the push intent, not the launcher, starts the app, so the
        // flags are set by hand.
        WwdzSPUtils.get().putBoolean("privacy_flag", true);
        WwdzSPUtils.get().putBoolean("guide_flag", true);
        // the vendor's push channel starts the app with the push's message
        Intent push = new Intent("android.intent.action.oppopush");
        push.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        push.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The push payload is JSON whose otherData.jumpUrl names an auction detail page with
        // itemId 5001.
        push.putExtra("stringType", "{\"title\":\"拍品即将结束\",\"otherData\":{\"msgType\":999,\"jumpUrl\":\"zdwh://wwdz-b2b/auction/detail?itemId=5001\"}}");
        assertTrue(StartRunner.start(push) instanceof SplashActivity);
        // the splash goes on to the main tabs, then opens the push's page over them
        await(() -> {
            // the splash's timed steps (its ad check) go on
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // peek leaves the intent queued, so StartRunner.next below still receives the detail
            // page.
            Intent top = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return top != null && AuctionDetailActivity.class.getName().equals(top.getComponent().getClassName());
        });
        // The detail page is taken first and MainActivity after it.
        Activity page = StartRunner.next();
        // The itemId 5001 from the jumpUrl's query must reach the page as an intent extra.
        assertEquals("5001", page.getIntent().getStringExtra("itemId"));
        assertTrue(StartRunner.next() instanceof MainActivity);
    }

    @Test
    public void weChatEntriesHandTheirAnswersToTheApp() {
        // laterRun makes the app run, so the entries below hand their answers to a live app.
        laterRun();
        WeChatEvents listener = new WeChatEvents();
        // The listener registers on the default EventBus before any WeChat answer is sent, so no
        // event is lost.
        EventBus.getDefault().register(listener);
        try {
            // WeChat's answer to the sign-in request: the auth code goes to the login page
            SendAuth.Resp auth = new SendAuth.Resp();
            // Only the code is filled in; it is what the login page receives.
            auth.code = "wx-code";
            // A null entry leaves the target class unset in fromWeChat.
            assertTrue(fromWeChat(auth, null).isFinishing());
            // WeChat Pay's answer: paid
            PayResp pay = new PayResp();
            // The pay answer goes to the WXPayEntryActivity under the app's package.
            assertTrue(fromWeChat(pay, ".wxapi.WXPayEntryActivity").isFinishing());
            // Exactly these two codes must arrive, in this order, and no other code from 6000 to
            // 6999.
            assertEquals(List.of(6001, 6003), listener.codes);
            // a card shared from the app, opened in WeChat: the app opens the page it names
            ShowMessageFromWX.Req open = new ShowMessageFromWX.Req();
            open.message = new WXMediaMessage();
            // messageExt carries JSON whose jumpUrl the app opens.
            open.message.messageExt = "{\"jumpUrl\":\"zdwh://wwdz-b2b/app/search\"}";
            fromWeChat(open, null);
            assertTrue(StartRunner.next() instanceof SearchActivity);
        } finally {
            // Unregistering in finally keeps the listener off the default EventBus for later
            // cases, even when an assertion fails.
            EventBus.getDefault().unregister(listener);
        }
    }

    public static class WeChatEvents {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventMessage message) {
            if (message.getCode() / 1000 == 6) {
                codes.add(message.getCode());
            }
        }
    }

    /** WeChat hands its answer to the app's entry activity through the SDK's own channel. */
    static Activity fromWeChat(Object message, String entry) {
        // The bundle is built as WeChat builds it: the token key comes first, then the answer or
        // request writes its own fields.
        Bundle bundle = new Bundle();
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // A BaseResp writes itself as an answer; anything else is cast to BaseReq.
        if (message instanceof BaseResp) {
            ((BaseResp) message).toBundle(bundle);
        } else {
            ((BaseReq) message).toBundle(bundle);
        }
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // With an entry of ".wxapi.WXPayEntryActivity", the target becomes the package name
        // followed by that suffix; with null, no class is set.
        args.targetClassName = entry == null ? null : args.targetPkgName + entry;
        args.bundle = bundle;
        // send must report success before the started activity is taken.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return StartRunner.next();
    }

    /**
     * Checks the condition up to 200 times, calling StartRunner.settle(100) between checks, then
     * asserts it once more so a condition that never holds fails the case.
     */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            StartRunner.settle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A start after the first: privacy and guide were done before; the splash goes on to main. */
    static MainActivity laterRun() {
        // Both flags are set before the launch, so the splash shows neither the privacy step nor
        // the guide.
        WwdzSPUtils.get().putBoolean("privacy_flag", true);
        WwdzSPUtils.get().putBoolean("guide_flag", true);
        Activity splash = StartRunner.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity main = StartRunner.next();
        // The activity's string is the failure message, so a wrong activity shows which one
        // started.
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (MainActivity) main;
    }

    static BottomOptView bar(Activity main) {
        // The first BottomOptView found under the decor view is used as the bar.
        return StartRunner.find(main.getWindow().getDecorView(), BottomOptView.class);
    }

    static void tap(Activity main, int tab) {
        bar(main).getBottomChild(tab).performClick();
        // Each tap is followed by 300 of settle time, so the page change or the started activity
        // is in place before the next check.
        StartRunner.settle(300);
    }

    /** The main page's tab fragment at that page is the one shown. */
    static boolean shown(MainActivity main, int page) {
        ViewPager pages = StartRunner.find(main.getWindow().getDecorView(), ViewPager.class);
        // getItem is called on the pager's FragmentPagerAdapter to get the fragment for that page
        // index.
        Fragment fragment = ((FragmentPagerAdapter) pages.getAdapter()).getItem(page);
        // A fragment with no view fails here instead of causing a null dereference below.
        assertNotNull(fragment.getView());
        // All three must hold: the pager is on that page, the fragment is resumed and its view is
        // visible.
        return pages.getCurrentItem() == page && fragment.isResumed() && fragment.getView().isShown();
    }
}
