package com.torbenia.wwdz.article;

import static com.torbenia.wwdz.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.dialog.ArticleForYouRecommendDialog;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.model.ForYouRecommendModel;
import com.torbenia.wwdz.common.view.foryorrecommend.ForYouCommendHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The "for you" dialog: the recommended users, all ticked, followed with one tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForYouDialogTest {

    @Before
    public void setUp() {
        AppStart.start();
        ArticleTests.login("13800000003");
    }

    private static ForYouRecommendModel recommended() {
        ForYouRecommendModel[] got = new ForYouRecommendModel[1];
        Map<String, Object> params = new HashMap<>();
        params.put("entranceType", ForYouCommendHelper.EForYouType.PAGE_FOLLOW.getPageType());
        ForYouCommendHelper.getForYouCommendData(params, new ForYouCommendHelper.IForYouCallback() {
            @Override
            public void onSuccess(ForYouRecommendModel model) {
                got[0] = model;
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void followAllFollowsTheRecommendedUsers() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ForYouRecommendModel model = recommended();
        assertTrue(model.getUsers().size() > 0);
        ArticleForYouRecommendDialog dialog = new ArticleForYouRecommendDialog();
        dialog.setRecommendModel(model);
        ArticleTests.pause(700);
        dialog.show(page);
        waitFor(() -> dialog.getView() != null);
        RecyclerView users = dialog.getView().findViewById(R.id.rv_for_you_list);
        waitFor(() -> users.getChildCount() == model.getUsers().size());

        dialog.getView().findViewById(R.id.tv_for_you_follow).performClick();
        waitFor(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        // all of them are followed now: nobody is left to recommend
        assertEquals(0, recommended().getUsers().size());
    }
}
