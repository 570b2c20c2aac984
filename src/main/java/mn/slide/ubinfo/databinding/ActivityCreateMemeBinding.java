/*
 * Connects the activity_create_meme layout to typed fields for its eight child views. inflate
 * builds the tree from R.layout.activity_create_meme and passes the root to bind. bind looks up
 * each child by ID in a fixed order and, when all are present, stores them with the root through
 * the private constructor. A missing child makes bind throw a NullPointerException naming its ID.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ActivityCreateMemeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final EditText bottomEd;

    @NonNull
    public final TextView bottomTv;

    @NonNull
    public final Button continueBtn;

    @NonNull
    public final ImageView memeIv;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final EditText topEd;

    @NonNull
    public final TextView topTv;

    /**
     * Parameters are matched by position. bottomEd and topEd share a type, as do bottomTv and
     * topTv, so swapping either pair here or in bind still compiles but binds each field to the
     * other view.
     */
    private ActivityCreateMemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
            @NonNull EditText bottomEd, @NonNull TextView bottomTv, @NonNull Button continueBtn,
            @NonNull ImageView memeIv, @NonNull ScrollView scrollView, @NonNull EditText topEd,
            @NonNull TextView topTv) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.bottomEd = bottomEd;
        this.bottomTv = bottomTv;
        this.continueBtn = continueBtn;
        this.memeIv = memeIv;
        this.scrollView = scrollView;
        this.topEd = topEd;
        this.topTv = topTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateMemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateMemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root rather than parent, which
        // is the view bind needs; parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_create_meme, parent, false);
        // A true value requires a non-null parent, and the root is added before bind checks its
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateMemeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A failed check breaks out of this block to the error code below, with id still set to
        // the ID that failed. A view found under an ID but of another class throws
        // ClassCastException at its assignment instead.
        missingId: {
            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.bottomEd;
            EditText bottomEd = ViewBindings.findChildViewById(rootView, id);
            if (bottomEd == null) {
                break missingId;
            }

            id = R.id.bottomTv;
            TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomTv == null) {
                break missingId;
            }

            id = R.id.continueBtn;
            Button continueBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.memeIv;
            ImageView memeIv = ViewBindings.findChildViewById(rootView, id);
            if (memeIv == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.topEd;
            EditText topEd = ViewBindings.findChildViewById(rootView, id);
            if (topEd == null) {
                break missingId;
            }

            id = R.id.topTv;
            TextView topTv = ViewBindings.findChildViewById(rootView, id);
            if (topTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityCreateMemeBinding((LinearLayout) rootView, bottom, bottomEd, bottomTv, continueBtn,
                    memeIv, scrollView, topEd, topTv);
        }
        // Reports the first missing view in lookup order. For example, when bottom is absent the
        // name ends in :id/bottom, even if later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
