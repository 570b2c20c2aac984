/*
 * Shows taxi entries in a RecyclerView, one row per entry with the company name and its phone
 * numbers. setNewsItems replaces the whole list and rebinds every row. getTaxis hands back that
 * same list, so click handlers can look up the entry at a tapped position.
 */
package mn.slide.ubinfo.ui.taxi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.Taxi;

public class TaxiNumberAdapter extends RecyclerView.Adapter<TaxiNumberAdapter.ViewHolder> {

    /**
     * Used to inflate rows. It is package-visible, so a subclass can assign it after construction.
     */
    Context context;

    private List<Taxi> taxis;

    public List<Taxi> getTaxis() {
        return taxis;
    }

    public TaxiNumberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list reference as it is and redraws every row. Passing null empties the
     * view, because getItemCount then reports zero.
     */
    public void setNewsItems(final List<Taxi> taxis) {
        this.taxis = taxis;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (taxis != null)
            return taxis.size();

        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View normalView = LayoutInflater.from(context).inflate(R.layout.row_call_taxi, parent, false);
        return new ViewHolder(normalView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // taxis is not null here, because RecyclerView only binds positions below getItemCount,
        // which is zero while the list is null.
        Taxi taxi =  taxis.get(position);
        holder.companyTv.setText(taxi.getCompany());

        // A second number is appended after a comma: phone1 "1234" and phone2 "5678" show as
        // "1234, 5678". A null or empty phone2 shows phone1 alone.
        if(!TextUtils.isEmpty(taxi.getPhone2())){
            holder.phone1Tv.setText(String.format("%s, %s", taxi.getPhone1(), taxi.getPhone2()));
        }
        else {
            holder.phone1Tv.setText(taxi.getPhone1());
        }
    }

    @Override
    public long getItemId(final int position) {
        // The row id is simply the row's position in the current list.
        return position;
    }

    public  static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView phone1Tv;

        private TextView companyTv;


        private ViewHolder(final View itemView) {
            super(itemView);
            phone1Tv = (TextView) itemView.findViewById(R.id.phone1Tv);
            companyTv = (TextView) itemView.findViewById(R.id.companyTv);
        }

    }
}
