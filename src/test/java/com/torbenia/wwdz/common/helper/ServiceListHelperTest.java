/*
 * Opens the chat's send-order dialog through the router with a Bundle naming user 1002 and a goods
 * title. It waits until the dialog's view exists and its ll_service container has rows built from
 * the stub server's answer, then reads each row's text in child order and compares the list with
 * the three expected items, so both content and order count.
 */
package com.torbenia.wwdz.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.dialog.WwdzBaseDialog;
import com.torbenia.wwdz.common.router.RouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The customer-service items a seller offers with an order: the chat's send-order dialog
 * (/message/dialog/sendOrder) lists them from the back end's stand-in, in its order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceListHelperTest {

    @Test
    public void theSendOrderDialogListsTheServiceItems() throws Exception {
        AppStart.start();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Bundle order = new Bundle();
        order.putString("userId", "1002");
        order.putString("goodTitle", "民国青花小罐");
        // The router returns a plain Object, cast here to WwdzBaseDialog; the Bundle keys userId
        // and goodTitle are the arguments handed to it.
        WwdzBaseDialog dialog = (WwdzBaseDialog) RouterUtil.get().getObject("/message/dialog/sendOrder", order);
        dialog.show(activity);
        // show() goes through a fragment transaction, so the view exists only after the main
        // looper has run.
        waitOnMain(() -> dialog.getView() != null);
        ViewGroup rows = dialog.getView().findViewById(com.torbenia.wwdz.message.R.id.ll_service);
        // Rows are added only after the service list arrives from the server; the wait ends at the
        // first child, so the test expects all rows to be added in one pass.
        waitOnMain(() -> rows.getChildCount() > 0);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row is an inflated item whose label sits in tv_service_child_text.
            names.add(((TextView) rows.getChildAt(i).findViewById(com.torbenia.wwdz.message.R.id.tv_service_child_text)).getText().toString());
        }
        assertEquals(List.of("包邮", "七天无理由", "支持复检"), names);
    }

    /**
     * Polls up to 20 seconds, idling the main looper and sleeping 5 ms per round, and checks the
     * condition once more so a timeout fails with "timed out".
     */
    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
