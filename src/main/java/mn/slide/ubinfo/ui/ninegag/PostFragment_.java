/*
 * Extends PostFragment to inject its arguments, views, click handlers and the DataStorage_ bean,
 * and provides a builder that packs the arguments into a Bundle. onCreate installs this fragment's
 * notifier while init_ registers the fragment as a listener and copies the arguments into fields,
 * and only then calls super.onCreate. After the view is created, onViewCreated fires the notifier,
 * and onViewChanged looks up the views through contentView_, attaches click listeners and calls
 * renderView. onDestroyView clears every view reference so none is held past the view's lifetime.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.ninegag.model.HomeTab;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class PostFragment_
    extends PostFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by the builder's setters and injectFragmentArguments_, so each side
     * must use the same constant.
     */
    public final static String HOME_TAB_ARG = "homeTab";
    public final static String USER_ARG = "user";
    public final static String IS_HOME_ARG = "isHome";
    public final static String TYPE_ARG = "type";

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so the
        // swap must surround init_; the previous notifier is restored afterwards for any other
        // component.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup returns
        // null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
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
        // These are the same fields that onViewChanged assigns, so they are cleared together with
        // contentView_.
        mLoaderView = null;
        mErrorView = null;
        recyclerView = null;
        swipeRefreshView = null;
        newsFeedBtn = null;
        empty_view = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The DataStorage_ instance is fetched with the host activity, which is available because
        // onCreate runs after the fragment is attached.
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PostFragment_ .FragmentBuilder_ builder() {
        return new PostFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class that was never stored with putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the layout lacks that id, so click listeners are attached only
        // to views that exist; renderView runs last, after every field is set.
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        swipeRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeRefreshView));
        newsFeedBtn = hasViews.internalFindViewById(R.id.newsFeedBtn);
        empty_view = ((RelativeLayout) hasViews.internalFindViewById(R.id.empty_view));
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        if (view_error_retry!= null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PostFragment_.this.error_retry();
                }
            });
        }
        if (newsFeedBtn!= null) {
            newsFeedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PostFragment_.this.newsFeedBtn();
                }
            });
        }
        renderView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each key is read only if present, so a missing argument leaves the field's value
            // from PostFragment unchanged.
            if (args_.containsKey(HOME_TAB_ARG)) {
                homeTab = ((HomeTab) args_.getParcelable(HOME_TAB_ARG));
            }
            if (args_.containsKey(USER_ARG)) {
                user = ((User) args_.getParcelable(USER_ARG));
            }
            if (args_.containsKey(IS_HOME_ARG)) {
                isHome = args_.getBoolean(IS_HOME_ARG);
            }
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getString(TYPE_ARG);
            }
        }
    }

    /**
     * Each setter writes one argument and returns the builder for chaining; build creates a
     * PostFragment_ that carries those arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<PostFragment_ .FragmentBuilder_, PostFragment>
    {


        @Override
        public PostFragment build() {
            PostFragment_ fragment_ = new PostFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PostFragment_ .FragmentBuilder_ homeTab(HomeTab homeTab) {
            args.putParcelable(HOME_TAB_ARG, homeTab);
            return this;
        }

        public PostFragment_ .FragmentBuilder_ user(User user) {
            args.putParcelable(USER_ARG, user);
            return this;
        }

        public PostFragment_ .FragmentBuilder_ isHome(boolean isHome) {
            args.putBoolean(IS_HOME_ARG, isHome);
            return this;
        }

        public PostFragment_ .FragmentBuilder_ type(String type) {
            args.putString(TYPE_ARG, type);
            return this;
        }


    }
}
