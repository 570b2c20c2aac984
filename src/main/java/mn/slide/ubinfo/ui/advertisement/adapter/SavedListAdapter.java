/*
 * Backs a ListView of saved ads, drawing each as a ProductListView row. getView reuses a recycled
 * row through its ViewHolder tag, binds the ad, then gives the row's save button a listener that
 * toggles the saved state on the server through the shared connection. A successful unsave also
 * drops the ad from the list, so the list shrinks as the user unsaves.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedListAdapter extends BaseAdapter {

    /**
     * Null until setData; getCount reports 0 then, but addData, getItem and getProduct need it set
     * first.
     */
    private List<Zar> items;
    Context context;

    public SavedListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, so removals in the click handler also change the caller's list.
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
        // The id is the position, so it shifts when an earlier item is removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View view = convertView;
        // A new row comes from ProductListView_.build so its children are bound, and is tagged
        // with its holder so later calls can reuse it.
        if (view == null) {
            holder = new ViewHolder();
            ProductListView listView = ProductListView_.build(context);
            view = listView;
            holder.listView = (ProductListView) view;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The listener set below replaces any listener already on saveNews, including the one
        // onViewChanged set.
        holder.listView.bind(getItem(position));
        Zar product = getItem(position);
        ImageView btn = holder.listView.saveNews;
        // Each getView sets a fresh listener, so on a recycled row the captured product matches
        // the ad now shown.
        btn.setOnClickListener(view1 -> {
            // Example: an ad with saved true goes to unsave; on a successful reply saved becomes
            // false, the icon becomes ic_list_save, and the ad leaves the list.
            if (product.isSaved()) {
                ProductMineView.connection.unsave(product.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                        // A non-success reply and a network failure both show the same server
                        // error and leave the saved flag as it was.
                        if (response.isSuccessful()) {
                            product.setSaved(!product.isSaved());
                            if (!product.isSaved())
                                btn.setImageResource(R.drawable.ic_list_save);
                            else
                                btn.setImageResource(R.drawable.ic_list_save_check);
                            // An unsaved item is dropped from the list. It is removed by
                            // reference, so a shifted position does not matter.
                            items.remove(product);
                            notifyDataSetChanged();
                        } else
                            Utils.showIternalServer(context);
                    }

                    @Override
                    public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                        Utils.showIternalServer(context);
                    }
                });
            } else {
                ProductMineView.connection.save(product.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                        if (response.isSuccessful()) {
                            // The flag flips only after the server confirms, so a failed save
                            // keeps the old icon.
                            product.setSaved(!product.isSaved());
                            if (!product.isSaved())
                                btn.setImageResource(R.drawable.ic_list_save);
                            else
                                btn.setImageResource(R.drawable.ic_list_save_check);
                        } else
                            Utils.showIternalServer(context);
                    }

                    @Override
                    public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                        Utils.showIternalServer(context);
                    }
                });
            }
        });
        return view;
    }

    private static class ViewHolder {
        public ProductListView listView;
    }
}
