package mn.slide.ubinfo.ui.radio;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Live radio (apps grid type 21) against stubs/server/data/radios.json. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RadioJobsTest {

    static {
        // Retrofit hands its callbacks to the main thread only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** A tap on a station hands it to the player service and marks it as playing; a second tap takes it from the service. */
    @Test
    public void playsAndStopsAStation() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        RadioAllActivity radio = AppDriver.start(new Intent(home, RadioAllActivity_.class));
        assertTrue(AppDriver.waitForText(radio, "Монголын радио"));
        assertTrue(AppDriver.shows(radio, "Хит FM 98.5"));
        assertTrue(AppDriver.idleUntil(() -> radio.playerService != null));

        RecyclerView list = radio.findViewById(R.id.listView);
        tap(list, 1);
        assertEquals("Радио Улаанбаатар 102.5", radio.playerService.getRadio().getName());
        assertTrue(radio.playerService.isPlaying());
        assertTrue(radio.adapter.getRadio(1).isPlayed());

        tap(list, 1);
        assertNull(radio.playerService.getRadio());
    }

    private static void tap(RecyclerView list, int position) throws Exception {
        AppDriver.idleUntil(() -> list.getChildAt(position) != null);
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
    }
}
