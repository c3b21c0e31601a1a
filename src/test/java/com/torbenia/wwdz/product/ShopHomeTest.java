/*
 * Opens the shop home by its route and checks the shop's item tabs, its search, its filter, its
 * share dialog, and the item cards' buttons for reminding, paying, sharing and bidding. items
 * finds a tab's list inside ShopHomeFragment's child fragments and returns null until that page
 * exists. Because of that, each wait checks for null before it counts. Tab 0 lists every item, tab
 * 1 the auctions, and tab 2 the fixed-price items. laidOut gives a list a fixed layout so its
 * cards have views, and button and shownTime turn a card's button or a stored time into the text
 * the screen shows.
 */
package com.torbenia.wwdz.product;

import static com.torbenia.wwdz.product.AuctionBidTest.pause;
import static com.torbenia.wwdz.product.ProductTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.activity.ShopHomeActivity;
import com.torbenia.wwdz.product.fragment.ShopHomeChildFragment;
import com.torbenia.wwdz.product.fragment.ShopHomeFragment;
import com.torbenia.wwdz.social.dialog.ShopShareFriendDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import server.Store;
import server.StubServer;

/** The shop home by its route: the shop's head, its item tabs, a search and a filter in the shop, the shop's share dialog, and item cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopHomeTest {

    @Before
    public void setUp() {
        AppStart.start();
    }

    /**
     * Picks the child page whose type argument matches tab and that already has a view, and
     * returns its rv_item list.
     */
    static RecyclerView items(ShopHomeActivity a, int tab) {
        ShopHomeFragment home = shown(a, ShopHomeFragment.class);
        for (androidx.fragment.app.Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof ShopHomeChildFragment && f.getArguments().getInt("type") == tab && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_item);
            }
        }
        return null;
    }

    @Test
    public void shopHomeListsTheShopsItemsByKindSearchesAndFiltersThemAndSharesTheShop() throws Exception {
        AppStart.signIn("13800000003");
        Bundle b = new Bundle();
        b.putString("shopId", "2001");
        ShopHomeActivity a = open("/product/activity/shopHome", b);
        waitFor(() -> shown(a, ShopHomeFragment.class) != null && shown(a, ShopHomeFragment.class).getView() != null);
        TextView title = shown(a, ShopHomeFragment.class).getView().findViewById(R.id.tv_title);
        waitFor(() -> "老周古玩".equals(title.getText().toString()));

        // all three of the shop's items; the auction tab holds its two auctions
        waitFor(() -> items(a, 0) != null && items(a, 0).getAdapter().getItemCount() == 3);
        waitFor(() -> items(a, 1) != null && items(a, 1).getAdapter().getItemCount() == 2);

        // a search in the shop narrows the shown tab to the matching item
        EditText search = shown(a, ShopHomeFragment.class).getView().findViewById(R.id.csv_search);
        search.setText("青花");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key, which is what
        // starts the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only one of the three items matches the query.
        waitFor(() -> items(a, 0).getAdapter().getItemCount() == 1);

        // the filter drawer: kind "一口价" turns the shop to its fixed-price tab, which lists the silver hairpin
        android.view.View filter = shown(a, ShopHomeFragment.class).getView().findViewById(R.id.sfv_filter);
        RecyclerView groups = filter.findViewById(R.id.search_filter_list_rv);
        // The filter drawer offers a single group here.
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        RecyclerView kinds = laidOut(groups).getChildAt(0).findViewById(R.id.rv_filter_list);
        // The third option in the group's list is the fixed-price kind.
        laidOut(kinds).getChildAt(2).findViewById(R.id.cl_filter_child).performClick();
        filter.findViewById(R.id.search_filter_confirm_tv).performClick();
        androidx.viewpager.widget.ViewPager pages = shown(a, ShopHomeFragment.class).getView().findViewById(R.id.cvp_page);
        // Confirming the filter moves the pager to page 2, the fixed-price tab, which lists one
        // item.
        waitFor(() -> pages.getCurrentItem() == 2 && items(a, 2).getAdapter().getItemCount() == 1);

        // share the shop: its share card shows the shop the back end names
        pause();
        shown(a, ShopHomeFragment.class).getView().findViewById(R.id.tv_go_share).performClick();
        waitFor(() -> shown(a, ShopShareFriendDialog.class) != null && shown(a, ShopShareFriendDialog.class).getView() != null);
        TextView shop = shown(a, ShopShareFriendDialog.class).getView().findViewById(com.torbenia.wwdz.social.R.id.tv_shop_text);
        waitFor(() -> "老周古玩".equals(shop.getText().toString()));
        // The share copy is the shop name after a fixed prefix.
        assertEquals("快来看看老周古玩", ((TextView) shown(a, ShopShareFriendDialog.class).getView()
                .findViewById(com.torbenia.wwdz.social.R.id.tv_user_share_copy)).getText().toString());
    }

    @Test
    public void aShopOpenedForOneOfItsItemsListsThatItemOnTopAndLoadsAllTheOthers() {
        // 老周古玩 holds the censer it is opened for and, besides it, more items than a page (20): nineteen more censers
        Store db = StubServer.get().db;
        // The shop starts with three items, so nineteen copies make 22 in all. The item the shop
        // was opened for, 5001, is pinned at the top, followed by a page of 20 others, so 1 + 20 =
        // 21. The footer then loads the one item left, for 22.
        for (int i = 1; i <= 19; i++) {
            JsonObject copy = db.find("items", "5001").deepCopy();
            copy.remove("id");
            copy.addProperty("title", "铜炉 " + i);
            db.add("items", copy);
        }
        Bundle b = new Bundle();
        b.putString("shopId", "2001");
        // The key name excudeItemId is the one this screen reads, and the item given there is
        // listed first.
        b.putString("excudeItemId", "5001");
        ShopHomeActivity a = open("/product/activity/shopHome", b);
        waitFor(() -> items(a, 0) != null && items(a, 0).getAdapter().getItemCount() == 21);
        com.torbenia.wwdz.product.adapter.ItemAdapter cards = (com.torbenia.wwdz.product.adapter.ItemAdapter) items(a, 0).getAdapter();
        assertEquals("5001", cards.getDataList().get(0).getItemVO().getItemId());

        // the list's footer loads the shop's last item
        android.view.View footer = items(a, 0);
        // Climbs from the list to its enclosing WwdzRefreshLayout, which owns load-more.
        while (!(footer instanceof WwdzRefreshLayout)) {
            footer = (android.view.View) footer.getParent();
        }
        ((WwdzRefreshLayout) footer).autoLoadMore();
        waitFor(() -> cards.getItemCount() == 22);
    }

    /** The list's cards as the screen lays them out (the pager gives its pages no height here). */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(3000, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 3000);
        return rv;
    }

    /** A time of the stand-in's records as the screen shows it: the back end sends it in whole seconds. */
    static String shownTime(String pattern, String table, String id, String field) {
        // Integer division drops the milliseconds, for example 90,999 ms becomes 90,000 ms, to
        // match a time the server sends in whole seconds.
        long millis = StubServer.get().db.find(table, id).get(field).getAsLong();
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis / 1000 * 1000));
    }

    static String button(RecyclerView rv, int position) {
        // The list is laid out again first, because a click may have rebound the cards since the
        // last layout.
        laidOut(rv);
        return ((TextView) rv.getChildAt(position).findViewById(R.id.rbv_bid).findViewById(R.id.tv_text)).getText().toString();
    }

    @Test
    public void itemCardsRemindBeforeTheStartAndTakeTheWinnerToPay() throws Exception {
        // 阿明 won 老张's walnuts; 老张's teapot starts in an hour
        AppStart.signIn("13800000003");
        Bundle b = new Bundle();
        b.putString("shopId", "2003");
        ShopHomeActivity a = open("/product/activity/shopHome", b);
        waitFor(() -> items(a, 0) != null && items(a, 0).getAdapter().getItemCount() == 2);
        RecyclerView rv = items(a, 0);
        // Card 0 is an auction not yet started, so it offers a start reminder. Card 1 is an item
        // the signed-in user won, so it offers payment.
        assertEquals("设置开拍提醒", button(rv, 0));
        assertEquals("立即支付", button(rv, 1));

        pause();
        laidOut(rv).getChildAt(0).findViewById(R.id.rbv_bid).performClick();
        // Once the reminder is set, the button shows the start time followed by 开拍 and is
        // disabled.
        waitFor(() -> button(items(a, 0), 0).endsWith(" 开拍"));
        assertEquals(shownTime("MM月dd日 HH:mm:ss", "items", "5003", "start") + " 开拍", button(items(a, 0), 0));
        assertEquals(false, laidOut(items(a, 0)).getChildAt(0).findViewById(R.id.rbv_bid).isEnabled());

        // pay: the back end's order route opens the cashier on the won item's order
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pause();
        laidOut(items(a, 0)).getChildAt(1).findViewById(R.id.rbv_bid).performClick();
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> next[0] != null || (next[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.torbenia.wwdz.personal.pay.ui.unifypay.UnifyPayActivity", next[0].getComponent().getClassName());
        // The cashier is started from the captured intent, so it shows the order that intent
        // names, with the item's title and the amount 25.
        android.app.Activity cashier = org.robolectric.Robolectric.buildActivity(com.torbenia.wwdz.personal.pay.ui.unifypay.UnifyPayActivity.class, next[0]).setup().get();
        waitFor(() -> com.torbenia.wwdz.personal.PersonalTests.texts(cashier).contains("狮子头核桃一对"));
        assertTrue(com.torbenia.wwdz.personal.PersonalTests.texts(cashier).toString(), com.torbenia.wwdz.personal.PersonalTests.texts(cashier).contains("25"));
    }

    @Test
    public void theSellersRunningAuctionCardShowsShareWhenTheItemComesWithoutItsShop() throws Exception {
        AppStart.signIn("13800000001");
        Bundle b = new Bundle();
        b.putString("shopId", "2001");
        ShopHomeActivity a = open("/product/activity/shopHome", b);
        waitFor(() -> items(a, 0) != null && items(a, 0).getAdapter().getItemCount() == 3);

        // the back end now sends the items without their shop
        server.Store db = StubServer.get().db;
        // With the shop record removed, the next search loads the seller's items without their
        // shop. The seller's own running auction card then offers sharing.
        db.t("shops").remove(db.find("shops", "2001"));
        EditText search = shown(a, ShopHomeFragment.class).getView().findViewById(R.id.csv_search);
        search.setText("香炉");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> items(a, 0).getAdapter().getItemCount() == 1);
        assertEquals("我要分享", button(items(a, 0), 0));
    }

    @Test
    public void anItemCardShowsItsBidRecordsAndBidsFromThem() throws Exception {
        AppStart.signIn("13800000004");
        Bundle b = new Bundle();
        b.putString("shopId", "2001");
        ShopHomeActivity a = open("/product/activity/shopHome", b);
        waitFor(() -> items(a, 0) != null && items(a, 0).getAdapter().getItemCount() == 3);
        com.torbenia.wwdz.product.adapter.ItemAdapter cards = (com.torbenia.wwdz.product.adapter.ItemAdapter) items(a, 0).getAdapter();
        int censer = 0;
        // The censer's position is looked up by item id rather than assumed. The final copy, at,
        // is what the lambdas below can capture.
        while (!"5001".equals(cards.getDataList().get(censer).getItemVO().getItemId())) {
            censer++;
        }
        int at = censer;
        TextView price = laidOut(items(a, 0)).getChildAt(at).findViewById(R.id.tv_cur_price);
        // The censer's current price is 120 before the bid and 130 after it.
        assertEquals("120", price.getText().toString());

        // the card's records open the record dialog, whose bid button opens the bid panel
        pause();
        laidOut(items(a, 0)).getChildAt(at).findViewById(R.id.view_record).findViewById(R.id.tv_more_record).performClick();
        waitFor(() -> shown(a, com.torbenia.wwdz.product.dialog.BidRecordDialog.class) != null
                && shown(a, com.torbenia.wwdz.product.dialog.BidRecordDialog.class).getView() != null);
        android.view.View records = shown(a, com.torbenia.wwdz.product.dialog.BidRecordDialog.class).getView();
        waitFor(() -> ((RecyclerView) records.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);
        // The first record row shows the time of bid 5102, in seconds, in this pattern.
        assertEquals(shownTime("yyyy-MM-dd HH:mm:ss", "bids", "5102", "time"),
                ((TextView) laidOut(records.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.bid_record_item_time_tv)).getText().toString());
        pause();
        records.findViewById(R.id.rbv_bid).performClick();
        waitFor(() -> shown(a, com.torbenia.wwdz.product.dialog.BidPanelDialog.class) != null
                && shown(a, com.torbenia.wwdz.product.dialog.BidPanelDialog.class).getView() != null);
        android.view.View panel = shown(a, com.torbenia.wwdz.product.dialog.BidPanelDialog.class).getView();
        // The bid panel offers three bid options; submitting uses the one it has selected, and the
        // card's price becomes 130.
        waitFor(() -> ((RecyclerView) panel.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3);
        pause();
        panel.findViewById(R.id.rbv_submit).performClick();
        // the card takes the new price
        waitFor(() -> "130".equals(((TextView) laidOut(items(a, 0)).getChildAt(at).findViewById(R.id.tv_cur_price)).getText().toString()));
    }

    @Test
    public void aFixedPriceCardWithoutAShopSharesItsItem() throws Exception {
        AppStart.signIn("13800000003");
        // The card is built directly and given a fixed-price item, type 2, with no shop data. Its
        // share button has to open the item's share dialog, and the dialog then loads item 5007's
        // title by its id.
        androidx.fragment.app.FragmentActivity a = org.robolectric.Robolectric.setupActivity(androidx.fragment.app.FragmentActivity.class);
        com.torbenia.wwdz.product.view.IndexItemBuyStyleView card = new com.torbenia.wwdz.product.view.IndexItemBuyStyleView(a);
        a.setContentView(card);
        card.setData(com.torbenia.wwdz.wwdzutils.WwdzGsonUtils.getBean(
                "{\"itemVO\":{\"itemId\":\"5007\",\"shareItemId\":\"5007\",\"type\":2,\"salePrice\":\"300\"}}",
                com.torbenia.wwdz.product.model.RecommendModel.class));
        pause();
        card.findViewById(R.id.tv_item_buy_share).performClick();
        waitFor(() -> shown(a, com.torbenia.wwdz.social.dialog.GoodsShareDialog.class) != null
                && shown(a, com.torbenia.wwdz.social.dialog.GoodsShareDialog.class).getView() != null);
        TextView name = shown(a, com.torbenia.wwdz.social.dialog.GoodsShareDialog.class).getView().findViewById(com.torbenia.wwdz.social.R.id.text_goods_name);
        waitFor(() -> "老银簪子一支".equals(name.getText().toString()));
    }
}
