/*
 * Supplies NinegagMenu's view lookups, click handlers and DataStorage bean within a fragment's
 * lifecycle. onCreate registers this fragment on its own notifier and takes DataStorage from the
 * host activity. onCreateView keeps the root view in contentView_. onViewCreated then fires the
 * notifier, so onViewChanged can bind the views, attach the add and retry handlers and finally
 * call renderView. onDestroyView drops every one of those references, so lookups return null until
 * a new view is created.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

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
 * Binds the memes menu's views, the add button and the DataStorage bean into NinegagMenu. Create it
 * through builder().
 */
public final class NinegagMenu_
        extends NinegagMenu
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans for the BeanHolder methods, keyed by class. There is one entry per class, so a second
     * putBean for the same class replaces the first, and getBean on an unknown class returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView. Lookups in those
        // windows give null instead of throwing.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent returns no view, the menu layout is inflated without attaching it to
        // container, because the fragment manager adds the returned view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.framgent_ninegag_menu, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and each field bound in onViewChanged. This fragment instance can
        // outlive its view, and without the clearing it would keep the destroyed hierarchy alive.
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        toolbar = null;
        tabLayout = null;
        viewPager = null;
        tagsView = null;
        appbar = null;
        headerMainTxt = null;
        addBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is available here because a fragment is attached before its onCreate runs.
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until now, when contentView_ is set, so internalFindViewById can actually
        // find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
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
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tabLayout);
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.viewPager);
        tagsView = (LinearLayout) hasViews.internalFindViewById(R.id.tagsView);
        appbar = (AppBarLayout) hasViews.internalFindViewById(R.id.appbar);
        headerMainTxt = (TextView) hasViews.internalFindViewById(R.id.headerMainTxt);
        addBtn = (FloatingActionButton) hasViews.internalFindViewById(R.id.addBtn);
        // A handler is attached only when the layout has the view. A missing id leaves the field
        // null and skips the listener.
        if (addBtn != null) {
            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NinegagMenu_.this.addBtn();
                }
            });
        }
        {
            View view = hasViews.internalFindViewById(R.id.error_retry);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NinegagMenu_.this.error_retry();
                    }
                });
            }
        }
        // Called last, so renderView sees every field already bound and both handlers in place.
        renderView();
    }

    @Override
    public void error_retry() {
        // Defers the parent's retry to a later pass of the main looper instead of running it
        // inside the click callback.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NinegagMenu_.super.error_retry();
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NinegagMenu> {

        @Override
        public NinegagMenu build() {
            NinegagMenu_ fragment_ = new NinegagMenu_();
            // args is the Bundle filled through FragmentBuilder's arg methods, and it becomes the
            // new fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
