/*
 * Gives typed access to the views of the item_onoo layout: five numbered groups, each with a
 * CardView, an ImageView and a text view, where groups two to five also carry a plain View named
 * Line and group one does not. The one-argument inflate passes a null parent to the three-argument
 * inflate, which always inflates without attaching and then adds the root to parent itself when
 * asked. bind looks up all nineteen ids in order, throws a NullPointerException naming the first
 * missing one, and only then casts the root to LinearLayout and builds the binding.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

/**
 * A view binding for the {@code item_onoo} layout resource.
 *
 */
public final class ItemOnooBinding implements ViewBinding {
    /**
     * The layout's own root, cast from the view given to bind; when inflate is used it is the view
     * the inflater created, not the caller's parent.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@code R.id#pl1Btn} view.
     */
    @NonNull
    public final CardView pl1Btn;

    /**
     * The {@code R.id#pl1Iv} view.
     */
    @NonNull
    public final ImageView pl1Iv;

    /**
     * The {@code R.id#pl1Tv} view.
     */
    @NonNull
    public final RobotoTextView pl1Tv;

    /**
     * The {@code R.id#pl2Btn} view.
     */
    @NonNull
    public final CardView pl2Btn;

    /**
     * The {@code R.id#pl2Iv} view.
     */
    @NonNull
    public final ImageView pl2Iv;

    /**
     * The {@code R.id#pl2Line} view.
     */
    @NonNull
    public final View pl2Line;

    /**
     * The {@code R.id#pl2Tv} view.
     */
    @NonNull
    public final RobotoTextView pl2Tv;

    /**
     * The {@code R.id#pl3Btn} view.
     */
    @NonNull
    public final CardView pl3Btn;

    /**
     * The {@code R.id#pl3Iv} view.
     */
    @NonNull
    public final ImageView pl3Iv;

    /**
     * The {@code R.id#pl3Line} view.
     */
    @NonNull
    public final View pl3Line;

    /**
     * The {@code R.id#pl3Tv} view.
     */
    @NonNull
    public final RobotoTextView pl3Tv;

    /**
     * The {@code R.id#pl4Btn} view.
     */
    @NonNull
    public final CardView pl4Btn;

    /**
     * The {@code R.id#pl4Iv} view.
     */
    @NonNull
    public final ImageView pl4Iv;

    /**
     * The {@code R.id#pl4Line} view.
     */
    @NonNull
    public final View pl4Line;

    /**
     * The {@code R.id#pl4Tv} view.
     */
    @NonNull
    public final RobotoTextView pl4Tv;

    /**
     * The {@code R.id#pl5Btn} view.
     */
    @NonNull
    public final CardView pl5Btn;

    /**
     * The {@code R.id#pl5Iv} view.
     */
    @NonNull
    public final ImageView pl5Iv;

    /**
     * The {@code R.id#pl5Line} view.
     */
    @NonNull
    public final View pl5Line;

    /**
     * The {@code R.id#pl5Tv} view.
     */
    @NonNull
    public final RobotoTextView pl5Tv;

    /**
     * Private, so only bind creates instances; it runs after all nineteen lookups and the root
     * cast have succeeded, so no field is null.
     */
    private ItemOnooBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final CardView pl1Btn,
            @NonNull final ImageView pl1Iv,
            @NonNull final RobotoTextView pl1Tv,
            @NonNull final CardView pl2Btn,
            @NonNull final ImageView pl2Iv,
            @NonNull final View pl2Line,
            @NonNull final RobotoTextView pl2Tv,
            @NonNull final CardView pl3Btn,
            @NonNull final ImageView pl3Iv,
            @NonNull final View pl3Line,
            @NonNull final RobotoTextView pl3Tv,
            @NonNull final CardView pl4Btn,
            @NonNull final ImageView pl4Iv,
            @NonNull final View pl4Line,
            @NonNull final RobotoTextView pl4Tv,
            @NonNull final CardView pl5Btn,
            @NonNull final ImageView pl5Iv,
            @NonNull final View pl5Line,
            @NonNull final RobotoTextView pl5Tv) {
        // Parameters and the call in bind must agree position by position; many share a type, so
        // swapping two of them compiles without error and silently binds the wrong view.
        this.rootView = rootView;
        this.pl1Btn = pl1Btn;
        this.pl1Iv = pl1Iv;
        this.pl1Tv = pl1Tv;
        this.pl2Btn = pl2Btn;
        this.pl2Iv = pl2Iv;
        this.pl2Line = pl2Line;
        this.pl2Tv = pl2Tv;
        this.pl3Btn = pl3Btn;
        this.pl3Iv = pl3Iv;
        this.pl3Line = pl3Line;
        this.pl3Tv = pl3Tv;
        this.pl4Btn = pl4Btn;
        this.pl4Iv = pl4Iv;
        this.pl4Line = pl4Line;
        this.pl4Tv = pl4Tv;
        this.pl5Btn = pl5Btn;
        this.pl5Iv = pl5Iv;
        this.pl5Line = pl5Line;
        this.pl5Tv = pl5Tv;
    }

    /**
     * Returns the root typed as LinearLayout, matching the cast in bind, so callers get
     * LinearLayout methods without casting.
     */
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
    public static ItemOnooBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Null parent and false: the root gets no parent-derived LayoutParams and is left detached
        // for the caller to add.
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
    public static ItemOnooBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent is always false in this call even when the caller asked to attach, so the
        // inflater returns the layout's root instead of parent; parent, if present, only supplies
        // the LayoutParams type.
        final View root = layoutInflater.inflate(mn.slide.ubinfo.R.layout.item_onoo, parent, false);
        // Attaching is done by hand after inflation so that root, not parent, is what gets bound
        // below.
        if (attachToParent) {
            // With attachToParent true and a null parent this line throws NullPointerException, so
            // a caller passing true must also pass a parent.
            parent.addView(root);
        }
        // bind receives the freshly inflated root, so the lookups see only this layout's views
        // even when parent already holds others.
        return bind(root);
    }

    /**
     * Binds the specified {@code view} into a {@link ItemOnooBinding}.
     *
     * @param view The view to bind.
     * @return A new {@link ItemOnooBinding} instance.
     * @throws NullPointerException if {@code view} is {@code null} or an invalid one,
     *                              lacking required child views.
     */
    @NonNull
    public static ItemOnooBinding bind(@NonNull final View view) {
        // Set before each lookup so the failure branch can report the id as a resource name.
        int viewId;

        // missingId is provided if any views are unexpectedly null.
        @Nullable
        String missingId;

        // Checks go group by group, and within a group Btn, Iv, Line, Tv; a layout missing both
        // pl1Btn and pl5Tv reports only pl1Btn, as Missing required view with ID:
        // mn.slide.ubinfo:id/pl1Btn.
        viewId = mn.slide.ubinfo.R.id.pl1Btn;
        final CardView pl1Btn = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl1Btn);
        if (pl1Btn == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // findChildViewById is generic, so this assignment casts to ImageView; a view of another
        // type under pl1Iv throws ClassCastException rather than the NullPointerException below.
        viewId = mn.slide.ubinfo.R.id.pl1Iv;
        final ImageView pl1Iv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl1Iv);
        if (pl1Iv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl1Tv;
        final RobotoTextView pl1Tv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl1Tv);
        if (pl1Tv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Group one ends at pl1Tv with no Line lookup; from group two on each group has four ids,
        // which brings the total to nineteen.
        viewId = mn.slide.ubinfo.R.id.pl2Btn;
        final CardView pl2Btn = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl2Btn);
        if (pl2Btn == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl2Iv;
        final ImageView pl2Iv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl2Iv);
        if (pl2Iv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // pl2Line is bound as a plain View, so any view type under this id is accepted without a
        // cast failure.
        viewId = mn.slide.ubinfo.R.id.pl2Line;
        final View pl2Line = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl2Line);
        if (pl2Line == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl2Tv;
        final RobotoTextView pl2Tv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl2Tv);
        if (pl2Tv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Group three repeats group two's four lookups with the pl3 ids, and its views reach the
        // constructor in this same order.
        viewId = mn.slide.ubinfo.R.id.pl3Btn;
        final CardView pl3Btn = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl3Btn);
        if (pl3Btn == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl3Iv;
        final ImageView pl3Iv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl3Iv);
        if (pl3Iv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl3Line;
        final View pl3Line = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl3Line);
        if (pl3Line == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl3Tv;
        final RobotoTextView pl3Tv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl3Tv);
        if (pl3Tv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Group four's views reach the constructor between group three's and group five's,
        // matching the parameter order there.
        viewId = mn.slide.ubinfo.R.id.pl4Btn;
        final CardView pl4Btn = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl4Btn);
        if (pl4Btn == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl4Iv;
        final ImageView pl4Iv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl4Iv);
        if (pl4Iv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl4Line;
        final View pl4Line = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl4Line);
        if (pl4Line == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl4Tv;
        final RobotoTextView pl4Tv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl4Tv);
        if (pl4Tv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Group five is the last group; once its four lookups succeed, the root cast below is the
        // only check left.
        viewId = mn.slide.ubinfo.R.id.pl5Btn;
        final CardView pl5Btn = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl5Btn);
        if (pl5Btn == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl5Iv;
        final ImageView pl5Iv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl5Iv);
        if (pl5Iv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl5Line;
        final View pl5Line = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl5Line);
        if (pl5Line == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = mn.slide.ubinfo.R.id.pl5Tv;
        final RobotoTextView pl5Tv = ViewBindings.findChildViewById(view, mn.slide.ubinfo.R.id.pl5Tv);
        if (pl5Tv == null) {
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to LinearLayout only here, after every child lookup, so a wrong root
        // type surfaces as ClassCastException only when all nineteen children are present; a
        // missing child is reported first.
        return new ItemOnooBinding((LinearLayout) view, pl1Btn, pl1Iv, pl1Tv, pl2Btn, pl2Iv, pl2Line, pl2Tv, pl3Btn, pl3Iv, pl3Line, pl3Tv, pl4Btn, pl4Iv, pl4Line, pl4Tv, pl5Btn, pl5Iv, pl5Line, pl5Tv);
    }
}
