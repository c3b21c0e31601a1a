package com.torbenia.wwdz.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.model.ServiceListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The customer-service items a seller offers with an order (the send-order dialog's choices): the
 * list comes from the back end's stand-in, in its order, each with its id and name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceListHelperTest {

    @Test
    public void theServiceItemsComeFromTheBackEnd() throws Exception {
        AppStart.start();
        AtomicReference<List<ServiceListModel>> items = new AtomicReference<>();
        ServiceListHelper.getServerList(new ServiceListHelper.IServiceListCallback() {
            @Override
            public void onSuccess(List<ServiceListModel> list) {
                items.set(list);
            }

            @Override
            public void onError(String msg) {
                throw new AssertionError(msg);
            }
        });
        long deadline = System.currentTimeMillis() + 20_000;
        while (items.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue("timed out", items.get() != null);

        List<String> names = new ArrayList<>();
        items.get().forEach(item -> names.add(item.getServiceId() + ":" + item.getName()));
        assertEquals(List.of("1:包邮", "2:七天无理由", "3:支持复检"), names);
    }
}
