/*
 * Each bind in getView fills a row from getItem and sets fresh handlers on its three buttons. The
 * edit handler starts the edit screen from the host activity, so that activity, not this adapter,
 * receives the result. Delete and order call the server and report errors or success through the
 * same activity. setActivity and setReview must be called before any row is tapped, because the
 * handlers use both. The product list is shared with the caller: setData keeps it and delete
 * removes from it.
 */
package mn.slide.ubinfo.ui.review.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.product.Product;
import mn.slide.ubinfo.ui.review.ReviewDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A place's products as its owner sees them, each with edit, delete and order buttons. Edit opens
 * ProductCreateActivity for request 25 with the row's position; delete asks first and removes the
 * row once the server agrees; order moves the product to the top and reloads the place.
 */
public class MyProductAdapter extends BaseAdapter {

    Context context;
    private List<Product> products;
    /**
     * Host screen; it starts the edit screen, shows the delete dialog and gets every message and
     * the reorder call. It is null until setActivity runs.
     */
    private ReviewDetailActivity activity;
    /**
     * Place handed to the edit screen; null until setReview.
     */
    private Review review;
    /**
     * One client for the adapter's lifetime, taken when the adapter is built.
     */
    private final UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);

    public MyProductAdapter(Context context) {
        this.context = context;
    }

    public void setActivity(ReviewDetailActivity activity) {
        this.activity = activity;
    }

    public void setReview(Review review) {
        this.review = review;
    }

    /**
     * Returns the live list, not a copy, so a delete made here is visible to the caller.
     */
    public List<Product> getProducts() {
        return products;
    }

    /**
     * Keeps the given list itself and redraws.
     */
    public void setData(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list setData gave, or to a new one before any setData.
     */
    public void addData(List<Product> products) {
        if (this.products == null) {
            this.products = new ArrayList<>();
        }
        // A null argument makes addAll throw NullPointerException.
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero while no list is set, so the list view never asks getItem for a row of a null list.
        return products != null ? products.size() : 0;
    }

    @Override
    public Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up the child views only for a new row; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_my_product, parent, false);
            holder = new ViewHolder();
            holder.productImageView = convertView.findViewById(R.id.productImageView);
            holder.titleTextView = convertView.findViewById(R.id.titleTextView);
            holder.descTextView = convertView.findViewById(R.id.descTextView);
            holder.priceTextView = convertView.findViewById(R.id.priceTextView);
            holder.editBtn = convertView.findViewById(R.id.editBtn);
            holder.deleteBtn = convertView.findViewById(R.id.deleteBtn);
            holder.orderBtn = convertView.findViewById(R.id.orderBtn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The handlers below are reset on every bind, not only on inflation, so a recycled row
        // acts on the product and position it now shows.
        final Product product = getItem(position);
        holder.titleTextView.setText(product.getName());
        holder.descTextView.setText(product.getDesc());
        holder.priceTextView.setText(product.getPrice());
        // Glide shows no_images while the picture loads and keeps both the source and the resized
        // copy in its disk cache.
        GlideApp.with(context).load(product.getImage())
                .placeholder(R.drawable.no_images)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.productImageView);

        // position is the index at bind time; the edit screen's result goes to activity under
        // PRODUCTUPDATERESULT.
        holder.editBtn.setOnClickListener(v -> ProductCreateActivity_.intent(activity)
                .property(review)
                .product(product)
                .position(position)
                .startForResult(Constant.PRODUCTUPDATERESULT));
        // The dialog theme follows the app's dark-mode setting; only the positive button deletes.
        holder.deleteBtn.setOnClickListener(v -> new MaterialDialog.Builder(activity)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .content("Бүтээгдэхүүнийг устгах уу?")
                .positiveText("Тийм")
                .negativeText("Үгүй")
                .onPositive((dialog, which) -> delete(product))
                .show());
        holder.orderBtn.setOnClickListener(v -> order(product));
        return convertView;
    }

    private void delete(final Product product) {
        connection.productRemove(product.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                // A good status with an empty body is treated like a failed status: the
                // server-error message is shown.
                if (response.isSuccessful() && response.body() != null) {
                    if (!activity.checkError(response.body().getError())) {
                        // Removes by object, using the product captured at bind time, so the right
                        // row goes even if others moved in the meantime; the caller's list shrinks
                        // as well.
                        products.remove(product);
                        notifyDataSetChanged();
                        activity.showInfo("Амжилттай устгагдлаа");
                    }
                } else {
                    activity.showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                // A network failure shows the same server-error message as a bad status.
                activity.showIternalServer();
            }
        });
    }

    private void order(Product product) {
        connection.product_order(product.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // When checkError reports no error, activity.order() handles what follows;
                    // this adapter leaves its own list untouched.
                    if (!activity.checkError(response.body().getError())) {
                        activity.order();
                    }
                } else {
                    activity.showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                activity.showIternalServer();
            }
        });
    }

    static class ViewHolder {
        ImageView productImageView;
        TextView titleTextView;
        TextView descTextView;
        TextView priceTextView;
        TextView editBtn;
        TextView deleteBtn;
        TextView orderBtn;
    }
}
