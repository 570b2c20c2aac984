/*
 * Shows one promotional Event as a banner image with a 16:9 shape. Tapping it opens the linked
 * product when the event has one, or a product search over the event's products otherwise.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ubshop.ProductInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ProductSearchActivity_;
import mn.slide.ubinfo.ui.ubshop.model.Event;
import mn.slide.ubinfo.utils.Utils;

public class EventItem extends AbstractFlexibleItem<EventItem.EventViewHolder> {

    private Event event;
    /**
     * Banner width in pixels, already reduced in the constructor by
     * Utils.convertDip2Pixels(context, 32).
     */
    private int width;

    public EventItem(Event event, int width, Context context) {
        this.event = event;
        this.width = width - Utils.convertDip2Pixels(context, 32);
    }

    /**
	 * When an item is equal to another?
	 * <p>We have to override this method properly, this will be used by FlexibleAdapter
	 */
	@Override
	public boolean equals(Object inObject) {
		return inObject instanceof EventItem && event.getId() == ((EventItem) inObject).event.getId();
	}

	@Override
	public EventViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
		return new EventViewHolder(view, adapter);
	}

	@Override
	public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EventViewHolder holder, int position, List<Object> payloads) {
        // The image URL is the application's base image URL with the event's image path appended.
        // Glide is bound to the application, so loads are not tied to an activity's lifecycle.
        GlideApp.with(UbInfoApplication.getInstance())
                .load(UbInfoApplication.getInstance().getAmazonImageUrl() + event.getImage())
                .into(holder.imageView);


        // Height is width × 9 / 16, truncated. If the passed width is 1080 and the margin converts
        // to 96, the width is 984 and the height is 553.
        float imageHeight = (float) (((double)width / 16) * 9);
        holder.imageView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) imageHeight));

        holder.itemView.setOnClickListener(view -> {
            // The null check comes first because the id is a boxed number, and comparing a null
            // with 0 would throw while unboxing. A zero id is treated as no product.
            if (event.getProduct_id() != null && event.getProduct_id() != 0){
                Intent intent = new Intent(holder.itemView.getContext(), ProductInfoActivity_.class);
                intent.putExtra("id", event.getProduct_id());
                holder.itemView.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(holder.itemView.getContext(), ProductSearchActivity_.class);
                // The event itself gets "eventProducts" as its link before being put in the
                // intent, so the search screen receives it with that link set.
                event.setLink("eventProducts");
                intent.putExtra("event", event);
                holder.itemView.getContext().startActivity(intent);
            }
        });
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_shop_event;
	}

	public static class EventViewHolder extends FlexibleViewHolder {

		ImageView imageView;

		public EventViewHolder(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			imageView = view.findViewById(R.id.imageView);
		}

	}
}
