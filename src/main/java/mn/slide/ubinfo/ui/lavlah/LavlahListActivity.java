/*
 * Shows a paged, filterable list of companies fetched from LavlahModule's service, with a
 * horizontal row of tag chips above it that drive the filters. Filter state lives in fields:
 * category and subCategory, the search text in string, isNowOpen, and isNearMe with
 * latitude/longtitude. Any change to that state ends in connection(), which builds a query map,
 * replaces the list and then rebuilds the chips from the category totals in the response.
 * onLoadMore pages on with the stored token. Location comes from LocationManager updates or from a
 * point picked in CheckActivity_, and category choices come back through onActivityResult.
 */
package mn.slide.ubinfo.ui.lavlah;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.lavlah.Category;
import mn.slide.ubinfo.model.lavlah.Company;
import mn.slide.ubinfo.model.lavlah.Word;
import mn.slide.ubinfo.ui.lavlah.item.EmptyItem;
import mn.slide.ubinfo.ui.lavlah.item.LavlahItem;
import mn.slide.ubinfo.ui.lavlah.item.TagItem;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.review.CheckActivity_;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;
import mn.slide.ubinfo.view.tag.Tag;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LavlahListActivity extends ParentActivity implements FlexibleAdapter.EndlessScrollListener, LocationListener {

    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    FlexibleAdapter<TagItem> searchAdapter;
    /**
     * Pending suggestion request for the search box; it is cancelled before each new query or
     * search so an older reply cannot overwrite newer suggestions.
     */
    Call<Result<Word>> observable;
    /**
     * Holds every list subscription so onDestroy can dispose them before they touch destroyed
     * views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Zero on either coordinate means "unknown": connection() sends no position unless both are
     * non-zero.
     */
    public double latitude;
    public double longtitude;
    /**
     * Next-page token from the last list response; null stops onLoadMore from fetching further
     * pages.
     */
    public String token;
    public Category category;
    public Category subCategory;


    /**
     * Passed to requestLocationUpdates as the minimum distance in metres between updates;
     * MIN_TIME_BW_UPDATES below is the minimum interval in milliseconds.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1000;
    private static final long MIN_TIME_BW_UPDATES = 5000;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    /**
     * Categories with per-category totals from the last list response; used to compute chip counts
     * and forwarded to SelectCategoryActivity_.
     */
    private List<Category> categories;
    /**
     * Current search text sent as the "string" filter; null means no text search.
     */
    String string;
    /**
     * Set once a location is picked in CheckActivity_; after that, device location updates still
     * overwrite the coordinates but no longer trigger a reload by themselves.
     */
    public boolean isCustomLocation;
    public boolean isNearMe;
    public boolean isNowOpen;

    FloatingSearchView floating_search_view;
    RecyclerView searchRecyclerView;
    SwipeRefreshLayout swipe_container;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lavlah_list);
        try {
            // Lets Category parcelables in the launch extras be unmarshalled with the right class
            // loader; any failure here is ignored and the extras are left as they are.
            getIntent().setExtrasClassLoader(Category.class.getClassLoader());
        } catch (Exception ignored) {
        }
    }

    /**
     * Wires the toolbar, both lists and the search view to the filter state, then calls
     * initSearch(), which builds the chips and loads the first page. toolbar, recyclerView,
     * searchRecyclerView, swipe_container and floating_search_view must already be assigned before
     * this runs.
     */
    void renderView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        setTitle("");
        mAdapter = new FlexibleAdapter<>(null, this, true);
        searchAdapter = new FlexibleAdapter<>(null, this, true);

        mAdapter.addListener(this)
                .setAnimationOnReverseScrolling(true);
        // No load-more request on an empty list at start; when the user reaches the end, a
        // ProgressItem is shown while onLoadMore runs.
        mAdapter.setLoadingMoreAtStartUp(false)
                .setEndlessScrollListener(this, new ProgressItem());

        SmoothScrollLinearLayoutManager layoutManager = new SmoothScrollLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        SmoothScrollLinearLayoutManager layoutManager1 = new SmoothScrollLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        searchRecyclerView.setLayoutManager(layoutManager1);
        searchRecyclerView.setAdapter(searchAdapter);
        searchRecyclerView.setItemAnimator(new DefaultItemAnimator());
        searchRecyclerView.setHasFixedSize(true);

        // Chip ids: 3, 4 and 5 are the category, subcategory and "choose category" chips and all
        // open the category picker; 2 toggles "open now"; 1 toggles "near me".
        searchAdapter.mItemClickListener = (view, position) -> {
            Tag tag = searchAdapter.getItem(position).getTag();
            if (tag.id == 5 || tag.id == 4 || tag.id == 3) {
                Intent intent = new Intent(this, SelectCategoryActivity_.class);
                if (categories != null && categories.size() > 0) {
                    intent.putParcelableArrayListExtra("categories", (ArrayList<? extends Parcelable>) categories);
                }
                startActivityForResult(intent, Constant.CATEGORYRESULT);
            } else if (tag.id == 2) {
                tag.isSelected = !tag.isSelected;
                // Reloads only when the toggled chip actually differs from the current flag, so a
                // chip already in step with isNowOpen does not trigger a second request.
                if (tag.isSelected != isNowOpen) {
                    isNowOpen = tag.isSelected;
                    connection();
                }
                isNowOpen = tag.isSelected;
                searchAdapter.notifyDataSetChanged();
            } else if (tag.id == 1) {
                tag.isSelected = !tag.isSelected;
                // Selecting "near me" does not reload here; checkLocation either finds a position,
                // which reloads through locationChanged, or opens CheckActivity_.
                if (tag.isSelected) {
                    isNearMe = true;
                    checkLocation(tag);
                } else {
                    isNearMe = false;
                    ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
                    connection();
                    searchAdapter.notifyDataSetChanged();
                }
            }
            return true;
        };

        // Only company rows open the detail screen; taps on the empty or progress rows are
        // consumed and do nothing.
        mAdapter.mItemClickListener = (view, position) -> {
            if (mAdapter.getItem(position) instanceof LavlahItem) {
                Intent intent = new Intent(this, CompanyInfoActivity_.class);
                intent.putExtra("company", ((LavlahItem) mAdapter.getItem(position)).getCompany());
                startActivity(intent);
            }
            return true;
        };

        // Restores a search text already held in string into the search box.
        if (string != null) {
            floating_search_view.setSearchText(string);
        }

        floating_search_view.setOnQueryChangeListener((oldQuery, newQuery) -> {
            if (observable != null && !observable.isCanceled()) observable.cancel();
            // Suggestions are fetched from two characters up, but connection() only sends search
            // text longer than two characters. For example, "ab" shows suggestions, while
            // searching for "ab" lists companies without a text filter.
            if (newQuery.length() >= 2) {
                observable = LavlahModule.getInstance().service().suggestions(newQuery);
                floating_search_view.showProgress();
                observable.enqueue(new Callback<Result<Word>>() {
                    @Override
                    public void onResponse(Call<Result<Word>> call, Response<Result<Word>> response) {
                        floating_search_view.hideProgress();
                        // A failed or empty reply clears the suggestions, so stale entries never
                        // remain under a new query.
                        if (response.isSuccessful() && response.body() != null) {
                            floating_search_view.swapSuggestions(response.body().getResults());
                        } else {
                            floating_search_view.swapSuggestions(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<Word>> call, Throwable t) {
                        floating_search_view.hideProgress();
                        floating_search_view.swapSuggestions(new ArrayList<>());
                    }
                });
            } else {
                floating_search_view.swapSuggestions(new ArrayList<>());
            }
        });


        floating_search_view.setOnClearSearchActionListener(() -> {
            floating_search_view.swapSuggestions(new ArrayList<>());
            // Reloads only if a search text was active, so clearing an empty box causes no
            // request.
            if (string != null) {
                string = null;
                connection();
            }
            hideKeyboard();
        });

        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                if (observable != null && !observable.isCanceled()) observable.cancel();

                // Compares case-insensitively, so picking a suggestion equal to the current text,
                // ignoring case, does not reload the list.
                if (string == null || !string.equalsIgnoreCase(searchSuggestion.getBody())) {
                    string = searchSuggestion.getBody();
                    floating_search_view.setSearchText(string);
                    connection();
                }
                hideKeyboard();
                floating_search_view.swapSuggestions(new ArrayList<>());
            }

            @Override
            public void onSearchAction(String currentQuery) {
                if (observable != null && !observable.isCanceled()) observable.cancel();
                floating_search_view.swapSuggestions(new ArrayList<>());
                if (string == null || !string.equalsIgnoreCase(currentQuery)) {
                    string = currentQuery;
                    connection();
                }
                connection();
            }
        });

        floating_search_view.setOnHomeActionClickListener(this::finish);

        // The menu item opens CheckActivity_ to pick a location; the result arrives in
        // onActivityResult under CHECKLOCATIONRESULT.
        floating_search_view.setOnMenuItemClickListener(item -> {
            Intent intent = new Intent(this, CheckActivity_.class);
            intent.putExtra("isMenu", true);
            intent.putExtra("isFirst", false);
            startActivityForResult(intent, Constant.CHECKLOCATIONRESULT);
        });
        swipe_container.setOnRefreshListener(this::connection);
        initSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the last load ended in the error view, returning to the screen retries it
        // automatically.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }
    }

    @Override
    public void onDestroy() {
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Shows the loading state at once and reloads after a 2000 ms delay.
     */
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(this::connection, 2000);
    }

    /**
     * Rebuilds the chip row from current filter state without reloading; connection()'s success
     * path calls it after each response. When categories is null or empty, it resets the category
     * and subcategory totals to 0, unlike initSearch.
     */
    public void initSearchView() {
        List<TagItem> tagItems = new ArrayList<>();
        if (category != null) {
            if (categories != null && categories.size() > 0) {
                if (category.getCategories() != null && category.getCategories().size() > 0) {
                    int total = 0;
                    // The loop variable shadows the category field, so inside it category means
                    // each child; setTotal after the loop applies to the field again. For example,
                    // children X and Y with response totals 3 and 5 give the parent a total of 8.
                    for (Category category : category.getCategories()) {
                        for (Category category1 : categories) {
                            if (category.get_id().equalsIgnoreCase(category1.get_id())) {
                                total += category1.getTotal();
                            }
                        }
                    }
                    category.setTotal(total);
                }
            } else {
                category.setTotal(0);
            }
            Tag tag = new Tag(category.getName() + " (" + category.getTotal() + ")");
            tag.id = 3;
            tag.isSelected = true;
            tag.isDeletable = true;
            tagItems.add(new TagItem(tag, this));

            if (subCategory != null) {
                if (categories != null && categories.size() > 0) {
                    if (category.getCategories() != null && category.getCategories().size() > 0) {
                        for (Category category1 : categories) {
                            // Takes the first response category with the subcategory's id;
                            // initSearch instead keeps scanning, so the last match wins there.
                            if (subCategory.get_id().equalsIgnoreCase(category1.get_id())) {
                                subCategory.setTotal(category1.getTotal());
                                break;
                            }
                        }
                    }
                } else {
                    subCategory.setTotal(0);
                }
                Tag tag1 = new Tag(subCategory.getName() + " (" + subCategory.getTotal() + ")");
                tag1.id = 4;
                tag1.isSelected = true;
                tag1.isDeletable = true;
                tagItems.add(new TagItem(tag1, this));
            }
        } else {
            // Shown only when no category is chosen; its id 5 opens the picker.
            Tag tag = new Tag("Ангилал сонгох");
            tag.id = 5;
            tagItems.add(new TagItem(tag, this));
        }
        Tag tag2 = new Tag("Одоо ажиллаж байгаа");
        tag2.id = 2;
        tag2.isSelected = isNowOpen;
        tagItems.add(new TagItem(tag2, this));

        Tag tag3 = new Tag("Надад ойр");
        tag3.id = 1;
        tag3.isSelected = isNearMe;
        tagItems.add(new TagItem(tag3, this));
        searchAdapter.updateDataSet(tagItems);
    }

    /**
     * Builds the chip row like initSearchView and then loads the first page. Unlike
     * initSearchView, it keeps existing totals when categories is empty instead of zeroing them.
     * It runs at setup and after a category choice.
     */
    public void initSearch() {
        List<TagItem> tagItems = new ArrayList<>();
        if (category != null) {
            if (categories != null && categories.size() > 0) {
                if (category.getCategories() != null && category.getCategories().size() > 0) {
                    int total = 0;
                    for (Category category : category.getCategories()) {
                        for (Category category1 : categories) {
                            if (category.get_id().equalsIgnoreCase(category1.get_id())) {
                                total += category1.getTotal();
                            }
                        }
                    }
                    category.setTotal(total);
                }
            }
            Tag tag = new Tag(category.getName() + " (" + category.getTotal() + ")");
            tag.id = 3;
            tag.isSelected = true;
            tag.isDeletable = true;
            tagItems.add(new TagItem(tag, this));

            if (subCategory != null) {
                // Without a break, a duplicated id in categories leaves the subcategory with the
                // total of its last match.
                if (categories != null && categories.size() > 0 && category.getCategories() != null && category.getCategories().size() > 0) {
                    for (Category category1 : categories) {
                        if (subCategory.get_id().equalsIgnoreCase(category1.get_id())) {
                            subCategory.setTotal(category1.getTotal());
                        }
                    }
                }
                Tag tag1 = new Tag(subCategory.getName() + " (" + subCategory.getTotal() + ")");
                tag1.id = 4;
                tag1.isSelected = true;
                tag1.isDeletable = true;
                tagItems.add(new TagItem(tag1, this));
            }
        } else {
            Tag tag = new Tag("Ангилал сонгох");
            tag.id = 5;
            tagItems.add(new TagItem(tag, this));
        }
        Tag tag2 = new Tag("Одоо ажиллаж байгаа");
        tag2.id = 2;
        tag2.isSelected = isNowOpen;
        tagItems.add(new TagItem(tag2, this));

        Tag tag3 = new Tag("Надад ойр");
        tag3.id = 1;
        tag3.isSelected = isNearMe;
        tagItems.add(new TagItem(tag3, this));
        searchAdapter.updateDataSet(tagItems);
        // The reload calls initSearchView on success, so the chips are rebuilt again with totals
        // from the new response.
        connection();
    }

    /**
     * Starts a fresh first-page load from the current filter fields and replaces the whole list on
     * success. It clears token first so a load-more request cannot run with a token from the old
     * filter set while this load is pending.
     */
    public void connection() {
        token = null;
        showLoading();
        Map<String, String> map = new HashMap<>();
        if (category != null) {
            map.put("category", category.get_id());
        }
        if (subCategory != null) {
            // Same key as the category: when a subcategory is set, its id replaces the parent's.
            // For example, category A with subcategory B sends category=B.
            map.put("category", subCategory.get_id());
        }
        if (string != null && string.length() > 2) {
            map.put("string", string);
        }
        if (isNowOpen) {
            map.put("open", "true");
        }
        // With "near me" on but no position yet, both coordinates 0, the request goes out without
        // lat/lng.
        if (isNearMe) {
            if (latitude != 0 && longtitude != 0) {
                map.put("lat", "" + latitude);
                map.put("lng", "" + longtitude);
            }
        }
        LavlahModule.getInstance().service().companies(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Company>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Result<Company> posts) {
                        swipe_container.setRefreshing(false);
                        hideLoading();
                        // A next-page token is kept only when this page had results; an empty page
                        // ends paging.
                        if (posts.getResults() != null && posts.getResults().size() > 0) {
                            token = posts.getNextPageToken();
                        } else {
                            token = null;
                        }
                        List<AbstractFlexibleItem> abstractFlexibleItems = new ArrayList<>();
                        // Stored before initSearchView so the rebuilt chips use this response's
                        // totals.
                        categories = posts.getCategories();
                        if (posts.getResults() != null && posts.getResults().size() > 0) {
                            for (Company company : posts.getResults()) {
                                abstractFlexibleItems.add(new LavlahItem(company, LavlahListActivity.this));
                            }
                        } else {
                            // An empty result shows a single EmptyItem row instead of a blank
                            // list.
                            abstractFlexibleItems.add(new EmptyItem(null));
                        }
                        initSearchView();
                        mAdapter.updateDataSet(abstractFlexibleItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipe_container.setRefreshing(false);
                        hideLoading();
                        token = null;
                        showErrorView();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        if (lastPosition != 0 && token != null) {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            LavlahModule.getInstance().service().companies(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<Company>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Result<Company> posts) {
                            hideLoading();
                            if (posts.getResults() != null && posts.getResults().size() > 0) {
                                // An empty page clears the token, so the next end-of-list call
                                // completes immediately without a request.
                                token = posts.getNextPageToken();
                            } else {
                                token = null;
                            }
                            List<AbstractFlexibleItem> abstractFlexibleItems = new ArrayList<>();
                            if (posts.getResults() != null) {
                                for (Company company : posts.getResults()) {
                                    abstractFlexibleItems.add(new LavlahItem(company, LavlahListActivity.this));
                                }
                            }
                            // Appends the page and hides the progress row; passing null on error
                            // or with nothing to load just hides it.
                            mAdapter.onLoadMoreComplete(abstractFlexibleItems);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mAdapter.onLoadMoreComplete(null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            mAdapter.onLoadMoreComplete(null);
        }
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }

    /**
     * Marks the "near me" chip (id 1) selected and reloads with the new coordinates. If the chip
     * row has no id-1 chip, nothing happens and isNearMe is left unchanged.
     */
    private void locationChanged() {
        for (TagItem tagItem : searchAdapter.getCurrentItems()) {
            if (tagItem.getTag().id == 1) {
                tagItem.getTag().isSelected = true;
                isNearMe = true;
                connection();
                searchAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * With both GPS and network providers disabled, it sends the user to CheckActivity_ (isFirst
     * false) instead of reading a position. Otherwise checkPermission handles it, and any
     * exception from it is only printed.
     */
    private void checkLocation(Tag tag) {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }

        if (!gps_enabled && !network_enabled) {
            Intent intent = new Intent(LavlahListActivity.this, CheckActivity_.class);
            intent.putExtra("isFirst", false);
            startActivityForResult(intent, Constant.CHECKLOCATIONRESULT);
        } else {
            try {
                checkPermission(lm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs both fine and coarse location permission; missing either opens CheckActivity_ with
     * isMenu and isFirst set. With permission, it registers for updates and uses the last known
     * fix if there is one. Without any fix, it opens CheckActivity_ so the user can pick a point.
     */
    private void checkPermission(LocationManager lm) {
        if (ActivityCompat.checkSelfPermission(LavlahListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(LavlahListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            boolean gps_enabled = false;
            boolean network_enabled = false;
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ignored) {
            }

            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ignored) {
            }

            // The providers are read again here, so this branch covers both being disabled at this
            // moment; it then falls back to the network provider.
            if (!gps_enabled && !network_enabled) {
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, LavlahListActivity.this);

                Location locationNet = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (locationNet != null) {
                    latitude = locationNet.getLatitude();
                    longtitude = locationNet.getLongitude();
                    locationChanged();
                } else {
                    locationNet = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (locationNet != null) {
                        latitude = locationNet.getLatitude();
                        longtitude = locationNet.getLongitude();
                        locationChanged();
                    } else {
                        Intent intent = new Intent(LavlahListActivity.this, CheckActivity_.class);
                        intent.putExtra("isMenu", true);
                        intent.putExtra("isFirst", true);
                        startActivityForResult(intent, Constant.CHECKLOCATIONRESULT);
                    }
                }
            } else {
                // Prefers GPS when enabled. For the immediate fix, it tries GPS and then network,
                // so a device with GPS on but no GPS fix still uses a network fix.
                lm.requestLocationUpdates(gps_enabled ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, LavlahListActivity.this);
                Location locationGps = null;
                if (gps_enabled) {
                    locationGps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (locationGps == null) {
                        locationGps = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                } else {
                    locationGps = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }

                if (locationGps != null) {
                    latitude = locationGps.getLatitude();
                    longtitude = locationGps.getLongitude();
                    locationChanged();
                } else {
                    locationGps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (locationGps != null) {
                        latitude = locationGps.getLatitude();
                        longtitude = locationGps.getLongitude();
                        locationChanged();
                    } else {
                        Intent intent = new Intent(LavlahListActivity.this, CheckActivity_.class);
                        intent.putExtra("isMenu", true);
                        intent.putExtra("isFirst", true);
                        startActivityForResult(intent, Constant.CHECKLOCATIONRESULT);
                    }
                }
            }
        } else {
            Intent intent = new Intent(LavlahListActivity.this, CheckActivity_.class);
            intent.putExtra("isMenu", true);
            intent.putExtra("isFirst", true);
            startActivityForResult(intent, Constant.CHECKLOCATIONRESULT);
        }
    }



    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longtitude = location.getLongitude();
        if (!isCustomLocation) {
            connection();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked location is taken only when both coordinates are non-zero; it then switches to
        // custom-location mode and reloads through locationChanged.
        if (resultCode == RESULT_OK && Constant.CHECKLOCATIONRESULT == requestCode) {
            if (data != null) {
                double latitude = data.getDoubleExtra("latitude", 0.0);
                double longitude = data.getDoubleExtra("longitude", 0.0);
                if (latitude != 0 && longitude != 0) {
                    isCustomLocation = true;
                    this.latitude = data.getDoubleExtra("latitude", 0.0);
                    this.longtitude = data.getDoubleExtra("longitude", 0.0);
                    locationChanged();
                }
            }
        }
        if (resultCode == RESULT_OK && Constant.CATEGORYRESULT == requestCode) {
            if (data != null) {
                Category category2 = data.getParcelableExtra("category");
                Category category1 = data.getParcelableExtra("subCategory");
                // A category is required; the subcategory is optional and is cleared when absent.
                // A result with no category leaves the filters unchanged.
                if (category2 != null && category1 != null) {
                    category = category2;
                    subCategory = category1;
                    initSearch();
                } else if (category2 != null) {
                    category = category2;
                    subCategory = null;
                    initSearch();
                }
            }
        }
    }
}
