/*
 * Builds the view of one ad category node for the choice tree, with a category icon loaded through
 * Glide. The name color follows the node's selection, and the icon shows only when the category
 * has an icon URL. The arrow and the button appear only for categories with sub-categories.
 * Picking one stores the category in the SearchParameters singleton, sets RESULT_OK on the owning
 * SelectCategoryActivity and finishes it, so the caller reads the choice from SearchParameters,
 * because no result Intent is set.
 */
package mn.slide.ubinfo.ui.advertisement.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.advertisement.SelectCategoryActivity;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;
import mn.slide.ubinfo.ui.advertisement.model.SearchParameters;
import mn.slide.ubinfo.view.treeview.model.TreeNode;

/**
 * Ad category row for search and choice: icon, name and an arrow for categories with children.
 * Their "Сонгох" button picks the category itself, as a leaf tap does, through SearchParameters.
 */
public class ChoiceCategoryItemHolder extends TreeNode.BaseNodeViewHolder<ChoiceCategoryItemHolder.IconTreeItem> {
    /**
     * Reassigned by each createNodeView, so toggle changes the arrow of the row built last;
     * createNodeView must run first.
     */
    private ImageView arrowView;

    public ChoiceCategoryItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final IconTreeItem value) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_choice_node, null, false);
        TextView tvValue = view.findViewById(R.id.node_value);
        TextView categoryBtn = view.findViewById(R.id.categoryBtn);
        ImageView categoryImageView = view.findViewById(R.id.categoryImageView);
        arrowView = view.findViewById(R.id.arrow_icon);

        tvValue.setText(value.category.getName());
        if (node.isSelected()) {
            tvValue.setTextColor(context.getResources().getColor(R.color.accent_color));
        } else {
            tvValue.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        if (!TextUtils.isEmpty(value.category.getIcon())) {
            // Loads with the application instance, so the request is not bound to this activity's
            // lifecycle. DiskCacheStrategy.ALL caches both the fetched and the transformed image,
            // and dontAnimate shows the image without a fade.
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(value.category.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(categoryImageView);
            categoryImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in rows with no icon URL.
            categoryImageView.setVisibility(View.INVISIBLE);
        }
        // A null sub-category list and an empty one both make the row a leaf, which gets no arrow
        // and no button text.
        if (value.category.getZarCats() != null && value.category.getZarCats().size() > 0) {
            arrowView.setVisibility(View.VISIBLE);
            categoryBtn.setText("Сонгох");
            // Lets a parent category be chosen as a whole without picking one of its children.
            categoryBtn.setOnClickListener(v -> {
                SearchParameters.getInstance().setCategory(value.category);
                value.activity.setResult(Activity.RESULT_OK);
                value.activity.finish();
            });
        } else {
            arrowView.setVisibility(View.INVISIBLE);
            categoryBtn.setText(null);
        }
        // Points the arrow down for an expanded node and right for a collapsed one.
        toggle(node.isExpanded());
        return view;
    }

    @Override
    public void toggle(boolean active) {
        arrowView.setImageResource(active ? R.drawable.ic_keyboard_arrow_down_black_18dp : R.drawable.ic_keyboard_arrow_right_black_18dp);
    }

    public static class IconTreeItem {
        public AdsCategory category;
        /**
         * The activity that is given RESULT_OK and finished when this category is picked.
         */
        public SelectCategoryActivity activity;

        public IconTreeItem(AdsCategory category, SelectCategoryActivity activity) {
            this.category = category;
            this.activity = activity;
        }
    }
}
