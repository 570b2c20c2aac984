/*
 * Shows one place in detail: a shared header with its name, categories, contacts, hours, tags, a
 * photo pager and a small map, sitting above either a comment list or a product list that two tabs
 * switch between. Loading always starts at place(), which refetches the place by id, replaces the
 * review field and rebuilds the header through initView(). initView() in turn loads the comments,
 * the first product page and the map pin. The review field is the state every button, dialog and
 * child screen reads, and onActivityResult patches or reloads it when those screens report back.
 */
package mn.slide.ubinfo.ui.review;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.stfalcon.imageviewer.StfalconImageViewer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.PlaceCategory;
import mn.slide.ubinfo.model.review.ReportType;
import mn.slide.ubinfo.model.review.ResponseTag;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.ReviewImage;
import mn.slide.ubinfo.model.review.Tip;
import mn.slide.ubinfo.model.review.product.Product;
import mn.slide.ubinfo.model.review.product.ProductSearch;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.review.adapter.CommentAdapter;
import mn.slide.ubinfo.ui.review.adapter.ReportListAdapter;
import mn.slide.ubinfo.ui.review.product.MyProductAdapter;
import mn.slide.ubinfo.ui.review.product.ProductAdapter;
import mn.slide.ubinfo.ui.review.product.ProductCreateActivity_;
import mn.slide.ubinfo.ui.review.product.ProductInfoActivity_;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;
import mn.slide.ubinfo.ui.youtube.YouTubeViewActivity;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.LoadMoreListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class ReviewDetailActivity extends ParentActivity implements OnMapReadyCallback, TabLayout.OnTabSelectedListener {
    @ViewById
    Toolbar toolbar;
    /**
     * One refresh wrapper surrounds the comment list and one surrounds the product list. Only one
     * is visible at a time, and pulling either refetches the whole place, not just its own list.
     */
    @ViewById
    SwipeRefreshLayout swipe_container, product_container;
    @ViewById
    ListView listView;
    @ViewById
    LoadMoreListView productListView;
    /**
     * errorView and loaderView are toggled by place(): the loader shows while a request is in
     * flight, and the error view shows after a failed or non-successful response.
     */
    @ViewById
    FrameLayout errorView;
    @ViewById
    View loaderView;
    /**
     * commentAdapter is filled by connection(). productAdapter serves visitors and
     * myProductAdapter serves the owner; initView decides which one backs productListView.
     */
    CommentAdapter commentAdapter;
    ProductAdapter productAdapter;
    MyProductAdapter myProductAdapter;
    /**
     * Read here only when building the result intent returned to the caller.
     */
    boolean isProduct;
    /**
     * Index supplied by the caller and handed back unchanged in the result intent.
     */
    @Extra
    int position;
    /**
     * The place passed in by the caller, later replaced by the server's copy after each successful
     * place() call; every launched screen receives this current value.
     */
    @Extra
    Review review;
    /**
     * A single inflated header is added to both lists, so the header occupies position 0 in each
     * and item indexes there are shifted by one.
     */
    private View headerView;
    private ImageView noImageView;
    private CardView lovedBtn;
    /**
     * Stays null until onMapReady runs; initMap does nothing before then.
     */
    private GoogleMap mMap;
    /**
     * mImageView lives inside the multi_profile layout handed to mIconGenerator, so setting a
     * bitmap on it and calling makeIcon renders that layout into a marker icon.
     */
    private ImageView mImageView;
    private IconGenerator mIconGenerator;
    private ImageView likeIv;
    private TextView rateTextView;
    /**
     * Carries the place id and the page offset for product requests. initView resets the offset to
     * 0, and each load-more step adds 1.
     */
    private ProductSearch productSearch;
    /**
     * Rebuilt every time the report dialog opens; the dialog's click index is looked up in this
     * same list, so rows and entries line up.
     */
    private List<ReportType> reportList;
    /**
     * Set by order() and cleared only after a product page with rows arrives and the list has
     * scrolled to its first product.
     */
    private boolean isOrderClick;
    /**
     * Decides which product adapter productConnection fills; set on every initView call.
     */
    private boolean isMineProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView here lets the generated subclass bind views and then run init().
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_detail);
        try {
            // Sets the class loader used when the intent extras are unparcelled, so the Review
            // extra can be read back. Any exception is ignored and the default loader stays.
            getIntent().setExtrasClassLoader(Review.class.getClassLoader());
        } catch (Exception e) {

        }
    }

    /**
     * Runs once after view binding. It wires the toolbar, the shared header, the marker icon
     * generator and the refresh listeners, then starts the first load with the comments tab
     * selected.
     */
    @AfterViews
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow returns the same result that onBackPressed builds: current review, position
        // and isProduct with RESULT_OK.
        toolbar.setNavigationOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("review", ReviewDetailActivity.this.review);
            intent.putExtra("position", ReviewDetailActivity.this.position);
            intent.putExtra("isProduct", ReviewDetailActivity.this.isProduct);
            ReviewDetailActivity.this.setResult(RESULT_OK, intent);
            ReviewDetailActivity.this.finish();
        });
        // Inflated with listView as the parent for layout parameters only; attachToRoot is false,
        // so the lists below attach it as a header.
        headerView = getLayoutInflater().inflate(R.layout.header_review_detail, listView, false);
        listView.addHeaderView(headerView);
        productListView.addHeaderView(headerView);
        // The generator is created once and reused for every marker icon that initMap builds.
        mIconGenerator = new IconGenerator(getApplicationContext());
        FrameLayout multiProfile = (FrameLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.multi_profile, null);
        mImageView = (ImageView) multiProfile.findViewById(R.id.image);
        mIconGenerator.setContentView(multiProfile);
        // A pull on the comment list rebuilds with the comments tab selected, and a pull on the
        // product list rebuilds with the products tab selected.
        swipe_container.setOnRefreshListener(() -> place(true));
        product_container.setOnRefreshListener(() -> place(false));
        // The search is bound to the place id once here; later refetches keep the same id and only
        // reset the offset.
        productSearch = new ProductSearch();
        productSearch.setPlace_id(review.getId());
        place(true);
    }

    /**
     * Does not call super; it sets the result and finishes itself, so the caller always gets
     * RESULT_OK with the latest review.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("review", review);
        intent.putExtra("position", position);
        intent.putExtra("isProduct", isProduct);


        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Rebuilds the whole header from the current review and is called after each successful
     * place() response. isComment picks the tab to select and, when products exist, which list is
     * shown.
     */
    private void initView(boolean isComment) {
        // Categories are joined as "main - sub" with " · " between places. Example: [main Food,
        // sub Cafe] followed by [main Shop, no sub] gives "Food - Cafe · Shop". An entry without a
        // main category adds nothing, even if it has a sub category.
        String txtSubTitle = "";
        if (review.getPlacecats() != null && review.getPlacecats().size() > 0) {
            for (int i = 0; i < review.getPlacecats().size(); i++) {
                PlaceCategory placeCategory = review.getPlacecats().get(i);
                if (i == 0) {
                    if (placeCategory.getRev_maincategory() != null) {
                        txtSubTitle += placeCategory.getRev_maincategory().getName();

                        if (placeCategory.getRev_category() != null) {

                            txtSubTitle += " - " + placeCategory.getRev_category().getName();
                        }
                    }
                } else {
                    if (placeCategory.getRev_maincategory() != null) {
                        // The separator is written only when text already exists, so a first entry
                        // with no main category does not leave a leading " · ".
                        txtSubTitle += (txtSubTitle.isEmpty() ? "" : " · ") + placeCategory.getRev_maincategory().getName();
                        if (placeCategory.getRev_category() != null) {
                            txtSubTitle += " - " + placeCategory.getRev_category().getName();
                        }
                    }
                }
            }
        }
        setTitle(txtSubTitle);

        final TextView nameTextView = (TextView) headerView.findViewById(R.id.nameTextView);
        TextView addressTextView = (TextView) headerView.findViewById(R.id.addressTextView);
        TextView webSiteTextView = (TextView) headerView.findViewById(R.id.websiteTextView);
        TextView tagTextView = (TextView) headerView.findViewById(R.id.tagTextView);
        rateTextView = (TextView) headerView.findViewById(R.id.rateTextView);
        likeIv = (ImageView) headerView.findViewById(R.id.likeIv);
        CardView rateBtn = (CardView) headerView.findViewById(R.id.rateBtn);
        TextView timeTableTextView = (TextView) headerView.findViewById(R.id.timeTableTextView);
        CardView timeTableCard = (CardView) headerView.findViewById(R.id.timeTableCard);
        CardView timeCard = (CardView) headerView.findViewById(R.id.timeCard);

        CardView addressCard = (CardView) headerView.findViewById(R.id.addressCard);
        CardView phoneCard = (CardView) headerView.findViewById(R.id.phoneCard);
        CardView webCard = (CardView) headerView.findViewById(R.id.websiteCard);

        TextView timeTextView = (TextView) headerView.findViewById(R.id.timeTextView);
        TextView phoneTextView = (TextView) headerView.findViewById(R.id.phoneTextView);
        CardView reportBtn = (CardView) headerView.findViewById(R.id.reportBtn);
        TextView descTextView = (TextView) headerView.findViewById(R.id.descTextView);
        LinearLayout descLayout = (LinearLayout) headerView.findViewById(R.id.descLinear);
        RelativeLayout youTubeView = (RelativeLayout) headerView.findViewById(R.id.youtube_view);
        ImageView imageView = (ImageView) headerView.findViewById(R.id.imageView);

        noImageView = (ImageView) headerView.findViewById(R.id.noImageView);
        Button streetBtn = (Button) headerView.findViewById(R.id.streetBtn);
        Button addProductBtn = (Button) headerView.findViewById(R.id.addProductBtn);
        Button direction = (Button) headerView.findViewById(R.id.routeBtn);

        final TabLayout tabLayout = (TabLayout) headerView.findViewById(R.id.tabs);

        // Tabs are rebuilt on every call. The listener is removed before being added so repeated
        // rebuilds keep exactly one registration.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("Сэтгэгдэл"));
        tabLayout.addTab(tabLayout.newTab().setText("Бүтээгдэхүүн"));
        tabLayout.removeOnTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(this);

        // The owner view, with myProductAdapter and a visible add-product button, is used when the
        // logged-in user's id matches the place's user_id or when the place is marked deletable.
        // Everyone else, including guests, gets productAdapter and no button.
        if (isLoggedUser()) {

            if ((review.getUser_id() != null && getLoggedUser().getId() == review.getUser_id()) || review.isdeletable()) {
                //własciciel
                isMineProduct = true;
                myProductAdapter.setActivity(ReviewDetailActivity.this);
                myProductAdapter.setReview(review);
                productListView.setAdapter(myProductAdapter);
                //my product
                addProductBtn.setVisibility(View.VISIBLE);
            } else {
                //nie jesteś właścicielem
                isMineProduct = false;
                productListView.setAdapter(productAdapter);

                addProductBtn.setVisibility(View.GONE);
            }
        } else {
            //niezalogowany
            isMineProduct = false;
            productListView.setAdapter(productAdapter);

            addProductBtn.setVisibility(View.GONE);
        }
        // A created product comes back as PRODUCTCREATERESULT, which reloads the place on the
        // products tab.
        addProductBtn.setOnClickListener(v -> {
            Intent intent = new Intent(ReviewDetailActivity.this, ProductCreateActivity_.class);
            intent.putExtra("property", review);
            startActivityForResult(intent, Constant.PRODUCTCREATERESULT);
        });
        // Any exception from building or starting the Street View intent, including a missing Maps
        // app, is only printed.
        streetBtn.setOnClickListener(view2 -> {

            try {
                Uri gmmIntentUri = Uri.parse("google.streetview:cbll=" + review.getLat() + "," + review.getLon());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Navigation targets the Maps app package; if no activity can handle it, a short toast is
        // shown instead.
        direction.setOnClickListener(view -> {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + review.getLat() + "," + review.getLon());
            // Create a Uri from an intent string. Use the result to create an Intent.
            // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            try {
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(ReviewDetailActivity.this, "Одоогоор үзэх боломжгүй байна", Toast.LENGTH_SHORT).show();
            }
        });
        TextView photoNumberTv = (TextView) headerView.findViewById(R.id.photoNumberTv);
        lovedBtn = (CardView) headerView.findViewById(R.id.lovedBtn);
        LinearLayout callBtn = (LinearLayout) headerView.findViewById(R.id.callBtn);
        final ViewPager imageViewPager = (ViewPager) headerView.findViewById(R.id.imageViewPager);

        rateBtn.setOnClickListener(view -> rateBtn());
        reportBtn.setOnClickListener(view1 -> reportBtn());
        callBtn.setOnClickListener(view1 -> callBtn());
        youTubeView.setOnClickListener(v -> {
            Intent intent = new Intent(ReviewDetailActivity.this, YouTubeViewActivity.class);
            intent.putExtra("data", review.getYoutube());
            startActivity(intent);
        });

        phoneTextView.setOnClickListener(view -> callBtn());

        // Liking needs a login. Guests get the login dialog, whose result only marks the app as
        // logged in, so the user must tap again.
        lovedBtn.setOnClickListener(view -> {
            if (!isLoggedUser()) {
                startActivityForResult(new Intent(ReviewDetailActivity.this, LoginDialogActivity_.class), Constant.LOGGEDRESULT);
            } else {
                lovedBtn();
            }
        });
        // The thumbnail URL is built from a string resource formatted with the video id that Utils
        // extracts from the stored YouTube link.
        if (!TextUtils.isEmpty(review.getYoutube())) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(getString(R.string.youtubeThumbnail, Utils.getYoutubeVideoId(review.getYoutube()))).placeholder(R.drawable.no_images).dontAnimate().into(imageView);
            youTubeView.setVisibility(View.VISIBLE);
        } else {
            youTubeView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(review.getDesc())) {
            descLayout.setVisibility(View.VISIBLE);
            descTextView.setText(review.getDesc());
        } else {
            descLayout.setVisibility(View.GONE);
        }
        nameTextView.setText(review.getName());
        if (!TextUtils.isEmpty(review.getAddress())) {

            addressCard.setVisibility(View.VISIBLE);
            addressTextView.setText(review.getAddress());
        } else {
            addressCard.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(review.getWebsite())) {

            webCard.setVisibility(View.VISIBLE);
            webSiteTextView.setText(review.getWebsite());
        } else {
            webCard.setVisibility(View.GONE);
        }
        // The opening-hours card appears only when all four parts are present; any missing part
        // hides it.
        if (review.getStart_hour() != null && review.getStart_min() != null && review.getEnd_hour() != null && review.getEnd_min() != null) {
            timeTextView.setText(String.format("%s:%s - %s:%s",
                    Utils.convertTime(review.getStart_hour()),
                    Utils.convertTime(review.getStart_min()),
                    Utils.convertTime(review.getEnd_hour()),
                    Utils.convertTime(review.getEnd_min())
            ));
            timeCard.setVisibility(View.VISIBLE);

        } else {
            timeCard.setVisibility(View.GONE);
        }
        // Utils.checkSchedule returns the timetable text for this place, and an empty result hides
        // the timetable card.
        String validSchedule = Utils.checkSchedule(review);
        if (!TextUtils.isEmpty(validSchedule)) {
            timeTableTextView.setText(validSchedule);
            timeTableCard.setVisibility(View.VISIBLE);
        } else {
            timeTableCard.setVisibility(View.GONE);
        }
        // Tag names are joined with ", " by reading back the text already written, so the first
        // tag overwrites whatever a previous rebuild left.
        if (review.getPlacetags() != null) {
            int i = 0;
            for (ResponseTag item : review.getPlacetags()) {
                tagTextView.setText(i == 0 ? item.getRev_tag().getName() : tagTextView.getText().toString() + ", " + item.getRev_tag().getName());
                i++;
            }
        } else {
            tagTextView.setText(null);
        }
        // The header is reused across rebuilds, so the phone text is cleared first. Non-empty
        // phones are then appended in order 1, 2, 3. Example: phone1 empty, phone2 "111", phone3
        // "222" gives "111, 222"; with none at all the view is hidden.
        phoneTextView.setText(null);
        if (!TextUtils.isEmpty(review.getPhone1())) {
            phoneTextView.setText(review.getPhone1());
        }
        if (!TextUtils.isEmpty(review.getPhone2())) {
            if (phoneTextView.getText().toString().length() > 0) {
                phoneTextView.setText(String.format("%s, %s", phoneTextView.getText().toString(), review.getPhone2()));
            } else {
                phoneTextView.setText(review.getPhone2());
            }
        }
        if (!TextUtils.isEmpty(review.getPhone3())) {
            if (phoneTextView.getText().toString().length() > 0) {
                phoneTextView.setText(String.format("%s, %s", phoneTextView.getText().toString(), review.getPhone3()));
            } else {
                phoneTextView.setText(review.getPhone3());
            }
        }
        if (phoneTextView.getText().toString().length() == 0) {
            phoneTextView.setVisibility(View.GONE);
        } else {
            phoneTextView.setVisibility(View.VISIBLE);
        }


        // Place photos come first, then images from the latest reviews; both lists are optional.
        final List<ReviewImage> reviewImages = new ArrayList<>();
        if (review.getPhotos() != null)
            reviewImages.addAll(review.getPhotos());
        if (review.getLast_reviews() != null) {
            reviewImages.addAll(review.getLast_reviews());
        }
        if (reviewImages.size() > 0) {

            noImageView.setVisibility(View.GONE);
            imageViewPager.setVisibility(View.VISIBLE);
            imageViewPager.setAdapter(new ReviewImageAdapter(reviewImages));
            photoNumberTv.setVisibility(View.VISIBLE);

            // The counter starts at the first page, for example "1/3" for three images.
            photoNumberTv.setText(String.format("1/%d", reviewImages.size()));
        } else {
            imageViewPager.setVisibility(View.GONE);
            photoNumberTv.setVisibility(View.GONE);
            noImageView.setVisibility(View.VISIBLE);
        }
        // The pager is reused across rebuilds, so old listeners are cleared. Each new listener
        // captures this call's image list; with three images, selecting page index 2 shows "3/3".
        imageViewPager.clearOnPageChangeListeners();
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                photoNumberTv.setText(String.format("%d/%d", i + 1, reviewImages.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each rebuild replaces the map container with a fresh SupportMapFragment and asks it for
        // its map; onMapReady then stores that map and draws the pin.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        SupportMapFragment fragment = SupportMapFragment.newInstance();
        ft.replace(R.id.map, fragment).commit();
        fragment.getMapAsync(this);
        // A rebuild always restarts products from the first page, so the next productConnection
        // replaces the list instead of appending.
        productSearch.setOffset(0);
        // The tabs are rebuilt above and the first one added is already selected. Selecting it
        // again only calls onTabReselected, which does nothing, so the list visibility is set
        // explicitly below.
        if (isComment) {
            tabLayout.getTabAt(0).select();
        } else {
            tabLayout.getTabAt(1).select();
        }
        // With no products the tabs are hidden, the comment list is forced visible and no product
        // request is sent.
        if (review.getProduct_count() != 0) {
            if (isComment) {
                swipe_container.setVisibility(View.VISIBLE);
                product_container.setVisibility(View.GONE);
            } else {
                swipe_container.setVisibility(View.GONE);
                product_container.setVisibility(View.VISIBLE);
            }
            tabLayout.setVisibility(View.VISIBLE);

            productConnection();
        } else {
            swipe_container.setVisibility(View.VISIBLE);
            product_container.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
        listView.setAdapter(commentAdapter);
        // Comments are reloaded on every rebuild, whichever tab is showing.
        connection();
        // Draws the pin now if a map from an earlier fragment is already stored; otherwise
        // onMapReady draws it later.
        initMap();
        // Registered again on each rebuild, which restores paging after productConnection removed
        // the listener on an empty page.
        productListView.setOnLoadMoreListener(() -> {
            productSearch.setOffset(productSearch.getOffset() + 1);
            productConnection();
        });
        // Position 0 is the shared header, so the product index is i - 1; tapping the first
        // product gives i = 1 and item 0. The owner adapter is used whenever it holds rows.
        productListView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(ReviewDetailActivity.this, ProductInfoActivity_.class);
            intent.putExtra("review", review);
            if (myProductAdapter.getCount() > 0) {
                intent.putExtra("product", myProductAdapter.getItem(i - 1));
            } else {
                intent.putExtra("product", productAdapter.getItem(i - 1));
            }


            startActivity(intent);
        });
    }

    /**
     * Adds one fixed key and value to the saved bundle before the superclass saves its own state;
     * nothing in this class reads it back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * Coming back to the screen while the error view is showing retries the load automatically.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (errorView.getVisibility() == View.VISIBLE) {
            place(true);
        }
    }

    /**
     * Bound by name to the view with id error_retry. It shows the loader, then reloads after a
     * 2000 ms delay on the handler of the thread that made the click.
     */
    @Click
    protected void error_retry() {
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> place(true), 2000);
    }

    /**
     * Marks that the product list should scroll to its first product once data arrives, then
     * reloads the place with the products tab selected.
     */
    public void order() {
        isOrderClick = true;
        place(false);

    }

    /**
     * The single entry point for loading. It fetches the place by id and, on success with no
     * error, replaces review and rebuilds the header with the requested tab. Both refresh spinners
     * are stopped on every outcome.
     */
    public void place(final boolean isComment) {

        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // Without a place there is nothing to request; the user sees a message and the screen
        // closes.
        if (review != null)
        {

            connectionRequest = connection.place(review.getId());
            connectionRequest.enqueue(new Callback<SuperModel<Review>>() {
                @Override
                public void onResponse(@NonNull Call<SuperModel<Review>> call, @NonNull Response<SuperModel<Review>> response) {
                    loaderView.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // When checkError reports an error in the body, the old header stays and
                        // neither the loader nor the error view is shown.
                        if (!checkError(response.body().getError())) {
                            review = response.body().getData();
                            initView(isComment);
                        }

                    } else {

                        // A non-successful HTTP status shows the server message and the retry
                        // view.
                        showIternalServer();
                        loaderView.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                    }
                    swipe_container.setRefreshing(false);
                    product_container.setRefreshing(false);
                }

                @Override
                public void onFailure(@NonNull Call<SuperModel<Review>> call, @NonNull Throwable t) {
                    loaderView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    swipe_container.setRefreshing(false);
                    product_container.setRefreshing(false);
                    showIternalServer();

                }
            });
        } else {
            showError("Энэ газрыг одоогоор үзэх боломжгүй байна");
            finish();
        }
    }

    /**
     * Asks for confirmation before deleting. On a successful response with no error in the body,
     * it shows a notice and closes the screen; an error in the body leaves the screen open.
     */
    void deleteBtn() {
        new MaterialDialog.Builder(this)
                .content("Та энэ газрыг устгахдаа итгэлтэй байна уу")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .positiveText("Тийм")
                .negativeText("Үгүй")
                .onPositive((dialog, which) -> {
                    connectionRequest = connection.removePlace(review.getId());
                    connectionRequest.enqueue(new Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(@NonNull Call<SuperModel<Boolean>> call, @NonNull Response<SuperModel<Boolean>> response) {
                            if (response.isSuccessful()) {
                                if (checkError(response.body().getError())) {
                                    return;
                                }
                                showInfo("Амжилттай устгагдлаа");
                                finish();

                            } else {
                                showIternalServer();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<SuperModel<Boolean>> call, @NonNull Throwable t) {
                            showIternalServer();
                        }
                    });
                }).show();
    }

    /**
     * Fetches the place's comments into commentAdapter. Failures and non-successful responses are
     * silent, so the list keeps its previous data.
     */
    private void connection() {
        connectionRequest = connection.comments(review.getId());
        connectionRequest.enqueue(new Callback<SuperModel<List<Tip>>>() {
            @Override
            public void onResponse(@NonNull Call<SuperModel<List<Tip>>> call, @NonNull Response<SuperModel<List<Tip>>> response) {

                if (response.isSuccessful()) {
                    if (checkError(response.body().getError())) {
                        return;
                    }
                    commentAdapter.setData(response.body().getData());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SuperModel<List<Tip>>> call, @NonNull Throwable t) {


            }
        });
    }

    /**
     * Loads one page of products for productSearch into the adapter chosen by isMineProduct.
     */
    private void productConnection() {
        connection.productAll(productSearch).enqueue(new Callback<SuperModel<List<Product>>>() {
            @Override
            public void onResponse(@NonNull Call<SuperModel<List<Product>>> call, @NonNull Response<SuperModel<List<Product>>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        if (isMineProduct) {
                            // Offset 0 replaces the adapter's rows; any later offset appends the
                            // page to them.
                            if (productSearch.getOffset() == 0) {
                                myProductAdapter.setData(response.body().getData());
                            } else {
                                myProductAdapter.addData(response.body().getData());
                            }
                        } else {
                            if(productSearch.getOffset() == 0){

                            productAdapter.setData(response.body().getData());
                            } else {
                                productAdapter.addData(response.body().getData());
                            }
                        }
                        // The scroll requested by order() runs once, on the first non-empty page,
                        // and position 1 is the first product below the header.
                        if (isOrderClick) {
                            isOrderClick = false;
                            productListView.smoothScrollToPosition(1);
                        }
                    } else {
                        // An empty or missing page ends paging by removing the load-more listener;
                        // the next initView registers it again.
                        productListView.setOnLoadMoreListener(null);
                    }
                }
                // Called on every response and failure so the list always leaves its loading
                // state.
                productListView.onLoadMoreComplete();
            }

            @Override
            public void onFailure(@NonNull Call<SuperModel<List<Product>>> call, @NonNull Throwable t) {
                productListView.onLoadMoreComplete();
            }
        });
    }

    /**
     * Guests are sent to the login dialog. Logged-in users open the review writer, whose result
     * updates the star text and reloads comments.
     */
    private void rateBtn() {
        if (!isLoggedUser()) {
            startActivityForResult(new Intent(ReviewDetailActivity.this, LoginDialogActivity_.class), Constant.LOGGEDRESULT);
        } else {
            Intent intent = new Intent(ReviewDetailActivity.this, WriteReviewActivity_.class);
            intent.putExtra("review", review);
            startActivityForResult(intent, Constant.WRITECOMMENTRESULT);
        }
    }

    /**
     * Builds the report menu from the stored "reportList" types, then adds an edit entry and, for
     * deletable places, a delete entry. The menu entry's type decides the action.
     */
    private void reportBtn() {

        reportList = new LinkedList<>(dataStorage.stringToArray("reportList", ReportType[].class));
        ReportType ownerReport = new ReportType();
        ownerReport.setType("editPlace");
        ownerReport.setLabel(Html.fromHtml("<font color=\"red\">Мэдээлэл засах</font>").toString());
        reportList.add(ownerReport);
        if (review.isdeletable()) {

            ownerReport = new ReportType();
            ownerReport.setType("deletePlace");
            ownerReport.setLabel("Устгах");
            reportList.add(ownerReport);
        }
        ReportListAdapter adapter = new ReportListAdapter(reportList, this);
        new MaterialDialog.Builder(this)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .adapter(adapter, (dialogInterface, view, i, charSequence) -> {
                    final ReportType reportType = reportList.get(i);
                    if (reportType.getType().equalsIgnoreCase("editPlace")) {

                        // Anyone who is not the logged-in owner by user_id is sent to the
                        // change-request screen; the owner goes straight to the update screen. The
                        // two screens report back under different request codes.
                        if (!isLoggedUser() || review.getUser_id() == null || getLoggedUser() == null || getLoggedUser().getId() != review.getUser_id()) {
                            Intent intent = new Intent(ReviewDetailActivity.this, ReviewRequestActivity_.class);
                            intent.putExtra("review", review);
                            startActivityForResult(intent, Constant.UPDATEREQUESTRESULT);
                        } else {//oor orchin
                            Intent intent = new Intent(ReviewDetailActivity.this, ReviewUpdateActivity_.class);
                            intent.putExtra("review", review);
                            startActivityForResult(intent, Constant.UPDATEREVIEWRESULT);
                        }
                    } else if (reportType.getType().equalsIgnoreCase("deletePlace")) {
                        deleteBtn();
                    } else {
                        // Report types flagged as needing a login send guests to the login dialog
                        // instead of the report screen.
                        if (reportType.isLogin()) {
                            if (!isLoggedUser()) {
                                startActivityForResult(new Intent(ReviewDetailActivity.this, LoginDialogActivity_.class), Constant.LOGGEDRESULT);
                            } else {
                                Intent intent = new Intent(ReviewDetailActivity.this, ReportActivity_.class);
                                intent.putExtra("review", review);
                                intent.putExtra("reportType", reportType);
                                startActivityForResult(intent, Constant.REPORTRESULT);
                            }
                        } else {
                            Intent intent = new Intent(ReviewDetailActivity.this, ReportActivity_.class);
                            intent.putExtra("review", review);
                            intent.putExtra("reportType", reportType);
                            startActivityForResult(intent, Constant.REPORTRESULT);
                        }
                    }
                    // The dialog closes after every choice, including the ones that open the login
                    // dialog.
                    dialogInterface.dismiss();
                })
                .show();
    }

    /**
     * Toggles the like based on the current review.isLiked value. The local flag and heart icon
     * change only after the server accepts the request.
     */
    private void lovedBtn() {

        if (review.isLiked()) {
            connectionRequest = connection.placeUnLike(review.getId());
            connectionRequest.enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(@NonNull Call<SuperModel<Boolean>> call, @NonNull Response<SuperModel<Boolean>> response) {
                    if (response.isSuccessful()) {

                        // The local liked state and icon change only when the response body
                        // carries no error.
                        if (!checkError(response.body().getError())) {
                            review.setLiked(false);
                            likeIv.setImageResource(R.drawable.ic_newsitem_heart);
                        }
                    } else {

                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SuperModel<Boolean>> call, @NonNull Throwable t) {

                    showIternalServer();
                }
            });
        } else {
            // Same flow as unliking, but it sets liked to true and shows the filled heart.
            connectionRequest = connection.placeLike(review.getId());
            connectionRequest.enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(@NonNull Call<SuperModel<Boolean>> call, @NonNull Response<SuperModel<Boolean>> response) {
                    if (response.isSuccessful()) {

                        if (!checkError(response.body().getError())) {
                            review.setLiked(true);
                            likeIv.setImageResource(R.drawable.ic_newsitem_heart_fill);
                        }
                    } else {

                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SuperModel<Boolean>> call, @NonNull Throwable t) {
                    showIternalServer();
                }
            });
        }
    }

    /**
     * Offers the non-empty phones in the order 1, 2, 3 and dials the chosen one; with no phone at
     * all, only a notice is shown.
     */
    private void callBtn() {
        if (TextUtils.isEmpty(review.getPhone2()) && TextUtils.isEmpty(review.getPhone3()) && TextUtils.isEmpty(review.getPhone1())) {

            showInfo("Одоогоор утасны дугаар оруулаагүй байна");
        } else {
            List<String> phones = new ArrayList<>();
            if (!TextUtils.isEmpty(review.getPhone1()))
                phones.add(review.getPhone1());
            if (!TextUtils.isEmpty(review.getPhone2()))
                phones.add(review.getPhone2());
            if (!TextUtils.isEmpty(review.getPhone3()))
                phones.add(review.getPhone3());

            final String[] items = phones.toArray(new String[0]);
            new MaterialDialog.Builder(this)

                    .title("Залгах")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .titleColorRes(R.color.md_green_500)
                    .items(items)
                    .itemsCallback((dialog, view, which, text) -> {
                        dialog.dismiss();

                        // which indexes items, the same array the dialog displays, so the dialed
                        // number is the one tapped.
                        startActivity(Utils.createPhoneIntent(items[which]));
                    }).show();
        }
    }

    /**
     * Called for each fresh map fragment created by initView. It stores the map, opens the full
     * location screen on any map tap and draws the pin.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setOnMapClickListener(latLng -> {

            final Intent intent = new Intent(ReviewDetailActivity.this, PlaceLocationActivity_.class);
            intent.putExtra("review", review);
            startActivity(intent);
        });
        initMap();

    }

    /**
     * Redraws the single place pin, first with a default drawable and then with a custom icon once
     * its image loads. Gestures are turned off, so the map acts as a static preview.
     */
    private void initMap() {
        if (mMap != null) {
            // Clearing first keeps one marker even when initMap runs from both initView and
            // onMapReady.
            mMap.clear();
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setAllGesturesEnabled(false);
            mMap.getUiSettings().setScrollGesturesEnabled(false);
            LatLng possition = new LatLng(review.getLat(), review.getLon());
            final Marker marker = mMap.addMarker(new MarkerOptions().position(possition).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_defualt)));
            // The pin image is drawn into the multi_profile layout, rendered to a bitmap by the
            // icon generator and swapped onto the marker that was already added.
            GlideApp.with(getApplicationContext()).asBitmap().load(Utils.getPinOfPlace(review)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mImageView.setImageBitmap(resource);

                    Bitmap icon = mIconGenerator.makeIcon();

                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
                }
            });
            // Centers on the place at zoom level 15 without animation.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(possition, 15));
        }
    }

    /**
     * Handles results from the screens started here; most branches act only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == Constant.WRITECOMMENTRESULT) {
            // Keeps the current star when the result has no "star" extra. A star of 0 hides the
            // rating text, and comments are reloaded so the new review appears.
            review.setStar(data.getFloatExtra("star", review.getStar()));

            if (review.getStar() != 0) {
                rateTextView.setText(String.valueOf(review.getStar()));
                rateTextView.setVisibility(View.VISIBLE);
            } else {
                rateTextView.setVisibility(View.GONE);
            }
            connection();
            showInfo("Таны үнэлгээг хүлээж авлаа баярлалаа");
        } else if (requestCode == Constant.LOGGEDRESULT) {
            if (resultCode == RESULT_OK) {

                // Only the app-wide logged flag is set; the header and adapters are not rebuilt.
                UbInfoApplication.getInstance().setIsLogged(true);
            }
        } else if (requestCode == Constant.UPDATEREVIEWRESULT && resultCode == RESULT_OK) {
            // After the owner updates the place, it is refetched and rebuilt on the comments tab.
            place(true);
            showInfo("Амжилттай шинэчлэгдлээ");
        } else if (requestCode == Constant.UPDATEREQUESTRESULT && resultCode == RESULT_OK) {
            showInfo("Шинэчлэл хийсэнд баярлалаа. Бид таны засварыг шалгаад удахгүй оруулах болно.");
        } else if (requestCode == Constant.REPORTRESULT && resultCode == RESULT_OK) {

            showInfo("Амжилттай илгээгдлээ");
        } else if (requestCode == Constant.PRODUCTUPDATERESULT && resultCode == RESULT_OK) {
            // An edited product that comes back with a valid position replaces that row in the
            // owner adapter in place. A result without data reloads the whole place on the
            // products tab instead.
            if (data != null) {

                Product product = data.getParcelableExtra("product");
                int productPosition = data.getIntExtra("position", -1);
                if (productPosition != -1 && product != null) {
                    myProductAdapter.getProducts().set(productPosition, product);
                    myProductAdapter.notifyDataSetChanged();
                }
            } else {
                place(false);
            }
        } else if (requestCode == Constant.PRODUCTCREATERESULT && resultCode == RESULT_OK) {
            place(false);
        }

    }

    /**
     * Switches the visible list, and scrolls the newly shown list to position 1, the first row
     * below the shared header.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            listView.smoothScrollToPosition(1);
            swipe_container.setVisibility(View.VISIBLE);
            product_container.setVisibility(View.GONE);

        } else {
            productListView.smoothScrollToPosition(1);
            swipe_container.setVisibility(View.GONE);
            product_container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Pages through place photos and review images, overlaying the reviewer's name, stars and text
     * when present. A tap opens a full-screen viewer over the same list.
     */
    private class ReviewImageAdapter extends PagerAdapter {
        private final List<ReviewImage> reviewImages;
        private LayoutInflater inflater;

        public ReviewImageAdapter(List<ReviewImage> reviewImages) {
            this.reviewImages = reviewImages;
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return reviewImages != null ? reviewImages.size() : 0;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are identified by the inflated layout that instantiateItem returns.
            return view.equals(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup view, final int position) {

            // Inflated with the pager as the layout parent but added manually below, at index 0.
            View imageLayout = inflater.inflate(R.layout.item_image_review, view, false);
            ImageView imageView = imageLayout.findViewById(R.id.image);
            final ReviewImage reviewImage = reviewImages.get(position);
            LinearLayout commentLay = (LinearLayout) imageLayout.findViewById(R.id.commentView);
            ImageView circleImageView = imageLayout.findViewById(R.id.profile_image);
            TextView nameTextView = imageLayout.findViewById(R.id.nameTextView);
            TextView rateTextView = imageLayout.findViewById(R.id.rateTextView);
            TextView commentTv = imageLayout.findViewById(R.id.commentTv);

            // The overlay is hidden when there is no review text and either no user or a zero
            // star. Stars are shown otherwise, but user details and the comment only when a user
            // exists.
            if (reviewImage.getReview() == null && (reviewImage.getUser() == null || reviewImage.getStar() == 0)) {
                commentLay.setVisibility(View.GONE);
            } else {
                rateTextView.setText(String.valueOf(reviewImage.getStar()));
                if (reviewImage.getUser() != null) {
                    GlideApp.with(UbInfoApplication.getInstance()).load(reviewImage.getUser().getImage()).placeholder(R.drawable.user_placeholder).dontAnimate().into(circleImageView);
                    if (!TextUtils.isEmpty(reviewImage.getUser().getName())) {
                        nameTextView.setText(reviewImage.getUser().getName());
                    } else {
                        // Without a display name, the part of the email before the first "@" is
                        // used.
                        nameTextView.setText(reviewImage.getUser().getEmail().split("@")[0]);
                    }
                    if (!TextUtils.isEmpty(reviewImage.getReview())) {
                        commentTv.setText(reviewImage.getReview());
                        commentTv.setVisibility(View.VISIBLE);
                    } else {
                        commentTv.setVisibility(View.GONE);
                    }
                    commentLay.setVisibility(View.VISIBLE);
                }
            }
            GlideApp.with(ReviewDetailActivity.this).load(reviewImage.getImage()).placeholder(R.drawable.no_images).dontAnimate().into(imageView);
            view.addView(imageLayout, 0);
            // The viewer shows the whole image list, starts at this page's index and animates from
            // the tapped image view.
            imageLayout.setOnClickListener(view1 -> new StfalconImageViewer.Builder<>(ReviewDetailActivity.this, reviewImages, (targetView, progressBar, image) -> new GlideImageLoader(targetView, progressBar).load(image.getImage()))
                    .withTransitionFrom(imageView)
                    .withStartPosition(position)
                    .show());
            return imageLayout;
        }

        /**
         * Returning POSITION_NONE makes the pager recreate every page on each data change instead
         * of keeping existing ones.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }


        /**
         * No pager state is saved or restored; pages are rebuilt from the list each time.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
