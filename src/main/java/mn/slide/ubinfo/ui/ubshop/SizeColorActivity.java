/*
 * Lets the user pick a color option and a size for one product, then hands the configured product
 * on. initProduct cleans the product's option and size lists, preselects the first entry of each,
 * and picks one of four layouts depending on which lists are non-empty. It also fills in the name,
 * price, sale and description. Tapping a list entry updates the selected flags on the product, the
 * adapter, and the label whose tag holds the chosen object. doneBtn later reads those tags back
 * into the product. init must run after the views, adapters and product are set, and doneBtn after
 * init.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.adapter.ProductColorAdapter;
import mn.slide.ubinfo.ui.ubshop.adapter.SizeAdapter;
import mn.slide.ubinfo.ui.ubshop.model.Country;
import mn.slide.ubinfo.ui.ubshop.model.ProductColor;
import mn.slide.ubinfo.ui.ubshop.model.ProductComponent;
import mn.slide.ubinfo.ui.ubshop.model.ProductImage;
import mn.slide.ubinfo.ui.ubshop.model.ProductSize;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.utils.RecyclerItemClickListener;
import mn.slide.ubinfo.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class SizeColorActivity extends ParentActivity {

    int id;
    SizeAdapter sizeAdapter;
    ProductColorAdapter productColorAdapter;
    Toolbar toolbar;
    FrameLayout errorView;
    LinearLayout loaderView, optionView, sizeLinear, colorLinear;
    TextView productNameTextView, sizeTextView, colorTextView, priceTextView, salePercentView, salePriceTextView, descTextView;
    ImageView productImageView;
    /**
     * Product being configured; initProduct filters and flags its option and size lists in place,
     * and doneBtn writes the chosen color and size back into it before passing it on.
     */
    Product product;
    /**
     * Chooses how doneBtn leaves the screen: true opens the order screen with the product, false
     * posts the product on the event bus and adds it to the cart.
     */
    boolean isLive;

    RecyclerView colorRecyclerView, sizeRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_color);
        try {
            Intent intent = getIntent();
            // Sets the class loader used when the intent's extras are unparcelled; any exception
            // thrown here is swallowed so the screen still opens.
            intent.setExtrasClassLoader(Product.class.getClassLoader());
            intent.setExtrasClassLoader(Category.class.getClassLoader());
            intent.setExtrasClassLoader(ProductImage.class.getClassLoader());
            intent.setExtrasClassLoader(ProductComponent.class.getClassLoader());
            intent.setExtrasClassLoader(ProductSize.class.getClassLoader());
            intent.setExtrasClassLoader(ProductColor.class.getClassLoader());
            intent.setExtrasClassLoader(Country.class.getClassLoader());
            intent.setExtrasClassLoader(Shop.class.getClassLoader());
        }catch (Exception ignore){}
    }

    void init() {
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // calls must stay in this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener((v) -> {
            SizeColorActivity.this.finish();
        });
        setTitle("Өнгө хэмжээ сонгох");
        // Every view field, both adapters and product must already be assigned here; initProduct
        // dereferences them but simply does nothing when product is null.
        initProduct();
    }

    /**
     * Checks a choice only for rows that are visible, copies both label tags into the product,
     * then routes it by isLive and closes the screen.
     */
    void doneBtn() {
        if(colorLinear.getVisibility() == View.VISIBLE){
            if(colorTextView.getTag() == null){
                showError("Өнгөө сонгоно уу");
                return;
            }
        }
        // A hidden color row never had its tag set, so a product without colors gets a null color
        // here rather than failing validation.
        product.setProductColor((ProductColor)colorTextView.getTag());
        if(sizeLinear.getVisibility() == View.VISIBLE){
            if(sizeTextView.getTag() == null){
                showError("Хэмжээгээ сонгоно уу");
                return;
            }
        }
        // Same rule as for color: with the size row hidden, the product receives a null size.
        product.setProductSize((ProductSize)sizeTextView.getTag());
        if(isLive){
            Intent intent = new Intent(this, OrderActivity_.class);
            intent.putExtra("product", product);
            startActivity(intent);
        }else {
            EventBus.getDefault().post(product);
            // store updated product in singleton
            CartSingleton.getInstance().plusProduct(product);
        }
        // Both the order path and the cart path close this screen afterwards.
        finish();
    }

    void initProduct() {
        if (product != null) {
            if (product.getOptions() != null && product.getOptions().size() > 0) {
                // Entries with an empty name are dropped before display; for example names "",
                // "Red", "Blue" become "Red", "Blue", with "Red" marked selected.
                List<ProductColor> newOptions = new ArrayList<>();
                for(ProductColor productColor:product.getOptions()){
                    if(!TextUtils.isEmpty(productColor.getName())){
                        newOptions.add(productColor);
                    }
                }
                if(newOptions.size() > 0){
                    // Only the first remaining entry is preselected; if every entry was filtered
                    // out the list ends up empty and a later branch handles the product as having
                    // no colors.
                    newOptions.get(0).setSelected(true);
                }
                product.setOptions(newOptions);
            }
            if (product.getSizes() != null && product.getSizes().size() > 0) {
                List<ProductSize> newSizes = new ArrayList<>();
                for(ProductSize productSize:product.getSizes()){
                    // Sizes are kept only when their US label is non-empty, since that label is
                    // what the size row shows; for example "", "8", "9" become "8", "9", with "8"
                    // flagged selected.
                    if(!TextUtils.isEmpty(productSize.getUs())){
                        newSizes.add(productSize);
                    }
                }
                if(newSizes.size() > 0){
                    newSizes.get(0).setSelected(true);
                }
                product.setSizes(newSizes);
            }
            // Four layouts follow: both colors and sizes, colors only, sizes only, or neither. In
            // the last case the whole option panel is hidden.
            if (product.getOptions() != null && product.getSizes() != null && product.getOptions().size() > 0 && product.getSizes().size() > 0) {
                optionView.setVisibility(View.VISIBLE);
                colorLinear.setVisibility(View.VISIBLE);
                sizeLinear.setVisibility(View.VISIBLE);
                // The label's tag holds the chosen ProductColor object that doneBtn reads; the
                // first color is preset here to match the selected flag set above.
                colorTextView.setTag(product.getOptions().get(0));
                colorTextView.setText(product.getOptions().get(0).getName());
                // init sizes
                sizeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                sizeRecyclerView.setHasFixedSize(true);
                sizeRecyclerView.setAdapter(sizeAdapter);
                sizeAdapter.setData(product.getSizes());
                // On a tap, the flags are rewritten over the whole list so the tapped size is the
                // only selected one, the adapter redraws, and the label shows and tags that size.
                sizeRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
                    int index = 0;
                    for (ProductSize productSize : product.getSizes()) {
                        // The loop compares by id, so any entry sharing the tapped entry's id is
                        // also marked selected.
                        if (productSize.getId() == product.getSizes().get(position).getId()) {
                            product.getSizes().get(index).setSelected(true);
                        } else {
                            product.getSizes().get(index).setSelected(false);
                        }
                        index++;
                    }
                    sizeAdapter.notifyDataSetChanged();
                    sizeTextView.setText(product.getSizes().get(position).getUs());
                    sizeTextView.setTag(product.getSizes().get(position));
                }));
                // Init colors
                colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                colorRecyclerView.setHasFixedSize(true);
                colorRecyclerView.setAdapter(productColorAdapter);
                productColorAdapter.setData(product.getOptions());
                // On a color tap, the label and tag take the tapped color, the large image
                // switches to that color's first image, and the selected flags are rewritten
                // before the adapter redraws.
                colorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
                    colorTextView.setText(product.getOptions().get(position).getName());
                    colorTextView.setTag(product.getOptions().get(position));
                    // A color without images leaves whatever image is already shown.
                    if (product.getOptions().get(position).getImages().size() > 0) {
                        GlideApp.with(UbInfoApplication.getInstance())
                                .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getOptions().get(position).getImages().get(0).getLink())
                                .into(productImageView);
                    }
                    int index = 0;
                    for (ProductColor productColor : product.getOptions()) {
                        if (productColor.getId() == product.getOptions().get(position).getId()) {
                            product.getOptions().get(index).setSelected(true);
                        } else {
                            product.getOptions().get(index).setSelected(false);
                        }
                        index++;
                    }

                    productColorAdapter.notifyDataSetChanged();
                }));

                // load first color image
                if (product.getOptions().get(0).getImages().size() > 0) {
                    // The first image comes from the preselected first color, so the picture
                    // matches the color shown in the label.
                    GlideApp.with(UbInfoApplication.getInstance())
                            .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getOptions().get(0).getImages().get(0).getLink())
                            .into(productImageView);
                }
            } else if (product.getOptions() != null && product.getOptions().size() > 0) {
                // Colors only: the size row is hidden, so doneBtn skips the size check. The color
                // list and image work as in the two-list case.
                optionView.setVisibility(View.VISIBLE);
                colorLinear.setVisibility(View.VISIBLE);
                sizeLinear.setVisibility(View.GONE);
                colorTextView.setTag(product.getOptions().get(0));
                colorTextView.setText(product.getOptions().get(0).getName());
                colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                colorRecyclerView.setHasFixedSize(true);
                colorRecyclerView.setAdapter(productColorAdapter);
                productColorAdapter.setData(product.getOptions());
                colorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
                    colorTextView.setText(product.getOptions().get(position).getName());
                    colorTextView.setTag(product.getOptions().get(position));
                    if (product.getOptions().get(position).getImages().size() > 0) {
                        GlideApp.with(UbInfoApplication.getInstance())
                                .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getOptions().get(position).getImages().get(0).getLink())
                                .into(productImageView);
                    }
                    int index = 0;
                    for (ProductColor productColor : product.getOptions()) {
                        if (productColor.getId() == product.getOptions().get(position).getId()) {
                            product.getOptions().get(index).setSelected(true);
                        } else {
                            product.getOptions().get(index).setSelected(false);
                        }
                        index++;
                    }
                    productColorAdapter.notifyDataSetChanged();
                }));
                // load first color image
                if (product.getOptions().get(0).getImages().size() > 0) {
                    GlideApp.with(UbInfoApplication.getInstance())
                            .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getOptions().get(0).getImages().get(0).getLink())
                            .into(productImageView);
                }
            } else if(product.getSizes() != null && product.getSizes().size() > 0){
                // Sizes only: with no color to show, the image comes from the product's own first
                // image instead.
                sizeLinear.setVisibility(View.VISIBLE);
                optionView.setVisibility(View.VISIBLE);
                colorLinear.setVisibility(View.GONE);
                sizeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                sizeRecyclerView.setHasFixedSize(true);
                sizeRecyclerView.setAdapter(sizeAdapter);
                sizeAdapter.setData(product.getSizes());
                sizeRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
                    int index = 0;
                    for (ProductSize productSize : product.getSizes()) {
                        if (productSize.getId() == product.getSizes().get(position).getId()) {
                            product.getSizes().get(index).setSelected(true);
                        } else {
                            product.getSizes().get(index).setSelected(false);
                        }
                        index++;
                    }
                    sizeAdapter.notifyDataSetChanged();
                    sizeTextView.setText(product.getSizes().get(position).getUs());
                    sizeTextView.setTag(product.getSizes().get(position));
                }));
                if (product.getProductImages() != null && product.getProductImages().size() > 0) {
                    GlideApp.with(UbInfoApplication.getInstance())
                            .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getProductImages().get(0).getLink())
                            .into(productImageView);
                }
            } else{
                // No usable colors or sizes: all option rows are hidden and doneBtn can pass
                // straight through with null color and size.
                sizeLinear.setVisibility(View.GONE);
                colorLinear.setVisibility(View.GONE);
                optionView.setVisibility(View.GONE);
                if (product.getProductImages() != null && product.getProductImages().size() > 0) {
                    GlideApp.with(UbInfoApplication.getInstance())
                            .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getProductImages().get(0).getLink())
                            .into(productImageView);
                }
            }

            productNameTextView.setText(product.getTitle());
            // A sale is shown only when the percent is non-empty and not zero; for example percent
            // "20", sale price "8000" and price 10000 show "20%", the price line shows the
            // converted "8000", and the converted "10000" appears struck through.
            if (TextUtils.isEmpty(product.getSalePercent()) || Float.parseFloat(product.getSalePercent()) == 0) {
                priceTextView.setText(Utils.getFormatedString(product));
                salePriceTextView.setVisibility(View.GONE);
                salePercentView.setVisibility(View.GONE);
            } else {
                salePercentView.setText(product.getSalePercent() + "%");
                salePercentView.setVisibility(View.VISIBLE);
                // With a percent but no usable sale price, the regular formatted price is shown
                // and only the percent badge appears.
                if (TextUtils.isEmpty(product.getSalePrice()) || Float.parseFloat(product.getSalePrice()) == 0) {
                    priceTextView.setText(Utils.getFormatedString(product));
                    salePriceTextView.setVisibility(View.GONE);
                } else {
                    salePriceTextView.setText(Utils.convertMoney(product.getPrice() + ""));
                    priceTextView.setText(Utils.convertMoney(product.getSalePrice()));
                    salePriceTextView.setVisibility(View.VISIBLE);
                    // The strike-through flag is added to the existing paint flags so other text
                    // styling on the view is kept.
                    salePriceTextView.setPaintFlags(salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                }
            }
            if(TextUtils.isEmpty(product.getDescription())){
                descTextView.setVisibility(View.GONE);
            }else{
                // The description is parsed as HTML so its markup renders as styled text instead
                // of raw tags.
                descTextView.setText(Html.fromHtml(product.getDescription()));
            }
        }
    }

}
