/*
 * Checks the recommended-users strip on the follow page for a signed-in user. goSwitch(true)
 * starts an asynchronous load; once rows arrive the adapter holds one selected user id per row,
 * clicks on row checkboxes remove ids, and the one-key follow button sends the remaining ids. The
 * follow records that the StubServer then holds are compared with that selection. A second test
 * makes sure that the unticked state belongs to the user and not to the recycled row. Each test
 * lays the list out before touching rows, because holders only exist after layout.
 */
package com.torbenia.wwdz.common.view.foryorrecommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.base.WwdzRAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The "for you" strip under the follow feed: it loads recommended users from the back end's
 * stand-in, lists them with the strip's title and the one-key follow button, all ticked for that
 * button; unticking one leaves them out of the follow-all, which follows the rest at the back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForYouRecommendStripTest {

    @Test
    public void recommendedUsersAreListedAndCanBeSelected() throws Exception {
        AppStart.start();
        // Signs in with this phone number; follow records are looked up below under userId "1001".
        AppStart.signIn("13800000001");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ForYouRecommendView strip = new ForYouRecommendView(activity);
        // PAGE_FOLLOW selects the follow-page form of the strip before it is shown.
        strip.setForYouType(ForYouCommendHelper.EForYouType.PAGE_FOLLOW);
        activity.setContentView(strip);

        // Starts the load; rows arrive later, so the test waits until the adapter has at least one
        // item.
        strip.goSwitch(true);
        RecyclerView list = strip.findViewById(R.id.rv_auction_recommend_data);
        waitOnMain(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(strip.isShowData());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("为你推荐", ((TextView) strip.findViewById(R.id.tv_auction_recommend_title)).getText().toString());
        assertEquals("一键关注", ((TextView) strip.findViewById(R.id.tv_auction_recommend_go_switch)).getText().toString());

        // Every listed user starts selected; unticking one takes them out of the selection.
        ForYouRecommendAdapter adapter = (ForYouRecommendAdapter) list.getAdapter();
        // Measured at 1080 wide and up to 4000 tall so that the rows are created and the first
        // holder can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // All users start ticked: with, say, 5 rows getUserIds() has 5 ids.
        assertEquals(adapter.getItemCount(), adapter.getUserIds().size());
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_item_recommend_select)).performClick();
        // One untick removes exactly one id, so 5 rows leave 4 ids.
        assertEquals(adapter.getItemCount() - 1, adapter.getUserIds().size());

        // One-key follow follows the ticked users at the back end, not the unticked one.
        List<String> ticked = new ArrayList<>();
        // Copies the selection before the follow click so the comparison uses the ids as they were
        // when the button was pressed.
        ticked.addAll(adapter.getUserIds());
        strip.findViewById(R.id.tv_auction_recommend_go_switch).performClick();
        // The success toast "关注成功！" marks the end of the follow request.
        waitOnMain(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        List<String> followed = new ArrayList<>();
        // Collects the toUserId of every follow row stored for user "1001", skipping rows without
        // that field.
        StubServer.get().db.where("follows", "userId", "1001").stream().filter(f -> f.has("toUserId")).forEach(f -> followed.add(f.get("toUserId").getAsString()));
        assertTrue(followed.toString(), followed.containsAll(ticked));
        // The copied selection is one short of the item count, confirming that only the unticked
        // user was dropped.
        assertEquals(adapter.getItemCount() - 1, ticked.size());
        // The unticked first user must not have been followed.
        assertTrue(followed.toString(), !followed.contains(adapter.getItem(0).getUserId()));
    }

    @Test
    public void anUntickedUserStaysOutWhenItsRowIsReused() throws Exception {
        AppStart.start();
        AppStart.signIn("13800000001");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ForYouRecommendView strip = new ForYouRecommendView(activity);
        strip.setForYouType(ForYouCommendHelper.EForYouType.PAGE_FOLLOW);
        activity.setContentView(strip);

        strip.goSwitch(true);
        RecyclerView list = strip.findViewById(R.id.rv_auction_recommend_data);
        // Needs at least two items, because the row at position 0 is rebound to position 1.
        waitOnMain(() -> list.getAdapter().getItemCount() > 1);
        ForYouRecommendAdapter adapter = (ForYouRecommendAdapter) list.getAdapter();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ((CheckBox) row.itemView.findViewById(R.id.view_item_recommend_select)).performClick();

        // scrolling reuses the unticked row for the next user; the unticked user stays out
        adapter.bindViewHolder((WwdzRAdapter.ViewHolder) row, 1);
        // User 0's id must still be absent after the rebind; user 1 is not checked here.
        assertTrue(adapter.getUserIds().toString(), !adapter.getUserIds().contains(adapter.getItem(0).getUserId()));
    }

    /**
     * Same polling helper: main-looper idle and a 5 ms sleep per turn, a 10-second deadline, and a
     * final assertion.
     */
    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
