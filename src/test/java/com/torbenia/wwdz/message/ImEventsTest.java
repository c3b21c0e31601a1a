package com.torbenia.wwdz.message;

import static com.torbenia.wwdz.message.Im.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.message.uikit.TUIKit;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.StubServer;

/** IM from the delayed initializers, and its global listener: signed in elsewhere, the app asks to log in again; another user's message shows a notice on top. */
@RunWith(RobolectricTestRunner.class)
public class ImEventsTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void forcedOfflineAsksToLogInAgainAndANewMessageShowsOnTop() throws Exception {
        Im.signedIn("13800000001");
        assertTrue(TUIKit.isInit());
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // the same account logs in to chat on another device
        Im.post(AccountUtil.get().getToken(), "/im/imLogin", "{}");
        WwdzCommonDialog[] dialog = new WwdzCommonDialog[1];
        await(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof WwdzCommonDialog) {
                    dialog[0] = (WwdzCommonDialog) f;
                }
            }
            return dialog[0] != null && dialog[0].getView() != null;
        });
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, TUIKit.getLoginStatus());
        assertEquals("聊天服务已在其它终端登录，是否重新登录？", ((TextView) dialog[0].getView().findViewById(com.torbenia.wwdz.common.R.id.tv_content)).getText().toString());

        dialog[0].getView().findViewById(com.torbenia.wwdz.common.R.id.tv_action_common).performClick();
        await(() -> TUIKit.getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);

        // a message from another user while the app is in front (not on the message tab or a chat): a notice on top
        JumpUrlSpliceUtil.MESSAGE_VISIBLE_TO_USER = false;
        Im.post(Im.token("13800000002"), "/im/sendMessage", "{\"toUserId\":\"1001\",\"text\":\"平安扣给你留着\"}");
        ShadowWindowManagerImpl windows = Shadow.extract(page.getWindowManager());
        View[] notice = new View[1];
        await(() -> {
            for (View v : windows.getViews()) {
                if (v.findViewById(R.id.tv_push_topic) != null) {
                    notice[0] = v;
                }
            }
            return notice[0] != null;
        });
        assertEquals("玉石小李", ((TextView) notice[0].findViewById(R.id.tv_push_topic)).getText().toString());
        assertEquals("平安扣给你留着", ((TextView) notice[0].findViewById(R.id.tv_push_content)).getText().toString());
        // it closes by itself after 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(windows.getViews().stream().noneMatch(v -> v.findViewById(R.id.tv_push_topic) != null));
    }
}
