/*
 * Runs the tracking library under Robolectric and checks what reaches the upload hook. Each test
 * installs a BatchUpload through configNetWork with a batch size and calls init on the test
 * application. It then drives activities, views and dialogs, takes batches from the queue, and
 * reads them back as JSON through convertToUploadData. The first test uses a batch size of 3, so
 * the app-open and two page-show records go out without an explicit call; uploadAll then forces
 * out the remaining stay record. The second test uses 100, so nothing is sent until uploadAll, and
 * one batch holds all six events in order.
 */
package com.torbenia.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torbenia.tracker.db.TrackDataDB;
import com.torbenia.tracker.impl.ReportDataManager;
import com.torbenia.tracker.impl.UploadDataTrack;
import com.torbenia.tracker.interfaces.IDialogDataTrack;
import com.torbenia.tracker.interfaces.IPageDataTrack;
import com.torbenia.tracker.interfaces.IViewDataTrack;
import com.torbenia.tracker.model.TrackDialogData;
import com.torbenia.tracker.model.TrackViewData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackApiTest {

    /**
     * Supplies a page title, which the expected page url shows in brackets after the class name;
     * the extra data map is null.
     */
    public static class DetailActivity extends Activity implements IPageDataTrack {
        @Override
        public String getPageTitle() {
            return "Detail";
        }

        @Override
        public Map<String, Object> getTrackDataMap() {
            return null;
        }
    }

    /**
     * Implements no tracking interface, so its expected url is the bare class name with no
     * bracketed title.
     */
    public static class ListActivity extends Activity {
    }

    /** A banner that reports its exposure the way the app's tracked views do. */
    public static class BannerView extends View implements IViewDataTrack {
        public BannerView(Context context) {
            super(context);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Both lifecycle hooks hand the view to the view manager, whose bindView result
            // receives the attach and size callbacks; the second test expects an elementShow
            // record carrying the content from makeTrackData.
            TrackApi.get().getViewManager().bindView(this).onAttachedToWindow(this);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            TrackApi.get().getViewManager().bindView(this).onSizeChanged(this);
        }

        @Override
        public boolean ignoreCover() {
            return false;
        }

        @Override
        public boolean needStayTime() {
            return false;
        }

        @Override
        public TrackViewData makeTrackData(View view, boolean click) {
            TrackViewData data = new TrackViewData();
            data.setContent("spring auction");
            return data;
        }
    }

    public static class HomeActivity extends Activity {
        /**
         * Package-visible so the test can click it; the id android.R.id.button1 is why the click
         * record's element reads "button1".
         */
        Button follow;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            // The fixed 200 by 100 layout params give the banner a non-zero size once laid out, so
            // onSizeChanged runs with real dimensions.
            root.addView(new BannerView(this), new LinearLayout.LayoutParams(200, 100));
            follow = new Button(this);
            follow.setId(android.R.id.button1);
            follow.setText("Follow");
            // The handler does nothing itself; the assertions look only at the click record and
            // its "Follow" content.
            follow.setOnClickListener(v -> { });
            root.addView(follow);
            setContentView(root);
        }
    }

    /** Collects each batch handed to the upload. */
    static class BatchUpload extends UploadDataTrack {
        /**
         * A blocking queue lets the test thread wait with a timed poll while uploads arrive from
         * other threads; each onUploadData call adds one list.
         */
        final LinkedBlockingQueue<List<TrackDataDB>> batches = new LinkedBlockingQueue<>();

        @Override
        public void onUploadData(List<TrackDataDB> list) {
            batches.add(list);
        }
    }

    /**
     * Converts the whole batch to the upload JSON array on each call and picks one entry by index,
     * so fields are checked in the form that is uploaded.
     */
    private static JSONObject record(List<TrackDataDB> batch, int index) throws Exception {
        return new JSONArray(TrackApi.get().convertToUploadData(batch)).getJSONObject(index);
    }

    @Test
    public void pageExposuresAndStaysAreStoredAndUploadedInBatches() throws Exception {
        BatchUpload upload = new BatchUpload();
        // Batch size 3: appOpen, the detail pageShow and the list pageShow fill exactly one batch,
        // which is handed over without any explicit upload call.
        TrackApi.get().configNetWork(upload, 3);
        TrackApi.get().init(RuntimeEnvironment.getApplication());

        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class).setup();
        // Staying on the detail page for 1100 ms before the list page starts gives the later
        // pageStay record a duration, which the last assertion requires to be at least 1100.
        Thread.sleep(1100);
        ActivityController<ListActivity> list = Robolectric.buildActivity(ListActivity.class).setup();

        // app open + two page exposures reach the batch size of 3 and go out together
        List<TrackDataDB> batch = upload.batches.poll(10, TimeUnit.SECONDS);
        assertEquals(3, batch.size());
        assertEquals("appOpen", record(batch, 0).getString("event"));
        JSONObject detailShow = record(batch, 1);
        assertEquals("pageShow", detailShow.getString("event"));
        assertEquals(DetailActivity.class.getName() + "[Detail]", detailShow.getJSONObject("page").getString("url"));
        JSONObject listShow = record(batch, 2);
        assertEquals(ListActivity.class.getName(), listShow.getJSONObject("page").getString("url"));
        // The list page's refer is the detail page's url, including its bracketed title, because
        // the detail page was shown just before it.
        assertEquals(DetailActivity.class.getName() + "[Detail]", listShow.getJSONObject("page").getString("refer"));
        assertEquals("Android", listShow.getJSONObject("basic").getString("os"));

        // leaving the detail page stores its stay, which goes out with the next upload
        detail.pause().stop();
        list.pause().stop();
        // Stopping both pages leaves a single pending record, which is below the batch size of 3,
        // so uploadAll is needed to flush it as a batch of one.
        ReportDataManager.get().uploadAll();
        batch = upload.batches.poll(10, TimeUnit.SECONDS);
        assertEquals(1, batch.size());
        JSONObject stay = record(batch, 0);
        assertEquals("pageStay", stay.getString("event"));
        assertTrue(stay.getJSONObject("ext").getLong("stayTime") >= 1100);
    }

    @Test
    public void viewExposureClickAndDialogAreRecorded() throws Exception {
        BatchUpload upload = new BatchUpload();
        // Batch size 100 is never reached by six records, so everything waits for the uploadAll
        // call below and arrives as one batch.
        TrackApi.get().configNetWork(upload, 100);
        TrackApi.get().init(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper lets pending attach and layout work run before the click.
        ShadowLooper.idleMainLooper();

        home.follow.performClick();

        View content = new Button(home);
        Dialog dialog = new Dialog(home);
        dialog.setContentView(content);
        dialog.show();
        IDialogDataTrack dialogTrack = new IDialogDataTrack() {
            @Override
            public boolean isSync() {
                return false;
            }

            @Override
            public TrackDialogData makeTrackData(View view, boolean pop) {
                TrackDialogData data = new TrackDialogData();
                data.setTitle("Bid placed");
                return data;
            }
        };
        // onBind returns the tracker for this dialog; onShow with the anonymous IDialogDataTrack
        // and then unBind correspond to the dialogShow and dialogStay records expected in that
        // order.
        TrackApi.get().getDialogManager().onBind(dialog).onShow(content, dialogTrack);
        TrackApi.get().getDialogManager().unBind(dialog);
        ReportDataManager.get().uploadAll();

        List<TrackDataDB> batch = upload.batches.poll(10, TimeUnit.SECONDS);
        List<String> events = new ArrayList<>();
        for (int i = 0; i < batch.size(); i++) {
            events.add(record(batch, i).getString("event"));
        }
        // The order traces the steps: start, HomeActivity shown, banner exposed on layout, button
        // clicked, dialog shown, dialog unbound.
        assertEquals(Arrays.asList("appOpen", "pageShow", "elementShow", "elementClick", "dialogShow", "dialogStay"), events);
        JSONObject banner = record(batch, 2).getJSONObject("ext").getJSONObject("data");
        assertEquals("spring auction", banner.getString("content"));
        assertEquals(HomeActivity.class.getName(), record(batch, 2).getJSONObject("page").getString("url"));
        JSONObject click = record(batch, 3).getJSONObject("ext").getJSONObject("data");
        assertEquals("button1", click.getString("element"));
        assertEquals("Follow", click.getString("content"));
        assertEquals("Bid placed", record(batch, 4).getJSONObject("ext").getJSONObject("data").getString("title"));
    }
}
