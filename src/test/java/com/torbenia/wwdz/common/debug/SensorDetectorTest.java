/*
 * Checks SensorDetector against a shadow accelerometer: readings that stay close to gravity give
 * no shake, and a burst of strong readings gives exactly one. The accelerometer is added to the
 * ShadowSensorManager before the detector is made, and each event goes to every listener
 * registered for it. Real sleeps space the readings out, and the main looper is then idled 200 ms,
 * so a report that runs after the burst is counted before the check.
 */
package com.torbenia.wwdz.common.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.torbenia.wwdz.common.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.TimeUnit;

/**
 * Shake to debug rests on the accelerometer detector: a burst of strong moves is one shake,
 * told once after the burst; a still phone tells nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SensorDetectorTest {

    @Test
    public void aBurstOfStrongMovesIsOneShake() throws Exception {
        Application app = AppStart.start();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // A one-element array lets the callback lambda change the count.
        int[] shakes = new int[1];
        SensorDetector detector = new SensorDetector(() -> shakes[0]++);

        for (float x : new float[]{0f, 0.1f, 0.2f}) {
            // A still phone: x moves only from 0 to 0.2 while y stays at 9.8.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, 9.8f, 0f}).build());
            Thread.sleep(60);
        }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("still", 0, shakes[0]);

        // Readings of ±300 on x, alternating, 60 ms apart, form the burst.
        for (float x : new float[]{300f, -300f, 300f}) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, 9.8f, 0f}).build());
            Thread.sleep(60);
        }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Three strong readings must add up to one shake, not three.
        assertEquals("shaken", 1, shakes[0]);
        // The detector is unregistered before the case ends.
        detector.unRegister();
    }
}
