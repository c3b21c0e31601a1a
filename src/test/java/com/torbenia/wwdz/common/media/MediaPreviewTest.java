/*
 * Checks JumpUrlSpliceUtil.preview: it starts MediaPreviewActivity, caught on the application
 * shadow and built by Robolectric from that intent. The first test passes an image and a video
 * address with index 1 and inspects the ViewPager's adapter, current page and position label. The
 * second opens a single video, reads the PLVideoView inside the QNVideoView, and toggles playback
 * by tapping the video and then the play overlay.
 */
package com.torbenia.wwdz.common.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.R;
import com.pili.pldroid.player.widget.PLVideoView;
import com.torbenia.wwdz.common.base.BaseFragmentAdapter;
import com.torbenia.wwdz.common.qiniu.video.QNVideoView;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import server.StubServer;

/**
 * The jump helper's preview opens the media preview page on the item tapped; the page shows an
 * image page or a video page per item and the position; a video plays (the player is a plain
 * stand-in) and a tap pauses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaPreviewTest {

    @Test
    public void previewOpensImageAndVideoPages() {
        Application app = AppStart.start();
        String base = StubServer.get().base;
        // An image address first and a video address second, so each kind of preview page can be
        // checked by position.
        ArrayList<String> media = new ArrayList<>(Arrays.asList(base + "/files/vase.png", base + "/files/vase.mp4"));

        // Index 1 selects the second item, the video, as the page shown first.
        JumpUrlSpliceUtil.preview(1, media);

        // The activity start is recorded on the application's shadow, which is where this test
        // finds the intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), intent.getComponent().getClassName());
        MediaPreviewActivity page = Robolectric.buildActivity(MediaPreviewActivity.class, intent).setup().get();
        // Idling runs work posted while the page was set up before the pager is inspected.
        ShadowLooper.idleMainLooper();

        ViewPager pager = page.findViewById(R.id.vp_preview);
        BaseFragmentAdapter adapter = (BaseFragmentAdapter) pager.getAdapter();
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof ImagePreviewFragment);
        assertTrue(adapter.getItem(1) instanceof VideoPreviewFragment);
        assertEquals(1, pager.getCurrentItem());
        // The label is one-based: current item 1 of a list of 2 reads "2/2".
        assertEquals("2/2", ((TextView) page.findViewById(R.id.tv_position)).getText().toString());
    }

    @Test
    public void aVideoPlaysAndPausesOnTap() {
        Application app = AppStart.start();
        // The single-address overload is used here, so there is no position to pass.
        JumpUrlSpliceUtil.preview(StubServer.get().base + "/files/kiln.mp4");
        MediaPreviewActivity page = Robolectric.buildActivity(MediaPreviewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        View video = page.findViewById(R.id.vv_preview);
        PLVideoView player = ((QNVideoView) video).getPlVideoView();
        View play = page.findViewById(R.id.iv_play);
        assertEquals(View.GONE, page.tvTitle.getVisibility());
        assertTrue(player.isPlaying());

        // A tap on the video pauses it and shows the play overlay; a tap on the overlay resumes
        // playback and hides it again.
        video.performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, play.getVisibility());
    }
}
