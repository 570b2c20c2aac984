/*
 * Extends HomeNewsFragment with view binding, click wiring and storage lookup tied to the fragment
 * lifecycle. onCreate briefly makes its own OnViewChangedNotifier current so init_ can register
 * this fragment and fetch DataStorage_, then restores the previous notifier. After onCreateView
 * stores the root, onViewCreated fires the notifier; onViewChanged finds the pager, tab bar,
 * toolbar, app bar and search view, hooks the savedNews and error_retry buttons, and calls init(),
 * which needs those fields set. onDestroyView clears the fields, which is why the parent rechecks
 * viewPager in its delayed work.
 */
package mn.slide.ubinfo.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.view.TypeFaceTabLayout;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeNewsFragment_
    extends HomeNewsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current so the registration lands on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then return null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After this, a delayed callback in the parent sees null fields rather than views of a
        // destroyed hierarchy.
        super.onDestroyView();
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        viewPager = null;
        bottomBar = null;
        toolbar = null;
        appbar = null;
        coordinatorLayout = null;
        floating_search_view = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Unlike the page fragment, nothing is read from the arguments here; only the storage
        // instance is set.
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeNewsFragment_.FragmentBuilder_ builder() {
        return new HomeNewsFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        // init() and initToolbar() use viewPager, floating_search_view and toolbar directly, so
        // the layout must supply these ids.
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.vhl_viewpager));
        bottomBar = ((TypeFaceTabLayout) hasViews.internalFindViewById(R.id.bottomBar));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        appbar = ((AppBarLayout) hasViews.internalFindViewById(R.id.appbar));
        coordinatorLayout = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.coordinatorLayout));
        floating_search_view = ((FloatingSearchView) hasViews.internalFindViewById(R.id.floating_search_view));
        View view_id_savedNews = hasViews.internalFindViewById(R.id.savedNews);
        View view_id_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        // Each listener is attached only if its view exists and forwards to the parent method of
        // the same name.
        if (view_id_savedNews!= null) {
            view_id_savedNews.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeNewsFragment_ .this.savedNews();
                }

            }
            );
        }
        if (view_id_error_retry!= null) {
            view_id_error_retry.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeNewsFragment_ .this.error_retry();
                }

            }
            );
        }
        // Runs last so that every field used by init() is already bound.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HomeNewsFragment_.FragmentBuilder_, HomeNewsFragment>
    {


        @Override
        public HomeNewsFragment build() {
            // Returns the subclass so the wiring above applies; this builder offers no setters, so
            // args carries no keys of its own.
            HomeNewsFragment_ fragment_ = new HomeNewsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
