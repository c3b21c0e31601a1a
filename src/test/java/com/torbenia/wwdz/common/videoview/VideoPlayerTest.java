/*
 * Checks the video player code twice. One test opens the share tip through the social business
 * service and waits for its MVideoView to start playing, then checks that it is visible, looping
 * and has no play icon. The other reaches into an MTxVodPlayer by reflection, takes the listener
 * registered on its inner player, and feeds it buffering events. Both tests wait by idling the
 * main looper. The second depends on the private field names txVodPlayer and listener, so renaming
 * either one breaks it.
 */
package com.torbenia.wwdz.common.videoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.service.ServiceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The Tencent on-demand player view (MVideoView, the player a plain stand-in): the multi-image share
 * tip plays its guide video, whose address comes from the back end, by itself and in a loop, with
 * no play icon over it; the player reports loading while playback buffers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerTest {

    @Test
    public void theShareTipPlaysItsGuideVideo() throws Exception {
        AppStart.start();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // The share request with one image path is what puts the tip dialog on screen; its video
        // view is then found by walking the dialog's view tree.
        ServiceUtil.getSocialBusinessService().sharePlatforms(activity, 0, "青花小罐，包邮", List.of("/sdcard/jar.jpg"));
        // The view is checked as well as the dialog, because the fragment can be added before its
        // view exists.
        waitOnMain(() -> tip(activity) != null && tip(activity).getView() != null);
        MVideoView video = findVideo(tip(activity).getView());

        // isPlaying is polled too, since playback starts some time after the view appears.
        waitOnMain(video::isPlaying);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertTrue(video.isLoop());
        // iv_play is looked up inside the video view, so this is the player's own play icon.
        assertEquals(View.GONE, video.findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void bufferingReportsLoadingFromItsStartToItsEnd() throws Exception {
        AppStart.start();
        MTxVodPlayer player = new MTxVodPlayer();
        List<Boolean> loading = new ArrayList<>();
        // Only onLoading is overridden; every other callback keeps the MPlayerCallbackImpl
        // behaviour.
        player.setListener(new MPlayerCallbackImpl() {
            @Override
            public void onLoading(boolean isLoading) {
                loading.add(isLoading);
            }
        });
        // the stand-in player's listener, as the SDK calls it when playback buffers
        ITXVodPlayListener events = (ITXVodPlayListener) field(field(player, "txVodPlayer"), "listener");
        // The events are sent start first, then end, so the recorded list must read true then
        // false; the player argument is null and the bundle empty.
        events.onPlayEvent(null, TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
        events.onPlayEvent(null, TXLiveConstants.PLAY_EVT_VOD_LOADING_END, new Bundle());
        assertEquals(List.of(true, false), loading);
    }

    /**
     * Reads a field declared on the object's own class, not an inherited one; setAccessible opens
     * private fields, and an absent name throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static DialogFragment tip(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The dialog is matched by its simple class name, and the cast assumes it is a
            // DialogFragment.
            if (f.getClass().getSimpleName().equals("ShareTipDialog")) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first MVideoView in child order, or null when the tree
     * has none.
     */
    private static MVideoView findVideo(View view) {
        if (view instanceof MVideoView) {
            return (MVideoView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MVideoView found = findVideo(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls for up to 20 seconds, idling the main looper every 5 ms, then asserts the condition so
     * that a timeout fails the test with "timed out".
     */
    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
