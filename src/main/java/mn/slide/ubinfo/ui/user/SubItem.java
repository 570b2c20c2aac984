/*
 * A list item for a FlexibleAdapter that shows one title in the item_sub_profile layout. SubVH
 * caches the title label and supplies custom row animations. New rows start rotated edge-on and
 * turn flat, and removed rows turn back to edge-on. Each animation's start is delayed by the row's
 * position, so rows move one after another. Equality and hash code both come from the title alone,
 * so two items with the same title count as the same item.
 */
package mn.slide.ubinfo.ui.user;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.AnimatedViewHolder;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;

public class SubItem extends AbstractFlexibleItem<SubItem.SubVH> {
    private final String title;
    private final Class activity;

    public SubItem(String title, Class activity) {
        this.title = title;
        this.activity = activity;
    }

    /**
     * Only the title decides equality. The stored activity class plays no part, which keeps this
     * consistent with hashCode.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof SubItem) {
            SubItem inItem = (SubItem) inObject;
            return this.title.equals(inItem.title);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public SubVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        SubVH holder = new SubVH(view, adapter);
        // The holder is stored as the view's tag so that code holding only the view can get back
        // to its holder.
        view.setTag(holder);
        return holder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SubVH holder, int position, List<Object> payloads) {
        holder.nameTv.setText(title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_sub_profile;
    }

    public static class SubVH extends ExpandableViewHolder implements AnimatedViewHolder {
        TextView nameTv;

        SubVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameTv = view.findViewById(R.id.nameTv);
        }

        @Override
        public boolean preAnimateAddImpl() {
            // The row starts rotated 90 degrees about its X axis, seen edge-on, so that
            // animateAddImpl can turn it flat. Returning true marks the pre-animation as handled.
            itemView.setRotationX(90f);
            return true;
        }

        @Override
        public boolean animateAddImpl(ViewPropertyAnimatorListener animatorListener, long duration, int position) {
            // The row turns back to flat over the given duration, and the delay grows by 150 ms
            // per position. For example, the row at position 3 starts after 450 ms.
            ViewCompat.animate(itemView)
                    .rotationX(0f)
                    .setDuration(duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(animatorListener)
                    .setStartDelay(position * 150L)
                    .start();
            return true;
        }

        @Override
        public boolean animateRemoveImpl(ViewPropertyAnimatorListener animatorListener, long duration, int position) {
            // Removal turns the row back to edge-on with a shorter stagger of 40 ms per position.
            // For example, position 5 starts after 200 ms.
            ViewCompat.animate(itemView)
                    .rotationX(90f)
                    .setDuration(duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(animatorListener)
                    .setStartDelay(position * 40L)
                    .start();
            return true;
        }

        @Override
        public boolean preAnimateRemoveImpl() {
            // No setup runs before removal, so the remove animation starts from the row's current
            // rotation.
            return false;
        }
    }

}
