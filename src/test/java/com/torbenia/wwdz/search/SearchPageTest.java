/*
 * Drives the search page end to end under Robolectric against a stub server: it signs a user in,
 * opens the page by route, and checks hot words, auction and user results, and history that
 * outlives one visit. Each page is opened by asking the router to navigate and then building the
 * activity from the intent Robolectric recorded, so navigation must come before next. await keeps
 * the main looper running while real time passes, since answers are handled there. tap waits out
 * the app's tap filter before clicking.
 */
package com.torbenia.wwdz.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.account.R;
import com.torbenia.wwdz.account.ui.phonelogin.PhoneLoginActivity;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.search.activity.SearchActivity;
import com.torbenia.wwdz.search.adapter.SearchAuctionAdapter;
import com.torbenia.wwdz.search.adapter.SearchUserResultAdapter;
import com.torbenia.wwdz.search.fragment.SearchAuctionResultFragment;
import com.torbenia.wwdz.search.fragment.SearchUserResultFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** The search page (/search/activity/page): hot words, a search's auction results, history kept across visits. */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {

    /**
     * Runs once before any test in the class; login reads its SMS code from this stub, so it must
     * be up before the first activity is built.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void searchShowsMatchingAuctionsAndTheWordHeadsHistoryNextTime() {
        Application app = AppStart.start();
        // Signs in through the phone-login screen first; the history checks below then span three
        // visits within the same signed-in app.
        login(app, "13800000001");

        SearchActivity page = open(app);
        ViewGroup hot = page.findViewById(com.torbenia.wwdz.search.R.id.view_hot_search_flow);
        // Three chips are expected from the stub's hot words; the one at index 2 is tapped below.
        await(() -> hot.getChildCount() == 3);

        // a hot word searches itself in place
        TextView walnut = hot.getChildAt(2).findViewById(com.torbenia.wwdz.search.R.id.tv_search_child);
        assertEquals("核桃", walnut.getText().toString());
        walnut.performClick();
        // The chip runs its search on this same page: the front view holding hot words and history
        // is hidden, and no new activity is started.
        assertEquals(View.GONE, page.findViewById(com.torbenia.wwdz.search.R.id.view_front).getVisibility());
        SearchAuctionAdapter adapter = auctionAdapter(page);
        await(() -> adapter.getDataList().size() == 1);
        assertEquals("狮子头核桃一对", adapter.getDataList().get(0).getTitle());

        // an empty search is sent as it is: every auction answers, and history gains nothing
        page.searchResult("");
        // Greater than one rather than an exact count, so the test does not hang on how many
        // auctions the stub holds; it only proves the empty word was not filtered out.
        await(() -> adapter.getDataList().size() > 1);
        // Finishing this page before opening another lets a fresh activity read back the history
        // the first search wrote.
        page.finish();

        SearchActivity again = open(app);
        ViewGroup history = again.findViewById(com.torbenia.wwdz.search.R.id.view_history_search_flow);
        // Exactly one chip: the hot-word search added its word, and the empty search added none.
        await(() -> history.getChildCount() == 1);
        assertEquals("核桃", ((TextView) history.getChildAt(0).findViewById(com.torbenia.wwdz.search.R.id.tv_search_child)).getText().toString());

        // clear history: the chips go, and the next visit shows none
        again.findViewById(com.torbenia.wwdz.search.R.id.iv_history_delete).performClick();
        // Asserted straight after the click, with no idling, so the chips must be removed within
        // the click handler itself.
        assertEquals(0, history.getChildCount());
        // Runs any work the clear posted to the main looper before this page is finished.
        idle();
        again.finish();
        SearchActivity third = open(app);
        // No await here: with the history emptied the flow is expected to stay at zero, so one
        // idle is enough for the new page to have loaded.
        idle();
        assertEquals(0, ((ViewGroup) third.findViewById(com.torbenia.wwdz.search.R.id.view_history_search_flow)).getChildCount());
    }

    @Test
    public void userResultsListFollowedUsersByNameElseRecommendOthers() throws Exception {
        Application app = AppStart.start();
        // Signs in directly rather than through the login screen; the follows checked below depend
        // on the stub's data for this number.
        AppStart.signIn("13800000001");
        android.os.Bundle b = new android.os.Bundle();
        // The bundle travels with the route into the intent that next picks up, so the page is
        // built with curPosition set to 1.
        b.putInt("curPosition", 1);
        RouterUtil.get().navigation("/search/activity/page", b);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, next(app)).setup().get();

        // 老周 follows 玉石小李: the count row, then the user
        page.searchResult("玉");
        SearchUserResultAdapter users = userAdapter(page);
        // A size of 2 means exactly one user matched, since the first row is the count row.
        await(() -> users.getDataList().size() == 2);
        assertEquals("玉石小李", users.getDataList().get(1).getNickName());

        // no followed user matches: the back end's "not found" row and users to follow instead
        page.searchResult("无此人");
        // Both parts are awaited together: the list can still hold the previous search's rows, so
        // only a first row of view type 1 shows the new answer has arrived.
        await(() -> users.getDataList().size() > 1 && users.getDataList().get(0).getViewType() == 1);
        assertEquals("没有找到相关用户", users.getDataList().get(0).getEmptyTitle());
    }

    /**
     * Scans the page's attached fragments for the user results one and searches its view tree for
     * the list; throws if that fragment is not attached yet.
     */
    private static SearchUserResultAdapter userAdapter(SearchActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchUserResultFragment) {
                return (SearchUserResultAdapter) find(f.getView()).getAdapter();
            }
        }
        throw new AssertionError("no user results page");
    }

    /**
     * Route first, build second: navigation records an intent that next collects, and setup drives
     * the activity through create, start and resume.
     */
    private static SearchActivity open(Application app) {
        RouterUtil.get().navigation("/search/activity/page");
        return Robolectric.buildActivity(SearchActivity.class, next(app)).setup().get();
    }

    /**
     * Same lookup as userAdapter, for the auction results fragment and its adapter.
     */
    private static SearchAuctionAdapter auctionAdapter(SearchActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchAuctionResultFragment) {
                return (SearchAuctionAdapter) find(f.getView()).getAdapter();
            }
        }
        throw new AssertionError("no auction results page");
    }

    /**
     * Depth-first search returning the first RecyclerView found, the root itself included; null
     * when the tree holds none, for example a plain non-group view.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Walks the phone-login screen: types the phone, asks for a code, reads that code back from
     * the stub once it exists, ticks the protocol box and submits, then waits until AccountUtil
     * reports a login. Both taps go through tap so the second is not dropped as a repeat.
     */
    static void login(Application app, String phone) {
        RouterUtil.get().navigation("/account/activity/phoneLogin");
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class, next(app)).setup().get();
        a.binding.etInputPhone.setText(phone);
        tap(a.binding.tvGetCode);
        // The code is issued asynchronously, so the test waits until the stub holds one for this
        // phone before reading it.
        await(() -> StubServer.smsCode(phone) != null);
        a.binding.etInputMsgCode.setText(StubServer.smsCode(phone));
        a.binding.viewProtocol.findViewById(R.id.cb_protocol_agree).performClick();
        tap(a.binding.tvPhoneLogin);
        await(AccountUtil.get()::isLogin);
    }

    static Intent next(Application app) {
        Intent[] i = new Intent[1];
        // The array keeps the intent across polls: getNextStartedActivity removes each intent it
        // returns, so once one is taken it must not be asked for again.
        await(() -> i[0] != null || (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        return i[0];
    }

    /** A user's tap, after the app's double-tap filter window has passed. */
    static void tap(View view) {
        try {
            // Wall time is slept rather than looper time, so a filter that reads the system clock
            // sees a full second pass.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it, so the caller can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
        idle();
        view.performClick();
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) {
        // counted in real sleeps: Robolectric's clock is not the wall clock
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // Each round first runs posted work so answers handed to the main thread are
            // processed, then sleeps 5 ms so background threads can progress; 2000 rounds give at
            // least ten seconds.
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more after the loop, so a condition met on the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
