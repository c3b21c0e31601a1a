package com.torbenia.wwdz.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
 * end's stand-in and offers its open button, which unfolds the panel listing them.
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
        assertEquals(View.GONE, open.getVisibility());

        activity.setContentView(entry);
        waitOnMain(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, open.getVisibility());

        open.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, entry.findViewById(R.id.cl_publish_child).getVisibility());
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
