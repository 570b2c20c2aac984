/*
 * Binds TvProgramFragment. onCreate reads the channel from the arguments and gets the adapter with
 * this fragment as bean holder. onCreateView keeps the inflated root, and onViewCreated notifies
 * the listener that looks up listView and calls init. onDestroyView drops the root and listView,
 * and builder() creates the fragment with its argument bundle.
 */
package mn.slide.ubinfo.ui.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.tv.TV;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the channel argument, the adapter and the list view into TvProgramFragment;
 * create it through builder().
 */
public final class TvProgramFragment_
    extends TvProgramFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The argument bundle must store the channel under this key for tv to be set.
     */
    public static final String TV_ARG = "TV_ITEM";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the beans created for this fragment, keyed by class; getBean returns null for a class
     * never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        tvAdapter = TvAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no root is kept, so
        // lookups made then bind nothing.
        return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these stops the fragment from holding the destroyed view hierarchy.
        // onViewChanged binds listView again when a new view is created.
        contentView_ = null;
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TvProgramFragment_.FragmentBuilder_ builder() {
        return new TvProgramFragment_.FragmentBuilder_();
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
        listView = hasViews.internalFindViewById(R.id.listView);
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or no TV_ARG key, tv keeps its previous value.
        if (args_ != null) {
            if (args_.containsKey(TV_ARG)) {
                tv = ((TV) args_.getParcelable(TV_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TvProgramFragment_.FragmentBuilder_, TvProgramFragment>
    {

        @Override
        public TvProgramFragment build() {
            TvProgramFragment_ fragment_ = new TvProgramFragment_();
            // args is the bundle filled through the builder before build is called.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
