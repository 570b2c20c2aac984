/*
 * Shows places on a Google map for the area on screen and keeps a pager of cards in step with the
 * markers. init wires the pager, the tag row and the category grid and asks for the map;
 * onMapReady runs the first search, since the query is built from the visible bounds. Category
 * tiles, grid items, the tag dialog, category deletion and setCategory lead to
 * initConnectionOfSearch, which fills searchParam and calls connection; only the newest request's
 * answer is used. showPlaces rebuilds places, markers and pages together, and crossfade swaps
 * between the map and the full category grid.
 */
package mn.slide.ubinfo.ui.review;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.adapter.ReviewCategoryAdapter;
import mn.slide.ubinfo.adapter.ReviewTagAdapter;
import mn.slide.ubinfo.model.MapResponse;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.ReviewCategory;
import mn.slide.ubinfo.model.review.SearchParam;
import mn.slide.ubinfo.model.review.TagReview;
import mn.slide.ubinfo.ui.MenuBaseFragment;
import mn.slide.ubinfo.ui.review.model.NullSearchString;
import mn.slide.ubinfo.view.review.CategoryView;
import mn.slide.ubinfo.view.review.CategoryView_;
import mn.slide.ubinfo.view.tag.ReviewTagGroup;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The places tab's map: the places inside the shown area with the same category, tag and text
 * filters as the list tab. search_button searches the area again after the map moved; the cards
 * below follow the markers.
 */
public class PlaceMapFragment extends MenuBaseFragment implements OnMapReadyCallback {

    /**
     * init() uses these views directly, so they must be set before it runs; initHeaderView returns
     * early while secondLinear is null.
     */
    LinearLayout filterView;
    GridView categoryRecycler;
    LinearLayout firstLinear;
    LinearLayout secondLinear;
    RecyclerView tagRecyclerView;
    ViewPager viewPager;
    RelativeLayout mapView;
    LinearLayout mainCategoryView;
    LinearLayout categoryView;
    TextView mainCategoryTv;
    TextView categoryTv;
    LinearLayout tagsView;
    TextView emptytagView;
    TextView categoryChoiceTv;
    RippleBackground content;
    TextView search_button;

    /**
     * Must be set before init(), which attaches them to the tag row and the category grid.
     */
    ReviewCategoryAdapter categoryAdapter;
    ReviewTagAdapter reviewTagAdapter;

    /**
     * Created in init() and reused for every search, each search overwriting its filters and
     * bounds.
     */
    private SearchParam searchParam;
    private GoogleMap mMap;
    /**
     * places, markers and the pager's pages are parallel lists: index i in each refers to the same
     * place.
     */
    private final List<Review> places = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private PlacePagerAdapter pagerAdapter;
    /**
     * The newest request; answers to any other call are ignored.
     */
    private Call<SuperModel<MapResponse>> mapCall;
    /**
     * May be null until setCategory, initTags or showTagDialog sets it; setCategory stores the
     * caller's list itself, so later clears and adds here change that list too.
     */
    private ArrayList<TagReview> selectedTags;
    private ReviewCategory category;
    private ReviewCategory subCategory;
    private String searchQuery;
    /**
     * True while the tag dialog is open, so a second tap does not open another one.
     */
    private boolean isShowTagDialog = false;
    /**
     * System short animation time in milliseconds, read in init() and used by crossfade.
     */
    private int mShortAnimationDuration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_place_map, container, false);
    }

    /**
     * searchParam is created here, before the map is requested, because the search in onMapReady
     * returns early while searchParam is null.
     */
    void init() {
        searchParam = new SearchParam();
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        pagerAdapter = new PlacePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Skips the marker step before the map is ready or when the page has no marker.
                if (mMap != null && position < markers.size()) {
                    markers.get(position).showInfoWindow();
                    // animateCamera is a programmatic move, so it does not reveal search_button,
                    // which reacts only to gestures.
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(markers.get(position).getPosition()));
                }
            }
        });
        viewPager.setVisibility(View.GONE);
        // Hidden until the user drags or pinches the map.
        search_button.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecyclerView.setLayoutManager(layoutManager);
        tagRecyclerView.setAdapter(reviewTagAdapter);
        // selectedTags may still be null here; setData receives it as it is.
        reviewTagAdapter.setData(selectedTags);

        categoryRecycler.setAdapter(categoryAdapter);
        categoryRecycler.setOnItemClickListener((adapterView, view, i, l) -> {
            // A grid pick goes through the same path as a header tile, then fades the map back in.
            chooseCategory(categoryAdapter.getItem(i));
            crossfade(false);
        });

        // Reuses a child map fragment kept by the child FragmentManager, such as one restored
        // after recreation, and adds one only when it is missing.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.mapView, mapFragment).commit();
        }
        mapFragment.getMapAsync(this);

        // Falls back to the categories saved in dataStorage when the app holds none; a stored list
        // that is null or empty leaves the app's list unchanged.
        if (UbInfoApplication.getInstance().categories == null || UbInfoApplication.getInstance().categories.size() == 0) {
            List<ReviewCategory> stored = dataStorage.stringToArray("categories", ReviewCategory[].class);
            if (stored != null && stored.size() > 0) {
                UbInfoApplication.getInstance().categories = stored;
            }
        }
        // Builds the header tiles and the tag row from any filters already set, for example by an
        // earlier setCategory.
        initHeaderView();
        initTagsView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        LatLng start = new LatLng(47.91881, 106.91764);
        // Only a stored location with both coordinates present and non-zero replaces the fixed
        // start point; the camera starts at zoom 14 either way.
        if (UbInfoApplication.getInstance().latitude != null && UbInfoApplication.getInstance().longitude != null
                && UbInfoApplication.getInstance().latitude != 0.0 && UbInfoApplication.getInstance().longitude != 0.0) {
            start = new LatLng(UbInfoApplication.getInstance().latitude, UbInfoApplication.getInstance().longitude);
        }
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 14f));
        mMap.setOnMarkerClickListener(marker -> {
            // A marker not in markers gives -1 and changes nothing; otherwise selecting its page
            // also runs onPageSelected for that marker.
            int index = markers.indexOf(marker);
            if (index >= 0) {
                viewPager.setCurrentItem(index);
            }
            // Returning false keeps the map's default marker handling as well.
            return false;
        });
        // Moving the map by hand offers a search of the new area.
        mMap.setOnCameraMoveStartedListener(reason -> {
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                search_button.setVisibility(View.VISIBLE);
            }
        });
        // First search: it needs mMap for the visible bounds, so it cannot run from init().
        initConnectionOfSearch();
    }

    void search_button() {
        // Hides the offer until the next gesture, then searches the area now on screen.
        search_button.setVisibility(View.GONE);
        initConnectionOfSearch();
    }

    void deleteMainCategoryIv() {
        // A sub-category is only chosen under a main one, so both are cleared; the tags are reset
        // with them.
        category = null;
        subCategory = null;
        initTags();
        initConnectionOfSearch();
    }

    void deleteCategoryIv() {
        // Keeps the main category; initTags then clears the tags and shows that level's tag row.
        subCategory = null;
        initTags();
        initConnectionOfSearch();
    }

    void tagBtn() {
        showTagDialog();
    }

    void emptytagView() {
        showTagDialog();
    }

    void closeButton() {
        crossfade(false);
    }

    private void chooseCategory(ReviewCategory category1) {
        // With a main category set, the pick becomes the sub-category and replaces any earlier
        // one: with nothing chosen, picking A sets category A, and picking B next sets subCategory
        // B.
        if (category != null) {
            subCategory = category1;
        } else {
            // A first category pick also drops the text query and posts NullSearchString on the
            // default EventBus for subscribers that hold the query.
            if (!TextUtils.isEmpty(searchQuery)) {
                searchQuery = null;
                EventBus.getDefault().post(new NullSearchString());
            }
            category = category1;
        }
        initTags();
        initConnectionOfSearch();
    }

    /**
     * Copies the filters and the shown area into searchParam and searches.
     */
    public void initConnectionOfSearch() {
        // Returns silently before init() or before the map is ready; onMapReady runs the search
        // once both exist.
        if (searchParam == null || mMap == null) {
            return;
        }
        // Refreshes the header first so the tiles match the filters being searched.
        initHeaderView();
        searchParam.setMaincategory_id(category != null ? category.getId() : null);
        searchParam.setCategory_id(subCategory != null ? subCategory.getId() : null);
        // An empty query is sent as null, like absent categories.
        searchParam.setString(!TextUtils.isEmpty(searchQuery) ? searchQuery : null);
        // The tag filter is the list of selected tag ids; no tags means null rather than an empty
        // list.
        if (selectedTags != null && selectedTags.size() > 0) {
            List<Integer> tags = new ArrayList<>();
            for (TagReview tagReview : selectedTags) {
                tags.add(tagReview.getId());
            }
            searchParam.setTags(tags);
        } else {
            searchParam.setTags(null);
        }
        // Bounds map to corners: a view spanning lat 10 to 11 and lon 20 to 22 gives top-left (11,
        // 20) and bottom-right (10, 22).
        LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
        searchParam.setTop_left_lat(bounds.northeast.latitude);
        searchParam.setTop_left_lon(bounds.southwest.longitude);
        searchParam.setBottom_right_lat(bounds.southwest.latitude);
        searchParam.setBottom_right_lon(bounds.northeast.longitude);
        // The zoom is truncated to int: 14.7 is sent as 14.
        searchParam.setZoom((int) mMap.getCameraPosition().zoom);
        // The user's position is sent only when both coordinates are known.
        if (UbInfoApplication.getInstance().latitude != null && UbInfoApplication.getInstance().longitude != null) {
            searchParam.setLat(UbInfoApplication.getInstance().latitude);
            searchParam.setLon(UbInfoApplication.getInstance().longitude);
        }
        connection();
    }

    private void connection() {
        // The ripple runs until the matching answer or failure arrives.
        content.startRippleAnimation();
        if (mapCall != null) {
            // Cancels the earlier request so its answer cannot replace newer results.
            mapCall.cancel();
        }
        mapCall = connection.reviewSearchMap(searchParam);
        // Also registered with the inherited connectionRequest list of calls.
        connectionRequest.add(mapCall);
        mapCall.enqueue(new Callback<SuperModel<MapResponse>>() {
            @Override
            public void onResponse(Call<SuperModel<MapResponse>> call, Response<SuperModel<MapResponse>> response) {
                // The view can be gone when the answer comes.
                if (content == null || call != mapCall) {
                    return;
                }
                content.stopRippleAnimation();
                if (response.isSuccessful()) {
                    // checkError handles the error part of the body; places are shown only when it
                    // returns false and data is present.
                    if (!checkError(response.body().getError()) && response.body().getData() != null) {
                        showPlaces(response.body().getData().getPlaces());
                    }
                } else showIternalServer();
            }

            @Override
            public void onFailure(Call<SuperModel<MapResponse>> call, Throwable t) {
                // A cancelled call is the normal outcome of a newer search and is ignored, as is
                // any call other than mapCall or a failure that arrives after the view is gone.
                if (!call.isCanceled() && content != null && call == mapCall) {
                    content.stopRippleAnimation();
                    showIternalServer();
                }
            }
        });
    }

    private void showPlaces(List<Review> result) {
        // Copies the results, so a null list shows as no places.
        places.clear();
        if (result != null) {
            places.addAll(result);
        }
        // Removing all markers before adding the new ones keeps markers in the same order as
        // places.
        mMap.clear();
        markers.clear();
        for (Review review : places) {
            markers.add(mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(review.getLat(), review.getLon()))
                    .title(review.getName())));
        }
        // Because getItemPosition returns POSITION_NONE, this rebuilds every card.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setVisibility(places.isEmpty() ? View.GONE : View.VISIBLE);
        if (places.isEmpty()) {
            showInfo("Энэ хэсэгт газар олдсонгүй");
        } else {
            // Jumps to the first card without a scroll animation.
            viewPager.setCurrentItem(0, false);
        }
    }

    private void showTagDialog() {
        // Ignored while a dialog is already open.
        if (!isShowTagDialog) {
            if (selectedTags == null) {
                selectedTags = new ArrayList<>();
            }
            // The sub-category's tags win over the main category's when both are chosen.
            ReviewCategory level = subCategory != null ? subCategory : category;
            // With no category chosen there is no tag list to offer, so an error is shown instead.
            if (level == null) {
                showError("Энэ ангилалд түлхүүр үг байхгүй байна");
                return;
            }
            View tagView = LayoutInflater.from(getContext()).inflate(R.layout.view_review_tag, null, false);
            ReviewTagGroup tagGroup = tagView.findViewById(R.id.tag_group_small);
            // Several tags can be checked at once.
            tagGroup.setIsMultiChoice(true);
            List<TagReview> tags = new ArrayList<>();
            if (level.getRev_tags() != null) {
                for (TagReview tag : level.getRev_tags()) {
                    boolean isExist = false;
                    for (TagReview tag1 : selectedTags) {
                        // Marks each offered tag as selected when a chosen tag has its id;
                        // setSelected changes the category's own TagReview objects.
                        if (tag1.getId() == tag.getId()) {
                            isExist = true;
                        }
                    }
                    tag.setSelected(isExist);
                    // Tags with an empty name are left out of the dialog.
                    if (!TextUtils.isEmpty(tag.getName())) {
                        tags.add(tag);
                    }
                }
            }
            tagGroup.setTags(tags);
            // With no tags to offer, no dialog appears and isShowTagDialog stays false.
            if (tagGroup.getTags() != null && tagGroup.getTags().size() > 0) {
                isShowTagDialog = true;
                new MaterialDialog.Builder(getContext())
                        .title("Түлхүүр үгээ сонгоно уу")
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .customView(tagView, true)
                        .onAny((dialog, which) -> {
                            // Runs for any dialog button, after which the dialog can be opened
                            // again.
                            isShowTagDialog = false;
                            // The selection is rebuilt from the checked views, whose tag holds the
                            // TagReview; with no tag views the old selection stays and no search
                            // runs.
                            if (tagGroup.getTagViews() != null && tagGroup.getTagViews().size() > 0) {
                                selectedTags.clear();
                                for (ReviewTagGroup.TagView tagView1 : tagGroup.getTagViews()) {
                                    if (tagView1.isChecked()) {
                                        selectedTags.add((TagReview) tagView1.getTag());
                                    }
                                }
                                // The tag row, the empty prompt and the search all follow the new
                                // selection.
                                reviewTagAdapter.setData(selectedTags);
                                emptytagView.setVisibility(selectedTags.size() == 0 ? View.VISIBLE : View.GONE);
                                initConnectionOfSearch();
                            }
                        })
                        .positiveText("Болсон")
                        .show();
            }
        }
    }

    /**
     * Any category change drops the chosen tags.
     */
    private void initTags() {
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }
        // Clears in place, so a list handed in through setCategory is emptied too; the row is then
        // redrawn for the new level.
        selectedTags.clear();
        initTagsView();
    }

    /**
     * The tag row shows only when the chosen level has tags.
     */
    private void initTagsView() {
        ReviewCategory level = subCategory != null ? subCategory : category;
        if (level != null && level.getRev_tags() != null && level.getRev_tags().size() > 0) {
            reviewTagAdapter.setData(selectedTags);
            // The prompt view shows while nothing is selected.
            emptytagView.setVisibility(selectedTags == null || selectedTags.size() == 0 ? View.VISIBLE : View.GONE);
            tagsView.setVisibility(View.VISIBLE);
        } else {
            tagsView.setVisibility(View.GONE);
        }
    }

    private void initHeaderView() {
        // Returns while the views are not yet bound; secondLinear stands in for all the header
        // views.
        if (secondLinear == null) {
            return;
        }
        // Both rows are rebuilt from scratch on every call.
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

        // Tiles show the chosen main category's sub-categories, or the top-level categories when
        // none is chosen; a tap on one goes through chooseCategory.
        List<ReviewCategory> list = category != null ? category.getRev_categories() : UbInfoApplication.getInstance().categories;
        if (list != null) {
            // Up to 7 tiles in two rows of 4; with 8 or more the last tile opens the full grid.
            int shown = list.size() < 8 ? list.size() : 7;
            // For example, 10 items put items 0 to 3 in the first row and 4 to 6 in the second,
            // followed by the more tile; 5 items put 0 to 3 and 4 with no more tile.
            for (int i = 0; i < shown; i++) {
                final ReviewCategory category1 = list.get(i);
                final CategoryView categoryItem = CategoryView_.build(getContext());
                categoryItem.bind(category1);
                if (i < 4) {
                    firstLinear.addView(categoryItem);
                } else {
                    secondLinear.addView(categoryItem);
                }
                // category1 is final per iteration, so each tile's listener keeps its own
                // category.
                categoryItem.setOnClickListener(v -> chooseCategory(category1));
            }
            if (list.size() >= 8) {
                // The more tile is a local ReviewCategory with the ic_more icon; it opens the grid
                // instead of choosing anything.
                final ReviewCategory more = new ReviewCategory();
                more.setResID(R.drawable.ic_more);
                more.setName("Бусад");
                final CategoryView categoryItem = CategoryView_.build(getContext());
                categoryItem.bind(more);
                secondLinear.addView(categoryItem);
                categoryItem.setOnClickListener(v -> crossfade(true));
            }
        }
        // The grid always receives the full list, including the items beyond the first seven.
        categoryAdapter.setCategories(list);
    }

    /**
     * true brings up the category grid over the map, false brings the map back.
     */
    private void crossfade(boolean show) {
        if (show) {
            // The title asks for a sub-category once a main category is chosen.
            categoryChoiceTv.setText(category != null ? "Дэд ангилалаа сонгоно уу" : "Ангилалаа сонгоно уу");
        }
        final View incoming = show ? filterView : mapView;
        final View outgoing = show ? mapView : filterView;
        // The incoming view starts transparent but visible, so both views overlap while fading.
        incoming.setAlpha(0f);
        incoming.setVisibility(View.VISIBLE);
        // setListener(null) clears the hide-on-end listener this view may have kept from an
        // earlier crossfade as the outgoing view; without it the fade-in would end by hiding the
        // view.
        incoming.animate().alpha(1f).setDuration(mShortAnimationDuration).setListener(null);
        outgoing.animate().alpha(0f).setDuration(mShortAnimationDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only once the fade-out has ended.
                outgoing.setVisibility(View.GONE);
            }
        });
    }

    public ReviewCategory getCategory() {
        return category;
    }

    public ReviewCategory getSubCategory() {
        return subCategory;
    }

    /**
     * Returns the live list, possibly null; changes made by the caller affect this fragment's
     * filter.
     */
    public ArrayList<TagReview> getSelectedTags() {
        return selectedTags;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        // Only stores the query; nothing is searched until the next initConnectionOfSearch.
        this.searchQuery = searchQuery;
    }

    /**
     * Takes over the list tab's filters; once the views exist the search runs at once.
     */
    public void setCategory(ReviewCategory category, ReviewCategory subCategory,
                            ArrayList<TagReview> selectedTags, String searchQuery) {
        this.category = category;
        this.subCategory = subCategory;
        this.selectedTags = selectedTags;
        this.searchQuery = searchQuery;
        // tagsView is non-null once views are bound; before that the values wait for init() and
        // onMapReady.
        if (tagsView != null) {
            initTagsView();
            initConnectionOfSearch();
        }
    }

    /**
     * One card per place found, in the markers' order; a tap opens the place.
     */
    private class PlacePagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Cards read places at the given index, which matches the marker at the same index.
            Review review = places.get(position);
            // The location line is HTML: a distance of 1.2 km and address A give a coloured 1.2 km
            // followed by a dot and A; without a distance only the address shows, and with neither
            // the line is empty.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_review, container, false);
            ((TextView) view.findViewById(R.id.nameTextView)).setText(review.getName());
            ((TextView) view.findViewById(R.id.locationTextView)).setText(Html.fromHtml((review.getDistance_string() != null ? "<font color='#317ADB'>" + review.getDistance_string() + "</font> · " : "") + (review.getAddress() != null ? review.getAddress() : "")));
            ((TextView) view.findViewById(R.id.categoryTextView)).setText(review.getDesc());
            TextView rateTextView = view.findViewById(R.id.rateTextView);
            View starImageView = view.findViewById(R.id.starImageView);
            // A star value of 0 hides both the rating text and its star icon.
            if (review.getStar() != 0) {
                rateTextView.setText(String.valueOf(review.getStar()));
            } else {
                rateTextView.setVisibility(View.GONE);
                starImageView.setVisibility(View.GONE);
            }
            view.findViewById(R.id.bookmarkView).setVisibility(View.GONE);
            ImageView reviewImageView = view.findViewById(R.id.reviewImageView);
            if (!TextUtils.isEmpty(review.getImage())) {
                // Loads with the application context, so the request is not tied to this fragment;
                // the placeholder shows while loading, and no_photo is used when there is no image
                // URL.
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(review.getImage())
                        .placeholder(R.drawable.no_images)
                        .dontAnimate()
                        .into(reviewImageView);
            } else reviewImageView.setImageResource(R.drawable.no_photo);
            // A tap opens ReviewDetailActivity_ with the review and isProduct false.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ReviewDetailActivity_.class);
                intent.putExtra("review", review);
                intent.putExtra("isProduct", false);
                startActivity(intent);
            });
            // The page must be added to the container here; destroyItem removes the same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return places.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is treated as gone on each notifyDataSetChanged, so new results never
            // reuse old cards.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object is the view itself, as instantiateItem returns it.
            return view == object;
        }
    }
}
