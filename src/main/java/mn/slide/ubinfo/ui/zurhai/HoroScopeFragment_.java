/*
 * Binds HoroScopeFragment to a recycler view and two text views. onCreate swaps in this instance's
 * notifier while the fragment registers with it, then puts the previous one back. onCreateView
 * takes the superclass's view and falls back to inflating the horoscope layout when that view is
 * null. After onViewCreated, the notifier calls onViewChanged, which assigns the three views and
 * runs init. onDestroyView nulls the root and all three fields.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mn.slide.ubinfo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the views into HoroScopeFragment; its creator sets the arguments.
 */
public final class HoroScopeFragment_
    extends HoroScopeFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment has to register with this instance's notifier, and registration uses the
        // current one, hence the swap.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so it is current again for anything created afterwards.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null when no content view is stored, so fields bound at that point are null.
        return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The fallback layout is inflated only when the superclass supplied no view.
        if (contentView_ == null) {
            // Not attached to the container, since the fragment manager attaches the returned
            // view.
            contentView_ = inflater.inflate(R.layout.fragment_horo_scope, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the destroyed views be released while the fragment lives
        // on without a view.
        contentView_ = null;
        recyclerView = null;
        dateTextView = null;
        mainText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated means onViewChanged works on a view the superclass
        // has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HoroScopeFragment_.FragmentBuilder_ builder() {
        return new HoroScopeFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        dateTextView = hasViews.internalFindViewById(R.id.dateTextView);
        mainText = hasViews.internalFindViewById(R.id.mainText);
        // init sees all three views assigned, each null if its id is missing.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HoroScopeFragment_.FragmentBuilder_, HoroScopeFragment>
    {

        @Override
        public HoroScopeFragment build() {
            HoroScopeFragment_ fragment_ = new HoroScopeFragment_();
            // Attaches the builder's arguments Bundle to the new instance.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
