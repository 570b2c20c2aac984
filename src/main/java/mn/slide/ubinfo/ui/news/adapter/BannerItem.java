/*
 * Shows an auto-scrolling banner pager as a FlexibleAdapter header above the news detail list. The
 * first bind fetches the banner list for the fragment's news item and caches it in the item's
 * SectionInfo; later binds reuse that cache. initBanner then loads each banner's image2x bitmap
 * with Glide and adds a banner to the pager's list only when its image arrives, so the pager grows
 * as images finish. A generation counter in the holder drops image callbacks from an earlier
 * initBanner call. A failed request, an empty response or a list without usable images hides the
 * pager.
 */
package mn.slide.ubinfo.ui.news.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.adapter.BannerAdapter;
import mn.slide.ubinfo.model.Banner;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.news.NewsDetailFragment;
import mn.slide.ubinfo.ui.news.SectionInfo;
import mn.slide.ubinfo.view.AutoScrollViewPager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerItem extends AbstractHeaderItem<BannerItem.BannerViewHolder> {

    /**
     * Belongs to the item rather than the holder, so the download flag and banner list survive
     * when a recycled holder is bound again.
     */
    private SectionInfo sectionInfo = new SectionInfo();
    private NewsDetailFragment newsInfoFragment;

    public BannerItem(NewsDetailFragment newsInfoFragment) {
        this.newsInfoFragment = newsInfoFragment;
    }

    /**
     * Every instance carries the same id, so equals and hashCode make any two BannerItem objects
     * equal.
     */
    private String id = "banner";

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof BannerItem) {
            BannerItem inItem = (BannerItem) inObject;
            return this.getId().equals(inItem.getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public BannerViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new BannerViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, BannerViewHolder holder, int position, List payloads) {
        // Passes the item's own SectionInfo, so a holder reused for another BannerItem reads that
        // item's cache.
        holder.bind(sectionInfo);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.news_info_banner;
    }

    public class BannerViewHolder extends FlexibleViewHolder {
        AutoScrollViewPager bannerImage;
        /**
         * The list BannerAdapter displays; it starts empty on each initBanner and is filled only
         * from Glide callbacks.
         */
        private List<Banner> mBanners = new ArrayList<>();
        /**
         * Raised once per initBanner call; each Glide callback compares its captured value with
         * this to tell whether it is still current.
         */
        private int mLoadGeneration;
        private BannerAdapter badapter;

        public BannerViewHolder(View view, FlexibleAdapter adapter) {
            // The third argument marks this holder as a sticky header holder in FlexibleAdapter.
            super(view, adapter, true);
            bannerImage = (AutoScrollViewPager) view.findViewById(R.id.bannerImage);
        }

        public void bind(SectionInfo sectionInfo) {

            // The flag stays false after a failure or cancel, so the next bind sends the request
            // again.
            if (!sectionInfo.isDownload()) {
                newsInfoFragment.connection.banner(newsInfoFragment.newsItem.getItem_id()).enqueue(new Callback<SuperModel<List<Banner>>>() {
                    @Override
                    public void onResponse(Call<SuperModel<List<Banner>>> call, Response<SuperModel<List<Banner>>> response) {
                        if (response.isSuccessful()) {
                            // Set on any successful HTTP response, even with no data, so an empty
                            // result is not requested again on later binds.
                            sectionInfo.setDownload(true);
                            if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                                sectionInfo.setBanners(response.body().getData());
                                initBanner(sectionInfo.getBanners());
                            } else {
                                bannerImage.setVisibility(View.GONE);
                            }
                        } else {
                            bannerImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<SuperModel<List<Banner>>> call, Throwable t) {
                        // A cancelled call leaves the pager as it is; only a real failure hides
                        // it.
                        if (!call.isCanceled()) {
                            if (bannerImage != null) {
                                bannerImage.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } else {
                initBanner(sectionInfo.getBanners());
            }
        }

        private void initBanner(List<Banner> banners) {
            mBanners.clear();
            // Example: a first call takes generation 1; if the row is bound again before its
            // images arrive, the second call takes 2 and the callbacks holding 1 are ignored.
            final int generation = ++mLoadGeneration;
            badapter = new BannerAdapter(mBanners);
            bannerImage.setAdapter(badapter);

            if (banners != null && banners.size() > 0) {
                for (Banner banner : banners) {
                    // Banners without an image2x URL are skipped and never reach the pager.
                    if (!TextUtils.isEmpty(banner.getImage2x())) {

                        // Each banner is only shown once its image has been loaded
                        GlideApp.with(UbInfoApplication.getInstance()).asBitmap().load(banner.getImage2x())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // Drops results that arrive after a newer initBanner has
                                        // reset the list.
                                        if (bannerImage != null && generation == mLoadGeneration) {
                                            // Marks the shared Banner object itself, not a copy
                                            // held by the pager.
                                            banner.setDownload(true);
                                            mBanners.add(banner);

                                            if (badapter != null) {
                                                badapter.setImages(mBanners);
                                            } else {
                                                badapter = new BannerAdapter(mBanners);
                                                bannerImage.setAdapter(badapter);
                                            }

                                            if (mBanners.size() > 0) {
                                                bannerImage.startAutoScroll();
                                                bannerImage.setVisibility(View.VISIBLE);
                                            } else {
                                                bannerImage.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });

                    }
                }
                // mBanners holds only banners whose callbacks already ran during the loop; if none
                // did, the pager is hidden here and the first callback makes it visible.
                if (mBanners.size() > 0) {
                    bannerImage.setVisibility(View.VISIBLE);
                    bannerImage.startAutoScroll(5000);
                } else {
                    bannerImage.setVisibility(View.GONE);
                }
            } else {
                bannerImage.setVisibility(View.GONE);
            }
        }

    }
}
