/*
 * Opens each auction list by its route, hosted in a fresh FragmentActivity or in its own activity,
 * and checks item counts, empty states and paging. Several tests first add twenty copies of a
 * record to the server's store, so a list holds one full page of 20 plus a remainder, and then
 * drive the list's WwdzRefreshLayout footer with autoLoadMore. Two tests put an expired token
 * between the pages. They check that a refused next page still lets a second autoLoadMore, made
 * after signing in again, load the remainder.
 */
package com.torbenia.wwdz.product;

import static com.torbenia.wwdz.product.ProductTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.activity.AuctionCategoryActivity;
import com.torbenia.wwdz.product.adapter.AuctionHomeAdapter;
import com.torbenia.wwdz.product.fragment.AuctionHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;
import server.StubServer;

/** The other auction lists by their routes: followed auctions, a category page and its next page, a user's auctions and the recommend list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuctionListsTest {

    @Before
    public void setUp() {
        AppStart.start();
    }

    /**
     * Each call builds a new host activity, so two calls in one test give two independent
     * fragments. idle runs only the work already queued on the looper, so callers still wait for
     * the network answers.
     */
    static Fragment host(String path, Bundle args) {
        Fragment f = (Fragment) RouterUtil.get().getObject(path, args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.setUserVisibleHint(true);
        idle();
        return f;
    }

    /**
     * Reads the fragment's view, so it is valid only after host has committed the fragment.
     */
    static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    @Test
    public void followedTabListsTheFollowedShopsAuctionsOrIsEmpty() throws Exception {
        // 老周 follows 小李's shop: its two auctions
        AppStart.signIn("13800000001");
        Fragment tab = host("/product/fragment/auctionFollowChild", new Bundle());
        RecyclerView rv = list(tab, R.id.cvp_auction_page);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        // With followed shops present, the sort tab bar stays visible.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.view_tab_select).getVisibility());

        // 小李 follows nobody: no sort tabs, nothing listed
        AppStart.signIn("13800000002");
        Fragment empty = host("/product/fragment/auctionFollowChild", new Bundle());
        // Both conditions together show the load has finished with nothing: the tab bar is hidden
        // and an adapter is attached.
        waitFor(() -> empty.getView().findViewById(R.id.view_tab_select).getVisibility() == View.GONE
                && list(empty, R.id.cvp_auction_page).getAdapter() != null);
    }

    @Test
    public void followedTabLoadsTheNextPageAgainAfterItFailedOnce() throws Exception {
        // 老周 follows 小李's shop, which holds more auctions than a page (20): twenty more jade pebbles
        Store db = StubServer.get().db;
        // Twenty copies plus the shop's two auctions give 22 items. The first page holds 20, and
        // the second page brings the remaining 2, so the list grows to 22.
        for (int i = 1; i <= 20; i++) {
            JsonObject copy = db.find("items", "5002").deepCopy();
            copy.remove("id");
            copy.addProperty("title", "籽料 " + i);
            db.add("items", copy);
        }
        AppStart.signIn("13800000001");
        Fragment tab = host("/product/fragment/auctionFollowChild", new Bundle());
        AuctionHomeAdapter adapter = (AuctionHomeAdapter) list(tab, R.id.cvp_auction_page).getAdapter();
        waitFor(() -> adapter.getDataList().size() == 20);
        WwdzRefreshLayout footer = tab.getView().findViewById(R.id.view_child_refresh);

        // the sign-in lapses: the next page is refused; signed in again, the footer loads it
        com.torbenia.wwdz.account.utils.AccountUtil.get().saveUserToken("expired");
        footer.autoLoadMore();
        // RefreshState.None marks the end of the failed load-more attempt. Only after that is the
        // user signed in again and the footer triggered a second time.
        waitFor(() -> footer.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        AppStart.signIn("13800000001");
        footer.autoLoadMore();
        // 20 from the first page plus 2 from the retried second page.
        waitFor(() -> adapter.getDataList().size() == 22);
    }

    @Test
    public void categoryPageListsTheCategorysAuctions() {
        // as a king-kong icon of the auction tab opens it
        Bundle b = new Bundle();
        // detailId carries the category id, and pageTitle becomes the page's title bar text
        // checked below.
        b.putString("detailId", "103");
        b.putString("pageTitle", "玉石翡翠");
        AuctionCategoryActivity a = open("/product/activity/auctionHomeCategory", b);
        assertEquals("玉石翡翠", a.binding.tvTitle.getText().toString());
        waitFor(() -> shown(a, AuctionHomeFragment.class) != null && shown(a, AuctionHomeFragment.class).getView() != null);
        RecyclerView rv = list(shown(a, AuctionHomeFragment.class), R.id.cvp_auction_page);
        // the jade category: the seed and the jadeite auctions
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void categoryListLoadsItsNextPageOnLoadMore() {
        // the curios category holds more running auctions than a page (20): twenty more bronze censers
        Store db = StubServer.get().db;
        // Twenty copies plus the category's own four auctions give 24, one page of 20 and a second
        // page of 4.
        for (int i = 1; i <= 20; i++) {
            JsonObject copy = db.find("items", "5001").deepCopy();
            copy.remove("id");
            copy.addProperty("title", "铜炉 " + i);
            db.add("items", copy);
        }
        Bundle b = new Bundle();
        b.putString("detailId", "102");
        b.putString("pageTitle", "文玩杂项");
        AuctionCategoryActivity a = open("/product/activity/auctionHomeCategory", b);
        waitFor(() -> shown(a, AuctionHomeFragment.class) != null && shown(a, AuctionHomeFragment.class).getView() != null);
        AuctionHomeFragment list = shown(a, AuctionHomeFragment.class);
        RecyclerView rv = list(list, R.id.cvp_auction_page);
        // The first page is exactly a page size, 20 entries.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 20);
        AuctionHomeAdapter adapter = (AuctionHomeAdapter) rv.getAdapter();
        // The last entry of page one, index 19, is the first copy, so the whole first page is
        // copies and the four original records are left for page two.
        assertEquals("铜炉 1", adapter.getItem(19).getTitle());

        // the list's footer loads the next page: the category's own auctions, running ones first
        ((WwdzRefreshLayout) list.getView().findViewById(R.id.view_child_refresh)).autoLoadMore();
        // 20 plus the 4 originals on the second page.
        waitFor(() -> adapter.getItemCount() == 24);
        List<String> next = new ArrayList<>();
        adapter.getDataList().subList(20, 24).forEach(m -> next.add(m.getTitle()));
        // The order of these four titles is the order the second page delivers them in.
        assertEquals(Arrays.asList("清中期铜鎏金香炉", "民国青花小罐", "老紫砂石瓢壶", "狮子头核桃一对"), next);
    }

    @Test
    public void aUsersAuctionsTabListsThemOrSaysNone() {
        Bundle b = new Bundle();
        // User 1004 has two auctions. User 1003 has none, so the same fragment shows its empty
        // view.
        b.putString("userId", "1004");
        Fragment tab = host("/product/fragment/personalAuction", b);
        RecyclerView rv = list(tab, R.id.rv_personal_data);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);

        Bundle none = new Bundle();
        none.putString("userId", "1003");
        Fragment empty = host("/product/fragment/personalAuction", none);
        waitFor(() -> empty.getView().findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void followedItemsPageLoadsTheNextPageAgainAfterItFailedOnce() throws Exception {
        // 老周 follows 小李's shop, which holds more auctions than a page (20): twenty more jade pebbles
        Store db = StubServer.get().db;
        for (int i = 1; i <= 20; i++) {
            JsonObject copy = db.find("items", "5002").deepCopy();
            copy.remove("id");
            copy.addProperty("title", "籽料 " + i);
            db.add("items", copy);
        }
        AppStart.signIn("13800000001");
        Bundle b = new Bundle();
        // pageType 1 selects the followed-items variant of the recommend fragment. The same route
        // with pageType 0 gives the recommend list in the last test.
        b.putInt("pageType", 1);
        Fragment page = host("/product/fragment/auctionRecommend", b);
        RecyclerView rv = list(page, R.id.rv_auction_child);
        // This fragment uses different view ids, rv_auction_child and wrl_auction_refresh, from
        // the tab tested above, but the same paging sums: 20, then 22.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 20);
        WwdzRefreshLayout footer = page.getView().findViewById(R.id.wrl_auction_refresh);

        // the sign-in lapses: the next page is refused; signed in again, the footer loads it
        com.torbenia.wwdz.account.utils.AccountUtil.get().saveUserToken("expired");
        footer.autoLoadMore();
        waitFor(() -> footer.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        AppStart.signIn("13800000001");
        footer.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 22);
    }

    @Test
    public void recommendListShowsAuctions() {
        Bundle b = new Bundle();
        b.putInt("pageType", 0);
        Fragment page = host("/product/fragment/auctionRecommend", b);
        RecyclerView rv = list(page, R.id.rv_auction_child);
        // At least six recommended auctions are expected from the server's seed data.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 6);
        assertTrue(rv.getAdapter().getItemCount() >= 6);
    }
}
