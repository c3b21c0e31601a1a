/*
 * Builds the self-publish view inside a plain activity. It checks that the open button stays
 * hidden until the entrance list has loaded, that tapping the button shows the child panel, and
 * that tapping the first entrance starts the publish page with its query value as an extra. Each
 * test sets the view as the content view before polling the adapter count, and waits for loading
 * only after that.
 */
package com.torbenia.wwdz.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The self-publish entry of the Mine page: once shown it loads the publish entrances from the back
 * end's stand-in and offers its open button, which unfolds the panel listing them; a tapped
 * entrance's app link is opened by the jump helper on its page, its query handed to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelfPublishEntryTest {

    @Test
    public void entrancesLoadAndTheOpenButtonUnfoldsThePanel() throws Exception {
        AppStart.start();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MySelfPublishView entry = new MySelfPublishView(activity);
        View open = entry.findViewById(R.id.iv_publish_open);
        RecyclerView list = entry.findViewById(R.id.rv_publish_data);
        // Before the view is attached, the open button is GONE because nothing has loaded yet.
        assertEquals(View.GONE, open.getVisibility());

        activity.setContentView(entry);
        // Polls until the adapter holds at least one entrance.
        waitOnMain(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, open.getVisibility());

        open.performClick();
        // Idling the main looper over one second of clock time lets the unfold finish before the
        // panel's visibility is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, entry.findViewById(R.id.cl_publish_child).getVisibility());
    }

    @Test
    public void aTappedEntranceOpensItsPage() throws Exception {
        Application app = AppStart.start();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MySelfPublishView entry = new MySelfPublishView(activity);
        RecyclerView list = entry.findViewById(R.id.rv_publish_data);
        activity.setContentView(entry);
        waitOnMain(() -> list.getAdapter().getItemCount() > 0);
        // The list is measured and laid out by hand at 1080 pixels wide so the first item gets a
        // view holder; without a layout pass, findViewHolderForAdapterPosition returns null and
        // the click below would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());

        // 发视频: zdwh://wwdz-b2b/publish/post?type=2
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started activity is read from the application's shadow, because that shadow is the
        // one polled here.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("com.torbenia.wwdz.article.publish.activity.PublishPostActivity", page.getComponent().getClassName());
        // The query value arrives as a string extra, so type=2 is checked as "2".
        assertEquals("2", page.getStringExtra("type"));
    }

    /**
     * Same polling as in the other tests: up to ten seconds, idling every 5 ms, then a final
     * assertion.
     */
    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
