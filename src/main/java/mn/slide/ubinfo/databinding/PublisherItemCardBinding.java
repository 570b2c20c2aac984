/*
 * Gives typed access to the publisher_item_card layout: the card, a follow button, a progress bar,
 * the publisher name and a round logo image. The inflate overloads build the tree and pass its
 * root to bind, which confirms every required child exists before constructing the holder, so an
 * instance never carries a missing view. The top view must be a CardView, exposed both by getRoot
 * and as cardView.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class PublisherItemCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, since bind takes it by casting the root instead of searching for a
     * child.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final RobotoTextView followBtn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RobotoTextView pubNameTextView;

    @NonNull
    public final CircleImageView publisherLogoImageView;

    private PublisherItemCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull RobotoTextView followBtn, @NonNull ProgressBar progressBar,
            @NonNull RobotoTextView pubNameTextView, @NonNull CircleImageView publisherLogoImageView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.followBtn = followBtn;
        this.progressBar = progressBar;
        this.pubNameTextView = pubNameTextView;
        this.publisherLogoImageView = publisherLogoImageView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PublisherItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublisherItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; when attachToParent is true the addView
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.publisher_item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublisherItemCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting first means a root that is not a CardView throws ClassCastException before
            // any child search, not the missing-view NullPointerException.
            CardView cardView = (CardView) rootView;

            // Lookups run in field order, so if both followBtn and progressBar are absent the
            // exception names followBtn only.
            id = R.id.followBtn;
            RobotoTextView followBtn = ViewBindings.findChildViewById(rootView, id);
            if (followBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.pubNameTextView;
            RobotoTextView pubNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (pubNameTextView == null) {
                break missingId;
            }

            id = R.id.publisherLogoImageView;
            CircleImageView publisherLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (publisherLogoImageView == null) {
                break missingId;
            }

            return new PublisherItemCardBinding((CardView) rootView, cardView, followBtn,
                    progressBar, pubNameTextView, publisherLogoImageView);
        }
        // id still holds the last ID tried, which is the missing one, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
