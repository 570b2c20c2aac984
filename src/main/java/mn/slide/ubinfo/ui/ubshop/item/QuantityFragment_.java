/*
 * Subclass of QuantityFragment that binds recyclerView and quantityEd, hooks the done button to
 * doneBtn(), and then calls renderView() once the view is created. onCreate makes this fragment's
 * notifier current while it registers itself, and onCreateView keeps the inflated root for
 * lookups. onViewCreated fires the notifier, which leads to onViewChanged. onDestroyView clears
 * the kept views so none outlive their hierarchy.
 */
package mn.slide.ubinfo.ui.ubshop.item;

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
 * Subclass that injects the views into QuantityFragment and wires its done button; create it
 * through builder().
 */
public final class QuantityFragment_
    extends QuantityFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ go to this fragment's notifier. The one that
        // was current before is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups give null whenever no view exists, that is, before onCreateView or after
        // onDestroyView.
        return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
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
        // Clearing these stops the fragment from holding views of a destroyed hierarchy.
        // onViewChanged fills them again for the next view.
        recyclerView = null;
        quantityEd = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QuantityFragment_.FragmentBuilder_ builder() {
        return new QuantityFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        quantityEd = hasViews.internalFindViewById(R.id.quantityEd);
        View view_doneBtn = hasViews.internalFindViewById(R.id.doneBtn);
        // A layout without R.id.doneBtn simply gets no click handler instead of failing.
        if (view_doneBtn != null) {
            view_doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuantityFragment_.this.doneBtn();
                }
            });
        }
        // renderView() runs last, after every field above is set, so it can rely on them. Each is
        // null if its id is absent from the layout.
        renderView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<QuantityFragment_.FragmentBuilder_, QuantityFragment>
    {

        @Override
        public QuantityFragment build() {
            QuantityFragment_ fragment_ = new QuantityFragment_();
            // Builder arguments become the fragment's arguments before it is handed out.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
