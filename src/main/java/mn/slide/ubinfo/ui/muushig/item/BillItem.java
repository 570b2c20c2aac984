/*
 * Wraps one string for a FlexibleAdapter list and draws it in the shared item_address layout.
 */
package mn.slide.ubinfo.ui.muushig.item;

import android.text.Html;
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
 * List row that shows one piece of HTML-formatted text.
 */
public class BillItem extends AbstractFlexibleItem<BillItem.CategoryVH> {

    /**
     * May be null. Bind then shows an empty row.
     */
    private String text;

    public BillItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }


    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof BillItem) {
            BillItem inItem = (BillItem) inObject;
            // The text must match exactly, case included, so the adapter treats rows with
            // identical text as the same item.
            return this.text.equals(inItem.getText());
        }
        return false;
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {
        // Html.fromHtml turns tags in the text into styled spans instead of showing them
        // literally.
        if (text != null)
            holder.categoryTextView.setText(Html.fromHtml(text));
        else
            holder.categoryTextView.setText("");

        // The layout's trailing icon is hidden on every bind, so a recycled view never shows it.
        holder.moreIv.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_address;
    }

    static class CategoryVH extends FlexibleViewHolder {
        TextView categoryTextView;
        ImageView moreIv;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            categoryTextView = view.findViewById(R.id.categoryTextView);
            moreIv = view.findViewById(R.id.moreIv);
        }
    }
}
