/*
 * Drives the push receiver under Robolectric. It starts the app, gives the receiver a client id
 * and then a pass-through message, and checks both the notification that message posts and the
 * intent a tap on it sends. The steps have to run in this order, because the notification exists
 * only after the message data has been handled and the main thread has idled.
 */
package com.torbenia.wwdz.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.message.push.B2BIntentService;
import com.torbenia.wwdz.message.push.NotificationClickReceiver;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The push receiver: a pass-through payload posts a notification, and tapping it opens the payload's jump URL. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @Test
    public void passThroughPayloadPostsANotificationThatOpensItsJumpUrl() {
        Application app = AppStart.start();
        B2BIntentService receiver = Robolectric.setupService(B2BIntentService.class);
        receiver.onReceiveClientId(app, "cid-42");
        // The receiver writes the client id to the app's preferences under "clientid", and the
        // assertion reads it back from there.
        assertEquals("cid-42", WwdzSPUtils.get().getString("clientid"));

        GTTransmitMessage message = new GTTransmitMessage();
        // The payload is UTF-8 JSON: title and content become the notification's title and text,
        // and otherData carries the msgType and the jumpUrl that the tap later opens.
        message.setPayload(("{\"title\":\"开拍提醒\",\"content\":\"您关注的拍品即将开拍\","
                + "\"otherData\":{\"msgType\":-100,\"jumpUrl\":\"/product/activity/auctionDetail?itemId=5001\"}}").getBytes(StandardCharsets.UTF_8));
        receiver.onReceiveMessageData(app, message);
        Im.idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so posting none, or posting the message twice,
        // fails here.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("开拍提醒", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您关注的拍品即将开拍", notification.extras.getString(Notification.EXTRA_TEXT));

        // the tap reaches the click receiver, which opens the jump URL (through the app's openApp link when no task of the app is alive)
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationClickReceiver.class.getName(), tap.getComponent().getClassName());
        new NotificationClickReceiver().onReceive(app, tap);
        Intent opened = Im.next(app);
        // The jump URL becomes the percent-encoded jumpUrl query value of the openApp link: "/"
        // turns into %2F, "?" into %3F and "=" into %3D, which gives the string asserted here.
        assertEquals("zdwh://wwdz-b2b/openApp?jumpUrl=%2Fproduct%2Factivity%2FauctionDetail%3FitemId%3D5001", String.valueOf(opened.getData()));
    }
}
