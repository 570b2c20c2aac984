/*
 * Supplies the pages of a ViewPager banner carousel, one page per Banner in the list. Each page is
 * inflated, gets its image loaded through GlideApp, and on tap reports the click to the server
 * before opening a product, shop or full banner screen. setImages swaps the list, and because
 * getItemPosition answers POSITION_NONE the pager rebuilds every page from the new list.
 */
package mn.slide.ubinfo.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.Banner;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.ads.BigBannerActivity_;
import mn.slide.ubinfo.ui.ubshop.ProductInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerAdapter extends PagerAdapter {

    /**
     * Backing list of banners; it must be non-null by the time the pager asks for a count, since
     * getCount calls size() on it directly.
     */
    private List<Banner> images;


    public void setImages(List<Banner> images) {
        this.images = images;

        notifyDataSetChanged();
    }

    public BannerAdapter(List<Banner> images) {
        this.images = images;
    }

    @Override
    public void destroyItem( ViewGroup container, int position, Object object) {
        // The object passed here is the page view that instantiateItem returned, so removing it
        // from the container detaches that page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_image, container, false);
        ImageView imageSlider = view.findViewById(R.id.image);

        Banner imageObj = images.get(position);

        // With isDownload set, the 2x image URL goes to Glide as is; otherwise it is loaded only
        // when non-null and non-empty, so a banner without an image keeps whatever the layout
        // shows by default.
        if (imageObj.isDownload()) {
            GlideApp.with(UbInfoApplication.getInstance()).load(imageObj.getImage2x()).dontAnimate().into(imageSlider);
        } else {
            if (imageObj.getImage2x() != null && imageObj.getImage2x().length() > 0)
                GlideApp.with(UbInfoApplication.getInstance()).load(imageObj.getImage2x()).dontAnimate().into(imageSlider);
        }

        view.setOnClickListener( v -> {

            // The click is reported asynchronously and both callbacks ignore the outcome, so the
            // navigation below runs at once whether the request succeeds or fails.
            ServiceClient.getInstance().getClient(UbInfoConnection.class).bannerClick(imageObj.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse( Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {

                }

                @Override
                public void onFailure( Call<SuperModel<Boolean>> call, Throwable t) {

                }
            });

            // A product id takes priority over a store id, and null or zero counts as absent. For
            // example, product_id 0 and store_id 5 opens ShopInfoActivity_ with id 5; with both
            // absent the whole Banner is passed to BigBannerActivity_.
            if (imageObj.getProduct_id() != null && imageObj.getProduct_id().intValue() != 0) {
                Intent intent = new Intent(container.getContext(), ProductInfoActivity_.class);
                intent.putExtra("id", imageObj.getProduct_id());
                container.getContext().startActivity(intent);
            } else if (imageObj.getStore_id() != null && imageObj.getStore_id().intValue() != 0){
                Intent intent = new Intent(container.getContext(), ShopInfoActivity_.class);
                intent.putExtra("id", imageObj.getStore_id());
                container.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(container.getContext(), BigBannerActivity_.class);
                intent.putExtra("banner", imageObj);
                container.getContext().startActivity(intent);
            }
        });

        // The page view itself is the key object, which isViewFromObject compares against and
        // destroyItem later removes.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged in setImages destroy and
        // re-instantiate all pages with the new list.
        return POSITION_NONE;
    }

    /**
     * No adapter state is kept across saves; pages are rebuilt from the list each time.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
