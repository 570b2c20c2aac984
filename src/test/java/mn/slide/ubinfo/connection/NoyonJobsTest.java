package mn.slide.ubinfo.connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.model.noyon.Document;
import mn.slide.ubinfo.model.noyon.Noyon;
import mn.slide.ubinfo.model.noyon.ZarSearch;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The 1950 (Noyon) service has no screen in the app: its calls are reached only through the app's
 * UbInfoConnection from ServiceClient, here after the app has started and set its main server.
 */
@RunWith(RobolectricTestRunner.class)
public class NoyonJobsTest {

    @Test
    public void serviceListsItsPizzasFindsLostDocumentsAndTakesATaxiCall() throws Exception {
        assertTrue(AppDriver.launch(HomeNewActivity.class) instanceof HomeNewActivity);
        UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);

        Noyon info = connection.noyonInfo().execute().body();
        assertEquals(2, info.getCompanyTypes().size());
        assertTrue(info.getPizzas().size() > 0);

        ZarSearch search = new ZarSearch();
        search.setString("Ганбат");
        List<Document> found = connection.documentSearch(search).execute().body();
        assertEquals(1, found.size());
        assertEquals("Иргэний үнэмлэх", found.get(0).getDOCUMENTNAME());

        Response<Void> taxi = connection.taxi_subscribe("99001122", "Сүхбаатар дүүрэг, 1-р хороо").execute();
        assertTrue(taxi.isSuccessful());
    }
}
