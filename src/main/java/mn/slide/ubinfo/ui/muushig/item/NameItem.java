/*
 * A draggable list row that shows a player's display name prefixed with its 1-based position. name
 * is only displayed, while player is the identity compared in equals.
 */
package mn.slide.ubinfo.ui.muushig.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;

/**
 * A draggable row showing a player's name with its position number.
 */
public class NameItem extends AbstractFlexibleItem<NameItem.CategoryVH> {

    public String name;
    public String player;

    public NameItem(String name, String player) {
        this.name = name;
        this.player = player;
        // Marks the item as movable by the adapter's drag-and-drop.
        setDraggable(true);
    }

    /**
     * When an item is equals to another?
     *
     * @param o the object to compare
     * @return true when the player of this Item is the same of the comparing object
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof NameItem) {
            NameItem inItem = (NameItem) o;
            // Two items with the same player but different names are equal. A null player throws
            // NullPointerException.
            return (this.player.equals( inItem.player));
        }
        return false;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_name;
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {
        // position is 0-based, so position 0 with name "A" shows "1.A". After a drag, a row shows
        // its new number only when it is bound again.
        holder.categoryTextView.setText((position + 1) + "." + name);
    }

    static class CategoryVH extends FlexibleViewHolder {
        TextView categoryTextView;
        public ImageView mHandleView;


        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            categoryTextView = view.findViewById(R.id.categoryTextView);
            mHandleView = view.findViewById(R.id.row_handle);

            // The adapter flag is read once, when the holder is created, so holders made before
            // the flag changes keep their old handle state.
            if (adapter.isHandleDragEnabled()) {
                mHandleView.setVisibility(View.VISIBLE);
                setDragHandleView(mHandleView);
            } else {
                mHandleView.setVisibility(View.GONE);
            }
        }

    }
}
