/*
 * Extends AppsFragment to inject its DataStorage bean and bind recyclerView, then calls init().
 * During onCreate it makes its own OnViewChangedNotifier current, so the registration done in
 * init_ lands on this fragment's notifier. onViewCreated later fires that notifier, which runs
 * onViewChanged. The root view is cached from onCreateView, lookups go through it, and the cache
 * and recyclerView are cleared in onDestroyView. The nested builder creates instances with their
 * arguments.
 */
package mn.slide.ubinfo.home;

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

/**
 * Binds recyclerView and the DataStorage bean into AppsFragment. Create it through builder().
 */
public final class AppsFragment_
        extends AppsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered in init_ and is fired only from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs BeanHolder. It starts empty and gains entries only through putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Null before onCreateView and after onDestroyView. During those times internalFindViewById
     * returns null instead of throwing.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before. It is restored after
        // super.onCreate so registrations made by other components are not captured here. init_
        // must run while this notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps the view that AppsFragment inflated so later view lookups have a root to search.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the old view tree be released. The next onCreateView
        // and onViewCreated bind fresh ones.
        contentView_ = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set during onCreate, before any of AppsFragment's own lifecycle code runs. At that stage
        // the fragment is attached to its activity.
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the superclass has handled the new view, and so leads into
        // onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put. The cast is unchecked.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no R.id.recyclerView, the field is null. init() runs only after the
        // field is set, so it can use the list.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AppsFragment> {

        @Override
        public AppsFragment build() {
            // Always returns an AppsFragment_ typed as AppsFragment, carrying the arguments
            // collected by the builder.
            AppsFragment_ fragment_ = new AppsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
