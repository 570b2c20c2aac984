/*
 * A home-screen tile for a news-model Publisher: it shows a name and an image, and on tap starts
 * an action chosen by the publisher's type. Binding sets the text, font and image, then installs a
 * click listener that switches on getType(). Most types start an in-app activity. Two types set a
 * flag on the application object and then post an EventBus event. One type opens an external app
 * when it is installed and otherwise opens that app's store listing. The Activity given to the
 * constructor is kept for the package lookup and for launching that external app.
 */
package mn.slide.ubinfo.home.item;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.devspark.robototextview.RobotoTypefaces;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.home.NewCategoryActivity_;
import mn.slide.ubinfo.model.ToShop;
import mn.slide.ubinfo.model.ToZar;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.ui.agaar.AgaarActivity_;
import mn.slide.ubinfo.ui.capital.CapitalFeedActivity_;
import mn.slide.ubinfo.ui.channel.ChannelActivity_;
import mn.slide.ubinfo.ui.election.ElectionActivity_;
import mn.slide.ubinfo.ui.kareoke.ChoiceKareokeActivity_;
import mn.slide.ubinfo.ui.lavlah.LavlahActivity_;
import mn.slide.ubinfo.ui.merge.MergeActivity_;
import mn.slide.ubinfo.ui.muushig.ChoiceGameActivity_;
import mn.slide.ubinfo.ui.podcast.PodCastActivity_;
import mn.slide.ubinfo.ui.publisher.PublisherActivity_;
import mn.slide.ubinfo.ui.radio.RadioAllActivity_;
import mn.slide.ubinfo.ui.review.PlaceMenuActivity_;
import mn.slide.ubinfo.ui.survey.SurveyActivity_;
import mn.slide.ubinfo.ui.taxi.DriverActivity_;
import mn.slide.ubinfo.ui.taxi.TaxiMenuActivity_;
import mn.slide.ubinfo.ui.traffic.TrafficActivity_;
import mn.slide.ubinfo.ui.tv.TvProgramActivity_;
import mn.slide.ubinfo.ui.ubshop.FoodActivity_;
import mn.slide.ubinfo.ui.ubshop.GoodActivity_;
import mn.slide.ubinfo.ui.uzver.UzverActivity_;
import mn.slide.ubinfo.ui.valut.ValutActivity_;
import mn.slide.ubinfo.ui.weather.WeatherActivity_;
import mn.slide.ubinfo.ui.zugaa.ZugaaActivity_;
import mn.slide.ubinfo.ui.zurhai.ZurhaiActivity_;
import mn.slide.ubinfo.view.AutoResizeTextView;

import org.greenrobot.eventbus.EventBus;

public class HomeRecyclerItem extends AbstractFlexibleItem<HomeRecyclerItem.CategoryVH> {

    /**
     * Kept for as long as the item lives; it is used only on the external-app path and in
     * appInstalledOrNot.
     */
    private Activity activity;
    private Publisher publisher;

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed (or not
     * visible to this app), and that case is turned into false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public HomeRecyclerItem(Publisher publisher, Activity activity) {
        this.publisher = publisher;
        this.activity = activity;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof HomeRecyclerItem) {
            HomeRecyclerItem item = (HomeRecyclerItem) inObject;
            // Tiles are equal when their publisher ids are equal by equals(); a null id on this
            // side throws.
            return this.publisher.getId().equals(item.getPublisher().getId());
        } else {
            return false;
        }
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {
        holder.categoryTextView.setText(publisher.getName());
        // The bundled drawable is set first, so the cell shows it until any remote image arrives.
        holder.categoryImageView.setImageResource(publisher.getImageResourceId());
        // The typeface is set on every bind, because a recycled holder may have been styled by
        // another row.
        RobotoTypefaces.setUpTypeface(holder.categoryTextView, RobotoTypefaces.TYPEFACE_ROBOTO_REGULAR);
        // A remote image, when present, replaces the local drawable.
        if (publisher.getImage() != null) {
            GlideApp.with(holder.itemView.getContext())
                    .load(publisher.getImage())
                    .into(holder.categoryImageView);
        } else {
            // Cancels any earlier Glide load in this recycled holder so it cannot overwrite the
            // local drawable set on the next line.
            GlideApp.with(holder.itemView.getContext()).clear(holder.categoryImageView);
            holder.categoryImageView.setImageResource(publisher.getImageResourceId());
        }
        // Taken from the bound view, so the in-app screens are started from the context that hosts
        // the list.
        Context context = holder.itemView.getContext();

        // The listener is replaced on every bind. There is no default branch, so a type that
        // matches no case does nothing when tapped.
        holder.itemView.setOnClickListener(v -> {
            switch (publisher.getType()) {
                case Constant.RADIO:
                    context.startActivity(new Intent(context, RadioAllActivity_.class));
                    break;
                case Constant.UBSHOPALL:
                    // The flag is set before the event is posted, so it is already in place when
                    // subscribers to ToShop run.
                    UbInfoApplication.getInstance().isAppsFromShop = true;
                    EventBus.getDefault().post(new ToShop());
                    break;
                case Constant.ORGODOL:
                    context.startActivity(new Intent(context, CapitalFeedActivity_.class));
                    break;
                case Constant.SITE:
                    context.startActivity(new Intent(context, PublisherActivity_.class));
                    break;
                case Constant.RATE:
                    context.startActivity(new Intent(context, ValutActivity_.class));
                    break;
                case Constant.TAXI:
                    context.startActivity(new Intent(context, TaxiMenuActivity_.class));
                    break;
                case Constant.TVPROGRAM:
                    context.startActivity(new Intent(context, TvProgramActivity_.class));
                    break;
                case Constant.UZVER:
                    context.startActivity(new Intent(context, UzverActivity_.class));
                    break;
                case Constant.FUNNY:
                    context.startActivity(new Intent(context, ZugaaActivity_.class));
                    break;
                case Constant.ADS:
                    // Same pattern as the shop case: the application flag is set first, then ToZar
                    // is posted.
                    UbInfoApplication.getInstance().isAppsFromZar = true;
                    EventBus.getDefault().post(new ToZar());
                    break;
                case Constant.MERGE:
                    context.startActivity(new Intent(context, MergeActivity_.class));
                    break;
                case Constant.MEMECHAT:
                    // Only this case uses the stored Activity rather than the view's context.
                    if (appInstalledOrNot("com.xground.im")) {
                        // When the package is installed, its launch intent is fetched from the
                        // package manager and started directly.
                        Intent sendIntent = activity.getPackageManager().getLaunchIntentForPackage("com.xground.im");
                        activity.startActivity(sendIntent);
                    } else {

                        // The market: scheme is tried first. If no app handles it, startActivity
                        // throws ActivityNotFoundException, and the https listing is opened in its
                        // place.
                        try{
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.xground.im")));
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.xground.im")));
                        }
                    }
                    break;
                // The remaining cases each start a single activity from the view's context and
                // then break, so no case falls through to the next.
                case Constant.AIR:
                    context.startActivity(new Intent(context, AgaarActivity_.class));
                    break;
                case Constant.ZODIAC:
                    context.startActivity(new Intent(context, ZurhaiActivity_.class));
                    break;
                case Constant.WEATHER:
                    context.startActivity(new Intent(context, WeatherActivity_.class));
                    break;
                case Constant.FIVESTAR:
                    context.startActivity(new Intent(context, PlaceMenuActivity_.class));
                    break;
                case Constant.PODCAST:
                    context.startActivity(new Intent(context, PodCastActivity_.class));
                    break;
                case Constant.TRAFFICJAM:
                    context.startActivity(new Intent(context, TrafficActivity_.class));
                    break;
                case Constant.CATEGORY:
                    context.startActivity(new Intent(context, NewCategoryActivity_.class));
                    break;
                case Constant.ELECTION:
                    context.startActivity(new Intent(context, ElectionActivity_.class));
                    break;
                case Constant.SURVEY:
                    context.startActivity(new Intent(context, SurveyActivity_.class));
                    break;
                // FOOD_DELIVERY and PRODUCT_DELIVERY lead to two separate shop screens,
                // FoodActivity_ and GoodActivity_.
                case Constant.FOOD_DELIVERY:
                    context.startActivity(new Intent(context, FoodActivity_.class));
                    break;
                case Constant.PRODUCT_DELIVERY:
                    context.startActivity(new Intent(context, GoodActivity_.class));
                    break;
                case Constant.MUUSHIG:
                    context.startActivity(new Intent(context, ChoiceGameActivity_.class));
                    break;
                case Constant.DRIVER:
                    context.startActivity(new Intent(context, DriverActivity_.class));
                    break;
                case Constant.LAVLAH:
                    context.startActivity(new Intent(context, LavlahActivity_.class));
                    break;
                case Constant.KAREOKE:
                    context.startActivity(new Intent(context, ChoiceKareokeActivity_.class));
                    break;
                case Constant.COMPANY:
                    context.startActivity(new Intent(context, ChannelActivity_.class));
                    break;
            }

        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_category;
    }


    /**
     * Uses the same item_home_category layout and view ids as AppItem's holder, so both item types
     * share one cell design.
     */
    static class CategoryVH extends FlexibleViewHolder {

        AutoResizeTextView categoryTextView;
        ImageView categoryImageView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            categoryTextView = view.findViewById(R.id.categoryTextView);
            categoryImageView = view.findViewById(R.id.categoryImageView);

        }
    }
}
