/*
 * Asks the resource helper for two slots by id and for the auction detail explanation, with each
 * answer arriving through a callback that stores it in an AtomicReference. The requests complete
 * asynchronously against the local server, so await idles the main looper until the reference is
 * set. The assertions then read entries by position and expect image and link URLs to carry the
 * server's base address.
 */
package com.torbenia.wwdz.common.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.model.ResourceModel;
import com.torbenia.wwdz.common.view.banner.BannerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.StubServer;

/**
 * Resource slots read from the back end: the slots asked for by id, each with its entries
 * (title, image, link), and the explanation under the auction detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceHelperTest {

    /**
     * Polls at most 500 times with 10 ms sleeps, about five seconds in all, idling the main looper
     * each time so posted callbacks run; on timeout it returns quietly and leaves the null for the
     * caller's assertions.
     */
    private static void await(AtomicReference<?> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void readsSlotsAndTheDetailExplanation() throws Exception {
        AppStart.start();
        String base = StubServer.get().base;
        AtomicReference<List<ResourceData<BannerModel>>> slots = new AtomicReference<>();
        ResourceHelper.getResourceData(new ResourceHelper.OnResourceCallBack() {
            @Override
            public void onSuccess(List<ResourceData<BannerModel>> data) {
                slots.set(data);
            }

            // Errors are ignored, so a failed request shows up only as the reference staying null.
            @Override
            public void onError(Object response) {
            }
        }, EResourceId.ResourceId_526, EResourceId.ResourceId_644);
        await(slots);

        assertNotNull(slots.get());
        assertEquals(2, slots.get().size());
        assertEquals(526, slots.get().get(0).getResourceId());
        // get(1) is the second entry of slot 526.
        BannerModel banner = slots.get().get(0).getDetail().get(1);
        assertEquals("新人保证金减免", banner.getTitle());
        assertEquals(base + "/img/b526b.png", banner.getImage().getUrl());
        assertEquals(base + "/mall-web/activity/newcomer", banner.getJumpUrl());
        assertEquals("拍卖规则", slots.get().get(1).getDetail().get(0).getTitle());

        AtomicReference<ResourceModel> explain = new AtomicReference<>();
        ResourceHelper.getBottomData(new ResourceHelper.OnDetailBottomResourceCallBack() {
            @Override
            public void onSuccess(ResourceModel resourceData) {
                explain.set(resourceData);
            }

            @Override
            public void onError(Object response) {
            }
        });
        await(explain);
        // If the request failed, explain.get() is null and this line throws a NullPointerException
        // instead of failing an assertion.
        assertEquals("按出价次数与浏览量综合排序", explain.get().getDetail());
        assertEquals("了解更多", explain.get().getMore());
    }
}
