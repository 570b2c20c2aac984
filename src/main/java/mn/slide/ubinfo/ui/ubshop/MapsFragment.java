/*
 * Map page, hosted inside another screen, for picking a new address point. After the layout is
 * inflated, onViewCreated wires the buttons and address search and requests the nested map, and
 * onMapReady centres it on the device location or UB_CENTER. Geocoding and location come from
 * MapsActivity's static helpers. doneBtn passes the camera centre and its reverse-geocoded address
 * to an AddressMapFragment_ dialog.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.utils.Utils;

/**
 * The map page of the add-address screen: the map's centre is the new address, and doneBtn opens
 * the form that saves it with that point.
 */
public class MapsFragment extends Fragment implements OnMapReadyCallback {

    FloatingActionMenu actionButton;
    FloatingSearchView floating_search_view;
    /**
     * Null until onMapReady. The handlers below check it before touching the map.
     */
    private GoogleMap mMap;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_maps, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionButton = view.findViewById(R.id.actionButton);
        floating_search_view = view.findViewById(R.id.floating_search_view);
        view.findViewById(R.id.doneBtn).setOnClickListener(v -> doneBtn());
        view.findViewById(R.id.mylocationBtn).setOnClickListener(v -> mylocationBtn());
        view.findViewById(R.id.satelliteBtn).setOnClickListener(v -> satelliteBtn());
        view.findViewById(R.id.simpleBtn).setOnClickListener(v -> simpleBtn());
        floating_search_view.setSearchHint("Хаяг хайх");
        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                // Same lookup as the activity screen: no match shows an error, and a match zooms
                // to 16. The search field loses focus either way.
                LatLng latLng = MapsActivity.findAddress(getContext(), currentQuery);
                if (latLng == null) {
                    Utils.showError(getContext(), "Хаяг олдсонгүй");
                } else if (mMap != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                }
                floating_search_view.clearSearchFocus();
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
            }
        });
        // The map fragment is nested in this fragment's layout, so it is found through the child
        // manager, not the activity's.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Unlike MapsActivity, no saved shop point is used here. The camera starts at the device
        // or cached location, or else UB_CENTER, at zoom 15.
        LatLng mine = MapsActivity.myLocation(getContext());
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mine != null ? mine : MapsActivity.UB_CENTER, 15));
    }

    void doneBtn() {
        // A tap before the map has loaded opens nothing.
        if (mMap == null) {
            return;
        }
        LatLng target = mMap.getCameraPosition().target;
        // Reverse-geocodes the centre during the click. The address may be an empty string when
        // nothing is found. The dialog is shown in the child manager under the tag "address".
        AddressMapFragment_.builder()
                .lat(target.latitude)
                .lng(target.longitude)
                .address(MapsActivity.addressOf(getContext(), target))
                .build()
                .show(getChildFragmentManager(), "address");
    }

    void mylocationBtn() {
        LatLng mine = MapsActivity.myLocation(getContext());
        if (mine == null) {
            Utils.showError(getContext(), "Таны байршил тодорхойгүй байна");
        } else if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mine, 16));
        }
    }

    void satelliteBtn() {
        // Closes the floating menu with its animation before changing the map style.
        actionButton.close(true);
        if (mMap != null) mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    }

    void simpleBtn() {
        actionButton.close(true);
        if (mMap != null) mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }
}
