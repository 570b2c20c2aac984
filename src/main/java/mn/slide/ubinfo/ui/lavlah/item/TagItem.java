/*
 * Wraps a Tag as a FlexibleAdapter list item that draws it as a chip from the item_tag layout and
 * sends its delete button back to LavlahListActivity. bindViewHolder styles the chip from the
 * tag's isDeletable, isSelected and id fields. A delete click clears the matching filter field on
 * the activity, and for some ids removes this item from the adapter first. It then calls
 * initSearch so the activity can run its search again.
 */
package mn.slide.ubinfo.ui.lavlah.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.lavlah.LavlahListActivity;
import mn.slide.ubinfo.view.tag.Tag;

public class TagItem extends AbstractFlexibleItem<TagItem.CategoryVH> {
    /**
     * The tag's fields are read on every bind, so changes made to this Tag object appear the next
     * time the item is rebound.
     */
    private Tag tag;

    /**
     * The activity whose filter fields the delete button clears; the item keeps this reference for
     * as long as the adapter holds the item.
     */
    private LavlahListActivity activity;

    public TagItem(Tag pTag, LavlahListActivity pActivity) {
        tag = pTag;
        activity = pActivity;
    }

    public Tag getTag() {
        return tag;
    }

    /**
     * Two items are equal when their tags share an id, whatever their text or selection state. Any
     * object that is not a TagItem, null included, gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TagItem) {
            TagItem inItem = (TagItem) o;
            return this.tag.id == inItem.getTag().id;
        }

        return false;
    }

    @Override
    public TagItem.CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter,
                               TagItem.CategoryVH holder, final int position, List<Object> payloads) {

        holder.tagGroup.setText(tag.text);
        // Views are recycled, so each branch sets visibility both ways. The isSelected block below
        // runs later and sets deleteBtn again, so its value is the one that stays.
        if (tag.isDeletable) {
            holder.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            holder.deleteBtn.setVisibility(View.GONE);
        }
        // Only a tag whose id is 5 shows the more button.
        if (tag.id == 5) {
            holder.moreBtn.setVisibility(View.VISIBLE);
        } else {
            holder.moreBtn.setVisibility(View.GONE);
        }

        // A selected tag gets the highlighted background and mainColor text. Any other tag gets
        // the plain background and textColor.
        if (tag.isSelected) {
            holder.deleteBtn.setVisibility(View.VISIBLE);
            holder.container.setBackgroundResource(R.drawable.corner_lavlah_select);
            holder.tagGroup.setTextColor(
                    holder.itemView.getContext().getResources().getColor(R.color.mainColor));
        } else {
            holder.container.setBackgroundResource(R.drawable.corner_lavlah);
            holder.deleteBtn.setVisibility(View.GONE);
            holder.tagGroup.setTextColor(
                    holder.itemView.getContext().getResources().getColor(R.color.textColor));
        }

        // The lambda captures position from this bind. Ids 4 and 3 remove the chip and clear the
        // activity's subCategory, and id 3 also clears category. Ids 2 and 1 leave the chip in
        // place and only turn off isNowOpen or isNearMe. Each of these cases ends in initSearch;
        // any other id does nothing.
        holder.deleteBtn.setOnClickListener(view -> {
            if (tag.id == 4) {
                adapter.removeItem(position);
                activity.subCategory = null;
                activity.initSearch();
            } else if (tag.id == 3) {
                adapter.removeItem(position);
                activity.category = null;
                activity.subCategory = null;
                activity.initSearch();
            } else if (tag.id == 2) {
                activity.isNowOpen = false;
                activity.initSearch();
            } else if (tag.id == 1) {
                activity.isNearMe = false;
                activity.initSearch();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_tag;
    }

    /**
     * Holds the four views looked up once from item_tag, so bindViewHolder never searches the
     * layout again.
     */
    static class CategoryVH extends FlexibleViewHolder {
        TextView tagGroup;
        LinearLayout container;
        ImageView deleteBtn;
        ImageView moreBtn;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tagGroup = view.findViewById(R.id.nameTextView);
            container = view.findViewById(R.id.container);
            deleteBtn = view.findViewById(R.id.deleteBtn);
            moreBtn = view.findViewById(R.id.moreBtn);
        }
    }
}
