package com.torbenia.wwdz.article;

import static com.torbenia.wwdz.article.ArticleTests.find;
import static com.torbenia.wwdz.article.ArticleTests.show;
import static com.torbenia.wwdz.article.ArticleTests.texts;
import static com.torbenia.wwdz.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.adapter.ForumAdapter;
import com.torbenia.wwdz.article.fragment.ForumChildFragment;
import com.torbenia.wwdz.article.model.ForumModel;
import com.torbenia.wwdz.article.model.RecommendTypeEnum;
import com.torbenia.wwdz.article.view.PostBottomView;
import com.torbenia.wwdz.common.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The community tab (/article/fragment/index): its channels and the recommend feed of the first one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForumHomeTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        AppStart.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private RecyclerView firstChannelList(Fragment home) {
        waitFor(() -> home.getChildFragmentManager().getFragments().size() > 0);
        ForumChildFragment child = (ForumChildFragment) home.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = child.getView().findViewById(R.id.rv_follow);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3 && list.getChildCount() > 0);
        return list;
    }

    /** Scrolls the feed to its first post card (after the banner, circle and hot-list cards) and waits for it. */
    static View firstPost(RecyclerView list) {
        List<ForumModel> data = ((ForumAdapter) list.getAdapter()).getDataList();
        int position = 0;
        while (data.get(position).getType() != RecommendTypeEnum.VIDEO.getCode()) {
            position++;
        }
        list.scrollToPosition(position);
        int p = position;
        waitFor(() -> list.findViewHolderForAdapterPosition(p) != null);
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    @Test
    public void communityTabListsThePostsOfTheFirstChannel() {
        RecyclerView list = firstChannelList(show(activity, "/article/fragment/index"));
        // the stand-in's newest post of the default channel comes first
        List<String> shown = texts(firstPost(list));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.startsWith("收到一件清中期铜香炉")));
    }

    @Test
    public void aLikeRaisesTheCountAndASecondTapTakesItBack() {
        ArticleTests.login("13800000004");
        RecyclerView list = firstChannelList(show(activity, "/article/fragment/index"));
        PostBottomView bottom = find(firstPost(list), PostBottomView.class).get(0);
        TextView praise = bottom.findViewById(R.id.tv_praise_num);
        String before = praise.getText().toString();
        int count = "赞".equals(before) ? 0 : Integer.parseInt(before);
        praise.performClick();
        waitFor(() -> !praise.getText().toString().equals(before));
        assertEquals(String.valueOf(count + 1), praise.getText().toString());
        praise.performClick();
        waitFor(() -> praise.getText().toString().equals(before));
    }
}
