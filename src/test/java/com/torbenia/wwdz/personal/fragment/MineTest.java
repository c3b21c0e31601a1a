/*
 * Tests the mine tab fragment, which is fetched by its route and attached to a bare
 * FragmentActivity. The stub server is reset and a user is signed in before every test. The first
 * test waits for the user's name, id and two content cards. The second taps the avatar and follows
 * the started profile activity through the nickname dialog to a save. It then checks the new name
 * on the profile and, once the profile finishes, back on the tab.
 */
package com.torbenia.wwdz.personal.fragment;

import static com.torbenia.wwdz.personal.PersonalTests.await;
import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.my.activity.UserSettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab (its route, as the main tabs host it) for a signed-in user, and editing the profile from it. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Built anew in setUp, so each test gets its own activity with a freshly attached fragment.
     */
    private FragmentActivity host;

    @BeforeClass
    public static void server() {
        // Started once for the whole class; setUp only resets its data between tests.
        server.StubServer.start();
    }

    @Before
    public void setUp() {
        server.StubServer.reset();
        signIn("13800000001");
        host = Robolectric.setupActivity(FragmentActivity.class);
        // The router hands back a plain Object, so the cast fails with ClassCastException if the
        // route resolves to something other than a Fragment.
        Fragment mine = (Fragment) RouterUtil.get().getObject("/personal/fragment/mine");
        // commitNow attaches the fragment synchronously, so its views exist before any test starts
        // waiting on text.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
    }

    @Test
    public void mineTabShowsTheUserAndTheContentCards() {
        awaitText(host, "老周");
        awaitText(host, "ID:1001");
        awaitText(host, "我的资产");
        awaitText(host, "关注的店");
    }

    @Test
    public void editedNicknameShowsOnTheMineTab() {
        // Waiting for the name first ensures the header has bound before the avatar is tapped.
        awaitText(host, "老周");
        tap(host.findViewById(R.id.iv_image));
        // The profile page is the activity the avatar tap started, and it must be the user setting
        // screen.
        Activity profile = StartRunner.next();
        assertTrue(profile instanceof UserSettingActivity);
        awaitText(profile, "老周");

        tap(profile.findViewById(R.id.view_nickname));
        StartRunner.click(profile, "et_input");
        // The nickname dialog may sit in a window other than the activity's own, so every root is
        // searched and only the one holding et_input gets the text.
        for (android.view.View root : StartRunner.roots(profile)) {
            EditText input = root.findViewById(com.torbenia.wwdz.common.R.id.et_input);
            if (input != null) {
                input.setText("老周藏珍");
            }
        }
        // The click result is asserted, so a missing confirm button fails here rather than at the
        // later wait.
        assertTrue(StartRunner.click(profile, "tv_action_common"));
        awaitText(profile, "老周藏珍");
        // Finishing the profile hands control back to the host, whose tab must then show the
        // edited nickname.
        profile.finish();
        awaitText(host, "老周藏珍");
    }
}
