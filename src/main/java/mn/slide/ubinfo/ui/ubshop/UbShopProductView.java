/*
 * A card view that draws one product from the shop list and opens a web page when tapped. bind
 * switches between two modes. For a sentinel product flagged as the last item, it hides the
 * product details and shows an "all products" button linked to the category page. For any other
 * product, it shows image, sold badge, description, price and title, linked to the product's
 * detail page.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.utils.Utils;

public class UbShopProductView extends RelativeLayout {

    Context context;

    public UbShopProductView(Context context) {
        super(context);
        this.context = context;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 5 dp margin on all four sides is converted to pixels for this screen's density.
        int padding = Utils.convertDip2Pixels(context, 5);
        lp.setMargins(padding, padding, padding, padding);
        setLayoutParams(lp);
    }

    RelativeLayout productView;
    ImageView productImageView;
    TextView categoryTextView, titleTextView, priceTextView, descTextView, allProductBtn;

    LinearLayout soldProduct;

    public void bind(final Product product) {
        // bind can run again on the same view, so each branch sets both visibilities and the click
        // listener explicitly instead of relying on earlier state.
        if(product.isLastItem()){
            this.productView.setVisibility(View.GONE);
            this.allProductBtn.setVisibility(View.VISIBLE);
            setOnClickListener(v -> {
                // The category page is addressed by the sentinel's relation id, which
                // UbShopFragment sets to the category id.
                Intent intent = Utils.createWebIntent("https://ubshop.mn/category?relation_id=" + product.getRelation_id());
                context.startActivity(intent);
            });
        }else{
            this.productView.setVisibility(View.VISIBLE);
            this.allProductBtn.setVisibility(View.GONE);
            // The sold badge is shown or hidden on every bind, so it always reflects the current
            // product.
            if(product.isSold()){
                this.soldProduct.setVisibility(View.VISIBLE);
            }else{
                this.soldProduct.setVisibility(View.GONE);
            }
            // The image is loaded only when the dump image path is non-empty. It is appended to
            // the application's image base URL. Otherwise the image view is cleared.
            if (product.getDump_image() != null && product.getDump_image().length() > 0) {
                Glide.with(context).load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getDump_image())
                        .into(productImageView);
            } else {
                Glide.with(context).load((String) null).into(productImageView);
            }
            // Non-empty descriptions are parsed as HTML; an empty or null one is set directly
            // without parsing.
            if(!TextUtils.isEmpty(product.getDescription())){
                this.descTextView.setText(Html.fromHtml(product.getDescription()));
            }else{
                this.descTextView.setText(product.getDescription());
            }
            this.priceTextView.setText(Utils.getFormatedString(product));
            this.titleTextView.setText(product.getTitle());
            // The listener is replaced on each bind, so a tap always opens the detail page of the
            // product most recently bound.
            setOnClickListener(v -> {
                Intent intent = Utils.createWebIntent("https://ubshop.mn/detail/" + product.getId());
                context.startActivity(intent);
            });
        }
    }
}
