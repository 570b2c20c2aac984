/*
 * Checks the taxi screens started by plain intents from the home screen: taxi company rows that
 * dial, the driver list, and the taxi meter. Each test launches the home screen first and uses it
 * as the context of the intent that opens the taxi screen. Calls are checked through the tel:
 * intent that AppDriver.nextStarted reads back. Dialog contents are read by walking the dialog
 * window's views with texts. The meter tests enable the shadow GPS provider, move the pager to the
 * meter page and feed locations straight into the fragment's private location callback, so each
 * test controls every reading the meter receives.
 */
package mn.slide.ubinfo.ui.taxi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.ShopUi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The taxi screens reached from the apps grid (plain intents to TaxiMenuActivity_ and DriverActivity_),
 * against the stand-in server's stubs/server/data/taxi.json.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxiJobsTest {

    /**
     * Launching HomeNewActivity first gives the intent a started activity as its context; the
     * returned activity is the one AppDriver.start brings up for the given screen class.
     */
    static Activity open(Class<? extends Activity> screen) throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        return AppDriver.start(new Intent(home, screen));
    }

    @Test
    public void taxiNumbersDialTheOnlyNumberOrOfferBoth() throws Exception {
        Activity taxi = open(TaxiMenuActivity_.class);
        ShopUi.assertShows(taxi, "Хурд такси");
        ShopUi.tap(ShopUi.find(taxi, "Хурд такси"));
        // The first row has one number, so a tap starts the dial intent at once with no dialog in
        // between.
        Intent call = AppDriver.nextStarted();
        assertEquals("tel:1900", call.getData().toString());

        // This row has two numbers, so instead of dialling the screen shows a MaterialDialog that
        // offers both.
        ShopUi.tap(ShopUi.find(taxi, "Ситикаб"));
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        List<String> shown = new ArrayList<>();
        // Walking the whole decor view collects every TextView in the dialog, so the check still
        // holds whichever inner view shows each number.
        texts(choice.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("75757575") && shown.contains("99111111"));
    }

    @Test
    public void driverServiceListsDriversAndDials() throws Exception {
        Activity drivers = open(DriverActivity_.class);
        ShopUi.assertShows(drivers, "Жолооч үйлчилгээ 1");
        ShopUi.tap(ShopUi.find(drivers, "Жолооч үйлчилгээ 1"));
        assertEquals("tel:77112233", AppDriver.nextStarted().getData().toString());
    }

    @Test
    public void taxiMeterChargesTheDistanceDrivenAtTheChosenRate() throws Exception {
        Activity taxi = open(TaxiMenuActivity_.class);
        // GPS has to be on before the meter is shown; with it off, Start opens the location dialog
        // that meterWithGpsOffAsksToTurnLocationOn expects.
        TaxiMeterFragment meter = meterWithGps(taxi);

        ShopUi.click(taxi, "Эхлүүлэх");
        ShopUi.assertShows(taxi, "Дуусгах");
        // Right after start no distance has been driven, yet the cost already reads 1000, the same
        // as one kilometre at the default rate checked below.
        assertEquals("0.0 KM", meter.lblTotalDistance.getText().toString());
        assertEquals("1000", meter.lblTotalCost.getText().toString());

        // The first reading only sets where the trip starts, so the distance is still zero after
        // it.
        drive(meter, 47.9185, 106.9176);
        // The latitude grows by 0.0211 degrees at the same longitude, which is about 0.0211 × 111
        // km ≈ 2.34 km, shown as 2.3 KM; at 1000 per km that gives 2300.
        drive(meter, 47.9396, 106.9176);
        assertEquals("2.3 KM", meter.lblTotalDistance.getText().toString());
        assertEquals("2300", meter.lblTotalCost.getText().toString());

        // Choosing the 1500 rate recomputes the fare for the distance already driven: 2.3 × 1500 =
        // 3450.
        ShopUi.click(taxi, "1500");
        assertEquals("3450", meter.lblTotalCost.getText().toString());
    }

    @Test
    public void customRateOfALoneDotKeepsTheRate() throws Exception {
        Activity taxi = open(TaxiMenuActivity_.class);
        TaxiMeterFragment meter = meterWithGps(taxi);

        AppDriver.tap(taxi.findViewById(R.id.costCustomBtn));
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A lone "." has no digits; the assert below expects the meter to keep its rate of 1000
        // rather than fail or drop to zero.
        input.getInputEditText().setText(".");
        AppDriver.tap(input.getActionButton(DialogAction.POSITIVE));
        // Idling lets the dialog's positive callback and its dismissal run before Start is tapped.
        AppDriver.idle();

        ShopUi.click(taxi, "Эхлүүлэх");
        assertEquals("1000", meter.lblTotalCost.getText().toString());
    }

    @Test
    public void meterWithGpsOffAsksToTurnLocationOn() throws Exception {
        Activity taxi = open(TaxiMenuActivity_.class);
        LocationManager locations = (LocationManager) taxi.getSystemService(Context.LOCATION_SERVICE);
        // Turning the GPS provider off on the shadow LocationManager makes Start show the
        // location-services dialog instead of starting a trip.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        meterTab(taxi);
        ShopUi.click(taxi, "Эхлүүлэх");
        List<String> shown = new ArrayList<>();
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Байршил тодорхойлох боломжгүй байна. Та Location services-ээ асаана уу"));
    }

    @Test
    public void leavingDuringATripAsksFirstAndEndsTheTrip() throws Exception {
        Activity taxi = open(TaxiMenuActivity_.class);
        LocationManager locations = (LocationManager) taxi.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        meterTab(taxi);
        ShopUi.click(taxi, "Эхлүүлэх");
        // Back is pressed while a trip is running, so the activity must not finish yet and has to
        // ask first.
        taxi.onBackPressed();
        AppDriver.idle();
        assertTrue(!taxi.isFinishing());
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Та таксидаж дууссан уу", ask.getTitleView().getText().toString());
        // Confirming the dialog ends the trip and only then lets the activity finish.
        AppDriver.tap(ask.getActionButton(DialogAction.POSITIVE));
        AppDriver.idle();
        assertTrue(taxi.isFinishing());
    }

    /** Taps the meter's tab; the pager slides to its page (its frames, which Robolectric doesn't draw, are run here). */
    /** Turns GPS on, opens the meter tab and returns its fragment. */
    private static TaxiMeterFragment meterWithGps(Activity taxi) throws InterruptedException {
        LocationManager locations = (LocationManager) taxi.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        meterTab(taxi);
        // Index 1 relies on the meter fragment being the second fragment added to the support
        // fragment manager, after the page at index 0.
        return (TaxiMeterFragment) ((FragmentActivity) taxi).getSupportFragmentManager().getFragments().get(1);
    }

    private static void meterTab(Activity taxi) throws InterruptedException {
        // The tab label holds a newline, so the text to click has to match it exactly, line break
        // included.
        ShopUi.click(taxi, "Такси\nтооцоолуур");
        ViewPager pager = taxi.findViewById(R.id.viewPager);
        // The tab click selects page 1 at once, even though the pager's slide has not run yet.
        assertEquals(1, pager.getCurrentItem());
        // Advancing the main looper by one second runs the pager's posted scroll steps, and
        // computeScroll then finishes the scroll so the meter page is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        AppDriver.idle();
    }

    /**
     * Collects texts depth first in view order; Buttons and EditTexts are TextViews too, so their
     * texts are included, and a view with no TextView inside adds nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A GPS fix handed to the meter the way the fused location provider delivers it. */
    private static void drive(TaxiMeterFragment meter, double lat, double lng) throws Exception {
        // One reading with only latitude and longitude set is enough for the distance the meter
        // works out between successive readings.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The callback is private, so reflection fetches it and the reading is delivered as a
        // one-item LocationResult, with no location client involved.
        Field field = TaxiMeterFragment.class.getDeclaredField("mLocationCallback");
        field.setAccessible(true);
        ((LocationCallback) field.get(meter)).onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        // Idling runs the UI updates the callback posts, so the distance and cost labels are
        // current before the test reads them.
        AppDriver.idle();
    }
}
