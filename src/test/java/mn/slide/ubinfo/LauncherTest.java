package mn.slide.ubinfo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app the way Android does: the manifest's launcher activity with the Application class,
 * then every activity it starts, until the home screen shows the stand-in server's news.
 * `bash run` runs this class; it prints the activity shown and the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** The title of the newest article in stubs/server/data/news.json. */
    private static final String NEWEST_TITLE = "Засгийн газрын хуралдаанаар хэд хэдэн шийдвэр гаргалаа";

    @Test
    public void startsAtTheHomeScreenWithTheServersNews() throws Exception {
        Activity shown = AppDriver.launch(HomeNewActivity.class);
        assertEquals(HomeNewActivity_.class, shown.getClass());
        boolean newsShown = AppDriver.waitForText(shown, NEWEST_TITLE);

        System.out.println("Activity shown: " + shown.getClass().getName());
        System.out.println("Texts on screen:");
        for (String text : AppDriver.texts(shown)) {
            System.out.println("  " + text);
        }
        assertTrue("the home screen shows the server's news", newsShown);
    }
}
