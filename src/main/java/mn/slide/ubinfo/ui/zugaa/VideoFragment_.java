/*
 * Binds VideoFragment to its views and helpers over the fragment's lifecycle. onCreate swaps in
 * this instance's notifier, registers the fragment, and sets the storage and video adapter fields
 * before the superclass's onCreate runs. After the superclass creates the view, onViewCreated
 * fires the notifier. The resulting onViewChanged looks up four views, forwards row taps on the
 * list to mListViewItemClicked, and then calls initView. onDestroyView nulls the content view and
 * the bound fields, so a later view pass starts from fresh lookups.
 */
package mn.slide.ubinfo.ui.zugaa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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
 * Subclass that injects the adapter, the storage bean and the list views of BaseFunFragment into
 * VideoFragment and wires a tap on a row; create it through builder().
 */
public final class VideoFragment_
    extends VideoFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Notifier for this instance alone; it reaches only the listeners registered while it was the
     * current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * BeanHolder storage keyed by class, one value per key; putBean with an existing key
     * overwrites the earlier value.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier has to be this one while init_ runs, because registration goes to
        // whichever notifier is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Sets dataStorage and funVideoAdapter before super.onCreate, so the superclass can
        // already use them there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the earlier notifier so that objects created later are not tied to this
        // fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataStorage = DataStorage_.getInstance_(getActivity());
        funVideoAdapter = FunVideoAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView or after onDestroyView, and also when the id is not in
        // the tree.
        return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the horoscope fragments, there is no inflate fallback here, so a null from the
        // superclass stays null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and every bound view, so nothing keeps the old view tree alive after it
        // is destroyed.
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        mListView = null;
        main_swipe = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only after super.onViewCreated returns, so the lookups see the
        // finished view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VideoFragment_.FragmentBuilder_ builder() {
        return new VideoFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast of whatever was stored under key; gives null when nothing was put.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mListView = hasViews.internalFindViewById(R.id.listView);
        main_swipe = hasViews.internalFindViewById(R.id.main_swipe);
        // Looked up a second time as an AdapterView because a click listener can be attached only
        // to that type.
        AdapterView<?> view_listView = hasViews.internalFindViewById(R.id.listView);
        // When the layout has no list, no listener is attached and taps do nothing.
        if (view_listView != null) {
            view_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the row position is passed on; the clicked view and the row id are
                    // dropped.
                    VideoFragment_.this.mListViewItemClicked(position);
                }
            });
        }
        // The listener is already in place when initView runs.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<VideoFragment_.FragmentBuilder_, VideoFragment>
    {

        @Override
        public VideoFragment build() {
            VideoFragment_ fragment_ = new VideoFragment_();
            // Hands the builder's collected arguments to the new instance before the caller
            // receives it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
