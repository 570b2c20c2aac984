/*
 * Wraps the refine_panel_item_divider layout, which exposes no child views, so the holder keeps
 * only its root. Both inflate overloads pass the new root to bind, which searches nothing and
 * therefore never fails for a missing child.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;

public final class RefinePanelItemDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private RefinePanelItemDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefinePanelItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefinePanelItemDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is handled below via addView, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.refine_panel_item_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefinePanelItemDividerBinding bind(@NonNull View rootView) {
        // With no children to find, this null check is the only validation bind performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RefinePanelItemDividerBinding(rootView);
    }
}
