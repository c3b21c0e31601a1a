/*
 * Opens auction detail and special pages while signed in, and follows their share buttons to the
 * share dialogs. It reuses loaded and pause from AuctionBidTest and head from AuctionDetailTest.
 * dialog waits for a shown fragment of a class and returns it, and tapChannel clicks a channel in
 * a share dialog's bottom list. imageSource reads the address of the image request that Glide
 * stored on a view, so the tests can check the poster's watermark parameters.
 */
package com.torbenia.wwdz.product;

import static com.torbenia.wwdz.product.AuctionBidTest.loaded;
import static com.torbenia.wwdz.product.AuctionBidTest.pause;
import static com.torbenia.wwdz.product.AuctionDetailTest.head;
import static com.torbenia.wwdz.product.ProductTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.product.activity.AuctionDetailActivity;
import com.torbenia.wwdz.product.activity.AuctionSpecialActivity;
import com.torbenia.wwdz.product.dialog.ShareNowDialog;
import com.torbenia.wwdz.social.dialog.AuctionSpecialShareDialog;
import com.torbenia.wwdz.social.dialog.GoodsShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Sharing from the auction pages: the item's share card (watermarked), the prompt after publishing, and the special's poster. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuctionShareTest {

    @Before
    public void setUp() {
        AppStart.start();
    }

    /**
     * Waits until a fragment of this class is found with a view; otherwise waitFor fails with a
     * timeout.
     */
    static <T extends Fragment> T dialog(FragmentActivity a, Class<T> c) {
        waitFor(() -> shown(a, c) != null && shown(a, c).getView() != null);
        return shown(a, c);
    }

    /** Taps a channel of a share dialog's bottom row (WeChat friend, moments, save image). */
    static void tapChannel(View bottom, int position) {
        // The bottom row is the first RecyclerView under the given view.
        RecyclerView rv = find(bottom, RecyclerView.class);
        // The adapter must hold more than position entries, so the child at position can exist
        // after layout.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 200);
        pause();
        rv.getChildAt(position).performClick();
    }

    /** The address the image view's picture is loaded from (Glide keeps its request on the view). */
    static String imageSource(ImageView v) {
        // Before Glide has started a request, the tag is null and "" is returned. This lets a
        // waitFor on contains keep polling instead of failing.
        Object request = v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request == null) {
            return "";
        }
        try {
            // The request's private model field holds what Glide was asked to load, and reflection
            // reads it. A reflection failure becomes an AssertionError, so the test fails.
            java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return String.valueOf(model.get(request));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void shareAnItemShowsItsCardAndSendsItToWeChat() throws Exception {
        AppStart.signIn("13800000003");
        AuctionDetailActivity a = loaded("5001", "1001");
        pause();
        head(a).tvAuctionShare.performClick();
        GoodsShareDialog share = dialog(a, GoodsShareDialog.class);
        TextView name = share.getView().findViewById(com.torbenia.wwdz.social.R.id.text_goods_name);
        // The dialog fills its fields after its own request answers, so the name is awaited rather
        // than read at once.
        waitFor(() -> "清中期铜鎏金香炉".equals(name.getText().toString()));
        // the auction runs: the card says so, with its end
        assertEquals("竞拍中", ((TextView) share.getView().findViewById(com.torbenia.wwdz.social.R.id.tv_auction_last_time_hint)).getText().toString());
        assertTrue(((TextView) share.getView().findViewById(com.torbenia.wwdz.social.R.id.tv_auction_last_time)).getText().toString().startsWith("截拍时间："));
        // the poster's picture carries the watermark from the resource slot where the back end places it
        ImageView poster = share.getView().findViewById(com.torbenia.wwdz.social.R.id.img_goods);
        // The poster request is set only after the item data arrives, so this polls until
        // imageSource returns an address carrying the watermark query.
        waitFor(() -> imageSource(poster).contains("?watermark/3/image/iVBORw0KGgo"));
        assertTrue(imageSource(poster), imageSource(poster).endsWith("/gravity/NorthWest/dy/40/dx/500/ws/0.28"));
        // WeChat friend: the mini-program card goes to the WeChat SDK, which finds no WeChat here
        tapChannel(share.getView().findViewById(com.torbenia.wwdz.social.R.id.view_bottom), 0);
        // String.valueOf turns a missing toast into the text "null", so the comparison keeps
        // failing and polling until the toast appears.
        waitFor(() -> "亲，您还没有安装微信哦，请先下载微信应用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void afterPublishingTheDetailOffersToShareAndOpensTheShareCard() throws Exception {
        AppStart.signIn("13800000001");
        Bundle b = new Bundle();
        b.putString("itemId", "5005");
        b.putString("userId", "1001");
        // fromPublish set to "1" makes the detail page show the ShareNowDialog prompt this test
        // waits for.
        b.putString("fromPublish", "1");
        AuctionDetailActivity a = open("/product/activity/auctionDetail", b);
        ShareNowDialog prompt = dialog(a, ShareNowDialog.class);
        pause();
        prompt.getView().findViewById(R.id.tv_share_immediately).performClick();
        GoodsShareDialog share = dialog(a, GoodsShareDialog.class);
        TextView name = share.getView().findViewById(com.torbenia.wwdz.social.R.id.text_goods_name);
        waitFor(() -> "民国青花小罐".equals(name.getText().toString()));
    }

    @Test
    public void aDetailOpenedToShareOffersTheShareCardOnceNotOnEveryReload() throws Exception {
        AppStart.signIn("13800000003");
        Bundle b = new Bundle();
        b.putString("itemId", "5001");
        b.putString("userId", "1001");
        b.putBoolean("isShare", true);
        AuctionDetailActivity a = open("/product/activity/auctionDetail", b);
        dialog(a, GoodsShareDialog.class).dismiss();
        pause();
        // pull to refresh: the detail comes again, and no share card with it
        head(a).tvDetailTitle.setText("");
        a.onRefresh(find(a.getWindow().getDecorView(), com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout.class));
        waitFor(() -> !head(a).tvDetailTitle.getText().toString().isEmpty());
        // Two extra pauses give a share dialog from the reload time to appear before the assertion
        // that none was shown.
        pause();
        pause();
        assertTrue(shown(a, GoodsShareDialog.class) == null);
    }

    @Test
    public void shareASpecialShowsItsPoster() throws Exception {
        AppStart.signIn("13800000003");
        Bundle b = new Bundle();
        b.putString("detailId", "701");
        AuctionSpecialActivity a = open("/product/activity/auctionSpecial", b);
        pause();
        a.findViewById(R.id.iv_auction_bid_share).performClick();
        AuctionSpecialShareDialog share = dialog(a, AuctionSpecialShareDialog.class);
        ImageView poster = share.getView().findViewById(com.torbenia.wwdz.social.R.id.iv_special_image);
        waitFor(() -> poster.getDrawable() != null);
        // The special's share dialog offers three channels in its bottom list.
        assertEquals(3, find(share.getView().findViewById(com.torbenia.wwdz.social.R.id.view_share_bottom), RecyclerView.class).getAdapter().getItemCount());
    }
}
