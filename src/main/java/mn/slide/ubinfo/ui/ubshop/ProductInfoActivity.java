/*
 * Shows one shop product in full: it fetches the product by id from the shop service, then fills
 * the image pager, the colour and size pickers, the price block, the HTML description, the
 * specification rows and the seller's phone numbers. Control runs init, then connection, then the
 * asynchronous Retrofit callback, then initProduct, with the loader and error views switched in
 * between. The product field is shared state: it starts as the intent extra or null and is
 * replaced by the server's copy. The chosen colour and size are kept as tags on colorTextView and
 * sizeTextView, which cartBtn and orderBtn read. Cart contents live in CartSingleton, and its
 * count is drawn as a badge on the action_bucket menu item.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.stfalcon.imageviewer.StfalconImageViewer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.advertisement.RowComponentView;
import mn.slide.ubinfo.ui.advertisement.RowComponentView_;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.adapter.ProductColorAdapter;
import mn.slide.ubinfo.ui.ubshop.adapter.SizeAdapter;
import mn.slide.ubinfo.ui.ubshop.item.CustomRunnable;
import mn.slide.ubinfo.ui.ubshop.model.ProductColor;
import mn.slide.ubinfo.ui.ubshop.model.ProductComponent;
import mn.slide.ubinfo.ui.ubshop.model.ProductImage;
import mn.slide.ubinfo.ui.ubshop.model.ProductSize;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.ui.youtube.YouTubeViewActivity;
import mn.slide.ubinfo.utils.RecyclerItemClickListener;
import mn.slide.ubinfo.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(resName = "activity_product_detail")
public class ProductInfoActivity extends ParentActivity {

    /**
     * One service proxy shared by every instance and built when the class loads; both detail
     * requests in connection go through it.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);
    @ViewById(resName = "mediaView")
    FrameLayout mediaView;
    @ViewById(resName = "freeIv")
    LinearLayout freeIv;
    @ViewById(resName = "imageViewPager")
    ViewPager imageViewPager;
    @ViewById(resName = "indicator")
    CircleIndicator indicator;
    @ViewById(resName = "soldView")
    RelativeLayout soldView;
    @ViewById(resName = "titleTextView")
    TextView titleTextView;
    @ViewById(resName = "image")
    ImageView image;
    @ViewById(resName = "priceTextView")
    TextView priceTextView;
    @ViewById(resName = "salePriceTextView")
    TextView salePriceTextView;
    @ViewById(resName = "salePercentView")
    TextView salePercentView;
    @ViewById(resName = "descWebView")
    WebView descWebView;
    @ViewById(resName = "productAddDetailLinear")
    LinearLayout productAddDetailLinear;
    @ViewById(resName = "productDetailLinear")
    LinearLayout productDetailLinear;
    @ViewById(resName = "countryTv")
    TextView countryTv;
    @ViewById(resName = "countryIv")
    CircleImageView countryIv;
    @ViewById(resName = "phoneTextView")
    TextView phoneTextView;
    @ViewById(resName = "colorTextView")
    TextView colorTextView;
    @ViewById(resName = "sizeTextView")
    TextView sizeTextView;
    @ViewById(resName = "loaderView")
    LinearLayout loaderView;
    @ViewById(resName = "errorView")
    FrameLayout errorView;
    @ViewById(resName = "sizeRecyclerView")
    RecyclerView sizeRecyclerView;
    @ViewById(resName = "colorRecyclerView")
    RecyclerView colorRecyclerView;
    @ViewById(resName = "colorLinear")
    LinearLayout colorLinear;
    @ViewById(resName = "sizeLinear")
    LinearLayout sizeLinear;
    @ViewById(resName = "clockTv")
    TextView clockTv;
    @ViewById(resName = "cartCountTv")
    TextView cartCountTv;
    @ViewById(resName = "cartBtn")
    CardView cartBtn;
    @ViewById(resName = "optionView")
    LinearLayout optionView;
    /**
     * When present, its id is used for the request and its expiry time is copied onto the fetched
     * data; after a successful response this field holds the server's copy instead.
     */
    @Extra
    Product product;
    /**
     * Read only when no product extra was passed; it is then the id sent to productInfo.
     */
    @Extra
    int id;
    /**
     * Created on the thread that builds the activity, which is the main thread; it runs the
     * countdown ticks and is emptied in onDestroy so no tick fires after the activity is gone.
     */
    private Handler handler = new Handler();
    @ViewById(resName = "shopIv")
    TextView shopIv;
    @ViewById(resName = "shopImageView")
    CircleImageView shopImageView;
    @ViewById(resName = "toolbar")
    Toolbar toolbar;
    /**
     * Injected adapters that are reused each time initProduct binds the colour or size list.
     */
    @Bean
    ProductColorAdapter productColorAdapter;
    @Bean
    SizeAdapter sizeAdapter;
    /**
     * Assigned in onCreateOptionsMenu and null until the menu has been inflated.
     */
    MenuItem action_bucket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        try {
            // Sets the class loader used to unparcel the extras so the Product parcelable can be
            // read; any exception here is swallowed and creation continues.
            getIntent().setExtrasClassLoader(Product.class.getClassLoader());
        } catch (Exception e) {
        }
    }

    /**
     * Runs once AndroidAnnotations has bound the views and extras, so toolbar and the other views
     * are non-null here; the up arrow simply finishes the activity.
     */
    @AfterViews
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        connection();
    }

    /**
     * Both branches show the loader, send productInfo asynchronously, hide the loader on any
     * outcome, and end on the error view when the HTTP status fails, when checkError flags the
     * body's error field, or when the call fails outright. Only the branch taken with a product
     * extra keeps the extra's expiry and starts the countdown.
     */
    private void connection() {
        showLoader();
        if (product != null) {
            ubshopCONNECTION.productInfo(product.getId()).enqueue(new Callback<SuperModel<Product>>() {
                @Override
                public void onResponse(Call<SuperModel<Product>> call, Response<SuperModel<Product>> response) {
                    hideLoader();
                    if (response.isSuccessful()) {
                        if (!checkError(response.body().getError())) {
                            // keep the expiry date passed in with the extra
                            if (product.getExpire_at() != null) {
                                // The server object is changed before it replaces product, so the
                                // expiry from the extra is kept over the fetched one.
                                response.body().getData().setExpire_at(product.getExpire_at());
                            }
                            product = response.body().getData();
                            if (product.getExpire_at() != null) {
                                clockTv.setVisibility(View.VISIBLE);
                                // Remaining time is the expiry minus the current time in
                                // milliseconds; an expiry 90 seconds ahead gives 90000.
                                CustomRunnable runnable = new CustomRunnable(handler, clockTv, product.getExpire_at().getTime() - System.currentTimeMillis(), 0);
                                handler.removeCallbacks(runnable);
                                runnable.holder = clockTv;
                                runnable.millisUntilFinished = product.getExpire_at().getTime() - System.currentTimeMillis();
                                // The first countdown tick runs 100 ms later on the main-thread
                                // handler.
                                handler.postDelayed(runnable, 100);
                            }
                            // initProduct is @UiThread, so the rendering runs on the UI thread
                            // whichever thread delivers this callback.
                            initProduct();
                        } else {
                            showErrorView();
                        }
                    } else {
                        showErrorView();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Product>> call, Throwable t) {
                    t.printStackTrace();
                    hideLoader();
                    showErrorView();
                }
            });
        } else {
            ubshopCONNECTION.productInfo(id).enqueue(new Callback<SuperModel<Product>>() {
                @Override
                public void onResponse(Call<SuperModel<Product>> call, Response<SuperModel<Product>> response) {
                    hideLoader();
                    if (response.isSuccessful()) {
                        if (!checkError(response.body().getError())) {
                            product = response.body().getData();
                            initProduct();
                        } else {
                            showErrorView();
                        }
                    } else {
                        showErrorView();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Product>> call, Throwable t) {
                    hideLoader();
                    showErrorView();
                }
            });
        }
    }

    /**
     * Hides the error view and shows the loader at once, then refetches two seconds later through
     * a new main-thread Handler; connection then calls showLoader again.
     */
    @Click(resName = "error_retry")
    protected void error_retry() {
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(this::connection, 2000);
    }

    @UiThread
    protected void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @UiThread
    protected void hideLoader() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    @UiThread
    public void showErrorView() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @UiThread
    protected void showErrorView(String errorMessage) {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        checkError(errorMessage);
    }

    @Click(resName = "cartBtn")
    void cartBtn() {
        if (colorLinear.getVisibility() == View.VISIBLE && colorTextView.getTag() == null) {
            showError("Өнгөө сонгоно уу");
            return;
        } else {
            // If the colour row is hidden, whatever tag the view holds, normally null, is stored
            // as the colour.
            product.setProductColor((ProductColor) colorTextView.getTag());
        }
        if (sizeLinear.getVisibility() == View.VISIBLE && sizeTextView.getTag() == null) {
            showError("Хэмжээгээ сонгоно уу");
            return;
        } else {
            product.setProductSize((ProductSize) sizeTextView.getTag());
        }
        // The number of matching items CartSingleton already holds, compared with the stock below.
        int count = CartSingleton.getInstance().productQuantity(product);

        // A quantity of 0 puts no cap on adds; with a quantity of 3 and 3 already in the cart, the
        // dialog is shown and nothing is added.
        if (product.getQuantity() != 0 && product.getQuantity() == count) {
            new MaterialDialog.Builder(this)
                    .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                    .title(product.getStore().getName())
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content("Одоогоор энэ барааг " + product.getQuantity() + "-с дээш тоогоор захиалах боломжгүй байна.")
                    .positiveText("OK")
                    .show();
            return;
        }
        // The same product object is passed on every add, with its current colour and size set
        // just above.
        CartSingleton.getInstance().plusProduct(product);

        cartCountTv.setText(CartSingleton.getInstance().productCount(product));
        Drawable badgeDrawable = getResources().getDrawable(R.drawable.menu_shop);
        // The badge shows CartSingleton.productSize(); action_bucket must already be set, which it
        // is once the options menu has been created.
        ActionItemBadge.update(this, action_bucket, badgeDrawable, ActionItemBadge.BadgeStyles.RED, CartSingleton.getInstance().productSize());
        // Swings the cart icon for 700 ms with one repeat as feedback for the add.
        YoYo.with(Techniques.Swing)
                .duration(700)
                .repeat(1)
                .playOn(action_bucket.getActionView());
    }

    @Click(resName = "orderBtn")
    void orderBtn() {
        Intent intent = new Intent(this, OrderActivity_.class);
        if (colorLinear.getVisibility() == View.VISIBLE && colorTextView.getTag() == null) {
            showError("Өнгөө сонгоно уу");
            return;
        } else {
            intent.putExtra("productColor", (ProductColor) colorTextView.getTag());
        }
        if (sizeLinear.getVisibility() == View.VISIBLE && sizeTextView.getTag() == null) {
            showError("Хэмжээгээ сонгоно уу");
            return;
        } else {
            intent.putExtra("productSize", (ProductSize) sizeTextView.getTag());
        }
        // A store minimum of 0 means no minimum. With a minimum of 50000 and a price of 30000, the
        // store's warning text is shown with "min_price" replaced by the formatted minimum, and no
        // order starts. The dialog's negative button runs cartBtn instead. Only getPrice is
        // compared, not the sale price.
        if (product.getStore().getMin_price() != 0 && product.getPrice() < product.getStore().getMin_price()) {
            new MaterialDialog.Builder(this)
                    .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                    .title(product.getStore().getName())
                    .content(product.getStore().getWarning_price().replace("min_price", "" + Utils.convertMoney("" + product.getStore().getMin_price())))
                    .negativeText("Сагсанд")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .positiveText("Хаах")
                    .onNegative((dialog, which) -> cartBtn())
                    .show();
            return;
        }

        // The product goes in last, after both checks, so the order screen gets the server copy
        // that initProduct rendered.
        intent.putExtra("product", product);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        action_bucket = menu.findItem(R.id.action_bucket);
        // onResume is called here because the badge can be drawn only once action_bucket exists;
        // this also runs the retry and count refresh in onResume.
        onResume();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty cart updates the badge with the item count; an empty one hides the badge
        // view, but only if the menu item and its action view exist.
        if (CartSingleton.getInstance().productSize() != 0) {
            Drawable badgeDrawable = getResources().getDrawable(R.drawable.menu_shop);
            ActionItemBadge.update(this, action_bucket, badgeDrawable, ActionItemBadge.BadgeStyles.RED, CartSingleton.getInstance().productSize());
        } else if (action_bucket != null && action_bucket.getActionView() != null) {
            action_bucket.getActionView().findViewById(R.id.menu_badge).setVisibility(View.GONE);
        }
        // Coming back to the screen after a failed load starts a new fetch without a tap on retry.
        if (errorView.getVisibility() == View.VISIBLE) {
            connection();
        }
        // product is null until a fetch succeeds when no extra was passed, so the count is skipped
        // until then.
        if (product != null && cartCountTv != null) {
            cartCountTv.setText(CartSingleton.getInstance().productCount(product));
        }
    }

    @Override
    protected void onDestroy() {
        // Removes every pending countdown tick posted to the shared handler so none runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local shadows the id field that holds the requested product id.
        int id = item.getItemId();

        if (id == R.id.action_bucket) {
            // Opens the cart only when CartSingleton holds items; otherwise a short toast says the
            // cart is empty.
            if (CartSingleton.getInstance().productSize() != 0) {
                startActivity(new Intent(this, CartActivity_.class));
            } else {
                Toast.makeText(this, "Таны сагс хоосон байна", Toast.LENGTH_SHORT).show();
            }
        }
        // The superclass still handles every item, including the cart item.
        return super.onOptionsItemSelected(item);
    }

    @Click(resName = "mediaView")
    void mediaView() {
        Intent intent = new Intent(this, YouTubeViewActivity.class);
        intent.putExtra("youtubeId", product.getYoutube());
        startActivity(intent);
    }

    @Click(resName = "freeIv")
    void freeIv() {
        if (product != null && product.getStore() != null) {
            String[] images = new String[]{UbInfoApplication.getInstance().getAmazonImageUrl() + product.getStore().getZone_image()};
            new StfalconImageViewer.Builder<>(this, images, (imageView, progressBar, image) -> {
                new GlideImageLoader(imageView, progressBar).load(image);
            }).show();
        }
    }

    @UiThread
    void initProduct() {
        descWebView.setBackgroundColor(Color.TRANSPARENT);
        if (product != null) {
            cartCountTv.setText(CartSingleton.getInstance().productCount(product));
            // The thumbnail URL comes from a string resource formatted with the video id.
            if (product.getYoutube() != null && product.getYoutube().length() > 0) {
                GlideApp.with(ProductInfoActivity.this)
                        .load(getString(R.string.youtubeThumbnail, product.getYoutube()))
                        .placeholder(R.drawable.no_images)
                        .dontAnimate()
                        .into(image);
                mediaView.setVisibility(View.VISIBLE);
            } else {
                mediaView.setVisibility(View.GONE);
            }
            // The store is dereferenced without a null check, so the product must carry a store
            // before it gets here.
            Shop shop = product.getStore();
            if (shop.getLogo() != null) {
                // Loaded with the application context and a full disk cache, so the request is not
                // tied to this activity's lifecycle.
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(UbInfoApplication.getInstance().getAmazonImageUrl() + shop.getLogo())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(shopImageView);
                shopImageView.setVisibility(View.VISIBLE);
            }
            if (product.getCountry() != null && product.getCountry().getImage() != null && product.getCountry().getImage().length() >
                    0) {
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(product.getCountry().getImage())
                        .into(countryIv);
                countryIv.setVisibility(View.VISIBLE);
                countryTv.setVisibility(View.VISIBLE);
            } else {
                countryTv.setVisibility(View.GONE);
                countryIv.setVisibility(View.GONE);
            }
            shopIv.setText(shop.getName());
            if (product.isSold()) {
                soldView.setVisibility(View.VISIBLE);
            } else {
                soldView.setVisibility(View.GONE);
            }
            // Options without a name are dropped and the first one left is marked selected, so the
            // adapter highlights the same colour that is set as the default tag below. Names "",
            // "Red", "Blue" give Red and Blue, with Red selected. If every name is empty the list
            // ends up empty and the colour row is not shown.
            if (product.getOptions() != null && product.getOptions().size() > 0) {
                List<ProductColor> productColors = new ArrayList<>();
                for (ProductColor productColor : product.getOptions())
                    if (!TextUtils.isEmpty(productColor.getName())) {
                        productColors.add(productColor);
                    }
                if (productColors.size() > 0) {
                    productColors.get(0).setSelected(true);
                }
                product.setOptions(productColors);
            }
            // Sizes are filtered in the same way by their US size text, and the first one left is
            // marked selected; that mark is not put on sizeTextView as a tag.
            if (product.getSizes() != null && product.getSizes().size() > 0) {
                List<ProductSize> productSizes = new ArrayList<>();
                for (ProductSize productSize : product.getSizes())
                    if (!TextUtils.isEmpty(productSize.getUs())) {
                        productSizes.add(productSize);
                    }
                if (productSizes.size() > 0) {
                    productSizes.get(0).setSelected(true);
                }
                product.setSizes(productSizes);
            }

            // Four cases follow: colours and sizes, colours only, sizes only, or neither. When
            // colours exist, the pager shows the selected colour's images; otherwise it shows the
            // product's own images.
            if (product.getOptions() != null && product.getSizes() != null && product.getOptions().size() > 0 && product.getSizes().size() > 0) {
                optionView.setVisibility(View.VISIBLE);

                // set color data
                colorLinear.setVisibility(View.VISIBLE);
                sizeLinear.setVisibility(View.VISIBLE);
                // The first colour becomes the default tag, so cartBtn and orderBtn pass the
                // colour check without a tap.
                colorTextView.setTag(product.getOptions().get(0));
                colorTextView.setText(product.getOptions().get(0).getName());
                sizeRecyclerView.setLayoutManager(new LinearLayoutManager(ProductInfoActivity.this,
                        LinearLayoutManager.HORIZONTAL, false));
                sizeRecyclerView.setHasFixedSize(true);
                sizeRecyclerView.setAdapter(sizeAdapter);
                sizeAdapter.setData(product.getSizes());
                // On a tap, each size whose id matches the tapped size's id is marked selected and
                // every other one is cleared, so with unique ids only the tapped position stays
                // selected. The tapped size is then written to sizeTextView's text and tag.
                sizeRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        int i = 0;
                        for (ProductSize productSize : product.getSizes()) {
                            if (productSize.getId() == product.getSizes().get(position).getId()) {
                                product.getSizes().get(i).setSelected(true);
                            } else {
                                product.getSizes().get(i).setSelected(false);
                            }
                            ++i;
                        }
                        sizeAdapter.notifyDataSetChanged();
                        sizeTextView.setText(product.getSizes().get(position).getUs());
                        sizeTextView.setTag(product.getSizes().get(position));
                    }
                }));
                // Set color Data
                colorRecyclerView.setLayoutManager(new LinearLayoutManager(ProductInfoActivity.this,
                        LinearLayoutManager.HORIZONTAL, false));
                colorRecyclerView.setHasFixedSize(true);
                colorRecyclerView.setAdapter(productColorAdapter);
                productColorAdapter.setData(product.getOptions());
                // A colour tap does the same select-and-clear loop and also swaps the pager to
                // that colour's images, rebinding the indicator to the new adapter.
                colorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, i) -> {
                    int pos = 0;
                    for (ProductColor productColor : product.getOptions()) {
                        if (productColor.getId() == product.getOptions().get(i).getId()) {
                            product.getOptions().get(pos).setSelected(true);
                        } else {
                            product.getOptions().get(pos).setSelected(false);
                        }
                        ++pos;
                    }
                    productColorAdapter.notifyDataSetChanged();
                    colorTextView.setText(product.getOptions().get(i).getName());
                    colorTextView.setTag(product.getOptions().get(i));
                    imageViewPager.setAdapter(new MediaPagerAdapter(product.getOptions().get(i).getImages()));
                    indicator.setViewPager(imageViewPager);
                }));
                // set Default ViewPage
                imageViewPager.setAdapter(new MediaPagerAdapter(product.getOptions().get(0).getImages()));
                indicator.setViewPager(imageViewPager);

            } else if (product.getOptions() != null && product.getOptions().size() > 0) {
                // Colours only: the size row is hidden, so the size check in cartBtn and orderBtn
                // is skipped.
                optionView.setVisibility(View.VISIBLE);
                // set color data
                colorLinear.setVisibility(View.VISIBLE);
                sizeLinear.setVisibility(View.GONE);
                colorTextView.setTag(product.getOptions().get(0));
                colorTextView.setText(product.getOptions().get(0).getName());
                // Recycler View
                colorRecyclerView.setLayoutManager(new LinearLayoutManager(ProductInfoActivity.this,
                        LinearLayoutManager.HORIZONTAL, false));
                colorRecyclerView.setHasFixedSize(true);
                colorRecyclerView.setAdapter(productColorAdapter);
                productColorAdapter.setData(product.getOptions());
                colorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, i) -> {
                    int pos = 0;
                    for (ProductColor productColor : product.getOptions()) {
                        if (productColor.getId() == product.getOptions().get(i).getId()) {
                            product.getOptions().get(pos).setSelected(true);
                        } else {
                            product.getOptions().get(pos).setSelected(false);
                        }
                        ++pos;
                    }
                    productColorAdapter.notifyDataSetChanged();
                    colorTextView.setText(product.getOptions().get(i).getName());
                    colorTextView.setTag(product.getOptions().get(i));
                    imageViewPager.setAdapter(new MediaPagerAdapter(product.getOptions().get(i).getImages()));
                    indicator.setViewPager(imageViewPager);
                }));
                // Default ViewPager
                imageViewPager.setAdapter(new MediaPagerAdapter(product.getOptions().get(0).getImages()));
                indicator.setViewPager(imageViewPager);

            } else if (product.getSizes() != null && product.getSizes().size() > 0) {
                // Sizes only: the colour row is hidden, and the pager shows the product's own
                // images because there is no colour image list.
                sizeLinear.setVisibility(View.VISIBLE);
                optionView.setVisibility(View.VISIBLE);
                colorLinear.setVisibility(View.GONE);
                sizeRecyclerView.setLayoutManager(new LinearLayoutManager(ProductInfoActivity.this,
                        LinearLayoutManager.HORIZONTAL, false));
                sizeRecyclerView.setHasFixedSize(true);
                sizeRecyclerView.setAdapter(sizeAdapter);
                sizeAdapter.setData(product.getSizes());
                sizeRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, i) -> {
                    int pos = 0;
                    for (ProductSize productSize : product.getSizes()) {
                        if (productSize.getId() == product.getSizes().get(i).getId()) {
                            product.getSizes().get(pos).setSelected(true);
                        } else {
                            product.getSizes().get(pos).setSelected(false);
                        }
                        ++pos;
                    }
                    sizeAdapter.notifyDataSetChanged();
                    sizeTextView.setText(product.getSizes().get(i).getUs());
                    sizeTextView.setTag(product.getSizes().get(i));
                }));
                // Default ViewPager
                imageViewPager.setAdapter(new MediaPagerAdapter(product.getProductImages()));
                indicator.setViewPager(imageViewPager);
            } else {
                // Neither list is left, so the whole option area is hidden and only the product
                // images are shown.
                sizeLinear.setVisibility(View.GONE);
                colorLinear.setVisibility(View.GONE);
                optionView.setVisibility(View.GONE);
                imageViewPager.setAdapter(new MediaPagerAdapter(product.getProductImages()));
                indicator.setViewPager(imageViewPager);
            }

            // An adapter built on a null or empty image list counts 0 and hides the pager.
            if (imageViewPager.getAdapter().getCount() > 0) {
                imageViewPager.setVisibility(View.VISIBLE);
            } else {
                imageViewPager.setVisibility(View.GONE);
            }
            setTitle(product.getTitle());
            titleTextView.setText(product.getTitle());
            // The sale percent and sale price must be empty or numeric, or parseFloat throws. An
            // empty or zero percent shows only the regular price. A percent with an empty or zero
            // sale price shows the badge and the regular price. Otherwise, for example with price
            // 100000, sale price 80000 and percent 20, the main text shows 80000, the second shows
            // 100000 struck through, and the badge reads 20%.
            if (TextUtils.isEmpty(product.getSalePercent()) || Float.parseFloat(product.getSalePercent()) == 0) {
                priceTextView.setText(Utils.getFormatedString(product));
                salePriceTextView.setVisibility(View.GONE);
                salePercentView.setVisibility(View.GONE);
            } else {
                // The doubled percent sign in the format gives a literal percent sign after the
                // value.
                salePercentView.setText(String.format("%s%%", product.getSalePercent()));
                salePercentView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(product.getSalePrice()) || Float.parseFloat(product.getSalePrice()) == 0) {
                    priceTextView.setText(Utils.getFormatedString(product));
                    salePriceTextView.setVisibility(View.GONE);
                } else {
                    salePriceTextView.setText(Utils.convertMoney(product.getPrice() + ""));
                    priceTextView.setText(Utils.convertMoney(product.getSalePrice()));
                    salePriceTextView.setVisibility(View.VISIBLE);
                    salePriceTextView.setPaintFlags(salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }

            if (TextUtils.isEmpty(product.getDescription())) {
                descWebView.setVisibility(View.GONE);
            } else {
                descWebView.setVisibility(View.VISIBLE);
                // JavaScript and file access are turned off for the description HTML, and the text
                // is zoomed to 110 percent.
                WebSettings setting = descWebView.getSettings();
                setting.setJavaScriptEnabled(false);
                setting.setAllowFileAccess(false);
                setting.setDefaultTextEncodingName("utf-8");
                descWebView.getSettings().setTextZoom(110);
                // A style block placed before the HTML justifies the text and colours it white in
                // dark mode and dark grey otherwise.
                String color = " <style type=\"text/css\"> body {text-align:justify; color:#" + (UbInfoApplication.getInstance().isDarkMode() ? "ffffff" : "333333") + ";} </style>";
                // The asset folder is the base URL, so relative references in the description
                // resolve against the app's assets.
                descWebView.loadDataWithBaseURL("file:///android_asset/", color + product.getDescription(), "text/html", "UTF-8", null);
            }

            // The container is cleared first so a second render does not duplicate rows; one
            // RowComponentView is built and bound per component. With no components the whole
            // detail section is hidden.
            if (product.getProductComponents() != null && product.getProductComponents().size() > 0) {
                productAddDetailLinear.removeAllViews();
                for (ProductComponent component : product.getProductComponents()) {
                    RowComponentView componentView = RowComponentView_.build(ProductInfoActivity.this);
                    componentView.bind(component);
                    productAddDetailLinear.addView(componentView);
                }
            } else {
                productDetailLinear.setVisibility(View.GONE);
            }
            phoneTextView.setText(product.getPerson_tel());
            // A second number, if present, is appended after a comma in the same text view.
            if (!TextUtils.isEmpty(product.getPerson_tel2())) {
                phoneTextView.setText(String.format("%s, %s", product.getPerson_tel(), product.getPerson_tel2()));
            }
        }
    }

    @Click(resName = "phoneTextView")
    void phoneView() {
        if (!TextUtils.isEmpty(product.getPerson_tel2())) {
            String[] phones = new String[]{product.getPerson_tel(), product.getPerson_tel2()};
            new MaterialDialog.Builder(this)
                    .title("Залгах дугаараа сонгоно уу")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .items(phones)
                    .itemsCallback((dialog, view, which, text) -> {
                        startActivity(which == 0 ? Utils.createPhoneIntent(product.getPerson_tel()) :
                                Utils.createPhoneIntent(product.getPerson_tel2()));
                    }).show();
        } else {
            startActivity(Utils.createPhoneIntent(product.getPerson_tel()));
        }
    }

    /**
     * Pages the given product images; a null list counts as empty. Each page is an inflated
     * ImageView loaded from the base URL plus the image link. Tapping a page opens a full-screen
     * viewer over the same list, starting at that page, with a transition from the tapped view.
     */
    private class MediaPagerAdapter extends PagerAdapter {
        private List<ProductImage> medias;
        private LayoutInflater inflater;

        public MediaPagerAdapter(List<ProductImage> medias) {
            this.medias = medias;
            this.inflater = LayoutInflater.from(ProductInfoActivity.this);
        }

        @Override
        public int getCount() {
            return medias != null ? medias.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem, so removing it drops the
            // page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its view, so the pager matches a view by identity with
            // itself.
            return view.equals(o);
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            ProductImage image = medias.get(position);
            ImageView imageView = (ImageView) inflater.inflate(R.layout.item_media_image, view, false);

            GlideApp
                    .with(UbInfoApplication.getInstance())
                    .load(UbInfoApplication.getInstance().getAmazonImageUrl() + image.getLink())
                    .placeholder(R.drawable.no_header_images)
                    .dontAnimate()
                    .into(imageView);

            // The page is added to the container before it is returned, as PagerAdapter requires
            // of instantiateItem.
            view.addView(imageView, 0);
            imageView.setOnClickListener(view1 -> {
                new StfalconImageViewer.Builder<>(ProductInfoActivity.this, medias, (imageView1, progressBar, image1) -> {
                    new GlideImageLoader(imageView1, progressBar).load(UbInfoApplication.getInstance().getAmazonImageUrl() + image1.getLink());
                }).withTransitionFrom(imageView)
                        .withStartPosition(position)
                        .show();
            });
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever the data set changes
            // instead of keeping the old views.
            return POSITION_NONE;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }


}
