/*
 * A selectable chip for a FlexibleAdapter list that stands for a show item, a shop category, a
 * country or a plain category name. The constructor used decides which one it holds. That choice
 * drives both the label and colors in bindViewHolder and the comparison in equals. Selection and
 * colors are plain fields read at bind time, so changes appear only when the item is bound again.
 */
package mn.slide.ubinfo.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.kareoke.Country;
import mn.slide.ubinfo.model.uzver.ShowItem;
import mn.slide.ubinfo.ui.ubshop.model.ShopCategory;

public class TabItem extends AbstractFlexibleItem<TabItem.CategoryVH> {
    private String category;
    private boolean isSelected;
    /**
     * Backgrounds for the selected and unselected states. A value of 0 counts as unset and falls
     * back to white or accent_color respectively.
     */
    private int selectedColor;
    private int color;
    private Country country;
    private ShopCategory shopCategory;
    private ShowItem showItem;

    public void setColor(int color) {
        this.color = color;
    }

    public TabItem(ShowItem showItem) {
        this.showItem = showItem;
    }

    public TabItem(ShopCategory shopCategory) {
        this.shopCategory = shopCategory;
    }

    public TabItem(Country country, boolean isSelected, int selectedColor, int color) {
        this.country = country;
        this.isSelected = isSelected;
        this.selectedColor = selectedColor;
        this.color = color;
    }

    public TabItem(String category, boolean isSelected, int selectedColor, int color) {
        this.category = category;
        this.isSelected = isSelected;
        this.selectedColor = selectedColor;
        this.color = color;
    }

    public TabItem(String category) {
        this.category = category;
    }

    /**
     * Only updates the field; the card shows it on the next bind.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ShopCategory getShopCategory() {
        return shopCategory;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof TabItem) {
            TabItem inItem = (TabItem) inObject;

            // The other item's set field picks the comparison: shop category id, country value,
            // show name, or category text ignoring case. So "News" equals "NEWS".
            if (inItem.shopCategory != null) {
                return this.shopCategory.getId() == inItem.shopCategory.getId();
            } else if (inItem.country != null) {
                return this.country.getCountry() == inItem.country.getCountry();
            } else if (inItem.showItem != null) {
                // TextUtils.equals also counts two null names as equal.
                return TextUtils.equals(this.showItem.getName(), inItem.showItem.getName());
            }

            return this.category.equalsIgnoreCase(inItem.getCategory());
        } else {
            return false;
        }
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {
        // Shop categories always get white text and elevation 8, whatever the selection. Show
        // items and countries go flat with white text when selected.
        if (this.shopCategory != null) {
            holder.categoryTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_white_1000));
            holder.categoryTextView.setText(this.shopCategory.getName().toUpperCase());
            holder.cardView.setCardElevation(8);
        } else if (this.showItem != null) {
            holder.categoryTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            holder.categoryTextView.setText(this.showItem.getName().toUpperCase());
            if (isSelected) {
                holder.cardView.setCardElevation(0);
                holder.categoryTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            } else {
                holder.cardView.setCardElevation(8);
                holder.categoryTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textColor));
            }
        } else if (this.country != null) {
            holder.categoryTextView.setText(this.country.getLabel());
            if (isSelected) {
                holder.cardView.setCardElevation(0);
                holder.categoryTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            } else {
                holder.cardView.setCardElevation(8);
                holder.categoryTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textColor));
            }
        } else {
            // Plain categories stay flat in both states; only their text color follows selection.
            if (isSelected) {
                holder.categoryTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_white_1000));
            } else {
                holder.categoryTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textColor));
            }

            holder.cardView.setCardElevation(0);
            holder.categoryTextView.setText(this.category.toUpperCase());
        }
        // Applies to every kind. A shop category from its one-argument constructor is unselected
        // with color 0, so it gets the accent_color background.
        if (isSelected) {
            if (selectedColor != 0) {
                holder.cardView.setCardBackgroundColor(this.selectedColor);
            } else {
                holder.cardView.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            }
        } else {
            if (this.color != 0) {
                holder.cardView.setCardBackgroundColor(this.color);
            } else {
                holder.cardView.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.accent_color));
            }
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_tab;
    }

    /**
     * Looks up the label and card from item_tab once, when the holder is created, so each bind
     * only sets values.
     */
    static class CategoryVH extends FlexibleViewHolder {
        TextView categoryTextView;
        CardView cardView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            categoryTextView = (TextView) view.findViewById(R.id.categoryTextView);
            cardView = (CardView) view.findViewById(R.id.cardView);
        }
    }
}
