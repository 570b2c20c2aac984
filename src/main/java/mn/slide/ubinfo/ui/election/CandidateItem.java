/*
 * One candidate tile showing a photo and the full name, used as a row in a nested candidate grid.
 * Equality and hashing both use the candidate id with case ignored, so the adapter treats two
 * items whose ids differ only in case as the same row.
 */
package mn.slide.ubinfo.ui.election;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.election.model.Candidate;

public class CandidateItem extends AbstractFlexibleItem<CandidateItem.CandiateVH> {

    private Candidate candidate;

    public CandidateItem(Candidate candidate) {
        this.candidate = candidate;
    }

    public Candidate getCandidate() {
        return candidate;
    }

    @Override
    public boolean equals(Object inObject) {
        // Anything that is not a CandidateItem, null included, is unequal.
        if (inObject instanceof CandidateItem) {
            CandidateItem inItem = (CandidateItem) inObject;
            return this.candidate.getId().equalsIgnoreCase(inItem.getCandidate().getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the id as String.hashCode does, but on each character folded through upper then
        // lower case, the folding equalsIgnoreCase uses, so equal items always hash alike; e.g.
        // "Ab" and "aB" both give 31 * 97 + 98 = 3105.
        String id = candidate.getId();
        int h = 0;
        for (int i = 0; i < id.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
        }
        return h;
    }

    @Override
    public CandiateVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        final CandiateVH viewHolder = new CandiateVH(view, adapter);
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CandiateVH holder, int position, List<Object> payloads) {
        // The photo loads through Glide with the application instance; only the full name is shown
        // as text.
        GlideApp.with(UbInfoApplication.getInstance()).load(candidate.getImage()).into(holder.imageView);
        holder.titleTv.setText(candidate.getFullName());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_candidate;
    }

    public static class CandiateVH extends FlexibleViewHolder {
        ImageView imageView;
        TextView titleTv;

        CandiateVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            imageView = (ImageView) view.findViewById(R.id.imageView);
            titleTv = (TextView) view.findViewById(R.id.titleTv);
        }
    }
}
