/*
 * A list item that shows one candidate's description as HTML-formatted text inside an expandable
 * text view. Two items count as the same when their candidates share an id.
 */
package mn.slide.ubinfo.ui.election;

import android.text.Html;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.election.model.CandidateInfo;
import mn.slide.ubinfo.view.ExpandableTextView;

public class AboutItem extends AbstractFlexibleItem<AboutItem.CategoryVH> {
    private CandidateInfo publisher;


    public AboutItem(CandidateInfo publisher){
        this.publisher = publisher;
    }

    public CandidateInfo getPublisher(){
        return this.publisher;
    }


    /**
     * FlexibleAdapter compares items with `equals` when updating its data set, so items match by
     * candidate id. The comparison is case-sensitive.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof AboutItem) {
            AboutItem inItem = (AboutItem) inObject;
            return publisher.getId().equals(inItem.getPublisher().getId());
        }
        return false;
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {

        // A null description is set to empty text so that a recycled holder does not keep showing
        // the previous candidate's description.
        if (publisher.getDescription() != null) {
            // `Html.fromHtml` turns the description's markup into styled text before it is shown.
            holder.titleTv.setText(Html.fromHtml(publisher.getDescription()));
        }
        else {
            holder.titleTv.setText("");
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_podcast_desc;
    }


    static class CategoryVH extends FlexibleViewHolder {

        ExpandableTextView titleTv;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleTv = view.findViewById(R.id.descTv);
        }
    }
}
