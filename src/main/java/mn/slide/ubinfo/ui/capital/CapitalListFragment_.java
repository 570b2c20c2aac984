/*
 * Subclass that wires CapitalListFragment to its views and arguments. During onCreate it registers
 * itself with its own OnViewChangedNotifier, reads the "position" argument and fetches the
 * DataStorage and CapitalAdapter instances. After onViewCreated, the notifier calls onViewChanged,
 * which binds the views, hooks up the retry button and calls initView. onDestroyView drops every
 * view reference, which is why the base class callbacks test mListView for null. FragmentBuilder_
 * creates instances that carry the position argument.
 */
package mn.slide.ubinfo.ui.capital;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.CapitalAdapter_;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.view.LoadMoreListView;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CapitalListFragment_
    extends CapitalListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String POSITION_ARG = "position";
    /**
     * Collects the listener registered in init_ and fires it from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean lookup by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration inside init_ lands on
        // onViewChangedNotifier_, then the previous notifier is restored; init_ runs before
        // super.onCreate so position, dataStorage and adapter are set first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no layout, so every lookup yields
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // Keeps the inflated root so internalFindViewById can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and all bound views so network callbacks that finish later see null
        // instead of a dead view tree.
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        mListView = null;
        empty = null;
        main_swipe = null;
        animationView = null;
        successView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        dataStorage = DataStorage_.getInstance_(getActivity());
        adapter = CapitalAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the view source, now that contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every view is bound before initView runs at the end, since initView uses the list, empty
        // view and swipe layout.
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mListView = ((LoadMoreListView) hasViews.internalFindViewById(R.id.listView));
        empty = ((TextView) hasViews.internalFindViewById(android.R.id.empty));
        main_swipe = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.main_swipe));
        animationView = ((LottieAnimationView) hasViews.internalFindViewById(R.id.animationView));
        successView = ((LinearLayout) hasViews.internalFindViewById(R.id.successView));
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        // The retry view is optional; without it no retry listener is set and error_retry is never
        // reached from here.
        if (view_error_retry!= null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    error_retry();
                }

            }
            );
        }
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // With no arguments or no "position" key, position keeps its default 0, which selects
            // the "latest" list.
            if (args.containsKey(POSITION_ARG)) {
                position = args.getInt(POSITION_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CapitalListFragment>
    {


        @Override
        public CapitalListFragment build() {
            // Builds this subclass rather than the base class, so onCreate injects the arguments
            // and beans.
            CapitalListFragment_ fragment_ = new CapitalListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ position(int position) {
            // Uses the same key as POSITION_ARG; for example builder().position(2).build() gives a
            // fragment whose list state is "solved".
            args.putInt("position", position);
            return this;
        }

    }

}
