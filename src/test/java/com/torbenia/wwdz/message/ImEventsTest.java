package com.torbenia.wwdz.message;

import static com.torbenia.wwdz.message.Im.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.message.uikit.TUIKit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** IM from the main page's delayed initializers, and its global listener: signed in elsewhere, the app asks to log in again. */
@RunWith(RobolectricTestRunner.class)
public class ImEventsTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void forcedOfflineAsksToLogInAgain() throws Exception {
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
    }
}
