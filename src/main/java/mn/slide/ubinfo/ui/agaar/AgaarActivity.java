/*
 * Shows air-quality readings on a Google map, with one marker per Agaar station plus a swipeable
 * card pager for the same stations. Loading starts only once the map is ready (onMapReady), and
 * the refresh button repeats it only after that point. Each response rebuilds the markers and then
 * the pager from mClustersMap. The marker-to-station map is shared state. Pager pages and markers
 * are linked by iteration position in that map or by station name, so every rebuild must replace
 * both together. Tapping a card opens AgaarInfoActivity for that station.
 */
package mn.slide.ubinfo.ui.agaar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.Agaar;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.review.IconGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class AgaarActivity extends ParentActivity implements OnMapReadyCallback {
    @ViewById
    Toolbar toolbar;

    @ViewById
    ViewPager viewPager;

    @ViewById
    View loaderView;
    private GoogleMap mMap;
    /**
     * Links each marker added to the map to its station. Its key order gives the pager's page
     * order, because the adapter list is built from values() and onMarkerClick counts over
     * keySet(). An unchanged HashMap walks both in the same order.
     */
    private Map<Marker, Agaar> mClustersMap = new HashMap<>();
    /**
     * One generator is shared by every marker and every pager card. Its background is replaced
     * before each makeIcon call, so a setBackground must always come directly before the icon it
     * is meant for.
     */
    private IconGenerator mClusterIconGenerator;
    private AgaarPagerAdapter agaarPagerAdapter;
    /**
     * Builds one card view per station on demand. Nothing is cached, so a page is rebuilt each
     * time the ViewPager needs it again.
     */
    private class AgaarPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        private List<Agaar> agaars;

        public AgaarPagerAdapter(List<Agaar> agaars) {
            this.agaars = agaars;
            inflater = LayoutInflater.from(AgaarActivity.this);
        }

        @Override
        public int getCount() {
            return agaars != null ? agaars.size() : 0;
        }

        /**
         * There is no bounds check. The position must come from this adapter's own range, 0 to
         * getCount()-1.
         */
        public Agaar getAgaar(int position) {
            return agaars.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Draws the same coloured badge as the station's map marker, then the label,
            // temperature and update time. If getCurrent() is null, the badge gets empty text
            // instead of the word null.
            final Agaar agaar = agaars.get(position);
            View view = inflater.inflate(R.layout.item_agaar, container, false);
            TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            TextView gradusTextView = (TextView) view.findViewById(R.id.gradusTextView);
            TextView dateTextView = (TextView) view.findViewById(R.id.dateTextView);
            ImageView mainView = (ImageView) view.findViewById(R.id.mainView);

            LayerDrawable parentMarkerLayer0 = (LayerDrawable) getResources().getDrawable(R.drawable.cluster_parent_background);
            // An empty colour keeps the drawable's default inner colour. A non-empty one must be
            // in a format Color.parseColor accepts.
            if (!TextUtils.isEmpty(agaar.getAqiData().getColor())) {
                ((GradientDrawable) parentMarkerLayer0.findDrawableByLayerId(R.id.marker_inner_shape)).setColor(Color.parseColor(agaar.getAqiData().getColor()));
            }
            mClusterIconGenerator.setBackground(parentMarkerLayer0);
            mainView.setImageBitmap(mClusterIconGenerator.makeIcon(String.valueOf(agaar.getAqiData().getCurrent() != null ? agaar.getAqiData().getCurrent() : "")));

            titleTextView.setText(agaar.getAqiData().getLabel());

            if (!TextUtils.isEmpty(agaar.getAqiData().getColor())) {
                titleTextView.setTextColor(Color.parseColor(agaar.getAqiData().getColor()));
            }
            if (!TextUtils.isEmpty(agaar.getTemperature())) {
                // The degree sign is added only when a temperature is present, so an empty value
                // leaves the layout's own text in place.
                gradusTextView.setText(agaar.getTemperature() + "°");
            }
            dateTextView.setText(agaar.getLastUpdated());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // AgaarInfoActivity_ is the subclass that AndroidAnnotations generates from
                    // @EActivity. Only that generated class performs the @Extra injection of
                    // "agaar".
                    Intent i = new Intent(AgaarActivity.this, AgaarInfoActivity_.class);
                    i.putExtra("agaar", agaar);
                    startActivity(i);
                }
            });
            // The page is added to the container here and returned as its own key, which is what
            // isViewFromObject compares against.
            container.addView(view, 0);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale, so any data change makes the ViewPager
            // destroy and rebuild all pages instead of reusing them.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // No page state is saved or restored, because the pages are rebuilt from the station
            // list after each reload.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView runs before AndroidAnnotations injects the @ViewById fields and calls
        // init, so the layout must contain toolbar, viewPager, loaderView and the map fragment.
        setContentView(R.layout.activity_agaar);
    }
    @AfterViews
    void init() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.agaar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // Marker icons are built from the cluster_marker layout with the AgaarIcon text style. The
        // same setup is repeated in AgaarInfoActivity so the badges there look identical.
        mClusterIconGenerator = new IconGenerator(this);
        FrameLayout view = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.cluster_marker, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mClusterIconGenerator.setContentView(view);
        mClusterIconGenerator.setTextAppearance(R.style.AgaarIcon_TextAppearance);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Finds the first marker whose station name matches, ignoring case, and centres
                // the camera on it. Stations with the same name always resolve to whichever marker
                // comes first in key order. mMap is set by this point, because the adapter only
                // exists after a load that ran when the map was ready.
                Agaar agaar = agaarPagerAdapter.getAgaar(i);
                for (Marker m : mClustersMap.keySet()) {
                    if (mClustersMap.get(m).getName().equalsIgnoreCase(agaar.getName())) {
                        mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(agaar.getLat(), agaar.getLon())));
                        m.showInfoWindow();
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Any touch that starts outside the pager's on-screen rectangle hides the pager. Raw
        // screen coordinates are used to match getGlobalVisibleRect. The event is still passed on
        // afterwards, so a tap on a marker first hides the pager here and then onMarkerClick shows
        // it again.
        Rect viewPagerRect = new Rect();
        viewPager.getGlobalVisibleRect(viewPagerRect);
        if (viewPager.getVisibility() == View.VISIBLE && !viewPagerRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_down_to_bottom);
            viewPager.setAnimation(anim);
            viewPager.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(motionEvent);
    }
    @Click
    void refreshBtn() {
        // A press before the map is ready does nothing, because the first load is started from
        // onMapReady.
        if (mMap != null) connection();
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Counts the marker's position in key order to choose the page. For the third key,
                // i is 2, which is index 2 of the adapter's values() list. Returning false keeps
                // the map's default marker tap behaviour, which centres the camera and opens the
                // info window.
                viewPager.setVisibility(View.VISIBLE);
                int i = 0;
                for (Marker m : mClustersMap.keySet()) {
                    if (m.equals(marker)) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                    i++;
                }
                return false;
            }
        });
        connection();
    }
    private void connection() {
        // The loader stays visible until either callback hides it.
        loaderView.setVisibility(View.VISIBLE);
        connection.agaar().enqueue(new Callback<SuperModel<List<Agaar>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Agaar>>> call, Response<SuperModel<List<Agaar>>> response) {
                loaderView.setVisibility(View.GONE);
                // A null body, null data or empty list leaves the existing markers and pager
                // unchanged. Only a non-empty list clears the map and rebuilds both.
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0 && mMap != null) {
                    mMap.clear();
                    mClustersMap.clear();
                    for (Agaar agaar : response.body().getData()) {
                        LayerDrawable parentMarkerLayer0 = (LayerDrawable) getResources().getDrawable(R.drawable.cluster_parent_background);
                        if (!TextUtils.isEmpty(agaar.getAqiData().getColor())) {
                            ((GradientDrawable) parentMarkerLayer0.findDrawableByLayerId(R.id.marker_inner_shape)).setColor(Color.parseColor(agaar.getAqiData().getColor()));
                        }
                        mClusterIconGenerator.setBackground(parentMarkerLayer0);
                        MarkerOptions options = new MarkerOptions().position(new LatLng(agaar.getLat(), agaar.getLon())).anchor(0.5f, 0.5f).title(agaar.getName()).icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(String.valueOf(agaar.getAqiData().getCurrent() != null ? agaar.getAqiData().getCurrent() : ""))));
                        mClustersMap.put(mMap.addMarker(options), agaar);
                    }
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (Marker m : mClustersMap.keySet()) {
                        builder.include(m.getPosition());
                    }
                    // The camera zooms to fit every marker, with 100 pixels of padding on each
                    // side.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
                    mMap.animateCamera(cameraUpdate);
                    List<Agaar> list = new ArrayList<>(mClustersMap.values());
                    // A new adapter is created for each reload instead of updating the old one, so
                    // the pager's pages always match the current contents of mClustersMap.
                    agaarPagerAdapter = new AgaarPagerAdapter(list);
                    viewPager.setAdapter(agaarPagerAdapter);
                }
            }
            @Override
            public void onFailure(Call<SuperModel<List<Agaar>>> call, Throwable t) {
                // On failure, only the loader is hidden. The markers and cards from any earlier
                // load stay on screen.
                loaderView.setVisibility(View.GONE);

            }
        });
    }
}
