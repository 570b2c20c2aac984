/*
 * Shows a swipeable pager of news articles and surveys, with a header for the current page's
 * publisher that includes a follow toggle. init() builds the article list from one of three
 * sources: a notification item id, the last segment of a deep-link URI, or a list handed over
 * through ResultIPC. It stores that list in the shared HomeViewModel. The pager adapter reads
 * items from the view model to pick a fragment type for each page, and the page listener refreshes
 * the header from the same list. Follow and unfollow requests update the button and the Publisher
 * object's followed flag when they succeed.
 */
package mn.slide.ubinfo.ui.news;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.HomeNewActivity_;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ResultIPC;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Category;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.ui.election.model.Candidate;
import mn.slide.ubinfo.ui.user.LoginDialogActivity;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.swipeback.SwipeBackLayout;
import mn.slide.ubinfo.view.swipeback.app.SwipeBackActivity;
import mn.slide.ubinfo.viewmodel.HomeViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailActivity extends SwipeBackActivity {

    /**
     * Created in init() and given the support fragment manager, so pages are kept as fragment
     * state across swipes.
     */
    NewsDetailAdapter adapter;

    ViewPager container;

    /**
     * Screen height and width in pixels, measured in init() and passed to every page fragment
     * through its arguments bundle.
     */
    public int heightPixels;
    public int widthPixels;

    /**
     * Public flag with a candidate field beside it; neither is read by the methods shown here.
     */
    public boolean isShowPoll;
    Candidate candidate;

    /**
     * Backing list for the pager; getCount() and the header code index into it, and init() hands
     * it to the view model.
     */
    ArrayList<News> newsItems;

    /**
     * Zero means no single article was requested; any other value is an article id from a
     * notification or deep link.
     */
    int itemID = 0;
    /**
     * Index of the page shown first; it defaults to 0 when nothing sets it.
     */
    int position;

    Category category;

    private HomeViewModel model;

    boolean isRelatedNews;

    //toolbar
    Toolbar toolbar;

    //publisher
    CircleImageView publisherLogoImageView;
    TextView publisherNameTv;
    TextView newsDateTextView;
    TextView readSekrTv;

    TextView followBtn;
    LinearLayout readLinear;

    ProgressBar progressBar;

    Publisher publisher;

    /**
     * Written asynchronously by getLastKnownLocation(), so it stays null until that task completes
     * with a location.
     */
    public Location mLastLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        // Sets the extras class loader so Parcelable extras of these model types can be
        // unmarshalled; any exception is swallowed and creation continues.
        try {
            Intent intent = getIntent();
            intent.setExtrasClassLoader(Category.class.getClassLoader());
            intent.setExtrasClassLoader(Publisher.class.getClassLoader());
        } catch (Exception e) {
        }
    }


    private void getLastKnownLocation() {
        final FusedLocationProviderClient mFusedLocationProviderClient;

        try {
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            // Asks for the last location only when both the fine and the coarse permission are
            // granted; otherwise the field keeps its old value.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                mFusedLocationProviderClient.getLastLocation()
                        .addOnCompleteListener(this, task -> mLastLocation = task.getResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void init() {
        hideKeyboard();
        model = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(UbInfoApplication.getInstance()))
                .get(HomeViewModel.class);

        // Swipe-back is limited to the left edge; the listener's callbacks are empty, so swiping
        // only triggers the default close behaviour.
        SwipeBackLayout swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {

            }

            @Override
            public void onScrollOverThreshold() {

            }
        });

        // Toolbar up navigation calls finish(), which is overridden below to restart the home task
        // when the screen was opened for a single item.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());


        // The measurement is taken once here, and page fragments get these values when they are
        // created.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        heightPixels = displaymetrics.heightPixels;
        widthPixels = displaymetrics.widthPixels;

        // For a notification, the list is a single placeholder News that carries only its id; the
        // page fragment must load the rest.
        if (itemID != 0) {
            //result by notify
            News news = new News();
            news.setItem_id(itemID);
            newsItems = new ArrayList<>();
            newsItems.add(news);
        } else {
            Uri data = getIntent().getData();
            if (data != null && data.getLastPathSegment() != null) {
                // parseInt throws NumberFormatException for a non-numeric segment. For example, a
                // URI ending in "/123" opens item 123 and sets itemID, so finish() later restarts
                // home.
                itemID = Integer.parseInt(data.getLastPathSegment());
                News news = new News();
                news.setItem_id(itemID);
                newsItems = new ArrayList<>();
                newsItems.add(news);
            } else {
                //result by normal
                newsItems = ResultIPC.instance().getLargeData();
            }
        }
        // Fragments created by the adapter read items from the view model's list rather than from
        // this field.
        model.setNewsList(newsItems);

        adapter = new NewsDetailAdapter(getSupportFragmentManager());
        container.setAdapter(adapter);

        container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The header follows the page shown.
                News nw = newsItems.get(i);
                // Items without a publisher leave the header showing the previous page's values.
                if (nw != null && nw.getPublisher() != null) {
                    initPublisher(nw);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // setCurrentItem reports a selection only when the page changes, so the header for the
        // starting page is filled here directly.
        if (newsItems != null && newsItems.size() > 0) {
            News nw = newsItems.get(position);
            if (nw != null && nw.getPublisher() != null) {
                initPublisher(nw);
            }
        }

        container.setCurrentItem(position);
        // The notification id is assumed to equal the item id, so opening an article clears its
        // notification; with itemID 0 this cancels id 0.
        NotificationManager _notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        _notificationManager.cancel(itemID);
    }

    public void initPublisher(News news) {

        // The read-time row is hidden when the duration is null or empty.
        if (news.getRead_duration() != null && news.getRead_duration().length() > 0) {
            readSekrTv.setText(news.getRead_duration());
            readLinear.setVisibility(View.VISIBLE);
        } else {
            readLinear.setVisibility(View.GONE);
        }

        // The article's English flag decides which date formatter renders created_at.
        if (news.isIs_english())
            newsDateTextView.setText(Utils.convertDateFormatTimeEnglish(news.getCreated_at()));
        else
            newsDateTextView.setText(Utils.convertDateFormatTime(news.getCreated_at()));

        // The button style mirrors the publisher's followed flag: followed gets the filled
        // register background with white text, and not followed gets a bordered accent-coloured
        // style.
        if (news.getPublisher() != null) {
            //show following button
            if (news.getPublisher().isFollowed()) {
                followBtn.setBackgroundResource(R.drawable.selector_register);
                followBtn.setText("Дагасан");
                followBtn.setTextColor(getResources().getColor(R.color.white));
            } else {
                followBtn.setBackgroundResource(R.drawable.border);
                followBtn.setText("Дагах");
                followBtn.setTextColor(getResources().getColor(R.color.accent_color));
            }
            followBtn.setVisibility(View.VISIBLE);
            //declare publisher [logo,title]
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(news.getPublisher().getLarge_icon())
                    .into(publisherLogoImageView);

            publisherNameTv.setText(news.getPublisher().getName());

            //btn click listener
            followBtn.setOnClickListener(view -> {
                if (isLoggedUser()) {
                    followBtn(news.getPublisher());
                } else {
                    LoginDialogActivity.intentLogin(NewsDetailActivity.this);
                }
            });
        } else {
            followBtn.setVisibility(View.GONE);
        }
    }

    //follow publisher
    void followBtn(Publisher publisher) {
        // The button is made INVISIBLE rather than GONE so it keeps its layout space while the
        // progress bar shows. This also blocks repeat taps until a callback restores it.
        progressBar.setVisibility(View.VISIBLE);
        followBtn.setVisibility(View.INVISIBLE);
        // The current flag picks the request: a followed publisher is unfollowed, and any other
        // publisher is followed.
        if (publisher.isFollowed()) {
            //unfollow
            connection.unFollowPublisher(publisher.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    followBtn.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // The style and the flag change only when the HTTP call succeeds and
                        // checkError reports no error in the body.
                        if (!checkError(response.body().getError())) {
                            followBtn.setBackgroundResource(R.drawable.border);
                            followBtn.setText("Дагах");
                            followBtn.setTextColor(getResources().getColor(R.color.accent_color));
                            publisher.setFollowed(false);
                            showInfo("Дагахаа болилоо");
                        }
                    } else {
                        // A non-2xx response leaves both the flag and the button label unchanged.
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    // On a network failure only the visibility is restored, and the follow state
                    // stays as it was.
                    progressBar.setVisibility(View.GONE);
                    followBtn.setVisibility(View.VISIBLE);
                }
            });
        } else {
            //follow
            connection.followPublisher(publisher.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    progressBar.setVisibility(View.GONE);
                    followBtn.setVisibility(View.VISIBLE);
                    if (response.isSuccessful()) {
                        if (!checkError(response.body().getError())) {
                            // The flag is set on the shared Publisher object, so the next
                            // initPublisher for this item shows the followed state.
                            publisher.setFollowed(true);
                            followBtn.setBackgroundResource(R.drawable.selector_register);
                            followBtn.setText("Дагасан");
                            followBtn.setTextColor(getResources().getColor(R.color.white));
                            showInfo("Амжилттай дагалаа");
                        }
                    } else {
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    followBtn.setVisibility(View.VISIBLE);
                }
            });
        }

    }


    @Override
    public void finish() {
        // Exceptions here are only logged, so finishing always proceeds.
        try {
            FragmentManager fm = getSupportFragmentManager();
            fm.getFragments().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-zero itemID means the screen was opened by a notification or deep link. The home
        // activity is then started as the root of a fresh task, so leaving this screen lands on
        // home instead of exiting, with no transition animation.
        if (itemID != 0) {
            Intent i = new Intent(this, HomeNewActivity_.class);
            ComponentName cn = i.getComponent();

            Intent mainIntent = Intent.makeRestartActivityTask(cn);
            startActivity(mainIntent);
            overridePendingTransition(0, 0);
        }
        super.finish();
    }

    private class NewsDetailAdapter extends FragmentStatePagerAdapter {

        private NewsDetailAdapter(FragmentManager fm) {
            // Only the visible page's fragment is moved to the resumed state; neighbouring pages
            // stay started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every page be rebuilt after notifyDataSetChanged
            // instead of reusing existing fragments.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("heightPixels", heightPixels);
            bundle.putInt("widthPixels", widthPixels);
            // Each page gets its index and the screen size; the page content is not put in the
            // bundle.
            bundle.putInt("position", position);

            News nw = model.getNewsList().getValue().get(position);
            // A non-empty survey_id selects the survey page. For example, a survey_id of "7"
            // yields SurveyFragment, while null or "" yields NewsDetailFragment.
            if (nw.getSurvey_id() != null && nw.getSurvey_id().length() > 0) {
                SurveyFragment fragment = new SurveyFragment();
                fragment.setArguments(bundle);
                return fragment;
            } else {
                NewsDetailFragment fragment = new NewsDetailFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, which keeps the pager empty when no list was handed
            // over.
            if (newsItems != null) {
                return newsItems.size();
            }
            return 0;
        }
    }
}
