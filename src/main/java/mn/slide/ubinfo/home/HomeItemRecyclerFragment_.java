/*
 * Extends HomeItemRecyclerFragment with view binding, click wiring, argument reading and storage
 * lookup tied to the fragment lifecycle. In onCreate it briefly makes its own
 * OnViewChangedNotifier the current one, so init_ registers this fragment on it, reads the
 * publisher and homeitem arguments and fetches DataStorage_ before the parent's onCreate runs.
 * onCreateView keeps the root, and onViewCreated then fires the notifier. onViewChanged finds the
 * views through that root, attaches click listeners and calls init() last. onDestroyView clears
 * the root and the view fields, and the nested builder writes the two arguments that
 * injectFragmentArguments_ later reads back.
 */
package mn.slide.ubinfo.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeItemRecyclerFragment_
    extends HomeItemRecyclerFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys written by FragmentBuilder_ and read by injectFragmentArguments_; renaming one
     * side alone leaves publisher or homeitem unset.
     */
    public final static String PUBLISHER_ARG = "publisher";
    public final static String HOMEITEM_ARG = "homeitem";
    /**
     * This notifier is current only during onCreate, so the registration made in init_ lands here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backs getBean and putBean: an unknown class yields null, and a second put for the same class
     * replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap init_, because registerOnViewChangedListener attaches to whichever
        // notifier is current; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // publisher, homeitem and dataStorage are already set when the parent's onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView this yields null rather than throwing.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's inflated root is kept for internalFindViewById; a null root makes every
        // lookup return null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields drops references to the destroyed hierarchy while the fragment lives
        // on; the next onViewChanged fills them again.
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        recyclerView = null;
        swipe_container = null;
        empty_text = null;
        newsFeedBtn = null;
        loginButton = null;
        empty_view = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeItemRecyclerFragment_.FragmentBuilder_ builder() {
        return new HomeItemRecyclerFragment_.FragmentBuilder_();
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
        // A lookup returns null when the layout lacks that id.
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        swipe_container = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_container));
        empty_text = ((TextView) hasViews.internalFindViewById(R.id.empty_text));
        newsFeedBtn = hasViews.internalFindViewById(R.id.newsFeedBtn);
        loginButton = ((TextView) hasViews.internalFindViewById(R.id.loginButton));
        empty_view = ((RelativeLayout) hasViews.internalFindViewById(R.id.empty_view));
        View view_id_savedNews = hasViews.internalFindViewById(R.id.savedNews);
        View view_id_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        // A listener is attached only where the view exists, and each one forwards to the parent
        // method of the same name.
        if (view_id_savedNews!= null) {
            view_id_savedNews.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeItemRecyclerFragment_ .this.savedNews();
                }

            }
            );
        }
        if (loginButton!= null) {
            loginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeItemRecyclerFragment_ .this.loginButton();
                }

            }
            );
        }
        if (newsFeedBtn!= null) {
            newsFeedBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeItemRecyclerFragment_ .this.newsFeedBtn();
                }

            }
            );
        }
        if (view_id_error_retry!= null) {
            view_id_error_retry.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeItemRecyclerFragment_ .this.error_retry();
                }

            }
            );
        }
        // Runs after every field and listener above is in place.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(PUBLISHER_ARG)) {
                // A key that is absent leaves the field's current value unchanged.
                publisher = ((Publisher) args.getParcelable(PUBLISHER_ARG));
            }
            if (args.containsKey(HOMEITEM_ARG)) {
                homeitem = ((HomeItem) args.getParcelable(HOMEITEM_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HomeItemRecyclerFragment_.FragmentBuilder_, HomeItemRecyclerFragment>
    {


        @Override
        public HomeItemRecyclerFragment build() {
            // Builds the subclass so the wiring above applies, while callers see the parent type.
            HomeItemRecyclerFragment_ fragment_ = new HomeItemRecyclerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public HomeItemRecyclerFragment_ .FragmentBuilder_ publisher(Publisher publisher) {
            // A repeated call overwrites the earlier value in the base builder's Bundle.
            args.putParcelable(PUBLISHER_ARG, publisher);
            return this;
        }

        public HomeItemRecyclerFragment_ .FragmentBuilder_ homeitem(HomeItem homeitem) {
            args.putParcelable(HOMEITEM_ARG, homeitem);
            return this;
        }

    }

}
