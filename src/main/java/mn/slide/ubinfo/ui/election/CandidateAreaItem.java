/*
 * A section item under an `AreaHeaderItem` that shows one area's candidates as a nested
 * three-column grid. The nested FlexibleAdapter and its `CandidateItem`s are built once in the
 * constructor from the area's candidate list. Each bind attaches that same adapter to the holder's
 * RecyclerView. Binding also installs a click handler that opens the candidate detail screen and
 * passes the candidate as an extra. Items are matched by area id, ignoring case.
 */
package mn.slide.ubinfo.ui.election;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.election.model.Area;
import mn.slide.ubinfo.ui.election.model.Candidate;

public class CandidateAreaItem extends AbstractSectionableItem<CandidateAreaItem.CandidateVH, AreaHeaderItem> {
    private Area area;
    private FlexibleAdapter<CandidateItem> mAdapter;
    /**
     * `area.getCandidates()` must be non-null because the constructor iterates it.
     * `CandidateActivity` only builds this item for areas whose list is non-empty.
     */
    public CandidateAreaItem(AreaHeaderItem header, Area area) {
        super(header);
        this.area = area;
        // Built once for each item, so rebinding reuses the same candidate items instead of
        // rebuilding them.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        List<CandidateItem> items = new ArrayList<>();
        for (Candidate candidate : area.getCandidates()){
            items.add(new CandidateItem(candidate));
        }
        // Called without an animate flag, because the adapter is not yet attached to any view at
        // this point.
        mAdapter.updateDataSet(items);
    }

    public Area getArea() {
        return area;
    }

    /* When an item is equal to another? */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof CandidateAreaItem) {
            CandidateAreaItem inItem = (CandidateAreaItem) inObject;
            // The comparison ignores case, matching `AreaItem` but not `AreaHeaderItem`.
            return this.area.getId().equalsIgnoreCase(inItem.getArea().getId());
        }
        return false;
    }


    @Override
    public CandidateVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        CandidateVH holder = new CandidateVH(view, adapter);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CandidateVH holder, int position, List<Object> payloads) {
        // A new three-column layout manager is set on every bind, since recycled holders may have
        // been showing another area.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
        holder.recyclerView.setAdapter(mAdapter);
        // The listener is reassigned on each bind so that it uses the context of the holder
        // currently showing this grid. It starts the detail screen without a shared-element
        // animation.
        mAdapter.mItemClickListener = (view, position1) -> {
            if (mAdapter.getItem(position1) instanceof CandidateItem) {
                CandidateItem item = mAdapter.getItem(position1);
                Intent intent = new Intent(holder.itemView.getContext(), CandidateInfoActivity_.class);
                intent.putExtra("candidate", item.getCandidate());
                holder.itemView.getContext().startActivity(intent);
            }
            return true;
        };
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_candidate_recyclerview;
    }

    /**
     * The holder only wraps the nested RecyclerView. `toggleExpansion` is empty, so the section
     * never expands or collapses on click.
     */
    public static class CandidateVH extends ExpandableViewHolder {
        RecyclerView recyclerView;

        CandidateVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);

           recyclerView = view.findViewById(R.id.recyclerView);
        }

        @Override
        protected void toggleExpansion() {
        }
    }
}
