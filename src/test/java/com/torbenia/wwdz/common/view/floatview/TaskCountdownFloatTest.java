/*
 * Checks the task float from binding to closing: FloatViewManager binds a SuspensionView to a
 * page's decor view for a route and a Bundle of task fields, shows the start title, and after the
 * countdown shows the end title and the examine row. The test polls the main looper until the
 * countdown has finished, then closes the float by a fragment of the bound route. The manager
 * holds the current float, which is why getSuspensionView is null after closing.
 */
package com.torbenia.wwdz.common.view.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * The task countdown float: bound to the page a task sends the user to, it counts down the task's
 * time, then switches to its end title and offers the "查看" button; leaving that page closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskCountdownFloatTest {

    @Test
    public void countdownEndsOnTheEndTitleAndClosesWithItsPage() throws Exception {
        AppStart.start();
        FragmentActivity page = Robolectric.setupActivity(FragmentActivity.class);
        Bundle task = new Bundle();
        // The time goes in as a string; waitOnMain below allows up to 10 seconds for the countdown
        // to finish.
        task.putString(BundleKey.TIME, "1000");
        task.putString(BundleKey.STARTTITLE, "浏览1秒");
        task.putString(BundleKey.ENDTITLE, "任务完成");
        task.putString(BundleKey.TASKID, "task_browse");
        task.putString(BundleKey.ACTIVITYID, "701");
        task.putString(BundleKey.ENDJUMPPATH, "zdwh://wwdz-b2b/app/home?page=main");

        FloatViewManager.get().bindView(page, "zdwh://wwdz-b2b/auction/detail?id=1", task);
        SuspensionView badge = FloatViewManager.get().getSuspensionView();
        // The badge is added straight to the page's decor view, not to the content layout.
        assertSame(page.getWindow().getDecorView(), badge.getParent());
        TextView title = badge.findViewById(R.id.tv_votes);
        assertEquals("浏览1秒", title.getText().toString());

        // The examine row turns visible only when the countdown is over, so its visibility is the
        // signal to wait for.
        waitOnMain(() -> badge.findViewById(R.id.ll_examine).getVisibility() == View.VISIBLE);
        assertEquals("任务完成", title.getText().toString());

        // "auction/detail" is part of the bound route; closing with it removes the badge from the
        // window and clears the manager's reference.
        FloatViewManager.get().isClose("auction/detail");
        assertNull(badge.getParent());
        assertNull(FloatViewManager.get().getSuspensionView());
    }

    /**
     * Polls done, running pending main-looper work and then sleeping 5 ms each turn, for at most
     * 10,000 ms, then fails with "timed out" if done is still false.
     */
    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        // Deadline is the current time plus 10 seconds; with 5 ms sleeps that is at most about
        // 2000 turns.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Checks the condition once more after the loop, so a condition met on the final turn
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
