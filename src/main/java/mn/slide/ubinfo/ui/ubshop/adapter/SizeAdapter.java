/*
 * Turns a list of ProductSize entries into size tiles that show each US size label and mark the
 * selected size with the accent color.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.model.ProductSize;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.ViewHolder> {

    /**
     * Assigned by setData without copying; a null list shows nothing because getItemCount then
     * returns 0.
     */
    private List<ProductSize> productSizes;

    Context context;

    public SizeAdapter(Context context) {
        this.context = context;
    }

    public List<ProductSize> getProductSizes() {
        return productSizes;
    }

    public void setData(List<ProductSize> productSizes) {
        this.productSizes = productSizes;
        notifyDataSetChanged();
    }

    @Override
    public SizeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_shop_size, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Selection is read from the model on each bind, so after toggling isSelected the caller
        // must notify the adapter for the color to change. Both branches set the background so
        // that recycled tiles don't keep the old color.
        ProductSize productSize = productSizes.get(position);
        if (productSize.isSelected()) {
            holder.itemView.setBackgroundResource(R.color.accent_color);
        }else {
            holder.itemView.setBackgroundResource(R.color.md_grey_400);
        }
        holder.sizeTextView.setText(productSize.getUs());
    }

    @Override
    public int getItemCount() {
        if (null != productSizes)
            return productSizes.size();
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list order changes.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        public TextView sizeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            sizeTextView = itemView.findViewById(R.id.sizeTextView);
        }
    }
}
