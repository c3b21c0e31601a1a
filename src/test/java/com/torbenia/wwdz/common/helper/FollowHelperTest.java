/*
 * Drives a real ShopHeadBgView inside a Robolectric activity against the stub server and checks
 * that the signed-in user's follow of shop 2002 is shown, cancelled through the confirmation
 * dialog, and restored by a second tap. Each step that depends on a network answer goes through
 * waitOnMain, which pumps the main looper until the button text or the dialog appears. After each
 * change the server's follows table is queried as well, so the button text and the stored records
 * must agree.
 */
package com.torbenia.wwdz.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.product.model.ShopHomeModel;
import com.torbenia.wwdz.product.view.ShopHeadBgView;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The follow helper as the shop header uses it: the button shows the follow state the back end
 * answers for the signed-in user; unfollowing (after the confirmation) and following again change
 * the back end's records, and the button shows the state asked again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowHelperTest {

    @Test
    public void theShopHeadShowsAndChangesTheFollowState() throws Exception {
        AppStart.start();
        // The follows rows checked below are looked up under userId 1001, the user this phone
        // number signs in as in the stub server's data, so the sign-in has to come before
        // setHeadData asks for the follow state.
        AppStart.signIn("13800000001");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ShopHeadBgView head = new ShopHeadBgView(activity);
        activity.setContentView(head);
        TextView button = head.findViewById(com.torbenia.wwdz.product.R.id.tv_child_follow);

        // 老周 (1001) follows 小李玉坊 (2002)
        head.setHeadData(WwdzGsonUtils.getBean("{\"shopId\":\"2002\",\"shopName\":\"小李玉坊\"}", ShopHomeModel.class));
        // The first state comes from the back end's record, so this wait also covers the round
        // trip of the follow-state request.
        waitOnMain(() -> "已关注".equals(button.getText().toString()));

        button.performClick();
        // The dialog is a fragment whose view exists only once the fragment manager has run its
        // transaction on the main looper, so the wait checks getView() before the click below
        // dereferences it.
        waitOnMain(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WwdzCommonDialog && f.getView() != null));
        WwdzCommonDialog confirm = (WwdzCommonDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WwdzCommonDialog).findFirst().get();
        confirm.getView().findViewById(com.torbenia.wwdz.common.R.id.tv_action_common).performClick();
        // The button returns to "+ 关注" only after the unfollow answer arrives, and the toast is
        // checked right after that.
        waitOnMain(() -> "+ 关注".equals(button.getText().toString()));
        assertEquals("取消关注成功！", ShadowToast.getTextOfLatestToast());
        // Zero matching rows shows the back end's record was removed, not just the label; the
        // has("shopId") check keeps rows without a shop id from making get() return null.
        assertEquals(0, StubServer.get().db.where("follows", "userId", "1001").stream()
                .filter(f -> f.has("shopId") && "2002".equals(f.get("shopId").getAsString())).count());

        // The test handles no dialog here, so following again must go through on the tap alone for
        // the wait below to end.
        button.performClick();
        waitOnMain(() -> "已关注".equals(button.getText().toString()));
        // Exactly one row means following again adds the record once, without a duplicate.
        assertEquals(1, StubServer.get().db.where("follows", "userId", "1001").stream()
                .filter(f -> f.has("shopId") && "2002".equals(f.get("shopId").getAsString())).count());
    }

    /**
     * Polls for up to 20 seconds; each round idles the main looper so callbacks posted there
     * (network answers, fragment transactions) run, then sleeps 5 ms to let background threads
     * progress. The condition is checked once more after the loop, so a timeout fails with "timed
     * out" rather than falling through silently.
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
