/*
 * Loads the float entries for the exchange type through FloatHelper and binds them into a
 * FloatWindowBundleView set as the activity's content. It then checks one child view per entry,
 * the first entry's title, and the layer's horizontal offset when hidden and when shown again. The
 * load is asynchronous, so the test polls the main looper until the callback stores something.
 */
package com.torbenia.wwdz.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.helper.FloatHelper;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.model.FloatType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The floating layer of the list pages: its entries come from the back end's stand-in and each
 * shows as an icon with its title; the layer slides aside while the list scrolls and back when it
 * stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingLayerTest {

    @Test
    public void floatEntriesShowAndSlideAsideWhileScrolling() throws Exception {
        AppStart.start();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        AtomicReference<Object> loaded = new AtomicReference<>();
        FloatHelper.getFloatWindowData(FloatType.EXCHANGE, new FloatHelper.IFloatCallback() {
            @Override
            public void onSuccess(Object object) {
                loaded.set(object);
            }

            @Override
            public void onError(String msg) {
                // An error stores its message in the same reference, so the wait ends either way;
                // the cast below then fails with a ClassCastException instead of a timeout.
                loaded.set(msg);
            }
        });
        waitOnMain(() -> loaded.get() != null);
        // Unchecked cast: the success payload is taken to be the list of float models.
        List<FloatModel> floats = (List<FloatModel>) loaded.get();

        FloatWindowBundleView layer = new FloatWindowBundleView(activity);
        activity.setContentView(layer);
        layer.setFloatData(floats, true, "交流浮层");
        // Each model becomes one child of llFloat, so the two counts must match.
        assertEquals(floats.size(), layer.binding.llFloat.getChildCount());
        View entry = layer.binding.llFloat.getChildAt(0);
        assertEquals("我的出价", ((TextView) entry.findViewById(R.id.tv_float_text)).getText().toString());

        // Hiding moves the layer to a positive horizontal offset; idling lets the posted work
        // finish before the offset is read.
        layer.showFloat(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layer.getTranslationX() > 0);
        layer.showFloat(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Shown again, the layer returns to an offset of exactly zero.
        assertEquals(0F, layer.getTranslationX(), 0F);
    }

    /**
     * Polls for up to ten seconds, idling the main looper every 5 ms, and asserts at the end so
     * that a timeout fails with "timed out".
     */
    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
