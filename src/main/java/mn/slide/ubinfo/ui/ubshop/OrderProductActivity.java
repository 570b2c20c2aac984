/*
 * Shows the products of one past order and lets the user put that order's still-available products
 * back into the shopping cart. init builds an adapter with sticky headers, then initAdapter fills
 * it with every cart line and hides the order button when no line is still available. orderBtn
 * adds each available product to CartSingleton once per unit, opens the cart screen and closes
 * this one.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.OrderProductItem;
import mn.slide.ubinfo.ui.ubshop.model.OrderCart;
import mn.slide.ubinfo.ui.ubshop.model.OrderList;

public class OrderProductActivity extends ParentActivity {

    Toolbar toolbar;

    RecyclerView recyclerView;

    TextView tipView;

    Button orderBtn;

    TextView allCostTextView;


    OrderList orderList;

    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_product);
        try {
            // Lets the OrderList extra be unparcelled with its own class loader; any exception
            // here is ignored.
            getIntent().setExtrasClassLoader(OrderList.class.getClassLoader());
        } catch (Exception e) {}
    }

    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Захиалсан бараанууд");
        toolbar.setNavigationOnClickListener(view -> finish());

        // The adapter starts with no data and is filled later by initAdapter.
        mAdapter = new FlexibleAdapter<AbstractFlexibleItem>(null, this, true);
        mAdapter.addListener(this)
                .setAnimationOnReverseScrolling(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true);

        tipView.setText(Html.fromHtml("<font color=\"#F44336\">Зарагдсан</font> төлөвт байгаа бараа сагсанд орохгүйг анхаарна уу"));
        initAdapter();
    }

    public void initAdapter(){
        List<AbstractFlexibleItem> items = new ArrayList<>();
        int deleteSoldCount = 0;
        for (OrderCart c : orderList.getCarts()){
            // Sold or deleted products are still listed but counted, e.g. with 3 lines of which 2
            // are sold and 1 is deleted, the count reaches 3.
            if (c.getProduct().isSold() || c.getProduct().getDeleted_at() != null) deleteSoldCount++;
            items.add(new OrderProductItem(c, this));
        }

        // When the count equals the number of lines, as in the example above, the button is
        // hidden; an order with no lines also gives 0 == 0 and hides it.
        if (deleteSoldCount == orderList.getCarts().size()) orderBtn.setVisibility(View.GONE);
        mAdapter.updateDataSet(items);
        changePrice();
    }

    void orderBtn(){
        for (OrderCart cart : orderList.getCarts()) {
            if (!cart.getProduct().isSold() && cart.getProduct().getDeleted_at() == null) {
                // Each unit is added separately, so a line with quantity 3 calls plusProduct three
                // times, each time with the order's store set on the product.
                for (int i=0; i<cart.getQuantity(); i++) {
                    cart.getProduct().setStore(orderList.getStore());
                    CartSingleton.getInstance().plusProduct(cart.getProduct());
                }
            }
        }
        // This screen is finished, so going back from the cart skips it.
        startActivity(new Intent(this, CartActivity_.class));
        finish();
    }

    public void changePrice(){
        // The total comes from orderList.price(), not from the listed items.
        allCostTextView.setText(orderList.price());
    }
}
