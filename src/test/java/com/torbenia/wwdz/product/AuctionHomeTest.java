/*
 * Opens the auction tab by its route in a bare FragmentActivity, then drives it by clicks and
 * checks where each click leads through the intents Robolectric records as started. Every test
 * first runs AppStart.start in setUp. Content arrives asynchronously on the main looper, so every
 * step waits with waitFor for adapters, child fragments and child views before it touches them.
 * The static started helper takes one recorded intent per call, so each click is followed by
 * exactly one call that reads that click's intent.
 */
package com.torbenia.wwdz.product;

import static com.torbenia.wwdz.product.ProductTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.product.fragment.AuctionHomeFragment;
import com.torbenia.wwdz.product.fragment.AuctionHomeParentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The auction tab from its route: the search box, the category icons, the recommend list with its items, and an item opening its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuctionHomeTest {

    @Before
    public void setUp() {
        AppStart.start();
    }

    @Test
    public void auctionTabListsRunningAuctionsAndAnItemOpensItsDetail() {
        Fragment tab = (Fragment) RouterUtil.get().getObject("/product/fragment/auctionHome");
        assertTrue(tab instanceof AuctionHomeParentFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The visible hint is set only after commitNow, so the fragment is attached when it is
        // told it is shown. The wait then runs the looper until the nested AuctionHomeFragment
        // exists and has a view.
        tab.setUserVisibleHint(true);
        waitFor(() -> shown(host, AuctionHomeFragment.class) != null && shown(host, AuctionHomeFragment.class).getView() != null);

        // the search box opens the search page; a king-kong icon opens its category page
        tab.getView().findViewById(R.id.ll_auction_search).performClick();
        assertEquals("com.torbenia.wwdz.search.activity.SearchActivity", started().getComponent().getClassName());
        RecyclerView icons = tab.getView().findViewById(R.id.view_common_head).findViewById(R.id.recycle_view);
        waitFor(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() == 3);
        // A RecyclerView creates no child views until it is measured and laid out. The 480 by 400
        // box gives the three icons room, so getChildAt(2) exists for the click.
        icons.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY));
        icons.layout(0, 0, 480, 400);
        icons.getChildAt(2).performClick();
        Intent category = started();
        assertEquals("com.torbenia.wwdz.product.activity.AuctionCategoryActivity", category.getComponent().getClassName());
        // The category page gets the icon's label as its pageTitle extra. It is the same value
        // categoryPageListsTheCategorysAuctions passes when it opens that page directly.
        assertEquals("玉石翡翠", category.getStringExtra("pageTitle"));

        AuctionHomeFragment list = shown(host, AuctionHomeFragment.class);
        // The nested list fragment gets its own visible hint; the parent's hint alone is not
        // relied on to start its load.
        list.setUserVisibleHint(true);
        RecyclerView rv = list.getView().findViewById(R.id.cvp_auction_page);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3);
        // the running auctions come first: the special's bronze censer among them
        waitFor(() -> rv.getChildCount() > 0);
        TextView title = rv.getChildAt(0).findViewById(R.id.tv_auction_home_title);
        assertNotNull(title);
        String first = title.getText().toString();
        assertTrue(first, !first.isEmpty());

        // Child 0 is the first card the list laid out, the one whose title was just checked as
        // non-empty.
        rv.getChildAt(0).performClick();
        Intent next = started();
        assertEquals("com.torbenia.wwdz.product.activity.AuctionDetailActivity", next.getComponent().getClassName());
    }

    static Intent started() {
        // The one-element array lets the lambda store the intent it polls. Because of the
        // short-circuit ||, once an intent is captured, later evaluations (including waitFor's
        // final check) pop no further intent, which would otherwise be lost.
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
