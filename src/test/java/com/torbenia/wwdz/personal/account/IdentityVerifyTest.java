/*
 * Walks the ID-card check page. The test signs in, grants camera and storage permissions, opens
 * the page with a name and card number in the bundle, and picks a gallery image for each side of
 * the card. It then verifies and continues. The results are read from StubServer's users record,
 * whose worker entry must hold the card number and the URLs of both uploaded images.
 */
package com.torbenia.wwdz.personal.account;

import static com.torbenia.wwdz.personal.PersonalTests.await;
import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.pickFromGallery;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.activity.IdentityVerifyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** ID-card check and sign (route /personal/activity/identityVerify): both sides uploaded, then signed. */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerifyTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void bothSidesUploadAndTheWorkerIsSigned() {
        StubServer.reset();
        signIn("13800000001");
        // These permissions are granted before the page opens, so the image choosers are not held
        // up by a runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The page reads its name and card number from the bundle keys identityVerifyName and
        // identityVerifyCardNum, and the name is then awaited among the shown texts.
        Bundle b = new Bundle();
        b.putString("identityVerifyName", "周正");
        b.putString("identityVerifyCardNum", "330102198001011234");
        IdentityVerifyActivity page = open("/personal/activity/identityVerify", b);
        awaitText(page, "证照核验");
        awaitText(page, "周正");

        // The two sides are chosen one after the other: a tap on a chooser opens the media sheet,
        // and pickFromGallery hands the selector a fresh JPEG and waits for it to finish before
        // the next side starts.
        tap(page.findViewById(R.id.img_identity_card_front_choose));
        pickFromGallery(page);
        tap(page.findViewById(R.id.img_identity_card_back_choose));
        pickFromGallery(page);
        assertTrue(page.findViewById(R.id.layout_identity_card_front_wrap).isShown());
        assertTrue(page.findViewById(R.id.layout_identity_card_back_wrap).isShown());

        tap(page.findViewById(R.id.tv_verify_immediately));
        awaitText(page, "核验成功");
        JsonObject worker = StubServer.get().db.find("users", "1001").getAsJsonObject("worker");
        assertEquals("330102198001011234", worker.get("idNumber").getAsString());
        // Both image URLs begin with the server's base address, so the files reached StubServer
        // and are not kept as local paths.
        assertTrue(worker.get("idCardFrontUrl").getAsString().startsWith(StubServer.get().base));
        assertTrue(worker.get("idCardBackUrl").getAsString().startsWith(StubServer.get().base));

        // The follow-up button closes the page.
        tap(page.findViewById(R.id.tv_withdrawal_immediately));
        await(page::isFinishing);
    }
}
