/*
 * Exercises withdrawal against StubServer, which is reset before each test. Two accounts are used:
 * one without a pay password, which must set one before it can withdraw, and one with a bound card
 * and a password, which withdraws. The flow goes from the apply page to the confirm page and pay
 * keyboard, and then to the income page, where the withdrawal must lower what can be withdrawn and
 * appear under the paid-out tab. A last test checks that a seventh digit, pressed after a complete
 * password, adds no second withdrawal.
 */
package com.torbenia.wwdz.personal.account;

import static com.torbenia.wwdz.personal.PersonalTests.await;
import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static com.torbenia.wwdz.personal.PersonalTests.typeOnPayKeyboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.activity.ConfirmWithdrawalActivity;
import com.torbenia.wwdz.personal.account.activity.PaymentIncomeActivity;
import com.torbenia.wwdz.personal.account.activity.WithdrawalApplyActivity;
import com.torbenia.wwdz.personal.account.fragment.IncomeListFragment;
import com.torbenia.wwdz.personal.pay.ui.paycode.SettingPayCodeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StubServer;

/** Withdrawal (deep link /order/withdraw): the amount, the pay password it needs, its confirmation, and the income page after it. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * Sign-in is left to each test because the tests use different accounts.
     */
    @Before
    public void setUp() {
        StubServer.reset();
    }

    @Test
    public void anAmountAboveTheBalanceIsCutAndAPayPasswordIsSetFirst() {
        signIn("13800000001");
        WithdrawalApplyActivity apply = open("zdwh://wwdz-b2b/order/withdraw", null);
        awaitText(apply, "货款提现");
        awaitText(apply, "预计1-3个工作日到账");
        EditText amount = apply.findViewById(R.id.et_withdrawal_price);
        amount.setText("99999");
        // The field cuts the typed amount down to the withdrawable balance: 99999 becomes 620, the
        // balance this account has on the server.
        assertEquals("620", amount.getText().toString());

        tap(apply.findViewById(R.id.tv_apply_withdrawal));
        // Without a pay password, the apply tap shows a dialog instead of opening the confirm
        // page.
        awaitText(apply, "为了确保资金账户安全，提现需先设置支付密码！");
        assertTrue(StartRunner.click(apply, "tv_real_name_determine"));
        Activity payCode = StartRunner.next();
        assertTrue(payCode instanceof SettingPayCodeActivity);
        awaitText(payCode, "13800000001");

        tap(payCode.findViewById(R.id.tv_pay_pwd_code));
        // The SMS code is read from the server only after it has been sent.
        await(() -> StubServer.smsCode("13800000001") != null);
        ((EditText) payCode.findViewById(R.id.et_pay_pwd_code)).setText(StubServer.smsCode("13800000001"));
        ((EditText) payCode.findViewById(R.id.et_pay_pwd1)).setText("246810");
        ((EditText) payCode.findViewById(R.id.et_pay_pwd2)).setText("246811");
        tap(payCode.findViewById(R.id.tv_pay_pwd_commit));
        // No wait is needed here: the mismatch toast shows as soon as the tap is handled, without
        // any server answer.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) payCode.findViewById(R.id.et_pay_pwd2)).setText("246810");
        tap(payCode.findViewById(R.id.tv_pay_pwd_commit));
        await(payCode::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // The server holds the password exactly as typed.
        assertEquals("246810", StubServer.get().db.find("users", "1001").get("payPassword").getAsString());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndTheRightOneWithdraws() {
        signIn("13800000002");
        WithdrawalApplyActivity apply = open("/personal/activity/withdrawal", null);
        // The card line, showing the bank and the card's last four digits, appears once this
        // account's card has loaded, before any amount is typed.
        awaitText(apply, "工商银行(3445)");
        ((EditText) apply.findViewById(R.id.et_withdrawal_price)).setText("100");
        tap(apply.findViewById(R.id.tv_apply_withdrawal));
        Activity confirm = StartRunner.next();
        assertTrue(confirm instanceof ConfirmWithdrawalActivity);
        awaitText(confirm, "确认提现");
        awaitText(confirm, "100");

        tap(confirm.findViewById(R.id.tv_confirm_withdrawal));
        // The sixth digit completes the password; "111111" is wrong for this account, so the
        // refusal toast shows and the confirm page stays open.
        typeOnPayKeyboard(confirm, "111111");
        await(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!confirm.isFinishing());

        // Six delete presses clear the wrong entry before the right password is typed;
        // typeOnPayKeyboard treats each "删除" as a single key press.
        typeOnPayKeyboard(confirm, "删除删除删除删除删除删除135790");
        await(confirm::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // A submitted withdrawal also closes the apply page.
        await(apply::isFinishing);

        // the income page takes it from what can be withdrawn and lists it under 支出
        PaymentIncomeActivity income = open("/personal/activity/income", null);
        TextView canWithdraw = income.findViewById(R.id.tv_cash_withdrawal_price);
        // The value is polled because the page fills it only after its request answers; 200.00 is
        // what remains withdrawable after the 100 taken out.
        await(() -> "200.00".equals(canWithdraw.getText().toString()));
        ((ViewPager) income.findViewById(R.id.vp_income_content)).setCurrentItem(4);
        // The fragment's view exists only after the pager has built it, so the wait checks for the
        // fragment before reading its texts; a text beginning with "提现-" is the new withdrawal.
        await(() -> paidOut(income) != null && StartRunner.texts(paidOut(income).getView(), new ArrayList<>()).stream().anyMatch(t -> t.startsWith("提现-")));
    }

    @Test
    public void aDigitPressedAfterTheSixthDoesNotApplyAgain() {
        signIn("13800000002");
        WithdrawalApplyActivity apply = open("/personal/activity/withdrawal", null);
        awaitText(apply, "工商银行(3445)");
        ((EditText) apply.findViewById(R.id.et_withdrawal_price)).setText("100");
        tap(apply.findViewById(R.id.tv_apply_withdrawal));
        Activity confirm = StartRunner.next();
        awaitText(confirm, "100");
        tap(confirm.findViewById(R.id.tv_confirm_withdrawal));
        // Seven digits: the sixth completes the password and submits it, and the seventh arrives
        // after that.
        typeOnPayKeyboard(confirm, "1357901");
        await(confirm::isFinishing);
        // Half a second more gives a second request time to reach the server before the count is
        // read.
        StartRunner.settle(500);
        // Exactly one withdrawal row for user 1002 proves the extra digit did not apply again.
        assertEquals(1, StubServer.get().db.where("withdrawals", "userId", "1002").size());
    }

    /**
     * Returns the income list fragment whose "type" argument is 4 and whose view exists, or null
     * while the pager has not yet built it.
     */
    private static Fragment paidOut(PaymentIncomeActivity income) {
        for (Fragment f : income.getSupportFragmentManager().getFragments()) {
            if (f instanceof IncomeListFragment && f.getArguments().getInt("type") == 4 && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
