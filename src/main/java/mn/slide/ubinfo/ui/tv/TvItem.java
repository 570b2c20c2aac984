/*
 * FlexibleAdapter item for one TV channel in the category strip: it shows the channel's name and
 * image and marks whether it is selected. Selection is stored in the item itself, so callers
 * change it with setSelected and then redraw the adapter.
 */
package mn.slide.ubinfo.ui.tv;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.devspark.robototextview.widget.RobotoTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.tv.TV;

public class TvItem
		extends AbstractFlexibleItem<TvItem.CategoryVH> {

	private final TV tv;
	private       boolean    isSelected;

	public TvItem(TV tv, boolean isSelected) {
		this.tv = tv;
		this.isSelected = isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	/**
	 * Items are equal when their channel names match ignoring case, so two channels with the same
	 * name count as one item.
	 */
	@Override
	public boolean equals(Object inObject) {
		if (inObject instanceof TvItem) {
			TvItem inItem = (TvItem) inObject;
			return this.tv.getName().equalsIgnoreCase(inItem.tv.getName());
		}
		return false;
	}

	@Override
	public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
		return new CategoryVH(view, adapter);
	}

	@Override
	public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {
		holder.categoryTextView.setText(tv.getName());
		// Glide loads the channel image and caches both the source data and the resized result on
		// disk.
		GlideApp.with(UbInfoApplication.getInstance()).load(tv.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.icon);

		// Selected cards lie flat on light grey; the others are white with elevation 8, so the
		// chosen channel stands apart.
		if (isSelected) {
			holder.cardView.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.md_grey_100));
			holder.cardView.setCardElevation(0);
		} else {
			holder.cardView.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
			holder.cardView.setCardElevation(8);
		}

	}

	@Override
	public int getLayoutRes() {
		return R.layout.tab_kareoke;
	}

	/**
	 * Holds the image, title and card views, found once in the item layout.
	 */
	static class CategoryVH extends FlexibleViewHolder {
		ImageView         icon;
		RobotoTextView    categoryTextView;
		CardView          cardView;

		CategoryVH(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			icon = (ImageView) view.findViewById(R.id.categoryImageView);
			categoryTextView = view.findViewById(R.id.categoryTextView);
			cardView = view.findViewById(R.id.cardView);
		}
	}
}
