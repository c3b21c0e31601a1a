/*
 * Tests the follow-recommendation dialog against StubServer with a new user signed in. recommended
 * fetches the follow-page recommendations through ForYouCommendHelper and runs the looper until
 * the callback fills a one-slot array. The first test shows a dialog with them, taps follow, and
 * checks that a fresh fetch returns no users. The second adds five users to the stub database,
 * opens the community tab, lets the channel picker's answers run for 700 ms of wall time, then
 * checks the dialog's batch of six, its switch to the one user left, and that following writes a
 * follows row.
 */
package com.torbenia.wwdz.article;

import static com.torbenia.wwdz.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.article.adapter.ArticleForYouRecommendAdapter;
import com.torbenia.wwdz.article.dialog.ArticleForYouRecommendDialog;
import com.torbenia.wwdz.article.dialog.TabListDialog;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.model.ForYouRecommendModel;
import com.torbenia.wwdz.common.view.foryorrecommend.ForYouCommendHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StubServer;

/** The "for you" dialog: the recommended users, all ticked, followed with one tap; a new user meets it on the community tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForYouDialogTest {

    @Before
    public void setUp() {
        AppStart.start();
        ArticleTests.login("13800000003");
    }

    private static ForYouRecommendModel recommended() {
        // A one-slot array lets the anonymous callback set the result; waitFor polls it until it
        // is non-null.
        ForYouRecommendModel[] got = new ForYouRecommendModel[1];
        Map<String, Object> params = new HashMap<>();
        params.put("entranceType", ForYouCommendHelper.EForYouType.PAGE_FOLLOW.getPageType());
        ForYouCommendHelper.getForYouCommendData(params, new ForYouCommendHelper.IForYouCallback() {
            @Override
            public void onSuccess(ForYouRecommendModel model) {
                got[0] = model;
            }

            @Override
            public void onError(String message) {
                // An error fails the test at once instead of leaving waitFor to run out its 10 s.
                throw new AssertionError(message);
            }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void followAllFollowsTheRecommendedUsers() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ForYouRecommendModel model = recommended();
        assertTrue(model.getUsers().size() > 0);
        ArticleForYouRecommendDialog dialog = new ArticleForYouRecommendDialog();
        dialog.setRecommendModel(model);
        // The app drops a dialog shown within 600 ms of the last one, also of an earlier test, so
        // 700 ms of real time passes first.
        ArticleTests.pause(700);
        dialog.show(page);
        waitFor(() -> dialog.getView() != null);
        RecyclerView users = dialog.getView().findViewById(R.id.rv_for_you_list);
        // Every recommended user must have a laid-out row before the follow tap.
        waitFor(() -> users.getChildCount() == model.getUsers().size());

        dialog.getView().findViewById(R.id.tv_for_you_follow).performClick();
        waitFor(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        // all of them are followed now: nobody is left to recommend
        assertEquals(0, recommended().getUsers().size());
    }

    private static List<String> userIds(RecyclerView users) {
        List<String> ids = new ArrayList<>();
        ((ArticleForYouRecommendAdapter) users.getAdapter()).getDataList().forEach(u -> ids.add(u.getUserId()));
        return ids;
    }

    @Test
    public void aNewUserIsShownUsersToFollowOnTheCommunityTab() {
        // five more collectors on file: 藏家阿明 follows only 老周, so the seven others make a batch of six and a next one
        for (int i = 1; i <= 5; i++) {
            JsonObject user = new JsonObject();
            user.addProperty("unick", "藏友" + i);
            // Five extra user rows, 藏友1 to 藏友5, give the count the comment above relies on.
            StubServer.get().db.add("users", user);
        }
        // Keeps the next dialog clear of the 600 ms throttle.
        ArticleTests.pause(700);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArticleTests.show(page, "/article/fragment/index");
        // the channel picker comes first; then the answers come in for 700 ms of the wall clock, which the
        // dialog throttle reads, and the looper's own clock (ahead of it in waitFor) stands still
        waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TabListDialog));
        // idle runs posted tasks without moving the looper's clock, so only wall time passes here;
        // waitFor's idleFor would push the looper clock ahead while the throttle reads the wall
        // clock.
        long until = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ArticleForYouRecommendDialog && f.getView() != null));
        ArticleForYouRecommendDialog dialog = (ArticleForYouRecommendDialog) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ArticleForYouRecommendDialog).findFirst().get();
        RecyclerView users = dialog.getView().findViewById(R.id.rv_for_you_list);
        // A first batch holds six users, so the ids are read only once exactly six are in the
        // adapter.
        waitFor(() -> users.getAdapter().getItemCount() == 6);
        List<String> first = userIds(users);
        // Neither 1001 nor 1003 may be offered; the follows row checked at the end is looked up
        // under userId 1003.
        assertFalse(first.toString(), first.contains("1001") || first.contains("1003"));

        // 换一批: the one left after the first six
        dialog.getView().findViewById(R.id.tv_for_you_switch).performClick();
        // After the switch the adapter holds only the one user left, and its row must be laid out.
        waitFor(() -> users.getAdapter().getItemCount() == 1 && users.getChildCount() == 1);
        String next = userIds(users).get(0);
        assertFalse(first.toString(), first.contains(next) || next.equals("1001") || next.equals("1003"));

        dialog.getView().findViewById(R.id.tv_for_you_follow).performClick();
        waitFor(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the follows rows whose userId is 1003 and checks one points at next; a row without
        // toUserId counts as no match.
        assertTrue(StubServer.get().db.where("follows", "userId", "1003").stream().anyMatch(f -> next.equals(f.has("toUserId") ? f.get("toUserId").getAsString() : null)));
        // The dialog is expected to remove itself after the follow succeeds.
        waitFor(() -> !dialog.isAdded());
    }
}
