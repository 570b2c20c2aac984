/*
 * Lets the user choose on a map the point that shops are searched around. onCreate wires the
 * buttons and address search and asks for the map asynchronously. onMapReady stores the map and
 * centres it on the saved shop point, the device location or a fixed fallback, and every button
 * handler checks that the map is ready. The static helpers myLocation, findAddress and addressOf
 * are shared with MapsFragment. myLocation also caches the device position in the application
 * object, and later calls fall back to that cache.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.parent.ParentActivity;

/**
 * Picks the point the shops are searched around: the map's centre becomes the shop location when
 * doneBtn is pressed, and the screen returns RESULT_OK.
 */
public class MapsActivity extends ParentActivity implements OnMapReadyCallback {

    /**
     * Fallback camera target, used when neither a saved point nor any location is available.
     */
    static final LatLng UB_CENTER = new LatLng(47.9184, 106.9177);

    FloatingActionMenu actionButton;
    FloatingSearchView floating_search_view;
    /**
     * Null until onMapReady fires, so each handler that touches the map checks it first.
     */
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        dataStorage = DataStorage_.getInstance_(this);
        actionButton = findViewById(R.id.actionButton);
        floating_search_view = findViewById(R.id.floating_search_view);
        findViewById(R.id.doneBtn).setOnClickListener(view -> doneBtn());
        findViewById(R.id.mylocationBtn).setOnClickListener(view -> mylocationBtn());
        findViewById(R.id.satelliteBtn).setOnClickListener(view -> satelliteBtn());
        findViewById(R.id.simpleBtn).setOnClickListener(view -> simpleBtn());
        floating_search_view.setSearchHint("Хаяг хайх");
        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                // Geocodes the typed text at once. A miss or a geocoder failure gives null and an
                // error message; a hit moves the camera to zoom 16.
                LatLng latLng = findAddress(MapsActivity.this, currentQuery);
                if (latLng == null) {
                    showError("Хаяг олдсонгүй");
                } else if (mMap != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                }
                // Focus is cleared on both outcomes, so the search field closes after every
                // search.
                floating_search_view.clearSearchFocus();
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
            }
        });
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // The map arrives later through onMapReady. If the layout has no map fragment, mMap
            // stays null and the buttons leave the map alone.
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng start = UB_CENTER;
        // Both coordinates must be set. The point saved by doneBtn on an earlier visit wins over
        // the device location, and UB_CENTER is used only when neither is known.
        if (UbInfoApplication.getInstance().shopLatitude != null && UbInfoApplication.getInstance().shopLongitude != null) {
            start = new LatLng(UbInfoApplication.getInstance().shopLatitude, UbInfoApplication.getInstance().shopLongitude);
        } else {
            LatLng mine = myLocation(this);
            if (mine != null)
                start = mine;
        }
        // Zoom 15 on opening, one step wider than the 16 used after a search or a my-location tap.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 15));
    }

    void doneBtn() {
        // A tap before the map loads does nothing, and the screen stays open.
        if (mMap == null) {
            return;
        }
        // The camera target is the centre of the visible map, which is the point the user has
        // panned to.
        LatLng target = mMap.getCameraPosition().target;
        UbInfoApplication.getInstance().shopLatitude = target.latitude;
        UbInfoApplication.getInstance().shopLongitude = target.longitude;
        // RESULT_OK tells the caller that new coordinates are in the application object; nothing
        // is put in a result Intent.
        setResult(RESULT_OK);
        finish();
    }

    void mylocationBtn() {
        LatLng mine = myLocation(this);
        if (mine == null) {
            showError("Таны байршил тодорхойгүй байна");
        } else if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mine, 16));
        }
    }

    void satelliteBtn() {
        // Closes the floating menu with its animation before switching the map style.
        actionButton.close(true);
        if (mMap != null) mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    }

    void simpleBtn() {
        actionButton.close(true);
        if (mMap != null) mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    /**
     * The last known location, or the one the places screen found earlier; null when neither is
     * known or the permission is missing.
     */
    static LatLng myLocation(Context context) {
        // Either fine or coarse permission is enough. Without both, the device is not asked and
        // only the cached position can be returned.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // Only enabled providers are tried, in the order the manager lists them. The first
                // one with a last known fix wins, however old that fix is.
                for (String provider : locationManager.getProviders(true)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        // Caches the fix application-wide, so a later call that has no permission
                        // or no fix can still return it.
                        UbInfoApplication.getInstance().latitude = location.getLatitude();
                        UbInfoApplication.getInstance().longitude = location.getLongitude();
                        return new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
            }
        }
        // Example: with no permission but an earlier call having cached 47.9 / 106.9, that point
        // is returned; with nothing cached the result is null.
        if (UbInfoApplication.getInstance().latitude != null && UbInfoApplication.getInstance().longitude != null)
            return new LatLng(UbInfoApplication.getInstance().latitude, UbInfoApplication.getInstance().longitude);
        return null;
    }

    static LatLng findAddress(Context context, String query) {
        try {
            // Asks for at most one match and uses the first. A geocoder failure, such as no
            // network or no service, is caught and treated like no match.
            List<Address> addresses = new Geocoder(context).getFromLocationName(query, 1);
            if (addresses != null && addresses.size() > 0)
                return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static String addressOf(Context context, LatLng latLng) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latLng.latitude, latLng.longitude, 1);
            // A max address line index of -1 means the result has no lines, so it counts as no
            // address.
            if (addresses != null && addresses.size() > 0 && addresses.get(0).getMaxAddressLineIndex() >= 0)
                return addresses.get(0).getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers always get a string, empty rather than null, when nothing is found or the lookup
        // fails.
        return "";
    }
}
