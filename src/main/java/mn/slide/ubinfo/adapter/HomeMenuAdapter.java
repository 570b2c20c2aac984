/*
 * Lists home menu entries, each a Publisher shown in a MenuView, and opens a screen when one is
 * tapped. setData stores the list and notifies. getItemCount reports its size, or 0 before any
 * data. onBindViewHolder binds the Publisher at the position and installs a click listener, which
 * switches on the Publisher's type and starts the matching activity through the adapter's context.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.ui.agaar.AgaarActivity_;
import mn.slide.ubinfo.ui.capital.CapitalFeedActivity_;
import mn.slide.ubinfo.ui.kareoke.KareokeActivity_;
import mn.slide.ubinfo.ui.merge.MergeActivity_;
import mn.slide.ubinfo.ui.radio.RadioAllActivity_;
import mn.slide.ubinfo.ui.taxi.TaxiMenuActivity_;
import mn.slide.ubinfo.ui.traffic.TrafficActivity_;
import mn.slide.ubinfo.ui.tv.TvProgramActivity_;
import mn.slide.ubinfo.ui.ubshop.UbShopActivity_;
import mn.slide.ubinfo.ui.uzver.UzverActivity_;
import mn.slide.ubinfo.ui.valut.ValutActivity_;
import mn.slide.ubinfo.ui.weather.WeatherActivity_;
import mn.slide.ubinfo.ui.zugaa.ZugaaActivity_;
import mn.slide.ubinfo.ui.zurhai.ZurhaiActivity_;
import mn.slide.ubinfo.view.MenuView;
import mn.slide.ubinfo.view.MenuView_;

public class HomeMenuAdapter extends RecyclerViewAdapterBase<Publisher, MenuView> {

    /**
     * Used both to build MenuView rows and to start activities from clicks; the wrapper's rebind
     * can replace it.
     */
    Context context;

    public HomeMenuAdapter(Context context_) {
        context = context_;
    }

    @Override
    public void onBindViewHolder(final ViewWrapper<MenuView> holder, final int position) {
        // The Publisher is read once here and captured by the listener. A tap therefore acts on
        // the entry bound at that time, not on whatever the position means when the tap happens.
        Publisher menu = getPublisher(position);
        MenuView view = holder.getView();
        view.bind(menu);
        // Setting the listener on each bind replaces the one left by the previous item this
        // recycled view showed, so taps follow the latest binding.
        holder.getView().setOnClickListener(view1 -> {
            // Case labels are Constant values, and a type that matches none of them leaves the tap
            // with no effect. Each case builds an explicit Intent for one activity class; for
            // example, a RATE entry opens ValutActivity_ and an ORGODOL entry opens
            // CapitalFeedActivity_.
            switch (menu.getType()) {
                case Constant.RADIO: {
                    Intent intentRadio = new Intent(context, RadioAllActivity_.class);
                    context.startActivity(intentRadio);
                    break;
                }
                case Constant.MERGE: {
                    Intent intentMerge = new Intent(context, MergeActivity_.class);
                    context.startActivity(intentMerge);
                    break;
                }
                case Constant.TVPROGRAM: {
                    Intent intentTv = new Intent(context, TvProgramActivity_.class);
                    context.startActivity(intentTv);
                    break;
                }
                case Constant.FUNNY: {
                    Intent intentNews = new Intent(context, ZugaaActivity_.class);
                    context.startActivity(intentNews);
                    break;
                }
                case Constant.ZODIAC: {
                    Intent intentChannel = new Intent(context, ZurhaiActivity_.class);
                    context.startActivity(intentChannel);
                    break;
                }
                case Constant.WEATHER: {
                    Intent intentWeather = new Intent(context, WeatherActivity_.class);
                    context.startActivity(intentWeather);
                    break;
                }
                case Constant.RATE: {
                    Intent intentValut = new Intent(context, ValutActivity_.class);
                    context.startActivity(intentValut);
                    break;
                }
                case Constant.UBSHOP: {
                    Intent intentUbshop = new Intent(context, UbShopActivity_.class);
                    context.startActivity(intentUbshop);
                    break;
                }
                case Constant.TRAFFICJAM: {
                    Intent intentTraffic = new Intent(context, TrafficActivity_.class);
                    context.startActivity(intentTraffic);
                    break;
                }
                case Constant.UZVER: {
                    Intent intentUzver = new Intent(context, UzverActivity_.class);
                    context.startActivity(intentUzver);
                    break;
                }
                case Constant.AIR: {
                    Intent intentAgaar = new Intent(context, AgaarActivity_.class);
                    context.startActivity(intentAgaar);
                    break;
                }
                case Constant.KAREOKE: {
                    Intent intentKareoke = new Intent(context, KareokeActivity_.class);
                    context.startActivity(intentKareoke);
                    break;
                }
                case Constant.ORGODOL: {
                    Intent intentCapital = new Intent(context, CapitalFeedActivity_.class);
                    context.startActivity(intentCapital);
                    break;
                }
                case Constant.TAXI: {
                    Intent intentTaxi = new Intent(context, TaxiMenuActivity_.class);
                    context.startActivity(intentTaxi);
                    break;
                }
            }
        });
    }

    @Override
    protected MenuView onCreateItemView(ViewGroup parent, int viewType) {
        return MenuView_.build(context);
    }

    /**
     * Keeps the caller's list reference and rebinds every row.
     */
    public void setData(List<Publisher> data) {
        this.publishers = data;
        notifyDataSetChanged();
    }

    private List<Publisher> publishers;

    /**
     * Throws if called before setData, or with a position outside the list.
     */
    public Publisher getPublisher(int position) {
        return publishers.get(position);
    }

    @Override
    public int getItemCount() {
        if (publishers != null) {
            return publishers.size();
        }
        return 0;
    }

    /**
     * Returns the position itself, so an entry's id changes whenever the list is reordered or
     * replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
