/*
 * Completes PlaceListFragment by filling its storage bean and three adapters in onCreate, and its
 * view fields and click handlers each time a view is created. onCreate makes this instance's
 * notifier current while init_ registers the fragment, so the notify in onViewCreated reaches
 * onViewChanged, which binds views by id and calls init(). internalFindViewById searches only
 * contentView_, which exists between onCreateView and onDestroyView; onDestroyView clears it along
 * with the view fields. beans_ is a per-fragment map that BeanHolder callers read and write by
 * class.
 */
package mn.slide.ubinfo.ui.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.ReviewCategoryAdapter_;
import mn.slide.ubinfo.adapter.ReviewTagAdapter_;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.review.adapter.ReviewAdapter_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the adapters, the storage bean and the views into PlaceListFragment and
 * wires its buttons; create it through builder().
 */
public final class PlaceListFragment_
    extends PlaceListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The root view returned by onCreateView; null before it and after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One value per class key: a second putBean with the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the bean fields are set when PlaceListFragment's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataStorage = DataStorage_.getInstance_(getActivity());
        // The three adapter factories also receive this fragment, which is a BeanHolder.
        reviewAdapter = ReviewAdapter_.getInstance_(getActivity(), this);
        categoryAdapter = ReviewCategoryAdapter_.getInstance_(getActivity(), this);
        reviewTagAdapter = ReviewTagAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no view exists yet, which leaves the field null in
        // onViewChanged.
        return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the view built by PlaceListFragment; every lookup searches only inside it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and every bound view so the fragment holds no destroyed views; code that
        // runs after this must allow these fields to be null.
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        listView = null;
        newsFeedBtn = null;
        filterView = null;
        categoryChoiceTv = null;
        categoryRecycler = null;
        refreshLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After super.onViewCreated, binds views and calls init(); this repeats for each new view,
        // for example when the fragment comes back from the back stack.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PlaceListFragment_.FragmentBuilder_ builder() {
        return new PlaceListFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; a class that was never put gives null.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        listView = hasViews.internalFindViewById(R.id.listView);
        newsFeedBtn = hasViews.internalFindViewById(R.id.newsFeedBtn);
        filterView = hasViews.internalFindViewById(R.id.filterView);
        categoryChoiceTv = hasViews.internalFindViewById(R.id.categoryChoiceTv);
        categoryRecycler = hasViews.internalFindViewById(R.id.categoryRecycler);
        refreshLayout = hasViews.internalFindViewById(R.id.refreshLayout);
        View view_newsFeedBtn = hasViews.internalFindViewById(R.id.newsFeedBtn);
        if (view_newsFeedBtn != null) {
            view_newsFeedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlaceListFragment_.this.newsFeedBtn();
                }
            });
        }
        // The close button calls closeButton(), not a method named after its id.
        View view_close = hasViews.internalFindViewById(R.id.close);
        if (view_close != null) {
            view_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlaceListFragment_.this.closeButton();
                }
            });
        }
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlaceListFragment_.this.error_retry();
                }
            });
        }
        // Runs after all bindings so init() sees bound views and listeners.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PlaceListFragment_.FragmentBuilder_, PlaceListFragment>
    {

        @Override
        public PlaceListFragment build() {
            // Builds this subclass, so the filling above happens, with the builder's argument
            // bundle attached.
            PlaceListFragment_ fragment_ = new PlaceListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
