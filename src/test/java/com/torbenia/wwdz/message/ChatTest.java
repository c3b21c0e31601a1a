/*
 * Signs in as user 1001, gets a back-end-only token for 13800000002 and opens the chat with user
 * 1002 through its deep link. It checks the two history messages, then sends a text, then an image
 * that it hands straight to the photo picker fragment as a result. After each send it awaits the
 * message's success status and reads the unread count the back end lists for the other user's
 * conversation with 1001. The count builds across the steps, 1 after the text and 2 after the
 * image, because the stub server keeps its state. Finally the other user posts a reply as its own
 * client would, and the open chat shows it and marks it read for 1001.
 */
package com.torbenia.wwdz.message;

import static com.torbenia.wwdz.message.Im.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.message.activity.ChatActivity;
import com.torbenia.wwdz.message.uikit.modules.chat.ChatLayout;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.MessageLayout;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;

import server.StubServer;

/** The chat (/message/activity/chat, opened by its deep link): history, sending a text and an image (stored at the back end, unread for the other user), and receiving the other user's message. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void sendTextAndImageAndReceiveAReply() throws Exception {
        Application app = Im.signedIn("13800000001");
        // The app stays signed in as 1001; this token is only for the other user's calls and
        // unread checks.
        String other = Im.token("13800000002");
        // the chat's deep link
        RouterUtil.get().navigation("zdwh://wwdz-b2b/chat/home?userId=1002");
        // The deep link only records a started activity; next takes its intent and Robolectric
        // builds and sets up the chat from it.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, Im.next(app)).setup().get();
        MessageLayout messages = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout();
        // The history comes from the stub back end in order, oldest first.
        await(() -> messages.getDataSource().size() == 2);
        assertEquals("老周，平安扣还要吗？", messages.getDataSource().get(0).getExtra());
        assertEquals("好的，我看看实物图", messages.getDataSource().get(1).getExtra());

        // a text: in the list, sent, and unread in the other user's conversation with me
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("还在，给你发张图");
        chat.findViewById(R.id.send_btn).performClick();
        // The sent text joins the list at once, so the size is checked right after the tap, while
        // its delivery status is awaited.
        assertEquals(3, messages.getDataSource().size());
        MessageInfo text = messages.getDataSource().get(2);
        await(() -> text.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS);
        assertEquals(1, Im.unread(other, "1001"));

        // an image picked from the gallery (the more panel's first action)
        File png = new File(app.getCacheDir(), "pick.png");
        // The picked media points at this file, so the decoded bytes must exist on disk before the
        // result is delivered.
        Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        chat.findViewById(R.id.more_btn).performClick();
        ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.more_groups)).getChildAt(0)).getChildAt(0).performClick();
        // The gallery action adds this tagged fragment, and the test feeds it the picker's result
        // directly instead of driving a picker screen.
        Fragment picker = chat.getSupportFragmentManager().findFragmentByTag("InputLayoutPhoto");
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        picker.onActivityResult(1011, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // As with the text, the image joins the list at once and uploads afterwards.
        assertEquals(4, messages.getDataSource().size());
        MessageInfo image = messages.getDataSource().get(3);
        assertEquals(MessageInfo.MSG_TYPE_IMAGE, image.getMsgType());
        await(() -> image.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS);
        // After the upload succeeds, the message's data path points at the stub server's files
        // path.
        assertTrue(image.getDataPath().startsWith(StubServer.get().base + "/files/"));
        // The text is still unread, so the other user's count for 1001 is now 2.
        assertEquals(2, Im.unread(other, "1001"));

        // the other user's reply arrives in the open chat, which marks it read
        Im.post(other, "/im/sendMessage", "{\"toUserId\":\"1001\",\"text\":\"图收到了\"}");
        // The reply reaches the open chat as its fifth message.
        await(() -> messages.getDataSource().size() == 5);
        assertEquals("图收到了", messages.getDataSource().get(4).getExtra());
        // The read mark reaches the back end asynchronously, so the signed-in user's count for
        // 1002 is awaited until it reaches 0.
        await(() -> Im.unread(AccountUtil.get().getToken(), "1002") == 0);
    }
}
