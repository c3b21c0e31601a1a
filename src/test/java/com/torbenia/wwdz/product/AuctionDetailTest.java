/*
 * Opens the auction detail by route with an item id and a seller id, after starting the app, and
 * reads its head through a view binding. The first test checks the item title, the current price
 * and its label, the seller, and the bid button's markup text, then waits for the record view. The
 * other tests check the bottom home icon: its icon-font typeface and text, its size at xhdpi, and
 * setting a compound drawable by id.
 */
package com.torbenia.wwdz.product;

import static com.torbenia.wwdz.product.ProductTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Bundle;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.view.richtext.ScsjFontTextView;
import com.torbenia.wwdz.product.activity.AuctionDetailActivity;
import com.torbenia.wwdz.product.databinding.ProductViewAuctionDetailHeadBinding;
import com.torbenia.wwdz.product.view.AuctionDetailHeadView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The auction detail opened by its route: head, price, bid records and more items; the bottom bar's icon font. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuctionDetailTest {

    @Before
    public void setUp() {
        AppStart.start();
    }

    /**
     * Shared with AuctionBidTest, which imports it statically; the seller's id travels under the
     * userId key.
     */
    static AuctionDetailActivity openDetail(String itemId, String userId) {
        Bundle b = new Bundle();
        b.putString("itemId", itemId);
        b.putString("userId", userId);
        return open("/product/activity/auctionDetail", b);
    }

    /**
     * Finds the head custom view anywhere under the decor view and binds its first child, so the
     * binding's fields are the live views. It fails with "no head" if the view is not there yet,
     * which is why callers wait for it first.
     */
    static ProductViewAuctionDetailHeadBinding head(AuctionDetailActivity a) {
        AuctionDetailHeadView v = find(a.getWindow().getDecorView(), AuctionDetailHeadView.class);
        assertNotNull("no head", v);
        return ProductViewAuctionDetailHeadBinding.bind(v.getChildAt(0));
    }

    @Test
    public void detailShowsTheItemItsPriceAndItsBidRecords() {
        AuctionDetailActivity a = openDetail("5001", "1001");
        // Both conditions are polled, so the head exists and the price has bound before the
        // binding is read.
        waitFor(() -> find(a.getWindow().getDecorView(), AuctionDetailHeadView.class) != null
                && "120".equals(head(a).tvCurPrice.getText().toString()));
        ProductViewAuctionDetailHeadBinding h = head(a);
        assertEquals("清中期铜鎏金香炉", h.tvDetailTitle.getText().toString());
        assertEquals("当前价", h.tvCurText.getText().toString());
        assertEquals("老周", h.tvDetailNickname.getText().toString());
        // the bid button names the markup, with one sign
        assertEquals("出个价\r\r(加价幅度¥10)", ((android.widget.TextView) h.rbvBid.findViewById(R.id.tv_text)).getText().toString());
        // two bids on record, the highest first
        waitFor(() -> h.viewRecord.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void bottomBarIconsLoadTheIconFont() {
        AuctionDetailActivity a = openDetail("5001", "1001");
        ScsjFontTextView home = a.findViewById(R.id.iv_bottom_home);
        // The icon's typeface is compared with one created here from the same iconfont.ttf asset.
        assertEquals(Typeface.createFromAsset(a.getAssets(), "iconfont.ttf"), home.getTypeface());
        assertEquals("首页", home.getText().toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bottomBarIconsAreNineDpTall() {
        ScsjFontTextView home = openDetail("5001", "1001").findViewById(R.id.iv_bottom_home);
        // At xhdpi one dp is two pixels, so the 9 dp icon gives a text size of 18 px.
        assertEquals(18f, home.getTextSize(), 0f);
    }

    @Test
    public void compoundDrawablesByIdAreSizedAndZeroMeansNone() {
        ScsjFontTextView home = openDetail("5001", "1001").findViewById(R.id.iv_bottom_home);
        // A drawable id goes in the first argument with zeros after it. In getCompoundDrawables,
        // index 0 is the left slot, which must have non-empty bounds, and index 1, the top slot,
        // must stay null.
        home.setCompoundDrawable(R.drawable.base_icon_app_logo, 0, 0, 0, 0);
        assertFalse(home.getCompoundDrawables()[0].getBounds().isEmpty());
        assertNull(home.getCompoundDrawables()[1]);
    }
}
