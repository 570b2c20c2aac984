/*
 * Lists currency rates beneath one header row. Position 0 is a ValutMongolHeaderView, and each
 * later position is a ValutMongolRowViewM bound to the rate one index earlier. getItemViewType
 * gives 1 for the header and 0 for rows, onCreateItemView builds the matching view, and
 * onBindViewHolder tells them apart by instance type.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.rate.Rate;
import mn.slide.ubinfo.view.valut.ValutMongolHeaderView;
import mn.slide.ubinfo.view.valut.ValutMongolHeaderView_;
import mn.slide.ubinfo.view.valut.ValutMongolRowViewM;
import mn.slide.ubinfo.view.valut.ValutMongolRowViewM_;

public class MongolValutItemAdapter extends RecyclerViewAdapterBase<Rate, View> {


    private List<Rate> rateList;

    /**
     * Only stores the list and sends no change notification, so the caller has to notify the
     * adapter before new rates appear.
     */
    public void setRateList(List<Rate> rates) {
        this.rateList = rates;
    }

    Context context;
    public MongolValutItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewWrapper<View> holder, int position) {
        if (holder.getView() instanceof ValutMongolRowViewM){
            ((ValutMongolRowViewM) holder.getView()).bind(rateList.get(position-1));
        } else {
            ((ValutMongolHeaderView)holder.getView()).bind();
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == 0){
           return ValutMongolRowViewM_.build(context);
        }
        else if (viewType == 1){
            return ValutMongolHeaderView_.build(context);
        } else {
            return null;
        }
    }

    /**
     * Adds one for the header: 3 rates give 4 rows, and an empty list gives the header alone. With
     * no list set, nothing is shown at all.
     */
    @Override
    public int getItemCount() {
        if (rateList != null) {
            return rateList.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position ==0){
            return 1;
        }
        return 0;
    }
}
