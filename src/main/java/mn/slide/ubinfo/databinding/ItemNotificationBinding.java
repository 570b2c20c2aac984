package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

/**
 * A view binding for the {@code item_notification} layout resource.
 *
 */
public final class ItemNotificationBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout. The cast happens only in bind, after the three children are
     * found.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@code R.id#categoryImageView} view.
     */
    @NonNull
    public final ImageView categoryImageView;

    /**
     * The {@code R.id#descTextView} view.
     */
    @NonNull
    public final RobotoTextView descTextView;

    /**
     * The {@code R.id#readView} view.
     */
    @NonNull
    public final View readView;

    /**
     * Private so instances come only from bind, with every child already checked for null.
     */
    private ItemNotificationBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final ImageView categoryImageView,
            @NonNull final RobotoTextView descTextView,
            @NonNull final View readView) {
        this.rootView = rootView;
        this.categoryImageView = categoryImageView;
        this.descTextView = descTextView;
        this.readView = readView;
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
    public static ItemNotificationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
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
    public static ItemNotificationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // false keeps root as the inflated view, so bind searches the layout rather than parent.
        // Attaching is done manually below.
        final View root = layoutInflater.inflate(mn.slide.ubinfo.R.layout.item_notification, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@code view} into a {@link ItemNotificationBinding}.
     *
     * @param view The view to bind.
     * @return A new {@link ItemNotificationBinding} instance.
     * @throws NullPointerException if {@code view} is {@code null} or an invalid one,
     *                              lacking required child views.
     */
    @NonNull
    public static ItemNotificationBinding bind(@NonNull final View view) {
        int viewId;

        // missingId is provided if any views are unexpectedly null.
        @Nullable
        String missingId;

        // The id is stored first so that a failed lookup can be reported by resource name. Checks
        // stop at the first missing view.
        viewId = mn.slide.ubinfo.R.id.categoryImageView;
        final ImageView categoryImageView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.categoryImageView);
        if (categoryImageView == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.descTextView;
        final RobotoTextView descTextView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.descTextView);
        if (descTextView == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.readView;
        // readView is typed as plain View, so a child of any type with this id passes. Only its
        // presence is checked.
        final View readView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.readView);
        if (readView == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a LinearLayout fails here with ClassCastException, and only after all
        // three children were found.
        return new ItemNotificationBinding((LinearLayout) view, categoryImageView, descTextView, readView);
    }
}
