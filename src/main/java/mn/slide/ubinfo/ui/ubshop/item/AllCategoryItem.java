/*
 * Shows one chosen category as a row inside ProductSearchActivity, with two actions. Tapping the
 * name reopens the category picker for a result, and tapping the close button drops this category
 * and every row after it. The activity is kept as a field so both click handlers can call back
 * into it.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.ui.ubshop.CategoryActivity_;
import mn.slide.ubinfo.ui.ubshop.ProductSearchActivity;

public class AllCategoryItem extends AbstractFlexibleItem<AllCategoryItem.ShopViewHolder> {

    private Category category;
    private ProductSearchActivity activity;

    public Category getCategory() {
        return category;
    }

    public AllCategoryItem(Category category, ProductSearchActivity activity) {
        this.category = category;
        this.activity = activity;
    }

    @Override
    public boolean equals(Object inObject) {
        // Items match by category id, so two instances for the same category count as one row.
        return inObject instanceof AllCategoryItem && category.getId() == ((AllCategoryItem) inObject).category.getId();
    }

    @Override
    public ShopViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ShopViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final ShopViewHolder holder, final int position, List<Object> payloads) {
        holder.categoryTv.setText(category.getAlias());
        // The close icon is set on every bind instead of only in the layout.
        holder.deleteBtn.setImageResource(R.drawable.ic_close_black_18dp);

        // Opens CategoryActivity_ with the category id and two true flags. The result comes back
        // to the activity under request code 101.
        holder.categoryTv.setOnClickListener(view -> {
            Intent intent = new Intent(activity, CategoryActivity_.class);
            intent.putExtra("isComeBack", true);
            intent.putExtra("isAll", true);
            intent.putExtra("category", category.getId());
            activity.startActivityForResult(intent, 101);
        });

        holder.deleteBtn.setOnClickListener(view -> {
            // Removes from this row to the end of the list. With 4 rows and a tap on position 1,
            // the count is 4 - 1 = 3, so rows 1, 2 and 3 go. The position used is the one captured
            // when this row was bound, and initHeaderCategory then gets that same position.
            adapter.removeRange(position, adapter.getItemCount() - position);
            activity.initHeaderCategory(position);
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_selected_category;
    }

    public static class ShopViewHolder extends FlexibleViewHolder {

        ImageButton deleteBtn;
        TextView categoryTv;

        public ShopViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, false);
            deleteBtn = (ImageButton) view.findViewById(R.id.deleteBtn);
            categoryTv = (TextView) view.findViewById(R.id.categoryTv);
        }

    }
}
