/*
 * One row of the payment list: it wraps a Bank, draws the bank's name and image into the
 * item_payment layout, and gives FlexibleAdapter the view holder to create. PaymentActivity builds
 * one item per Bank and reads the Bank back through getPayment when a row is clicked.
 */
package mn.slide.ubinfo.ui.payment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.model.Bank;

public class PaymentItem extends AbstractFlexibleItem<PaymentItem.CategoryVH> {

    private Bank payment;

    public PaymentItem(final Bank payment) {
        this.payment = payment;
    }

    public Bank getPayment() {
        return payment;
    }

    /**
     * Two items count as equal when their Bank deeplinks match; TextUtils.equals treats two null
     * deeplinks as equal, so banks with no deeplink all compare equal.
     */
    @Override
    public boolean equals(final Object inObject) {
        if (inObject instanceof PaymentItem) {
            final PaymentItem item = (PaymentItem) inObject;
            return TextUtils.equals(payment.getDeeplink(), item.getPayment().getDeeplink());
        }
        return false;
    }

    @Override
    public CategoryVH createViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final CategoryVH holder, final int position, final List<Object> payloads) {
        holder.titleTv.setText(payment.getName());

        // Glide shows no_images until the bank image loads, and dontAnimate puts the image in
        // place without a fade.
        GlideApp.with(holder.itemView.getContext())
                .load(payment.getImage())
                .dontAnimate()
                .placeholder(R.drawable.no_images)
                .into(holder.imageView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_payment;
    }

    static class CategoryVH extends FlexibleViewHolder {

        TextView titleTv;

        ImageView imageView;

        /**
         * Looks up titleTv and imageView once per holder, so bindViewHolder can reuse them on
         * every bind.
         */
        CategoryVH(final View view, final FlexibleAdapter adapter) {
            super(view, adapter);
            titleTv = view.findViewById(R.id.titleTv);
            imageView = view.findViewById(R.id.imageView);
        }
    }
}
