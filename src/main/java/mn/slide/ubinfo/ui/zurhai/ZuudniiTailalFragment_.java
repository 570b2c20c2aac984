/*
 * Binds ZuudniiTailalFragment to its storage bean and four views. onCreate installs this
 * instance's notifier while init_ registers the fragment and sets dataStorage, then restores the
 * previous notifier. onCreateView uses the superclass's view or, when that is null, inflates the
 * fixed layout. After onViewCreated, the notifier calls onViewChanged, which assigns the loader,
 * error, list, and spinner views and then calls initView. onDestroyView nulls the root and the
 * view fields again.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the storage bean and the views into ZuudniiTailalFragment; create it through
 * builder().
 */
public final class ZuudniiTailalFragment_
    extends ZuudniiTailalFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment registers with whichever notifier is current, so this instance's notifier
        // is swapped in first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // dataStorage is already set when the superclass's onCreate runs.
        super.onCreate(savedInstanceState);
        // Restores the prior notifier so it is current for anything created later.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before a view exists or after it is destroyed; the bound fields are then null as
        // well.
        return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout below is inflated only when the superclass returns no view.
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            contentView_ = inflater.inflate(R.layout.fragment_zuudnii_tailal, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields lets the destroyed view tree be released.
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        listView = null;
        spinner_nav = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the superclass finishes onViewCreated, so initView runs on a complete
        // view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ZuudniiTailalFragment_.FragmentBuilder_ builder() {
        return new ZuudniiTailalFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        listView = hasViews.internalFindViewById(R.id.listView);
        spinner_nav = hasViews.internalFindViewById(R.id.spinner_nav);
        // Called after all four fields are bound, each null where its id is missing.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ZuudniiTailalFragment_.FragmentBuilder_, ZuudniiTailalFragment>
    {

        @Override
        public ZuudniiTailalFragment build() {
            ZuudniiTailalFragment_ fragment_ = new ZuudniiTailalFragment_();
            // Hands the builder's arguments to the new fragment before returning it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
