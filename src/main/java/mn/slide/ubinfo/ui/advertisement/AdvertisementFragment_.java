/*
 * Subclass of AdvertisementFragment that fills its injected fields and view references and hooks
 * up its click handlers. onCreate installs this instance's notifier while init_ registers the
 * listener and gets the DataStorage and ZarListAdapter instances. onCreateView keeps the inflated
 * root so internalFindViewById can search it, and onViewCreated then fires onViewChanged, which
 * looks up the views, attaches the clicks and calls initView. onDestroyView drops the root and
 * every view field, so lookups return null until a new view is created.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;

public final class AdvertisementFragment_
        extends AdvertisementFragment
        implements BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Holds this fragment as its listener; onViewCreated fires it, so onViewChanged runs only once
     * the view hierarchy exists.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private android.view.View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap surrounds init_ so the listener registered there lands on this instance's
        // notifier, and the previous notifier is put back afterwards so other components keep
        // theirs.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so dataStorage and zarAdapter are already set when the
        // parent's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup yields null
        // and the null checks in onViewChanged skip the click wiring.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and the view fields lets the old hierarchy be released while the
        // fragment object itself stays alive.
        contentView_ = null;
        this.mLoaderView = null;
        this.mErrorView = null;
        this.productListView = null;
        this.swipe_container = null;
        this.newsFeedBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(getActivity());
        // The adapter receives this fragment as its second argument, along with the activity.
        this.zarAdapter = mn.slide.ubinfo.ui.advertisement.adapter.ZarListAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AdvertisementFragment_.FragmentBuilder_ builder() {
        return new AdvertisementFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T)(beans_.get(clazz)));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is found by id in the current root; an id missing from the layout leaves that
        // field null.
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        productListView = ((mn.slide.ubinfo.view.LoadMoreListView) hasViews.internalFindViewById(R.id.productListView));
        swipe_container = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_container));
        newsFeedBtn = hasViews.internalFindViewById(R.id.newsFeedBtn);
        android.view.View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        // Clicks are forwarded to the superclass methods newsFeedBtn() and error_retry(), and are
        // attached only when the layout has those views.
        if (newsFeedBtn!= null) {
            newsFeedBtn.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AdvertisementFragment_.this.newsFeedBtn();
                }

            }
            );
        }
        if (view_error_retry!= null) {
            view_error_retry.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AdvertisementFragment_.this.error_retry();
                }

            }
            );
        }
        // initView runs last so it can rely on every view field above already being assigned.
        initView();
    }

    public static class FragmentBuilder_
            extends org.androidannotations.api.builder.FragmentBuilder<AdvertisementFragment_.FragmentBuilder_, AdvertisementFragment>
    {


        /**
         * Builds this subclass rather than the plain fragment, so injection and view wiring take
         * place, and hands it the builder's arguments bundle.
         */
        @Override
        public AdvertisementFragment build() {
            AdvertisementFragment_ fragment_ = new AdvertisementFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
