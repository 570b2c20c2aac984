/*
 * One party section under a PartyItem header, holding a nested three-column grid of its
 * candidates. The constructor builds a private FlexibleAdapter of CandidateItem from
 * party.getCandidates() once, and every bind attaches that same adapter to the holder's inner
 * RecyclerView and sets its click handler. A tap on a candidate opens CandidateInfoActivity_ with
 * the candidate under "candidate", the extra that screen reads.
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
import mn.slide.ubinfo.ui.election.model.Candidate;
import mn.slide.ubinfo.ui.election.model.Party;

public class CandidatePartyItem extends AbstractSectionableItem<CandidatePartyItem.CandidateVH, PartyItem> {

    private Party party;
    private FlexibleAdapter<CandidateItem> mAdapter;

    public CandidatePartyItem(PartyItem header, Party party) {
        super(header);
        this.party = party;

        // The inner adapter belongs to this item, not to a holder, so the candidate list survives
        // recycling of the outer row.
        mAdapter = new FlexibleAdapter<>(null, this, true);

        List<CandidateItem> items = new ArrayList<>();
        // Each candidate gets one tile, in the order the party lists them.
        for (Candidate candidate: party.getCandidates()) {
            items.add(new CandidateItem(candidate));
        }

        mAdapter.updateDataSet(items);
    }

    public Party getParty() {
        return party;
    }

    @Override
    public boolean equals(Object inObject) {
        // Sections are equal when their party ids match with case ignored; anything else, null
        // included, is unequal.
        if (inObject instanceof CandidatePartyItem) {
            CandidatePartyItem inItem = (CandidatePartyItem) inObject;
            return this.party.getId().equalsIgnoreCase(inItem.getParty().getId());
        }
        return false;
    }

    @Override
    public CandidateVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        final CandidateVH viewHolder = new CandidateVH(view, adapter);
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CandidateVH holder, int position, List<Object> payloads) {
        // A fresh three-column GridLayoutManager is set on every bind, since a recycled holder may
        // last have shown another party's grid.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
        holder.recyclerView.setAdapter(mAdapter);

        // The listener is replaced on every bind so it starts the activity from the current
        // holder's context; the instanceof check passes over rows that are not candidate tiles.
        mAdapter.mItemClickListener = (view, i) -> {
            if (this.mAdapter.getItem(i) instanceof CandidateItem) {
                CandidateItem item = this.mAdapter.getItem(i);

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

    public static class CandidateVH extends ExpandableViewHolder {

        RecyclerView recyclerView;

        CandidateVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        }


        @Override
        protected void toggleExpansion() {

        }
    }
}
