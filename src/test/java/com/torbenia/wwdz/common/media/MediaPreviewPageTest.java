package com.torbenia.wwdz.common.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.base.BaseFragmentAdapter;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The media preview page (/common/activity/mediaPreview) opened the way pages open it: an image
 * page for each picture and a video page for each video, starting at the chosen one, with the
 * page count over the pager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPreviewPageTest {

    @Test
    public void previewOpensAtTheChosenMediaWithImageAndVideoPages() throws Exception {
        Application app = AppStart.start();
        String base = System.getProperty(server.StubServer.PROPERTY);
        ArrayList<String> media = new ArrayList<>();
        media.add(base + "/files/item.png");
        media.add(base + "/files/item.mp4");
        JumpUrlSpliceUtil.preview(1, media);

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<MediaPreviewActivity> controller = Robolectric.buildActivity(MediaPreviewActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MediaPreviewActivity page = controller.get();

        ViewPager pager = page.findViewById(R.id.vp_preview);
        BaseFragmentAdapter pages = (BaseFragmentAdapter) pager.getAdapter();
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(0) instanceof ImagePreviewFragment);
        assertTrue(pages.getItem(1) instanceof VideoPreviewFragment);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) page.findViewById(R.id.tv_position)).getText().toString());

        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", ((TextView) page.findViewById(R.id.tv_position)).getText().toString());
    }
}
