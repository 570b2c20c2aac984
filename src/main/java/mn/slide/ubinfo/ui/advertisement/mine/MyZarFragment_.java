/*
 * Wires MyZarFragment's injections in lifecycle order. onCreate puts this fragment's notifier in
 * place, injects the DataStorage singleton and a new adapter, then restores the previous notifier.
 * onCreateView keeps the root view, and onViewCreated fires the notifier, whose onViewChanged
 * looks up the views, hooks up the retry button and calls init. onDestroyView clears every view
 * reference, so the fragment holds none of the destroyed views.
 */
package mn.slide.ubinfo.ui.advertisement.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.advertisement.adapter.ZarListMineAdapter_;
import mn.slide.ubinfo.view.LoadMoreListView;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the own-ads list, its refresh layout and the ZarListMineAdapter bean into MyZarFragment.
 * Create it through builder().
 */
public final class MyZarFragment_
        extends MyZarFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is in place only while init_ and super.onCreate run, which is when
        // registerOnViewChangedListener attaches this fragment to it; restoring the previous one
        // afterwards leaves the enclosing notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then return null.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view comes from MyZarFragment's onCreateView; keeping it lets internalFindViewById
        // search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        myzarListView = null;
        refreshMyzarLayout = null;
        textView = null;
        toolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataStorage = DataStorage_.getInstance_(getActivity());
        // The adapter is new for each fragment, with this fragment as its root, while dataStorage
        // is the single app-wide instance.
        myzarAdapter = ZarListMineAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so onViewChanged sees the full view tree; init runs
        // again for each new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class that was never put, since the map starts empty.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        // The field names differ from the ids: myzarListView and refreshMyzarLayout bind
        // likeListView and refreshLikeLayout.
        myzarListView = (LoadMoreListView) hasViews.internalFindViewById(R.id.likeListView);
        refreshMyzarLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.refreshLikeLayout);
        textView = (TextView) hasViews.internalFindViewById(R.id.empty);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        {
            View view = hasViews.internalFindViewById(R.id.error_retry);
            // Without an error_retry view in the layout, no listener is set.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyZarFragment_.this.error_retry();
                    }
                });
            }
        }
        // Called last, once every view field is bound.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MyZarFragment> {

        @Override
        public MyZarFragment build() {
            MyZarFragment_ fragment_ = new MyZarFragment_();
            // args holds what the builder collected. build returns the generated subclass so that
            // the injection above runs.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
