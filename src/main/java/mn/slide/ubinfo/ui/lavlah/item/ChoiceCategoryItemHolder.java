/*
 * Renders each category node of the selection tree and handles its choose button. createNodeView
 * inflates a row with the name and count, an image or an expand arrow, and a button that finishes
 * the owning activity with the chosen category. toggle later flips the arrow icon when the node
 * opens or closes. IconTreeItem is the node value that pairs a category with that activity.
 */
package mn.slide.ubinfo.ui.lavlah.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.lavlah.Category;
import mn.slide.ubinfo.ui.lavlah.SelectCategoryActivity;
import mn.slide.ubinfo.view.treeview.model.TreeNode;

public class ChoiceCategoryItemHolder extends TreeNode.BaseNodeViewHolder<ChoiceCategoryItemHolder.IconTreeItem> {
    private TextView categoryBtn;
    private TextView tvValue;
    private ImageView arrowView;
    private ImageView categoryImageView;

    public ChoiceCategoryItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_choice_lavlah, null, false);
        tvValue = (TextView) view.findViewById(R.id.node_value);
        categoryBtn = (TextView) view.findViewById(R.id.categoryBtn);
        // A subcategory returns its parent as category plus itself as subCategory. A top-level
        // category has no parent, so it returns only itself, which lets a whole group be chosen.
        categoryBtn.setOnClickListener(
                v -> {
                    Intent it = new Intent();
                    if (value.category.getParentCategory() != null) {
                        it.putExtra("category", value.category.getParentCategory());
                        it.putExtra("subCategory", value.category);
                    } else {
                        it.putExtra("category", value.category);
                    }
                    value.activity.setResult(Activity.RESULT_OK, it);
                    value.activity.finish();
                });
        if (node.isSelected()) {
            tvValue.setTextColor(context.getResources().getColor(R.color.accent_color));
        } else {
            tvValue.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        // A positive total is appended in parentheses, so name "Food" with total 7 shows "Food
        // (7)"; a total of zero or less shows the bare name.
        if (value.category.getTotal() > 0) {
            tvValue.setText(String.format("%s (%d)", value.category.getName(), value.category.getTotal()));
        } else {
            tvValue.setText(value.category.getName());
        }
        arrowView = (ImageView) view.findViewById(R.id.arrow_icon);
        categoryImageView = (ImageView) view.findViewById(R.id.categoryImageView);
        // An image replaces the arrow. Without one, the arrow and the button label appear only
        // when the category has subcategories. The button text is set only in the branch without
        // an image, so with an image the button keeps whatever text the layout gives it.
        if (value.category != null && !TextUtils.isEmpty(value.category.getImage())) {
            // Loaded through the application context, so the request is not tied to the activity's
            // lifecycle, and cached on disk in both original and transformed forms.
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(value.category.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(categoryImageView);
            categoryImageView.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.INVISIBLE);
        } else {
            if (value.category.getCategories() != null && value.category.getCategories().size() > 0) {
                arrowView.setVisibility(View.VISIBLE);
                categoryBtn.setText("Сонгох");
            } else {
                arrowView.setVisibility(View.INVISIBLE);
                categoryBtn.setText(null);
            }
            categoryImageView.setVisibility(View.INVISIBLE);
        }
        if (node.isExpanded()) {
            arrowView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_18dp);
        } else {
            arrowView.setImageResource(R.drawable.ic_keyboard_arrow_right_black_18dp);
        }
        return view;
    }

    @Override
    public void toggle(boolean active) {
        if (active) {
            arrowView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_18dp);
        } else {
            arrowView.setImageResource(R.drawable.ic_keyboard_arrow_right_black_18dp);
        }
    }

    public static class IconTreeItem {
        public Category category;
        public SelectCategoryActivity activity;

        public IconTreeItem(Category category, SelectCategoryActivity act) {
            this.category = category;
            this.activity = act;
        }
    }

}
