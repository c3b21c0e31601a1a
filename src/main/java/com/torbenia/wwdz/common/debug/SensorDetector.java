/*
 * Detects shakes from accelerometer readings and reports them through a Callback posted on the
 * main handler. The constructor registers the listener, and onSensorChanged passes each reading
 * through checkIfShake. A detected shake schedules task 150 ms later, replacing any pending one,
 * so a burst of detections yields one callback. The last sample time and reading are static, so
 * all instances share one sampling history.
 */
package com.torbenia.wwdz.common.debug;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.torbenia.wwdz.common.AppUtil;

public class SensorDetector implements SensorEventListener {
    private Callback callback;
    private static long lastCheckTime;
    private static float[] lastXyz = new float[3];

    public SensorDetector(Callback callback) {
        if (callback != null) {
            register();

            this.callback = callback;
        }
    }

    /**
     * Samples at most every 50 ms, and a call inside that window returns false without touching
     * state. Speed is the change in the acceleration vector's length per millisecond, times 10000.
     * With a 50 ms gap, a change of 30 gives 30 / 50 * 10000 = 6000, above 5000, so it counts as a
     * shake; a change of 20 gives 4000 and does not. The first call measures its gap from time
     * zero, so its speed is near zero.
     */
    private static boolean checkIfShake(float x, float y, float z) {
        long currentTime = System.currentTimeMillis();
        long gap = currentTime - lastCheckTime;
        if (gap < 50) {
            return false;
        }

        lastCheckTime = currentTime;
        float dx = x - lastXyz[0];
        float dy = y - lastXyz[1];
        float dz = z - lastXyz[2];
        lastXyz[0] = x;
        lastXyz[1] = y;
        lastXyz[2] = z;
        int speed = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) / gap * 10000);
        return speed > 5000;
    }

    private void register() {
        try {
            SensorManager sensorMgr = (SensorManager) AppUtil.get().getApplication().getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorMgr.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        if (SensorDetector.checkIfShake(event.values[SensorManager.DATA_X], event.values[SensorManager.DATA_Y], event.values[SensorManager.DATA_Z])) {
            // 取消之前尚未执行的触发
            AppUtil.get().getMainHandler()
                    .removeCallbacks(task);

            // 触发
            AppUtil.get().getMainHandler()
                    .postDelayed(task, 150);
        }
    }

    public void unRegister() {
        try {
            SensorManager sensorMgr = (SensorManager) AppUtil.get().getApplication().getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorMgr.unregisterListener(this, sensor);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private Runnable task = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.shakeValid();
            }
        }
    };

    public interface Callback {
        void shakeValid();
    }
}
