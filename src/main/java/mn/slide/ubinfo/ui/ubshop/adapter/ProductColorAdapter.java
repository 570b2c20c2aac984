/*
 * Shows a product's colour options as rows of image and name, reusing the shop category row
 * layout, and marks the selected colour with an accent background behind its image. The caller
 * owns both the list and the selection: setData replaces the list and redraws, and the adapter
 * never changes isSelected itself.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ubshop.model.ProductColor;

import org.androidannotations.annotations.RootContext;

public class ProductColorAdapter extends RecyclerView.Adapter<ProductColorAdapter.ViewHolder> {

    /**
     * Context used only to inflate rows; ProductColorAdapter_ may replace it through rebind.
     */
    @RootContext
    Context context;

    private List<ProductColor> productColors;

    public ProductColorAdapter(Context context) {
        this.context = context;
    }

    public List<ProductColor> getProductColors() {
        return productColors;
    }

    /**
     * Keeps the caller's list without copying it; a null list is allowed and shows no rows.
     */
    public void setData(List<ProductColor> productColors) {
        this.productColors = productColors;
        this.notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // create a new view
        View v = LayoutInflater.from(context).inflate(R.layout.item_shop_category, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductColorAdapter.ViewHolder holder, final int i) {
        ProductColor productColor = productColors.get(i);

        // Only the first image is shown. Colours without images clear the image view.
        if (productColor.getImages() != null && productColor.getImages().size() > 0) {
            // The URL is the image base URL plus the first image's dump link; the image is cached
            // on disk in all forms and shown without a crossfade.
            GlideApp.with(UbInfoApplication.getInstance()).load(UbInfoApplication.getInstance().getAmazonImageUrl() + productColors.get(i).getImages().get(0).getDump_link())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.categoryImageView);
        } else {
            // Loading null rather than skipping the call also drops any request still pending for
            // this recycled row.
            GlideApp.with(UbInfoApplication.getInstance()).load((String) null).into(holder.categoryImageView);
        }

        // The background is set on every bind so a recycled row never keeps another colour's
        // highlight.
        if (productColor.isSelected()) {
            holder.categoryImageView.setBackgroundResource(R.color.accent_color);
        } else {
            holder.categoryImageView.setBackgroundResource(R.color.md_grey_400);
        }

        holder.categoryTextView.setText(productColor.getName());

    }

    @Override
    public int getItemCount() {
        if (productColors != null) {
            return productColors.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items move and does not follow a
        // particular colour.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView categoryImageView;

        public TextView categoryTextView;

        public ViewHolder(View view) {
            super(view);
            categoryImageView = view.findViewById(R.id.categoryImageView);
            categoryTextView = view.findViewById(R.id.categoryTextView);

        }
    }

}
