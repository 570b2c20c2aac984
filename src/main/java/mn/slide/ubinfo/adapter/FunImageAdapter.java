/*
 * Shows FunItem entries as FunImageView rows in a RecyclerView, and each row is bound to the item
 * at its position. setData replaces the backing list and addData appends to it. Both then call
 * notifyDataSetChanged so every visible row rebinds, and getItemCount falls back to 0 while no
 * list is set.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.fun.FunItem;
import mn.slide.ubinfo.view.fun.FunImageView;
import mn.slide.ubinfo.view.fun.FunImageView_;

public class FunImageAdapter extends RecyclerViewAdapterBase<FunItem, FunImageView> {

    Context context;
    private List<FunItem> funItems;

    public FunImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewWrapper<FunImageView> holder, int position) {
        FunImageView view = holder.getView();
        view.bind(getFunItem(position));
    }

    @Override
    protected FunImageView onCreateItemView(ViewGroup parent, int viewType) {
        return FunImageView_.build(context);
    }


    public void setData(List<FunItem> funItems){
        this.funItems = funItems;
        notifyDataSetChanged();
    }
    public List<FunItem> getFunItems(){

        return funItems;
    }

    /**
     * Creates an empty ArrayList on first use; otherwise it appends into the list last passed to
     * setData. For example, setData with 10 items and then addData with 5 gives 15 rows. A null
     * argument fails inside addAll.
     */
    public void addData(List<FunItem> funItems){
        if (this.funItems == null) {
            this.funItems = new ArrayList<>();
        }
        this.funItems.addAll(funItems);
        notifyDataSetChanged();
    }

    private FunItem getFunItem(int index){
        return funItems.get(index);
    }

    /**
     * The id is narrowed by intValue and then widened to long, so ids outside int range wrap.
     */
    @Override
    public long getItemId(int position) {
        return funItems.get(position).getId().intValue();
    }

    @Override
    public int getItemCount() {
        if (funItems != null) {
            return funItems.size();
        }
        return 0;
    }
}
