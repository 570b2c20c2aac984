/*
 * Hosts the ad search screen: a query box, a right-hand filter drawer, a row of removable filter
 * chips, and a paged result list. The selected category, per-category component filters and price
 * range live in the SearchParameters singleton. Drawer edits only set its changed flag, and
 * closing the drawer runs the search. Chip edits search at once through updateSearchParam.
 * connection() copies that singleton state and the query text into the zarSearch request, sends it
 * with Retrofit, and fills the FlexibleAdapter, replacing the list on page 0 or appending on later
 * pages. initFilterView and updateSearchParam rebuild the drawer and the chip row from the same
 * state, and each calls the other after edits, so both stay in step.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.SelectComponent;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarData;
import mn.slide.ubinfo.model.ads.ZarParentComponent;
import mn.slide.ubinfo.model.ads.ZarSearch;
import mn.slide.ubinfo.ui.advertisement.adapter.AdsItem;
import mn.slide.ubinfo.ui.advertisement.adapter.HeaderCategoryItem;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;
import mn.slide.ubinfo.ui.advertisement.model.SearchParameters;
import mn.slide.ubinfo.ui.advertisement.model.SelectedComponentValue;
import mn.slide.ubinfo.ui.advertisement.model.SendComponent;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener for the drawer's price row, reset button and price clear icon,
 * and EndlessScrollListener so FlexibleAdapter can ask for further pages through onLoadMore.
 */
@EActivity(R.layout.activity_search_ads)
@SuppressLint("InflateParams")
public class SearchAdsActivity extends ParentActivity implements View.OnClickListener, FlexibleAdapter.EndlessScrollListener {

    /**
     * Search text box; its search, clear and home actions are wired in setupSearchView.
     */
    @ViewById(R.id.floating_search_view)
    FloatingSearchView floating_search_view;
    /**
     * Pull-to-refresh container; each response or failure stops its spinner.
     */
    @ViewById(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shown instead of the list when a page-0 response reports a total of zero.
     */
    @ViewById(R.id.empty_view)
    TextView empty_view;
    /**
     * Horizontal row of chips, one per active filter (category chain, price, components);
     * updateSearchParam clears it and refills it on every call.
     */
    @ViewById(R.id.filterLinear)
    LinearLayout filterLinear;
    /**
     * Container inside the drawer's custom view that holds one editor row per category component;
     * initFilterView empties and refills it.
     */
    private LinearLayout component_container_more;
    /**
     * Drawer container for the category breadcrumb rows added by addDrawerCategoryView.
     */
    private LinearLayout category_layout;
    /**
     * Drawer label that summarises the current price range, or is empty when no price is set.
     */
    private TextView price_range_textview;
    /**
     * Drawer icon that clears the price range; it is visible only while a minimum or maximum price
     * is non-zero.
     */
    private ImageView clearPrice;
    @ViewById(R.id.stickyView)
    HorizontalScrollView stickyView;
    /**
     * Full-screen loader, shown only while a page-0 request is in flight.
     */
    @ViewById(R.id.loaderView)
    View loaderView;
    /**
     * Error panel, shown when page 0 fails; tapping it retries, and onResume retries while it is
     * visible.
     */
    @ViewById(R.id.errorView)
    View errorView;
    /**
     * Request object passed in as an extra, or created in init; it carries the query string,
     * category, component filters, prices and current page number between calls to connection().
     */
    @Extra("zarSearch")
    ZarSearch zarSearch;
    /**
     * Category from the caller; when it has subcategories, page 0 of every result list starts with
     * a HeaderCategoryItem listing them.
     */
    @Extra("category")
    AdsCategory category;
    /**
     * Flag from the caller; init resets it to false when the passed category has subcategories.
     */
    @Extra("isSub")
    boolean isSub;
    /**
     * Result list adapter holding an optional header item followed by AdsItem rows.
     */
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    /**
     * Right-side drawer built in init around the inflated filter view; null until init runs, which
     * is why handlers check it.
     */
    private Drawer drawer;
    /**
     * Max field of whichever range dialog was built most recently; each dialog reassigns this and
     * minPrice before showing, and its callbacks read them back.
     */
    private EditText maxPrice;
    private EditText minPrice;


    /**
     * Sets the class loader used to unparcel the extras that carry the search request and
     * category; any exception from these calls is swallowed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_ads);
        try {
            getIntent().setExtrasClassLoader(ZarSearch.class.getClassLoader());
            getIntent().setExtrasClassLoader(AdsCategory.class.getClassLoader());

        } catch (Exception e) {

        }

    }

    /**
     * Runs once the injected views are bound: sets up the toolbar, builds the filter drawer,
     * restores the query, prepares the result list, then triggers the first search.
     */
    @AfterViews
    void init() {
        setSupportActionBar(toolbar);
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow goes through finish(), so the shared filter state is cleared on
        // the way out.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });


        // Drawer content is inflated with no parent because DrawerBuilder takes it as a custom
        // view; its child views are kept in fields for initFilterView to rebuild.
        View view = getLayoutInflater().inflate(R.layout.view_filter, null);
        component_container_more = view.findViewById(R.id.component_container_more);
        category_layout = view.findViewById(R.id.category_layout);
        LinearLayout price_range_layout = view.findViewById(R.id.price_range_layout);
        price_range_layout.setOnClickListener(this);
        price_range_textview = view.findViewById(R.id.price_range_textview);
        Button reset_refinements = view.findViewById(R.id.reset_refinements);
        reset_refinements.setOnClickListener(this);
        clearPrice = view.findViewById(R.id.clearPrice);
        clearPrice.setOnClickListener(this);


        // The search button only closes the drawer; onDrawerClosed then runs the search if any
        // drawer edit set the changed flag.
        view.findViewById(R.id.searchBtn).setOnClickListener(v -> {
            if (drawer != null) {
                drawer.closeDrawer();
            }
        });
        // Opens the category picker in choice mode, passing only the id of the current category so
        // the picker can mark it; the result comes back through onActivityResult.
        view.findViewById(R.id.categoryChoiceTv).setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectCategoryActivity_.class);
            intent.putExtra("isChoice", true);
            if (SearchParameters.getInstance().getCategory() != null) {
                AdsCategory category = new AdsCategory();
                category.setId(SearchParameters.getInstance().getCategory().getId());
                intent.putExtra("category", category);
            }
            startActivityForResult(intent, Constant.CATEGORYRESULT);
        });

        // Drawer opens from the end edge and is not drawn under a translucent status bar.
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withDrawerGravity(Gravity.END)
                .withTranslucentStatusBar(false)
                .withCustomView(view).withOnDrawerListener(new Drawer.OnDrawerListener() {
                    @Override
                    public void onDrawerOpened(View drawerView) {

                    }

                    // Drawer edits set the changed flag instead of searching, so one request runs
                    // when the drawer closes. The flag is cleared before updateSearchParam so the
                    // next close does not search again without a new edit.
                    @Override
                    public void onDrawerClosed(View drawerView) {
                        if (SearchParameters.getInstance().isChangedDrawer()) {
                            SearchParameters.getInstance().setChangedDrawer(false);
                            updateSearchParam();
                        }
                    }

                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {

                    }
                }).build();

        // A plain "query" extra is the fallback text; a non-empty string already in zarSearch
        // takes priority over it.
        String defaultQuery = getIntent().getStringExtra("query");
        if (defaultQuery == null) {
            defaultQuery = "";
        }

        // Every later call dereferences zarSearch, so a missing extra is replaced by an empty
        // request here.
        if (zarSearch == null) {
            zarSearch = new ZarSearch();
        }
        String search_text = defaultQuery;
        if (!TextUtils.isEmpty(zarSearch.getString())) {
            search_text = zarSearch.getString();

        }

        floating_search_view.setSearchText(search_text);

        // Adapter starts with no items, uses this activity as listener, and enables stable ids.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this).setAnimationOnReverseScrolling(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        // Adds a 20 gap between sections of the list.
        recyclerView.addItemDecoration(new FlexibleItemDecoration(this)
                .withSectionGapOffset(20));

        // Only AdsItem rows open the detail screen; a tap on the category header item is ignored.
        // The row position and the ad are passed so the detail screen can report back with
        // ADS_INFO_RESULT.
        mAdapter.mItemClickListener = (view2, position) -> {
            if (mAdapter.getItem(position) instanceof AdsItem) {
                AdsItem adsItem = (AdsItem) mAdapter.getItem(position);
                Intent intent = new Intent(SearchAdsActivity.this, AdsInfoActivity_.class);
                intent.putExtra("position", position);
                intent.putExtra("zar", adsItem.getZar());
                startActivityForResult(intent, Constant.ADS_INFO_RESULT);
            }
            return true;
        };
        // Endless scrolling shows a ProgressItem at the end but does not load at startup, because
        // updateSearchParam below issues page 0 itself.
        mAdapter.setLoadingMoreAtStartUp(false).setEndlessScrollListener(this, new ProgressItem());
        // Order matters: the search view listeners are set first, initFilterView then fills the
        // drawer from SearchParameters, and updateSearchParam sends page 0 and builds the chip
        // row.
        setupSearchView();
        initFilterView();
        updateSearchParam();
        // Pull-to-refresh restarts paging at page 0, which makes the response replace the list
        // instead of appending.
        swipe_container.setOnRefreshListener(() -> {
            // Refresh data on Pull to refresh
            zarSearch.setPage(0);
            connection();
        });
        // Clears isSub only when the passed category has at least one subcategory; otherwise the
        // caller's value stays.
        if (isSub) {
            if (category != null) {
                if (category.getZarCats() != null && category.getZarCats().size() > 0) {
                    isSub = false;
                }
            }
        }
    }

    /**
     * Retries after an error: hides the list and error panel, resets paging to page 0, shows the
     * loader, and sends the request after a 2000 ms delay on the main thread.
     */
    @Click(R.id.errorView)
    protected void error_retry() {

        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        if (zarSearch == null) {
            zarSearch = new ZarSearch();
            zarSearch.setPage(0);
        } else {
            zarSearch.setPage(0);
        }
        loaderView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(this::connection, 2000);
    }

    /**
     * Wires the floating search view: the home button closes an open drawer or leaves the screen,
     * submit searches, and clear drops the text filter.
     */
    private void setupSearchView() {
        floating_search_view.setOnHomeActionClickListener(() -> {
            if (drawer != null) {
                if (drawer.isDrawerOpen()) {
                    drawer.closeDrawer();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        });
        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }

            @Override
            public void onSearchAction(String currentQuery) {
                searchFor(currentQuery);
            }
        });
        // Clearing the box sets the query string to null, not empty, and reloads page 0 with the
        // other filters unchanged.
        floating_search_view.setOnClearSearchActionListener(() -> {
            floating_search_view.clearSearchFocus();
            zarSearch.setString(null);
            zarSearch.setPage(0);
            connection();
        });
    }

    /**
     * Stores the submitted text in the request and reloads from page 0; category, component and
     * price filters stay as they are.
     */
    private void searchFor(String searchString) {

        zarSearch.setString(searchString);
        zarSearch.setPage(0);
        connection();
    }

    /**
     * SearchParameters is a process-wide singleton, so its clearData runs on every exit path that
     * goes through finish(), before the activity closes.
     */
    @Override
    public void finish() {
        SearchParameters.getInstance().clearData();
        super.finish();

    }

    /**
     * Back first closes an open drawer, which can also run a deferred search through
     * onDrawerClosed; only a second back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (drawer != null) {
            if (drawer.isDrawerOpen()) {
                drawer.closeDrawer();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    /**
     * The filter menu item toggles the drawer; other items fall through to the parent handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            if (drawer != null) {
                if (drawer.isDrawerOpen()) {
                    drawer.closeDrawer();
                } else {
                    drawer.openDrawer();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the drawer from SearchParameters: a breadcrumb of the category and its ancestors,
     * one editor row per component of that category, and the price summary. Views are dropped and
     * recreated on each call, so handlers always bind to current data.
     */
    private void initFilterView() {
        // Breadcrumb rows are added root first, up to four levels. For a category C whose parent
        // is B and grandparent A, with no further ancestor, the rows are A, B, C. With no parent,
        // only C is shown.
        if (SearchParameters.getInstance().getCategory() != null) {
            category_layout.removeAllViews();
            if (SearchParameters.getInstance().getCategory() != null) {
                if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                    if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                        if (SearchParameters.getInstance().getCategory().getParentZarCategory().getParentZarCategory() != null) {
                            if (SearchParameters.getInstance().getCategory().getParentZarCategory().getParentZarCategory().getParentZarCategory() != null) {
                                if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                                    addDrawerCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory().getParentZarCategory().getParentZarCategory());

                                }
                                if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                                    addDrawerCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory().getParentZarCategory());

                                }
                                addDrawerCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory());
                                addDrawerCategoryView(SearchParameters.getInstance().getCategory());
                            } else {
                                if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                                    addDrawerCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory().getParentZarCategory());

                                }
                                addDrawerCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory());
                                addDrawerCategoryView(SearchParameters.getInstance().getCategory());
                            }
                        } else {
                            if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                                addDrawerCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory());

                            }
                            addDrawerCategoryView(SearchParameters.getInstance().getCategory());
                        }
                    } else {
                        addDrawerCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory());
                    }
                } else {
                    addDrawerCategoryView(SearchParameters.getInstance().getCategory());
                }


            }

        } else {
            // With no category there are no components to filter on, so the stored component
            // selections are cleared along with the breadcrumb.
            category_layout.removeAllViews();
            SearchParameters.getInstance().clearComponent();
        }

        // Component editors are always rebuilt from scratch; the chip row later reaches the new
        // row views through references stored on the components and on the selection values.
        component_container_more.removeAllViews();
        if (SearchParameters.getInstance().getCategory() != null) {
            LayoutInflater layoutInflater = getLayoutInflater();
            // Components come from the selected category and every ancestor on its path in the
            // app's category tree, root first; see getCategoryString.
            for (ZarParentComponent zarParentComponent : getCategoryString(SearchParameters.getInstance().getCategory())) {
                // A select component gets a header row with title, current value and clear icon,
                // but only when it has at least one option.
                if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("select")) {
                    if (zarParentComponent.getZarComponent().getSelects() != null) {
                        if (zarParentComponent.getZarComponent().getSelects().size() > 0) {
                            View headerView = layoutInflater.inflate(R.layout.search_refine_detail_summary, component_container_more, false);
                            View dividerView = layoutInflater.inflate(R.layout.refine_panel_item_divider, component_container_more, false);

                            TextView row_title = headerView.findViewById(R.id.row_title);
                            TextView row_value = headerView.findViewById(R.id.row_value);
                            ImageView clearFilter = headerView.findViewById(R.id.clearFilter);
                            row_title.setText(zarParentComponent.getZarComponent().getName());
                            component_container_more.addView(headerView);
                            component_container_more.addView(dividerView);
                            // Option labels are copied in getSelects order, so the dialog index
                            // `which` maps straight back to getSelects().get(which).
                            CharSequence[] cc = new CharSequence[zarParentComponent.getZarComponent().getSelects().size()];
                            int k2 = 0;
                            for (SelectComponent selectComponent : zarParentComponent.getZarComponent().getSelects()) {

                                cc[k2] = selectComponent.getName();
                                k2++;
                            }

                            // The dialog preselects the stored index; -1 means no choice has been
                            // made yet, so no item is checked.
                            headerView.setOnClickListener(v -> {
                                int position = -1;
                                if (SearchParameters.getInstance().getComponent() != null) {
                                    SelectedComponentValue currentValue = (SelectedComponentValue) SearchParameters.getInstance().getValue(zarParentComponent);
                                    if (currentValue != null) {
                                        position = currentValue.selectedIndex;
                                    }
                                }
                                new MaterialDialog.Builder(this)
                                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                        .title(zarParentComponent.getZarComponent().getName())
                                        .items(cc)
                                        .itemsCallbackSingleChoice(position, (dialog, view1, which, text) -> {
                                            clearFilter.setVisibility(View.VISIBLE);
                                            row_value.setText(cc[which]);
                                            SelectedComponentValue selectedComponentValue = new SelectedComponentValue();
                                            selectedComponentValue.selectedIndex = which;
                                            selectedComponentValue.row_value = row_value;
                                            selectedComponentValue.clearFilter = clearFilter;
                                            selectedComponentValue.componentValue = zarParentComponent.getZarComponent().getSelects().get(which);
                                            SearchParameters.getInstance().addComponent(zarParentComponent, selectedComponentValue);
                                            // Only the changed flag is set; the search itself
                                            // waits for the drawer to close.
                                            SearchParameters.getInstance().setChangedDrawer(true);
                                            return true;
                                        })
                                        .show();
                            });
                            // Clearing a select hides its icon, blanks the row and drops the
                            // component from SearchParameters, and marks the drawer changed so
                            // closing it re-searches.
                            clearFilter.setOnClickListener(v -> {
                                SearchParameters.getInstance().setChangedDrawer(true);
                                clearFilter.setVisibility(View.GONE);
                                row_value.setText("");
                                SearchParameters.getInstance().removeComponent(zarParentComponent);
                            });


                        }
                    }
                }
                // Number, float and year components share one range editor whose value is stored
                // as a "min-max" string with either side allowed to be empty.
                if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("number") ||
                        zarParentComponent.getZarComponent().getType().equalsIgnoreCase("float") ||
                        zarParentComponent.getZarComponent().getType().equalsIgnoreCase("year")
                ) {

                    View headerView = layoutInflater.inflate(R.layout.search_refine_detail_summary, component_container_more, false);
                    View dividerView = layoutInflater.inflate(R.layout.refine_panel_item_divider, component_container_more, false);

                    TextView row_title = headerView.findViewById(R.id.row_title);
                    TextView row_value = headerView.findViewById(R.id.row_value);
                    ImageView clearFilter = headerView.findViewById(R.id.clearFilter);
                    // The row's views are stored on the component object itself, because a range
                    // value is a plain String with no room for view references; chip handlers read
                    // them back.
                    zarParentComponent.setClearFilter(clearFilter);
                    zarParentComponent.setRow_value(row_value);
                    row_title.setText(zarParentComponent.getZarComponent().getName());
                    component_container_more.addView(headerView);
                    component_container_more.addView(dividerView);
                    // Decoding by split("-"): "3-9" gives ["3","9"] and shows both ends; "3-"
                    // gives ["3"] because trailing empty parts are dropped, and shows 3 with the
                    // lower-bound suffix; "-9" gives ["","9"] and shows 9 with the upper-bound
                    // suffix.
                    String currentValue = (String) SearchParameters.getInstance().getValue(zarParentComponent);
                    if (currentValue != null) {
                        String spd[] = currentValue.split("-");
                        if (spd.length == 1) {
                            if (currentValue.startsWith("-")) {
                                row_value.setText(String.format("%s-с бага", currentValue.replace("-", "")));
                            } else {
                                row_value.setText(String.format("%s-с их", currentValue.replace("-", "")));
                            }
                        } else {
                            if (!TextUtils.isEmpty(spd[0]) && !TextUtils.isEmpty(spd[1])) {
                                row_value.setText(String.format("%s:%s - %s", zarParentComponent.getZarComponent().getName(), spd[0], spd[1]));
                            } else {
                                if (!TextUtils.isEmpty(spd[0])) {
                                    row_value.setText(String.format("%s-с их", spd[0].replace("-", "")));
                                } else {
                                    row_value.setText(String.format("%s-с бага", spd[1].replace("-", "")));
                                }
                            }
                        }
                    } else {
                        row_value.setText("");
                    }


                    // Range dialog for one component, reusing the price layout; the shared
                    // minPrice and maxPrice fields are pointed at this dialog's inputs below,
                    // before it is shown.
                    headerView.setOnClickListener(view1 -> {
                        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                                .title(zarParentComponent.getZarComponent().getName())
                                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                .customView(R.layout.view_price_limit, true)
                                .positiveText(R.string.done)
                                .negativeText(R.string.cancel)
                                .onPositive((dialog1, which) -> {
                                    // Empty or zero counts as unset. Min 100 and max 500 store
                                    // "100-500"; min 100 alone stores "100-"; max 500 alone stores
                                    // "-500"; both unset removes the component. Each stored case
                                    // marks the drawer changed and hides the keyboard.
                                    if (minPrice.getText().toString().trim().length() > 0 && Long.parseLong(minPrice.getText().toString().trim()) != 0) {
                                        if (maxPrice.getText().toString().trim().length() > 0 && Long.parseLong(maxPrice.getText().toString().trim()) != 0) {
                                            clearFilter.setVisibility(View.VISIBLE);
                                            row_value.setText(String.format("%s - %s", minPrice.getText().toString().trim(), maxPrice.getText().toString().trim()));
                                            SearchParameters.getInstance().addComponent(zarParentComponent, minPrice.getText().toString().trim() + "-" + maxPrice.getText().toString().trim());
                                            SearchParameters.getInstance().setChangedDrawer(true);
                                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(maxPrice.getWindowToken(), 0);
                                        } else {
                                            clearFilter.setVisibility(View.VISIBLE);
                                            row_value.setText(String.format("%s - с их", minPrice.getText().toString().trim()));
                                            SearchParameters.getInstance().addComponent(zarParentComponent, minPrice.getText().toString().trim() + "-");
                                            SearchParameters.getInstance().setChangedDrawer(true);
                                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(maxPrice.getWindowToken(), 0);
                                        }
                                    } else {
                                        if (maxPrice.getText().toString().trim().length() > 0 && Long.parseLong(maxPrice.getText().toString().trim()) != 0) {
                                            clearFilter.setVisibility(View.VISIBLE);
                                            row_value.setText(String.format("%s - с бага", maxPrice.getText().toString().trim()));
                                            SearchParameters.getInstance().addComponent(zarParentComponent, "-" + maxPrice.getText().toString().trim());
                                            SearchParameters.getInstance().setChangedDrawer(true);
                                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(maxPrice.getWindowToken(), 0);
                                        } else {
                                            // Reached only when neither side is a non-zero number;
                                            // the component is removed, so an empty dialog clears
                                            // the filter.
                                            if ((maxPrice.getText().toString().trim().length() == 0 || Long.parseLong(maxPrice.getText().toString().trim()) == 0) &&
                                                    (minPrice.getText().toString().trim().length() == 0 || Long.parseLong(minPrice.getText().toString().trim()) == 0)) {
                                                clearFilter.setVisibility(View.GONE);
                                                row_value.setText("");
                                                SearchParameters.getInstance().removeComponent(zarParentComponent);
                                                SearchParameters.getInstance().setChangedDrawer(true);
                                            }
                                        }
                                    }

                                })
                                .onNegative((dialog13, which) -> {
                                    // Cancel only hides the keyboard; the stored value and the row
                                    // are left unchanged.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(maxPrice.getWindowToken(), 0);
                                })
                                .build();
                        // Hints show the component's min and max bounds beside the field names.
                        TextInputLayout maxInputLayout = materialDialog.getCustomView().findViewById(R.id.maxInputLayout);
                        TextInputLayout minInputLayout = materialDialog.getCustomView().findViewById(R.id.minInputLayout);
                        minInputLayout.setHint("Бага утга /" + zarParentComponent.getZarComponent().getMin() + "/");
                        maxInputLayout.setHint("Их утга /" + zarParentComponent.getZarComponent().getMax() + "/");
                        minPrice = materialDialog.getCustomView().findViewById(R.id.minEditText);
                        // For number components with non-empty min and max, both inputs are
                        // limited to as many characters as the max bound string; a max of "2000"
                        // allows at most 4 characters. Other types keep the layout's default
                        // length.
                        if (zarParentComponent.getZarComponent().getMin() != null) {

                            if (zarParentComponent.getZarComponent().getMin().length() > 0 && zarParentComponent.getZarComponent().getType().equalsIgnoreCase("number")) {
                                if (zarParentComponent.getZarComponent().getMax() != null) {
                                    if (zarParentComponent.getZarComponent().getMax().length() > 0) {
                                        InputFilter[] filterArray = new InputFilter[1];
                                        filterArray[0] = new InputFilter.LengthFilter(zarParentComponent.getZarComponent().getMax().length());
                                        minPrice.setFilters(filterArray);
                                    }

                                }
                            }
                        }

                        maxPrice = materialDialog.getCustomView().findViewById(R.id.maxEditText);
                        if (zarParentComponent.getZarComponent().getMax() != null) {

                            if (zarParentComponent.getZarComponent().getMax().length() > 0 && zarParentComponent.getZarComponent().getType().equalsIgnoreCase("number")) {
                                if (zarParentComponent.getZarComponent().getMax() != null) {
                                    if (zarParentComponent.getZarComponent().getMax().length() > 0) {
                                        InputFilter[] filterArray = new InputFilter[1];
                                        filterArray[0] = new InputFilter.LengthFilter(zarParentComponent.getZarComponent().getMax().length());
                                        maxPrice.setFilters(filterArray);
                                    }

                                }
                            }
                        }

                        // Prefills from the stored value with the same split rule: "100-500" fills
                        // both, "100-" fills only min, and "-500" splits to ["","500"] so min is
                        // set empty and max is 500.
                        String componentValue = null;
                        if (SearchParameters.getInstance().getComponent() != null) {
                            if (SearchParameters.getInstance().getComponent().containsKey(zarParentComponent)) {
                                componentValue = (String) SearchParameters.getInstance().getValue(zarParentComponent);
                            }
                        }
                        if (componentValue != null) {
                            String spd[] = componentValue.split("-");
                            if (spd.length == 1) {
                                if (componentValue.startsWith("-")) {
                                    maxPrice.setText(componentValue.replace("-", ""));

                                } else {
                                    minPrice.setText(componentValue.replace("-", ""));
                                }
                            } else {
                                minPrice.setText(spd[0]);
                                maxPrice.setText(spd[1]);
                            }
                        }

                        // The focus and keyboard request is posted 100 ms after show(), once the
                        // dialog window is up, so the keyboard opens on the min field.
                        materialDialog.show();
                        minPrice.postDelayed(() -> {
                            minPrice.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.showSoftInput(minPrice, InputMethodManager.SHOW_IMPLICIT);
                        }, 100);

                    });
                    // Same clear behaviour as for selects: hide the icon, blank the value, drop
                    // the component and mark the drawer changed.
                    clearFilter.setOnClickListener(v -> {
                        SearchParameters.getInstance().setChangedDrawer(true);
                        clearFilter.setVisibility(View.GONE);
                        row_value.setText("");
                        SearchParameters.getInstance().removeComponent(zarParentComponent);
                    });
                }
                // A checkbox component is stored with the CheckBox view itself as its value;
                // checking adds it, unchecking removes it, and either change marks the drawer
                // changed.
                if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("checkbox")) {
                    CheckBox checkBox = new CheckBox(this);
                    checkBox.setText(zarParentComponent.getZarComponent().getName());
                    LinearLayout.LayoutParams checkboxParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Left, top and bottom margins of 5 dp, converted to pixels for this screen's
                    // density.
                    int left_margin = Utils.convertDip2Pixels(this, 5);
                    checkboxParam.setMargins(left_margin, left_margin, 0, left_margin);
                    checkBox.setLayoutParams(checkboxParam);
                    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {

                            SearchParameters.getInstance().addComponent(zarParentComponent, checkBox);
                        } else {
                            SearchParameters.getInstance().removeComponent(zarParentComponent);
                        }
                        SearchParameters.getInstance().setChangedDrawer(true);
                    });
                    View dividerView = layoutInflater.inflate(R.layout.refine_panel_item_divider, component_container_more, false);

                    component_container_more.addView(checkBox);
                    component_container_more.addView(dividerView);
                }


            }

        }

        // Price summary has three formats: both ends, minimum only, or maximum only; zero means
        // that end is unset, and the clear icon shows only when some end is set.
        if (SearchParameters.getInstance().getMin_price() != 0 && SearchParameters.getInstance().getMax_price() != 0) {

            clearPrice.setVisibility(View.VISIBLE);
            price_range_textview.setText(String.format("%d₮ - %d₮", SearchParameters.getInstance().getMin_price(), SearchParameters.getInstance().getMax_price()));
        } else if (SearchParameters.getInstance().getMin_price() != 0) {
            clearPrice.setVisibility(View.VISIBLE);
            price_range_textview.setText(String.format("%d ₮- с их", SearchParameters.getInstance().getMin_price()));
        } else if (SearchParameters.getInstance().getMax_price() != 0) {
            clearPrice.setVisibility(View.VISIBLE);
            price_range_textview.setText(String.format("%d ₮- с бага", SearchParameters.getInstance().getMax_price()));
        } else {
            clearPrice.setVisibility(View.GONE);
            price_range_textview.setText("");
        }
    }

    /**
     * Copies SearchParameters into zarSearch and sends it. The current page is not changed here,
     * so callers set it first: 0 for a fresh search, or +1 from onLoadMore. A page-0 call shows
     * the full-screen loader.
     */
    public void connection() {
        if (zarSearch.getPage() == 0) {
            loaderView.setVisibility(View.VISIBLE);
        }
        // Component filters are sent only with a category; with no category, both the component
        // list and cat_id are sent as null.
        if (SearchParameters.getInstance().getCategory() != null) {

            zarSearch.setCat_id(SearchParameters.getInstance().getCategory().getId());
            if (SearchParameters.getInstance().getComponent() != null) {

                if (SearchParameters.getInstance().getComponent().size() > 0) {
                    List<SendComponent> compos = new ArrayList<>();
                    for (ZarParentComponent zarParentComponent : SearchParameters.getInstance().getComponent().keySet()) {
                        // Select and checkbox filters send the id of the ZarParentComponent, while
                        // number, year and float filters send the id of its inner ZarComponent.
                        if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("select")) {
                            SelectedComponentValue selectedComponentValue = (SelectedComponentValue) SearchParameters.getInstance().getValue(zarParentComponent);
                            // A select with no chosen option is skipped rather than sent.
                            if (selectedComponentValue.componentValue != null) {
                                SendComponent sendComponent = new SendComponent();
                                sendComponent.setComponent_id(zarParentComponent.getId());
                                sendComponent.setSelect_id(selectedComponentValue.componentValue.getId());
                                compos.add(sendComponent);
                            }

                        } else if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("number")) {
                            SendComponent sendComponent = new SendComponent();
                            sendComponent.setComponent_id(zarParentComponent.getZarComponent().getId());
                            String componentValue = null;
                            if (SearchParameters.getInstance().getComponent() != null) {
                                if (SearchParameters.getInstance().getComponent().containsKey(zarParentComponent)) {
                                    componentValue = (String) SearchParameters.getInstance().getValue(zarParentComponent);
                                }
                            }
                            if (componentValue != null) {
                                // Parsing follows the stored "min-max" form: "3-9" sets min 3 and
                                // max 9; "3-" splits to ["3"] and sets only min 3; "-9" splits to
                                // ["","9"], skips the empty min and sets max 9.
                                String spd[] = componentValue.split("-");
                                if (spd.length == 1) {
                                    if (componentValue.startsWith("-")) {
                                        sendComponent.setNumber_min(null);
                                        sendComponent.setNumber_max(Integer.parseInt(componentValue.replace("-", "")));
                                    } else {
                                        sendComponent.setNumber_min(Integer.parseInt(componentValue.replace("-", "")));
                                        sendComponent.setNumber_max(null);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(spd[0])) {
                                        sendComponent.setNumber_min(Integer.parseInt(spd[0]));

                                    }
                                    if (!TextUtils.isEmpty(spd[1])) {
                                        sendComponent.setNumber_max(Integer.parseInt(spd[1]));
                                    }
                                }
                                compos.add(sendComponent);
                            }

                        } else if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("year")) {
                            SendComponent sendComponent = new SendComponent();
                            sendComponent.setComponent_id(zarParentComponent.getZarComponent().getId());
                            String componentValue = null;
                            if (SearchParameters.getInstance().getComponent() != null) {
                                if (SearchParameters.getInstance().getComponent().containsKey(zarParentComponent)) {
                                    componentValue = (String) SearchParameters.getInstance().getValue(zarParentComponent);
                                }
                            }
                            if (componentValue != null) {
                                // Same split rules as for number components, writing the year_min
                                // and year_max fields instead.
                                String spd[] = componentValue.split("-");
                                if (spd.length == 1) {
                                    if (componentValue.startsWith("-")) {
                                        sendComponent.setYear_min(null);
                                        sendComponent.setYear_max(Integer.parseInt(componentValue.replace("-", "")));
                                    } else {
                                        sendComponent.setYear_min(Integer.parseInt(componentValue.replace("-", "")));
                                        sendComponent.setYear_max(null);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(spd[0])) {
                                        sendComponent.setYear_min(Integer.parseInt(spd[0]));

                                    }
                                    if (!TextUtils.isEmpty(spd[1])) {
                                        sendComponent.setYear_max(Integer.parseInt(spd[1]));

                                    }
                                }
                                compos.add(sendComponent);
                            }

                        } else if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("float")) {
                            SendComponent sendComponent = new SendComponent();
                            sendComponent.setComponent_id(zarParentComponent.getZarComponent().getId());
                            String componentValue = null;
                            if (SearchParameters.getInstance().getComponent() != null) {
                                if (SearchParameters.getInstance().getComponent().containsKey(zarParentComponent)) {
                                    componentValue = (String) SearchParameters.getInstance().getValue(zarParentComponent);
                                }
                            }
                            if (componentValue != null) {
                                // Same split rules, parsed as float for the decimal fields:
                                // "1.5-2.5" gives min 1.5 and max 2.5.
                                String spd[] = componentValue.split("-");
                                if (spd.length == 1) {
                                    if (componentValue.startsWith("-")) {
                                        sendComponent.setDecimal_min(null);
                                        sendComponent.setDecimal_max(Float.parseFloat(componentValue.replace("-", "")));
                                    } else {
                                        sendComponent.setDecimal_min(Float.parseFloat(componentValue.replace("-", "")));
                                        sendComponent.setDecimal_max(null);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(spd[0])) {
                                        sendComponent.setDecimal_min(Float.parseFloat(spd[0]));

                                    }
                                    if (!TextUtils.isEmpty(spd[1])) {
                                        sendComponent.setDecimal_max(Float.parseFloat(spd[1]));

                                    }
                                }
                                compos.add(sendComponent);
                            }

                        } else if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("checkbox")) {
                            // Presence in the map is what marks a checkbox filter as set, so it is
                            // always sent as checked.
                            SendComponent sendComponent = new SendComponent();
                            sendComponent.setComponent_id(zarParentComponent.getId());
                            sendComponent.setChecked(true);
                            compos.add(sendComponent);
                        }
                    }
                    // An empty component map sends null rather than an empty list.
                    zarSearch.setComps(compos);

                } else {
                    zarSearch.setComps(null);
                }
            } else {
                zarSearch.setComps(null);
            }

        } else {
            zarSearch.setComps(null);
            zarSearch.setCat_id(null);
        }
        // A price of 0 means unset and is sent as null, so no price bound goes with the request.
        if (SearchParameters.getInstance().getMax_price() != 0) {
            zarSearch.setMax_price(SearchParameters.getInstance().getMax_price());

        } else {
            zarSearch.setMax_price(null);

        }
        if (SearchParameters.getInstance().getMin_price() != 0) {
            zarSearch.setMin_price(SearchParameters.getInstance().getMin_price());

        } else {
            zarSearch.setMin_price(null);
        }
        // The request runs asynchronously and Retrofit delivers its callbacks on the main thread,
        // so this method returns before the list changes.
        connection.ubinfoZarSearch(zarSearch)
                .enqueue(new Callback<SuperModel<ZarData>>() {
                    @Override
                    public void onResponse(Call<SuperModel<ZarData>> call, Response<SuperModel<ZarData>> response) {
                        // Any response hides both the loader and the error panel and stops the
                        // refresh spinner before the result is examined.
                        loaderView.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                        swipe_container.setRefreshing(false);
                        if (response.isSuccessful()) {
                            // A true result from checkError on the body's error field takes the
                            // error branch.
                            if (!checkError(response.body().getError())) {
                                // Page 0 replaces the list: the adapter is cleared, the
                                // subcategory header is added first when the passed category has
                                // subcategories, then one AdsItem per ad.
                                if (zarSearch.getPage() == 0) {

                                    mAdapter.clear();
                                    if (category != null) {
                                        if (category.getZarCats() != null) {
                                            if (category.getZarCats().size() > 0) {
                                                mAdapter.addItem(new HeaderCategoryItem(SearchAdsActivity.this, category.getZarCats()));
                                            }
                                        }
                                    }
                                    for (Zar pv : response.body().getData().getList()) {
                                        mAdapter.addItem(new AdsItem(pv));
                                    }
                                } else {
                                    // Later pages go through onLoadMoreComplete so the adapter
                                    // swaps its progress item for the new rows; an empty page
                                    // calls it again with null to end loading.
                                    List<AbstractFlexibleItem> mItem = new ArrayList<>();

                                    for (Zar pv : response.body().getData().getList()) {
                                        mItem.add(new AdsItem(pv));
                                    }
                                    mAdapter.onLoadMoreComplete(mItem);
                                    if (mItem.size() == 0) {
                                        mAdapter.onLoadMoreComplete(null);
                                    }
                                }
                                // Only page 0 decides between the empty message and the list,
                                // using the server's total count, not the size of this page.
                                if (zarSearch.getPage() == 0) {
                                    if (response.body().getData().getTotal() == 0) {
                                        empty_view.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {

                                        empty_view.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);

                                    }
                                }
                            } else {
                                // An API-level error on a later page does not show the error
                                // panel.
                                if (zarSearch.getPage() == 0) {
                                    errorView.setVisibility(View.VISIBLE);
                                }
                            }


                        } else {
                            // On an HTTP failure, page 0 shows the error panel; a later page rolls
                            // the page number back by one so the next scroll asks for the same
                            // page again, and loading is ended.
                            if (zarSearch.getPage() == 0) {
                                errorView.setVisibility(View.VISIBLE);
                            } else {
                                zarSearch.setPage(zarSearch.getPage() - 1);
                                mAdapter.onLoadMoreComplete(null);
                            }
                            showIternalServer();
                        }
                    }

                    @Override
                    public void onFailure(Call<SuperModel<ZarData>> call, Throwable t) {
                        // Network failure is handled like an HTTP error: error panel on page 0,
                        // page rollback on later pages, and the spinner always stops.
                        loaderView.setVisibility(View.GONE);
                        if (zarSearch.getPage() == 0) {
                            errorView.setVisibility(View.VISIBLE);
                        } else {
                            zarSearch.setPage(zarSearch.getPage() - 1);
                            mAdapter.onLoadMoreComplete(null);
                        }
                        swipe_container.setRefreshing(false);
                        showIternalServer();
                    }
                });
    }

    /**
     * Handles the three drawer controls registered in init.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.price_range_layout:
                // Opened from the drawer, so true makes the dialog only mark the drawer changed
                // instead of searching at once.
                priceDialog(true);
                break;
            case R.id.reset_refinements:
                // Reset clears every filter and leaves the screen instead of re-searching.
                SearchParameters.getInstance().clearData();

                finish();
                break;
            // Clears both price ends, marks the drawer changed so closing it re-searches, and
            // rebuilds the drawer so the summary text empties.
            case R.id.clearPrice:
                clearPrice.setVisibility(View.GONE);
                SearchParameters.getInstance().setMax_price(0);
                SearchParameters.getInstance().setMin_price(0);
                SearchParameters.getInstance().setChangedDrawer(true);
                initFilterView();
                break;
        }
    }


    /**
     * Price range dialog. isDialogOpen is true when opened from the drawer, where the search is
     * deferred until the drawer closes, and false when opened from a chip, where updateSearchParam
     * searches at once.
     */
    public void priceDialog(final boolean isDialogOpen) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.view_price_limit, true)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .title("Үнэ")
                .positiveText(R.string.done)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> {
                    // Empty or zero input stores 0, meaning unset. Min "5000" with max left empty
                    // stores min 5000 and max 0, and the summary shows 5000 with the lower-bound
                    // suffix.
                    if (minPrice.getText().toString().trim().length() > 0 && Long.parseLong(minPrice.getText().toString().trim()) != 0) {
                        SearchParameters.getInstance().setMin_price(Long.parseLong(minPrice.getText().toString().trim()));
                    } else {
                        SearchParameters.getInstance().setMin_price(0);
                    }
                    if (maxPrice.getText().toString().trim().length() > 0 && Long.parseLong(maxPrice.getText().toString().trim()) != 0) {
                        SearchParameters.getInstance().setMax_price(Long.parseLong(maxPrice.getText().toString().trim()));
                    } else {
                        SearchParameters.getInstance().setMax_price(0);
                    }

                    if (SearchParameters.getInstance().getMin_price() != 0 && SearchParameters.getInstance().getMax_price() != 0) {

                        clearPrice.setVisibility(View.VISIBLE);
                        price_range_textview.setText(String.format("%d₮ - %d₮", SearchParameters.getInstance().getMin_price(), SearchParameters.getInstance().getMax_price()));
                    } else if (SearchParameters.getInstance().getMin_price() != 0) {
                        clearPrice.setVisibility(View.VISIBLE);
                        price_range_textview.setText(String.format("%d ₮- с их", SearchParameters.getInstance().getMin_price()));
                    } else if (SearchParameters.getInstance().getMax_price() != 0) {
                        clearPrice.setVisibility(View.VISIBLE);
                        price_range_textview.setText(String.format("%d ₮- с бага", SearchParameters.getInstance().getMax_price()));
                    } else {
                        clearPrice.setVisibility(View.GONE);
                        price_range_textview.setText("");
                    }
                    // initFilterView rebuilds the whole drawer, so component rows are recreated
                    // after a price change too.
                    initFilterView();

                    if (isDialogOpen) {
                        SearchParameters.getInstance().setChangedDrawer(true);
                    } else {
                        updateSearchParam();
                    }
                    // The keyboard is hidden through the max field's window token, which belongs
                    // to the same dialog window as the min field.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(maxPrice.getWindowToken(), 0);
                })
                .build();
        TextInputLayout maxInputLayout = materialDialog.getCustomView().findViewById(R.id.maxInputLayout);
        TextInputLayout minInputLayout = materialDialog.getCustomView().findViewById(R.id.minInputLayout);

        // Hints come from string resources here, unlike the component dialogs, which build hint
        // text in code.
        minInputLayout.setHint(getString(R.string.minPrice));
        maxInputLayout.setHint(getString(R.string.maxPrice));
        minPrice = materialDialog.getCustomView().findViewById(R.id.minEditText);
        maxPrice = materialDialog.getCustomView().findViewById(R.id.maxEditText);
        // Fields are prefilled with stored prices; 0 shows as an empty field, not "0".
        if (SearchParameters.getInstance().getMin_price() != 0) {
            minPrice.setText(String.format("%d", SearchParameters.getInstance().getMin_price()));
        } else {
            minPrice.setText("");
        }
        if (SearchParameters.getInstance().getMax_price() != 0) {
            maxPrice.setText(String.format("%d", SearchParameters.getInstance().getMax_price()));
        } else {
            maxPrice.setText("");
        }
        materialDialog.show();
        // The focus and keyboard request is posted 100 ms after show() so it runs once the dialog
        // window exists.
        minPrice.postDelayed(() -> {
            minPrice.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(minPrice, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
    }

    /**
     * Adds a removable category row to the drawer's category list.
     *
     * @param category category shown in the row
     */
    public void addDrawerCategoryView(final AdsCategory category) {
        // The row is inflated against category_layout for layout params but attached only at the
        // end, after its handlers are set.
        View view = getLayoutInflater().inflate(R.layout.view_category_filter, category_layout, false);
        TextView valueTv = view.findViewById(R.id.valueTv);
        valueTv.setText(category.getZarCategory().getName());
        View clearFieldBtn = view.findViewById(R.id.clearFieldBtn);
        // Removing a row with a parent moves the selection up to that parent and rebuilds the
        // drawer, deferring the search to drawer close; removing a root category clears all
        // filters and leaves the screen.
        clearFieldBtn.setOnClickListener(v -> {
            category_layout.removeView(view);
            if (category.getParentZarCategory() != null) {
                SearchParameters.getInstance().setChangedDrawer(true);
                SearchParameters.getInstance().setCategory(category.getParentZarCategory());
                initFilterView();

            } else {
                SearchParameters.getInstance().clearData();

                finish();
            }
        });
        // Tapping the row opens the picker for that level, passing only its id.
        valueTv.setOnClickListener(v -> {
            AdsCategory selectedCategory = new AdsCategory();
            selectedCategory.setId(category.getId());
            Intent intent = new Intent(this, SelectCategoryActivity_.class);
            intent.putExtra("isChoice", true);
            intent.putExtra("category", selectedCategory);
            startActivityForResult(intent, Constant.CATEGORYRESULT);
        });
        category_layout.addView(view);

    }

    /**
     * Chip-row version of addDrawerCategoryView: a removable chip for one category in
     * filterLinear, whose edits search at once instead of waiting for the drawer.
     */
    public void addCategoryView(final AdsCategory category) {
        View view = getLayoutInflater().inflate(R.layout.view_text_filter, filterLinear, false);
        TextView valueTv = view.findViewById(R.id.valueTv);
        valueTv.setText(category.getZarCategory().getName());
        View clearFieldBtn = view.findViewById(R.id.clearFieldBtn);
        clearFieldBtn.setOnClickListener(v -> {
            // The chip row hides itself when its last chip is removed.
            filterLinear.removeView(view);
            if (filterLinear.getChildCount() == 0) {
                filterLinear.setVisibility(View.GONE);
            }
            // Stepping up to the parent searches at once with updateSearchParam and then rebuilds
            // the drawer to match; a root chip clears everything and leaves the screen.
            if (category.getParentZarCategory() != null) {
                SearchParameters.getInstance().setCategory(category.getParentZarCategory());
                updateSearchParam();
                initFilterView();
            } else {
                SearchParameters.getInstance().clearData();
                finish();
            }
        });
        // Same picker launch as the drawer rows; the choice comes back through onActivityResult.
        valueTv.setOnClickListener(v -> {
            AdsCategory selectedCategory = new AdsCategory();
            selectedCategory.setId(category.getId());
            Intent intent = new Intent(this, SelectCategoryActivity_.class);
            intent.putExtra("isChoice", true);
            intent.putExtra("category", selectedCategory);
            startActivityForResult(intent, Constant.CATEGORYRESULT);
        });
        filterLinear.addView(view);
    }


    /**
     * Starts a page-0 search, then rebuilds the chip row from SearchParameters: category chain,
     * price chip, then one chip per stored component. connection() is asynchronous, so the chips
     * are rebuilt before any response arrives.
     */
    public void updateSearchParam() {
        zarSearch.setPage(0);
        connection();
        filterLinear.removeAllViews();
        // Category chips follow the same root-first chain as the drawer breadcrumb, up to four
        // levels.
        if (SearchParameters.getInstance().getCategory() != null) {
            filterLinear.setVisibility(View.VISIBLE);
            if (SearchParameters.getInstance().getCategory() != null) {
                if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                    if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                        if (SearchParameters.getInstance().getCategory().getParentZarCategory().getParentZarCategory() != null) {
                            if (SearchParameters.getInstance().getCategory().getParentZarCategory().getParentZarCategory().getParentZarCategory() != null) {
                                if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                                    addCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory().getParentZarCategory().getParentZarCategory());

                                }
                                if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                                    addCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory().getParentZarCategory());

                                }
                                addCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory());
                                addCategoryView(SearchParameters.getInstance().getCategory());
                            } else {
                                if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                                    addCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory().getParentZarCategory());

                                }
                                addCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory());
                                addCategoryView(SearchParameters.getInstance().getCategory());
                            }
                        } else {
                            if (SearchParameters.getInstance().getCategory().getParentZarCategory() != null) {
                                addCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory());

                            }
                            addCategoryView(SearchParameters.getInstance().getCategory());
                        }
                    } else {
                        addCategoryView(SearchParameters.getInstance().getCategory().getParentZarCategory());
                    }
                } else {
                    addCategoryView(SearchParameters.getInstance().getCategory());
                }


            }

        } else {
            // Without a category, the drawer's component editors and the stored selections are
            // cleared, as in initFilterView.
            component_container_more.removeAllViews();
            SearchParameters.getInstance().clearComponent();

        }

        // Builds one price chip in one of three formats; tapping it reopens priceDialog(false),
        // which searches at once.
        if (SearchParameters.getInstance().getMin_price() != 0 && SearchParameters.getInstance().getMax_price() != 0) {

            clearPrice.setVisibility(View.VISIBLE);
            price_range_textview.setText(String.format("%d₮ - %d₮", SearchParameters.getInstance().getMin_price(), SearchParameters.getInstance().getMax_price()));
            View view = getLayoutInflater().inflate(R.layout.view_text_filter, filterLinear, false);
            TextView valueTv = view.findViewById(R.id.valueTv);
            valueTv.setText(String.format("%d₮ - %d₮", SearchParameters.getInstance().getMin_price(), SearchParameters.getInstance().getMax_price()));
            View clearFieldBtn = view.findViewById(R.id.clearFieldBtn);
            // Clearing the price chip zeroes both ends, blanks the drawer summary and reloads page
            // 0 directly, without rebuilding the rest of the chips.
            clearFieldBtn.setOnClickListener(v -> {
                filterLinear.removeView(view);
                if (filterLinear.getChildCount() == 0) {
                    filterLinear.setVisibility(View.GONE);
                }
                SearchParameters.getInstance().setMax_price(0);
                SearchParameters.getInstance().setMin_price(0);
                clearPrice.setVisibility(View.GONE);
                price_range_textview.setText("");
                zarSearch.setPage(0);
                connection();
            });
            valueTv.setOnClickListener(v -> priceDialog(false));
            filterLinear.addView(view);
        } else if (SearchParameters.getInstance().getMin_price() != 0) {
            clearPrice.setVisibility(View.VISIBLE);
            price_range_textview.setText(String.format("%d ₮- с их", SearchParameters.getInstance().getMin_price()));
            View view = getLayoutInflater().inflate(R.layout.view_text_filter, filterLinear, false);
            TextView valueTv = view.findViewById(R.id.valueTv);
            valueTv.setText(String.format("%d ₮- с их", SearchParameters.getInstance().getMin_price()));
            View clearFieldBtn = view.findViewById(R.id.clearFieldBtn);
            clearFieldBtn.setOnClickListener(v -> {
                filterLinear.removeView(view);
                if (filterLinear.getChildCount() == 0) {
                    filterLinear.setVisibility(View.GONE);
                }
                SearchParameters.getInstance().setMax_price(0);
                SearchParameters.getInstance().setMin_price(0);
                clearPrice.setVisibility(View.GONE);
                price_range_textview.setText("");
                zarSearch.setPage(0);
                connection();
            });
            valueTv.setOnClickListener(v -> priceDialog(false));
            filterLinear.addView(view);
        } else if (SearchParameters.getInstance().getMax_price() != 0) {
            clearPrice.setVisibility(View.VISIBLE);
            price_range_textview.setText(String.format("%d ₮- с бага", SearchParameters.getInstance().getMax_price()));
            View view = getLayoutInflater().inflate(R.layout.view_text_filter, filterLinear, false);
            TextView valueTv = view.findViewById(R.id.valueTv);
            valueTv.setText(String.format("%d ₮- с бага", SearchParameters.getInstance().getMax_price()));
            View clearFieldBtn = view.findViewById(R.id.clearFieldBtn);
            clearFieldBtn.setOnClickListener(v -> {
                filterLinear.removeView(view);
                if (filterLinear.getChildCount() == 0) {
                    filterLinear.setVisibility(View.GONE);
                }
                SearchParameters.getInstance().setMax_price(0);
                SearchParameters.getInstance().setMin_price(0);
                clearPrice.setVisibility(View.GONE);
                price_range_textview.setText("");
                zarSearch.setPage(0);
                connection();
            });
            valueTv.setOnClickListener(v -> priceDialog(false));
            filterLinear.addView(view);
        } else {
            clearPrice.setVisibility(View.GONE);
            price_range_textview.setText("");
        }

        // Component chips come in map key order, one per stored component, with the kind of chip
        // chosen by the component type.
        if (SearchParameters.getInstance().getComponent() != null) {
            if (SearchParameters.getInstance().getComponent().size() > 0) {
                for (ZarParentComponent zarParentComponent : SearchParameters.getInstance().getComponent().keySet()) {

                    // A select chip is labelled "name:option", using the option object stored in
                    // its SelectedComponentValue.
                    if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("select")) {
                        SelectedComponentValue selectedComponentValue = (SelectedComponentValue) SearchParameters.getInstance().getValue(zarParentComponent);
                        View view = getLayoutInflater().inflate(R.layout.view_text_filter, filterLinear, false);
                        TextView valueTv = view.findViewById(R.id.valueTv);
                        valueTv.setText(zarParentComponent.getZarComponent().getName() + ":" + selectedComponentValue.componentValue.getName());
                        View clearFieldBtn = view.findViewById(R.id.clearFieldBtn);
                        // Clearing a select chip resets the drawer row through the view references
                        // kept in the selection, drops the component, and rebuilds the chips
                        // (searching) and then the drawer.
                        clearFieldBtn.setOnClickListener(v -> {
                            filterLinear.removeView(view);
                            if (filterLinear.getChildCount() == 0) {
                                filterLinear.setVisibility(View.GONE);
                            }
                            if (selectedComponentValue != null) {
                                if (selectedComponentValue.clearFilter != null) {
                                    selectedComponentValue.clearFilter.setVisibility(View.GONE);
                                }
                                if (selectedComponentValue.row_value != null) {
                                    selectedComponentValue.row_value.setText("");
                                }
                            }
                            SearchParameters.getInstance().removeComponent(zarParentComponent);
                            updateSearchParam();
                            initFilterView();
                        });
                        // Tapping the chip reopens the option list, preselecting the stored index;
                        // it defaults to 0 when the component is no longer in the map.
                        valueTv.setOnClickListener(v -> {
                            CharSequence[] cc = new CharSequence[zarParentComponent.getZarComponent().getSelects().size()];
                            int k2 = 0;
                            for (SelectComponent selectComponent : zarParentComponent.getZarComponent().getSelects()) {

                                cc[k2] = selectComponent.getName();
                                k2++;
                            }
                            int position = 0;
                            if (SearchParameters.getInstance().getComponent() != null) {
                                if (SearchParameters.getInstance().getComponent().containsKey(zarParentComponent)) {
                                    SelectedComponentValue currentValue = (SelectedComponentValue) SearchParameters.getInstance().getValue(zarParentComponent);
                                    position = currentValue.selectedIndex;
                                }
                            }
                            new MaterialDialog.Builder(this)
                                    .title(zarParentComponent.getZarComponent().getName())
                                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                    .items(cc)
                                    .itemsCallbackSingleChoice(position, (dialog, view1, which, text) -> {
                                        valueTv.setText(zarParentComponent.getZarComponent().getName() + ":" + cc[which]);
                                        if (selectedComponentValue.row_value != null) {
                                            selectedComponentValue.row_value.setText(cc[which]);
                                        }
                                        SelectedComponentValue selectedComponentValue2 = new SelectedComponentValue();
                                        selectedComponentValue2.selectedIndex = which;
                                        selectedComponentValue2.row_value = selectedComponentValue.row_value;
                                        selectedComponentValue2.clearFilter = selectedComponentValue.clearFilter;
                                        selectedComponentValue2.componentValue = zarParentComponent.getZarComponent().getSelects().get(which);
                                        SearchParameters.getInstance().addComponent(zarParentComponent, selectedComponentValue2);
                                        updateSearchParam();
                                        initFilterView();
                                        return true;
                                    })
                                    .show();

                        });
                        filterLinear.addView(view);
                    } else if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("number") ||
                            zarParentComponent.getZarComponent().getType().equalsIgnoreCase("float") ||
                            zarParentComponent.getZarComponent().getType().equalsIgnoreCase("year")
                    ) {
                        // Range chips decode the stored string with the same split rule as the
                        // drawer: "3-9" shows "name:3 - 9", "3-" shows 3 with the lower-bound
                        // suffix, "-9" shows 9 with the upper-bound suffix.
                        View view = getLayoutInflater().inflate(R.layout.view_text_filter, filterLinear, false);
                        TextView valueTv = view.findViewById(R.id.valueTv);
                        String currentValue = (String) SearchParameters.getInstance().getValue(zarParentComponent);
                        if (currentValue != null) {
                            String spd[] = currentValue.split("-");
                            if (spd.length == 1) {
                                if (currentValue.startsWith("-")) {

                                    valueTv.setText(zarParentComponent.getZarComponent().getName() + ":" + currentValue.replace("-", "") + "-с бага");
                                } else {
                                    valueTv.setText(zarParentComponent.getZarComponent().getName() + ":" + currentValue.replace("-", "") + "-с их");
                                }
                            } else {
                                if (!TextUtils.isEmpty(spd[0]) && !TextUtils.isEmpty(spd[1])) {
                                    valueTv.setText(zarParentComponent.getZarComponent().getName() + ":" + spd[0] + " - " + spd[1]);
                                } else {
                                    if (!TextUtils.isEmpty(spd[0])) {
                                        valueTv.setText(zarParentComponent.getZarComponent().getName() + ":" + spd[0].replace("-", "") + "-с их");

                                    } else {
                                        valueTv.setText(zarParentComponent.getZarComponent().getName() + ":" + spd[1].replace("-", "") + "-с бага");
                                    }
                                }
                            }
                        }
                        View clearFieldBtn = view.findViewById(R.id.clearFieldBtn);
                        // Clearing a range chip resets the drawer row through the views stored on
                        // the component in initFilterView, then removes the filter and rebuilds
                        // both views.
                        clearFieldBtn.setOnClickListener(v -> {
                            filterLinear.removeView(view);
                            if (filterLinear.getChildCount() == 0) {
                                filterLinear.setVisibility(View.GONE);
                            }
                            if (zarParentComponent.getClearFilter() != null) {
                                zarParentComponent.getClearFilter().setVisibility(View.GONE);
                            }
                            if (zarParentComponent.getRow_value() != null) {
                                zarParentComponent.getRow_value().setText("");
                            }
                            SearchParameters.getInstance().removeComponent(zarParentComponent);
                            updateSearchParam();
                            initFilterView();

                        });
                        // The chip's range dialog parses with Double.parseDouble, so decimal input
                        // for float components is compared against zero correctly. The same
                        // "min-max", "min-" and "-max" strings are stored as in the drawer, and
                        // each outcome searches at once.
                        valueTv.setOnClickListener(v -> {
                            MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                                    .title(zarParentComponent.getZarComponent().getName())
                                    .customView(R.layout.view_price_limit, true)
                                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                    .positiveText(R.string.done)
                                    .negativeText(R.string.cancel)
                                    .onPositive((dialog, which) -> {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(maxPrice.getWindowToken(), 0);

                                        if (minPrice.getText().toString().trim().length() > 0 && Double.parseDouble(minPrice.getText().toString().trim()) != 0) {
                                            if (maxPrice.getText().toString().trim().length() > 0 && Double.parseDouble(maxPrice.getText().toString().trim()) != 0) {
                                                valueTv.setText(zarParentComponent.getZarComponent().getName() + "(" + minPrice.getText().toString().trim() + " - " + maxPrice.getText().toString().trim() + ")");
                                                SearchParameters.getInstance().addComponent(zarParentComponent, minPrice.getText().toString().trim() + "-" + maxPrice.getText().toString().trim());

                                                if (zarParentComponent.getRow_value() != null) {
                                                    zarParentComponent.getRow_value().setText(minPrice.getText().toString().trim() + " - " + maxPrice.getText().toString().trim());
                                                }
                                                updateSearchParam();
                                                initFilterView();
                                            } else {
                                                valueTv.setText(zarParentComponent.getZarComponent().getName() + "(" + minPrice.getText().toString().trim() + " - с их)");
                                                SearchParameters.getInstance().addComponent(zarParentComponent, minPrice.getText().toString().trim() + "-");
                                                zarParentComponent.getRow_value().setText(minPrice.getText().toString().trim() + " - с их");
                                                updateSearchParam();
                                                initFilterView();
                                            }
                                        } else {
                                            if (maxPrice.getText().toString().trim().length() > 0 && Double.parseDouble(maxPrice.getText().toString().trim()) != 0) {
                                                valueTv.setText(zarParentComponent.getZarComponent().getName() + "(" + maxPrice.getText().toString().trim() + " - с бага)");
                                                SearchParameters.getInstance().addComponent(zarParentComponent, "-" + maxPrice.getText().toString().trim());

                                                if (zarParentComponent.getRow_value() != null) {
                                                    zarParentComponent.getRow_value().setText(maxPrice.getText().toString().trim() + " - с бага");
                                                }
                                                updateSearchParam();
                                                initFilterView();
                                            } else {
                                                // Both sides unset or zero removes the filter,
                                                // blanks the chip and drawer row, and re-searches.
                                                if ((maxPrice.getText().toString().trim().length() == 0 || Double.parseDouble(maxPrice.getText().toString().trim()) == 0) &&
                                                        (minPrice.getText().toString().trim().length() == 0 || Double.parseDouble(minPrice.getText().toString().trim()) == 0)) {
                                                    valueTv.setText("");
                                                    SearchParameters.getInstance().removeComponent(zarParentComponent);
                                                    if (zarParentComponent.getRow_value() != null) {
                                                        zarParentComponent.getRow_value().setText("");
                                                    }
                                                    if (zarParentComponent.getClearFilter() != null) {
                                                        zarParentComponent.getClearFilter().setVisibility(View.GONE);
                                                    }
                                                    updateSearchParam();
                                                    initFilterView();
                                                }
                                            }
                                        }
                                    })
                                    .onNegative((dialog, which) -> {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(maxPrice.getWindowToken(), 0);
                                    })
                                    .build();
                            TextInputLayout maxInputLayout = materialDialog.getCustomView().findViewById(R.id.maxInputLayout);
                            TextInputLayout minInputLayout = materialDialog.getCustomView().findViewById(R.id.minInputLayout);

                            // Hints here show only the field names, without the component's
                            // bounds.
                            minInputLayout.setHint("Бага утга");
                            maxInputLayout.setHint("Их утга");
                            minPrice = materialDialog.getCustomView().findViewById(R.id.minEditText);
                            // Same length limit as the drawer dialog: for number components, input
                            // length is capped at the character count of the max bound.
                            if (zarParentComponent.getZarComponent().getMin() != null) {

                                if (zarParentComponent.getZarComponent().getMin().length() > 0 && zarParentComponent.getZarComponent().getType().equalsIgnoreCase("number")) {
                                    if (zarParentComponent.getZarComponent().getMax() != null) {
                                        if (zarParentComponent.getZarComponent().getMax().length() > 0) {
                                            InputFilter[] filterArray = new InputFilter[1];
                                            filterArray[0] = new InputFilter.LengthFilter(zarParentComponent.getZarComponent().getMax().length());
                                            minPrice.setFilters(filterArray);
                                        }

                                    }
                                }
                            }
                            maxPrice = materialDialog.getCustomView().findViewById(R.id.maxEditText);
                            if (zarParentComponent.getZarComponent().getMax() != null) {

                                if (zarParentComponent.getZarComponent().getMax().length() > 0 && zarParentComponent.getZarComponent().getType().equalsIgnoreCase("number")) {
                                    if (zarParentComponent.getZarComponent().getMax() != null) {
                                        if (zarParentComponent.getZarComponent().getMax().length() > 0) {
                                            InputFilter[] filterArray = new InputFilter[1];
                                            filterArray[0] = new InputFilter.LengthFilter(zarParentComponent.getZarComponent().getMax().length());
                                            maxPrice.setFilters(filterArray);
                                        }

                                    }
                                }
                            }
                            // Float components accept digits and a decimal point; the other types
                            // accept digits only through the key listener.
                            if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("float")) {
                                minPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                                minPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                maxPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                                maxPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            } else {
                                minPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                                minPrice.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                maxPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                                maxPrice.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            }
                            // Prefills from the stored string: "-500" splits to ["","500"] and
                            // takes the two-part branch, leaving min empty and max 500.
                            String componentValue = (String) SearchParameters.getInstance().getValue(zarParentComponent);
                            if (componentValue != null) {
                                String spd[] = componentValue.split("-");
                                if (spd.length == 1) {
                                    if (componentValue.startsWith("-")) {
                                        maxPrice.setText(componentValue.replace("-", ""));
                                        minPrice.setText("");
                                    } else {
                                        maxPrice.setText("");
                                        minPrice.setText(componentValue.replace("-", ""));
                                    }
                                } else {
                                    minPrice.setText(spd[0]);
                                    maxPrice.setText(spd[1]);
                                }
                            }

                            materialDialog.show();
                            // As in the other dialogs, focus and keyboard wait 100 ms after
                            // show().
                            minPrice.postDelayed(() -> {
                                minPrice.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.showSoftInput(minPrice, InputMethodManager.SHOW_IMPLICIT);
                            }, 100);

                        });
                        filterLinear.addView(view);
                    } else if (zarParentComponent.getZarComponent().getType().equalsIgnoreCase("checkbox")) {
                        // A checkbox chip starts checked; there is no way to recheck it, so
                        // unchecking it removes the filter.
                        CheckBox checkBox = new CheckBox(this);
                        checkBox.setText(zarParentComponent.getZarComponent().getName());
                        checkBox.setChecked(true);
                        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (!isChecked) {
                                // The stored value is the drawer's CheckBox. Unchecking it fires
                                // the drawer listener, which removes the component and marks the
                                // drawer changed before this handler removes it again and rebuilds
                                // both views.
                                CheckBox checkBoxValue = (CheckBox) SearchParameters.getInstance().getValue(zarParentComponent);
                                if (checkBoxValue != null) {
                                    checkBoxValue.setChecked(false);
                                }

                                filterLinear.removeView(checkBox);
                                if (filterLinear.getChildCount() == 0) {
                                    filterLinear.setVisibility(View.GONE);
                                }

                                SearchParameters.getInstance().removeComponent(zarParentComponent);
                                updateSearchParam();
                                initFilterView();
                            }

                        });
                        filterLinear.addView(checkBox);
                    }

                }

            }
        }
    }

    /**
     * Finds the category with the given id in the app's category tree, searching up to five levels
     * from the roots, and returns the components of every category on the path from root to match,
     * root first. A category found at depth 2 returns the root's, then the child's, then its own
     * components; no match returns an empty list.
     */
    List<ZarParentComponent> getCategoryString(AdsCategory adsCategory) {

        List<ZarParentComponent> compo = new ArrayList<>();
        // The tree comes from the application object, so a category passed in only needs its id to
        // be looked up.
        for (AdsCategory ast : UbInfoApplication.getInstance().getZarCategories()) {
            // A non-matching root is searched through its descendants; a matching root is handled
            // in the else branch below.
            if (adsCategory.getId() != ast.getId()) {
                if (ast.getZarCats() != null) {
                    for (AdsCategory ast1 : ast.getZarCats()) {
                        // A match at each depth collects components from every ancestor on the
                        // path, skipping any level whose category or component list is null, then
                        // breaks out of that level's loop.
                        if (adsCategory.getId() == ast1.getId()) {
                            if (ast.getZarCategory() != null) {
                                if (ast.getZarCategory().getCategoryComponents() != null) {
                                    compo.addAll(ast.getZarCategory().getCategoryComponents());
                                }
                            }

                            if (ast1.getZarCategory() != null) {
                                if (ast1.getZarCategory().getCategoryComponents() != null) {
                                    compo.addAll(ast1.getZarCategory().getCategoryComponents());
                                }
                            }
                            break;
                        } else {
                            if (ast1.getZarCats() != null) {
                                for (AdsCategory ast2 : ast1.getZarCats()) {
                                    if (adsCategory.getId() == ast2.getId()) {
                                        if (ast.getZarCategory() != null) {
                                            if (ast.getZarCategory().getCategoryComponents() != null) {
                                                compo.addAll(ast.getZarCategory().getCategoryComponents());
                                            }
                                        }

                                        if (ast1.getZarCategory() != null) {
                                            if (ast1.getZarCategory().getCategoryComponents() != null) {
                                                compo.addAll(ast1.getZarCategory().getCategoryComponents());
                                            }
                                        }
                                        if (ast2.getZarCategory() != null) {
                                            if (ast2.getZarCategory().getCategoryComponents() != null) {
                                                compo.addAll(ast2.getZarCategory().getCategoryComponents());
                                            }
                                        }
                                        break;
                                    } else {
                                        if (ast2.getZarCats() != null) {
                                            for (AdsCategory ast3 : ast2.getZarCats()) {
                                                if (adsCategory.getId() == ast3.getId()) {
                                                    if (ast.getZarCategory() != null) {
                                                        if (ast.getZarCategory().getCategoryComponents() != null) {
                                                            compo.addAll(ast.getZarCategory().getCategoryComponents());
                                                        }
                                                    }

                                                    if (ast1.getZarCategory() != null) {
                                                        if (ast1.getZarCategory().getCategoryComponents() != null) {
                                                            compo.addAll(ast1.getZarCategory().getCategoryComponents());
                                                        }
                                                    }
                                                    if (ast2.getZarCategory() != null) {
                                                        if (ast2.getZarCategory().getCategoryComponents() != null) {
                                                            compo.addAll(ast2.getZarCategory().getCategoryComponents());
                                                        }
                                                    }
                                                    if (ast3.getZarCategory() != null) {
                                                        if (ast3.getZarCategory().getCategoryComponents() != null) {
                                                            compo.addAll(ast3.getZarCategory().getCategoryComponents());
                                                        }
                                                    }
                                                    break;
                                                } else {
                                                    if (ast3.getZarCats() != null) {
                                                        for (AdsCategory ast4 : ast3.getZarCats()) {
                                                            if (adsCategory.getId() == ast4.getId()) {

                                                                if (ast.getZarCategory() != null) {
                                                                    if (ast.getZarCategory().getCategoryComponents() != null) {
                                                                        compo.addAll(ast.getZarCategory().getCategoryComponents());
                                                                    }
                                                                }

                                                                if (ast1.getZarCategory() != null) {
                                                                    if (ast1.getZarCategory().getCategoryComponents() != null) {
                                                                        compo.addAll(ast1.getZarCategory().getCategoryComponents());
                                                                    }
                                                                }
                                                                if (ast2.getZarCategory() != null) {
                                                                    if (ast2.getZarCategory().getCategoryComponents() != null) {
                                                                        compo.addAll(ast2.getZarCategory().getCategoryComponents());
                                                                    }
                                                                }
                                                                if (ast3.getZarCategory() != null) {
                                                                    if (ast3.getZarCategory().getCategoryComponents() != null) {
                                                                        compo.addAll(ast3.getZarCategory().getCategoryComponents());
                                                                    }
                                                                }
                                                                if (ast4.getZarCategory() != null) {
                                                                    if (ast4.getZarCategory().getCategoryComponents() != null) {
                                                                        compo.addAll(ast4.getZarCategory().getCategoryComponents());
                                                                    }
                                                                }
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                // A matching root contributes only its own components, and the scan of roots stops
                // there.
                if (ast.getZarCategory() != null) {
                    if (ast.getZarCategory().getCategoryComponents() != null) {

                        compo.addAll(ast.getZarCategory().getCategoryComponents());
                    }
                }
                break;
            }
        }


        return compo;
    }

    /**
     * On return to the screen, a visible error panel triggers a retry with the current page
     * number.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (errorView.getVisibility() == View.VISIBLE) {
            connection();
        }
    }

    /**
     * The picker's Intent data is not read; both rebuilds read the newly chosen category from
     * SearchParameters. The drawer is rebuilt first, then the chips and a page-0 search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.CATEGORYRESULT && resultCode == RESULT_OK) {
            initFilterView();
            updateSearchParam();
        }
    }

    /**
     * Opens the ad creation screen, expecting a result under ADS_CREATE_RESULT.
     */
    void addButton() {
        Intent intent = new Intent(this, AdvertiseCreateActivity_.class);
        startActivityForResult(intent, Constant.ADS_CREATE_RESULT);
    }

    /**
     * A lastPosition of 0 means there are no rows to continue from, so loading ends at once;
     * otherwise the next page is requested, and a failure rolls the page number back in
     * connection().
     */
    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        if (lastPosition != 0) {
            zarSearch.setPage(zarSearch.getPage() + 1);
            connection();
        } else {
            mAdapter.onLoadMoreComplete(null);
        }
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }


}
