/*
 * Builds the view of one ad category node in the tree view. It inflates the row and colors the
 * name by the node's selection state. For a category with sub-categories it shows an arrow and
 * clears the button text. It sets the arrow's direction from the node's expanded state through
 * toggle, which only swaps the arrow icon.
 */
package mn.slide.ubinfo.ui.advertisement.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;
import mn.slide.ubinfo.view.treeview.model.TreeNode;

/**
 * Ad category row for placing an ad: name, and an arrow for categories with children. Only a
 * leaf can be chosen, so only leaves show the "Сонгох" cue; the tap itself goes to the row.
 */
public class CategoryItemHolder extends TreeNode.BaseNodeViewHolder<CategoryItemHolder.IconTreeItem> {
    /**
     * Reassigned on every createNodeView call, so toggle acts on the arrow of the row built most
     * recently; createNodeView must run before toggle, which reads this field.
     */
    private ImageView arrowView;

    public CategoryItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final IconTreeItem value) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_category_node, null, false);
        TextView tvValue = view.findViewById(R.id.node_value);
        TextView categoryBtn = view.findViewById(R.id.categoryBtn);
        arrowView = view.findViewById(R.id.arrow_icon);

        tvValue.setText(value.category.getName());
        if (node.isSelected()) {
            tvValue.setTextColor(context.getResources().getColor(R.color.accent_color));
        } else {
            tvValue.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        // A null sub-category list and an empty one both count as a leaf.
        if (value.category.getZarCats() != null && value.category.getZarCats().size() > 0) {
            arrowView.setVisibility(View.VISIBLE);
            categoryBtn.setText(null);
        } else {
            arrowView.setVisibility(View.INVISIBLE);
            categoryBtn.setText("Сонгох");
        }
        // Set after the text, so the label takes no click even when it shows text.
        categoryBtn.setClickable(false);
        // Points the arrow down when the node is expanded and right when it is collapsed.
        toggle(node.isExpanded());
        return view;
    }

    @Override
    public void toggle(boolean active) {
        arrowView.setImageResource(active ? R.drawable.ic_keyboard_arrow_down_black_18dp : R.drawable.ic_keyboard_arrow_right_black_18dp);
    }

    /**
     * Node value carrying the category this holder shows.
     */
    public static class IconTreeItem {
        public AdsCategory category;

        public IconTreeItem(AdsCategory category) {
            this.category = category;
        }
    }
}
