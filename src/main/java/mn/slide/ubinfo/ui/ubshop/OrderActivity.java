/*
 * Shows an order form for a single product or for the whole shared cart, then sends it to the shop
 * service. When the product field is set, it fills a product card and a one-item cart; otherwise
 * it shows the cart total from CartSingleton and builds one cart entry per cart product. orderBtn
 * checks the chosen colour, size and address, fills the shared order object and calls
 * checkDelivery. checkDelivery either opens a shipping-price screen, which resumes through
 * onActivityResult, or calls order() at once. Contact lists are cached in dataStorage per user so
 * the extra-address button still reflects saved contacts when the server cannot be reached.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.CheckTime;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ubshop.Cart;
import mn.slide.ubinfo.model.ubshop.Order;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.TimeAlertItem;
import mn.slide.ubinfo.ui.ubshop.model.CheckDelivery;
import mn.slide.ubinfo.ui.ubshop.model.Contact;
import mn.slide.ubinfo.ui.ubshop.model.ProductColor;
import mn.slide.ubinfo.ui.ubshop.model.ProductSize;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderActivity extends ParentActivity {

    /**
     * Static, so every instance shares one client, and every request here (contacts, delivery
     * check, order, time check) goes through it.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);

    /**
     * Rebuilt from scratch on each orderBtn call, so a retry never carries carts or address over
     * from an earlier attempt; checkDelivery and order() both send this same instance.
     */
    private Order order;
    /**
     * Written only in the order() success callback and holds the data of the last accepted order.
     */
    mn.slide.ubinfo.ui.ubshop.model.Order responseOrder;

    FrameLayout errorView;
    LinearLayout loaderView, successView;

    Toolbar toolbar;

    /**
     * Selects the mode of the screen: non-null means ordering one unit of this product; null means
     * ordering the contents of CartSingleton.
     */
    Product product;

    /**
     * When non-null, initProduct shows the size row and stores this object as the tag of
     * sizeTextView, which orderBtn reads back for the size id; productColor works the same way
     * through colorTextView.
     */
    ProductSize productSize;
    ProductColor productColor;

    RecyclerView recyclerView;

    TextView productNameTextView, descTextView, colorTextView, sizeTextView, addressView, allCostTextView, priceTextView, moreAddressBtn;
    TextView salePriceTextView, salePercentView;
    ImageView productImageView, freeIv;

    RadioButton cashRadio, humanRadio;

    LinearLayout sizeLinear, colorLinear;

    RelativeLayout addLinear;

    CardView productView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Any failure while preparing the intent is only printed, so the screen still opens.
        try {
            Intent intent = getIntent();
            intent.setExtrasClassLoader(Product.class.getClassLoader());
            intent.setExtrasClassLoader(ProductSize.class.getClassLoader());
            intent.setExtrasClassLoader(ProductColor.class.getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs toolbar and the other view fields set before it runs; the navigation arrow closes the
     * screen without setting a result.
     */
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Захиалга");
        toolbar.setNavigationOnClickListener(view -> finish());
        initContact();
        initProduct();
    }

    /**
     * Fetches the saved contacts, caches them and shows the more-address button only when at least
     * one contact is known, from the server or from the cache.
     */
    private void initContact() {
        // Stays null for guests, so the contact request carries no user id.
        Integer user_id = null;
        if (isLoggedUser())
            user_id = getLoggedUser().getId();
        ubshopCONNECTION.contact(user_id).enqueue(new Callback<SuperModel<List<Contact>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Contact>>> call, Response<SuperModel<List<Contact>>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    if (isLoggedUser()) {
                        // Cache key is the user id as a string, or "-1" for a guest; the fallback
                        // branches below read with the same key, so the two must stay in step.
                        dataStorage.putObject(String.valueOf(getLoggedUser().getId()), response.body().getData());
                    } else
                        dataStorage.putObject(String.valueOf(-1), response.body().getData());
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        moreAddressBtn.setVisibility(View.VISIBLE);
                    } else {
                        moreAddressBtn.setVisibility(View.GONE);
                    }
                } else {
                    // Reply unusable (failed status, empty body or no data): the button follows
                    // the last cached list for the same key instead.
                    if (isLoggedUser()) {
                        List<Contact> contacts = dataStorage.stringToArray(String.valueOf(getLoggedUser().getId()), Contact[].class);
                        if (contacts != null && contacts.size() > 0) {
                            moreAddressBtn.setVisibility(View.VISIBLE);
                        } else {
                            moreAddressBtn.setVisibility(View.GONE);
                        }
                    } else {
                        List<Contact> contacts = dataStorage.stringToArray(String.valueOf(-1), Contact[].class);
                        if (contacts != null && contacts.size() > 0) {
                            moreAddressBtn.setVisibility(View.VISIBLE);
                        } else {
                            moreAddressBtn.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Contact>>> call, Throwable t) {
                // A network failure takes the same cached path as an unusable reply.
                if (isLoggedUser()) {
                    List<Contact> contacts = dataStorage.stringToArray(String.valueOf(getLoggedUser().getId()), Contact[].class);
                    if (contacts != null && contacts.size() > 0) {
                        moreAddressBtn.setVisibility(View.VISIBLE);
                    } else {
                        moreAddressBtn.setVisibility(View.GONE);
                    }
                } else {
                    List<Contact> contacts = dataStorage.stringToArray(String.valueOf(-1), Contact[].class);
                    if (contacts != null && contacts.size() > 0) {
                        moreAddressBtn.setVisibility(View.VISIBLE);
                    } else {
                        moreAddressBtn.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Fills the product card, prices, size and colour rows, or in cart mode shows only the cart
     * total and hides the rest.
     */
    private void initProduct() {
        if (product != null) {
            if (product.getStore() != null && product.getStore().isShipping_free()) {
                freeIv.setVisibility(View.VISIBLE);
            } else {
                freeIv.setVisibility(View.GONE);
            }
            productView.setVisibility(View.VISIBLE);
            productNameTextView.setText(product.getTitle());
            if (!TextUtils.isEmpty(product.getDescription()))
                descTextView.setText(Html.fromHtml(product.getDescription()));
            // The sale percent is parsed as a float, so "0" or "0.0" counts as no sale. Example:
            // percent "15", sale price "8500", price 10000 gives a "15%" badge, 10000 formatted
            // and struck through, and 8500 formatted as both price and total.
            if (!TextUtils.isEmpty(product.getSalePercent()) && Float.parseFloat(product.getSalePercent()) != 0) {
                salePercentView.setText(String.format("%s%%", product.getSalePercent()));
                salePercentView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(product.getSalePrice()) && Float.parseFloat(product.getSalePrice()) != 0) {
                    salePriceTextView.setText(Utils.convertMoney(product.getPrice() + ""));
                    priceTextView.setText(Utils.convertMoney(product.getSalePrice()));
                    allCostTextView.setText(Utils.convertMoney(product.getSalePrice()));
                    salePriceTextView.setVisibility(View.VISIBLE);
                    // OR keeps the existing paint flags and adds strike-through.
                    salePriceTextView.setPaintFlags(salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // A percent without a usable sale price keeps the badge visible but shows the
                    // normal formatted price.
                    allCostTextView.setText(Utils.getFormatedString(product));
                    priceTextView.setText(Utils.getFormatedString(product));
                    salePriceTextView.setVisibility(View.GONE);
                }
            } else {
                allCostTextView.setText(Utils.getFormatedString(product));
                priceTextView.setText(Utils.getFormatedString(product));
                salePriceTextView.setVisibility(View.GONE);
                salePercentView.setVisibility(View.GONE);
            }
            // The image is loaded only for a non-empty name, from the application's image base URL
            // followed by that name.
            if (product.getDump_image() != null && product.getDump_image().length() > 0) {
                GlideApp.with(UbInfoApplication.getInstance()).load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getDump_image()).into(productImageView);
            }
            if (productSize != null) {
                sizeLinear.setVisibility(View.VISIBLE);
                sizeTextView.setText(productSize.getUs());
                // This tag is what orderBtn tests; a visible row with a null tag blocks the order.
                sizeTextView.setTag(productSize);
            } else {
                sizeLinear.setVisibility(View.GONE);
            }
            if (productColor != null) {
                colorLinear.setVisibility(View.VISIBLE);
                colorTextView.setText(productColor.getName());
                colorTextView.setTag(productColor);
            } else {
                colorLinear.setVisibility(View.GONE);
            }
        } else {
            // In cart mode the size and colour rows are hidden, so orderBtn skips those checks
            // entirely.
            allCostTextView.setText(CartSingleton.getInstance().price());
            sizeLinear.setVisibility(View.GONE);
            productView.setVisibility(View.GONE);
            colorLinear.setVisibility(View.GONE);
        }

    }

    /**
     * The chosen contact comes back through onActivityResult under Constant.CONTACT_ADDRESS.
     */
    void moreAddressBtn() {
        startActivityForResult(new Intent(this, ContactActivity_.class), Constant.CONTACT_ADDRESS);
    }

    /**
     * After 2 seconds the whole of orderBtn runs again, including validation and the delivery
     * check, not just the request that failed.
     */
    protected void error_retry() {
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(this::orderBtn, 2000);
    }

    protected void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    protected void hideLoader() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    protected void showErrorView(String errorMessage) {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // Also passes the message on to checkError.
        checkError(errorMessage);
    }

    /**
     * Validates the form, fills a fresh order and starts the delivery check; on any failed check
     * it sends nothing.
     */
    void orderBtn() {
        order = new Order();
        // An unchecked cash radio means "noncash", and an unchecked person radio means "company".
        order.setPayment(cashRadio.isChecked() ? "cash" : "noncash");
        order.setNoat(humanRadio.isChecked() ? "person" : "company");
        if (isLoggedUser())
            order.setUser_id(getLoggedUser().getId());
        View view = null;
        boolean cancel = false;
        // The colour row is visible only when a productColor was supplied, so hidden rows never
        // block the order.
        if (colorLinear.getVisibility() == View.VISIBLE && colorTextView.getTag() == null) {
            showError("Өнгөө сонгоно уу");
            view = colorLinear;
            cancel = true;
        } else if (colorLinear.getVisibility() == View.VISIBLE) {
            order.setOption_id(((ProductColor) colorTextView.getTag()).getId());
        }

        if (sizeLinear.getVisibility() == View.VISIBLE && sizeTextView.getTag() == null) {
            showError("Хэмжээгээ сонгоно уу");
            view = sizeLinear;
            cancel = true;
        } else if (sizeLinear.getVisibility() == View.VISIBLE) {
            order.setSize_id(((ProductSize) sizeTextView.getTag()).getId());
        }

        // The address is checked last, so it gets focus whenever it fails; each failed check still
        // shows its own message. Example: colour and address both missing shows both messages and
        // focuses addressView.
        if (addressView.getTag() == null) {
            showError("Хаягаа сонгоно уу");
            view = addressView;
            cancel = true;
        }
        if (cancel) {
            // view is non-null here because every branch that sets cancel also sets view.
            view.requestFocus();
        } else {
            if (product != null) {
                List<Cart> carts = new ArrayList<>();
                Cart cart = new Cart();
                cart.setProduct_id(product.getId());
                cart.setStore_id(product.getStore_id());
                // Colour and size are read from the product itself, and an id of 0 is treated as
                // none and left unset.
                if (product.getProductColor() != null && product.getProductColor().getId() != 0)
                    cart.setOption_id(product.getProductColor().getId());
                if (product.getProductSize() != null && product.getProductSize().getId() != 0)
                    cart.setSize_id(product.getProductSize().getId());
                // A single-product order is always for one unit.
                cart.setQuantity(1);
                carts.add(cart);
                order.setCarts(carts);
            } else {
                // With an empty cart a dialog is shown, any button closes the screen, and no
                // request is sent.
                if (CartSingleton.getInstance().productSize() <= 0) {
                    new MaterialDialog.Builder(this).content("Таны сагс хоосон болсон байна").theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).positiveText("OK").onAny((dialog, which) -> finish()).show();
                    return;
                }
                List<Cart> carts = new ArrayList<>();
                for (Product product : CartSingleton.getInstance().getProducts()) {
                    Cart cart = new Cart();
                    cart.setProduct_id(product.getId());
                    cart.setStore_id(product.getStore_id());
                    if (product.getProductColor() != null && product.getProductColor().getId() != 0)
                        cart.setOption_id(product.getProductColor().getId());
                    if (product.getProductSize() != null && product.getProductSize().getId() != 0)
                        cart.setSize_id(product.getProductSize().getId());
                    // Each cart entry takes its quantity from CartSingleton for that product.
                    cart.setQuantity(CartSingleton.getInstance().productQuantity(product));
                    carts.add(cart);
                }
                order.setCarts(carts);
            }
            // Non-null here, because the address check above cancels otherwise.
            Contact contact = (Contact) addressView.getTag();
            // Coordinates and description are copied only for a "geo" contact, compared
            // case-insensitively; district, phone, name and address are always copied.
            if (contact.getType() != null && contact.getType().equalsIgnoreCase("geo")) {
                order.setLat(contact.getLat());
                order.setLng(contact.getLng());
                order.setDesc(contact.getDesc());
            }
            order.setDistrict_id(contact.getDistrict_id());
            order.setTel(contact.getTel());
            order.setName(contact.getName());
            order.setAddress(contact.getAddress());
            hideKeyboard();
            checkDelivery();
        }
    }

    private void checkDelivery() {
        showLoader();
        // Shows the loader while the request runs; every reply and failure path hides it first.
        ubshopCONNECTION.checkDelivery(order).enqueue(new Callback<SuperModel<CheckDelivery>>() {
            @Override
            public void onResponse(Call<SuperModel<CheckDelivery>> call, Response<SuperModel<CheckDelivery>> response) {
                hideLoader();
                if (response.isSuccessful()) {
                    // A true result from checkError sends the screen to the error view, whose
                    // retry re-runs orderBtn.
                    if (!checkError(response.body().getError())) {
                        // A shipping price above 0 opens a confirmation screen under request 201,
                        // and onActivityResult submits the order on RESULT_OK; zero or missing
                        // data submits at once. Example: 3000 opens the screen, 0 calls order().
                        if (response.body().getData() != null && response.body().getData().getShippingPrice() > 0) {
                            Intent intent = new Intent(OrderActivity.this, CheckDeliveryActivity_.class);
                            intent.putExtra("data", response.body().getData());
                            startActivityForResult(intent, 201);
                        } else
                            order();
                    } else
                        showErrorView();
                } else
                    showErrorView();
            }

            @Override
            public void onFailure(Call<SuperModel<CheckDelivery>> call, Throwable t) {
                hideLoader();
                showErrorView();
            }
        });
    }

    /**
     * Submits the filled order and, on success, shows the success view with one time-alert row per
     * store returned.
     */
    private void order() {
        showLoader();
        ubshopCONNECTION.addToCart(order).enqueue(new Callback<SuperModel<mn.slide.ubinfo.ui.ubshop.model.Order>>() {
            @Override
            public void onResponse(Call<SuperModel<mn.slide.ubinfo.ui.ubshop.model.Order>> call, Response<SuperModel<mn.slide.ubinfo.ui.ubshop.model.Order>> response) {
                hideLoader();
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        // The success view is made visible before the store list is filled.
                        successView.setVisibility(View.VISIBLE);
                        responseOrder = response.body().getData();
                        if (response.body().getData() != null && response.body().getData().getStores().size() > 0) {
                            FlexibleAdapter timeAlertAdapter = new FlexibleAdapter<>(null, this, true);
                            timeAlertAdapter.addListener(this).setAnimationOnReverseScrolling(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(OrderActivity.this));
                            recyclerView.setAdapter(timeAlertAdapter);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            timeAlertAdapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true);
                            List adapterItems = new ArrayList<>();
                            // One TimeAlertItem per returned store, in the order the server sent
                            // them; with no stores the list is hidden instead.
                            for (Shop shop : response.body().getData().getStores()) {
                                adapterItems.add(new TimeAlertItem(shop));
                            }
                            timeAlertAdapter.updateDataSet(adapterItems);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else
                            recyclerView.setVisibility(View.GONE);
                    } else
                        showErrorView();
                } else
                    showErrorView();
            }

            @Override
            public void onFailure(Call<SuperModel<mn.slide.ubinfo.ui.ubshop.model.Order>> call, Throwable t) {
                hideLoader();
                showErrorView();
            }
        });
    }

    void addNewAddressBtn() {
        startActivityForResult(new Intent(this, AddAddressActivity_.class), Constant.CONTACT_ADDRESS);
    }

    /**
     * Closes with RESULT_OK so the caller can react to a finished order.
     */
    void continueBtn() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 102 is the multi-shop time alert; its OK result is passed on and this screen
        // closes.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            // Request 201 is the shipping-price confirmation; only RESULT_OK sends the order, so
            // cancelling leaves the form as it was.
            order();
        } else if (requestCode == Constant.CONTACT_ADDRESS && resultCode == RESULT_OK) {
            // The contact comes in the "contact" extra; initContact runs again so the more-address
            // button reflects the updated saved list, and the tag set here is what orderBtn
            // requires.
            Contact contact = data.getParcelableExtra("contact");
            if (contact != null) {
                initContact();
                addLinear.setVisibility(View.VISIBLE);
                addressView.setTag(contact);
                addressView.setText(contact.toString());
            }
        }
    }

    /**
     * Asks the service for opening-time warnings for the shops in the cart, then closes with
     * RESULT_OK, after showing any warnings.
     */
    private void connection() {
        CheckTime checkTime = new CheckTime();
        checkTime.setIds(new ArrayList<>());
        // Collects the id of every shop currently in the cart.
        for (Shop shop : CartSingleton.getInstance().getShops()) {
            checkTime.getIds().add(shop.getId());
        }
        showLoader();
        ubshopCONNECTION.checkTime(checkTime).enqueue(new Callback<SuperModel<List<Shop>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Shop>>> call, Response<SuperModel<List<Shop>>> response) {
                hideLoader();
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        if (response.body().getData() != null && response.body().getData().size() != 0) {
                            // One shop: a dialog that cannot be cancelled shows its name and
                            // warning time, and only OK closes the screen. Several shops: the list
                            // goes to TimeAlertActivity under request 102.
                            if (CartSingleton.getInstance().getShops().size() == 1) {
                                Shop shop = response.body().getData().get(0);
                                new MaterialDialog.Builder(OrderActivity.this).title(shop.getName()).cancelable(false).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).content(shop.getWarning_time()).positiveText("OK").onPositive((dialog, which) -> {
                                    setResult(RESULT_OK);
                                    finish();
                                }).show();
                            } else {
                                Intent intent = new Intent(OrderActivity.this, TimeAlertActivity_.class);
                                intent.putExtra("shops", new ArrayList<>(response.body().getData()));
                                startActivityForResult(intent, 102);
                            }
                        } else {
                            // No warnings returned means nothing to show, so the screen closes
                            // with RESULT_OK straight away.
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        // An error flagged by checkError also closes with RESULT_OK rather than
                        // showing the error view.
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Shop>>> call, Throwable t) {
                // Network failure ends the screen the same way, so the caller receives RESULT_OK
                // whether or not the time check ran.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
