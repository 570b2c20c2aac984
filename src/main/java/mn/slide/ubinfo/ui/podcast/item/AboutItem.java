/*
 * Wraps one publisher as a list row that shows only its description text in an expandable text
 * view. The adapter calls createViewHolder to build a CategoryVH from the item_podcast_desc
 * layout, then bindViewHolder to fill it, and equality by publisher id lets the adapter treat two
 * wrappers of the same publisher as one item.
 */
package mn.slide.ubinfo.ui.podcast.item;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.podcast.model.Publisher;
import mn.slide.ubinfo.view.ExpandableTextView;

public class AboutItem  extends AbstractFlexibleItem<AboutItem.CategoryVH> {
    private Publisher publisher;
    public AboutItem(Publisher publisher) {
        this.publisher = publisher;
    }
    public Publisher getPublisher() {
        return publisher;
    }
    @Override
    public boolean equals(Object inObject) {
        // Items match by publisher id rather than by object, so a fresh wrapper of the same
        // publisher counts as equal; a null publisher or null id throws here.
        if (inObject instanceof AboutItem) {
            AboutItem item = (AboutItem) inObject;
            return this.publisher.get_id().equals(item.getPublisher().get_id());
        }
        return false;
    }

    @Override
    public AboutItem.CategoryVH createViewHolder(View view,FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter,AboutItem.CategoryVH holder, final int position, List<Object> payloads) {
        holder.titleTv.setText(publisher.getDesc());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_podcast_desc;
    }

    static class CategoryVH extends FlexibleViewHolder {
        ExpandableTextView titleTv;
        CategoryVH(View view, FlexibleAdapter adapter) {

            super(view, adapter);
            this.titleTv = view.findViewById(R.id.descTv);
        }
    }
}
