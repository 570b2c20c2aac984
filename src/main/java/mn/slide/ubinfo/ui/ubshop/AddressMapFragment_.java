/*
 * Subclass of AddressMapFragment that fills in its arguments, views and listeners. onCreate swaps
 * in this fragment's OnViewChangedNotifier while init_ registers the listener, copies lat, lng and
 * address from the argument bundle and fetches DataStorage_. onViewCreated then fires
 * onViewChanged, which binds the three text fields and the loader and error views and wires the
 * continue and retry buttons. onDestroyView clears those references, and the base class's null
 * checks in onFailure and error_retry rely on that. FragmentBuilder_ writes the same argument keys
 * that injectFragmentArguments_ reads.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressMapFragment_
    extends AddressMapFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys written by the FragmentBuilder_ setters and read by injectFragmentArguments_.
     */
    public final static String ADDRESS_ARG = "address";
    public final static String LAT_ARG = "lat";
    public final static String LNG_ARG = "lng";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration in init_ lands on it; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and dataStorage are in place before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so fields bound while no view exists
        // end up null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing numberEd and errorView here makes error_retry's delayed task and onFailure skip
        // their work after the view is gone.
        numberEd = null;
        nameEd = null;
        addressEd = null;
        loaderView = null;
        errorView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after super.onViewCreated; until then the view fields are null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AddressMapFragment_.FragmentBuilder_ builder() {
        return new AddressMapFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and continueBtn would then fail when it reads that
        // field.
        numberEd = ((EditText) hasViews.internalFindViewById(R.id.numberEd));
        nameEd = ((EditText) hasViews.internalFindViewById(R.id.nameEd));
        addressEd = ((EditText) hasViews.internalFindViewById(R.id.addressEd));
        loaderView = ((LinearLayout) hasViews.internalFindViewById(R.id.loaderView));
        errorView = ((FrameLayout) hasViews.internalFindViewById(R.id.errorView));
        View view_continueBtn = hasViews.internalFindViewById(R.id.continueBtn);
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        if (view_continueBtn!= null) {
            view_continueBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AddressMapFragment_.this.continueBtn();
                }

            }
            );
        }
        if (view_error_retry!= null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AddressMapFragment_.this.error_retry();
                }

            }
            );
        }
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Each key is read only if present, so a missing key leaves its field at the default: 0.0
        // for lat and lng, null for address.
        if (args!= null) {
            if (args.containsKey(LAT_ARG)) {
                lat = ((double) args.getDouble(LAT_ARG));
            }
            if (args.containsKey(LNG_ARG)) {
                lng = ((double) args.getDouble(LNG_ARG));
            }
            if (args.containsKey(ADDRESS_ARG)) {
                address = ((String) args.getString(ADDRESS_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AddressMapFragment_.FragmentBuilder_, AddressMapFragment>
    {


        @Override
        public AddressMapFragment build() {
            // Returns the subclass so argument injection and view binding run.
            AddressMapFragment_ fragment_ = new AddressMapFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder for chaining; for example,
         * builder().lat(1.5).lng(2.5).address(s).build() gives lat 1.5 and lng 2.5 once onCreate
         * has run.
         */
        public AddressMapFragment_.FragmentBuilder_ lat(double lat) {
            args.putDouble(LAT_ARG, lat);
            return this;
        }

        public AddressMapFragment_.FragmentBuilder_ lng(double lng) {
            args.putDouble(LNG_ARG, lng);
            return this;
        }

        public AddressMapFragment_.FragmentBuilder_ address(String address) {
            args.putString(ADDRESS_ARG, address);
            return this;
        }

    }

}
