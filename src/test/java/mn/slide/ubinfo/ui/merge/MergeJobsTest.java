/*
 * A Robolectric test of the shagai screen: a simulated accelerometer shake must put a new,
 * non-empty fortune on screen. It registers an accelerometer with the shadow SensorManager and
 * tells the shadow MediaPlayer that the throw's sound exists. It then opens MergeActivity_ from
 * the home screen, sends one strong reading to the registered listeners and idles the main looper
 * so the screen can update.
 */
package mn.slide.ubinfo.ui.merge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shagai (apps grid type 22): a shake throws the four bones and tells the fortune. */
@RunWith(RobolectricTestRunner.class)
public class MergeJobsTest {

    @Test
    public void shakingThrowsTheShagai() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Without an accelerometer registered, getDefaultSensor would find none for the screen or
        // for the event built below.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The device plays the throw's sound; Robolectric's player needs to be told the sound exists.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        Activity home = AppDriver.launch(HomeNewActivity.class);
        // The screen is started directly from an intent on top of the home screen instead of
        // through a tap on the apps grid.
        Activity merge = AppDriver.start(new Intent(home, MergeActivity_.class));
        TextView fortune = merge.findViewById(R.id.mergeTv);
        // The text before the shake is kept so the test can show that the shake changed it.
        String before = fortune.getText().toString();

        // 20 on each axis gives a magnitude of about 34.6, about three and a half times the pull
        // of gravity.
        SensorEvent shake = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{20f, 20f, 20f}).build();
        shadowOf(sensors).sendSensorEventToListeners(shake);
        // Work the listener posts to the main looper runs only when the test idles it.
        AppDriver.idle();

        assertFalse(fortune.getText().toString().isEmpty());
        assertFalse(fortune.getText().toString().equals(before));
        // The new fortune must also be visible, not just set on the TextView.
        assertTrue(AppDriver.shows(merge, fortune.getText().toString()));
    }
}
