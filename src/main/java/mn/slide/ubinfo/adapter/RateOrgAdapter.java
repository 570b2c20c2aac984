/*
 * Lists organizations under sticky headers grouped by parent name. Each row shows the name and,
 * when the organization has reviews, its review count and star rating. addData replaces whatever
 * was shown with a copy of the given items. Rows reuse views through a ViewHolder kept in the tag.
 * Header ids come from the parent name's hash, so neighbouring rows with the same parent share one
 * header.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.capital.Organization;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class RateOrgAdapter extends ArrayAdapter<Organization> implements StickyListHeadersAdapter {
    /**
     * getHeaderView inflates through this field, which RateOrgAdapter_ assigns; the constructor
     * here only stores an inflater.
     */
    Context context;
    private List<Organization> organizations;
    private LayoutInflater inflater;

    public RateOrgAdapter(Context context) {
        super(context, R.layout.row_org);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Any earlier items are discarded: a new list is created and filled with a copy of the given
     * items.
     */
    public void addData(List<Organization> funItems) {
        this.organizations = new ArrayList<>();
        this.organizations.addAll(funItems);
        notifyDataSetChanged();
    }

    public List<Organization> getOrganizations() {
        return organizations;
    }

    @Override
    public Organization getItem(int i) {
        return organizations.get(i);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Organization data = organizations.get(position);
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.row_org, parent, false);
            holder = new ViewHolder();
            holder.nameTextView = view.findViewById(R.id.nameTextView);
            holder.rateTextView = view.findViewById(R.id.rateTextView);
            holder.countTextView = view.findViewById(R.id.countTextView);
            holder.rightView = view.findViewById(R.id.rightView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.nameTextView.setText(data.getName());

        // An organization with no reviews hides the whole right-hand block. The other branch shows
        // it again, because a recycled row may have been hidden.
        if (data.getReview_count() == 0) {
            holder.rightView.setVisibility(View.GONE);
        } else {
            holder.rightView.setVisibility(View.VISIBLE);
            holder.countTextView.setText(String.valueOf(data.getReview_count()));
            holder.rateTextView.setText(String.valueOf(data.getStar()));
        }

        return view;
    }

    @Override
    public int getCount() {
        return organizations != null ? organizations.size() : 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A new header view is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.header_movie, parent, false);
        TextView text = (TextView) view;
        text.setText(getItem(position).getParentName());
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Equal parent names give equal ids and so share one header; distinct names with the same
        // hash also share one.
        return organizations.get(position).getParentName().hashCode();
    }

    private static class ViewHolder {
        public TextView nameTextView, rateTextView, countTextView;
        public LinearLayout rightView;
    }
}
