/*
 * Lets the user place one marker on a Google map and hands its coordinates back to the caller.
 * onCreate builds the layout and the map fragment and asks for the map asynchronously; onMapReady
 * then positions the camera and turns on tap-to-pin. A map tap and the my-location button both go
 * through pin, which replaces any earlier marker and reveals the done button. When location
 * permission is missing, myLocation requests it and onRequestPermissionsResult calls myLocation
 * again on a grant.
 */
package mn.slide.ubinfo.ui.review;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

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
import mn.slide.ubinfo.databinding.ActivityLocationBinding;
import mn.slide.ubinfo.ui.parent.ParentActivity;

/**
 * Picks a place's position on a map. A point received as "latitude"/"longtitude" (with
 * isReceivedData) is pinned first; done returns the pin as "lat" and "lng".
 */
public class LocationActivity extends ParentActivity implements OnMapReadyCallback {

    private ActivityLocationBinding binding;
    /**
     * Null until onMapReady; the map-type buttons check it because they can be tapped before the
     * map loads.
     */
    private GoogleMap mMap;
    /**
     * The single current pin; it stays null until pin runs, which done treats as no choice made.
     */
    private Marker marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Reuses a map fragment already in mainView, such as one restored after recreation, and
        // adds a new one only when there is none.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mainView);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.mainView, mapFragment).commit();
        }
        // onMapReady is called on this activity once the map is loaded.
        mapFragment.getMapAsync(this);

        binding.done.setOnClickListener(v -> done());
        binding.mylocationBtn.setOnClickListener(v -> myLocation());
        binding.satelliteBtn.setOnClickListener(v -> {
            // Collapses the floating button menu before switching the map type.
            binding.actionButton.close(true);
            if (mMap != null) mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        });
        binding.simpleBtn.setOnClickListener(v -> {
            binding.actionButton.close(true);
            if (mMap != null) mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        });
        // Hidden until a pin exists, so done is only reachable once a point has been chosen; done
        // still checks marker itself.
        binding.done.setVisibility(View.GONE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longtitude = getIntent().getDoubleExtra("longtitude", 0);
        // Zero in either coordinate counts as no data: a point (0, 30) sent with isReceivedData
        // falls back to the default view.
        if (getIntent().getBooleanExtra("isReceivedData", false) && latitude != 0 && longtitude != 0) {
            pin(new LatLng(latitude, longtitude));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longtitude), 15f));
        } else {
            // Without a received point the camera starts at a fixed default point at zoom 12, with
            // nothing pinned.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(47.91881, 106.91764), 12f));
        }
        // Taps anywhere on the map move the single pin there.
        mMap.setOnMapClickListener(this::pin);
    }

    private void pin(LatLng point) {
        // clear removes every marker, so at most one pin exists at a time.
        mMap.clear();
        // The anchor (0.5, 0.8) puts the point at the horizontal centre of the icon, 80% of the
        // way down it.
        marker = mMap.addMarker(new MarkerOptions()
                .position(point)
                .anchor(0.5f, 0.8f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location)));
        binding.done.setVisibility(View.VISIBLE);
    }

    /**
     * Pins the device's last known position, or the one the app last stored.
     */
    @SuppressLint("MissingPermission")
    private void myLocation() {
        if (mMap == null) return;
        // Continues when either fine or coarse permission is granted; only when both are missing
        // does it request fine location with request code 1 and stop.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Among enabled providers keeps the last known fix with the newest timestamp; providers
        // with no fix return null and are skipped.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        // Falls back to the position stored in UbInfoApplication when no provider has a fix; both
        // of its coordinates must be non-null.
        LatLng point = null;
        if (location != null) {
            point = new LatLng(location.getLatitude(), location.getLongitude());
        } else if (UbInfoApplication.getInstance().latitude != null && UbInfoApplication.getInstance().longitude != null) {
            point = new LatLng(UbInfoApplication.getInstance().latitude, UbInfoApplication.getInstance().longitude);
        }
        if (point != null) {
            pin(point);
            // Unlike the instant move in onMapReady, this animates to the chosen point at zoom 15.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15f));
        } else {
            showError("Таны байршил тодорхойгүй байна");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries only for this screen's request code 1 and only when the first result, the
        // fine-location grant, succeeded; a denial leaves the map unchanged.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            myLocation();
        }
    }

    private void done() {
        // Without a marker the activity stays open and shows an error.
        if (marker != null) {
            Intent intent = new Intent();
            intent.putExtra("lat", marker.getPosition().latitude);
            intent.putExtra("lng", marker.getPosition().longitude);
            // The caller reads the point from the lat and lng extras in its onActivityResult.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showError("Та байршилаа заана уу");
        }
    }
}
