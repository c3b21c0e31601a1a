/*
 * Opens the live room page for rooms held by StubServer and checks what it shows and how its
 * buttons behave. Most tests go through room(): it opens the route with a roomId, checks that
 * LivePlayerActivity was started, and waits until the theme text is filled, the sign that the
 * room's info has loaded. One test enters through the room's deep link instead and builds the
 * activity from the recorded intent. Each test starts the app afresh with AppStart.start, clicks
 * views, finds fragment dialogs with LiveTests.dialog, waits with waitFor, and checks texts, the
 * player's state and started intents. A pause of 700 ms comes before repeated clicks on the same
 * button.
 */
package com.torbenia.wwdz.live;

import static com.torbenia.wwdz.live.LiveTests.chat;
import static com.torbenia.wwdz.live.LiveTests.dialog;
import static com.torbenia.wwdz.live.LiveTests.open;
import static com.torbenia.wwdz.live.LiveTests.pause;
import static com.torbenia.wwdz.live.LiveTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.account.ui.qykf.Wy7yKfActivity;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.live.activity.LivePlayerActivity;
import com.torbenia.wwdz.live.dialog.LiveClaritySwitchDialog;
import com.torbenia.wwdz.live.dialog.LiveToolMoreDialog;
import com.torbenia.wwdz.live.sdk.LivePlayer;
import com.torbenia.wwdz.live.view.LiveApproachView;
import com.torbenia.wwdz.live.view.player.LivePlayerPageView;
import com.torbenia.wwdz.social.dialog.LiveShareDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.StubServer;

/**
 * The live room from its route /live/activity/homePage (or its deep link) with a room id: the stand-in's room shows its theme, watch
 * count and latest chat, the stream plays, and its share, more-tools (refresh, customer service) and clarity
 * dialogs work; a welcome text shows after the room's pages are laid again.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * Opens room roomId and returns it once its theme text is non-empty, so callers can read the
     * room's info right away.
     */
    private static FragmentActivity room(String roomId) {
        Bundle extras = new Bundle();
        extras.putString("roomId", roomId);
        ActivityController<?> page = open("/live/activity/homePage", extras);
        assertTrue(page.get() instanceof LivePlayerActivity);
        FragmentActivity activity = (FragmentActivity) page.get();
        TextView theme = activity.findViewById(R.id.tv_live_top_name);
        waitFor(() -> theme.getText().length() > 0);
        return activity;
    }

    @Test
    public void roomShowsItsInfoAndLatestChatAndPlays() {
        AppStart.start();
        FragmentActivity activity = room("7001");
        assertEquals("和田玉籽料专场", ((TextView) activity.findViewById(R.id.tv_live_top_name)).getText().toString());
        String watch = ((TextView) activity.findViewById(R.id.tv_live_top_num)).getText().toString();
        // Either 356 or 357 is accepted, so a one-step difference in the watch count doesn't fail
        // the test.
        assertTrue(watch, watch.matches("35[67]人看过"));

        RecyclerView list = activity.findViewById(R.id.rv_live_chat);
        // Waiting for the latest message ensures the history has landed; row 0 is the notice and
        // row 2 an earlier message.
        waitFor(() -> chat(list).contains("藏家阿明：这块料子多重？"));
        List<String> rows = chat(list);
        assertTrue(rows.get(0), rows.get(0).startsWith("收藏集市直播倡导文明直播"));
        assertEquals("老周：看看皮色", rows.get(2));

        // the stream starts: the player plays and the loading layer fades out at the first frame
        assertTrue(LivePlayer.isPlay());
        ViewGroup loading = activity.findViewById(R.id.view_live_load);
        // The loading layer's first child going GONE marks that the stream has begun showing.
        waitFor(() -> loading.getChildAt(0).getVisibility() == View.GONE);
    }

    @Test
    public void aRoomThatHasNotStartedShowsItsPreviewFromItsDeepLink() {
        Application app = AppStart.start();
        // the room's deep link, as its share card carries it
        RouterUtil.get().navigation("zdwh://wwdz-b2b/live/home?roomId=7002");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        TextView state = activity.findViewById(R.id.tv_live_end_text);
        // Room 7002 shows the preview text rather than a stream.
        waitFor(() -> state.isShown());
        assertEquals(activity.getString(R.string.live_preview_text), state.getText().toString());
    }

    @Test
    public void shareShowsTheRoomsCard() {
        AppStart.start();
        FragmentActivity activity = room("7001");
        activity.findViewById(R.id.iv_live_bottom_share).performClick();
        // The share dialog's title is filled after it opens, so the wait covers both the dialog
        // and its title.
        waitFor(() -> dialog(activity, LiveShareDialog.class) != null
                && "小李玉坊直播间".equals(((TextView) dialog(activity, LiveShareDialog.class).getView().findViewById(R.id.tv_live_title)).getText().toString()));
        assertEquals("玉石小李", ((TextView) dialog(activity, LiveShareDialog.class).getView().findViewById(R.id.tv_live_nick_name)).getText().toString());
    }

    @Test
    public void moreToolsRefreshTheRoomAndOpenCustomerService() {
        Application app = AppStart.start();
        FragmentActivity activity = room("7001");
        View loadText = activity.findViewById(R.id.tv_live_load_text);
        // Waiting for the first load to finish means the load text's reappearance below can only
        // come from the refresh.
        waitFor(() -> !loadText.isShown());

        activity.findViewById(R.id.iv_live_bottom_more).performClick();
        waitFor(() -> dialog(activity, LiveToolMoreDialog.class) != null);
        RecyclerView tools = dialog(activity, LiveToolMoreDialog.class).getView().findViewById(R.id.rv_tool);
        // The tools list fills asynchronously with two entries: refresh first, customer service
        // second.
        waitFor(() -> tools.getChildCount() == 2);
        assertEquals(activity.getString(R.string.live_bottom_refresh), ((TextView) tools.getChildAt(0).findViewById(R.id.tv_tool)).getText().toString());
        // refresh: the room loads again and its stream restarts
        tools.getChildAt(0).performClick();
        // Refresh shows the load text at once, and it hides again when the room has reloaded.
        assertTrue(loadText.isShown());
        waitFor(() -> !loadText.isShown());

        pause(700);
        activity.findViewById(R.id.iv_live_bottom_more).performClick();
        waitFor(() -> dialog(activity, LiveToolMoreDialog.class) != null);
        RecyclerView again = dialog(activity, LiveToolMoreDialog.class).getView().findViewById(R.id.rv_tool);
        waitFor(() -> again.getChildCount() == 2);
        assertEquals(activity.getString(R.string.live_bottom_service), ((TextView) again.getChildAt(1).findViewById(R.id.tv_tool)).getText().toString());
        again.getChildAt(1).performClick();
        // peek waits without consuming the intent; getNextStartedActivity then takes it to check
        // its target.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent service = shadowOf(app).getNextStartedActivity();
        assertEquals(Wy7yKfActivity.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void switchingClarityShowsItsDialogWhileTheRoomLoads() {
        AppStart.start();
        FragmentActivity activity = room("7001");
        LivePlayerPageView page = activity.findViewById(R.id.view_home_page);
        pause(700);
        // Called directly on the page view; the load text shows at once and the clarity dialog
        // opens with an empty list for this room.
        page.onSwitchClarity();
        assertTrue(activity.findViewById(R.id.tv_live_load_text).isShown());
        waitFor(() -> dialog(activity, LiveClaritySwitchDialog.class) != null);
        RecyclerView clarities = dialog(activity, LiveClaritySwitchDialog.class).getView().findViewById(R.id.rv_clarity_switch);
        assertEquals(0, clarities.getAdapter().getItemCount());
    }

    @Test
    public void aWelcomeShowsAfterTheRoomsPagesAreLaidAgain() {
        AppStart.start();
        FragmentActivity activity = room("7001");
        LiveApproachView approach = activity.findViewById(R.id.view_live_approach);
        // setting the pager's pages again takes the chat page off the window and puts it back
        ((LivePlayerPageView) activity.findViewById(R.id.view_home_page)).initPageContent();
        // The welcome is set only after the view is back on the window.
        waitFor(approach::isAttachedToWindow);
        approach.setWelcomeText("老周");
        // The shown text is the hint's template with the nickname inserted.
        assertEquals("欢迎 老周进入直播见", ((TextView) approach.findViewById(R.id.tv_welcome_hint)).getText().toString());
    }
}
