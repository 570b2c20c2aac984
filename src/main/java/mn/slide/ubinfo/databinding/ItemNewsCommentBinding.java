/*
 * Gives typed access to the eleven child views of the item_news_comment layout, so callers read
 * fields instead of calling findViewById. inflate adds the layout's views straight into a
 * caller-supplied parent and then hands that parent to bind, so the parent becomes the binding's
 * root. bind looks up each required id among the root's children in a fixed order and stops at the
 * first absent one with a NullPointerException naming it. The private constructor runs only after
 * all eleven lookups succeed, so an existing binding never holds a null view.
 */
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

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.view.RelativeTimeTextView;

/**
 * A view binding for the {@code item_news_comment} layout resource.
 *
 */
public final class ItemNewsCommentBinding implements ViewBinding {
    /**
     * Root of the binding: whatever view was passed to bind. After inflate this is the caller's
     * parent rather than a view created from the layout, so it may also contain children that do
     * not belong to this layout.
     */
    @NonNull
    private final View rootView;

    /**
     * The {@code R.id#answerTextView} view.
     */
    @NonNull
    public final RobotoTextView answerTextView;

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
     * The {@code R.id#replayTextView} view.
     */
    @NonNull
    public final RobotoTextView replayTextView;

    /**
     * The {@code R.id#replyCommentView} view.
     */
    @NonNull
    public final LinearLayout replyCommentView;

    /**
     * The {@code R.id#saveNews} view.
     */
    @NonNull
    public final ImageView saveNews;

    /**
     * Private, so bind is the only way to get an instance; it stores the references as given and
     * makes no checks of its own.
     */
    private ItemNewsCommentBinding(
            @NonNull final View rootView,
            @NonNull final RobotoTextView answerTextView,
            @NonNull final RobotoTextView commentTv,
            @NonNull final RelativeTimeTextView dateTextView,
            @NonNull final RobotoTextView ipTextView,
            @NonNull final RobotoTextView likeCountTv,
            @NonNull final RobotoTextView nameTextView,
            @NonNull final RobotoTextView proTextView,
            @NonNull final CircleImageView profileImage,
            @NonNull final RobotoTextView replayTextView,
            @NonNull final LinearLayout replyCommentView,
            @NonNull final ImageView saveNews) {
        this.rootView = rootView;
        this.answerTextView = answerTextView;
        this.commentTv = commentTv;
        this.dateTextView = dateTextView;
        this.ipTextView = ipTextView;
        this.likeCountTv = likeCountTv;
        this.nameTextView = nameTextView;
        this.proTextView = proTextView;
        this.profileImage = profileImage;
        this.replayTextView = replayTextView;
        this.replyCommentView = replyCommentView;
        this.saveNews = saveNews;
    }

    /**
     * Returns the stored root unchanged; after inflate it is the very parent that was passed in,
     * not a fresh detached view.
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
    public static ItemNewsCommentBinding inflate(@NonNull final LayoutInflater layoutInflater, @NonNull final ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
        // with the message parent before any inflation work is done.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent; its
        // return value is ignored because bind works on parent directly.
        layoutInflater.inflate(mn.slide.ubinfo.R.layout.item_news_comment, parent);
        // Binding against parent means the lookups search all of parent's children, so if parent
        // already holds a view with one of these ids the binding may pick up that view instead of
        // the one just inflated.
        return bind(parent);
    }

    /**
     * Binds the specified {@code view} into a {@link ItemNewsCommentBinding}.
     *
     * @param view The view to bind.
     * @return A new {@link ItemNewsCommentBinding} instance.
     * @throws NullPointerException if {@code view} is {@code null} or an invalid one,
     *                              lacking required child views.
     */
    @NonNull
    public static ItemNewsCommentBinding bind(@NonNull final View view) {
        // viewId is set just before each lookup so the failure branch can turn the numeric id into
        // a readable resource name.
        int viewId;

        // missingId is provided if any views are unexpectedly null.
        @Nullable
        String missingId;

        // Lookups run in field order and the first absent view throws; a layout lacking both
        // answerTextView and saveNews reports only answerTextView.
        viewId = mn.slide.ubinfo.R.id.answerTextView;
        final RobotoTextView answerTextView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.answerTextView);
        if (answerTextView == null) {
            // getResourceName returns the full package:type/entry form, so the message reads like
            // Missing required view with ID: mn.slide.ubinfo:id/answerTextView.
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.commentTv;
        final RobotoTextView commentTv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.commentTv);
        if (commentTv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // findChildViewById is generic, so the result is cast to RelativeTimeTextView at this
        // assignment; a view of another type under this id fails with ClassCastException rather
        // than the NullPointerException below.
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

        // The resource id is profile_image while the field is profileImage, so a search of the
        // layout for the field name will not find it.
        viewId = mn.slide.ubinfo.R.id.profile_image;
        final CircleImageView profileImage = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.profile_image);
        if (profileImage == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.replayTextView;
        final RobotoTextView replayTextView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.replayTextView);
        if (replayTextView == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.replyCommentView;
        final LinearLayout replyCommentView = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.replyCommentView);
        if (replyCommentView == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // saveNews is the last lookup; reaching the constructor below means all eleven views were
        // found.
        viewId = mn.slide.ubinfo.R.id.saveNews;
        final ImageView saveNews = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.saveNews);
        if (saveNews == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The view itself is passed as root with no cast, so a root of any View type is accepted
        // as long as it contains the eleven children.
        return new ItemNewsCommentBinding(view, answerTextView, commentTv, dateTextView, ipTextView, likeCountTv, nameTextView, proTextView, profileImage, replayTextView, replyCommentView, saveNews);
    }
}
