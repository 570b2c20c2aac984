/*
 * Shows a Street View panorama at the latitude and longitude of the Review passed in the
 * "property" extra. onCreate reads the review and then requests the panorama from the fragment
 * asynchronously. onStreetViewPanoramaReady then moves the panorama to that position and watches
 * the result, closing the screen with a toast if no panorama is found.
 */
package mn.slide.ubinfo.ui.review;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class StreetViewActivity extends ParentActivity implements OnStreetViewPanoramaReadyCallback {

    Review property;

    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the asynchronous request, because the ready callback dereferences property.
        property = getIntent().getParcelableExtra("property");
        setContentView(R.layout.activity_street_view);
        StreetViewPanoramaFragment streetViewPanoramaFragment = (StreetViewPanoramaFragment)
                getFragmentManager().findFragmentById(R.id.streetviewpanorama);
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(this);
    }

    /**
     * Sets up the toolbar with an up arrow that only closes the screen.
     */
    void init() {
        setSupportActionBar(toolbar);
        setTitle("Орчныг харах");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
    }

    @Override
    public void onStreetViewPanoramaReady(final StreetViewPanorama streetViewPanorama) {
        // Positions by coordinates alone; the change listener below reacts to the outcome of this
        // lookup.
        streetViewPanorama.setPosition(new LatLng(property.getLat(), property.getLon()));

        // Close the screen when no street view imagery exists for the position
        streetViewPanorama.setOnStreetViewPanoramaChangeListener(
                (location) -> {

                    // Either a null location or a location without links leads to the toast and
                    // finish.
                    if (location == null || location.links == null) {
                        Toast.makeText(StreetViewActivity.this,
                                "Энэ газар орчны зураг ороогүй байна",
                                Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }
}
