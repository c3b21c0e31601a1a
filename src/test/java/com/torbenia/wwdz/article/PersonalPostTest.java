/*
 * Robolectric tests of the personal page's posts tab, opened by its route inside a bare
 * FragmentActivity with a bundle naming the user. One test waits for the post list to fill and
 * checks its row count and a known text. The other waits for the empty view to become visible and
 * checks its message.
 */
package com.torbenia.wwdz.article;

import static com.torbenia.wwdz.article.ArticleTests.show;
import static com.torbenia.wwdz.article.ArticleTests.texts;
import static com.torbenia.wwdz.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A user's posts tab of the personal page (/article/fragment/personalityPost). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PersonalPostTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        AppStart.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Builds the fragment's arguments: userId as a string and mySelf as a boolean; both tests pass
     * false, so the tab is shown as it is to another viewer.
     */
    private static Bundle user(String userId, boolean mySelf) {
        Bundle b = new Bundle();
        b.putString("userId", userId);
        b.putBoolean("mySelf", mySelf);
        return b;
    }

    @Test
    public void listsTheUsersPosts() {
        Fragment posts = show(activity, "/article/fragment/personalityPost", user("1001", false));
        RecyclerView list = posts.getView().findViewById(R.id.rv_ity_data);
        // Waits for laid-out child rows as well as a non-zero adapter count, since texts(list)
        // reads the rows' views and an adapter with items but no children would give it nothing to
        // read.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // 老周's two posts
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> shown = texts(list);
        // The shown texts are the failure message, so a miss prints what the list held; contains()
        // lets the post text sit inside a longer row text.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("包浆自然，款识清晰，欢迎掌眼。")));
    }

    @Test
    public void aUserWithoutPostsShowsTheEmptyPage() {
        Fragment posts = show(activity, "/article/fragment/personalityPost", user("1009", false));
        View empty = posts.getView().findViewById(R.id.view_empty);
        // The empty page shows only once the load ends, so the test waits for View.VISIBLE before
        // reading its texts.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(texts(empty).toString(), texts(empty).contains("TA今天歇业了～"));
    }
}
