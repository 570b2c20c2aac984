/*
 * Subclass of AddressFragment that binds its views and listeners through the AndroidAnnotations
 * OnViewChangedNotifier. onCreate swaps in this fragment's notifier, and init_ registers the
 * fragment as a listener and fetches the DataStorage_ instance. onCreateView keeps the inflated
 * root so internalFindViewById can search it. onViewCreated then fires the notifier, whose
 * onViewChanged binds the spinners, text fields and status views, attaches click and selection
 * handlers, and finally calls renderView. onDestroyView drops every bound view reference, and
 * FragmentBuilder_ creates instances carrying its argument bundle.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.view.MaterialSpinner;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressFragment_
    extends AddressFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listener registered in init_; it is notified once, from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root returned by the superclass's onCreateView; it is null before creation and after
     * onDestroyView, and lookups return null then.
     */
    private View contentView_;
    /**
     * Backing map for the BeanHolder getBean/putBean pair, keyed by class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration in init_ lands on it; the
        // previous notifier is restored after super.onCreate, so the swap lasts only for this
        // call.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so dataStorage is already set when the superclass's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when there is no view, which is why onViewChanged
        // null-checks the views before attaching listeners.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the root so internalFindViewById has something to search once onViewCreated
        // triggers binding.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and each bound field lets the destroyed views be released while the
        // fragment instance lives on; code running after this sees null in these fields.
        contentView_ = null;
        citySpinner = null;
        provinceSpinner = null;
        districtSpinner = null;
        hothonSpinner = null;
        numberEd = null;
        nameEd = null;
        addressEd = null;
        loaderView = null;
        errorView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses getActivity() during onCreate, so the fragment must already be attached for this
        // lookup.
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated runs first, then onViewChanged is invoked on this fragment through
        // the notifier registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AddressFragment_.FragmentBuilder_ builder() {
        return new AddressFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class never stored; the unchecked cast relies on putBean having
        // stored a value of that type.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks that id; fields are assigned either way, and
        // only listener attachment is guarded.
        citySpinner = ((MaterialSpinner) hasViews.internalFindViewById(R.id.citySpinner));
        provinceSpinner = ((MaterialSpinner) hasViews.internalFindViewById(R.id.provinceSpinner));
        districtSpinner = ((MaterialSpinner) hasViews.internalFindViewById(R.id.districtSpinner));
        hothonSpinner = ((MaterialSpinner) hasViews.internalFindViewById(R.id.hothonSpinner));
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
                    AddressFragment_.this.continueBtn();
                }

            }
            );
        }
        if (view_error_retry!= null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AddressFragment_.this.error_retry();
                }

            }
            );
        }
        // Forwards (true, position) for a chosen item and (false, -1) when the selection is
        // cleared, so citySpinnerSelected can tell the two cases apart.
        if (citySpinner!= null) {
            citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    AddressFragment_.this.citySpinnerSelected(true, position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    AddressFragment_.this.citySpinnerSelected(false, -1);
                }

            }
            );
        }
        // Same pairing as the city spinner; hothonSpinner is bound above but gets no selection
        // listener here.
        if (provinceSpinner!= null) {
            provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    AddressFragment_.this.provinceSpinnerSelected(true, position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    AddressFragment_.this.provinceSpinnerSelected(false, -1);
                }

            }
            );
        }
        if (districtSpinner!= null) {
            districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    AddressFragment_.this.districtSpinnerSelected(true, position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    AddressFragment_.this.districtSpinnerSelected(false, -1);
                }

            }
            );
        }
        // Runs last, after every view is bound and every listener attached.
        renderView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AddressFragment_.FragmentBuilder_, AddressFragment>
    {


        @Override
        public AddressFragment build() {
            // Builds the AddressFragment_ subclass, so the binding above runs, and returns it
            // under the base type.
            AddressFragment_ fragment_ = new AddressFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
