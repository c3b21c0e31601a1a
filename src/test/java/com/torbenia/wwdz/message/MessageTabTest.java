/*
 * Signs in as user 1001 and hosts the message tab, taken from its route, in a bare
 * FragmentActivity. The conversation list holds a header at position 0, then the conversations
 * newest first, each with its unread count. A refresh fills the header's system-message list,
 * after which the test checks the row's unread badge and the message service's total. Tapping the
 * row starts the chat, which shows its one history message and clears the unread at the back end.
 * Reloading the conversations then brings the service's total down to 0, while the tab stays added
 * throughout.
 */
package com.torbenia.wwdz.message;

import static com.torbenia.wwdz.message.Im.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.message.activity.ChatActivity;
import com.torbenia.wwdz.message.fragment.MessageFragment;
import com.torbenia.wwdz.message.uikit.modules.chat.ChatLayout;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.MessageLayout;
import com.torbenia.wwdz.message.uikit.modules.conversation.ConversationListAdapter;
import com.torbenia.wwdz.message.uikit.modules.conversation.ConversationManagerKit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The message tab (/message/fragment/index): system-message header and IM conversations with unread counts; an item opens the chat, which clears its unread. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void tabListsConversationsWithUnreadAndOpeningAChatClearsIt() throws Exception {
        Application app = Im.signedIn("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The route lookup must yield a MessageFragment, or the cast fails.
        MessageFragment tab = (MessageFragment) RouterUtil.get().getObject("/message/fragment/index");
        // commitNow attaches the fragment synchronously, so its conversation list exists on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecyclerView list = tab.getConversationList();
        // Three items: the header plus the two conversations.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        ConversationListAdapter adapter = (ConversationListAdapter) list.getAdapter();
        // header (system categories), then the newest conversation: 藏家阿明's unread question
        assertEquals("藏家阿明", adapter.getItem(1).getTitle());
        assertEquals(1, adapter.getItem(1).getUnRead());
        assertEquals("玉石小李", adapter.getItem(2).getTitle());
        // 玉石小李's conversation has no unread messages, so the tab's total is expected to be 1.
        assertEquals(0, adapter.getItem(2).getUnRead());
        // the system categories fill the header once it stands (a pull to refresh loads both lists again)
        tab.onRefresh(host.findViewById(R.id.wrl_message));
        RecyclerView system = host.findViewById(R.id.rv_system_message);
        // The header's system list is read once the refresh has loaded its three categories.
        await(() -> system.getAdapter().getItemCount() == 3);
        list.scrollToPosition(1);
        // A view holder exists only for a laid-out row, so the test scrolls and waits for position
        // 1 to be bound.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The badge shows the conversation's unread count as text.
        assertEquals("1", ((TextView) row.findViewById(R.id.conversation_unread)).getText().toString());
        // The service's total matches the conversations' counts, 1 plus 0.
        assertEquals(1, ServiceUtil.getMessageService().getImUnreadNum());

        // tap the conversation: the chat opens with its history, and the unread goes
        row.findViewById(R.id.item_left).performClick();
        // The tap only records the chat's start; next takes that intent to build the activity.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, Im.next(app)).setup().get();
        MessageLayout messages = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout();
        // The chat with 1003 holds a single history message.
        await(() -> messages.getDataSource().size() == 1);
        assertEquals("请问粉彩小碗还在吗？", messages.getDataSource().get(0).getExtra());
        // Opening the chat marks 1003's messages read at the back end, which the test awaits.
        await(() -> Im.unread(AccountUtil.get().getToken(), "1003") == 0);
        // The conversations are loaded again before the service's total is awaited to reach 0.
        ConversationManagerKit.getInstance().loadConversation(null);
        await(() -> ServiceUtil.getMessageService().getImUnreadNum() == 0);
        // Opening the chat leaves the tab fragment still added to its host.
        assertTrue(tab.isAdded());
    }
}
