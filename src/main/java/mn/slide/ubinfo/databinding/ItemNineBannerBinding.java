package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code item_nine_banner} layout resource.
 *
 */
public final class ItemNineBannerBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout. bind casts to it only at the end, after all three children
     * have been found.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@code R.id#imageContainer} view.
     */
    @NonNull
    public final FrameLayout imageContainer;

    /**
     * The {@code R.id#postImageView} view.
     */
    @NonNull
    public final ImageView postImageView;

    /**
     * The {@code R.id#progressBar} view.
     */
    @NonNull
    public final ProgressBar progressBar;

    private ItemNineBannerBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final FrameLayout imageContainer,
            @NonNull final ImageView postImageView,
            @NonNull final ProgressBar progressBar) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.postImageView = postImageView;
        this.progressBar = progressBar;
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
    public static ItemNineBannerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // With no parent, the root gets no parent-specific LayoutParams, so the root's layout_
        // attributes from the XML are not applied.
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
    public static ItemNineBannerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // false is passed so that root is the inflated LinearLayout. Attaching, if requested,
        // happens below.
        final View root = layoutInflater.inflate(mn.slide.ubinfo.R.layout.item_nine_banner, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@code view} into a {@link ItemNineBannerBinding}.
     *
     * @param view The view to bind.
     * @return A new {@link ItemNineBannerBinding} instance.
     * @throws NullPointerException if {@code view} is {@code null} or an invalid one,
     *                              lacking required child views.
     */
    @NonNull
    public static ItemNineBannerBinding bind(@NonNull final View view) {
        // viewId is set before each lookup so a missing child can be named by its resource name.
        // Only the first miss is reported.
        int viewId;

        // missingId is provided if any views are unexpectedly null.
        @Nullable
        String missingId;

        viewId = mn.slide.ubinfo.R.id.imageContainer;
        // The lookup searches every descendant of view, so these children may sit at any depth
        // below the root.
        final FrameLayout imageContainer = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.imageContainer);
        if (imageContainer == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.postImageView;
        final ImageView postImageView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.postImageView);
        if (postImageView == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.progressBar;
        final ProgressBar progressBar = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.progressBar);
        if (progressBar == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The LinearLayout cast comes after the child checks. A wrong root type with all children
        // present therefore fails with ClassCastException, while a missing child is reported
        // first.
        return new ItemNineBannerBinding((LinearLayout) view, imageContainer, postImageView, progressBar);
    }
}
