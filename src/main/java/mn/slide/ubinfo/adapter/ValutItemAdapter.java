/*
 * Lists currency Rate rows under a single header in a RecyclerView. Position 0 has view type 1 and
 * gets a ValutRowHeaderView; every later position has type 0 and a ValutRowView bound to the rate
 * one place earlier. setRateList only stores the list, so callers must notify the adapter to
 * redraw.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.rate.Rate;
import mn.slide.ubinfo.view.valut.ValutRowHeaderView;
import mn.slide.ubinfo.view.valut.ValutRowHeaderView_;
import mn.slide.ubinfo.view.valut.ValutRowView;
import mn.slide.ubinfo.view.valut.ValutRowView_;

public class ValutItemAdapter extends RecyclerViewAdapterBase<Rate, View> {

    private List<Rate> rateList;

    public void setRateList(List<Rate> rateList){
        this.rateList = rateList;
    }

    Context context;

    public ValutItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewWrapper<View> holder, int position) {
        // Rows are offset by the header: with three rates the count is 4, and positions 1 to 3
        // bind rates 0 to 2. The adapter itself is passed along to each row's bind.
        if(holder.getView() instanceof ValutRowView) {
            ((ValutRowView)holder.getView()).bind(rateList.get(position - 1), this);
        } else {
            ((ValutRowHeaderView)holder.getView()).bind();
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        // The view types here must match the values that getItemViewType returns.
        if(viewType == 0)
            return ValutRowView_.build(context);
        else if(viewType == 1)
            return ValutRowHeaderView_.build(context);
        return null;
    }

    @Override
    public int getItemCount() {
        if(rateList != null){
            // The +1 is the header row, so an empty list still shows the header while a null list
            // shows nothing.
            return rateList.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        else
            return 0;
    }

}
