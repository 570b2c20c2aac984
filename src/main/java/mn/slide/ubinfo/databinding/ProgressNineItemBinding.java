/*
 * Gives typed access to the progress bar and message text of the progress_nine_item layout, whose
 * top view must be a FrameLayout. Both inflate overloads end in bind, which looks up each required
 * child once and builds a holder whose fields never change afterwards; getRoot returns that
 * FrameLayout.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ProgressNineItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressMessage;

    private ProgressNineItemBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView progressMessage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressMessage = progressMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left for
     * the caller to add.
     */
    @NonNull
    public static ProgressNineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressNineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here so parent only supplies layout params; attaching is done
        // below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.progress_nine_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressNineItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before searching, so a break out of this labelled block
        // leaves id naming the first child that was not found.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_message;
            TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
            if (progressMessage == null) {
                break missingId;
            }

            return new ProgressNineItemBinding((FrameLayout) rootView, progressBar,
                    progressMessage);
        }
        // The full resource name is reported, for example text ending in ":id/progress_message"
        // when only the message view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
