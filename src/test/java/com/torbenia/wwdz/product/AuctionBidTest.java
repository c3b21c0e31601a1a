/*
 * Signed-in bidding flows on the auction detail page. The app is started before each test, and
 * bidders are switched by signing in as another user. Shared helpers open the detail and wait for
 * its head. They then open the bid panel after a pause that spaces taps and dialogs apart, and
 * wait for its three price suggestions. The tests cover a bid raising the current price, a lower
 * bid refused with a toast, the bid records, the leading-price label, and the rules and deposit
 * dialogs leading to the cashier. They also cover an ended auction's disabled submit, and the
 * start-reminder and follow buttons.
 */
package com.torbenia.wwdz.product;

import static com.torbenia.wwdz.product.AuctionDetailTest.head;
import static com.torbenia.wwdz.product.AuctionDetailTest.openDetail;
import static com.torbenia.wwdz.product.ProductTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.product.activity.AuctionDetailActivity;
import com.torbenia.wwdz.product.databinding.ProductViewAuctionDetailHeadBinding;
import com.torbenia.wwdz.product.dialog.AuctionRulesDialog;
import com.torbenia.wwdz.product.dialog.BidPanelDialog;
import com.torbenia.wwdz.product.dialog.BidRecordDialog;
import com.torbenia.wwdz.product.dialog.EarnestMoneyDialog;
import com.torbenia.wwdz.product.dialog.EarnestMoneyRuleDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Signed-in actions on the auction detail: bid, a refused lower bid, bid records, rules, deposit and its rules, remind and follow seller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuctionBidTest {

    @Before
    public void setUp() {
        AppStart.start();
    }

    /**
     * Sleeps 700 ms and then idles. Callers run it before each tap that opens a dialog or submits,
     * so the tap lands outside the 600 ms window.
     */
    static void pause() {
        // the app drops a dialog shown within 600 ms of the last one, and fast taps
        try {
            // 700 ms clears the 600 ms window with 100 ms to spare.
            Thread.sleep(700);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it; the idle below still runs.
            Thread.currentThread().interrupt();
        }
        // Runs the work posted to the main looper during the sleep.
        idle();
    }

    /**
     * Opens the detail, then waits until the head view exists and its title is non-empty, meaning
     * the item data has bound.
     */
    static AuctionDetailActivity loaded(String itemId, String sellerId) {
        AuctionDetailActivity a = openDetail(itemId, sellerId);
        waitFor(() -> find(a.getWindow().getDecorView(), com.torbenia.wwdz.product.view.AuctionDetailHeadView.class) != null
                && !head(a).tvDetailTitle.getText().toString().isEmpty());
        return a;
    }

    /**
     * Opens the bid panel from the head's bid button. It waits until the dialog is shown and its
     * view exists, then until its price list holds three suggestions, so callers can read rows at
     * once.
     */
    static BidPanelDialog panel(AuctionDetailActivity a) {
        pause();
        head(a).rbvBid.performClick();
        waitFor(() -> shown(a, BidPanelDialog.class) != null && shown(a, BidPanelDialog.class).getView() != null);
        BidPanelDialog d = shown(a, BidPanelDialog.class);
        RecyclerView prices = d.getView().findViewById(R.id.rv_list);
        // Three suggestions are the expected count; waiting on it means the list has been filled
        // from the back end.
        waitFor(() -> prices.getAdapter().getItemCount() == 3);
        return d;
    }

    /**
     * Reads the text of a TextView under the row by id; a wrong id throws NullPointerException,
     * and a non-TextView throws ClassCastException.
     */
    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bidTheNextPriceThenALowerBidIsRefusedAndTheRecordsListBoth() throws Exception {
        AppStart.signIn("13800000002");
        AuctionDetailActivity a = loaded("5001", "1001");
        ProductViewAuctionDetailHeadBinding h = head(a);
        // Item 5001 starts at 120 before any bid in this test.
        assertEquals("120", h.tvCurPrice.getText().toString());

        // the first suggestion is the next price (120 + 10): the detail shows it once the bid is in
        BidPanelDialog d = panel(a);
        // each row shows its price once with one sign: the row's label gives the ¥, the price the amount
        View row = ShopHomeTest.laidOut(d.getView().findViewById(R.id.rv_list)).getChildAt(0);
        // The three texts are joined with single spaces, giving label, amount and hint in one
        // string to compare.
        assertEquals("¥ 130 当前可出价", text(row, R.id.bid_panel_item_sy_tv) + " " + text(row, R.id.bid_panel_item_price_tv)
                + " " + text(row, R.id.bid_panel_item_jys_tv));
        pause();
        d.getView().findViewById(R.id.rbv_submit).performClick();
        // The submitted first suggestion becomes the current price: 120 + 10 = 130.
        waitFor(() -> "130".equals(head(a).tvCurPrice.getText().toString()));

        // another bidder types less than the next price (140): refused with the back end's reason
        AppStart.signIn("13800000003");
        // The panel is reopened on the still-open detail page, now under the second bidder's
        // sign-in.
        BidPanelDialog other = panel(a);
        pause();
        other.getView().findViewById(R.id.tv_other).performClick();
        ((EditText) other.getView().findViewById(R.id.et_money)).setText("135");
        pause();
        other.getView().findViewById(R.id.rbv_submit).performClick();
        // Only the start of the toast is matched, so the amount in the back end's reason can vary.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("出价不能低于"));
        // The refused bid leaves the current price at 130.
        assertEquals("130", head(a).tvCurPrice.getText().toString());
        // The panel is dismissed before the records dialog is opened.
        other.dismiss();

        // the bid records: three bids, the new one first
        pause();
        head(a).viewRecord.findViewById(R.id.tv_more_record).performClick();
        waitFor(() -> shown(a, BidRecordDialog.class) != null && shown(a, BidRecordDialog.class).getView() != null);
        RecyclerView records = shown(a, BidRecordDialog.class).getView().findViewById(R.id.rv_list);
        // The two earlier bids plus the new 130 bid make three rows.
        waitFor(() -> records.getAdapter().getItemCount() == 3);

        // its bid button reads 出个价 and opens the bid panel
        View bid = shown(a, BidRecordDialog.class).getView().findViewById(R.id.rbv_bid);
        assertEquals("出个价", ((android.widget.TextView) bid.findViewById(R.id.tv_text)).getText().toString());
        pause();
        bid.performClick();
        // Only that the panel appears is checked here, not its suggestions.
        waitFor(() -> shown(a, BidPanelDialog.class) != null && shown(a, BidPanelDialog.class).getView() != null);
    }

    @Test
    public void theBidPanelLabelsTheLeadingBidsPrice() throws Exception {
        AppStart.signIn("13800000002");
        BidPanelDialog d = panel(loaded("5001", "1001"));
        View leading = d.getView().findViewById(R.id.leading_price_already_lpv);
        // The leading price is 120, item 5001's current price before any bid in this test.
        waitFor(() -> "120".equals(text(leading, R.id.tv_child_price)));
        assertEquals("领先价", text(leading, R.id.tv_child_text));
    }

    @Test
    public void anItemWithADepositAsksForItAndPaysAtTheCashier() throws Exception {
        AppStart.signIn("13800000003");
        // Item 5002 needs a deposit, so submitting asks for it instead of bidding.
        AuctionDetailActivity a = loaded("5002", "1002");
        BidPanelDialog d = panel(a);

        // the panel's rules link: the auction rules from the back end's rules slot
        pause();
        android.widget.TextView link = d.getView().findViewById(R.id.arv_rules);
        ((android.text.Spanned) link.getText()).getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        waitFor(() -> shown(a, AuctionRulesDialog.class) != null && shown(a, AuctionRulesDialog.class).getView() != null);
        RecyclerView rules = shown(a, AuctionRulesDialog.class).getView().findViewById(R.id.recycle_view);
        // The back end's rules slot supplies two entries.
        assertEquals(2, rules.getAdapter().getItemCount());
        shown(a, AuctionRulesDialog.class).dismiss();

        pause();
        d.getView().findViewById(R.id.rbv_submit).performClick();
        waitFor(() -> shown(a, EarnestMoneyDialog.class) != null && shown(a, EarnestMoneyDialog.class).getView() != null);
        EarnestMoneyDialog money = shown(a, EarnestMoneyDialog.class);
        // The deposit dialog's text must name the 200 deposit.
        assertTrue(((android.widget.TextView) money.getView().findViewById(R.id.tv_money_content)).getText().toString().contains("200"));

        // the deposit rules, numbered
        pause();
        money.getView().findViewById(R.id.tv_money_title).performClick();
        waitFor(() -> shown(a, EarnestMoneyRuleDialog.class) != null && shown(a, EarnestMoneyRuleDialog.class).getView() != null);
        // Each rule gets its number and a trailing newline, including the last one.
        assertEquals("1.参与有保证金的拍品须先缴纳保证金\n2.未中拍的保证金在截拍后原路退还\n", ((android.widget.TextView) shown(a, EarnestMoneyRuleDialog.class)
                .getView().findViewById(R.id.tv_rule_content)).getText().toString());
        shown(a, EarnestMoneyRuleDialog.class).dismiss();
        // Earlier started activities are cleared so the next one read is the cashier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pause();
        money.getView().findViewById(R.id.rbv_pay_money).performClick();
        Intent[] next = new Intent[1];
        // Testing next[0] first stops a later poll from replacing a found intent with null.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.torbenia.wwdz.personal.pay.ui.unifypay.UnifyPayActivity", next[0].getComponent().getClassName());
        // The cashier must receive a non-empty pay id for the deposit.
        assertTrue(next[0].getExtras().getString("payId").length() > 0);
    }

    @Test
    public void anEndedAuctionsPanelKeepsSubmitOffWhenAnotherAmountIsTyped() throws Exception {
        // the walnuts' auction has ended; its bid records still open the bid panel
        AppStart.signIn("13800000002");
        AuctionDetailActivity a = loaded("5004", "1004");
        // The record view is awaited before its more link is tapped.
        waitFor(() -> head(a).viewRecord.getVisibility() == View.VISIBLE);
        pause();
        head(a).viewRecord.findViewById(R.id.tv_more_record).performClick();
        waitFor(() -> shown(a, BidRecordDialog.class) != null && shown(a, BidRecordDialog.class).getView() != null);
        pause();
        shown(a, BidRecordDialog.class).getView().findViewById(R.id.rbv_bid).performClick();
        waitFor(() -> shown(a, BidPanelDialog.class) != null && shown(a, BidPanelDialog.class).getView() != null);
        View panel = shown(a, BidPanelDialog.class).getView();
        View submit = panel.findViewById(R.id.rbv_submit);
        // On an ended auction, submit shows the ended label and stays disabled.
        assertEquals("拍卖已结束", ((android.widget.TextView) submit.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(false, submit.isEnabled());

        pause();
        // Switching to typing another amount must not re-enable submit.
        panel.findViewById(R.id.tv_other).performClick();
        assertEquals(false, submit.isEnabled());
    }

    @Test
    public void remindBeforeTheStartAndFollowTheSeller() throws Exception {
        AppStart.signIn("13800000002");
        // Item 5003 has not started yet, so the bid button offers a start reminder instead of a
        // bid.
        AuctionDetailActivity a = loaded("5003", "1004");
        ProductViewAuctionDetailHeadBinding h = head(a);
        View bid = h.rbvBid;
        // String.valueOf keeps the poll from throwing while the text is still null.
        waitFor(() -> String.valueOf(((android.widget.TextView) bid.findViewById(R.id.tv_text)).getText()).equals("设置开拍提醒"));
        pause();
        bid.performClick();
        // The head is re-read on every poll, so the check sees the button's rebound text.
        waitFor(() -> String.valueOf(((android.widget.TextView) head(a).rbvBid.findViewById(R.id.tv_text)).getText()).equals("已设置开拍提醒"));

        // The seller starts unfollowed, and one tap must turn the label to followed.
        assertEquals("关注", h.tvDetailFollow.getText().toString());
        pause();
        h.tvDetailFollow.performClick();
        waitFor(() -> "已关注".equals(head(a).tvDetailFollow.getText().toString()));
    }
}
