package com.torbenia.wwdz.article;

import static com.torbenia.wwdz.article.ArticleTests.find;
import static com.torbenia.wwdz.article.ArticleTests.firstChannelList;
import static com.torbenia.wwdz.article.ArticleTests.postCard;
import static com.torbenia.wwdz.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.dialog.FollowDialog;
import com.torbenia.wwdz.article.view.PostVoteVerticalListView;
import com.torbenia.wwdz.common.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A post card of the recommend feed, for 老周 signed in: its author, its vote, its follow button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostCardTest {

    private FragmentActivity activity;
    private RecyclerView feed;

    @Before
    public void setUp() {
        AppStart.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArticleTests.login("13800000001");
        feed = firstChannelList(activity);
    }

    @Test
    public void theAvatarOpensTheAuthorsPage() {
        postCard(feed, "和田玉籽料开窗视频").findViewById(R.id.iv_head).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.torbenia.wwdz.personal.selfdom.activity.PersonalityHomeActivity", page.getComponent().getClassName());
        assertEquals("1002", page.getStringExtra("userId"));
    }

    @Test
    public void aVoteShowsTheCountsWithTheChosenOption() {
        PostVoteVerticalListView options = find(postCard(feed, "这对核桃值多少？"), PostVoteVerticalListView.class).get(0);
        TextView count = options.getChildAt(0).findViewById(R.id.tv_vote_num);
        assertEquals(View.GONE, count.getVisibility());
        options.getChildAt(0).performClick();
        waitFor(() -> options.getChildAt(0).findViewById(R.id.tv_vote_num).getVisibility() == View.VISIBLE);
        // 玉石小李 had chosen the second option before
        assertEquals("1票", ((TextView) options.getChildAt(0).findViewById(R.id.tv_vote_num)).getText().toString());
        assertEquals("1票", ((TextView) options.getChildAt(1).findViewById(R.id.tv_vote_num)).getText().toString());
        assertEquals("0票", ((TextView) options.getChildAt(2).findViewById(R.id.tv_vote_num)).getText().toString());
    }

    @Test
    public void unfollowingTheAuthorAsksFirst() {
        View card = postCard(feed, "和田玉籽料开窗视频");
        View unfollow = card.findViewById(R.id.iv_un_follow);
        assertEquals(View.VISIBLE, unfollow.getVisibility());
        unfollow.performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FollowDialog && f.getView() != null));
        FollowDialog confirm = (FollowDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FollowDialog).findFirst().get();
        confirm.getView().findViewById(R.id.tv_un_follow).performClick();
        waitFor(() -> card.findViewById(R.id.tv_go_follow).getVisibility() == View.VISIBLE);
        assertTrue(card.findViewById(R.id.iv_un_follow).getVisibility() != View.VISIBLE);
    }
}
