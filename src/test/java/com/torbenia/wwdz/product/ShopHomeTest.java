package com.torbenia.wwdz.product;

import static com.torbenia.wwdz.product.AuctionBidTest.pause;
import static com.torbenia.wwdz.product.ProductTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.product.activity.ShopHomeActivity;
import com.torbenia.wwdz.product.fragment.ShopHomeChildFragment;
import com.torbenia.wwdz.product.fragment.ShopHomeFragment;
import com.torbenia.wwdz.social.dialog.ShopShareFriendDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop home by its route: the shop's head, its item tabs, a search in the shop, and the shop's share dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopHomeTest {

    @Before
    public void setUp() {
        AppStart.start();
    }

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
    public void shopHomeListsTheShopsItemsByKindSearchesThemAndSharesTheShop() throws Exception {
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
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> items(a, 0).getAdapter().getItemCount() == 1);

        // share the shop: its share card shows the shop the back end names
        pause();
        shown(a, ShopHomeFragment.class).getView().findViewById(R.id.tv_go_share).performClick();
        waitFor(() -> shown(a, ShopShareFriendDialog.class) != null && shown(a, ShopShareFriendDialog.class).getView() != null);
        TextView shop = shown(a, ShopShareFriendDialog.class).getView().findViewById(com.torbenia.wwdz.social.R.id.tv_shop_text);
        waitFor(() -> "老周古玩".equals(shop.getText().toString()));
        assertEquals("快来看看老周古玩", ((TextView) shown(a, ShopShareFriendDialog.class).getView()
                .findViewById(com.torbenia.wwdz.social.R.id.tv_user_share_copy)).getText().toString());
    }
}
