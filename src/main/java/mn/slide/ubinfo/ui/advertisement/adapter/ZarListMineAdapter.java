/*
 * Shows Zar ads in a ListView and reuses ProductMineView rows. setData swaps in a list reference
 * and addData appends to it; both refresh the view. getView binds a row and gives its delete
 * button a confirmation dialog. Choosing yes sends a delete through ProductMineView.connection,
 * and the ad is dropped from items only when the server reports no error.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.List;

import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ListView adapter for the user's own ads. Each row's delete button removes the ad on the server
 * and then from the list.
 */
public class ZarListMineAdapter extends BaseAdapter {

    private List<Zar> items;
    Context context;

    public ZarListMineAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Zar> zars) {
        // The caller's list itself is kept, so changes on either side show up on the other.
        items = zars;
        notifyDataSetChanged();
    }

    public List<Zar> getItems() {
        return this.items;
    }

    public void addData(List<Zar> zars) {
        // setData must come first; while items is null, addAll throws NullPointerException.
        items.addAll(zars);
        notifyDataSetChanged();
    }

    public Zar getProduct(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView can render before setData.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Zar getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an ad's id shifts after a deletion above it.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ProductMineView view;
        if (convertView == null) {
            view = ProductMineView_.build(context);
        } else {
            view = (ProductMineView) convertView;
        }
        Zar zar = getItem(position);
        view.bind(zar);
        // The listener is reset on every bind, so a recycled row deletes the ad it now shows.
        view.deleteBtn.setOnClickListener(view1 -> new MaterialDialog.Builder(context)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .content("Та энэ зарыг устгах уу?")
                .positiveText("Тийм")
                .negativeText("Үгүй")
                .onPositive((dialog, which) -> ProductMineView.connection.delete(zar.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // A non-empty error text counts as failure and is shown; null or empty
                            // means the delete succeeded.
                            if (response.body().getError() != null && response.body().getError().length() > 0) {
                                Utils.showError(context, response.body().getError());
                            } else {
                                // Removes by equals; if setData has replaced the list in the
                                // meantime, the ad may not be found, but the view still refreshes.
                                items.remove(zar);
                                notifyDataSetChanged();
                            }
                        } else
                            Utils.showIternalServer(context);
                    }

                    @Override
                    public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                        // Network or parsing failures show the same server message as a bad
                        // response.
                        Utils.showIternalServer(context);
                    }
                })).show());
        return view;
    }
}
