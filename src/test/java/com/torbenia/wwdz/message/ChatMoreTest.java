/*
 * Signs user 13800000001 in against the stub server, opens the chat with user 1002 and walks the
 * report path of the more menu. The title bar's right icon opens the more dialog, and its report
 * entry opens a common dialog whose text asks the user to contact customer service. Tapping that
 * dialog's action starts an activity, which the test checks by class name only. The OrderCardTest
 * helpers open and shown, and Im's await and next, pump the main looper between the steps.
 */
package com.torbenia.wwdz.message;

import static com.torbenia.wwdz.message.Im.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.message.activity.ChatActivity;
import com.torbenia.wwdz.message.uikit.dialog.ChatMoreDialog;
import com.torbenia.wwdz.message.uikit.modules.chat.ChatLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The chat's more menu: report, which points the user to customer service. */
@RunWith(RobolectricTestRunner.class)
public class ChatMoreTest {

    /**
     * Runs once before the class's tests, so every test here talks to one stub back end.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void reportLeadsToCustomerService() throws Exception {
        Application app = Im.signedIn("13800000001");
        ChatActivity chat = OrderCardTest.open(app, "1002");
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // The title holding the other user's name is the sign the test waits for before using the
        // title bar's actions.
        await(() -> "玉石小李".contentEquals(((TextView) chat.findViewById(R.id.page_title)).getText()));

        layout.getTitleBar().getRightIcon().performClick();
        // shown returns once a fragment of this type is in the manager, whether or not its view
        // exists yet.
        ChatMoreDialog more = OrderCardTest.shown(chat, ChatMoreDialog.class);
        // Real time, not looper time, passes before the next tap.
        Thread.sleep(700);
        more.getView().findViewById(R.id.tv_chat_accusation).performClick();
        WwdzCommonDialog hint = OrderCardTest.shown(chat, WwdzCommonDialog.class);
        // The hint fragment can be added before its view is built, so the view is awaited before
        // it is read.
        await(() -> hint.getView() != null);
        assertEquals("请您提供相关证明，联系平台客服！", ((TextView) hint.getView().findViewById(com.torbenia.wwdz.common.R.id.tv_content)).getText().toString());

        hint.getView().findViewById(com.torbenia.wwdz.common.R.id.tv_action_common).performClick();
        // next pumps the looper until a started activity is recorded and consumes that intent.
        Intent service = Im.next(app);
        assertEquals("com.torbenia.wwdz.account.ui.qykf.Wy7yKfActivity", service.getComponent().getClassName());
    }
}
