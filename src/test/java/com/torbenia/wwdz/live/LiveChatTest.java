package com.torbenia.wwdz.live;

import static com.torbenia.wwdz.live.LiveTests.chat;
import static com.torbenia.wwdz.live.LiveTests.open;
import static com.torbenia.wwdz.live.LiveTests.pause;
import static com.torbenia.wwdz.live.LiveTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.live.dialog.LiveInputTextMsgDialog;
import com.torbenia.wwdz.message.MessageInitializer;
import com.torbenia.wwdz.message.uikit.TUIKit;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import server.StubServer;

/**
 * Live chat in the room of /live/activity/homePage: a signed-in viewer's IM joins the room's group, a text
 * sent from the input dialog shows in the chat list under the viewer's nickname, and another member's text arrives; the input dialog keeps an
 * unsent draft and refuses an empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** Room 7001 for a signed-in viewer, once the chat history shows and the IM is logged in. */
    private static FragmentActivity room() throws IOException {
        Application app = AppStart.start();
        AppStart.signIn("13800000003");
        // the IM SDK's start, which the main page's delayed initializer runs
        MessageInitializer.onDelayAccountInitializer(app);
        Bundle extras = new Bundle();
        extras.putString("roomId", "7001");
        FragmentActivity activity = (FragmentActivity) open("/live/activity/homePage", extras).get();
        RecyclerView list = activity.findViewById(R.id.rv_live_chat);
        waitFor(() -> chat(list).contains("老周：看看皮色") && TUIKit.getLoginStatus() == 1);
        // the IM login reloads the chat history too, emptying the list first: let that answer land
        // before the test writes, or it can wipe the row that the test waits for
        OkHttpClient client = WwdzHttpClient.getInstance().getOkHttpClient(app, false);
        shadowOf(Looper.getMainLooper()).idle();
        pause(100);
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        return activity;
    }

    private static LiveInputTextMsgDialog input(FragmentActivity activity) {
        activity.findViewById(R.id.tv_live_bottom_input).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LiveInputTextMsgDialog && ShadowDialog.getLatestDialog().isShowing());
        return (LiveInputTextMsgDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSentTextShowsInTheRoomsChat() throws IOException {
        FragmentActivity activity = room();
        Dialog dialog = input(activity);
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText("这块料子多少钱？");
        dialog.findViewById(R.id.confrim_btn).performClick();
        assertFalse(dialog.isShowing());
        RecyclerView list = activity.findViewById(R.id.rv_live_chat);
        waitFor(() -> chat(list).contains("藏家阿明：这块料子多少钱？"));

        // the anchor's answer in the room's group reaches the viewer
        JsonObject answer = new JsonObject();
        answer.addProperty("fromUserId", "1002");
        answer.addProperty("toUserId", "");
        answer.addProperty("type", "text");
        answer.addProperty("text", "三十克左右");
        answer.addProperty("groupId", "7001");
        StubServer.get().db.add("messages", answer);
        waitFor(() -> chat(list).contains("玉石小李：三十克左右"));
        assertEquals(1, chat(list).stream().filter("藏家阿明：这块料子多少钱？"::equals).count());
    }

    @Test
    public void theInputKeepsADraftAndRefusesAnEmptyText() throws IOException {
        FragmentActivity activity = room();
        Dialog dialog = input(activity);
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText("先看看");
        dialog.findViewById(R.id.rl_outside_view).performClick();
        assertFalse(dialog.isShowing());

        Dialog again = input(activity);
        TextView text = again.findViewById(R.id.et_input_message);
        assertEquals("先看看", text.getText().toString());
        text.setText("  ");
        again.findViewById(R.id.confrim_btn).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        RecyclerView list = activity.findViewById(R.id.rv_live_chat);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
