package mn.slide.ubinfo.ui.radio;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.HomeJobsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live radio (apps grid type 21) against stubs/server/data/radios.json. */
@RunWith(RobolectricTestRunner.class)
public class RadioJobsTest {

    /** EventBus.getDefault() outlives a test's app here: each test gets a new one, as a new app process would. */
    @Before
    public void newEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * A tap on a station hands it to the player service and marks it as playing; a second tap takes
     * it from the service. The stand-in's stations are short files, not live
     * streams: the player's own thread is held, so the file's end never comes in.
     */
    @Test
    public void playsAndStopsAStation() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        RadioAllActivity radio = AppDriver.start(new Intent(home, RadioAllActivity_.class));
        assertTrue(AppDriver.waitForText(radio, "Монголын радио"));
        assertNotNull(HomeJobsTest.scrollTo(radio, "Хит FM 98.5"));
        assertTrue(AppDriver.idleUntil(() -> radio.playerService != null));

        shadowOf(radio.playerService.getPlayer().getPlaybackLooper()).pause();
        RecyclerView list = radio.findViewById(R.id.listView);
        tap(list, 1);
        assertEquals("Радио Улаанбаатар 102.5", radio.playerService.getRadio().getName());
        assertTrue(radio.playerService.isPlaying());
        assertTrue(radio.adapter.getRadio(1).isPlayed());

        // A second later, so the two taps are not taken for a double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(list, 1);
        assertNull(radio.playerService.getRadio());
    }

    /** A station only reachable over RTMP is not handed to the player; the user is told so. */
    @Test
    public void anRtmpStationIsNotPlayed() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        RadioAllActivity radio = AppDriver.start(new Intent(home, RadioAllActivity_.class));
        assertTrue(AppDriver.waitForText(radio, "Монголын радио"));
        assertNotNull(HomeJobsTest.scrollTo(radio, "Ардын радио"));
        assertTrue(AppDriver.idleUntil(() -> radio.playerService != null));
        tap(radio.findViewById(R.id.listView), 4);
        assertEquals("Уучлаарай одоогоор тоглуулахгүй боломжгүй байна", ShadowToast.getTextOfLatestToast());
        assertNull(radio.playerService.getRadio());
        assertFalse(radio.adapter.getRadio(4).isPlayed());
    }

    private static void tap(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        AppDriver.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
