/*
 * Shows one review's place on a Google map, centred at zoom 16 on its latitude and longitude, with
 * a default pin that becomes a custom icon once the place's pin image loads. initview builds the
 * icon layout and asks the map fragment for its map asynchronously. onMapReady then places the
 * marker and starts the image load. The review field, toolbar and action menu must be set before
 * these run. The two map-type buttons only take effect once onMapReady has stored mMap.
 */
package mn.slide.ubinfo.ui.review;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

public class PlaceLocationActivity extends ParentActivity implements OnMapReadyCallback {
    FloatingActionMenu actionButton;

    Toolbar toolbar;

    Review review;

    private GoogleMap mMap;

    private ImageView mImageView;

    private IconGenerator mIconGenerator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place);
        try {
            // Lets the intent's extras unmarshal Review objects with a class loader that knows the
            // class; any failure here is ignored and the activity still opens.
            getIntent().setExtrasClassLoader(Review.class.getClassLoader());
        } catch (Exception e) {
        }
    }

    void initview() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        // The generator renders frameLayout into a bitmap, and mImageView points inside that same
        // layout, so setting its image changes what the next makeIcon draws.
        mIconGenerator = new IconGenerator(getApplicationContext());
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.multi_profile, null);
        mImageView = (ImageView) frameLayout.findViewById(R.id.image);
        mIconGenerator.setContentView(frameLayout);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    void satelliteBtn() {
        actionButton.close(true);
        // mMap stays null until onMapReady, so a tap before the map is ready only closes the menu.
        if (mMap != null) mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    }

    void simpleBtn() {
        actionButton.close(true);
        if (mMap != null) mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(review.getLat(), review.getLon()), 16));
        MarkerOptions marker = new MarkerOptions().position(
                new LatLng(review.getLat(), review.getLon()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_defualt));
        // The default drawable shows at once, so the place stays marked even if the pin image
        // never loads, since onResourceReady runs only on a successful load.
        Marker marker1 = mMap.addMarker(marker);

        GlideApp.with(getApplicationContext())
                .asBitmap()
                .load(Utils.getPinOfPlace(review))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        mImageView.setImageBitmap(bitmap);
                        // makeIcon runs after the bitmap is set so that the rendered marker icon
                        // contains the loaded image.
                        Bitmap icon = mIconGenerator.makeIcon();
                        marker1.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
                    }
                });
    }
}
