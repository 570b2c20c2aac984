/*
 * A FlexibleAdapter item that shows a single title in the categoryTextView of item_zuud. Two items
 * count as equal when their titles match, ignoring case.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;

/**
 * Simple item that shows a single title.
 */
public class ZuudItem extends AbstractFlexibleItem<ZuudItem.CategoryVH> {

    /**
     * Must be non-null, because equals calls equalsIgnoreCase on it.
     */
    String title;


    public ZuudItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ZuudItem) {
            ZuudItem inItem = (ZuudItem) inObject;
            // Case is ignored, so "abc" and "ABC" are equal. An object that is not a ZuudItem is
            // never equal.
            return this.title.equalsIgnoreCase(inItem.getTitle());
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
        // Payloads are not used; every bind sets the whole title again.
        holder.categoryTextView.setText(title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_zuud;
    }

    /**
     * Looks up the text view once per holder, and binds reuse it.
     */
    static class CategoryVH extends FlexibleViewHolder {
        TextView categoryTextView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            categoryTextView = view.findViewById(R.id.categoryTextView);
        }
    }
}
