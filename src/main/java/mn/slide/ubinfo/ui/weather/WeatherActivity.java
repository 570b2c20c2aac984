/*
 * Builds the screen in code as a full-size background picture with a divider-less list on top.
 * Loads the list of city forecasts and shows the one whose index is saved under "selectPosition".
 * A saved index outside the received list is reset to 0 and saved again. weatherItems stays null
 * until the first response with data, so city choice is only possible after that. A new choice
 * from the dialog is stored and shown without another request.
 */
package mn.slide.ubinfo.ui.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.adapter.BlurListAdapter;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.weather.WeatherItem;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The forecast of the chosen city over its background picture. Tapping the current conditions
 * picks another city; the choice is kept under "selectPosition", which the weather widget reads
 * too.
 */
public class WeatherActivity extends ParentActivity {

    ImageView backgroundImageView;
    ListView listView;
    private List<WeatherItem> weatherItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        backgroundImageView = new ImageView(this);
        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        listView = new ListView(this);
        listView.setDivider(null);
        // Children of a FrameLayout stack in the order they are added, so the image is added first
        // and the list draws over it.
        root.addView(backgroundImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // init runs after setContentView, because it loads into backgroundImageView and sets
        // listView's listener.
        init();
    }

    void init() {
        setTitle("Цаг агаар");
        // The background the server named at start shows until the city's own arrives.
        String background = Utils.getPrefsString(this, "weather_background");
        if (!TextUtils.isEmpty(background)) {
            GlideApp.with(this).load(background).centerCrop().into(backgroundImageView);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Only a tap on the first row opens the city dialog; other rows ignore taps.
            if (position == 0) {
                chooseCity();
            }
        });
        connection();
    }

    void connection() {
        showLoading();
        // Kept in the inherited connectionRequest field rather than a local.
        connectionRequest = connection.getWeather();
        connectionRequest.enqueue(new Callback<SuperModel<List<WeatherItem>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<WeatherItem>>> call, Response<SuperModel<List<WeatherItem>>> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    // A reported error, a null list or an empty list leaves the screen as it is,
                    // with loading already hidden; only a failed HTTP status or missing body shows
                    // the server error.
                    if (!checkError(response.body().getError()) && response.body().getData() != null && response.body().getData().size() > 0) {
                        weatherItems = response.body().getData();
                        int position = Utils.getPrefsInt(WeatherActivity.this, "selectPosition");
                        // Example: a saved index of 5 with 3 cities fails the check, so 0 is shown
                        // and written back.
                        if (position < 0 || position >= weatherItems.size()) {
                            position = 0;
                            Utils.setPrefsInt(WeatherActivity.this, "selectPosition", position);
                        }
                        showWeather(weatherItems.get(position));
                    }
                } else {
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<WeatherItem>>> call, Throwable t) {
                // A cancelled call is ignored, so cancelling does not trigger the server error
                // view.
                if (!call.isCanceled()) {
                    hideLoading();
                    showIternalServer();
                }
            }
        });
    }

    /**
     * BlurListAdapter binds its rows once, so each city gets a new adapter.
     */
    private void showWeather(WeatherItem item) {
        listView.setAdapter(new BlurListAdapter(this, item));
        if (!TextUtils.isEmpty(item.getBackground())) {
            GlideApp.with(this).load(item.getBackground()).centerCrop().into(backgroundImageView);
        }
    }

    private void chooseCity() {
        if (weatherItems == null) {
            // Before data arrives there is nothing to list, so the tap does nothing.
            return;
        }
        List<String> cities = new ArrayList<>();
        for (WeatherItem item : weatherItems) {
            // Names are added in the same order as weatherItems, so the dialog's which index picks
            // the matching item.
            cities.add(item.getWeather().getGeneral().getLocation());
        }
        new MaterialDialog.Builder(this)
                .title("Хот сонгох")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .items(cities)
                .itemsCallbackSingleChoice(Utils.getPrefsInt(this, "selectPosition"), (dialog, view, which, text) -> {
                    Utils.setPrefsInt(WeatherActivity.this, "selectPosition", which);
                    showWeather(weatherItems.get(which));
                    // Returning true accepts the single-choice selection.
                    return true;
                })
                .show();
    }
}
