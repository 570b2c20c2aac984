/*
 * Shows FunItem entries as FunVideoView rows, each built with the adapter's context and bound to
 * the item at its position. setData replaces the list and addData appends to it, and both trigger
 * a full rebind with notifyDataSetChanged. getItemCount is 0 until a list exists.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.fun.FunItem;
import mn.slide.ubinfo.view.fun.FunVideoView;
import mn.slide.ubinfo.view.fun.FunVideoView_;

public class FunVideoAdapter extends RecyclerViewAdapterBase<FunItem, FunVideoView> {


    Context context;
    private List<FunItem> funItems;
    public FunVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewWrapper<FunVideoView> holder, int position) {
        FunVideoView view = holder.getView();
        view.bind(getFunItem(position));
    }

    @Override
    protected FunVideoView onCreateItemView(ViewGroup parent, int viewType) {
        return FunVideoView_.build(context);
    }

    public List<FunItem> getFunItems(){

        return funItems;
    }

    public void setData(List<FunItem> funItems){
        this.funItems = funItems;
        notifyDataSetChanged();
    }

    /**
     * Starts a fresh ArrayList if no list exists yet; otherwise it appends to the stored list. For
     * example, 8 existing items plus 4 new ones gives 12 rows. A null argument throws inside
     * addAll.
     */
    public void addData(List<FunItem> funItems){
        if (this.funItems == null) {
            this.funItems = new ArrayList<>();
        }
        this.funItems.addAll(funItems);
        notifyDataSetChanged();
    }

    public FunItem getFunItem(int index){
        return funItems.get(index);
    }

    /**
     * intValue narrows the id before it is widened to long, so ids larger than int range wrap, and
     * a null id throws.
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
