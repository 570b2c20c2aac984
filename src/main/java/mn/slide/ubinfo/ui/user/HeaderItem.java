/*
 * An expandable header row for a FlexibleAdapter list that shows a title and an icon. Its children
 * are two fixed SubItem entries built in the constructor, and both open SavedNewsActivity_. The
 * adapter reads and writes the expansion flag through isExpanded and setExpanded, and it gets the
 * children from getSubItems. The nested view holder refreshes the list's item decorations after
 * each expand or collapse.
 */
package mn.slide.ubinfo.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.news.SavedNewsActivity_;

public class HeaderItem extends AbstractFlexibleItem<HeaderItem.HeaderVH>
        implements IExpandable<HeaderItem.HeaderVH,SubItem>,
        ExpandableItem {

    /**
     * Each header starts collapsed, and only the adapter changes this flag through setExpanded.
     */
    private boolean mExpanded = false;
    private String title;
    private int drawableId;
    private List<SubItem> mSubItems;

    public HeaderItem(String title,int drawableId) {
         this.title = title;
         this.drawableId = drawableId;
        this.mSubItems = new ArrayList<>();
        mSubItems.add(new SubItem("Уншсан түүх", SavedNewsActivity_.class));
        mSubItems.add(new SubItem("Хадгалсан мэдээ",SavedNewsActivity_.class));
    }

    /**
     * Two headers count as equal when their titles are equal, whatever their icons, so the adapter
     * treats same-titled headers as the same item.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof HeaderItem) {
            HeaderItem item = (HeaderItem) inObject;
            return this.title.equals(item.title);
        }
        return false;
    }

    @Override
    public HeaderVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        HeaderVH vh = new HeaderVH(view, adapter);
        // Stores the holder on its view as a tag, so code that only has the view can get the
        // holder back.
        view.setTag(vh);
        return vh;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderVH holder, int position, List<Object> payloads) {
        holder.nameTv.setText(title);
        holder.imageView.setImageResource(drawableId);
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<SubItem> getSubItems() {
        // Lazily recreates the list if it has been nulled, so callers never get null.
        if (mSubItems==null) {
            mSubItems = new ArrayList<>();
        }
        return mSubItems;
    }


    /**
     * Returns 0, which marks the header as a top-level item with no parent above it.
     */
    @Override
    public int getExpansionLevel() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_header_profile;
    }
    @Override
    public void setExpandableGroup(ExpandableGroup expandableGroup) {

    }

    public static class HeaderVH extends ExpandableViewHolder {
        TextView nameTv;
        ImageView imageView;
        HeaderVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }

        @Override
        protected void toggleExpansion() {
        }

        @Override
        protected void expandView(int position) {
            super.expandView(position);
            // After the rows move, the decorations are asked to redraw, with 100 passed as the
            // delay, so that dividers and offsets follow the new layout.
            mAdapter.invalidateItemDecorations(100);
        }

        @Override
        protected void collapseView(int position) {
            super.collapseView(position);
            mAdapter.invalidateItemDecorations(100);
        }
    }

}
