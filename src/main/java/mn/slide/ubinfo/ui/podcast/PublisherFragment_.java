/*
 * Extends the publisher list fragment. onCreate gets DataStorage_ and registers for view-change
 * notice, and onCreateView keeps the returned root. onViewCreated then triggers onViewChanged,
 * which binds the loader, error view and category list from that root, hooks the retry button and
 * calls renderView. onDestroyView clears those references, and FragmentBuilder_ creates instances
 * carrying arguments.
 */
package mn.slide.ubinfo.ui.podcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublisherFragment_ extends PublisherFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean registry per instance: an unknown class yields null, and storing the same class again
     * replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Null before onCreateView and after onDestroyView; during those times internalFindViewById
     * returns null for any id.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current so that init_ registers on it, and the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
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
        // Clears the bound views with the root so no destroyed view is kept; they are bound again
        // after the next onViewCreated.
        categoryRecycler = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The fragment is attached by onCreate, so getActivity() provides the context.
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after contentView_ has been stored and super.onViewCreated has run, so binding
        // finds the views in the new root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PublisherFragment_.FragmentBuilder_ builder() {
        return new PublisherFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        categoryRecycler = hasViews.internalFindViewById(R.id.categoryRecycler);
        {
            View view = hasViews.internalFindViewById(R.id.error_retry);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PublisherFragment_.this.error_retry();
                    }
                });
            }
        }
        renderView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<PublisherFragment_.FragmentBuilder_, PublisherFragment> {

        @Override
        public PublisherFragment build() {
            // Returns the concrete subclass, which carries the binding, with the builder's
            // collected args.
            PublisherFragment_ fragment_ = new PublisherFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
