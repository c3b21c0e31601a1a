/*
 * Edits the profile page opened by its route. It sets a signature through the input dialog, then
 * replaces the avatar and the background through the gallery picker. After each step it polls the
 * stub's user record until the change shows. All steps run in one test, so later steps start from
 * the record the earlier ones updated.
 */
package com.torbenia.wwdz.personal.my;

import static com.torbenia.wwdz.personal.PersonalTests.await;
import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.pickFromGallery;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.my.activity.UserSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Edit profile (route /personal/activity/userSetting): the signature, and the avatar and background uploaded from the album. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void signatureAvatarAndBackgroundAreSaved() {
        // Reset and sign-in happen inside the test because the class has no per-test setup method.
        StubServer.reset();
        signIn("13800000001");
        // Camera and storage permissions are granted up front, before the gallery steps run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserSettingActivity profile = open("/personal/activity/userSetting", null);
        awaitText(profile, "老周");

        tap(profile.findViewById(R.id.view_signature));
        awaitText(profile, "设置个性签名");
        // The signature dialog may live in its own window, so each root is searched and the text
        // goes to whichever one has et_input.
        for (View root : StartRunner.roots(profile)) {
            EditText input = root.findViewById(com.torbenia.wwdz.common.R.id.et_input);
            if (input != null) {
                input.setText("只收老物件");
            }
        }
        assertTrue(StartRunner.click(profile, "tv_action_common"));
        awaitText(profile, "只收老物件");
        // Record of the signed-in user in the stub; the waits below poll its fields until each
        // save shows up.
        JsonObject me = StubServer.get().db.find("users", "1001");
        await(() -> "只收老物件".equals(me.get("signature").getAsString()));

        // The old avatar URL is kept so the wait can look for any change rather than a fixed new
        // value.
        String avatar = me.get("avatar").getAsString();
        tap(profile.findViewById(R.id.view_head));
        pickFromGallery(profile);
        await(() -> !avatar.equals(me.get("avatar").getAsString()));
        // The new avatar must be a file the stub server stored, so its URL begins with the stub
        // base plus /files/.
        assertTrue(me.get("avatar").getAsString().startsWith(StubServer.get().base + "/files/"));

        tap(profile.findViewById(R.id.view_update_bg));
        pickFromGallery(profile);
        // The background field can be absent before the first upload, so has() is checked before
        // reading it.
        await(() -> me.has("backgroundImage") && me.get("backgroundImage").getAsString().startsWith(StubServer.get().base + "/files/"));
    }
}
