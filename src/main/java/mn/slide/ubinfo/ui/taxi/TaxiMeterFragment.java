/*
 * Runs a trip meter. Fixes from the fused location client add up distance, and a per-kilometre
 * rate turns that distance into the fare shown on screen. The start/stop button's label doubles as
 * the trip state: the label "эхлүүлэх" means idle, and any other label means a trip is running.
 * init must run first to create the client, callback and request. btnLocationUpdates then starts
 * updates, each fix passes through onNewLocation, calculateDistance and displayTotal, and the rate
 * buttons change rate and refresh the total. onPause and onResume save and restore distance, last
 * position, rate and the updating flag in the activity's private preferences.
 */
package mn.slide.ubinfo.ui.taxi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;

public class TaxiMeterFragment extends Fragment {

    /**
     * Requests updates every 10 s; the fastest interval below is half of that, 5000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;


    TextView lblTotalCost;
    TextView lblTotalDistance;
    public Button btnLocationUpdates;
    TextView lbl800;
    TextView lbl800rate;
    TextView lbl900;
    TextView lbl900rate;
    TextView lblCustom;
    TextView lblCustomRate;

    private Location mLocation = null;
    /**
     * True while a trip is active. onStart re-requests updates only when it is set, and it is
     * saved in onPause and read back in onResume.
     */
    private boolean mRequestingLocationUpdates = false;

    /**
     * Fare per kilometre used by displayTotal. The preset buttons set 1000 or 1500; any other
     * value comes from the custom dialog.
     */
    private int rate = 1000;
    private boolean startAgain = false;
    /**
     * Accumulated trip distance in kilometres.
     */
    private double totalDist = 0;

    /**
     * Previous fix. It is paired with mLocation to measure each segment.
     */
    private Location mLastLocation = null;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_taxi_meter, container, false);
    }

    void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // One callback instance is reused, so removeLocationUpdates unregisters exactly what
        // requestLocationUpdates registered.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Log.e("lastlocation", locationResult.getLastLocation().toString());
                onNewLocation(locationResult.getLastLocation());
            }
        };

        // Build the location request and fetch the last known location.
        createLocationRequest();
        getLastLocation();
    }

    /**
     * Seeds mLocation with the cached fix so that the first live update of a trip is measured from
     * it. A failed task or a null result leaves mLocation unchanged. SecurityException is caught
     * because the call needs location permission.
     */
    private void getLastLocation() {
        try {
            mFusedLocationClient.getLastLocation()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful() && task.getResult() != null) {
                            mLocation = task.getResult();
                            Log.e("lastlocation1", mLocation.toString());
                        }
                    });
        } catch (SecurityException unlikely) {
            unlikely.printStackTrace();
        }
    }

    private void onNewLocation(Location location) {
        // Moves the current fix to previous before storing the new one. With no earlier fix,
        // previous is set to the new fix itself, so the first segment adds 0 km.
        mLastLocation = mLocation;
        mLocation = location;
        if(mLastLocation == null) {
            mLastLocation = location;
        }
        calculateDistance();
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    public void requestLocationUpdates() {
        // Unregisters the callback before registering it again, because onStart, onResume and the
        // start button can each call this method.
        removeLocationUpdates();
        try {
            // Results arrive on the looper of the calling thread, which is the main thread for the
            // lifecycle and click handlers that call this method.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.myLooper());
        } catch (SecurityException unlikely) {
            unlikely.printStackTrace();
        }
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void removeLocationUpdates() {
        try {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        } catch (SecurityException unlikely) {
            unlikely.printStackTrace();
        }
    }

    void cost800Btn() {
        // Selects the 1000-per-km preset. The rest of the method highlights this option in yellow,
        // greys the others and resets the custom label to its prompt.
        rate = 1000;
        lblCustom.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL),Typeface.NORMAL);
        lbl800.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD),Typeface.BOLD);
        lbl900.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL),Typeface.NORMAL);

        lbl800.setTextColor(getResources().getColor(R.color.md_yellow_600));
        lbl800rate.setTextColor(getResources().getColor(R.color.md_yellow_600));

        lbl900.setTextColor(getResources().getColor(R.color.textGreyColor));
        lbl900rate.setTextColor(getResources().getColor(R.color.textGreyColor));

        lblCustom.setTextColor(getResources().getColor(R.color.textGreyColor));
        lblCustomRate.setTextColor(getResources().getColor(R.color.textGreyColor));


        lblCustomRate.setText("Өөр дүн\n оруулах");
        lblCustom.setVisibility(View.GONE);

        // The fare is redrawn only while a trip is running, so changing the rate while idle shows
        // no new figure and triggers no GPS check.
        if(!btnLocationUpdates.getText().toString().equalsIgnoreCase("эхлүүлэх")) {
            displayTotal();
        }
    }

    void cost900Btn() {
        // Same steps as cost800Btn, but it selects the 1500-per-km preset.
        rate = 1500;
        lblCustom.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL),Typeface.NORMAL);
        lbl800.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL),Typeface.NORMAL);
        lbl900.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD),Typeface.BOLD);

        lbl800.setTextColor(getResources().getColor(R.color.textGreyColor));
        lbl800rate.setTextColor(getResources().getColor(R.color.textGreyColor));

        lbl900.setTextColor(getResources().getColor(R.color.md_yellow_600));
        lbl900rate.setTextColor(getResources().getColor(R.color.md_yellow_600));

        lblCustom.setTextColor(getResources().getColor(R.color.textGreyColor));
        lblCustomRate.setTextColor(getResources().getColor(R.color.textGreyColor));


        lblCustomRate.setText("Өөр дүн\n оруулах");
        lblCustom.setVisibility(View.GONE);

        if(!btnLocationUpdates.getText().toString().equalsIgnoreCase("эхлүүлэх")) {
            displayTotal();
        }
    }

    void costCustomBtn() {
        new MaterialDialog.Builder(getContext())
                .title("1 КМ үнээ оруулна уу")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                // Use FLAG_DECIMAL or FLAG_NUMBER for helping the user input numbers
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .inputRangeRes(1, 4, R.color.md_yellow_600)
                .input(null, null, (dialog, input) -> {
                    try {
                        // The input is parsed as a double and truncated, so "1250.7" gives a rate
                        // of 1250. Unparsable input returns before any label changes and keeps the
                        // previous rate. The dialog limits input to 1–4 characters.
                        rate = (int)Double.parseDouble(input.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    lblCustom.setVisibility(View.VISIBLE);
                    lblCustom.setText(input.toString());
                    lblCustomRate.setText("ТӨГРӨГ");
                    lblCustom.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD),Typeface.BOLD);
                    lbl800.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL),Typeface.NORMAL);
                    lbl900.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL),Typeface.NORMAL);

                    lblCustom.setTextColor(getResources().getColor(R.color.md_yellow_600));
                    lblCustomRate.setTextColor(getResources().getColor(R.color.md_yellow_600));

                    lbl800.setTextColor(getResources().getColor(R.color.textGreyColor));
                    lbl800rate.setTextColor(getResources().getColor(R.color.textGreyColor));

                    lbl900.setTextColor(getResources().getColor(R.color.textGreyColor));
                    lbl900rate.setTextColor(getResources().getColor(R.color.textGreyColor));

                    if(!btnLocationUpdates.getText().toString().equalsIgnoreCase("эхлүүлэх")) {
                        displayTotal();
                    }

                }).show();
    }


    void btnLocationUpdates() {


        // On the idle label, a new trip starts: distance and previous fix are cleared, updates are
        // marked active and requested, and displayTotal shows 0.0 KM with the one-kilometre
        // minimum fare. Any other label opens the end-of-trip confirmation.
        if (btnLocationUpdates.getText().toString().equalsIgnoreCase("эхлүүлэх")) {
            btnLocationUpdates.setText("Дуусгах");
            totalDist = 0;
            mLastLocation = null;
            startAgain = false;
            mRequestingLocationUpdates = true;
            requestLocationUpdates();
            displayTotal();
        }
        else endDialog();
    }

    private void displayTotal() {
        // When the GPS provider is off, the user is offered the location settings and updates are
        // stopped. The totals below are still drawn from the current distance.
        if (!checkGPSStatus()) {
            new MaterialDialog.Builder(getContext())
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content("Байршил тодорхойлох боломжгүй байна. Та Location services-ээ асаана уу")
                    .onPositive((dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }).positiveText("Асаах")
                    .negativeText("Болих")
                    .onPositive((dialog, which1) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }).show();
            mRequestingLocationUpdates = false;
            removeLocationUpdates();
        }

        // Distance is truncated to 0.1 km for display, so 2.57 km shows as 2.5 KM.
        double temp = Math.floor(totalDist * 10) / 10.0;

        lblTotalDistance.setText(String.format("%.1f",temp) + " KM");

        // The minimum charge is one kilometre. For example, 0.45 km shows as 0.4 KM but is billed
        // as 1.0 × rate.
        if (temp < 1.0) temp = 1.0;

        // The cast applies to the ceil result and the division is integer, so the ×10 scale
        // cancels with truncation. For example, 2.5 km at 1500 gives ceil(37500) = 37500, then /10
        // = 3750. Likewise, 1.5 km at 333 gives ceil(4995) = 4995, then /10 = 499.
        int total = (int) Math.ceil((temp * rate) * 10) / 10;

        lblTotalCost.setText(String.valueOf(total));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates stop while the fragment is paused. The state needed to continue is written to
        // the activity's private preferences, with distance and coordinates narrowed to float.
        removeLocationUpdates();
        SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
        editor.putFloat("total_distance", (float) totalDist);
        // Coordinates are written only when a fix exists; otherwise the values stored earlier
        // remain.
        if(mLocation != null) {
            editor.putFloat("latitude", (float)mLocation.getLatitude());
            editor.putFloat("longitude", (float)mLocation.getLongitude());
        }
        editor.putInt("last_rate", rate);
        editor.putBoolean("is_location_request", mRequestingLocationUpdates);
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stored state is restored only when the label shows a running trip.
        if(!btnLocationUpdates.getText().toString().equalsIgnoreCase("эхлүүлэх")) {
            SharedPreferences sharedPreferences = getActivity().getPreferences(Context.MODE_PRIVATE);
            totalDist = sharedPreferences.getFloat("total_distance", 0);
            double lati = sharedPreferences.getFloat("latitude",0);

            mRequestingLocationUpdates = sharedPreferences.getBoolean("is_location_request", false);

            // A stored latitude of exactly 0 is read as "no stored position". The position is
            // rebuilt only if updates were active.
            if(lati != 0 && mRequestingLocationUpdates) {
                mLocation = new Location("");
                mLocation.setLatitude(lati);
                mLocation.setLongitude(sharedPreferences.getFloat("longitude", 0));
            }

            // The default of 800 applies when nothing was stored. Only 1000 and 1500 re-select a
            // preset button, which also redraws the total because a trip is running. Any other
            // value becomes rate without changing the highlight.
            int storedRate = sharedPreferences.getInt("last_rate", 800);
            rate = storedRate;
            if(storedRate == 1000) cost800Btn();
            else if(storedRate == 1500) cost900Btn();

            // Subscribes whenever a trip is running, whatever value the restored flag has.
            requestLocationUpdates();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // After onStop, updates resume only for an active trip.
        if (mRequestingLocationUpdates) {
            requestLocationUpdates();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        removeLocationUpdates();
    }

    private void calculateDistance() {
        // Both fixes are needed. distanceTo returns metres, which are converted to kilometres, so
        // a 250 m segment adds 0.25.
        if(mLastLocation != null && mLocation != null) {
            float dist = mLastLocation.distanceTo(mLocation);
            totalDist += dist / 1000.0F;
            displayTotal();
        }
    }

    /**
     * Checks only the GPS provider, not network location. Any exception is treated as disabled.
     */
    private boolean checkGPSStatus() {
        boolean enabled;
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        try {
            enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            enabled = false;
            e.printStackTrace();
        }
        return enabled;
    }

    /**
     * Called by the activity's back confirmation. It resets the label and stops updates, but keeps
     * totalDist and both fixes, whereas endDialog also clears the fixes.
     */
    public void stopTaxi(){
        btnLocationUpdates.setText(getString(R.string.btn_start_location_updates));
        mRequestingLocationUpdates = false;
        removeLocationUpdates();
        startAgain = true;
    }

    private void endDialog() {
        new MaterialDialog.Builder(getContext())
                .title("Та таксидаж дууссан уу")
                .positiveText("Тийм")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .negativeText("Үгүй")
                .onPositive((dialog, which) -> {
                    // Clearing both fixes makes the next trip's first segment start at its own
                    // first fix and add 0 km. Distance and fare stay on screen until the next
                    // start resets them.
                    mLocation = null;
                    mLastLocation = null;
                    btnLocationUpdates.setText(getString(R.string.btn_start_location_updates));
                    mRequestingLocationUpdates = false;
                    removeLocationUpdates();
                    startAgain = true;
                }).show();
    }
}
