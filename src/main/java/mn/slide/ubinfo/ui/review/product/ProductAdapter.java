/*
 * Binds a place's products into read-only list rows. setData keeps the caller's list and addData
 * grows it, and each calls notifyDataSetChanged. getView then fills a row from getItem, reusing
 * inflated rows through ViewHolder. The rows get no click handlers here.
 */
package mn.slide.ubinfo.ui.review.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.review.product.Product;

/**
 * A place's products as the public sees them: picture, name, description and price.
 */
public class ProductAdapter extends BaseAdapter {

    Context context;
    /**
     * The list given to setData, not a copy; null until setData or addData runs.
     */
    private List<Product> products;

    public ProductAdapter(Context context) {
        this.context = context;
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
        // Appends in place, so the list first given to setData grows too; a null argument throws
        // NullPointerException.
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero while no list is set, so getItem is never asked for a row of a null list.
        return products != null ? products.size() : 0;
    }

    @Override
    public Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Widens the product's id to long for the adapter's item id.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and searched for its views; a recycled row takes the cached
        // holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_product, parent, false);
            holder = new ViewHolder();
            holder.productImageView = convertView.findViewById(R.id.productImageView);
            holder.titleTextView = convertView.findViewById(R.id.titleTextView);
            holder.descTextView = convertView.findViewById(R.id.descTextView);
            holder.priceTextView = convertView.findViewById(R.id.priceTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Product product = getItem(position);
        holder.titleTextView.setText(product.getName());
        holder.descTextView.setText(product.getDesc());
        holder.priceTextView.setText(product.getPrice());
        // Shows no_images while the picture loads; DiskCacheStrategy.ALL caches both the source
        // and the resized image.
        GlideApp.with(context).load(product.getImage())
                .placeholder(R.drawable.no_images)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.productImageView);
        return convertView;
    }

    static class ViewHolder {
        ImageView productImageView;
        TextView titleTextView;
        TextView descTextView;
        TextView priceTextView;
    }
}
