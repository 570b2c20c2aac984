/*
 * Shows the cart as product rows grouped under one header per shop. init configures the list after
 * the views are bound, and onResume rebuilds the rows through initAdapter. orderBtn validates the
 * cart before opening the order screen under request code 101, and onActivityResult acts on that
 * result.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.ShopCartItem;
import mn.slide.ubinfo.ui.ubshop.item.ShopWarningItem;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

/**
 * The cart held in CartSingleton, one section per shop. The rows change the counts and call back
 * changePrice and initAdapter; an order placed from here empties the cart.
 */
public class CartActivity extends ParentActivity {

    /**
     * These views are bound from the layout before init runs and are null until then.
     */
    RecyclerView recyclerView;
    TextView allCostTextView;
    View footerView;

    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
    }

    void init() {
        setTitle("Сагс");
        // The adapter starts empty with this activity as listener; rows arrive through
        // initAdapter.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.setAnimationOnReverseScrolling(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true);
    }

    /**
     * The list is rebuilt on every return, because another screen may have changed the cart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // mAdapter exists only after init, so the rebuild is skipped if the views were never
        // bound.
        if (mAdapter != null) {
            initAdapter();
        }
    }

    public void initAdapter() {
        List<AbstractFlexibleItem> items = new ArrayList<>();
        for (Shop shop : CartSingleton.getInstance().getShops()) {
            // Every product row of a shop shares one header object, which groups them. A shop with
            // no products adds no rows and so shows no header. Example: shops with 3 and 1
            // products give 4 rows.
            ShopWarningItem header = new ShopWarningItem(shop, 0);
            for (Product product : CartSingleton.getInstance().getProducts(shop)) {
                items.add(new ShopCartItem(product, header, this));
            }
        }
        mAdapter.updateDataSet(items);
        // With zero rows the footer is hidden and an empty-cart notice is shown.
        footerView.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
        if (items.size() == 0) {
            showInfo("Таны сагс хоосон байна");
        }
        changePrice();
    }

    public void changePrice() {
        allCostTextView.setText(CartSingleton.getInstance().price());
        // The shop headers show their own totals and minimum-price warnings.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            // Only header positions are redrawn, so product rows keep their views while the
            // headers recompute.
            if (mAdapter.getItem(i) instanceof ShopWarningItem) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * A shop below its minimum order keeps the order back.
     */
    void orderBtn() {
        if (CartSingleton.getInstance().productSize() <= 0) {
            showInfo("Таны сагс хоосон байна");
            return;
        }
        for (Shop shop : CartSingleton.getInstance().getShops()) {
            // Shops are checked in order, and only the first failing one is reported.
            if (CartSingleton.getInstance().shopByAmount(shop)) {
                showError(shop.getName() + ": захиалгын доод дүнд хүрээгүй байна");
                return;
            }
        }
        // The request code 101 must match the check in onActivityResult.
        startActivityForResult(new Intent(this, OrderActivity_.class), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed order leaves the cart intact and the screen open.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            CartSingleton.getInstance().clear();
            finish();
        }
    }
}
