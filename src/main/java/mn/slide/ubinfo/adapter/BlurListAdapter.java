/*
 * Shows one WeatherItem as a fixed three-row list: current conditions, a strip of up to seven
 * forecast days, and sunrise and sunset times. getView maps each position to its own view type and
 * hands it to one of three builders, which inflate a layout and fill it from the weather object
 * held since construction. Two switch tables turn a numeric condition code into a drawable,
 * setImage for the large current-conditions icon and setImageDay for the smaller per-day icons.
 * The builders read weather only while inflating, so a recycled row is returned with the values it
 * was first filled with.
 */
package mn.slide.ubinfo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.weather.Forecast;
import mn.slide.ubinfo.model.weather.WeatherItem;

public class BlurListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Source for every row; getWeather() and getGeneral() must be non-null, since the builders
     * dereference them without checks.
     */
    private WeatherItem weather;
    private Animation animation;

    public BlurListAdapter(Activity activity, WeatherItem weather) {
        this.activity = activity;
        this.weather = weather;
        // The animation is loaded once here, when the adapter is built.
        animation = AnimationUtils.loadAnimation(activity, R.anim.rotate_windy);
        layoutInflater = LayoutInflater.from(activity);

    }

    @Override
    public int getCount() {
        // The count stays at three whatever the data holds, matching the three view types; getItem
        // returns null because rows are built straight from the weather field.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Position and view type coincide: 0 and 1 map to themselves and any other position, here
        // only 2, maps to type 2. Keeping the types distinct means ListView only ever hands back a
        // convertView of the same layout.
        if (position == 0)
            return 0;
        else if (position == 1)
            return 1;

        return 2;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each builder receives convertView unchanged and fills in data only when it is null.
        int type = getItemViewType(position);

        switch (type) {
            case 0:
                convertView = getFirstView(position, convertView, parent);
                break;
            case 1:
                convertView = getSecondView(position, convertView, parent);
                break;
            default:
                convertView = getThirdView(position, convertView, parent);

        }


        return convertView;
    }


    private View getFirstView(int position, View convertView, ViewGroup parent) {

        // Widgets are looked up and filled only on first inflation; a recycled view skips this
        // block and is returned as is.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_weather_first_page, parent, false);

            ImageView typeImage = convertView.findViewById(R.id.typeImageView);
            TextView cityNameText = convertView.findViewById(R.id.cityNameTextView);
            TextView odorText = convertView.findViewById(R.id.odorTv);
            TextView shonoText = convertView.findViewById(R.id.shonoTv);

            TextView gradusText = convertView.findViewById(R.id.gradusTextView);
            TextView salhniihurdText = convertView.findViewById(R.id.salhniihurd);
            TextView daraltText = convertView.findViewById(R.id.daralt);
            TextView chiigshilText = convertView.findViewById(R.id.chiigshil);
            TextView statusTextView = convertView.findViewById(R.id.statusTextView);

            // The large icon comes from setImage, keyed on the current condition code in general.
            typeImage.setImageResource(setImage());
            statusTextView.setText(weather.getWeather().getGeneral().getText());
            cityNameText.setText(weather.getWeather().getGeneral().getLocation());
            // The %d conversion needs getTemp to return an integral type; a floating value would
            // make String.format throw IllegalFormatConversionException.
            gradusText.setText(String.format("%d\u00B0", weather.getWeather().getGeneral().getTemp()));
            // Speed is rounded to a whole number before formatting, so 3.6 becomes 4 and 3.4
            // becomes 3.
            salhniihurdText.setText(String.format("%d \u043c/c\u0435\u043a", Math.round(weather.getWeather().getGeneral().getSpeed())));
            // The cast binds before the division, so this is integer division on the truncated
            // value: a pressure of 1013.7 becomes 1013 and then 101.
            daraltText.setText(String.format("%d k\u041f\u0430", (int) weather.getWeather().getGeneral().getPressure() / 10));
            // %s accepts any humidity type and %% prints a literal percent sign, so a humidity of
            // 45 shows as 45%.
            chiigshilText.setText(String.format("%s%%", weather.getWeather().getGeneral().getHumidity()));

            // Only the first forecast entry is read here; its high goes into shonoText and its low
            // into odorText. If the list is null or empty, or the first entry is null, both views
            // keep their layout text.
            if (weather.getWeather().getForecast() != null && weather.getWeather().getForecast().size() > 0) {
                Forecast forecast = weather.getWeather().getForecast().get(0);
                if (forecast != null) {
                    shonoText.setText(String.format("Өдөртөө %d°", forecast.getHigh()));
                    odorText.setText(String.format("Шөнөдөө %d°", forecast.getLow()));
                }
            }

            // The first page's root view gets the id id0, and only when it is freshly inflated.
            convertView.setId(R.id.id0);
        }

        return convertView;
    }

    private View getSecondView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_weather_second, parent, false);

            // The layout holds seven fixed slots, 0 to 6, each with a day label, a status icon, a
            // high and a low.
            TextView dayText0 = convertView.findViewById(R.id.dayTextView0);
            ImageView status0 = convertView.findViewById(R.id.weatherStatus0);
            TextView high0 = convertView.findViewById(R.id.highTextView0);
            TextView low0 = convertView.findViewById(R.id.lowTextView0);

            TextView dayText1 = convertView.findViewById(R.id.dayTextView1);
            ImageView status1 = convertView.findViewById(R.id.weatherStatus1);
            TextView high1 = convertView.findViewById(R.id.highTextView1);
            TextView low1 = convertView.findViewById(R.id.lowTextView1);

            TextView dayText2 = convertView.findViewById(R.id.dayTextView2);
            ImageView status2 = convertView.findViewById(R.id.weatherStatus2);
            TextView high2 = convertView.findViewById(R.id.highTextView2);
            TextView low2 = convertView.findViewById(R.id.lowTextView2);

            TextView dayText3 = convertView.findViewById(R.id.dayTextView3);
            ImageView status3 = convertView.findViewById(R.id.weatherStatus3);
            TextView high3 = convertView.findViewById(R.id.highTextView3);
            TextView low3 = convertView.findViewById(R.id.lowTextView3);

            TextView dayText4 = convertView.findViewById(R.id.dayTextView4);
            ImageView status4 = convertView.findViewById(R.id.weatherStatus4);
            TextView high4 = convertView.findViewById(R.id.highTextView4);
            TextView low4 = convertView.findViewById(R.id.lowTextView4);

            TextView dayText5 = convertView.findViewById(R.id.dayTextView5);
            ImageView status5 = convertView.findViewById(R.id.weatherStatus5);
            TextView high5 = convertView.findViewById(R.id.highTextView5);
            TextView low5 = convertView.findViewById(R.id.lowTextView5);

            TextView dayText6 = convertView.findViewById(R.id.dayTextView6);
            ImageView status6 = convertView.findViewById(R.id.weatherStatus6);
            TextView high6 = convertView.findViewById(R.id.highTextView6);
            TextView low6 = convertView.findViewById(R.id.lowTextView6);


            // Each of the seven blocks repeats the same guard with a rising index, so a list of n
            // entries fills slots 0 to n-1, at most seven. For example, five entries fill slots 0
            // to 4 and leave 5 and 6 with layout defaults; a null entry leaves just its own slot
            // untouched.
            if (weather.getWeather().getForecast() != null && weather.getWeather().getForecast().size() > 0) {

                Forecast forecast = weather.getWeather().getForecast().get(0);

                if (forecast != null) {
                    // The per-day icon comes from setImageDay; high and low are printed with a
                    // degree sign through %d, so they must be integral.
                    status0.setImageResource(setImageDay(forecast));
                    dayText0.setText(forecast.getDay());
                    high0.setText(String.format("%d°", forecast.getHigh()));
                    low0.setText(String.format("%d°", forecast.getLow()));
                }
            }

            if (weather.getWeather().getForecast() != null && weather.getWeather().getForecast().size() > 1) {
                Forecast forecast = weather.getWeather().getForecast().get(1);
                if (forecast != null) {
                    status1.setImageResource(setImageDay(forecast));
                    dayText1.setText(forecast.getDay());
                    high1.setText(String.format("%d°", forecast.getHigh()));
                    low1.setText(String.format("%d°", forecast.getLow()));
                }
            }

            if (weather.getWeather().getForecast() != null && weather.getWeather().getForecast().size() > 2) {
                Forecast forecast = weather.getWeather().getForecast().get(2);
                if (forecast != null) {
                    status2.setImageResource(setImageDay(forecast));
                    dayText2.setText(forecast.getDay());
                    high2.setText(String.format("%d°", forecast.getHigh()));
                    low2.setText(String.format("%d°", forecast.getLow()));
                }
            }

            if (weather.getWeather().getForecast() != null && weather.getWeather().getForecast().size() > 3) {
                Forecast forecast = weather.getWeather().getForecast().get(3);
                if (forecast != null) {
                    status3.setImageResource(setImageDay(forecast));
                    dayText3.setText(forecast.getDay());
                    high3.setText(String.format("%d°", forecast.getHigh()));
                    low3.setText(String.format("%d°", forecast.getLow()));
                }
            }

            if (weather.getWeather().getForecast() != null && weather.getWeather().getForecast().size() > 4) {
                Forecast forecast = weather.getWeather().getForecast().get(4);
                if (forecast != null) {
                    status4.setImageResource(setImageDay(forecast));
                    dayText4.setText(forecast.getDay());
                    high4.setText(String.format("%d°", forecast.getHigh()));
                    low4.setText(String.format("%d°", forecast.getLow()));
                }
            }

            if (weather.getWeather().getForecast() != null && weather.getWeather().getForecast().size() > 5) {
                Forecast forecast = weather.getWeather().getForecast().get(5);
                if (forecast != null) {
                    status5.setImageResource(setImageDay(forecast));
                    dayText5.setText(forecast.getDay());
                    high5.setText(String.format("%d°", forecast.getHigh()));
                    low5.setText(String.format("%d°", forecast.getLow()));
                }
            }

            // Last slot; forecast entries at index 7 and beyond are never shown.
            if (weather.getWeather().getForecast() != null && weather.getWeather().getForecast().size() > 6) {
                Forecast forecast = weather.getWeather().getForecast().get(6);
                if (forecast != null) {
                    status6.setImageResource(setImageDay(forecast));
                    dayText6.setText(forecast.getDay());
                    high6.setText(String.format("%d°", forecast.getHigh()));
                    low6.setText(String.format("%d°", forecast.getLow()));
                }
            }

        }

        return convertView;
    }

    private View getThirdView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Sunset and sunrise are set exactly as the model returns them, with no formatting
            // applied.
            convertView = layoutInflater.inflate(R.layout.layout_weather_detail, parent, false);
            TextView sunSetText = convertView.findViewById(R.id.sunsetText);
            TextView sunriseText = convertView.findViewById(R.id.sunriseText);

            sunSetText.setText(weather.getWeather().getGeneral().getSunset());
            sunriseText.setText(weather.getWeather().getGeneral().getSunrise());

        }

        return convertView;
    }


    /**
     * Maps the current condition code to a large ds_ drawable. Several codes share one icon, for
     * example 24 and 25 both give the windy image and 23, 32 and 36 all give clear day. Any code
     * not listed, including 14, 15, 16, 42, 46 and 47, falls through to the default.
     */
    int setImage() {
        int result;
        switch (weather.getWeather().getGeneral().getCode()) {
            case 23:
                result = R.drawable.ds_clear_day;
                break;
            case 24:
            case 25:
                result = R.drawable.ds_windy_day_night;
                break;
            case 9:
                result = R.drawable.ds_rain_day_night;
                break;
            case 31:
                result = R.drawable.ds_clear_night;
                break;
            case 32:
            case 36:
                result = R.drawable.ds_clear_day;
                break;
            case 27:
            case 29:
                result = R.drawable.ds_partly_cloudy_night;
                break;
            case 28:
            case 30:
            case 44:
                result = R.drawable.ds_partly_cloudy_day;
                break;
            case 26:
                result = R.drawable.ds_cloudy_day_night;
                break;
            case 33:
                result = R.drawable.ds_fair_day;
                break;
            case 34:
                result = R.drawable.ds_fair_night;
                break;
            case 17:
                result = R.drawable.ds_hail_day_night;
                break;
            case 18:
            case 7:
                result = R.drawable.ds_sleet_day_night;
                break;
            case 19:
                result = R.drawable.ds_dust_day_night;
                break;
            case 20:
                result = R.drawable.ds_fog_day_night;
                break;
            case 21:
                result = R.drawable.ds_haze_day_night;
                break;
            case 22:
                result = R.drawable.ds_smoky_day_night;
                break;
            case 37:
            case 4:
                result = R.drawable.ds_thunderstorm_day_night;
                break;
            case 38:
                result = R.drawable.ds_scatttered_thundershowers_day;
                break;
            case 39:
                result = R.drawable.ds_scattered_thundershowers_night;
                break;
            case 40:
            case 11:
            case 12:
                result = R.drawable.ds_scattered_showers_day_night;
                break;
            case 41:
            case 43:
            case 13:
                result = R.drawable.ds_heavy_snow_day_night;
                break;
            case 5:
                result = R.drawable.ds_snow_rain_mix_day_night;
                break;
            case 45:
                result = R.drawable.ds_thundershowers_day_night;
                break;
            case 3:
                result = R.drawable.ds_hail_day_night;
                break;
            case 8:
            case 10:
                result = R.drawable.ds_freezing_rain_day_night;
                break;
            case 6:
            case 35:
                result = R.drawable.ds_sleet_mix_day_night;
                break;
            // Fallback for every unlisted code, so an unknown code shows the snow icon here.
            default:
                result = R.drawable.ds_snow_day_night;
        }

        return result;
    }

    /**
     * Same kind of table for one Forecast, using hourly_ drawables, but not the same cases: 14,
     * 15, 16, 42, 46 and 47 get an explicit snow icon, 32 is not listed, and the default is clear
     * day. So code 32 still shows clear day through the default, while an unknown code such as 0
     * shows snow in setImage but clear day here.
     */
    int setImageDay(Forecast forecast) {
        int result;
        switch (forecast.getCode()) {
            case 23:
                result = R.drawable.hourly_clear_day;
                break;
            case 24:
            case 25:
                result = R.drawable.hourly_windy_day_night;
                break;
            case 9:
                result = R.drawable.hourly_rain_day_night;
                break;
            case 31:
                result = R.drawable.hourly_clear_night;
                break;
            case 36:
                result = R.drawable.hourly_clear_day;
                break;
            case 27:
            case 29:
                result = R.drawable.hourly_partly_cloudy_night;
                break;
            case 28:
            case 30:
            case 44:
                result = R.drawable.hourly_partly_cloudy_day;
                break;
            case 26:
                result = R.drawable.hourly_cloudy_day_night;
                break;
            case 33:
                result = R.drawable.hourly_fair_day;
                break;
            case 34:
                result = R.drawable.hourly_fair_night;
                break;
            case 17:
                result = R.drawable.hourly_hail_day_night;
                break;
            case 18:
            case 7:
                result = R.drawable.hourly_sleet_day_night;
                break;
            case 19:
                result = R.drawable.hourly_dust_day_night;
                break;
            case 20:
                result = R.drawable.hourly_fog_day_night;
                break;
            case 21:
                result = R.drawable.hourly_haze_day_night;
                break;
            case 22:
                result = R.drawable.hourly_smoky_day_night;
                break;
            case 37:
            case 4:
                result = R.drawable.hourly_thunderstorm_day_night;
                break;
            case 38:
                result = R.drawable.hourly_scatttered_thundershowers_day;
                break;
            case 39:
                result = R.drawable.hourly_scattered_thundershowers_night;
                break;
            case 40:
            case 11:
            case 12:
                result = R.drawable.hourly_scattered_showers_day_night;
                break;
            case 41:
                result = R.drawable.hourly_heavy_snow_day_night;
                break;
            case 5:
                result = R.drawable.hourly_snow_rain_mix_day_night;
                break;
            case 42:
            case 46:
            case 47:
            case 14:
            case 15:
            case 16:
                result = R.drawable.hourly_snow_day_night;
                break;
            // 43 and 13 give the same heavy snow icon as 41 above, through a separate case.
            case 43:
            case 13:
                result = R.drawable.hourly_heavy_snow_day_night;
                break;
            case 45:
                result = R.drawable.hourly_thundershowers_day_night;
                break;
            case 3:
                result = R.drawable.hourly_hail_day_night;
                break;
            case 8:
            case 10:
                result = R.drawable.hourly_freezing_rain_day_night;
                break;
            case 6:
            case 35:
                result = R.drawable.hourly_sleet_mix_day_night;
                break;
            // Fallback for every unlisted code, including 32.
            default:
                result = R.drawable.hourly_clear_day;
        }

        return result;
    }

}
