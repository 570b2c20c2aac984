/*
 * Shows one Address as a row in a FlexibleAdapter list. The adapter gets the row layout from
 * getLayoutRes, wraps the inflated view with createViewHolder, and calls bindViewHolder to write
 * the address text. equals compares address ids to decide which rows are the same.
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
import mn.slide.ubinfo.ui.ubshop.model.Address;

public class AddressItem extends AbstractFlexibleItem<AddressItem.CategoryVH> {

    /**
     * This is the only state the row has, and equals and bindViewHolder both read it.
     */
    private Address address;

    public AddressItem(Address address) {
		this.address = address;
	}

    public Address getAddress() {
		return address;
	}


    /**
     * When an item is equal to another?
     * <p>We have to override this method properly, this will be used by FlexibleAdapter
	 */
    @Override
    public boolean equals(Object inObject) {
		// Two items match when the other is an AddressItem and both address ids are equal. The
		// wrapped address must be non-null on both sides, or this call throws.
		return inObject instanceof AddressItem && address.get_id() == ((AddressItem) inObject).getAddress().get_id();
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
		return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {
        // Only getAddress_normal_mn is shown. The payloads list is ignored, so every bind sets the
        // text again.
        holder.categoryTextView.setText(address.getAddress_normal_mn());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_address;
    }

    static class CategoryVH extends FlexibleViewHolder {

        TextView categoryTextView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            categoryTextView = view.findViewById(R.id.categoryTextView);
        }

    }
}
