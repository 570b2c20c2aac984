/*
 * Connects the activity_create_muushig layout to typed fields for its seven EditText views and one
 * Button. inflate builds the tree from R.layout.activity_create_muushig and hands the root to
 * bind. bind looks up each child by ID and, only when every one is present, stores them with the
 * root through the private constructor. A missing child makes bind throw a NullPointerException
 * naming its ID.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ActivityCreateMuushigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText booltEd;

    @NonNull
    public final EditText ochkowEd;

    @NonNull
    public final EditText p1Ed;

    @NonNull
    public final EditText p2Ed;

    @NonNull
    public final EditText p3Ed;

    @NonNull
    public final EditText p4Ed;

    @NonNull
    public final EditText p5Ed;

    @NonNull
    public final Button startBtn;

    /**
     * All seven EditText parameters share a type and are matched by position. Reordering any of
     * them here or in the call in bind still compiles but attaches each field to the wrong view.
     */
    private ActivityCreateMuushigBinding(@NonNull LinearLayout rootView, @NonNull EditText booltEd,
            @NonNull EditText ochkowEd, @NonNull EditText p1Ed, @NonNull EditText p2Ed, @NonNull EditText p3Ed,
            @NonNull EditText p4Ed, @NonNull EditText p5Ed, @NonNull Button startBtn) {
        this.rootView = rootView;
        this.booltEd = booltEd;
        this.ochkowEd = ochkowEd;
        this.p1Ed = p1Ed;
        this.p2Ed = p2Ed;
        this.p3Ed = p3Ed;
        this.p4Ed = p4Ed;
        this.p5Ed = p5Ed;
        this.startBtn = startBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateMuushigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateMuushigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root rather than parent, which
        // is the view bind needs; parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_create_muushig, parent, false);
        // A true value requires a non-null parent, and the root is added before bind checks its
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateMuushigBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A failed check breaks out of this block to the error code below, with id still set to
        // the ID that failed. A view of the wrong class under a listed ID throws
        // ClassCastException at its assignment instead.
        missingId: {
            id = R.id.booltEd;
            EditText booltEd = ViewBindings.findChildViewById(rootView, id);
            if (booltEd == null) {
                break missingId;
            }

            id = R.id.ochkowEd;
            EditText ochkowEd = ViewBindings.findChildViewById(rootView, id);
            if (ochkowEd == null) {
                break missingId;
            }

            id = R.id.p1Ed;
            EditText p1Ed = ViewBindings.findChildViewById(rootView, id);
            if (p1Ed == null) {
                break missingId;
            }

            id = R.id.p2Ed;
            EditText p2Ed = ViewBindings.findChildViewById(rootView, id);
            if (p2Ed == null) {
                break missingId;
            }

            id = R.id.p3Ed;
            EditText p3Ed = ViewBindings.findChildViewById(rootView, id);
            if (p3Ed == null) {
                break missingId;
            }

            id = R.id.p4Ed;
            EditText p4Ed = ViewBindings.findChildViewById(rootView, id);
            if (p4Ed == null) {
                break missingId;
            }

            id = R.id.p5Ed;
            EditText p5Ed = ViewBindings.findChildViewById(rootView, id);
            if (p5Ed == null) {
                break missingId;
            }

            id = R.id.startBtn;
            Button startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast requires a LinearLayout
            // root.
            return new ActivityCreateMuushigBinding((LinearLayout) rootView, booltEd, ochkowEd, p1Ed, p2Ed, p3Ed, p4Ed,
                    p5Ed, startBtn);
        }
        // The name comes from the last assigned id. If both p3Ed and startBtn are missing, only
        // p3Ed is named, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
