/*
 * A card for one Orno entry in a FlexibleAdapter row, carrying a selected flag that the owning
 * screen sets. bindViewHolder shows the entry's name and icon resource and picks the card colour
 * from the flag. Changing the flag has no visible effect until the adapter rebinds the item.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.zurhai.Orno;

/**
 * Simple Item for zurhai
 */
public class HoroScopeItem extends AbstractFlexibleItem<HoroScopeItem.CategoryVH> {

    private Orno orno;
    /**
     * Mutable. The owner changes it through setSelected and then calls notifyDataSetChanged so the
     * colour is redrawn.
     */
    private boolean isSelected;

    public HoroScopeItem(Orno orno, boolean isSelected) {
        this.orno = orno;
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Orno getOrno() {
        return orno;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof HoroScopeItem) {
            HoroScopeItem inItem = (HoroScopeItem) inObject;
            // Equal only when the ords match, ignoring case, and the flags also match, so a
            // selected and an unselected card for the same entry are not equal. Both items need a
            // non-null orno with a non-null ord.
            return this.orno.getOrd().equalsIgnoreCase(inItem.getOrno().getOrd()) && this.isSelected == inItem.isSelected();
        }
        return false;
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder,
                               int position, List<Object> payloads) {

        holder.nameTv.setText(orno.getName());

        // Shows the drawable id stored in the entry, which HoroScopeFragment.init assigns based on
        // the ord.
        holder.imageView.setImageResource(orno.getResource());

        // The colour is set on every bind, in both branches, so a recycled holder never keeps the
        // previous item's colour.
        if (isSelected) {
            holder.backgroundView.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.selected));
        } else {
            holder.backgroundView.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.colorAccentPressed));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_horoscope;
    }

    /**
     * Looks up the three views of item_horoscope once per holder, and binds reuse them.
     */
    static class CategoryVH extends FlexibleViewHolder {
        TextView nameTv;
        ImageView imageView;
        CardView backgroundView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameTv = view.findViewById(R.id.nameTv);
            imageView = view.findViewById(R.id.imageView);
            backgroundView = view.findViewById(R.id.backgroundView);
        }
    }
}
