/*
 * Opens the auction special activity and the rules dialog without signing in, and checks what each
 * one shows. The special tests wait on the activity's view groups and lists. One of them moves a
 * record's end time in the server's store before opening, then steps the main looper clock by one
 * second to watch the card's countdown tick. secondsLeft turns the countdown text back into a
 * number of seconds, so the tick can be compared as left minus one.
 */
package com.torbenia.wwdz.product;

import static com.torbenia.wwdz.product.ProductTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.product.activity.AuctionSpecialActivity;
import com.torbenia.wwdz.product.dialog.AuctionNewRulesDialog;
import com.torbenia.wwdz.product.dialog.AuctionRulesDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.StubServer;

/** Pages reached by route without signing in: the auction special (with its bidding notes and its cards' countdowns) and the rules dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuctionPagesTest {

    @Before
    public void setUp() {
        AppStart.start();
    }

    @Test
    public void specialPageCountsItsItemsAndBidsAndListsThem() {
        Bundle b = new Bundle();
        b.putString("detailId", "701");
        b.putString("title", "周末精品专场");
        AuctionSpecialActivity a = open("/product/activity/auctionSpecial", b);
        View num = a.findViewById(R.id.view_special_num);
        // The number bar gets two child views once the special's data has loaded. The first
        // child's tv_special_num shows the item count, 2.
        waitFor(() -> ((android.view.ViewGroup) num).getChildCount() == 2);
        TextView count = ((android.view.ViewGroup) num).getChildAt(0).findViewById(R.id.tv_special_num);
        assertEquals("2", count.getText().toString());
        RecyclerView rv = a.findViewById(R.id.view_special_data);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);

        // the bottom bar's bidding notes: the new rules dialog, closed by "got it"
        a.findViewById(R.id.tv_auction_rules).performClick();
        waitFor(() -> shown(a, AuctionNewRulesDialog.class) != null && shown(a, AuctionNewRulesDialog.class).getView() != null);
        AuctionNewRulesDialog rules = shown(a, AuctionNewRulesDialog.class);
        rules.getView().findViewById(R.id.rbv_know).performClick();
        idle();
        // After idle, a dismissed dialog fragment may still be mid-removal or already detached;
        // either state counts as closed.
        assertTrue(rules.isRemoving() || !rules.isAdded());
    }

    @Test
    public void specialPageCardCountsDownToItsEndASecondASecond() {
        // the jade seed, the special's second card, ends in five hours
        StubServer.get().db.find("items", "5002").addProperty("end", System.currentTimeMillis() + 5 * 3600_000L);
        Bundle b = new Bundle();
        b.putString("detailId", "701");
        AuctionSpecialActivity a = open("/product/activity/auctionSpecial", b);
        RecyclerView rv = a.findViewById(R.id.view_special_data);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // laidOut gives the list height so the second card, index 1, has a view.
        TextView time = ShopHomeTest.laidOut(rv).getChildAt(1).findViewById(R.id.tv_item_special_time);
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("距截拍:04时59分"));
        int left = secondsLeft(time);
        // idleFor advances the looper's clock by one second, running exactly the countdown work
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(left - 1, secondsLeft(time));
    }

    /**
     * Replaces each run of non-digits with a space and reads the first three numbers as hours,
     * minutes and seconds. For example, 距截拍:04时59分58秒 becomes 04 59 58, which is 4*3600 + 59*60 +
     * 58 = 17998.
     */
    static int secondsLeft(TextView time) {
        String[] hms = time.getText().toString().replaceAll("[^0-9]+", " ").trim().split(" ");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    @Test
    public void rulesDialogShowsEachRuleAsTextOrImage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AuctionRulesDialog d = (AuctionRulesDialog) RouterUtil.get().getObject("/product/dialog/AuctionRulesDialog");
        // Two rules are given: type 0 carries text, and type 1 carries an image address. The
        // second argument is the dialog's title.
        d.setCopywriting("[{\"title\":\"出价\",\"type\":0,\"text\":\"每次加价不低于加价幅度\"},"
                + "{\"title\":\"流程\",\"type\":1,\"image\":\"http://127.0.0.1/img/rule.png\"}]", "竞拍规则");
        d.show(host);
        idle();
        RecyclerView rv = d.getView().findViewById(R.id.recycle_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        // An 800-pixel height lets both rule rows be created, so both children can be checked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals(2, rv.getChildCount());
        assertEquals("每次加价不低于加价幅度", ((TextView) rv.getChildAt(0).findViewById(R.id.desc_tv)).getText().toString());
        // The image rule row hides its text view.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.desc_tv).getVisibility());
        d.getView().findViewById(R.id.rbv_know).performClick();
        idle();
        assertTrue(d.isRemoving() || !d.isAdded());
    }
}
