/*
 * Shows a searchable, paged list of place reviews under a header that holds category chips, chips
 * for the chosen tags and a category grid that fades in. Once the views exist, it loads report
 * types and review categories, taking each from the UbInfoApplication cache when present and from
 * the network otherwise. It then wires the header and the list, finds coordinates from the device,
 * the cached application fields or a location-picker activity, and runs the first search. Main
 * category, sub category, query text, tag ids and coordinates all go into one SearchParam, which
 * initConnectionOfSearch fills and connection() sends. Offset 0 replaces the list and later
 * offsets append to it. Because initSearchView binds the header views, the header work in
 * initHeaderView and setCategory does nothing until it has run.
 */
package mn.slide.ubinfo.ui.review;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.adapter.ReviewCategoryAdapter;
import mn.slide.ubinfo.adapter.ReviewTagAdapter;
import mn.slide.ubinfo.home.ScrollTop;
import mn.slide.ubinfo.model.OnBackPressed;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.ReportType;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.ReviewCategory;
import mn.slide.ubinfo.model.review.SearchParam;
import mn.slide.ubinfo.model.review.TagReview;
import mn.slide.ubinfo.ui.review.CheckActivity_;
import mn.slide.ubinfo.ui.MenuBaseFragment;
import mn.slide.ubinfo.ui.review.ReviewDetailActivity_;
import mn.slide.ubinfo.ui.review.adapter.ReviewAdapter;
import mn.slide.ubinfo.ui.review.model.NullSearchString;
import mn.slide.ubinfo.utils.RecyclerItemClickListener;
import mn.slide.ubinfo.view.LoadMoreListView;
import mn.slide.ubinfo.view.review.CategoryView;
import mn.slide.ubinfo.view.review.CategoryView_;
import mn.slide.ubinfo.view.tag.ReviewTagGroup;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EFragment
public class PlaceListFragment extends MenuBaseFragment implements LocationListener {

  private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 100; // Distance in meters
  private static final long MIN_TIME_BW_UPDATES = 10; // Time in millisecond
  /**
   * Backs the rows that sit below the list header, so list position p maps to adapter index p - 1.
   */
  ReviewAdapter reviewAdapter;
  @ViewById
  LoadMoreListView listView;
  @ViewById
  View newsFeedBtn;
  @ViewById
  LinearLayout filterView;
  @ViewById
  TextView categoryChoiceTv;
  @ViewById
  GridView categoryRecycler;
  @ViewById
  SwipeRefreshLayout refreshLayout;
  /**
   * One query object shared by every filter step; the filter handlers write into it and
   * connection() sends whatever it holds at that moment.
   */
  private SearchParam searchParam;
  /**
   * Feeds the category grid; initHeaderView points it at the top-level categories or at the
   * children of the chosen main category.
   */
  ReviewCategoryAdapter categoryAdapter;
  ReviewTagAdapter reviewTagAdapter;
  private RecyclerView tagRecyclerView;
  private View headerView;
  private LinearLayout firstLinear;
  private TextView categoryTv;
  private LinearLayout mainCategoryView;
  private LinearLayout categoryView;
  private TextView mainCategoryTv;
  private LinearLayout secondLinear;
  /**
   * Tags the user has picked. It is created lazily, replaced by setCategory and emptied by
   * initTags whenever the category choice changes.
   */
  private ArrayList<TagReview> selectedTags;
  private LinearLayout tagsView;
  /**
   * Taps set the sub category only while this main category is non-null, and deleting the main
   * category also clears the sub category.
   */
  private ReviewCategory category;
  private ReviewCategory subCategory;
  /**
   * Limits onLocationChanged to one search per fragment instance; it is separate from the
   * application-wide isFirst flag.
   */
  private boolean isFirst = true;
  private String searchQuery;
  private TextView emptytagView;
  private boolean isShowTagDialog = false;
  /**
   * The search request most recently sent, kept so that the next connection() call can cancel it.
   */
  private Call<SuperModel<List<Review>>> searchCall;
  /**
   * Last-known fix found during setup or refresh. When it stays null, the first live location
   * update triggers a search instead.
   */
  private Location mLocation;
  /**
   * Set in initSearchView from the platform short animation time. Because it is an int field,
   * crossfade would use 0 if it ran before then.
   */
  private int mShortAnimationDuration;

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.fragment_place_list, container,
        false);
  }

  @AfterViews
  void init() {
    // A fresh SearchParam lets the report and category requests start without a null searchParam;
    // initSearchView replaces it again before the first search.
    searchParam = new SearchParam();
    if (searchQuery != null) {
      searchQuery = null;
    }

    // The header goes in before initSearchView sets the adapter, so list position 0 is always the
    // header.
    headerView = LayoutInflater.from(getContext())
        .inflate(R.layout.header_review, listView, false);
    listView.addHeaderView(headerView);
    // The report-type load runs on its own, and nothing else waits for it. Everything after this
    // depends on categories, so it runs only once connectionCategories has them.
    reportList();
    connectionCategories();
  }

  @Override
  public void onDestroy() {
    // Undoes the registration done in onStart.
    EventBus.getDefault().unregister(this);
    LocationManager locationManager = (LocationManager) getContext()
        .getSystemService(Context.LOCATION_SERVICE);
    // Stops the updates requested by checkPermission and by the refresh handler, so a destroyed
    // fragment no longer receives fixes.
    locationManager.removeUpdates(this);
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    // EventBus refuses to register the same subscriber twice, and onStart can run again without an
    // onDestroy in between.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this flag the options-menu callbacks below are not called for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_review_search, menu);
    onResume();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The location menu item opens the picker with isMenu true and isFirst false. onActivityResult
    // matches it through the CHECKLOCATIONRESULT request code.
    if (item.getItemId() == R.id.menu_location) {
      Intent intent = new Intent(getActivity(), CheckActivity_.class);
      intent.putExtra("isMenu", true);
      intent.putExtra("isFirst", false);
      getActivity().startActivityForResult(intent, Constant.CHECKLOCATIONRESULT);
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Runs only after categories are available. It binds the header views, installs every listener,
   * fills the header and the grid, then resets searchParam and starts the location lookup, which
   * ends in the first search.
   */
  private void initSearchView() {

    mShortAnimationDuration = getResources()
        .getInteger(android.R.integer.config_shortAnimTime);

    tagRecyclerView = headerView.findViewById(R.id.tagRecycler);
    firstLinear = headerView.findViewById(R.id.firstLinear);
    mainCategoryView = headerView.findViewById(R.id.mainCategoryView);
    categoryView = headerView.findViewById(R.id.categoryView);
    secondLinear = headerView.findViewById(R.id.secondLinear);
    tagsView = headerView.findViewById(R.id.tagsView);
    mainCategoryTv = headerView.findViewById(R.id.mainCategoryTv);
    categoryTv = headerView.findViewById(R.id.categoryTv);
    emptytagView = headerView.findViewById(R.id.emptytagView);
    ImageView deleteMainCategoryBtn = headerView
        .findViewById(R.id.deleteMainCategoryIv);
    ImageView deleteCategoryBtn = headerView
        .findViewById(R.id.deleteCategoryIv);
    ImageView tagBtn = headerView
        .findViewById(R.id.tagBtn);

    // The tag button and the empty-tags hint both open the same dialog; the dialog's own flag
    // stops a double tap from stacking two dialogs.
    tagBtn.setOnClickListener(v -> showTagDialog());
    emptytagView.setOnClickListener(v -> showTagDialog());

    // A sub category belongs to its main category, so removing the main category drops both.
    // initTags empties the tag selection before the search, so tags from the old category are not
    // sent.
    deleteMainCategoryBtn.setOnClickListener(v -> {
      category = null;
      subCategory = null;
      initTags();
      initConnectionOfSearch();
    });

    // Removing only the sub category keeps the main filter, and the tag strip falls back to the
    // main category's tags.
    deleteCategoryBtn.setOnClickListener(v -> {
      subCategory = null;
      initTags();
      initConnectionOfSearch();
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(
        getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    tagRecyclerView.setLayoutManager(layoutManager);
    // The strip shows selectedTags through this adapter; tapping a chip in it removes that tag
    // (see the touch listener below).
    tagRecyclerView.setAdapter(reviewTagAdapter);
    reviewTagAdapter.setData(selectedTags);

    // With no main category chosen, a tap sets the main category and clears any search query,
    // posting NullSearchString on the bus. Otherwise the tap sets the sub category.
    // initConnectionOfSearch then calls initHeaderView, which refills the grid with the chosen
    // category's children, so the next tap in the grid picks a sub category.
    categoryRecycler.setOnItemClickListener((adapterView, view, i, l) -> {
      ReviewCategory category1 = categoryAdapter.getItem(i);
      if (category != null) {
        subCategory = category1;
      } else {
        if (!TextUtils.isEmpty(searchQuery)) {
          searchQuery = null;
          EventBus.getDefault().post(new NullSearchString());
        }
        category = category1;
      }
      initTags();
      initConnectionOfSearch();
      crossfade(false);
    });
    // Safe to call here because secondLinear and the other header views were bound just above.
    initHeaderView();

    // The grid starts with the top-level categories from the application cache.
    categoryAdapter.setCategories(UbInfoApplication.getInstance().categories);

    categoryRecycler.setAdapter(categoryAdapter);
    listView.setAdapter(reviewAdapter);

    listView.setOnItemClickListener((adapterView, view, i, l) -> {
      // Position 0 is the header, so taps on it are ignored and adapter index i - 1 is used for
      // the rest.
      if (i != 0) {
        Review review = reviewAdapter.getItem(i - 1);
        Intent intent = new Intent(getContext(),
            ReviewDetailActivity_.class);

        // A review whose type is "place" (in any letter case) is passed as is. For any other type
        // its place is passed, with isProduct true.
        if (review.getType().equalsIgnoreCase("place")) {
          intent.putExtra("review", review);
          intent.putExtra("isProduct", false);
        } else {
          intent.putExtra("review", review.getPlace());
          intent.putExtra("isProduct", true);

        }
        // The list position including the header; onActivityResult reads it back to update that
        // row.
        intent.putExtra("position", i);
        getActivity().startActivityForResult(intent, Constant.REVIEWDETAILRESULT);
      }
    });

    // Pull-to-refresh recomputes the coordinates and then reruns the full search from the first
    // page.
    refreshLayout.setOnRefreshListener(() -> {

      LocationManager locationManager = (LocationManager) getContext()
          .getSystemService(Context.LOCATION_SERVICE);
      boolean gps_enabled = false;
      boolean network_enabled = false;
      // Any exception while checking a provider leaves that provider counted as disabled.
      try {
        gps_enabled = locationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER);
      } catch (Exception ex) {

      }
      try {
        network_enabled = locationManager
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      } catch (Exception ex) {
      }

      if (gps_enabled || network_enabled) {
        // If either location permission is missing, the device is not queried and the cached
        // application coordinates are used instead.
        if (ActivityCompat.checkSelfPermission(
            getContext(),
            android.Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED || ActivityCompat
            .checkSelfPermission(
                getContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
          // Cached coordinates count only when both are non-null and neither is exactly 0.0. For
          // example, latitude 47.9 with longitude 0.0 clears both, and the search runs without a
          // location.
          if (UbInfoApplication.getInstance().latitude != null
              && UbInfoApplication.getInstance().longitude != null
              && UbInfoApplication.getInstance().latitude != 0.0
              && UbInfoApplication.getInstance().longitude != 0.0) {

            searchParam
                .setLat(UbInfoApplication.getInstance().latitude);
            searchParam
                .setLon(UbInfoApplication.getInstance().longitude);
          } else {
            searchParam.setLat(null);
            searchParam.setLon(null);
          }
        } else {
          // The network provider is preferred when it is enabled, and GPS is used otherwise.
          // Updates are registered with the class minimums of 10 ms and 100 m.
          if (network_enabled) {
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES,
                this);

            // A last-known fix is copied into the application fields so that later fallbacks can
            // reuse it. It is also stored in mLocation, which keeps onLocationChanged from
            // searching again.
            Location location = locationManager
                .getLastKnownLocation(
                    LocationManager.NETWORK_PROVIDER);

            if (location != null) {
              mLocation = location;
              UbInfoApplication.getInstance().latitude = (location
                  .getLatitude());
              UbInfoApplication.getInstance().longitude = (location
                  .getLongitude());
              searchParam.setLat(location.getLatitude());
              searchParam.setLon(location.getLongitude());
            } else {
              if (UbInfoApplication.getInstance().latitude != null
                  && UbInfoApplication.getInstance().longitude != null
                  && UbInfoApplication.getInstance().latitude != 0.0
                  && UbInfoApplication.getInstance().longitude != 0.0) {

                searchParam.setLat(
                    UbInfoApplication.getInstance().latitude);
                searchParam.setLon(
                    UbInfoApplication.getInstance().longitude);
              } else {
                searchParam.setLat(null);
                searchParam.setLon(null);
              }
            }
          } else {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES,
                this);

            Location location = locationManager
                .getLastKnownLocation(
                    LocationManager.GPS_PROVIDER);

            if (location != null) {
              mLocation = location;
              UbInfoApplication.getInstance().latitude = location
                  .getLatitude();
              UbInfoApplication.getInstance().longitude = location
                  .getLongitude();
              searchParam.setLat(location.getLatitude());
              searchParam.setLon(location.getLongitude());
            } else {
              if (UbInfoApplication.getInstance().latitude != null
                  && UbInfoApplication.getInstance().longitude != null
                  && UbInfoApplication.getInstance().latitude != 0.0
                  && UbInfoApplication.getInstance().longitude != 0.0) {

                searchParam.setLat(
                    UbInfoApplication.getInstance().latitude);
                searchParam.setLon(
                    UbInfoApplication.getInstance().longitude);
              } else {
                searchParam.setLat(null);
                searchParam.setLon(null);
              }
            }
          }
        }
      } else {
        if (UbInfoApplication.getInstance().latitude != null
            && UbInfoApplication.getInstance().longitude != null
            && UbInfoApplication.getInstance().latitude != 0.0
            && UbInfoApplication.getInstance().longitude != 0.0) {
          searchParam
              .setLat(UbInfoApplication.getInstance().latitude);
          searchParam
              .setLon(UbInfoApplication.getInstance().longitude);
        } else {
          searchParam.setLat(null);
          searchParam.setLon(null);
        }
      }
      // Starts from the first page so the result replaces the list instead of being appended.
      searchParam.setOffset(0);
      initConnectionOfSearch();
    });

    tagRecyclerView.addOnItemTouchListener(
        new RecyclerItemClickListener(
            getContext(),
            (view, position) -> {
              if (selectedTags == null) {
                selectedTags = new ArrayList<>();
              }
              // The tapped chip's tag is removed with List.remove, which matches by equals.
              TagReview item = reviewTagAdapter.getTagReviews()
                  .get(position);
              selectedTags.remove(item);
              reviewTagAdapter.notifyDataSetChanged();

              if (searchParam == null) {
                searchParam = new SearchParam();
              }

              // The tag ids are rebuilt from what is left. The empty hint shows again when none
              // remain. connection() is called directly, so the category, query and current offset
              // in searchParam stay as they are.
              List<Integer> tagIds = new ArrayList<>();

              for (TagReview tagReview : selectedTags) {
                tagIds.add(tagReview.getId());
              }
              if (tagIds.size() == 0) {
                emptytagView.setVisibility(View.VISIBLE);
              } else {
                emptytagView.setVisibility(View.GONE);
              }
              searchParam.setTags(tagIds);
              connection();
            }));

    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem,
          int visibleItemCount, int totalItemCount) {
        // The button appears only once the estimate passes 200 and hides only at exactly 0, so
        // values between 1 and 200 leave it as it was. For example, 150 keeps a hidden button
        // hidden and a visible one visible.
        int scrollY = getScrollY(view);
        if (scrollY == 0) {
          if (newsFeedBtn.getVisibility() == View.VISIBLE) {
            newsFeedBtn.setVisibility(View.GONE);
          }
        } else if (scrollY > 200) {
          if (newsFeedBtn.getVisibility() == View.GONE) {
            newsFeedBtn.setVisibility(View.VISIBLE);
          }
        }
      }
    });

    // A new SearchParam for the first real search. The listeners above read the field when they
    // fire, so they use this object. Its coordinates come from checkLocation next.
    searchParam = new SearchParam();
    // Shows or hides the tag strip for whatever category is already set, for example through
    // setCategory.
    initTags();
    checkLocation();
  }

  @Click(R.id.newsFeedBtn)
  void newsFeedBtn() {
    // Jumps to the header, posts ScrollTop on the bus and hides the button straight away, without
    // waiting for a scroll callback.
    listView.setSelection(0);
    EventBus.getDefault().post(new ScrollTop());
    newsFeedBtn.setVisibility(View.GONE);
  }

  /**
   * Estimates the scroll distance by taking the first visible child's height as the height of
   * every row above it. It returns 0 when the list has no children.
   */
  public int getScrollY(AbsListView listView) {
    View c = listView.getChildAt(0);
    if (c == null) {
      return 0;
    }

    int firstVisiblePosition = listView.getFirstVisiblePosition();
    int top = c.getTop();

    int headerHeight = 0;
    if (firstVisiblePosition >= 1) {
      // A fixed 100 is added once the first visible position is past 0.
      headerHeight = 100;
    }

    // Example: first visible position 3, child height 150, top -40 gives 40 + 450 + 100 = 590;
    // position 0 with top -20 gives 20.
    return -top + firstVisiblePosition * c.getHeight() + headerHeight;
  }

  private void reportList() {
    // Fetches only when the application-wide list is null or empty. Because failures are ignored,
    // a later fragment instance tries again.
    if (UbInfoApplication.getInstance().reportTypes == null
        || UbInfoApplication.getInstance().reportTypes.size() == 0) {
      connection.reportTypes()
          .enqueue(new Callback<SuperModel<List<ReportType>>>() {
            @Override
            public void onResponse(
                Call<SuperModel<List<ReportType>>> call,
                Response<SuperModel<List<ReportType>>> response) {

              if (response.isSuccessful()) {
                if (response.body() != null && response.body()
                    .getData() != null && response.body()
                    .getData().size() > 0) {
                  // A non-empty result is both saved in dataStorage under "reportList" and cached
                  // on the application object.
                  dataStorage
                      .putObject("reportList", response.body()
                          .getData());
                  UbInfoApplication.getInstance().reportTypes = response
                      .body().getData();
                }
              }
            }

            @Override
            public void onFailure(
                Call<SuperModel<List<ReportType>>> call, Throwable t) {
            }
          });
    }
  }

  /**
   * Shows the loading state and retries the category load 2000 ms later, on a Handler bound to the
   * calling thread's looper.
   */
  protected void error_retry() {
    showLoading();
    new Handler().postDelayed(
        () -> connectionCategories(), 2000);
  }

  private void connectionCategories() {
    // Cached categories skip the request, and the search view is built at once.
    if (UbInfoApplication.getInstance().categories != null
        && UbInfoApplication.getInstance().categories.size() > 0) {
      initSearchView();
    } else {
      showLoading();
      // The call is stored in connectionRequest first and then read back as the last entry, which
      // is the same call just added.
      connectionRequest.add(connection.reviewCategories());
      connectionRequest.get(connectionRequest.size() - 1)
          .enqueue(
              new Callback<SuperModel<List<ReviewCategory>>>() {
                @Override
                public void onResponse(
                    Call<SuperModel<List<ReviewCategory>>> call,
                    Response<SuperModel<List<ReviewCategory>>> response) {

                  hideLoading();

                  if (response.isSuccessful()) {
                    // A non-empty error text in the body means failure; the categories are then
                    // neither stored nor used.
                    if (!TextUtils.isEmpty(response.body()
                        .getError())) {
                      showErrorView();
                    } else {
                      // Only non-null data is saved to dataStorage, but the application field is
                      // assigned whatever data came back.
                      if (response.body().getData() != null) {
                        dataStorage.putObject(
                            "categories",
                            response.body().getData());
                      }
                      UbInfoApplication.getInstance().categories = response
                          .body().getData();
                      initSearchView();
                    }
                  } else {
                    showErrorView();
                  }
                }

                @Override
                public void onFailure(
                    Call<SuperModel<List<ReviewCategory>>> call,
                    Throwable t) {
                  // A cancelled call is one this class or its base stopped on purpose, so no error
                  // view is shown for it.
                  if (!call.isCanceled()) {
                    showErrorView();
                  }
                }
              });
    }
  }

  /**
   * isShowTagDialog keeps a second tap from stacking a second dialog; it is cleared when the
   * dialog is dismissed or when no dialog opens.
   */
  private void showTagDialog() {
    if (!isShowTagDialog) {
      isShowTagDialog = true;
      View tagView = LayoutInflater.from(getContext())
          .inflate(R.layout.view_review_tag, null, false);
      ReviewTagGroup tagGroup = tagView
          .findViewById(R.id.tag_group_small);
      tagGroup.setIsMultiChoice(true);

      if (selectedTags == null) {
        selectedTags = new ArrayList<>();
      }

      // Tags come from the sub category when both levels are set, from the main category when only
      // it is set, and otherwise an error message is shown and no tags are offered.
      if (category != null && subCategory != null) {
        List<TagReview> tags = new ArrayList<>();

        // Each offered tag's selected flag is set in place on the category's own tag objects by
        // matching ids. For example, with selected ids {3, 5} and tags 3, 4, 5, tags 3 and 5 are
        // checked and 4 is not.
        for (TagReview tag : subCategory.getRev_tags()) {
          if (selectedTags.size() > 0) {
            boolean isExist = false;
            for (TagReview tag1 : selectedTags) {
              if (tag1.getId() == tag.getId()) {
                isExist = true;
              }
            }
            tag.setSelected(isExist);
          } else {
            tag.setSelected(false);
          }
          // Tags with an empty name are left out of the dialog.
          if (!TextUtils.isEmpty(tag.getName())) {
            tags.add(tag);
          }
        }
        tagGroup.setTags(tags);
      } else {
        if (category != null) {
          List<TagReview> tags = new ArrayList<>();
          for (TagReview tag : category.getRev_tags()) {
            if (selectedTags.size() > 0) {
              boolean isExist = false;
              for (TagReview tag1 : selectedTags) {
                if (tag1.getId() == tag.getId()) {
                  isExist = true;
                }
              }
              tag.setSelected(isExist);
            } else {
              tag.setSelected(false);
            }
            if (!TextUtils.isEmpty(tag.getName())) {
              tags.add(tag);
            }
          }
          tagGroup.setTags(tags);
        } else {
          showError("Энэ ангилалд түлхүүр үг байхгүй байна");
        }
      }

      // The dialog opens only when the group has tags; otherwise the flag is cleared at once so
      // that a later tap can try again.
      if (tagGroup.getTags() != null && tagGroup.getTags().size() > 0) {
        new MaterialDialog.Builder(getContext())
            .title("Түлхүүр үгээ сонгоно уу")
            .theme(UbInfoApplication.getInstance().isDarkMode()
                ? Theme.DARK : Theme.LIGHT)
            .customView(tagView, true)
            .onAny((dialog, which) -> {
              isShowTagDialog = false;
              if (tagGroup.getTagViews() != null && tagGroup.getTagViews()
                  .size() > 0) {
                // The selection is cleared and rebuilt from the checked tag views, so the dialog's
                // state fully replaces the earlier choice.
                selectedTags.clear();
                for (ReviewTagGroup.TagView tagView1 : tagGroup
                    .getTagViews()) {
                  if (tagView1.isChecked()) {
                    selectedTags.add(
                        (TagReview) tagView1.getTag());
                  }
                }
                reviewTagAdapter.setData(selectedTags);

                if (searchParam == null) {
                  searchParam = new SearchParam();
                }

                List<Integer> tagIds = new ArrayList<>();

                for (TagReview tagReview : selectedTags) {
                  tagIds.add(tagReview.getId());
                }
                if (tagIds.size() == 0) {
                  emptytagView.setVisibility(View.VISIBLE);
                } else {
                  emptytagView.setVisibility(View.GONE);
                }
                searchParam.setTags(tagIds);
                // connection() keeps the current category, query and offset already in
                // searchParam.
                connection();
              }
            })
            .dismissListener(dialog -> isShowTagDialog = false)
            .positiveText("Болсон")
            .show();
      } else {
        isShowTagDialog = false;
      }
    }
  }

  /**
   * Empties the tag selection and shows the tag strip with its empty hint only when the active
   * category has tags. The active category is the sub category when set, else the main one. The
   * strip is hidden when no category is chosen.
   */
  private void initTags() {
    if (selectedTags == null) {
      selectedTags = new ArrayList<>();
    }
    selectedTags.clear();
    if (category != null) {
      if (subCategory != null) {
        if (subCategory.getRev_tags() != null && subCategory
            .getRev_tags().size() > 0) {
          reviewTagAdapter.setData(null);
          emptytagView.setVisibility(View.VISIBLE);
          tagsView.setVisibility(View.VISIBLE);
        } else {
          tagsView.setVisibility(View.GONE);
        }
      } else {
        if (category.getRev_tags() != null && category
            .getRev_tags().size() > 0) {
          reviewTagAdapter.setData(null);
          emptytagView.setVisibility(View.VISIBLE);
          tagsView.setVisibility(View.VISIBLE);
        } else {
          tagsView.setVisibility(View.GONE);
        }
      }
    } else {
      tagsView.setVisibility(View.GONE);
    }
  }

  /**
   * Copies every filter into searchParam and resets it to the first page. It also redraws the
   * header to match, then sends the search.
   */
  public void initConnectionOfSearch() {
    if (category != null) {
      searchParam.setMaincategory_id(category.getId());
    } else {
      searchParam.setMaincategory_id(null);
    }

    initHeaderView();

    if (subCategory != null) {
      searchParam.setCategory_id(subCategory.getId());
    } else {
      searchParam.setCategory_id(null);
    }

    // An empty query is sent as null, not as an empty string.
    if (!TextUtils.isEmpty(searchQuery)) {
      searchParam.setString(searchQuery);
    } else {
      searchParam.setString(null);
    }

    // A null or empty selection sends tags as null, and otherwise the list of tag ids is sent.
    if (selectedTags != null && selectedTags.size() > 0) {
      List<Integer> tags = new ArrayList<>();

      for (TagReview tagReview : selectedTags) {
        tags.add(tagReview.getId());
      }
      if (tags.size() == 0) {
        searchParam.setTags(null);
      } else {
        searchParam.setTags(tags);
      }
    } else {
      searchParam.setTags(null);
    }
    searchParam.setOffset(0);

    connection();
  }

  /**
   * Draws the header chips for the current level: the children of the main category when one is
   * chosen, else the top-level categories.
   */
  private void initHeaderView() {
    // secondLinear is bound only in initSearchView, so this method does nothing until the header
    // views exist.
    if (secondLinear != null) {
      // Both rows are emptied first so that repeated calls do not stack chips.
      secondLinear.removeAllViews();
      firstLinear.removeAllViews();
      if (category != null) {
        mainCategoryView.setVisibility(View.VISIBLE);
        mainCategoryTv.setText(category.getName());
      } else {
        mainCategoryView.setVisibility(View.GONE);
      }

      if (subCategory != null) {
        categoryView.setVisibility(View.VISIBLE);
        categoryTv.setText(subCategory.getName());
      } else {
        categoryView.setVisibility(View.GONE);
      }

      List<ReviewCategory> list;
      if (category != null) {
        list = category.getRev_categories();
      } else {
        list = UbInfoApplication.getInstance().categories;
      }
      if (list != null) {
        // Fewer than 4 categories all go in the first row.
        if (list.size() < 4) {
          for (int i = 0; i < list.size(); i++) {
            final ReviewCategory category1 = list.get(i);
            final CategoryView categoryItem = CategoryView_
                .build(getContext());
            categoryItem.bind(category1);
            firstLinear.addView(categoryItem);
            categoryItem.setOnClickListener(v -> {
              if (category != null) {
                subCategory = category1;
              } else {
                if (!TextUtils.isEmpty(searchQuery)) {
                  searchQuery = null;
                  EventBus.getDefault().post(new NullSearchString());
                }
                category = category1;
              }
              initTags();
              initConnectionOfSearch();
            });
          }
        } else {
          // For 4 to 7 categories, the first 4 go in the first row and the rest in the second.
          if (list.size() < 8) {
            for (int i = 0; i < list.size(); i++) {
              final ReviewCategory category1 = list.get(i);
              final CategoryView categoryItem = CategoryView_
                  .build(getContext());
              categoryItem.bind(category1);
              if (i < 4) {
                firstLinear.addView(categoryItem);
              } else {
                secondLinear.addView(categoryItem);
              }
              categoryItem.setOnClickListener(v -> {
                if (category != null) {
                  subCategory = category1;
                } else {
                  if (!TextUtils.isEmpty(searchQuery)) {
                    searchQuery = null;
                    EventBus.getDefault()
                        .post(new NullSearchString());
                  }
                  category = category1;
                }
                initTags();
                initConnectionOfSearch();
              });
            }
          } else {
            // For 8 or more, 7 categories are shown (4 and 3) followed by a "more" tile. For
            // example, 10 categories leave 3 that can be reached only through the grid.
            for (int i = 0; i < 7; i++) {
              final ReviewCategory category1 = list.get(i);
              final CategoryView categoryItem = CategoryView_
                  .build(getContext());
              categoryItem.bind(category1);
              if (i < 4) {
                firstLinear.addView(categoryItem);
              } else {
                secondLinear.addView(categoryItem);
              }
              categoryItem.setOnClickListener(v -> {
                if (category != null) {
                  subCategory = category1;
                } else {
                  if (!TextUtils.isEmpty(searchQuery)) {
                    searchQuery = null;
                    EventBus.getDefault()
                        .post(new NullSearchString());
                  }
                  category = category1;
                }
                initTags();
                initConnectionOfSearch();
              });
            }

            // The tile is a ReviewCategory built locally with an icon and a label. It opens the
            // category grid through crossfade(true) instead of filtering.
            final ReviewCategory category1 = new ReviewCategory();
            category1.setResID(R.drawable.ic_more);
            category1.setName("Бусад");
            final CategoryView categoryItem = CategoryView_
                .build(getContext());
            categoryItem.bind(category1);
            secondLinear.addView(categoryItem);
            categoryItem.setOnClickListener(v -> crossfade(true));
          }
        }
      }
      // The grid always lists the same level as the chips, so the full list is reachable there.
      if (category != null) {
        categoryAdapter
            .setCategories(category.getRev_categories());
      } else {
        categoryAdapter.setCategories(
            UbInfoApplication.getInstance().categories);
      }
    }
  }

  @Click(R.id.close)
  void closeButton() {
    // The close button on the grid fades the list back in without changing any filter.
    crossfade(false);
  }

  private void crossfade(boolean show) {
    // The prompt text depends only on whether a main category has been chosen.
    if (show) {
      if (category != null && subCategory != null) {
        categoryChoiceTv.setText("Дэд ангилалаа сонгоно уу");
      } else {
        if (category != null) {
          categoryChoiceTv.setText("Дэд ангилалаа сонгоно уу");
        } else {
          categoryChoiceTv.setText("Ангилалаа сонгоно уу");
        }
      }
    }
    // crossfade(true) brings up the category grid, crossfade(false) brings back the list.
    final View incoming;
    final View outgoing;

    if (show) {
      incoming = filterView;
      outgoing = listView;
    } else {
      incoming = listView;
      outgoing = filterView;
    }

    // The incoming view is made transparent before it becomes visible, so it fades in instead of
    // appearing at full strength.
    incoming.setAlpha(0f);
    incoming.setVisibility(View.VISIBLE);

    // Clearing the listener removes any end listener left from when this view was the outgoing
    // one, which would otherwise hide it again when the fade ends.
    incoming.animate()
        .alpha(1f)
        .setDuration(mShortAnimationDuration)
        .setListener(null);

    outgoing.animate()
        .alpha(0f)
        .setDuration(mShortAnimationDuration)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // The outgoing view is removed from layout only after its fade has finished.
            outgoing.setVisibility(View.GONE);
          }
        });
  }

  private void connection() {
    // The full loading view is shown only for the first page. Later pages rely on the list's own
    // load-more state.
    if (searchParam.getOffset() == 0) {
      showLoading();
    }
    // Each call is kept in connectionRequest so it can be cancelled; the newest one is the last
    // entry. A search still running is cancelled, so its late answer can't replace a newer one.
    if (searchCall != null) {
      searchCall.cancel();
    }
    searchCall = connection.reviewSearch(searchParam);
    connectionRequest.add(searchCall);
    searchCall.enqueue(
        new Callback<SuperModel<List<Review>>>() {

          @Override
          public void onResponse(
              Call<SuperModel<List<Review>>> call,
              Response<SuperModel<List<Review>>> response) {

            hideLoading();

            // The answer can arrive after the view is gone, so nothing is touched when listView is
            // null.
            if (listView != null) {
              if (response.isSuccessful()) {
                if (checkError(response.body().getError())) {
                  showErrorView();
                } else {
                  // A non-empty page arms load-more, and each load-more adds 1 to the offset
                  // rather than the number of items received. An empty page removes the listener,
                  // which ends paging.
                  if (response.body().getData() != null && response
                      .body().getData().size() != 0) {
                    listView.setOnLoadMoreListener(() -> {
                      searchParam.setOffset(
                          searchParam.getOffset() + 1);
                      connection();
                    });
                  } else {
                    listView.setOnLoadMoreListener(null);
                    listView.onLoadMoreComplete();
                  }
                  // Offset 0 replaces the rows and any other offset appends them. An empty first
                  // page also shows an info message.
                  if (searchParam.getOffset() == 0) {
                    if (response.body().getData() == null
                        || response.body().getData()
                        .size() == 0) {
                      showInfo(
                          "Одоогоор ийм газар ороогүй байна");
                    }
                    reviewAdapter.setData(response.body().getData());
                  } else {
                    reviewAdapter.addData(response.body().getData());
                  }
                }
              } else {
                // A non-2xx response shows both the internal-server message and the error view.
                showIternalServer();
                showErrorView();
              }
              // The refresh spinner and the load-more state are reset after every answer that
              // reaches the view.
              refreshLayout.setRefreshing(false);
              listView.onLoadMoreComplete();
            }
          }

          @Override
          public void onFailure(
              Call<SuperModel<List<Review>>> call, Throwable t) {
            // A cancelled call is one replaced by a newer search, so it leaves the view alone.
            if (!call.isCanceled()) {
              showErrorView();
              listView.onLoadMoreComplete();
              refreshLayout.setRefreshing(false);
            }
          }
        });
  }

  /**
   * Requires both location permissions before querying the device. Whichever path it takes, it
   * ends by running the search.
   */
  private void checkPermission(LocationManager locationManager) {
    if (ActivityCompat.checkSelfPermission(getContext(),
        android.Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(getContext(),
        android.Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      boolean gps_enabled = false;
      boolean network_enabled = false;
      try {
        gps_enabled = locationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER);
      } catch (Exception ex) {
      }
      try {
        network_enabled = locationManager
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      } catch (Exception ex) {
      }

      // The network provider is preferred, and GPS is used otherwise. checkLocation calls this
      // only when at least one provider is enabled.
      if (network_enabled) {
        locationManager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES,
            this);

        Location location = locationManager
            .getLastKnownLocation(
                LocationManager.NETWORK_PROVIDER);

        if (location != null) {
          mLocation = location;
          UbInfoApplication.getInstance().latitude = (location
              .getLatitude());
          UbInfoApplication.getInstance().longitude = (location
              .getLongitude());
          if (searchParam == null) {
            searchParam = new SearchParam();
          }
          searchParam.setLat((location.getLatitude()));
          searchParam.setLon((location.getLongitude()));
          // A device fix sets the application-wide isFirst flag, so later calls without a fix use
          // the cached coordinates instead of opening the picker.
          UbInfoApplication.getInstance().isFirst = true;
        } else {
          // With no last-known fix, mLocation is cleared so that the first live update in
          // onLocationChanged can run a search.
          mLocation = null;
          // When the application isFirst flag is set, cached coordinates are used if both are
          // non-null, and otherwise latitude and longitude are sent as null.
          if (UbInfoApplication.getInstance().isFirst) {
            if (UbInfoApplication.getInstance().latitude != null
                && UbInfoApplication.getInstance().longitude
                != null) {
              if (searchParam == null) {
                searchParam = new SearchParam();
              }
              searchParam.setLat(
                  UbInfoApplication.getInstance().latitude);
              searchParam.setLon(
                  (UbInfoApplication.getInstance().longitude));
            } else {
              if (searchParam == null) {
                searchParam = new SearchParam();
              }
              searchParam.setLat(null);
              searchParam.setLon(null);
            }
          } else {
            // When the flag is clear, it is set before the picker opens, so later calls in this
            // class take the cached-coordinate branch. The picker is opened with isFirst true.
            UbInfoApplication.getInstance().isFirst = true;
            Intent intent = new Intent(getActivity(),
                CheckActivity_.class);
            intent.putExtra("isMenu", true);
            intent.putExtra("isFirst", true);
            getActivity().startActivityForResult(intent, Constant.CHECKLOCATIONRESULT);
          }
        }
      } else {
        locationManager
            .requestLocationUpdates(LocationManager.GPS_PROVIDER,
                MIN_TIME_BW_UPDATES,
                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

        Location location = locationManager
            .getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if (location != null) {
          mLocation = location;
          UbInfoApplication.getInstance().latitude = (location
              .getLatitude());
          UbInfoApplication.getInstance().longitude = (location
              .getLongitude());

          if (searchParam == null) {
            searchParam = new SearchParam();
          }
          searchParam.setLat(location.getLatitude());
          searchParam.setLon((location.getLongitude()));
          UbInfoApplication.getInstance().isFirst = true;
        } else {
          mLocation = null;
          if (UbInfoApplication.getInstance().isFirst) {
            if (UbInfoApplication.getInstance().latitude != null
                && UbInfoApplication.getInstance().longitude
                != null) {
              if (searchParam == null) {
                searchParam = new SearchParam();
              }
              searchParam.setLat(
                  UbInfoApplication.getInstance().latitude);
              searchParam
                  .setLon((UbInfoApplication.getInstance()
                      .longitude));
            } else {
              if (searchParam == null) {
                searchParam = new SearchParam();
              }
              searchParam.setLat(null);
              searchParam.setLon(null);
            }
          } else {
            UbInfoApplication.getInstance().isFirst = true;
            Intent intent = new Intent(getActivity(),
                CheckActivity_.class);
            intent.putExtra("isMenu", true);
            intent.putExtra("isFirst", true);
            getActivity().startActivityForResult(intent, Constant.CHECKLOCATIONRESULT);
          }
        }
      }
    } else {
      // Without permission, the same isFirst rule applies: use the cached coordinates or open the
      // picker once.
      if (UbInfoApplication.getInstance().isFirst) {
        if (UbInfoApplication.getInstance().latitude != null
            && UbInfoApplication.getInstance().longitude != null) {
          if (searchParam == null) {
            searchParam = new SearchParam();
          }
          searchParam.setLat(UbInfoApplication.getInstance().latitude);
          searchParam
              .setLon((UbInfoApplication.getInstance().longitude));
        } else {
          if (searchParam == null) {
            searchParam = new SearchParam();
          }
          searchParam.setLat(null);
          searchParam.setLon(null);
        }
      } else {
        UbInfoApplication.getInstance().isFirst = true;
        Intent intent = new Intent(getActivity(),
            CheckActivity_.class);
        intent.putExtra("isMenu", true);
        intent.putExtra("isFirst", true);
        getActivity().startActivityForResult(intent, Constant.CHECKLOCATIONRESULT);
      }
    }
    // The search runs even when the picker has just been opened. A picked location then arrives
    // through onActivityResult.
    initConnectionOfSearch();
  }

  /**
   * Entry point of the location lookup. With no provider enabled it decides from the cached
   * coordinates, and otherwise it hands off to checkPermission.
   */
  private void checkLocation() {
    LocationManager locationManager = (LocationManager) getActivity()
        .getSystemService(Context.LOCATION_SERVICE);
    boolean gps_enabled = false;
    boolean network_enabled = false;

    try {
      gps_enabled = locationManager
          .isProviderEnabled(LocationManager.GPS_PROVIDER);
    } catch (Exception ex) {
    }
    try {
      network_enabled = locationManager
          .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    } catch (Exception ex) {
    }

    // With both providers off, the picker opened here gets isFirst false and no isMenu extra,
    // unlike the one opened from checkPermission.
    if (!gps_enabled && !network_enabled) {
      if (UbInfoApplication.getInstance().isFirst) {
        if (UbInfoApplication.getInstance().latitude != null
            && UbInfoApplication.getInstance().longitude != null) {

          if (searchParam == null) {
            searchParam = new SearchParam();
          }
          searchParam
              .setLat(UbInfoApplication.getInstance().latitude);
          searchParam
              .setLon((UbInfoApplication.getInstance().longitude));
        } else {
          if (searchParam == null) {
            searchParam = new SearchParam();
          }
          searchParam.setLat(null);
          searchParam.setLon(null);
        }
      } else {
        UbInfoApplication.getInstance().isFirst = true;
        Intent intent = new Intent(getActivity(),
            CheckActivity_.class);
        intent.putExtra("isFirst", false);
        getActivity().startActivityForResult(intent, Constant.CHECKLOCATIONRESULT);
      }
      initConnectionOfSearch();
    } else {
      try {
        // Either enabled provider leads to checkPermission, which chooses between them itself.
        if (network_enabled) {
          checkPermission(locationManager);
        } else {
          checkPermission(locationManager);
        }
      } catch (Exception e) {
        initConnectionOfSearch();
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityResult(
      int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && Constant.CHECKLOCATIONRESULT == requestCode) {
      if (data != null) {
        // A missing extra reads as 0.0, so an absent coordinate and an exact zero are treated the
        // same.
        double latitude = data.getDoubleExtra("latitude", 0.0);
        double longitude = data.getDoubleExtra("longitude", 0.0);

        // Example: latitude 47.9 with longitude 0.0 counts as no choice, and the lookup starts
        // again through checkLocation.
        if (latitude == 0.0 || longitude == 0.0) {
          checkLocation();
        } else {
          UbInfoApplication.getInstance().latitude = (data
              .getDoubleExtra("latitude", 0.0));
          UbInfoApplication.getInstance().longitude = (data
              .getDoubleExtra("longitude", 0.0));
          if (searchParam == null) {
            searchParam = new SearchParam();
          }
          searchParam.setLat(UbInfoApplication.getInstance().latitude);
          searchParam
              .setLon((UbInfoApplication.getInstance().longitude));
          // connection() is called directly from the first page, so the current filters are kept
          // with the new coordinates.
          searchParam.setOffset(0);
          connection();
        }
      } else {
        // A result with no data also restarts the lookup.
        checkLocation();
      }

    } else {
      if (resultCode == Activity.RESULT_OK && Constant.REVIEWDETAILRESULT == requestCode) {
        if (data != null) {
          Review review = data.getParcelableExtra("review");
          int position = data.getIntExtra("position", -1);
          boolean isProduct = data.getBooleanExtra("isProduct", false);
          // Only place reviews are replaced in the list, and only when a position came back with
          // the review.
          if (position != -1 && review != null && !isProduct) {
            if (reviewAdapter.getCount() >= position) {
              reviewAdapter.replaceReview(position, review);
            }
          }
        }
      }
    }
  }

  @Subscribe
  public void onMessage(OnBackPressed onBackPressed) {

  }

  @Override
  public void onLocationChanged(Location location) {
    if (location != null) {
      if (isFirst) {
        if (mLocation == null) {
          isFirst = false;
          UbInfoApplication.getInstance().latitude = location
              .getLatitude();
          UbInfoApplication.getInstance().longitude = location
              .getLongitude();
          if (searchParam == null) {
            searchParam = new SearchParam();
          }
          searchParam.setLat((location.getLatitude()));
          searchParam.setLon((location.getLongitude()));
          // connection() keeps the current filters and offset and only swaps in the new
          // coordinates.
          connection();
        }
      }
    }
  }

  @Override
  public void onStatusChanged(String s, int i, Bundle bundle) {

  }

  @Override
  public void onProviderEnabled(String s) {
  }

  @Override
  public void onProviderDisabled(String s) {
  }

  /**
   * Returns the live field, not a copy; the same holds for the other getters below.
   */
  public ReviewCategory getCategory() {
    return category;
  }

  public ReviewCategory getSubCategory() {
    return subCategory;
  }

  public ArrayList<TagReview> getSelectedTags() {
    return selectedTags;
  }

  public String getSearchQuery() {
    return searchQuery;
  }

  public void setSearchQuery(String searchQuery) {
    this.searchQuery = searchQuery;
  }

  /**
   * Restores a full filter state from outside. The passed tag list is stored as is, so later edits
   * here change the caller's list too. Views and the search are updated only once the header
   * exists, when tagsView is bound.
   */
  public void setCategory(ReviewCategory category,
      ReviewCategory subCategory,
      ArrayList<TagReview> selectedTags, String searchQuery) {
    this.category = category;
    this.subCategory = subCategory;
    this.selectedTags = selectedTags;
    this.searchQuery = searchQuery;
    if (tagsView != null) {
      initConnectionOfSearch();
      // Passed tags are shown directly, with the empty hint hidden. With no tags, the strip
      // follows the same category rule as initTags.
      if (selectedTags != null && selectedTags.size() > 0) {
        reviewTagAdapter.setData(selectedTags);
        tagsView.setVisibility(View.VISIBLE);
        emptytagView.setVisibility(View.GONE);
      } else {
        if (category != null) {
          if (subCategory != null) {
            if (subCategory.getRev_tags() != null
                && subCategory.getRev_tags().size() > 0) {
              reviewTagAdapter.setData(null);
              tagsView.setVisibility(View.VISIBLE);
            } else {
              tagsView.setVisibility(View.GONE);
            }
          } else {
            if (category.getRev_tags() != null
                && category.getRev_tags().size() > 0) {
              reviewTagAdapter.setData(null);
              tagsView.setVisibility(View.VISIBLE);
            } else {
              tagsView.setVisibility(View.GONE);
            }
          }
        } else {
          tagsView.setVisibility(View.GONE);
        }
      }
    }
  }
}
