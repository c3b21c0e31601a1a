/*
 * Calls the social business service taken from the router, as a host screen would, and checks the
 * dialogs, activities, toasts and files each call leads to. setUp builds a fresh FragmentActivity
 * as host for every test; share dialogs are fragments found on its fragment manager by dialog, or
 * plain dialogs read from ShadowDialog, while activities a call starts are collected by started
 * and built by hand. await advances the main looper's clock in small steps while real time passes,
 * and pause waits out the app's 600 ms filter between a shown dialog and a tap.
 */
package com.torbenia.wwdz.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.dialog.WwdzLoadingDialog;
import com.torbenia.wwdz.common.model.SubscriptionType;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.social.activity.PersonalityShareActivity;
import com.torbenia.wwdz.social.activity.WeChatActivity;
import com.torbenia.wwdz.social.activity.WeiBoMainActivity;
import com.torbenia.wwdz.social.dialog.LiveShareDialog;
import com.torbenia.wwdz.social.dialog.PostShare2Dialog;
import com.torbenia.wwdz.social.dialog.ShareTipDialog;
import com.torbenia.wwdz.social.dialog.ShopShareFriendDialog;
import com.torbenia.wwdz.social.view.BottomFollowThePublicView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The social business service as its hosts call it (/social/serviceBusinessImpl): post (and its poster saved), live and multi-platform
 * shares, the personal share card and the official-account prompt; and the relays to WeChat and Weibo by route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialShareTest {
    /**
     * The toast expected when the WeChat app is missing; the Weibo relay test expects this same
     * text.
     */
    private static final String NO_WECHAT = "亲，您还没有安装微信哦，请先下载微信应用";

    private FragmentActivity host;
    private SocialBusinessService service;

    @Before
    public void setUp() {
        // Runs before each test, so every test gets its own host activity and a service looked up
        // anew.
        AppStart.start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Looked up by route path rather than constructed, so the test reaches the same
        // implementation that routing hands to hosts.
        service = (SocialBusinessService) RouterUtil.get().getObject("/social/serviceBusinessImpl");
    }

    @Test
    public void postShareShowsThePostAndSendsItToMoments() {
        service.postShare(host, "3001");
        PostShare2Dialog d = (PostShare2Dialog) ShadowDialog.getLatestDialog();
        TextView title = d.findViewById(R.id.tv_share_title);
        // The dialog shows before its data: the title is filled only when the post's details
        // arrive, so the test waits on it.
        await(() -> "收到一件清中期铜香炉".equals(title.getText().toString()));
        assertEquals("老周", ((TextView) d.findViewById(R.id.tv_share_name)).getText().toString());
        // Position 1 of the bottom channel list goes to WeChat here; with no WeChat installed it
        // ends in the missing-app toast.
        tapChannel(d.findViewById(R.id.view_bottom), 1);
        // String.valueOf turns a missing toast text into "null", so equals never throws while
        // waiting.
        await(() -> NO_WECHAT.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void postShareSavesThePosterToTheGallery() {
        // Storage permissions are granted up front so saving the poster does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        service.postShare(host, "3001");
        PostShare2Dialog d = (PostShare2Dialog) ShadowDialog.getLatestDialog();
        TextView title = d.findViewById(R.id.tv_share_title);
        await(() -> "收到一件清中期铜香炉".equals(title.getText().toString()));
        // Position 2 saves the poster image instead of sharing it.
        tapChannel(d.findViewById(R.id.view_bottom), 2);
        await(() -> "图片已保存到手机相册~".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Saved files land in a folder named after the package under external storage; exactly one
        // jpg must be there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "com.torbenia.wwdz.b2b").listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].getName().endsWith(".jpg"));
        // the image is the poster card as shown
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, so outWidth and outHeight are filled without loading the
        // pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), size);
        View card = d.findViewById(R.id.cv_ity);
        // A zero-sized card would mean it was never laid out, and the size comparison below would
        // then prove nothing.
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        // Compared as one string such as 480x320, so a failure shows both sizes at once.
        assertEquals(card.getWidth() + "x" + card.getHeight(), size.outWidth + "x" + size.outHeight);
    }

    @Test
    public void liveShareShowsTheRoomAndItsHost() {
        // Room 7001 is loaded from the stub; the empty third argument is passed as it is.
        service.liveShare(host, "7001", "");
        // This dialog is a fragment, so it is found on the host's fragment manager once its view
        // exists, not through ShadowDialog.
        LiveShareDialog d = dialog(LiveShareDialog.class);
        TextView title = d.getView().findViewById(R.id.tv_live_title);
        await(() -> "小李玉坊直播间".equals(title.getText().toString()));
        assertEquals("玉石小李", ((TextView) d.getView().findViewById(R.id.tv_live_nick_name)).getText().toString());
    }

    @Test
    public void shopShareOfAShopWithoutALogoShowsTheShopAndTakesTheLoadingAway() {
        // no logo: the poster has no picture in its middle
        StubServer.get().db.find("shops", "2001").remove("logo");
        service.shareShopMiniProgram(host, "2001", "");
        ShopShareFriendDialog d = dialog(ShopShareFriendDialog.class);
        TextView name = d.getView().findViewById(R.id.tv_shop_text);
        await(() -> "老周古玩".equals(name.getText().toString()));
        // The pause lets delayed work, such as a pending dismissal, run before the shown dialogs
        // are checked.
        pause();
        // Every dialog shown during the test is checked, not only the latest, since the loading
        // dialog can sit under the share card.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading stays over the shop's share card", shown instanceof WwdzLoadingDialog && shown.isShowing());
        }
    }

    @Test
    public void multiPlatformTipOffersAutoShareOnlyOnceTheAccessibilityServiceIsOn() {
        // Type 0, a title and one image path are handed in; the title below is read as soon as the
        // fragment's view exists, with no wait for data.
        service.sharePlatforms(host, 0, "周末精品专场", Collections.singletonList("/sdcard/a.jpg"));
        ShareTipDialog d = dialog(ShareTipDialog.class);
        assertEquals("去好友/群分享", ((TextView) d.getView().findViewById(R.id.tv_title)).getText().toString());
        // Pausing first keeps the tap outside the 600 ms window after the dialog appeared, where
        // it would be dropped.
        pause();
        // The accessibility service is off under Robolectric, so the auto-share button sends the
        // user to the accessibility settings with a toast instead.
        d.getView().findViewById(R.id.tv_share_auto).performClick();
        assertEquals("正在前往开启多图分享服务", ShadowToast.getTextOfLatestToast());
        // started yields the settings intent from the application's queue of started activities.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started().getAction());
    }

    @Test
    public void personalShareCardShowsTheUser() {
        service.personalityShare(host, "1001", "0");
        // The card opens as its own activity, so its intent is collected and the activity built by
        // hand to read the nickname.
        PersonalityShareActivity card = Robolectric.buildActivity(PersonalityShareActivity.class, started()).setup().get();
        TextView name = card.findViewById(R.id.tv_ity_nickname);
        await(() -> "老周".equals(name.getText().toString()));
    }

    @Test
    public void officialAccountPromptShowsForASignedInUser() throws Exception {
        // The prompt is added into this frame, so its child count shows whether one appeared.
        FrameLayout frame = new FrameLayout(host);
        service.followWxThePublic(host, SubscriptionType.SUBSCRIPTION_TYPE1, frame);
        // Idle and pause give a signed-out call every chance to add a view before the count is
        // checked as zero.
        idle();
        pause();
        assertEquals("no prompt when signed out", 0, frame.getChildCount());

        AppStart.signIn("13800000003");
        // The same frame is reused after signing in, so the single child it gains can only come
        // from this second call.
        service.followWxThePublic(host, SubscriptionType.SUBSCRIPTION_TYPE1, frame);
        await(() -> frame.getChildCount() == 1);
        assertTrue(frame.getChildAt(0) instanceof BottomFollowThePublicView);
        assertEquals("关注公众号，开拍提醒不错过", ((TextView) frame.findViewById(R.id.tv_public_text)).getText().toString());
        // Closing removes the prompt view from the frame at once, without idling.
        frame.findViewById(R.id.iv_public_close).performClick();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void miniProgramLinksAndWeiboGoToTheirAppsWhichAreNotInstalled() {
        // A wxa link goes through the same router as paths; its intent carries the part after the
        // scheme as wxUrl.
        RouterUtil.get().navigation("wxa://gh_b2b/pages/item/detail?itemId=5001");
        Intent wx = started();
        assertEquals("gh_b2b/pages/item/detail?itemId=5001", wx.getStringExtra("wxUrl"));
        // create only, not setup: the activity shows the missing-app toast and finishes within
        // onCreate.
        Activity a = Robolectric.buildActivity(WeChatActivity.class, wx).create().get();
        assertEquals(NO_WECHAT, ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        // Reset so the next check cannot pass on the toast left by the WeChat step.
        ShadowToast.reset();
        RouterUtil.get().navigation("/social/weiboMain", new Bundle());
        Activity weibo = Robolectric.buildActivity(WeiBoMainActivity.class, started()).create().get();
        assertEquals(NO_WECHAT, ShadowToast.getTextOfLatestToast());
        assertTrue(weibo.isFinishing());
    }

    /**
     * Polls the host's fragments until one of the given class has a view, so callers can read its
     * widgets; when several match, the last in the list wins.
     */
    private <T extends Fragment> T dialog(Class<T> c) {
        T[] found = (T[]) new Fragment[1];
        await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (c.isInstance(f) && f.getView() != null) {
                    found[0] = c.cast(f);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Intent started() {
        Intent[] i = new Intent[1];
        // The array keeps the intent once taken, since getNextStartedActivity removes each intent
        // it returns.
        await(() -> i[0] != null || (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    private static void tapChannel(View bottom, int position) {
        // view_bottom is either the list itself or a layout holding rv_bottom_list, and both forms
        // are handled.
        RecyclerView rv = bottom instanceof RecyclerView ? (RecyclerView) bottom : bottom.findViewById(R.id.rv_bottom_list);
        // Waits until the channels are bound and there are more items than the position to be
        // tapped.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // A RecyclerView creates no child views until measured and laid out; the fixed 480 by 200
        // size gives room for the children up to the wanted position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 200);
        pause();
        rv.getChildAt(position).performClick();
    }

    /** A user's pause: the app drops a dialog or tap within 600 ms of the last. */
    private static void pause() {
        try {
            // 700 ms, 100 more than the 600 ms window, slept in real time before the looper runs
            // what is due.
            Thread.sleep(700);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going on, until the condition holds (network answers arrive on it). */
    private static void await(BooleanSupplier done) {
        // A 30 second wall-clock deadline ends the wait, after which the assertion reports a
        // timeout.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper clock by 10 ms each round, so posts delayed on that clock
            // come due as well as those ready now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
