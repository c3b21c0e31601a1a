/*
 * Checks the account transfer page against StubServer, which is started once per class and reset
 * at the start of the test. After signing in, the test opens the page and waits for its title and
 * tip. It then asks for a code and submits one, and expects both requests to be refused with the
 * same toast.
 */
package com.torbenia.wwdz.personal.account;

import static com.torbenia.wwdz.personal.PersonalTests.await;
import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.activity.AccountTransferActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Account transfer (route /personal/activity/accountTransfer, deprecated): the tip, and the back end's refusal of a code. */
@RunWith(RobolectricTestRunner.class)
public class AccountTransferTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void theTipShowsAndTheStoppedTransferIsRefused() {
        StubServer.reset();
        signIn("13800000001");
        AccountTransferActivity page = open("/personal/activity/accountTransfer", null);
        awaitText(page, "账户迁移");
        awaitText(page, "账户迁移需验证打款金额");
        // The commit button starts disabled while the code field is empty, and it becomes enabled
        // once a code is typed below.
        assertFalse(page.findViewById(R.id.tv_commit_account_transfer).isEnabled());

        tap(page.findViewById(R.id.tv_get_code));
        await(() -> "账户迁移已停止".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the refused request, the get-code button is still enabled.
        assertTrue(page.findViewById(R.id.tv_get_code).isEnabled());

        ((EditText) page.findViewById(R.id.edt_input_code)).setText("123456");
        assertTrue(page.findViewById(R.id.tv_commit_account_transfer).isEnabled());
        // The toast record is cleared because the get-code step already showed the same text;
        // without the reset, the next wait would pass at once.
        ShadowToast.reset();
        tap(page.findViewById(R.id.tv_commit_account_transfer));
        await(() -> "账户迁移已停止".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The page stays open after the refused commit.
        assertFalse(page.isFinishing());
    }
}
