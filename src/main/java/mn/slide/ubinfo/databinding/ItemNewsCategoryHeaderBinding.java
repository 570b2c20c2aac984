package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

/**
 * A view binding for the {@code item_news_category_header} layout resource.
 *
 */
public final class ItemNewsCategoryHeaderBinding implements ViewBinding {
    /**
     * The root is also exposed as cardView, so both fields hold the same LinearLayout and
     * getRoot() returns the same object as cardView.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@code R.id#cardView} view.
     */
    @NonNull
    public final LinearLayout cardView;

    /**
     * The {@code R.id#categoryTv} view.
     */
    @NonNull
    public final RobotoTextView categoryTv;

    /**
     * The {@code R.id#recyclerView} view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private so that bind is the only way to build an instance, which means every field has
     * passed its null check first.
     */
    private ItemNewsCategoryHeaderBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final LinearLayout cardView,
            @NonNull final RobotoTextView categoryTv,
            @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.categoryTv = categoryTv;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view hierarchy from the specified {@code layoutInflater}.
     *
     * @param layoutInflater The inflater.
     * @return a binding with the inflated view hierarchy.
     */
    @NonNull
    public static ItemNewsCategoryHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified {@code layoutInflater}.
     *
     * @param layoutInflater The inflater.
     * @param parent         An optional parent to be used for the inflated view hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *                       parent view. If false, parent is only used to create the
     *                       correct subclass of LayoutParams for the root view in the XML.
     * @return A binding with the inflated view hierarchy.
     */
    @NonNull
    public static ItemNewsCategoryHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps root as the inflated view itself. With true the inflater would
        // return parent instead, and bind would then search the wrong tree.
        final View root = layoutInflater.inflate(mn.slide.ubinfo.R.layout.item_news_category_header, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@code view} into a {@link ItemNewsCategoryHeaderBinding}.
     *
     * @param view The view to bind.
     * @return A new {@link ItemNewsCategoryHeaderBinding} instance.
     * @throws NullPointerException if {@code view} is {@code null} or an invalid one,
     *                              lacking required child views.
     */
    @NonNull
    public static ItemNewsCategoryHeaderBinding bind(@NonNull final View view) {
        // The root is taken by cast rather than by lookup, because findChildViewById searches only
        // below view and never matches view itself. A view that is not a LinearLayout fails here
        // with ClassCastException, before any child is checked.
        final LinearLayout cardView = (LinearLayout) view;

        int viewId;

        // missingId is provided if any views are unexpectedly null.
        @Nullable
        String missingId;

        // The id is stored before the lookup so the failure branch can turn it into a readable
        // resource name. Only the first missing view is reported.
        viewId = mn.slide.ubinfo.R.id.categoryTv;
        final RobotoTextView categoryTv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.categoryTv);
        if (categoryTv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.recyclerView;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.recyclerView);
        if (recyclerView == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemNewsCategoryHeaderBinding((LinearLayout) view, cardView, categoryTv, recyclerView);
    }
}
