/*
 * Binds PodCastFragment to its layout and arguments. onCreate reads the menu Parcelable from the
 * arguments and fetches the DataStorage_ instance. Once the view exists, onViewChanged looks up
 * the loader, error, list and refresh views, wires the retry button and calls renderView.
 * onCreateView keeps the inflated root so internalFindViewById can search it, and onDestroyView
 * nulls it along with the view fields, so results arriving later find no view. Callers create it
 * with a menu through FragmentBuilder_.
 */
package mn.slide.ubinfo.ui.podcast;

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
import mn.slide.ubinfo.ui.podcast.model.PodcastMenu;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodCastFragment_ extends PodCastFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String MENU_ARG = "menu";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ runs, so registerOnViewChangedListener
        // attaches to it, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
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
        mLoaderView = null;
        mErrorView = null;
        recyclerView = null;
        swipe_container = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, so renderView and the first load run only after the view has been
        // created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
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
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        swipe_container = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_container));
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PodCastFragment_.this.error_retry();
                }
            });
        }
        renderView();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without a menu argument, menu stays null and the base class's handlers skip their work.
        if (args!= null) {
            if (args.containsKey(MENU_ARG)) {
                menu = ((PodcastMenu) args.getParcelable(MENU_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PodCastFragment> {

        @Override
        public PodCastFragment build() {
            PodCastFragment_ fragment_ = new PodCastFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the menu under "menu", the same key that injectFragmentArguments_ reads back as
         * MENU_ARG.
         */
        public FragmentBuilder_ menu(PodcastMenu menu) {
            args.putParcelable("menu", menu);
            return this;
        }
    }
}
