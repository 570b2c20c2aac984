/*
 * AndroidAnnotations subclass of KareokeFragment that wires its views, beans and arguments.
 * onCreate fills in the arguments, DataStorage and the SongAdapter. onViewCreated then fires the
 * notifier, whose onViewChanged looks up the views, binds the retry button and calls initView.
 * onDestroyView sets every view field back to null, which is what the null checks in the parent's
 * network callbacks test for. FragmentBuilder_ creates instances with country and type arguments.
 */
package mn.slide.ubinfo.ui.kareoke;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.view.LoadMoreListView;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KareokeFragment_ extends KareokeFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String COUNTRY_ARG = "country";
    public static final String TYPE_ARG = "type";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans stored by putBean, keyed by class; getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(final Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(final Class<T> clazz, final T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is unset
        // at those times.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration inside init_ attaches to it, then
        // restores the previous notifier after the parent's onCreate.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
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
        mLoaderView = null;
        mErrorView = null;
        listView = null;
        swipe_container = null;
        empty = null;
        loaderView = null;
        errorView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // These are set in onCreate, before the view exists, so songAdapter is ready when initView
        // attaches it to the list.
        dataStorage = DataStorage_.getInstance_(getActivity());
        songAdapter = SongAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static KareokeFragment_.FragmentBuilder_ builder() {
        return new KareokeFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        listView = (LoadMoreListView) hasViews.internalFindViewById(R.id.listView);
        swipe_container = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_container);
        empty = (TextView) hasViews.internalFindViewById(android.R.id.empty);
        // The same views as mLoaderView and mErrorView, cast to the field types the parent class
        // uses.
        loaderView = (LinearLayout) mLoaderView;
        errorView = (FrameLayout) mErrorView;
        {
            View view = hasViews.internalFindViewById(R.id.error_retry);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KareokeFragment_.this.error_retry();
                    }
                });
            }
        }
        // Runs only after every view is found, which initView needs because it dereferences
        // listView and swipe_container and starts the first request; it runs again each time the
        // view is recreated.
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Absent keys leave country and type unchanged, which is null for a new fragment.
        if (args_!= null) {
            if (args_.containsKey(COUNTRY_ARG)) {
                country = args_.getString(COUNTRY_ARG);
            }
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getString(TYPE_ARG);
            }
        }
    }

    /**
     * Typical use is builder().country(c).type(t).build(), which puts both strings in the argument
     * bundle that injectFragmentArguments_ reads back.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<KareokeFragment_.FragmentBuilder_, KareokeFragment> {

        @Override
        public KareokeFragment build() {
            KareokeFragment_ fragment_ = new KareokeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public KareokeFragment_.FragmentBuilder_ country(String country) {
            args.putString(COUNTRY_ARG, country);
            return this;
        }

        public KareokeFragment_.FragmentBuilder_ type(String type) {
            args.putString(TYPE_ARG, type);
            return this;
        }

    }

}
