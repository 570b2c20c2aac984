/*
 * Wires PlaceMapFragment to the AndroidAnnotations runtime: it fills the parent's bean fields,
 * keeps the inflated root view, and once the view exists looks up every view field and attaches
 * click handlers that call the parent's methods. Control runs onCreate, then init_ for beans and
 * listener registration, then onCreateView, which keeps the root. onViewCreated then leads to
 * onViewChanged, which binds views, sets clicks and calls init. onDestroyView clears the same view
 * fields so none is held after the view goes away. Instances come from builder(), whose build
 * creates this subclass rather than the plain parent.
 */
package mn.slide.ubinfo.ui.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skyfishjy.library.RippleBackground;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.ReviewCategoryAdapter_;
import mn.slide.ubinfo.adapter.ReviewTagAdapter_;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlaceMapFragment_ extends PlaceMapFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Notifier private to this fragment; listeners registered while it is installed hear only
     * about this fragment's views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    /**
     * Backing store for BeanHolder, keyed by class, so each class holds at most one bean and a
     * later putBean replaces the earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one so the registration in init_, and
        // any made by beans created there, land on it. The earlier notifier is put back afterwards
        // so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so dataStorage and both adapters are already set if the
        // parent's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so internalFindViewById can search it; it is the only root used for view lookups.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so every view reference is dropped here; they are
        // bound again in onViewChanged when a new view is created.
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        filterView = null;
        categoryRecycler = null;
        firstLinear = null;
        secondLinear = null;
        tagRecyclerView = null;
        viewPager = null;
        mapView = null;
        mainCategoryView = null;
        categoryView = null;
        mainCategoryTv = null;
        categoryTv = null;
        tagsView = null;
        emptytagView = null;
        categoryChoiceTv = null;
        content = null;
        search_button = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataStorage = DataStorage_.getInstance_(getActivity());
        // Both adapters receive this fragment as their second argument.
        categoryAdapter = ReviewCategoryAdapter_.getInstance_(getActivity(), this);
        reviewTagAdapter = ReviewTagAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the listeners registered with this fragment's notifier, which
        // includes this fragment through init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null when nothing was put under the key.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Null before onCreateView and after onDestroyView, so every lookup then yields null.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned even when a view is missing from the layout, in which case they
        // become null.
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        filterView = ((LinearLayout) hasViews.internalFindViewById(R.id.filterView));
        categoryRecycler = ((GridView) hasViews.internalFindViewById(R.id.categoryRecycler));
        firstLinear = ((LinearLayout) hasViews.internalFindViewById(R.id.firstLinear));
        secondLinear = ((LinearLayout) hasViews.internalFindViewById(R.id.secondLinear));
        tagRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.tagRecycler));
        viewPager = hasViews.internalFindViewById(R.id.viewPager);
        mapView = hasViews.internalFindViewById(R.id.mapView);
        mainCategoryView = ((LinearLayout) hasViews.internalFindViewById(R.id.mainCategoryView));
        categoryView = ((LinearLayout) hasViews.internalFindViewById(R.id.categoryView));
        mainCategoryTv = ((TextView) hasViews.internalFindViewById(R.id.mainCategoryTv));
        categoryTv = ((TextView) hasViews.internalFindViewById(R.id.categoryTv));
        tagsView = ((LinearLayout) hasViews.internalFindViewById(R.id.tagsView));
        emptytagView = ((TextView) hasViews.internalFindViewById(R.id.emptytagView));
        categoryChoiceTv = ((TextView) hasViews.internalFindViewById(R.id.categoryChoiceTv));
        content = ((RippleBackground) hasViews.internalFindViewById(R.id.content));
        search_button = ((TextView) hasViews.internalFindViewById(R.id.search_button));
        View view_deleteMainCategoryIv = hasViews.internalFindViewById(R.id.deleteMainCategoryIv);
        View view_deleteCategoryIv = hasViews.internalFindViewById(R.id.deleteCategoryIv);
        View view_tagBtn = hasViews.internalFindViewById(R.id.tagBtn);
        View view_closeButton = hasViews.internalFindViewById(R.id.closeButton);
        // Click handlers go only on views that exist, so a layout without one of these ids simply
        // lacks that action.
        if (view_deleteMainCategoryIv != null) {
            view_deleteMainCategoryIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.deleteMainCategoryIv();
                }
            });
        }
        if (view_deleteCategoryIv != null) {
            view_deleteCategoryIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.deleteCategoryIv();
                }
            });
        }
        if (view_tagBtn != null) {
            view_tagBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.tagBtn();
                }
            });
        }
        // emptytagView is both a stored field and a click target, unlike the other three click
        // views, which are only local.
        if (emptytagView != null) {
            emptytagView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.emptytagView();
                }
            });
        }
        if (view_closeButton != null) {
            view_closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.closeButton();
                }
            });
        }
        if (search_button != null) {
            search_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.search_button();
                }
            });
        }
        // Called last so init sees every view field and click handler already in place.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PlaceMapFragment> {


        @Override
        public PlaceMapFragment build() {
            // Builds this subclass so the wiring above runs; arguments set through the builder
            // become the fragment's arguments.
            PlaceMapFragment fragment_ = new PlaceMapFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
