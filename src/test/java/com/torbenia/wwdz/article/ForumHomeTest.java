/*
 * Exercises the community tab fragment hosted in a bare FragmentActivity, mostly through the
 * recommend list of its first channel that ArticleTests.firstChannelList returns. The tests read
 * cards by scrolling to them and waiting for their holders, and cover card kinds, paging to the
 * end, the like toggle, and a new user's channel pick and reorder; some edit StubServer data or
 * sign in first. channels reads the tab header's titles in order until getTabView returns null.
 */
package com.torbenia.wwdz.article;

import static com.torbenia.wwdz.article.ArticleTests.find;
import static com.torbenia.wwdz.article.ArticleTests.firstChannelList;
import static com.torbenia.wwdz.article.ArticleTests.postCard;
import static com.torbenia.wwdz.article.ArticleTests.show;
import static com.torbenia.wwdz.article.ArticleTests.texts;
import static com.torbenia.wwdz.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.adapter.ForumAdapter;
import com.torbenia.wwdz.article.dialog.TabListDialog;
import com.torbenia.wwdz.article.model.ForumModel;
import com.torbenia.wwdz.article.model.RecommendTypeEnum;
import com.torbenia.wwdz.article.view.PostBottomView;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.view.tab.TabHeaderView;
import com.torbenia.wwdz.common.view.tab.TabPopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StubServer;

/** The community tab (/article/fragment/index): its channels and the recommend feed of the first one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForumHomeTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        AppStart.start();
        // A fresh host activity for each test; the fragments under test are added to it by show.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void communityTabListsThePostsOfTheFirstChannel() {
        RecyclerView list = firstChannelList(activity);
        // the stand-in's newest post of the default channel comes first
        List<String> shown = texts(postCard(list, null));
        // startsWith lets the card's text carry more after the post's opening words.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.startsWith("收到一件清中期铜香炉")));
    }

    @Test
    public void aPostWithATitleAndNoDescriptionShowsItsTitle() {
        // Empties the description of post 3001 before the feed loads, so its card has only the
        // title to show.
        StubServer.get().db.find("posts", "3001").addProperty("description", "");
        RecyclerView list = firstChannelList(activity);
        // postCard picks the card by title, not position, so the post is found wherever it sorts.
        List<String> shown = texts(postCard(list, "收到一件清中期铜香炉"));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.startsWith("收到一件清中期铜香炉")));
    }

    @Test
    public void everyCardKindOfTheFeedShowsAndTheSpecialCardOpensItsAuctions() {
        ArticleTests.login("13800000004");
        RecyclerView list = firstChannelList(activity);
        Set<Integer> kinds = new HashSet<>();
        View special = null;
        // the first page (scrolling to its end preloads more)
        int count = list.getAdapter().getItemCount();
        for (int p = 0; p < count; p++) {
            list.scrollToPosition(p);
            int at = p;
            // Each position is scrolled to and waited on, since unbound positions have no holder.
            waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
            kinds.add(holder.getItemViewType());
            // View types are compared with RecommendTypeEnum codes; if several special cards are
            // bound, the last one seen is kept.
            if (holder.getItemViewType() == RecommendTypeEnum.B2B_SPECIAL_AUCTION_CARD.getCode()) {
                special = holder.itemView;
            }
        }
        // banner, hot circles, hot posts, posts, a topic card and an auction special card
        assertTrue(kinds.toString(), kinds.containsAll(List.of(5, 12, 16, 1, 19, 20)));
        special.findViewById(R.id.tv_article_special_more).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.torbenia.wwdz.product.activity.AuctionSpecialActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFeedStopsAtItsEnd() {
        RecyclerView list = firstChannelList(activity);
        List<ForumModel> data = ((ForumAdapter) list.getAdapter()).getDataList();
        // scrolling to the end loads the next page, and past the last page nothing more
        for (int i = 0; i < 4; i++) {
            // Recomputed each round, because data grows as pages load.
            int last = data.size() - 1;
            list.scrollToPosition(last);
            waitFor(() -> list.findViewHolderForAdapterPosition(last) != null);
            // Half a second of looper-driven waiting lets a load started by the scroll finish
            // before the next round reads data.size().
            long until = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > until);
        }
        List<String> posts = new ArrayList<>();
        data.stream().filter(m -> m.getType() == RecommendTypeEnum.VIDEO.getCode()).forEach(m -> posts.add(m.getVideoVo().getVideoId()));
        // Equal set and list sizes mean no video id repeats, so no page was appended twice.
        assertEquals(new HashSet<>(posts).size(), posts.size());
        assertTrue(posts.toString(), posts.size() > 0);
    }

    @Test
    public void aLikeRaisesTheCountAndASecondTapTakesItBack() {
        ArticleTests.login("13800000004");
        RecyclerView list = firstChannelList(activity);
        PostBottomView bottom = find(postCard(list, null), PostBottomView.class).get(0);
        TextView praise = bottom.findViewById(R.id.tv_praise_num);
        String before = praise.getText().toString();
        // A post with no likes shows 赞 instead of a number, so that text counts as 0; e.g. "12"
        // parses to 12 and the first tap must show "13".
        int count = "赞".equals(before) ? 0 : Integer.parseInt(before);
        praise.performClick();
        waitFor(() -> !praise.getText().toString().equals(before));
        assertEquals(String.valueOf(count + 1), praise.getText().toString());
        praise.performClick();
        // The second tap must restore the exact original text, 赞 included when the count was zero.
        waitFor(() -> praise.getText().toString().equals(before));
    }

    private static List<String> channels(Fragment home) {
        TabHeaderView tabs = home.getView().findViewById(R.id.view_tab);
        List<String> out = new ArrayList<>();
        // Stops at the first index with no tab view, so the list runs from tab 0 with no gaps.
        for (int i = 0; tabs.getTabView(i) != null; i++) {
            out.add(tabs.getTabView(i).getTextView().getText().toString());
        }
        return out;
    }

    @Test
    public void aNewUserPicksChannelsAndDragsThemIntoOrder() {
        // 藏家阿明 has chosen no channels yet: the interest picker asks for two
        ArticleTests.login("13800000003");
        // Keeps the picker dialog clear of the app's 600 ms dialog throttle.
        ArticleTests.pause(700);
        Fragment home = show(activity, "/article/fragment/index");
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TabListDialog));
        TabListDialog picker = (TabListDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabListDialog).findFirst().get();
        RecyclerView labels = picker.getView().findViewById(R.id.recyclerView);
        TextView done = picker.getView().findViewById(R.id.tv_select_done);
        // The picker offers three labels here; their rows must be laid out before they are
        // clicked.
        waitFor(() -> labels.getChildCount() == 3);
        labels.getChildAt(0).performClick();
        // With one choice the done button stays disabled; a second choice enables it.
        assertTrue("one is not enough", !done.isEnabled());
        labels.getChildAt(1).performClick();
        assertTrue(done.isEnabled());
        done.performClick();
        // After done, the header shows 推荐 followed by the two picked labels in list order.
        waitFor(() -> channels(home).equals(List.of("推荐", "文玩", "玉石")));

        // the channel popup's sort mode: 玉石 dragged before 文玩, then 完成
        home.getView().findViewById(com.torbenia.wwdz.common.R.id.tabheader_ll_opt).performClick();
        // The options click opens this popup; Robolectric keeps the latest one shown.
        TabPopupWindow popup = (TabPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView sort = popup.getContentView().findViewById(com.torbenia.wwdz.common.R.id.tv_drag);
        sort.performClick();
        // onItemMove(2, 1) moves the item at grid position 2 to position 1 as a drag would,
        // putting 玉石 ahead of 文玩.
        RecyclerView grid = popup.getContentView().findViewById(com.torbenia.wwdz.common.R.id.tab_popup_window_recyclerview);
        ((TabPopupWindow.TabAdapter) grid.getAdapter()).onItemMove(2, 1);
        // A second click on the sort button ends sort mode and applies the moved order to the
        // header.
        sort.performClick();
        assertEquals(List.of("推荐", "玉石", "文玩"), channels(home));
        // the order is the user's: a new community tab shows it
        Fragment again = show(activity, "/article/fragment/index");
        // A second index fragment built from the route must show the moved order too.
        waitFor(() -> channels(again).equals(List.of("推荐", "玉石", "文玩")));
    }
}
