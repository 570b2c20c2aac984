/*
 * Item whose text is computed purely from where the adapter binds it, holding no state of its own.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;

/**
 * One cell of the quantity grid. The cells carry no value: each shows its position + 1, the
 * quantity QuantityFragment reports for a tap on it.
 */
public class QuantityItem extends AbstractFlexibleItem<QuantityItem.QuantityViewHolder> {

    @Override
    public boolean equals(Object o) {
        // Identity equality makes every instance distinct, so the adapter never treats two cells
        // as the same item even though they hold no data.
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_quantity;
    }

    @Override
    public QuantityViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new QuantityViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, QuantityViewHolder holder, int position, List<Object> payloads) {
        // Position 0 shows "1" and position 4 shows "5". The label follows the position passed on
        // each bind, so it changes if the cell is bound at another position.
        holder.typeNameTv.setText(String.valueOf(position + 1));
    }

    static class QuantityViewHolder extends FlexibleViewHolder {
        TextView typeNameTv;

        QuantityViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            typeNameTv = view.findViewById(R.id.typeNameTv);
        }
    }
}
