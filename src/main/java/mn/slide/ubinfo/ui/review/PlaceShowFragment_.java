/*
 * Subclass of PlaceShowFragment that uses AndroidAnnotations to fill the parent's fields from
 * fragment arguments, beans and views. A caller builds it through builder(), whose setters write
 * category, sub-category, selected tags and search query into one argument Bundle. onCreate runs
 * init_ first, which registers this object for view callbacks, copies those arguments into fields
 * and gets the DataStorage and ShowAdapter instances. onCreateView keeps the inflated root, and
 * onViewCreated then fires onViewChanged, which binds the views and the retry click and finally
 * calls init(). onDestroyView clears every view reference, so the next onViewChanged binds fresh
 * ones.
 */
package mn.slide.ubinfo.ui.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.ShowAdapter_;
import mn.slide.ubinfo.model.review.ReviewCategory;
import mn.slide.ubinfo.model.review.TagReview;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlaceShowFragment_
        extends PlaceShowFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Owned by this instance; onCreate makes it the current notifier for a moment so the
     * registration in init_ attaches this fragment to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class: putBean replaces an earlier entry for the same class, and getBean
     * returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    /**
     * These keys are shared by the builder setters and injectFragmentArguments_, so a renamed key
     * must change in both places.
     */
    public static final String CATEGORY_ARG = "category";
    public static final String SUB_CATEGORY_ARG = "subCategory";
    public static final String SELECTED_TAGS_ARG = "selectedTags";
    public static final String SEARCH_QUERY_ARG = "searchQuery";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is restored below. init_ runs
        // before super.onCreate so the injected fields are already set when the parent's onCreate
        // runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView. The cast is unchecked, so the
        // caller's expected type must match the real view.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is whatever the parent inflates, and every later view lookup searches only
        // inside it.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps the destroyed view tree from being held; onViewChanged
        // assigns them again when a new view is created.
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        listView = null;
        empty = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        dataStorage = DataStorage_.getInstance_(getActivity());
        showAdapter = ShowAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as the HasViews, so each lookup goes through
        // contentView_ that onCreateView just stored.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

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
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        listView = hasViews.internalFindViewById(R.id.listView);
        // The list's empty view uses the platform id, not an app id.
        empty = hasViews.internalFindViewById(android.R.id.empty);
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        // The retry button is optional; if the layout lacks it, no click handler is attached.
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    error_retry();
                }
            });
        }
        // init() runs only after all views are bound, and it runs again each time the view is
        // recreated.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, every field keeps its current value. A key that is present but holds
        // null still assigns null.
        if (args_ != null) {
            if (args_.containsKey(CATEGORY_ARG)) {
                category = ((ReviewCategory) args_.getParcelable(CATEGORY_ARG));
            }
            if (args_.containsKey(SUB_CATEGORY_ARG)) {
                subCategory = ((ReviewCategory) args_.getParcelable(SUB_CATEGORY_ARG));
            }
            if (args_.containsKey(SELECTED_TAGS_ARG)) {
                selectedTags = args_.getParcelableArrayList(SELECTED_TAGS_ARG);
            }
            if (args_.containsKey(SEARCH_QUERY_ARG)) {
                searchQuery = args_.getString(SEARCH_QUERY_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PlaceShowFragment> {


        @Override
        public PlaceShowFragment build() {
            PlaceShowFragment_ fragment_ = new PlaceShowFragment_();
            // args is the Bundle that the setters filled; for example,
            // builder().category(c).searchQuery("x").build() yields a fragment whose category and
            // searchQuery are set and whose other fields are left untouched.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ category(ReviewCategory category) {
            args.putParcelable(CATEGORY_ARG, category);
            return this;
        }

        public FragmentBuilder_ subCategory(ReviewCategory subCategory) {
            args.putParcelable(SUB_CATEGORY_ARG, subCategory);
            return this;
        }

        public FragmentBuilder_ selectedTags(ArrayList<TagReview> selectedTags) {
            args.putParcelableArrayList(SELECTED_TAGS_ARG, selectedTags);
            return this;
        }

        public FragmentBuilder_ searchQuery(String searchQuery) {
            args.putString(SEARCH_QUERY_ARG, searchQuery);
            return this;
        }
    }
}
