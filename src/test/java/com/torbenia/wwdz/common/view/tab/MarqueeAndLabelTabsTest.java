/*
 * Builds the label tabs and the sold-items marquee from data that TabLabelHelper and MarqueeHelper
 * load asynchronously, and waits for each callback in turn. The labels feed both a ViewPager
 * adapter of empty fragments and a TabHeaderView tab list in the same order, so tab i and page i
 * match; setupWithViewPager links them in both directions. The marquee part builds a holder from
 * MarqueeView's adapter by hand and binds the first sale to check the line text.
 */
package com.torbenia.wwdz.common.view.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.base.CommonFragmentStatePagerAdapter;
import com.torbenia.wwdz.common.helper.MarqueeHelper;
import com.torbenia.wwdz.common.helper.TabLabelHelper;
import com.torbenia.wwdz.common.view.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Label tabs and the marquee as the bargain and auction pages build them from the back end's
 * stand-in: the labels become tabs bound to a pager (a tap moves the pager, a swipe moves the
 * selection), and the sold-items marquee shows one line per sale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarqueeAndLabelTabsTest {

    @Test
    public void labelsBecomeTabsThatFollowThePagerAndSalesScrollInTheMarquee() throws Exception {
        AppStart.start();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

        AtomicReference<List<TabLabelHelper.TabLabelVO>> labels = new AtomicReference<>();
        // The callback stores the loaded list in the AtomicReference; the test polls until it is
        // set.
        TabLabelHelper.getLabel(TabLabelHelper.TabLabelType.CONTENT, labels::set);
        waitOnMain(() -> labels.get() != null);
        List<TabLabelHelper.TabLabelVO> tabLabels = labels.get();
        // The loaded data holds four labels; later steps use indexes 1 to 3.
        assertEquals(4, tabLabels.size());

        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        TabHeaderView header = new TabHeaderView(activity);
        ViewPager pager = new ViewPager(activity);
        // The fragment adapter places pages inside the pager by its view id, so the pager needs
        // one.
        pager.setId(R.id.view_page);
        page.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        // The pager gets a fixed 800-pixel height beneath a 120-pixel header.
        page.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        activity.setContentView(page);

        // Pages are blank fragments; only the count and the titles, both taken from the labels,
        // matter to the tabs.
        pager.setAdapter(new CommonFragmentStatePagerAdapter(activity.getSupportFragmentManager(), new CommonFragmentStatePagerAdapter.FragmentProvider() {
            @Override
            public Fragment provider(int index) {
                return new Fragment();
            }

            @Override
            public int providerCount() {
                return tabLabels.size();
            }

            @Override
            public String providerTitle(int index) {
                return tabLabels.get(index).getDesc();
            }

            @Override
            public boolean needDestroyPage() {
                // needDestroyPage returns true, so pages left behind may be destroyed rather than
                // kept.
                return true;
            }
        }));
        // One TabData per label, in label order, so tab index i names pager page i.
        List<TabData> tabs = new ArrayList<>();
        for (TabLabelHelper.TabLabelVO label : tabLabels) {
            TabData tab = new TabData();
            tab.setText(label.getDesc());
            tabs.add(tab);
        }
        header.setTabList(tabs);
        // Links tabs and pager: a tab click changes the page, and a page change moves the
        // selection.
        header.setupWithViewPager(pager);
        shadowOf(Looper.getMainLooper()).idle();

        // The second label's description is "文玩".
        assertEquals("文玩", header.getTabView(1).getTextView().getText().toString());
        // The first tab starts selected because the pager starts at page 0.
        assertTrue(tabs.get(0).isSelected());
        // Tapping tab 2 must move the pager to page 2 and select that tab.
        header.getTabView(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.get(2).isSelected());
        // Moves the pager directly, with no smooth scroll, to check that the selection follows a
        // swipe to page 3.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.get(3).isSelected());

        AtomicReference<MarqueeHelper.MarqueeModel> sales = new AtomicReference<>();
        // Loads the auction marquee data through the same callback-and-wait pattern.
        MarqueeHelper.getLabel(MarqueeHelper.MarqueeType.AUCTION, sales::set);
        waitOnMain(() -> sales.get() != null);
        List<MarqueeHelper.MarqueeModel.HorseRaceLampInnerVOListDTO> lines = sales.get().getHorseRaceLampInnerVOList();
        assertTrue(lines.size() > 0);
        MarqueeView marquee = new MarqueeView(activity);
        marquee.setBannerData(MarqueeHelper.MarqueeType.AUCTION, lines);
        MarqueeView.TopLineAdapter adapter = (MarqueeView.TopLineAdapter) marquee.getAdapter();
        // Creates and binds a holder directly with a plain FrameLayout parent, so the line text
        // can be read without running the marquee.
        MarqueeView.TopLineAdapter.TopLineHolder holder = adapter.onCreateHolder(new FrameLayout(activity), 0);
        adapter.onBindView(holder, lines.get(0), 0, lines.size());
        String line = holder.name.getText().toString();
        assertNotNull(lines.get(0).getBaseUserVO());
        // Expected line is user name, " 刚刚卖出", item name, " ¥" and order money joined in that
        // order.
        assertEquals(lines.get(0).getBaseUserVO().getUserName() + " 刚刚卖出" + lines.get(0).getOrderHorseVO().getItemName()
                + " ¥" + lines.get(0).getOrderHorseVO().getOrderMoney(), line);
    }

    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
