/*
 * Checks the followed-shops list opened by deep link, with StubServer reset and a sign-in at the
 * start of each test. One shop is listed, and searching narrows the list either to the empty state
 * or back to that shop. A search made after loading a further page must show the search's own
 * first page, without the earlier rows.
 */
package com.torbenia.wwdz.personal.follow;

import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.follow.activity.FollowActivity;
import com.torbenia.wwdz.personal.fragment.FollowShopFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The followed shops (deep link /follow/list, as the mine cards open it), searched and paged. */
@RunWith(RobolectricTestRunner.class)
public class FollowShopTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void followedShopsShowAndTheSearchNarrowsThem() {
        StubServer.reset();
        signIn("13800000001");
        FollowActivity follow = open("zdwh://wwdz-b2b/follow/list", null);
        awaitText(follow, "小李玉坊");
        RecyclerView list = follow.findViewById(R.id.rv_list);
        // There is a single adapter item: on the server, this account follows one shop.
        assertEquals(1, list.getAdapter().getItemCount());

        EditText search = follow.findViewById(R.id.csv_search);
        search.setText("老张");
        // The search runs on the editor action, the one a keyboard's search key would send.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitText(follow, "暂无数据");
        // texts gathers every shown text of the page and its dialogs, so the shop's name must be
        // gone from all of them.
        assertFalse(texts(follow).contains("小李玉坊"));

        // A single character from the shop's name brings the shop back, so the search matches part
        // of a name.
        search.setText("玉");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitText(follow, "小李玉坊");
    }

    @Test
    public void aSearchAfterLoadingMoreShowsItsFirstPage() {
        StubServer.reset();
        signIn("13800000001");
        FollowActivity follow = open("zdwh://wwdz-b2b/follow/list", null);
        awaitText(follow, "小李玉坊");
        // the list is scrolled to its end: the next page is asked for
        FollowShopFragment shops = (FollowShopFragment) follow.getSupportFragmentManager().findFragmentByTag(FollowShopFragment.TAG);
        // onLoadMore is called directly, as scrolling to the end would call it, so the fragment
        // moves on to a later page.
        shops.onLoadMore((WwdzRefreshLayout) follow.findViewById(R.id.wrl_refresh));
        // Loading more leaves no text to wait for, so the test settles for a second instead.
        StartRunner.settle(1000);

        EditText search = follow.findViewById(R.id.csv_search);
        search.setText("老张");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitText(follow, "暂无数据");
        // If the search kept the later page, the old shop could still be listed or the empty state
        // could be missing; the test checks both.
        assertFalse(texts(follow).contains("小李玉坊"));
    }
}
