/*
 * Gives typed access to the play button image, name label and logo image of the radio_item_card
 * layout. Instead of producing a standalone view, inflate adds the layout's views straight into a
 * supplied parent and binds that parent, so getRoot returns the container rather than a new view;
 * bind can also wrap any existing view that already holds these three children.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * Represents a radio item consisting of a logo, name, and play button
 */
public final class RadioItemCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final RobotoTextView pubNameTextView;

    @NonNull
    public final ImageView publisherLogoImageView;

    private RadioItemCardBinding(@NonNull View rootView, @NonNull ImageView playBtn,
            @NonNull RobotoTextView pubNameTextView,
            @NonNull ImageView publisherLogoImageView) {
        this.rootView = rootView;
        this.playBtn = playBtn;
        this.pubNameTextView = pubNameTextView;
        this.publisherLogoImageView = publisherLogoImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with a NullPointerException whose message is "parent", before
        // the inflater runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent
        // itself, so no addView follows.
        inflater.inflate(R.layout.radio_item_card, parent);
        return bind(parent);
    }

    @NonNull
    public static RadioItemCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.playBtn;
            ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.pubNameTextView;
            RobotoTextView pubNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (pubNameTextView == null) {
                break missingId;
            }

            id = R.id.publisherLogoImageView;
            ImageView publisherLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (publisherLogoImageView == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View subclass can act as the root here.
            return new RadioItemCardBinding(rootView, playBtn, pubNameTextView,
                    publisherLogoImageView);
        }
        // id is the first ID not found, given that each step sets it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
