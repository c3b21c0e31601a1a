package com.torbenia.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torbenia.tracker.db.TrackDataDB;
import com.torbenia.tracker.impl.UploadDataTrack;
import com.torbenia.tracker.interfaces.IPageDataTrack;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackApiTest {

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

    public static class ListActivity extends Activity {
    }

    /** Collects each batch handed to the upload. */
    static class BatchUpload extends UploadDataTrack {
        final LinkedBlockingQueue<List<TrackDataDB>> batches = new LinkedBlockingQueue<>();

        @Override
        public void onUploadData(List<TrackDataDB> list) {
            batches.add(list);
        }
    }

    private static JSONObject record(List<TrackDataDB> batch, int index) throws Exception {
        return new JSONArray(TrackApi.get().convertToUploadData(batch)).getJSONObject(index);
    }

    @Test
    public void pageExposuresAreStoredAndUploadedInBatchesAndOnBack() throws Exception {
        BatchUpload upload = new BatchUpload();
        TrackApi.get().configNetWork(upload, 3);
        TrackApi.get().init(RuntimeEnvironment.getApplication());

        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class).setup();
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
        assertEquals(DetailActivity.class.getName() + "[Detail]", listShow.getJSONObject("page").getString("refer"));
        assertEquals("Android", listShow.getJSONObject("basic").getString("os"));

        // leaving the detail page stores its stay; the app going to the back uploads what is pending
        detail.pause().stop();
        list.pause().stop();
        batch = upload.batches.poll(10, TimeUnit.SECONDS);
        assertEquals(1, batch.size());
        JSONObject stay = record(batch, 0);
        assertEquals("pageStay", stay.getString("event"));
        assertTrue(stay.getJSONObject("ext").getLong("stayTime") >= 1100);
    }
}
