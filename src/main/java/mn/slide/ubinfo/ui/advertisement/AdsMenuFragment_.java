/*
 * Subclass of AdsMenuFragment built on the AndroidAnnotations runtime that supplies what the
 * parent leaves unset. In onCreate it registers for view notifications, reads the categoryId
 * argument and gets the DataStorage_ instance. After onViewCreated, the notifier calls
 * onViewChanged, which looks up the views by id, attaches the add-button handlers and then calls
 * init. onDestroyView nulls every view field, so late network callbacks in the parent can tell
 * that the view is gone. Instances come from builder(), which stores categoryId in the arguments.
 */
package mn.slide.ubinfo.ui.advertisement;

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

public final class AdsMenuFragment_
    extends AdsMenuFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String CATEGORY_ID_ARG = "categoryId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ runs, so the registration inside init_ goes
        // to this fragment's own notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any lookup outside that
        // window yields null fields.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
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
        // The parent's response handlers test categoryRecycler and swipe_container for null, so
        // nulling them here is what makes late results get ignored.
        mLoaderView = null;
        mErrorView = null;
        toolbar = null;
        categoryRecycler = null;
        floating_search_view = null;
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AdsMenuFragment_.FragmentBuilder_ builder() {
        return new AdsMenuFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // An unknown class returns null; the map holds one bean per class, and a second putBean
        // for the same class replaces the first.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        categoryRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.categoryRecycler));
        floating_search_view = ((FloatingSearchView) hasViews.internalFindViewById(R.id.floating_search_view));
        swipe_container = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_container));
        // Either add button may be missing from the layout; only views that exist get a click
        // handler.
        View view_addButton = hasViews.internalFindViewById(R.id.addButton);
        View view_addBtn = hasViews.internalFindViewById(R.id.addBtn);
        if (view_addButton!= null) {
            view_addButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AdsMenuFragment_.this.addButton();
                }

            }
            );
        }
        if (view_addBtn!= null) {
            view_addBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AdsMenuFragment_.this.addBtn();
                }

            }
            );
        }
        // init runs last, after every view field is set, because it uses them straight away.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without the argument, categoryId keeps its default of 0, which selects the top-level
        // category request.
        if (args_!= null) {
            if (args_.containsKey(CATEGORY_ID_ARG)) {
                categoryId = args_.getLong(CATEGORY_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AdsMenuFragment >
    {


        @Override
        public AdsMenuFragment build() {
            AdsMenuFragment_ fragment_ = new AdsMenuFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder so calls can be chained before build(); the value is read back by
         * injectFragmentArguments_.
         */
        public FragmentBuilder_ categoryId(long categoryId) {
            args.putLong(CATEGORY_ID_ARG, categoryId);
            return this;
        }

    }

}
