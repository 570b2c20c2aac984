/*
 * Backs a ListView of ads, one ProductListView row each, reusing rows through a ViewHolder kept in
 * the row's tag. Unlike SavedListAdapter it sets no save-button listener of its own.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import mn.slide.ubinfo.model.ads.Zar;

public class ZarListAdapter extends BaseAdapter {

    /**
     * Null until setData; getCount gives 0 then, while addData and getItem need it set.
     */
    private List<Zar> items;
    Context context;

    public ZarListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is kept as is, not copied.
     */
    public void setData(List<Zar> news) {
        items = news;
        notifyDataSetChanged();
    }

    public List<Zar> getItems() {
        return this.items;
    }

    public void addData(List<Zar> news) {
        items.addAll(news);
        notifyDataSetChanged();
    }

    public Zar getProduct(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Zar getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View view = convertView;
        // Only a new row is built with ProductListView_.build; a recycled one is just rebound.
        if (view == null) {
            holder = new ViewHolder();
            ProductListView listView = ProductListView_.build(context);
            view = listView;
            holder.listView = (ProductListView) view;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.listView.bind(getItem(position));

        return view;
    }

    private static class ViewHolder {
        public ProductListView listView;
    }
}
