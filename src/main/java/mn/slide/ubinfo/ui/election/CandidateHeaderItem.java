/*
 * Shows one candidate's details as a header row in a FlexibleAdapter list. bindViewHolder copies
 * the CandidateInfo given at construction into the views that CandidateVH looks up once, loads the
 * photo through Glide and renders the description as HTML, hiding it when there is none.
 */
package mn.slide.ubinfo.ui.election;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.election.model.CandidateInfo;
import mn.slide.ubinfo.view.ExpandableElectionTextView;

public class CandidateHeaderItem extends AbstractFlexibleItem<CandidateHeaderItem.CandidateVH> {
    private FlexibleAdapter<CandidateItem> mAdapter;
    private CandidateInfo candidateInfo;

    public CandidateHeaderItem(CandidateInfo candidateInfo) {
        this.candidateInfo = candidateInfo;
    }

    @Override
    public boolean equals(Object inObject) {
        // Identity comparison, so two headers built from the same CandidateInfo still count as
        // different items, and replacing the header in the adapter always treats it as a new row.
        return this == inObject;
    }

    @Override
    public CandidateVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        final CandidateVH viewHolder = new CandidateVH(view, adapter);
        // Tagging the view with its holder keeps the holder reachable from the View through
        // getTag().
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CandidateVH holder, int position, List<Object> payloads) {
        holder.nameTv.setText(candidateInfo.getFullName());
        holder.partyTv.setText(candidateInfo.getParty().getName());
        // Glide is started with the application instead of the view's context, so the load is not
        // tied to an activity's lifecycle.
        GlideApp.with(UbInfoApplication.getInstance()).load(candidateInfo.getImage()).into(holder.imageView);

        // A null or empty description hides the text view with GONE, so the row closes up instead
        // of leaving a blank gap; the else branch also resets a recycled holder that last showed a
        // description.
        if (candidateInfo.getDescription() != null && candidateInfo.getDescription().length() > 0) {
            holder.descTv.setText(Html.fromHtml(candidateInfo.getDescription()));
            holder.descTv.setVisibility(View.VISIBLE);
        }
        else {
            holder.descTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_candidate_header;
    }

    public static class CandidateVH extends ExpandableViewHolder {
        ExpandableElectionTextView descTv;
        TextView partyTv;
        TextView nameTv;

        ImageView imageView;

        CandidateVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            descTv = (ExpandableElectionTextView) view.findViewById(R.id.descTv);
            partyTv = (TextView) view.findViewById(R.id.partyTv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }

        @Override
        protected void toggleExpansion() {

        }
    }
}
