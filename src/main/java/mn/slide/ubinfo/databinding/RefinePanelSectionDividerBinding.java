/*
 * Wraps the refine_panel_section_divider layout, which exposes no child views, so only the root
 * view is held. Inflation always goes through bind, and since bind searches no children the only
 * failure it can report is a null root.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;

public final class RefinePanelSectionDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private RefinePanelSectionDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefinePanelSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefinePanelSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards lets parent set layout params;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.refine_panel_section_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefinePanelSectionDividerBinding bind(@NonNull View rootView) {
        // A null root produces a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RefinePanelSectionDividerBinding(rootView);
    }
}
