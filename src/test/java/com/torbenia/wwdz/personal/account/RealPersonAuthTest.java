/*
 * Fills in the face verification page's name and ID number and sends them. The check is on
 * StubServer's users record, which must gain a realName entry carrying the typed name. The page's
 * agreement link is then followed into the app's web view activity, whose url extra must end with
 * the face agreement path.
 */
package com.torbenia.wwdz.personal.account;

import static com.torbenia.wwdz.personal.PersonalTests.await;
import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.activity.RealPersonAuthActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Face verification (route /personal/activity/realPersonAuth): the identity is sent for a verification token and the agreement opens. */
@RunWith(RobolectricTestRunner.class)
public class RealPersonAuthTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void identityIsSentForATokenAndTheAgreementOpens() {
        StubServer.reset();
        signIn("13800000001");
        // Camera permission is granted before the page opens, so no permission prompt interrupts
        // the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RealPersonAuthActivity page = open("/personal/activity/realPersonAuth", null);
        awaitText(page, "请完成本人实名认证");
        // The button stays disabled until both fields hold text, and it turns enabled once they
        // are filled below.
        assertFalse(page.findViewById(R.id.btn_to_identity_person).isEnabled());
        ((EditText) page.findViewById(R.id.et_real_person_name)).setText("周正");
        ((EditText) page.findViewById(R.id.et_real_person_id_no)).setText("330102198001011234");
        assertTrue(page.findViewById(R.id.btn_to_identity_person).isEnabled());

        tap(page.findViewById(R.id.btn_to_identity_person));
        // The realName key appears only after the server has handled the request, so the test
        // waits on the record rather than on the screen.
        await(() -> StubServer.get().db.find("users", "1001").has("realName"));
        assertEquals("周正", StubServer.get().db.find("users", "1001").getAsJsonObject("realName").get("idCardName").getAsString());

        awaitText(page, "《实人认证服务协议》");
        tap(page.findViewById(R.id.tv_identify_agreement));
        Activity agreement = StartRunner.next();
        // The web view activity is matched by class name, so this test needs no compile-time
        // reference to that class.
        assertEquals("com.torbenia.wwdz.hybrid.activity.WebViewActivity", agreement.getClass().getName());
        // Only the end of the URL is checked, so the host can be whatever base the app builds it
        // from.
        assertTrue(agreement.getIntent().getStringExtra("url").endsWith("/mall-web/agreement/face"));
    }
}
