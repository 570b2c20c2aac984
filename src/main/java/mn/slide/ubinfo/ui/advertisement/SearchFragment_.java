/*
 * Extends `SearchFragment` with AndroidAnnotations wiring. `onCreate` installs this fragment's
 * view-change notifier, registers the fragment with it, reads the `categoryId` argument and gets
 * the `DataStorage_` instance. After the view is created, `notifyViewChanged` calls
 * `onViewChanged`, which finds the views in `contentView_`, attaches the click handlers and then
 * calls `initView`, which sends the first request. `onDestroyView` clears the view fields, and the
 * nested builder creates instances with their arguments.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchFragment_ extends SearchFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String CATEGORY_ID_ARG = "categoryId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap wraps only `init_` and `super.onCreate`, so the listener registration
        // lands on this fragment's notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before `onCreateView` or after `onDestroyView`, because `contentView_` is
        // only set between them.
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
        // The view fields are nulled so that late callbacks, such as `onFailure` checking
        // `recyclerView`, can detect a destroyed view.
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        recyclerView = null;
        swipe_container = null;
        newsFeedBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Runs after the arguments are injected, before `super.onCreate`.
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view
            , Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass hook. This leads to `onViewChanged` and then to `initView`.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Keeps one bean per class. A second `putBean` for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoaderView = ((View) hasViews.internalFindViewById(R.id.loaderView));
        mErrorView = ((View) hasViews.internalFindViewById(R.id.errorView));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        swipe_container = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_container));
        newsFeedBtn = hasViews.internalFindViewById(R.id.newsFeedBtn);
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        // Only views present in the layout get listeners; an id lookup that finds nothing returns
        // null.
        if (newsFeedBtn != null) {
            newsFeedBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SearchFragment_.this.newsFeedBtn();
                }
            });
        }
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SearchFragment_.this.error_retry();
                }
            });
        }
        // Called last, because `initView` uses `recyclerView`, `swipe_container` and
        // `newsFeedBtn`, which are assigned just above.
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without the argument, `categoryId` keeps its default of 0.
            if (args_.containsKey(CATEGORY_ID_ARG)) {
                categoryId = args_.getLong(CATEGORY_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SearchFragment> {


        @Override
        public SearchFragment build() {
            // Always builds this subclass, so the annotation wiring runs even though the declared
            // return type is `SearchFragment`.
            SearchFragment_ fragment_ = new SearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ categoryId(long categoryId) {
            // Stored under the same key that `injectFragmentArguments_` reads. For example,
            // `builder().categoryId(7).build()` gives `categoryId` 7 in `onCreate`.
            args.putLong(CATEGORY_ID_ARG, categoryId);
            return this;
        }

    }
}
