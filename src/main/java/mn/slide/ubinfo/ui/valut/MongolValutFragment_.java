/*
 * Extends MongolValutFragment to supply its adapter and list view through the fragment lifecycle.
 * During onCreate, with this instance's notifier current, the fragment registers itself and
 * fetches the adapter, passing itself along. onCreateView uses the parent's view or, if there is
 * none, inflates fragment_valut. onViewCreated then fires onViewChanged, which assigns the list
 * view and calls init(). onDestroyView clears the root and the list view so they are set again on
 * the next view creation.
 */
package mn.slide.ubinfo.ui.valut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the adapter and the list view into MongolValutFragment; newInstance creates
 * it with its arguments.
 */
public final class MongolValutFragment_
    extends MongolValutFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Lookup root; it is null outside the span from onCreateView to onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; each class maps to at most one value, and the last put wins.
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
        // Fetched during onCreate, before any view exists, so the adapter is ready when init()
        // runs.
        adapter = ValutMongolAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made while no view exists return null rather than throwing.
        return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent supplies no view, fragment_valut is inflated so that the list view can
        // still be found; it is not attached to the container here.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_valut, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Releases the old list view so it is not kept alive by the fragment after its view is
        // gone.
        mListView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the parent's onViewCreated; since onDestroyView clears the fields, this
        // assigns them again on each new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MongolValutFragment_.FragmentBuilder_ builder() {
        return new MongolValutFragment_.FragmentBuilder_();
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
        mListView = hasViews.internalFindViewById(R.id.mListView);
        // init() runs after mListView is assigned; if the layout has no such id, it sees null.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MongolValutFragment_.FragmentBuilder_, MongolValutFragment>
    {

        @Override
        public MongolValutFragment build() {
            MongolValutFragment_ fragment_ = new MongolValutFragment_();
            // The builder's arguments are set before the fragment is returned, so they are in
            // place when its lifecycle starts.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
