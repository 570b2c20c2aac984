/*
 * Shows Radio items in a RecyclerView, binding each one to a RadioView built from the stored
 * context. The list passed in is kept by reference, not copied.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.radio.Radio;
import mn.slide.ubinfo.view.RadioView;
import mn.slide.ubinfo.view.RadioView_;

public class RadioAdapter extends RecyclerViewAdapterBase<Radio, RadioView> {
    Context context;
    private List<Radio> radios;

    public RadioAdapter(Context context) {
        this.context = context;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(ViewWrapper<RadioView> holder, int position) {
        final Radio data = getRadio(position);
        holder.getView().bind(data);
    }

    @Override
    protected RadioView onCreateItemView(ViewGroup parent, int viewType) {
        return RadioView_.build(context);
    }

    /**
     * Replaces the list and redraws every row. setRadios stores a list without notifying, so the
     * view only catches up on the next notify call.
     */
    public void setData(List<Radio> publishers) {
        this.radios = publishers;
        notifyDataSetChanged();
    }

    public Radio getRadio(int i) {
        return radios.get(i);
    }

    public List<Radio> getRadios() {
        return radios;
    }

    public void setRadios(List<Radio> radios) {
        this.radios = radios;
    }

    @Override
    public int getItemCount() {
        // With no list yet, zero rows are reported, so onBindViewHolder is never asked to index a
        // null list.
        if (radios != null) {
            return radios.size();
        }
        return 0;
    }
}
