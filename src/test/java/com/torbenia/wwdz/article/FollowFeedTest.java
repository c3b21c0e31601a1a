/*
 * Shows the follow feed fragment in a bare FragmentActivity after signing in, and checks its rows
 * and its head of followed users. The first test scrolls to every adapter position and collects
 * the visible texts of each bound card, then taps the first head entry and waits for its badge to
 * hide. The second taps the first feed row and checks the class and userId extra of the activity
 * it starts.
 */
package com.torbenia.wwdz.article;

import static com.torbenia.wwdz.article.ArticleTests.show;
import static com.torbenia.wwdz.article.ArticleTests.texts;
import static com.torbenia.wwdz.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The follow feed (/article/fragment/follow): followed users' posts and auctions, and the recently browsed head. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FollowFeedTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        AppStart.start();
        // A plain FragmentActivity is the host; show adds the routed fragment to its content view.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void followFeedListsFollowedUsersPostsAndTheHeadBadgeClearsOnTap() {
        ArticleTests.login("13800000001");
        Fragment follow = show(activity, "/article/fragment/follow");
        RecyclerView list = follow.getView().findViewById(R.id.cvp_new_follow_page);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for rows not laid out, so each position is
        // scrolled to and waited on before its texts are read.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            // The lambda needs an effectively final copy of p.
            int at = p;
            waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
            shown.addAll(texts(list.findViewHolderForAdapterPosition(at).itemView));
        }
        // 老周 follows 玉石小李 and his shop: his auction and his posts, newest first
        assertTrue(shown.toString(), shown.contains("和田玉籽料原石 128g"));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.startsWith("和田玉籽料开窗视频")));

        RecyclerView head = follow.getView().findViewById(R.id.rv_head_list);
        waitFor(() -> head.getChildCount() > 0);
        View user = head.getChildAt(0);
        TextView badge = user.findViewById(R.id.view_follow_head_dynamic);
        assertEquals("玉石小李", ((TextView) user.findViewById(R.id.tv_follow_head_name)).getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        user.performClick();
        // Child 0 and its badge are looked up again instead of reusing badge, so a rebound row is
        // still the one checked.
        waitFor(() -> head.getChildAt(0).findViewById(R.id.view_follow_head_dynamic).getVisibility() != View.VISIBLE);
    }

    @Test
    public void anAuctionCardOpensTheAuction() {
        ArticleTests.login("13800000001");
        Fragment follow = show(activity, "/article/fragment/follow");
        RecyclerView list = follow.getView().findViewById(R.id.cvp_new_follow_page);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Robolectric records started activities instead of launching them; peek waits without
        // taking the intent, then getNextStartedActivity takes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.torbenia.wwdz.product.activity.AuctionDetailActivity", page.getComponent().getClassName());
        // The id is a string extra, so it is compared with "1002" as text.
        assertEquals("1002", page.getStringExtra("userId"));
    }
}
