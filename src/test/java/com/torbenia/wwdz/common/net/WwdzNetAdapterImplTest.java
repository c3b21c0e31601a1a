/*
 * Checks the app's net adapter through FollowHelper.followOrCancel. With nobody signed in, the
 * back end's invalid-token answer must lead to LoginActivity being started, caught on the
 * application shadow. After AppStart.signIn the same request must succeed, and the follows row the
 * server stores must be under the signed-in user's id 1001, which ties the token sent to that
 * user.
 */
package com.torbenia.wwdz.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.torbenia.wwdz.account.ui.login.LoginActivity;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.helper.FollowHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import server.StubServer;

/**
 * The app's net adapter: each request carries the signed-in user's token; when the back end
 * answers that the token is invalid (nobody signed in), the login page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WwdzNetAdapterImplTest {

    @BeforeClass
    public static void server() {
        // The stub server is started once for the whole class, before any test calls AppStart.
        StubServer.start();
    }

    /**
     * Returns the first non-null value the supplier gives within 500 rounds of about 10 ms, idling
     * the main looper each round; after that it returns null, so a caller that dereferences the
     * result fails there.
     */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            T t = found.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void invalidTokenOpensLoginAndTheTokenNamesTheUser() throws Exception {
        Application app = AppStart.start();
        Map<String, Object> follow = new HashMap<>();
        // The request map names the user to follow and sets followTag true to follow rather than
        // cancel.
        follow.put("toUserId", "1002");
        follow.put("followTag", true);
        // A one-element array lets the anonymous callback store the answer for the await below.
        Object[] followed = new Object[1];
        FollowHelper.IFollowCallback callback = new FollowHelper.IFollowCallback() {
            @Override
            public void onSuccess(Object data) {
                followed[0] = data;
            }

            @Override
            public void onError(String msg) {
            }
        };

        // No user is signed in yet, so this request carries no valid token and must end in the
        // login page being started.
        FollowHelper.followOrCancel(follow, callback);
        Intent login = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The same map is sent again after sign-in; the callback must now receive Boolean.TRUE.
        AppStart.signIn("13800000001");
        FollowHelper.followOrCancel(follow, callback);
        assertEquals(Boolean.TRUE, await(() -> followed[0]));
        // The stored row must sit under user 1001 and point at 1002, the user named in the request
        // map.
        assertTrue(StubServer.get().db.where("follows", "userId", "1001").stream()
                .anyMatch(f -> "1002".equals(f.get("toUserId").getAsString())));
    }
}
