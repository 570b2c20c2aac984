package mn.slide.ubinfo.ui.agaar;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.Agaar;

import static org.junit.Assert.assertTrue;

/**
 * Air quality (apps grid type 26). The stations come only once Google Maps is ready, which it never
 * is here: the screen is checked up to that point, and a station's page with the station the
 * server sends, as the map's pager hands it on.
 */
@RunWith(RobolectricTestRunner.class)
public class AgaarJobsTest {

    @Test
    public void opensTheStationsMap() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity agaar = AppDriver.start(new Intent(home, AgaarActivity_.class));
        AppDriver.idle();
        assertTrue(AppDriver.shows(agaar, agaar.getString(R.string.agaar)));
    }

    @Test
    public void showsAStationsDetails() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        List<Agaar> stations = ServiceClient.getInstance().getClient(UbInfoConnection.class).agaar().execute().body().getData();
        Intent intent = new Intent(home, AgaarInfoActivity_.class);
        intent.putExtra("agaar", stations.get(0));
        Activity info = AppDriver.start(intent);
        assertTrue(AppDriver.shows(info, "Маш сөрөг"));
        assertTrue(AppDriver.shows(info, "Агаарын бохирдол маш өндөр."));
        assertTrue(AppDriver.shows(info, "Гэртээ байж, агаар цэвэршүүлэгч ашиглана уу."));
    }
}
