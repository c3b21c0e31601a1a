package com.torbenia.wwdz.message;

import static com.torbenia.wwdz.message.Im.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.message.activity.ChatActivity;
import com.torbenia.wwdz.message.custom.dialog.SendOrderDialog;
import com.torbenia.wwdz.message.uikit.modules.chat.ChatLayout;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.MessageLayout;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;

import java.net.URLEncoder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Order cards in the chat: the seller's send-order dialog from the top card, the buyer's want or buy-now from it, and the buyer's card that opens payment until the order is paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderCardTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void sellerSendsAnOrderFromTheTopCard() throws Exception {
        Application app = Im.signedIn("13800000001");
        ChatActivity chat = open(app, "1003");
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        TextView go = chat.findViewById(R.id.tv_chat_top_go_buy);
        // the buyer wanted my item: the top card offers to send an order
        await(() -> layout.getTopCardView().getVisibility() == View.VISIBLE && "一键派单".contentEquals(go.getText()));
        assertEquals("一口价：民国粉彩小碗", ((TextView) chat.findViewById(R.id.tv_chat_top_title)).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_chat_top_price).getVisibility());

        // the chat is ready for its actions once it has the other user's name
        await(() -> "藏家阿明".contentEquals(((TextView) chat.findViewById(R.id.page_title)).getText()));
        go.performClick();
        SendOrderDialog dialog = shown(chat, SendOrderDialog.class);
        EditText name = dialog.getDialog().findViewById(R.id.et_send_goods_name);
        assertEquals("一口价：民国粉彩小碗", name.getText().toString());
        ((EditText) dialog.getDialog().findViewById(R.id.et_send_goods_price)).setText("880");
        Thread.sleep(700);
        dialog.getDialog().findViewById(R.id.tv_send_goods).performClick();
        await(() -> !dialog.isAdded());

        // the order card the back end sends shows in my chat, and unread in the buyer's
        MessageLayout messages = layout.getMessageLayout();
        await(() -> messages.getDataSource().size() == 2);
        assertEquals(MessageInfo.MSG_TYPE_CUSTOM, messages.getDataSource().get(1).getMsgType());
        await(() -> messages.findViewById(R.id.tv_cus_send_order_title) != null);
        assertEquals("一口价：民国粉彩小碗", ((TextView) messages.findViewById(R.id.tv_cus_send_order_title)).getText().toString());
        assertEquals("¥880", ((TextView) messages.findViewById(R.id.tv_cus_send_order_price)).getText().toString());
        assertEquals(1, Im.unread(Im.token("13800000003"), "1001"));
    }

    @Test
    public void buyersOrderCardOpensPaymentUntilPaidThenTheOrder() throws Exception {
        Application app = Im.signedIn("13800000003");
        ChatActivity chat = open(app, "1001");
        // the seller sends an order while the buyer is in the chat
        Im.post(Im.token("13800000001"), "/b2b/message/order/sendOrder", "{\"toUserIdUrl\":\"1003\",\"itemName\":\"粉彩小碗\",\"price\":88000,\"contentId\":\"3004\"}");
        JsonObject order = StubServer.get().db.where("payOrders", "title", "粉彩小碗").get(0);
        MessageLayout messages = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout();
        await(() -> messages.findViewById(R.id.tv_cus_send_order_title) != null);
        View card = messages.findViewById(R.id.tv_cus_send_order_title);
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }

        card.performClick();
        Intent pay = Im.next(app);
        assertTrue(pay.getStringExtra("url"), pay.getStringExtra("url").contains("/h5/order/pay?payId=" + order.get("id").getAsString()));

        StubServer.setPaid(order.get("id").getAsString());
        card.performClick();
        Intent detail = Im.next(app);
        assertTrue(detail.getStringExtra("url"), detail.getStringExtra("url").contains("/h5/order/detail?payId=" + order.get("id").getAsString()));
    }

    @Test
    public void buyerSendsAWantOrBuysFromTheTopCard() throws Exception {
        Application app = Im.signedIn("13800000003");
        // an item page's chat link carries the item as the top card (bargaining: the buyer sends a want)
        ChatActivity chat = open(app, "1004", "{\"contentId\":\"3003\",\"toUserId\":\"1004\",\"title\":\"这对核桃值多少？\",\"bargaining\":1}");
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        await(() -> "文玩老张".contentEquals(((TextView) chat.findViewById(R.id.page_title)).getText()));
        TextView go = chat.findViewById(R.id.tv_chat_top_go_buy);
        assertEquals("发求购", go.getText().toString());
        go.performClick();
        await(() -> layout.getTopCardView().getVisibility() == View.GONE);
        assertEquals(1, StubServer.get().db.where("wants", "receiveId", "1004").size());
        assertEquals(1, Im.unread(Im.token("13800000004"), "1003"));

        // a fixed-price item I wanted before: the buyer's card stays (the seller's is for the seller), and buying opens the payment
        ChatActivity chat2 = open(app, "1001", "{\"contentId\":\"3004\",\"toUserId\":\"1001\",\"title\":\"一口价：民国粉彩小碗\",\"buyoutPriceStr\":\"880\"}");
        ChatLayout layout2 = chat2.findViewById(R.id.chat_layout);
        // the more panel's actions: 图片, 发订单
        View sendOrder = ((ViewGroup) ((ViewGroup) chat2.findViewById(R.id.more_groups)).getChildAt(0)).getChildAt(1);
        // the back end has answered that I have no order to send here, and the chat has the seller's name
        await(() -> sendOrder.getVisibility() == View.GONE && "老周".contentEquals(((TextView) chat2.findViewById(R.id.page_title)).getText()));
        TextView buy = chat2.findViewById(R.id.tv_chat_top_go_buy);
        assertEquals("立即购买", buy.getText().toString());
        buy.performClick();
        Intent pay = Im.next(app);
        JsonObject order = StubServer.get().db.where("payOrders", "contentId", "3004").get(0);
        assertEquals(order.get("id").getAsString(), pay.getStringExtra("payId"));
        assertEquals("1003", order.get("userId").getAsString());
        await(() -> layout2.getTopCardView().getVisibility() == View.GONE);
    }

    @Test
    public void aPriceTypedOverPartOfTheOldOneReplacesThatPart() throws Exception {
        Application app = Im.signedIn("13800000001");
        ChatActivity chat = open(app, "1003");
        TextView go = chat.findViewById(R.id.tv_chat_top_go_buy);
        await(() -> "一键派单".contentEquals(go.getText()) && "藏家阿明".contentEquals(((TextView) chat.findViewById(R.id.page_title)).getText()));
        go.performClick();
        EditText price = shown(chat, SendOrderDialog.class).getDialog().findViewById(R.id.et_send_goods_price);
        price.setText("880");
        // the seller selects the middle 8 and types a 5
        price.getText().replace(1, 2, "5");
        assertEquals("850", price.getText().toString());
        // a pasted price with two points is refused
        price.setText("8.5.0");
        assertEquals("", price.getText().toString());
    }

    static ChatActivity open(Application app, String userId) {
        ServiceUtil.getMessageService().toChatAct(userId);
        return Robolectric.buildActivity(ChatActivity.class, Im.next(app)).setup().get();
    }

    /** The chat as an item page's link opens it, with the item for the top card. */
    static ChatActivity open(Application app, String userId, String content) throws Exception {
        JumpUrlSpliceUtil.toJumpUrl("zdwh://wwdz-b2b/chat/home?userId=" + userId + "&content=" + URLEncoder.encode(content, "UTF-8"));
        return Robolectric.buildActivity(ChatActivity.class, Im.next(app)).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(ChatActivity chat, Class<T> type) {
        Object[] found = new Object[1];
        Im.await(() -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }
}
