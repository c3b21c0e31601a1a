/*
 * Walks the anchor's whole session on LivePusherActivity against StubServer. After signing in as
 * the anchor and granting media permissions, the test edits the room's JSON in the server's db. It
 * then opens the pusher route and drives the start button, the settings dialog (refresh, then
 * clear chat after confirming) and the close button. It checks what each step changes, both on
 * screen and in that same room object, whose liveStatus and chats the app's requests update.
 * Toasts and dialogs appear asynchronously, so every step waits with waitFor, and a pause
 * separates steps that reopen a dialog.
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

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.live.activity.LivePusherActivity;
import com.torbenia.wwdz.live.dialog.LivePusherSettingDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import server.StubServer;

/**
 * The anchor's pusher from its route /live/activity/pusher: the anchor's room shows, the start button counts
 * down and starts pushing (the room goes live, its chat opens with the notice), the settings dialog refreshes
 * the push and clears the chat, and closing ends the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePusherTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void anchorStartsRefreshesClearsAndClosesHisRoom() throws IOException {
        Application app = AppStart.start();
        AppStart.signIn("13800000002");
        // Granting these on the shadow application lets the pusher's permission checks pass
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The test later reads liveStatus and chats back from this object to see what the app's
        // requests changed.
        JsonObject room = StubServer.get().db.find("liveRooms", "7001");
        // Puts the room at status 3, the value closing leaves it in, so the run starts from that
        // state whatever earlier tests did.
        room.addProperty("liveStatus", 3);

        FragmentActivity activity = (FragmentActivity) open("/live/activity/pusher", null).get();
        assertTrue(activity instanceof LivePusherActivity);
        TextView theme = activity.findViewById(R.id.tv_live_top_name);
        TextView start = activity.findViewById(R.id.tv_info_start_live);
        // The theme text and a visible start button show that the room's info has loaded and the
        // room is ready to start.
        waitFor(() -> "和田玉籽料专场".equals(theme.getText().toString()) && start.isShown());

        // start: a 3 s countdown, then the push starts and the chat opens
        start.performClick();
        // The countdown view shows as soon as the button is clicked, before any waiting.
        assertTrue(activity.findViewById(R.id.tv_info_start_countdown).isShown());
        // The chat list may not exist until the push starts, so the poll checks for null before
        // reading rows.
        waitFor(() -> activity.findViewById(R.id.rv_live_chat) != null
                && !chat(activity.findViewById(R.id.rv_live_chat)).isEmpty());
        RecyclerView list = activity.findViewById(R.id.rv_live_chat);
        assertTrue(chat(list).get(0).startsWith("收藏集市直播倡导文明直播"));
        // Starting the push changed the server's room to status 1.
        assertEquals(1, room.get("liveStatus").getAsInt());

        // settings: refresh the push
        activity.findViewById(R.id.iv_live_pusher_setting).performClick();
        // The settings dialog is a fragment dialog found through the activity; its item list fills
        // asynchronously, hence the wait for four children.
        waitFor(() -> dialog(activity, LivePusherSettingDialog.class) != null);
        RecyclerView items = dialog(activity, LivePusherSettingDialog.class).getView().findViewById(R.id.view_pusher_setting);
        waitFor(() -> items.getChildCount() == 4);
        assertEquals("刷新", ((TextView) items.getChildAt(0).findViewById(R.id.iv_setting_text)).getText().toString());
        // The first item, with the refresh label, refreshes the push; success shows as a toast.
        items.getChildAt(0).performClick();
        waitFor(() -> "已刷新".equals(ShadowToast.getTextOfLatestToast()));

        // settings: clear the chat, once confirmed
        pause(700);
        // The dialog is reopened and its list looked up again rather than reusing the earlier
        // views.
        activity.findViewById(R.id.iv_live_pusher_setting).performClick();
        waitFor(() -> dialog(activity, LivePusherSettingDialog.class) != null);
        RecyclerView again = dialog(activity, LivePusherSettingDialog.class).getView().findViewById(R.id.view_pusher_setting);
        waitFor(() -> again.getChildCount() == 4);
        // The second item asks for confirmation in a WwdzCommonDialog before clearing.
        again.getChildAt(1).performClick();
        pause(700);
        waitFor(() -> dialog(activity, WwdzCommonDialog.class) != null);
        // The action button confirms; the chat is cleared on screen and emptied in the server's
        // room.
        dialog(activity, WwdzCommonDialog.class).getView().findViewById(R.id.tv_action_common).performClick();
        waitFor(() -> "已清屏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, room.getAsJsonArray("chats").size());

        // close the room, once confirmed
        pause(700);
        activity.findViewById(R.id.iv_live_close).performClick();
        // Waiting until the dialog is resumed ensures its view exists before its button is
        // clicked.
        waitFor(() -> dialog(activity, WwdzCommonDialog.class) != null && dialog(activity, WwdzCommonDialog.class).isResumed());
        dialog(activity, WwdzCommonDialog.class).getView().findViewById(R.id.tv_action_common).performClick();
        // Confirming the close finishes the activity, shows the ended toast and sets the room back
        // to status 3.
        waitFor(activity::isFinishing);
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(3, room.get("liveStatus").getAsInt());
    }
}
