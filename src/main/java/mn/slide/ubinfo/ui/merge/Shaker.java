package mn.slide.ubinfo.ui.merge;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Watches the accelerometer and tells the callback when shaking starts and when it has stopped.
 * A reading counts as a shake when its squared strength, in g, passes the threshold (2.25 is 1.5 g);
 * shaking has stopped once no shake came for the given pause in milliseconds.
 */
public class Shaker {

    private final SensorManager mgr;
    private final double threshold;
    private final long gap;
    private final Callback cb;
    private long lastShakeTimestamp = 0;

    private final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent e) {
            double x = e.values[0] / SensorManager.GRAVITY_EARTH;
            double y = e.values[1] / SensorManager.GRAVITY_EARTH;
            double z = e.values[2] / SensorManager.GRAVITY_EARTH;
            double force = x * x + y * y + z * z;
            long now = SystemClock.uptimeMillis();

            if (force > threshold) {
                if (lastShakeTimestamp == 0) {
                    cb.shakingStarted();
                }
                lastShakeTimestamp = now;
            } else if (lastShakeTimestamp > 0 && now - lastShakeTimestamp > gap) {
                lastShakeTimestamp = 0;
                cb.shakingStopped();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public Shaker(Context ctxt, double threshold, long gap, Callback cb) {
        this.threshold = threshold;
        this.gap = gap;
        this.cb = cb;
        mgr = (SensorManager) ctxt.getSystemService(Context.SENSOR_SERVICE);
        mgr.registerListener(listener, mgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void close() {
        mgr.unregisterListener(listener);
    }

    public interface Callback {
        void shakingStarted();

        void shakingStopped();
    }
}
