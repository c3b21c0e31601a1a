/*
 * Covers the seller income page, opened once by its deep link and once by its route path. One test
 * opens the first bill in the list and checks its detail page. The other taps withdraw and expects
 * the real-name bank card page.
 */
package com.torbenia.wwdz.personal.account;

import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.activity.IncomeDetailActivity;
import com.torbenia.wwdz.personal.account.activity.PaymentIncomeActivity;
import com.torbenia.wwdz.personal.account.activity.RealNameAuthActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Seller income (deep link /mine/income, as the mine card opens it): its header, its list and a bill's detail. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * This runs before every test rather than once per class, so each test starts from reset
     * server data and a fresh sign-in.
     */
    @Before
    public void setUp() {
        StubServer.reset();
        signIn("13800000001");
    }

    @Test
    public void incomeListsTheBillsAndABillOpensItsDetail() {
        PaymentIncomeActivity income = open("zdwh://wwdz-b2b/mine/income", null);
        // Waiting for the balance first ensures the header's request has answered before the list
        // is read.
        awaitText(income, "700.00");
        awaitText(income, "货款-明代铜镜-O20240101001");
        RecyclerView list = income.findViewById(R.id.rv_list);
        // findViewByPosition returns null for a row that is not laid out; the earlier wait on the
        // bill's text makes sure row 0 exists.
        View first = list.getLayoutManager().findViewByPosition(0);
        tap(first);
        Activity detail = StartRunner.next();
        assertTrue(detail instanceof IncomeDetailActivity);
        awaitText(detail, "交易详情");
        awaitText(detail, "O20240101001");
        awaitText(detail, "3元");
    }

    @Test
    public void withdrawingWithoutABankCardLeadsToTheCardPage() {
        PaymentIncomeActivity income = open("/personal/activity/income", null);
        awaitText(income, "700.00");
        tap(income.findViewById(R.id.tv_do_withdrawal));
        Activity next = StartRunner.next();
        // The activity is put into the failure message, so a wrong page is named when the check
        // fails.
        assertTrue(String.valueOf(next), next instanceof RealNameAuthActivity);
    }
}
