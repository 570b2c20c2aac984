/*
 * Opens the live traffic screen from the home screen and waits for its WebView to be given the
 * page that TrafficActivity_ builds from the server's data. The shadow WebView records the last
 * loadDataWithBaseURL call, which is how the test reads the page content, since Robolectric does
 * not render web pages.
 */
package mn.slide.ubinfo.ui.traffic;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live traffic (apps grid type 15) against stubs/server/data/traffic.json. */
@RunWith(RobolectricTestRunner.class)
public class TrafficJobsTest {

    @Test
    public void showsTheServersTrafficPage() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity traffic = AppDriver.start(new Intent(home, TrafficActivity_.class));
        WebView web = traffic.findViewById(R.id.webView);
        // The page arrives asynchronously, so the test idles until a load has been recorded;
        // asserting at once would see null.
        assertTrue(AppDriver.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Энхтайваны өргөн чөлөө"));
        // The screen's own title has to show as well as the page content.
        assertTrue(AppDriver.shows(traffic, "Замын хөдөлгөөний мэдээлэл"));
    }
}
