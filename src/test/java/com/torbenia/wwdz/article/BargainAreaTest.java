/*
 * Checks that routing to the fixed-price area starts BargainAreaActivity, that its tab header's
 * first tab reads 全部, and that its first child fragment lists a known work with its buy-now price.
 * Each step waits on the main looper through ArticleTests.waitFor, since the tabs, the child
 * fragments and the list rows appear only after their answers are delivered.
 */
package com.torbenia.wwdz.article;

import static com.torbenia.wwdz.article.ArticleTests.open;
import static com.torbenia.wwdz.article.ArticleTests.texts;
import static com.torbenia.wwdz.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.bargain.activity.BargainAreaActivity;
import com.torbenia.wwdz.article.bargain.fragment.BargainAreaChildFragment;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.view.tab.TabHeaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The fixed-price area (/article/activity/bargainArea): its label tabs and the works of the first one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BargainAreaTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any route lookup made by open.
        AppStart.start();
    }

    @Test
    public void theAreaListsTheFixedPriceWorksOfItsFirstTab() {
        FragmentActivity area = (FragmentActivity) open("/article/activity/bargainArea", new Bundle());
        assertTrue(area instanceof BargainAreaActivity);
        TabHeaderView tabs = area.findViewById(R.id.view_tab);
        waitFor(() -> tabs.getTabView(0) != null);
        assertEquals("全部", tabs.getTabView(0).getTextView().getText().toString());
        // Child fragments are added after the tabs load, so the test waits for one of this type;
        // the next line takes the first match in the fragment manager's list.
        waitFor(() -> area.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BargainAreaChildFragment));
        Fragment first = area.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BargainAreaChildFragment).findFirst().get();
        RecyclerView list = first.getView().findViewById(R.id.view_list);
        // A child count above zero means rows are laid out, so texts reads bound card views and
        // not an empty list.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("民国粉彩小碗")));
        // its buy-now price shows, after the card's own sign
        assertTrue(shown.toString(), shown.contains("¥") && shown.contains("880"));
    }
}
