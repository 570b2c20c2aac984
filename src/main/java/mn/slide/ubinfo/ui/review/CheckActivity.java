/*
 * Map screen for picking a point. It returns the picked latitude and longitude to the caller as
 * the activity result. init sets which controls show from isMenu and isFirst and asks for the map
 * asynchronously. onMapReady then centres the camera on the application's stored position, with a
 * marker, or on fallback coordinates without one. A later tap replaces the marker through
 * onMapClick, and done() sends back the marker's position, which it needs to exist. Location
 * permission uses request code 1, which links onMapReady and onRequestPermissionsResult.
 */
package mn.slide.ubinfo.ui.review;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class CheckActivity extends ParentActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener {

    Button done;
    LinearLayout hideView;

    /**
     * Together with isMenu, selects which of hideView and the close button init shows.
     */
    boolean isFirst;

    ImageView closeButto1;

    TextView mineLocationTextView;

    boolean isMenu;

    private GoogleMap mMap;
    /**
     * The currently picked point; null until a stored location or a map tap creates it, and done()
     * refuses to finish without it.
     */
    private Marker marker;
    /**
     * Camera centre used only when the application holds no stored latitude and longitude.
     */
    private double lat = 47.91881, longitude = 106.91764;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
    }


    void init() {
        // Three cases: menu and not first hides hideView and shows the close button; not menu and
        // not first does the opposite; first always hides hideView and shows the close button. The
        // prompt text is the same in all three.
        if (isMenu && !isFirst) {
            hideView.setVisibility(View.GONE);
            closeButto1.setVisibility(View.VISIBLE);
            mineLocationTextView.setText("Та өөрийн байршлыг\n заана уу");
        } else {
            if(!isFirst){
                mineLocationTextView.setText("Та өөрийн байршлыг\n заана уу");
                hideView.setVisibility(View.VISIBLE);
                closeButto1.setVisibility(View.GONE);
            }else{
                mineLocationTextView.setText("Та өөрийн байршлыг\n заана уу");
                hideView.setVisibility(View.GONE);
                closeButto1.setVisibility(View.VISIBLE);
            }
        }

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady; until then mMap is null.
        supportMapFragment.getMapAsync(this);
    }

    void closeButto1() {
        finish();
    }

    void closeButton() {
        finish();
    }

    /**
     * Opens the system location settings and reports RESULT_OK without latitude or longitude
     * extras before closing.
     */
    void ongpsBtn() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 matches the request made in onMapReady; the my-location layer turns on only when
        // both fine and coarse location are granted.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mMap.setMyLocationEnabled(true);
                    mMap.getUiSettings().setMyLocationButtonEnabled(true);
                }
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first map handed in is used; any later callback is ignored.
        if (mMap == null) {
            mMap = googleMap;
            if (mMap != null) {
                mMap.getUiSettings().setMapToolbarEnabled(false);
                if (isMenu) {
                    // The my-location layer is used only in menu mode. On API 23 and above with
                    // neither permission held, fine location is requested and the result is
                    // handled in onRequestPermissionsResult; otherwise the layer is enabled right
                    // away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    } else {
                        mMap.setMyLocationEnabled(true);
                        mMap.getUiSettings().setMyLocationButtonEnabled(true);
                    }
                }

                // A stored position opens at zoom 12 with a marker already placed, so done is
                // shown at once; without one, the camera opens at the fallback point and no marker
                // exists yet.
                if (UbInfoApplication.getInstance().latitude != null && UbInfoApplication.getInstance().longitude != null) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(UbInfoApplication.getInstance().latitude, UbInfoApplication.getInstance().longitude), 12f));
                    MarkerOptions markerOptionsPickup = new MarkerOptions()
                            .position(new LatLng(UbInfoApplication.getInstance().latitude, UbInfoApplication.getInstance().longitude))
                            .anchor(0.5f, 0.8f)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location));
                    marker = mMap.addMarker(markerOptionsPickup);

                    done.setVisibility(View.VISIBLE);

                } else {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, longitude), 12f));
                }

                mMap.setOnMapClickListener(this);
            }
        }
    }

    @Override
    public void onMapClick(LatLng point) {

        // Clearing the map removes the earlier marker, so only one pick is ever on screen.
        mMap.clear();
        MarkerOptions markerOptionsPickup = new MarkerOptions()
                .position(new LatLng(point.latitude, point.longitude))
                .anchor(0.5f, 0.8f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location));
        marker = mMap.addMarker(markerOptionsPickup);
        done.setVisibility(View.VISIBLE);
    }

    void done() {
        // The position is returned as double extras "latitude" and "longitude"; with no marker an
        // error message is shown and the screen stays open.
        if (marker != null) {
            Intent intent = new Intent();
            intent.putExtra("latitude", marker.getPosition().latitude);
            intent.putExtra("longitude", marker.getPosition().longitude);
            setResult(RESULT_OK,intent);
            finish();
        }else{
            checkError("Та байршилаа заана уу");
        }
    }
}
