/*
 * Wires UzverFragment at runtime. In onCreate it registers itself for view-change notifications,
 * reads showItem from the arguments and obtains a ShowAdapter_. Once the view exists,
 * onViewCreated fires the notifier, onViewChanged looks up the list and empty views and calls
 * init, so views and arguments are in place before init runs. The builder stores showItem as a
 * parcelable argument, so it is kept when the fragment is recreated.
 */
package mn.slide.ubinfo.ui.uzver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.ShowAdapter_;
import mn.slide.ubinfo.model.uzver.ShowItem;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UzverFragment_ extends UzverFragment implements BeanHolder, HasViews, OnViewChangedListener {
    public final static String SHOW_ITEM_ARG = "showItem";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own while init_ runs, so the listener
        // registration lands here. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView runs or after onDestroyView clears the root view.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are dropped when the view is destroyed. A new view sets them again on
        // the next onViewCreated.
        contentView_ = null;
        listView = null;
        empty = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        showAdapter = ShowAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires onViewChanged, which binds the views and calls init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Beans are stored per fragment instance, keyed by their class.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = hasViews.internalFindViewById(R.id.listView);
        empty = hasViews.internalFindViewById(android.R.id.empty);
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments or without the "showItem" key, showItem keeps its current value.
        if (args_ != null) {
            if (args_.containsKey("showItem")) {
                showItem = ((ShowItem) args_.getParcelable("showItem"));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, UzverFragment> {
        @Override
        public UzverFragment build() {
            UzverFragment_ fragment_ = new UzverFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ showItem(ShowItem showItem) {
            // Uses the same key that injectFragmentArguments_ reads back, matching SHOW_ITEM_ARG.
            args.putParcelable("showItem", showItem);
            return this;
        }
    }
}
