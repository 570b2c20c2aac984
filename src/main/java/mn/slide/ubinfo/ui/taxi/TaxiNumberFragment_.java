/*
 * Subclass of TaxiNumberFragment that supplies its dependencies and its views. During onCreate it
 * reads the type argument, gets the DataStorage_ and TaxiNumberAdapter_ instances, and registers
 * itself for view callbacks. Once the layout is inflated, onViewCreated fires onViewChanged, which
 * looks up the views, hooks up the retry button and finally calls init. onDestroyView clears every
 * view reference. FragmentBuilder_ creates the fragment with its arguments.
 */
package mn.slide.ubinfo.ui.taxi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaxiNumberFragment_
    extends TaxiNumberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String TYPE_ARG = "type";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in only while init_ and super.onCreate run. The registration in
        // init_ therefore lands on this fragment's own notifier, and the previous notifier is
        // restored afterwards.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups at those times
        // yield null views.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root so internalFindViewById can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both DataStorage_ and the adapter are built with the host activity as their context.
        dataStorage = DataStorage_.getInstance_(getActivity());
        taxiNumberAdapter = TaxiNumberAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged once the view exists, and that runs init. init therefore runs
        // again each time the view is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TaxiNumberFragment_.FragmentBuilder_ builder() {
        return new TaxiNumberFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> type) {
        return ((T) beans_.get(type));
    }

    @Override
    public <T> void putBean(Class<T> type, T instance) {
        beans_.put(type, instance);
    }

    /**
     * Holds beans stored through putBean, keyed by their class. getBean returns null for a class
     * that was never put.
     */
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object >();

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        {
            // The retry button is looked up and checked for null, so a layout without it simply
            // gets no click handler.
            View view = hasViews.internalFindViewById(R.id.error_retry);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        error_retry();
                    }

                }
                );
            }
        }
        // init comes last because it needs recyclerView and the adapter to be set.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // type keeps its default of 0 when the argument is absent.
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getInt(TYPE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TaxiNumberFragment_.FragmentBuilder_, TaxiNumberFragment>
    {


        @Override
        public TaxiNumberFragment build() {
            TaxiNumberFragment_ fragment_ = new TaxiNumberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the list selector under TYPE_ARG. injectFragmentArguments_ reads it back when the
         * fragment is created.
         */
        public TaxiNumberFragment_.FragmentBuilder_ type(int type) {
            args.putInt(TYPE_ARG, type);
            return this;
        }

    }

}
