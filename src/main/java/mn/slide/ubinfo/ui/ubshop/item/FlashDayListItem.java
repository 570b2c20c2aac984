/*
 * Shows a shop-home section's sale products as a horizontal, page-snapping carousel of
 * FlashDayItem cards under an optional header. It builds one inner adapter in the constructor, and
 * each bind reuses it along with the snap helper and indicator decoration. A card tap opens the
 * product's info screen. A header tap opens a search listing for the whole sale section, described
 * by an Event built on the fly. Equality and hash come from the shop home id.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.ubshop.ProductInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ProductSearchActivity_;
import mn.slide.ubinfo.ui.ubshop.model.Event;
import mn.slide.ubinfo.ui.ubshop.model.ShopHome;
import mn.slide.ubinfo.view.LinePagerIndicatorDecoration;

public class FlashDayListItem extends AbstractFlexibleItem<FlashDayListItem.CategoryViewHolder> {

    private ShopHome shopHome;
    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    /**
     * Moved between RecyclerViews on each bind, as in bindViewHolder below.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private LinePagerIndicatorDecoration linePagerIndicatorDecoration = new LinePagerIndicatorDecoration();

    public FlashDayListItem(final ShopHome shopHome, Context context, int width) {
        this.shopHome = shopHome;
        mAdapter = new FlexibleAdapter<>(null, context, true);
        mAdapter.addListener(context)
                .setAnimationOnReverseScrolling(true);

        List<AbstractFlexibleItem> items = new ArrayList<>();

        // A null or empty sale list leaves the carousel empty.
        if (shopHome.getSaleProducts() != null && shopHome.getSaleProducts().size() > 0) {
            for (Product product : shopHome.getSaleProducts()) {
                // Every card shares the same width, which sets its 16:9 image size.
                FlashDayItem flashDayItem = new FlashDayItem(product, width);
                items.add(flashDayItem);
            }
        }
        mAdapter.updateDataSet(items);
        // The tapped position indexes straight into getSaleProducts(); this works because the
        // cards were added in that list's order, one per product.
        mAdapter.mItemClickListener = (view, position) -> {
            Intent intent = new Intent(context, ProductInfoActivity_.class);
            // Product is cast to Parcelable to pick the Parcelable overload of putExtra.
            intent.putExtra("product", (Parcelable) shopHome.getSaleProducts().get(position));
            context.startActivity(intent);
            return true;
        };
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof FlashDayListItem) {
            FlashDayListItem inItem = (FlashDayListItem) inObject;
            return shopHome.getId() == inItem.shopHome.getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes, consistent with equals.
        return shopHome.getId();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_flashday_list;
    }

    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, int position, List<Object> payloads) {
        // Rebinds the carousel to this holder; the helper leaves its old view and the fling
        // listener is cleared because attaching throws if one is already set.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
        holder.recyclerView.setAdapter(mAdapter);
        snapHelper.attachToRecyclerView(null);
        holder.recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(holder.recyclerView);

        // Removes decorations left by earlier binds so only one indicator is drawn.
        while (holder.recyclerView.getItemDecorationCount() > 0) {
            holder.recyclerView.removeItemDecorationAt(0);
        }

        holder.recyclerView.addItemDecoration(linePagerIndicatorDecoration);

        // With a title, the header shows its more and all-product controls and becomes clickable.
        if (!TextUtils.isEmpty(shopHome.getTitle())) {
            holder.commentHeader.setText(shopHome.getTitle());
            holder.commentHeader.setVisibility(View.VISIBLE);
            holder.moreBtn.setVisibility(View.VISIBLE);
            holder.allProduct.setVisibility(View.VISIBLE);
            holder.headerView.setOnClickListener(view -> {

                Intent intent = new Intent(holder.itemView.getContext(), ProductSearchActivity_.class);
                // The search screen receives an Event carrying the section's id and title, with
                // the link "saleProducts".
                Event event = new Event();
                event.setId(shopHome.getId());
                event.setName(shopHome.getTitle());
                event.setLink("saleProducts");
                intent.putExtra("event", event);
                holder.itemView.getContext().startActivity(intent);
            });
        } else {
            // No title: the header is hidden and left without a click listener.
            holder.headerView.setOnClickListener(null);
            holder.commentHeader.setVisibility(View.GONE);
            holder.moreBtn.setVisibility(View.GONE);
            holder.allProduct.setVisibility(View.GONE);
        }

    }

    static class CategoryViewHolder extends FlexibleViewHolder {

        RecyclerView recyclerView;
        TextView commentHeader;
        TextView allProduct;
        ImageView moreBtn;
        RelativeLayout headerView;

        CategoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            commentHeader = (TextView) view.findViewById(R.id.commentHeader);
            allProduct = (TextView) view.findViewById(R.id.allProduct);
            moreBtn = (ImageView) view.findViewById(R.id.moreBtn);
            headerView = (RelativeLayout) view.findViewById(R.id.headerView);
        }
    }
}
