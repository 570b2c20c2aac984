/*
 * Subclass the app actually instantiates, through builder(), which binds the views and DataStorage
 * and then hands control to renderView. onCreate temporarily installs this fragment's notifier so
 * that init_ registers itself on it and fetches DataStorage. After inflation, onViewCreated fires
 * the notifier and onViewChanged looks up each view by id before calling renderView. onDestroyView
 * nulls every view field, which the parent's network callbacks detect through swipe_container.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arlib.floatingsearchview.FloatingSearchView;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopNewFragment_
        extends ShopNewFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes init_'s listener registration land on this fragment's
        // notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because lookups go through
        // contentView_.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields lets the parent's callbacks that return late see a null
        // swipe_container and skip the view work.
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        toolbar = null;
        recyclerView = null;
        categoryRecycler = null;
        floating_search_view = null;
        swipe_container = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation, so each lookup in onViewChanged finds its view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Beans are stored one per class key; an absent class yields null.
     */
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field must be set before renderView runs, since renderView uses each of them
        // without a null check.
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        categoryRecycler = (RecyclerView) hasViews.internalFindViewById(R.id.categoryRecycler);
        floating_search_view = (FloatingSearchView) hasViews.internalFindViewById(R.id.floating_search_view);
        swipe_container = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_container);
        renderView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ShopNewFragment> {

        @Override
        public ShopNewFragment build() {
            // The builder's argument bundle is placed on a fresh instance of this subclass.
            ShopNewFragment_ fragment_ = new ShopNewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
