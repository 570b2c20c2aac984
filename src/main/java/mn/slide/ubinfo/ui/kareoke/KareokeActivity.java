/*
 * Screen that lists karaoke song codes, one ViewPager page per country, with a horizontal tab
 * strip kept in step with the pager. init() sets the toolbar and code label, attaches both
 * adapters and the search listener, then loads the country list. A successful load replaces the
 * shared countries list and refreshes both adapters, which size and label themselves from it.
 * singerView() opens a dialog for choosing the stored KAREOKE_CODE set and posts ChangeCode on the
 * default EventBus when the choice changes. Searches go to the fragment of the page currently
 * shown.
 */
package mn.slide.ubinfo.ui.kareoke;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.databinding.KareokeCodeDialogBinding;
import mn.slide.ubinfo.databinding.TabKareokeBinding;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.kareoke.Country;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Song codes of one karaoke machine type ("galaxy" or "soyombo"), a page per country. The search
 * box searches the shown country; singerView picks the machine's code set (KAREOKE_CODE).
 */
public class KareokeActivity extends ParentActivity {

    /**
     * Passed unchanged to every page fragment the pager builds.
     */
    String type;

    RecyclerView categoryRecycler;
    FloatingSearchView floating_search_view;
    LinearLayout headerView;
    TextView singerView;
    ViewPager viewPager;

    /**
     * Shared by the pager and tab adapters. It starts empty, so both show nothing until
     * connection() succeeds.
     */
    private List<Country> countries = new ArrayList<>();
    private KareokePagerAdapter pagerAdapter;
    private CountryTabAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kareoke);
    }

    /**
     * Uses categoryRecycler, viewPager, floating_search_view and singerView directly, so all of
     * them must be bound before this is called.
     */
    void init() {
        initToolbar("Караоке");
        showCode();
        tabAdapter = new CountryTabAdapter();
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler.setAdapter(tabAdapter);
        pagerAdapter = new KareokePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebinding every tab updates which one is drawn at full opacity; the strip then
                // scrolls so the selected tab is in view.
                tabAdapter.notifyDataSetChanged();
                categoryRecycler.smoothScrollToPosition(position);
            }
        });
        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
            }

            @Override
            public void onSearchAction(String currentQuery) {
                // The map holds only fragments the pager has created, so a search before the
                // current page's fragment exists finds null and does nothing.
                KareokeFragment fragment = pagerAdapter.getFragmentMap().get(viewPager.getCurrentItem());
                if (fragment != null) {
                    fragment.searchString(currentQuery);
                }
            }
        });
        connection();
    }

    void singerView() {
        KareokeCodeDialogBinding binding = KareokeCodeDialogBinding.inflate(LayoutInflater.from(this));
        // Stored values 1 to 4 select a row of sets; any other value, such as an unset preference,
        // leaves every button unchecked.
        int code = Utils.getPrefsInt(this, "KAREOKE_CODE");
        // Each code set fills one button in each column.
        RadioButton[][] sets = {
                {binding.code38, binding.code37, binding.code36},
                {binding.code70, binding.code72, binding.code77},
                {binding.code78, binding.code79, binding.code771},
                {binding.code58, binding.code59, binding.code57}};
        // For example, code 2 maps to sets[1], which checks code70, code72 and code77.
        if (code >= 1 && code <= 4) {
            for (RadioButton button : sets[code - 1]) {
                button.setChecked(true);
            }
        }
        // The dialog is built before the click listeners because each listener dismisses it.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("Кодоо сонгоно уу")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .customView(binding.getRoot(), true)
                .positiveText("Хаах")
                .show();
        for (int i = 0; i < sets.length; i++) {
            // chosen is 1-based to match the stored code, so clicking any button in sets[0] saves
            // 1 and any in sets[3] saves 4.
            final int chosen = i + 1;
            for (RadioButton button : sets[i]) {
                button.setOnClickListener(v -> {
                    // Saving first means showCode and any ChangeCode subscriber read the new
                    // value.
                    Utils.setPrefsInt(this, "KAREOKE_CODE", chosen);
                    showCode();
                    EventBus.getDefault().post(new ChangeCode());
                    dialog.dismiss();
                });
            }
        }
    }

    private void showCode() {
        int code = Utils.getPrefsInt(this, "KAREOKE_CODE");
        // names follows the order of sets. For example, code 3 shows "Код: 78 · 79 · 77", and any
        // value outside 1 to 4 shows the prompt instead.
        String[] names = {"38 · 37 · 36", "70 · 72 · 77", "78 · 79 · 77", "58 · 59 · 57"};
        if (code >= 1 && code <= 4) {
            singerView.setText("Код: " + names[code - 1]);
        } else {
            singerView.setText("Кодоо сонгоно уу");
        }
    }

    void error_retry() {
        connection();
    }

    private void connection() {
        showLoading();
        // The call is kept in the inherited connectionRequest field before it is queued.
        connectionRequest = connection.countryList();
        connectionRequest.enqueue(new Callback<SuperModel<List<Country>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Country>>> call, Response<SuperModel<List<Country>>> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    // An error reported in the body shows the error view. With no error and null
                    // data nothing changes, so the current pages stay in place.
                    if (checkError(response.body().getError())) {
                        showErrorView();
                    } else if (response.body().getData() != null) {
                        countries = response.body().getData();
                        // Both adapters read countries, so both must be told after the list is
                        // replaced.
                        pagerAdapter.notifyDataSetChanged();
                        tabAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-2xx HTTP status shows the internal-server message as well as the error
                    // view.
                    showIternalServer();
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Country>>> call, Throwable t) {
                // Cancelled calls also arrive here and are ignored, so cancelling the request
                // shows no error.
                if (!call.isCanceled()) {
                    showErrorView();
                }
            }
        });
    }

    private class KareokePagerAdapter extends FragmentStatePagerAdapter {

        private final SparseArray<KareokeFragment> fragmentMap = new SparseArray<>();

        private KareokePagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page's fragment is moved to the resumed state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        SparseArray<KareokeFragment> getFragmentMap() {
            return fragmentMap;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // This records fragments that the superclass restores from saved state, which reach
            // this point without going through getItem.
            Object item = super.instantiateItem(container, position);
            if (item instanceof KareokeFragment) {
                fragmentMap.put(position, (KareokeFragment) item);
            }
            return item;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page is built from its country's getCountry() value and this activity's type.
            KareokeFragment fragment = KareokeFragment_.builder()
                    .country(countries.get(position).getCountry())
                    .type(type)
                    .build();
            fragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return countries.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return countries.get(position).getLabel();
        }
    }

    private class CountryTabAdapter extends RecyclerView.Adapter<CountryTabAdapter.TabHolder> {

        @NonNull
        @Override
        public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TabHolder(TabKareokeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TabHolder holder, int position) {
            holder.binding.categoryTextView.setText(countries.get(position).getLabel());
            holder.binding.categoryImageView.setVisibility(View.GONE);
            // The tab for the current page is fully opaque, and the others are half transparent.
            holder.binding.cardView.setAlpha(viewPager.getCurrentItem() == position ? 1f : 0.5f);
            // The position is read when the click happens, since the bound position can change
            // after the list is refreshed.
            holder.binding.cardView.setOnClickListener(v -> viewPager.setCurrentItem(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }

        class TabHolder extends RecyclerView.ViewHolder {
            final TabKareokeBinding binding;

            TabHolder(TabKareokeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
