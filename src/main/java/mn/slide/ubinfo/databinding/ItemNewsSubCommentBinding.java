/*
 * Holds typed references to eight child views of item_news_sub_comment. inflate adds the layout's
 * views into a caller-supplied parent and binds that parent, which becomes the root. bind checks
 * each required id in a fixed order, throws a NullPointerException naming the first missing one,
 * and calls the private constructor only when all eight are present. Unlike ItemNewsCommentBinding
 * it has no answer, reply or reply-container views, so code that handles both bindings the same
 * way must not expect those fields here.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.view.RelativeTimeTextView;

/**
 * A view binding for the {@code item_news_sub_comment} layout resource.
 *
 */
public final class ItemNewsSubCommentBinding implements ViewBinding {
    /**
     * Holds the view given to bind; after inflate this is the parent passed in, which can contain
     * children besides this layout's.
     */
    @NonNull
    private final View rootView;

    /**
     * The {@code R.id#commentTv} view.
     */
    @NonNull
    public final RobotoTextView commentTv;

    /**
     * The {@code R.id#dateTextView} view.
     */
    @NonNull
    public final RelativeTimeTextView dateTextView;

    /**
     * The {@code R.id#ipTextView} view.
     */
    @NonNull
    public final RobotoTextView ipTextView;

    /**
     * The {@code R.id#likeCountTv} view.
     */
    @NonNull
    public final RobotoTextView likeCountTv;

    /**
     * The {@code R.id#nameTextView} view.
     */
    @NonNull
    public final RobotoTextView nameTextView;

    /**
     * The {@code R.id#proTextView} view.
     */
    @NonNull
    public final RobotoTextView proTextView;

    /**
     * The {@code R.id#profile_image} view.
     */
    @NonNull
    public final CircleImageView profileImage;

    /**
     * The {@code R.id#saveNews} view.
     */
    @NonNull
    public final ImageView saveNews;

    /**
     * Only bind calls this, after every lookup has succeeded, so each stored reference is
     * non-null.
     */
    private ItemNewsSubCommentBinding(
            @NonNull final View rootView,
            @NonNull final RobotoTextView commentTv,
            @NonNull final RelativeTimeTextView dateTextView,
            @NonNull final RobotoTextView ipTextView,
            @NonNull final RobotoTextView likeCountTv,
            @NonNull final RobotoTextView nameTextView,
            @NonNull final RobotoTextView proTextView,
            @NonNull final CircleImageView profileImage,
            @NonNull final ImageView saveNews) {
        this.rootView = rootView;
        this.commentTv = commentTv;
        this.dateTextView = dateTextView;
        this.ipTextView = ipTextView;
        this.likeCountTv = likeCountTv;
        this.nameTextView = nameTextView;
        this.proTextView = proTextView;
        this.profileImage = profileImage;
        this.saveNews = saveNews;
    }

    /**
     * Returns the stored root; after inflate that is the caller's parent, not a detached view made
     * from the layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout's views from the specified {@code layoutInflater} into {@code parent}.
     *
     * @param layoutInflater The inflater.
     * @param parent         The parent the inflated views are added to.
     * @return A binding bound to {@code parent}.
     */
    @NonNull
    public static ItemNewsSubCommentBinding inflate(@NonNull final LayoutInflater layoutInflater, @NonNull final ViewGroup parent) {
        // The parent is required because the layout is inflated directly into it; the annotation
        // alone does not stop a null at run time, so a null fails here with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this inflate call attaches the new views to parent; the returned
        // view is not kept because parent is bound next.
        layoutInflater.inflate(mn.slide.ubinfo.R.layout.item_news_sub_comment, parent);
        // bind searches parent's children, so a view already in parent with one of these ids may
        // be found ahead of the newly inflated one.
        return bind(parent);
    }

    /**
     * Binds the specified {@code view} into a {@link ItemNewsSubCommentBinding}.
     *
     * @param view The view to bind.
     * @return A new {@link ItemNewsSubCommentBinding} instance.
     * @throws NullPointerException if {@code view} is {@code null} or an invalid one,
     *                              lacking required child views.
     */
    @NonNull
    public static ItemNewsSubCommentBinding bind(@NonNull final View view) {
        // Holds the id being looked up so a failure can be reported by its resource name.
        int viewId;

        // missingId is provided if any views are unexpectedly null.
        @Nullable
        String missingId;

        // This order decides which id is named when several are missing: commentTv is checked
        // first, saveNews last.
        viewId = mn.slide.ubinfo.R.id.commentTv;
        final RobotoTextView commentTv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.commentTv);
        if (commentTv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The generic lookup is cast to RelativeTimeTextView on assignment, so a different view
        // type under this id throws ClassCastException instead.
        viewId = mn.slide.ubinfo.R.id.dateTextView;
        final RelativeTimeTextView dateTextView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.dateTextView);
        if (dateTextView == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.ipTextView;
        final RobotoTextView ipTextView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.ipTextView);
        if (ipTextView == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.likeCountTv;
        final RobotoTextView likeCountTv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.likeCountTv);
        if (likeCountTv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.nameTextView;
        final RobotoTextView nameTextView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.nameTextView);
        if (nameTextView == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.proTextView;
        final RobotoTextView proTextView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.proTextView);
        if (proTextView == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The id is spelled profile_image even though the field is profileImage.
        viewId = mn.slide.ubinfo.R.id.profile_image;
        final CircleImageView profileImage = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.profile_image);
        if (profileImage == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.saveNews;
        final ImageView saveNews = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.saveNews);
        if (saveNews == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Root is the view as passed, with no cast, so a parent of any View type works as root
        // provided it holds all eight children.
        return new ItemNewsSubCommentBinding(view, commentTv, dateTextView, ipTextView, likeCountTv, nameTextView, proTextView, profileImage, saveNews);
    }
}
