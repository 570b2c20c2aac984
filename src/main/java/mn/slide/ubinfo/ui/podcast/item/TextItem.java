/*
 * Shows a single string as a FlexibleAdapter list row with the item_text layout; bindViewHolder
 * writes that string into the row's title view.
 */
package mn.slide.ubinfo.ui.podcast.item;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;

public class TextItem extends AbstractFlexibleItem<TextItem.CategoryVH> {
	private String text;

	public TextItem(String text) {
		this.text = text;
	}

	/**
	 * Equality is by text, so two items holding the same string are one item to the adapter; text
	 * must be non-null for this to work.
	 */
	@Override
	public boolean equals(Object inObject) {
		if (inObject instanceof TextItem) {
			TextItem item = (TextItem) inObject;
			return this.text.equals(item.getText());
		}
		return false;
	}

	public String getText() {
		return text;
	}

	@Override
	public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
		return new CategoryVH(view, adapter);
	}

	@Override
	public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryVH holder, int position,
	                           List<Object> payloads) {
		holder.titleTv.setText(text);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_text;
	}

	/**
	 * Looks up the title view once per inflated row, so each rebind only sets its text.
	 */
	static class CategoryVH extends FlexibleViewHolder {

		TextView titleTv;

		CategoryVH(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			titleTv = view.findViewById(R.id.titleTv);
		}
	}
}
