package com.torbenia.wwdz.hybrid;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torbenia.wwdz.account.R;
import com.torbenia.wwdz.account.ui.phonelogin.PhoneLoginActivity;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's phone login through the account pages, for the H5 and Flutter tests that need one. */
public final class UserLogin {

    private UserLogin() {
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idleFor(10);
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStarted(Application app) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs 13800000001 in with the code the stand-in sent; the token the app then holds. */
    public static String login(Application app) {
        RouterUtil.get().navigation("/account/activity/phoneLogin");
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, nextStarted(app)).setup().get();
        login.binding.etInputPhone.setText("13800000001");
        idleFor(1000); // past the app's double-tap filter
        login.binding.tvGetCode.performClick();
        await(() -> StubServer.smsCode("13800000001") != null);
        login.binding.etInputMsgCode.setText(StubServer.smsCode("13800000001"));
        login.binding.viewProtocol.findViewById(R.id.cb_protocol_agree).performClick();
        idleFor(1000);
        login.binding.tvPhoneLogin.performClick();
        await(login::isFinishing);
        return ((AccountService) RouterUtil.get().getObject("/account/serviceImpl")).getToken();
    }
}
