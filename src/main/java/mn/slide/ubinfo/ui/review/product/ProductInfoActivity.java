/*
 * Shows one product of a review place, read-only, in a window stretched to full size over a
 * colored background. init fills in the place's image (or a fallback when it has none) and its
 * name, then the product's image, name, price formatted by Utils.convertMoney, and description.
 * The back button closes the screen.
 */
package mn.slide.ubinfo.ui.review.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.product.Product;
import mn.slide.ubinfo.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ProductInfoActivity extends Activity {


    @ViewById
    ImageView reviewImageView, productImageView;
    @ViewById
    TextView nameTextView, productNameTextView,
            priceTextView, descTextView;

    /**
     * init dereferences both review and product without null checks, so they must be set before
     * the views are bound.
     */
    Review review;
    Product product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_product_info);
        // Parcelable extras need the model class loader to be read back
        try {
            Intent intent = getIntent();
            intent.setExtrasClassLoader(Product.class.getClassLoader());
            intent.setExtrasClassLoader(Review.class.getClassLoader());
        } catch (Exception e) {}
        // Matching the parent in both directions makes the window fill the screen, with the
        // background color behind the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.error_view_retry_button_background)));
    }

    @AfterViews
    void init() {
        // An empty image value shows no_photo directly instead of attempting a load. The product
        // image is always loaded, with no_images as the placeholder.
        if (!TextUtils.isEmpty(review.getImage())) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(review.getImage())
                    .placeholder(R.drawable.no_images)
                    .dontAnimate()
                    .into(reviewImageView);
        } else {
            reviewImageView.setImageResource(R.drawable.no_photo);
        }

        nameTextView.setText(review.getName());

        GlideApp.with(UbInfoApplication.getInstance())
                .load(product.getImage())
                .placeholder(R.drawable.no_images)
                .dontAnimate()
                .into(productImageView);
        productNameTextView.setText(product.getName());
        priceTextView.setText(Utils.convertMoney(product.getPrice()));
        descTextView.setText(product.getDesc());
    }

    @Click
    void backButton() {
        finish();
    }
}
