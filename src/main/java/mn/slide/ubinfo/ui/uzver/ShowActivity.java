/*
 * Shows one show's details: image, name, start time, address and description. When the show has
 * coordinates, it adds a static map preview with a pin. init fills the views and, only when
 * latitude and longitude are both present, requests the map, which then calls onMapReady. Tapping
 * the map opens PlaceLocationActivity_ with the coordinates carried in a Review.
 */
package mn.slide.ubinfo.ui.uzver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.uzver.Show;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.review.PlaceLocationActivity_;
import mn.slide.ubinfo.utils.Utils;

public class ShowActivity extends ParentActivity implements OnMapReadyCallback {
    Show show;
    Toolbar toolbar;
    ImageView showImageView;
    TextView descTextView;
    TextView nameTextView;
    TextView timeTextView;
    TextView whereTextView;
    RelativeLayout propertyAddressBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        // make the Show parcelable class resolvable when the extras are unparcelled
        try {
            getIntent().setExtrasClassLoader(Show.class.getClassLoader());
        } catch (Exception e) {
        }
    }

    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(show.getName());
        toolbar.setNavigationOnClickListener(view -> finish());

        GlideApp.with(UbInfoApplication.getInstance()).load(show.getImage()).into(showImageView);
        nameTextView.setText(show.getName());
        // Both lines carry fixed Mongolian prefixes. A null address becomes an empty string
        // instead of the text "null".
        timeTextView.setText(String.format("Хэзээ: %s", Utils.convertDateString(show.getStart_time())));
        whereTextView.setText(String.format("Хаана: %s", show.getAddress() != null ? show.getAddress() : ""));
        descTextView.setText(show.getDesc());

        // The map is requested only when both coordinates exist. Otherwise the whole address box
        // is hidden, so an empty map never appears.
        if (show.getLat() != null && show.getLon() != null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
            propertyAddressBox.setVisibility(View.VISIBLE);
        } else {
            propertyAddressBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // clear removes any marker left from an earlier callback before the pin is added again.
        googleMap.clear();
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Gestures are disabled so the map works as a fixed preview, while the click listener
        // below still receives taps.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        if (show.getLat() != null && show.getLon() != null) {
            googleMap.addMarker(new MarkerOptions().position(new LatLng(show.getLat(), show.getLon())).
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_defualt)));
            // The camera centers on the pin at zoom level 16.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(show.getLat(), show.getLon()), 16));
        }
        googleMap.setOnMapClickListener(latLng -> {
            Intent intent = new Intent(this, PlaceLocationActivity_.class);
            // The Review object only carries the latitude and longitude to the location screen.
            Review review = new Review();
            review.setLat(show.getLat());
            review.setLon(show.getLon());
            intent.putExtra("review", review);
            startActivity(intent);
        });
    }
}
