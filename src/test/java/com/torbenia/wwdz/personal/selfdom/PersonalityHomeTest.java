/*
 * Tests the personal home page, opened either by route with a userId or through its deep link,
 * against a stub server reset before each test; each test signs in for itself. One test checks the
 * header and tabs and that following writes exactly one follow record. Another checks that turning
 * on the entrance setting makes the home open on its second page. The third checks that chat,
 * share and report each start their activity.
 */
package com.torbenia.wwdz.personal.selfdom;

import static com.torbenia.wwdz.personal.PersonalTests.await;
import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.selfdom.activity.PersonalityHomeActivity;
import com.torbenia.wwdz.personal.selfdom.activity.PersonalitySettingActivity;
import com.torbenia.wwdz.personal.my.view.SettingChildView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The personal home page (deep link /personality/home), its content tabs, following from it, its guide page and its settings. */
@RunWith(RobolectricTestRunner.class)
public class PersonalityHomeTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /**
     * Opens the home by route for the viewed user's id; the typed return relies on open inferring
     * the activity type from the assignment.
     */
    private static PersonalityHomeActivity home(String userId) {
        Bundle b = new Bundle();
        b.putString("userId", userId);
        return open("/personal/activity/personalityIndex", b);
    }

    @Test
    public void homeShowsTheUserTheirTabsAndFollowsThem() {
        signIn("13800000001");
        PersonalityHomeActivity home = home("1004");
        awaitText(home, "文玩老张");
        awaitText(home, "核桃、手串、紫砂");
        awaitText(home, "帖子");
        awaitText(home, "一口价");

        // The follow button is looked up under view_right_state, scoping the search to that part
        // of the header.
        tap(home.findViewById(R.id.view_right_state).findViewById(R.id.tv_ity_follow));
        await(() -> "关注成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        awaitText(home, "已关注");
        // Exactly one follow from user 1001 to 1004 must exist, so a duplicated follow write would
        // give a count of 2 and fail.
        assertEquals(1, StubServer.get().db.where("follows", "toUserId", "1004").stream()
                .filter(f -> "1001".equals(f.get("userId").getAsString())).count());
    }

    @Test
    public void theEntranceSettingPutsTheGuidePageAboveTheHome() {
        signIn("13800000001");
        PersonalitySettingActivity setting = open("/personal/activity/personalitySetting", null);
        awaitText(setting, "开启个性化主页");
        SettingChildView entrance = setting.findViewById(R.id.view_entrance);
        // Clicking the checkbox is expected to save the setting; the wait polls the stored user
        // until showPersonalImage is present and true.
        entrance.getCheckBox().performClick();
        await(() -> StubServer.get().db.find("users", "1001").has("showPersonalImage")
                && StubServer.get().db.find("users", "1001").get("showPersonalImage").getAsBoolean());

        // Opened through the deep-link URI form, with userId in the query string, rather than by
        // route.
        PersonalityHomeActivity home = open("zdwh://wwdz-b2b/personality/home?userId=1001", null);
        awaitText(home, "继续浏览");
        ViewPager2 pages = home.findViewById(R.id.view_ity_index);
        // With the setting on, the pager holds two pages and must settle on the second one, index
        // 1.
        assertEquals(2, pages.getAdapter().getItemCount());
        await(() -> pages.getCurrentItem() == 1);
        assertTrue(home.findViewById(R.id.view_publish) != null);
    }

    @Test
    public void chatShareAndReportOpenFromTheHome() {
        signIn("13800000001");
        PersonalityHomeActivity home = home("1004");
        awaitText(home, "文玩老张");
        tap(home.findViewById(R.id.view_right_state).findViewById(R.id.tv_go_im));
        Activity chat = StartRunner.next();
        assertEquals("com.torbenia.wwdz.message.activity.ChatActivity", chat.getClass().getName());
        // Both chat and share receive the viewed user's id as the userId extra.
        assertEquals("1004", chat.getIntent().getStringExtra("userId"));

        tap(home.findViewById(R.id.iv_ity_share));
        Activity share = StartRunner.next();
        assertEquals("com.torbenia.wwdz.social.activity.PersonalityShareActivity", share.getClass().getName());
        assertEquals("1004", share.getIntent().getStringExtra("userId"));

        tap(home.findViewById(R.id.iv_ity_more));
        awaitText(home, "举报");
        // The report item is clicked inside the more-menu dialog, and the asserted result fails
        // the test if it is missing.
        assertTrue(StartRunner.click(home, "v_dialog_report"));
        Activity report = StartRunner.next();
        assertEquals("com.torbenia.wwdz.hybrid.activity.WebViewActivity", report.getClass().getName());
    }
}
