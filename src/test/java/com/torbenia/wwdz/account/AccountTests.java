package com.torbenia.wwdz.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torbenia.wwdz.account.ui.phonelogin.PhoneLoginActivity;
import com.torbenia.wwdz.common.router.RouterUtil;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.StubServer;

/** A user's steps shared by the account tests. */
final class AccountTests {
    private AccountTests() {
    }

    /** A user's phone login: the page from its route, the code the stand-in sent, the agreement ticked. */
    static PhoneLoginActivity phoneLogin(Application app, String phone) {
        RouterUtil.get().navigation("/account/activity/phoneLogin");
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class, nextStarted(app)).setup().get();
        activity.binding.etInputPhone.setText(phone);
        tap(activity.binding.tvGetCode);
        await(() -> StubServer.smsCode(phone) != null);
        activity.binding.etInputMsgCode.setText(StubServer.smsCode(phone));
        activity.binding.viewProtocol.findViewById(R.id.cb_protocol_agree).performClick();
        tap(activity.binding.tvPhoneLogin);
        await(activity::isFinishing);
        return activity;
    }

    /** The next activity the app starts (routes reach the main thread after the router's interceptors). */
    static Intent nextStarted(Application app) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A user's tap: after the app's double-tap filter window (WwdzFastClickUtils, real time) has passed. */
    static void tap(View view) {
        sleepPastClickFilter();
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static void sleepPastClickFilter() {
        sleep(1000);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }
}
