/*
 * Exercises LivePlayer's one shared player through two requests built on the same activity's
 * lifecycle: a DETAIL-scene room and a FLOAT-scene floating window, both pointing at StubServer's
 * FLV URL. Each request records its play events, and the room also records its state changes. The
 * test checks that the float request is refused with INVALID_STATE while the room plays and
 * succeeds once the room is paused. That takeover moves the room to STOP and blocks its resume,
 * and destroying the activity stops playback.
 */
package com.torbenia.wwdz.live;

import static com.torbenia.wwdz.live.LiveTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.rtmp.ITXLivePlayListener;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.live.sdk.LivePlayStateListener.PlayState;
import com.torbenia.wwdz.live.sdk.LivePlayer;
import com.torbenia.wwdz.live.sdk.LivePlayerRequest;
import com.torbenia.wwdz.live.sdk.LiveScene;
import com.torbenia.wwdz.live.view.LiveTXVideoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The live player manager: one player for the app; a room's request plays, a floating window's request can't
 * take over while the room plays but can once it is paused (the room's request then stops and can't resume),
 * and a request stops with its page.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerManagerTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * Binds the request to the page's lifecycle so the page's destruction stops it; every play
     * event is appended to the given list for the test to wait on.
     */
    private static LivePlayerRequest request(FragmentActivity page, LiveScene scene, List<Integer> events) {
        return LivePlayer.with(page.getLifecycle()).playUrl(StubServer.get().base + "/live/7001.flv").playType(1).scene(scene)
                .playListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int event, Bundle param) {
                        events.add(event);
                    }

                    @Override
                    public void onNetStatus(Bundle status) {
                    }
                }).into(new LiveTXVideoView(page));
    }

    @Test
    public void aPausedRoomGivesWayToTheFloatingWindowAndAPageStopsItsRequest() {
        AppStart.start();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity page = controller.get();
        List<Integer> roomEvents = new ArrayList<>();
        List<PlayState> roomStates = new ArrayList<>();
        LivePlayerRequest room = request(page, LiveScene.DETAIL, roomEvents);
        // Set before start so the START state is captured too.
        room.playStateListener = roomStates::add;
        // A successful start returns 0; the events then arrive asynchronously.
        assertEquals(0, room.start());
        waitFor(() -> roomEvents.contains(2003));
        // Event 2001 must be the first one the room reports.
        assertEquals(2001, (int) roomEvents.get(0));
        assertTrue(LivePlayer.isPlay());

        List<Integer> floatEvents = new ArrayList<>();
        LivePlayerRequest floating = request(page, LiveScene.FLOAT, floatEvents);
        // While the room plays, the float request is refused and the room keeps the player, as
        // isPlay still shows.
        assertEquals(LivePlayer.INVALID_STATE, floating.start());
        assertTrue(LivePlayer.isPlay());

        room.pause();
        assertFalse(LivePlayer.isPlay());
        // Once the room is paused, the float request starts; this is what moves the room's request
        // to STOP.
        assertEquals(0, floating.start());
        waitFor(() -> floatEvents.contains(2004));
        assertTrue(LivePlayer.isPlay());
        assertEquals(List.of(PlayState.START, PlayState.PAUSE, PlayState.STOP), roomStates);
        // resume returns false because the room's request was stopped by the takeover, not merely
        // paused.
        assertFalse(room.resume());

        // Driving the page through destroy stops the float request tied to its lifecycle, so
        // nothing plays afterwards.
        controller.pause().stop().destroy();
        assertFalse(LivePlayer.isPlay());
    }
}
