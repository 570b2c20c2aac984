/*
 * Shows a read-only summary of the delivery quote held in data: one list row per shipping group
 * under sticky headers, plus formatted totals for products, shipping and overall cost. init builds
 * the rows and totals from data, which must be set first. closeButton and done both close the
 * screen, and done also reports RESULT_OK to the caller.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.ShippingItem;
import mn.slide.ubinfo.ui.ubshop.item.ShippingUbShopItem;
import mn.slide.ubinfo.ui.ubshop.model.CheckDelivery;
import mn.slide.ubinfo.ui.ubshop.model.ShopShipping;
import mn.slide.ubinfo.utils.Utils;

public class CheckDeliveryActivity extends ParentActivity {
    RecyclerView recyclerView;
    TextView priceTv;
    TextView deliveryTv;
    TextView allCostTextView;


    /**
     * The quote that init displays; its stores list is iterated without a null check, so it must
     * be set before init runs.
     */
    CheckDelivery data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_delivery);
    }

    void init() {
        FlexibleAdapter<IFlexible> mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this).setAnimationOnReverseScrolling(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true);
        List<IFlexible> items = new ArrayList<>();
        // The combined shop shipping row is added first, and only when it has at least one store.
        if (data.getUbshopShipping() != null && data.getUbshopShipping().getStores() != null && data.getUbshopShipping().getStores().size() > 0)
            items.add(new ShippingUbShopItem(data.getUbshopShipping()));

        for (ShopShipping shopShipping : data.getStores()) {
            items.add(new ShippingItem(shopShipping));
        }
        // Each amount is turned into a string by concatenation before Utils.convertMoney formats
        // it.
        priceTv.setText(Utils.convertMoney("" + data.getProductPrice()));
        deliveryTv.setText(Utils.convertMoney("" + data.getShippingPrice()));
        allCostTextView.setText(Utils.convertMoney("" + data.getTotalPrice()));
        mAdapter.updateDataSet(items);
        recyclerView.setAdapter(mAdapter);


    }

    /**
     * Closes without calling setResult, so the caller receives RESULT_CANCELED by default.
     */
    void closeButton() {
        finish();
    }

    void done() {
        setResult(RESULT_OK);
        finish();
    }
}
