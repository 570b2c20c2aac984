/*
 * Shows a profile as tabbed post lists in a ViewPager, in one of two modes chosen by whether the
 * user field is set. With a user, three tabs show that user's home feed, posts and comments, the
 * tabs are fixed, and a menu item opens a report screen for the user. Without one, the logged-in
 * user's profile gets four scrollable tabs that add liked posts, built only after connection makes
 * sure the stored user has an id, fetching it from the server when it is missing. The tab at index
 * is then selected.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity()
public class ProfileActivity extends ParentActivity {

    User user;
    /**
     * The tab to select once the views are bound.
     */
    int index;

    @ViewById
    TabLayout tabLayout;
    @ViewById
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        try {
            // Lets a Parcelable User extra be unmarshalled with its own class loader; any failure
            // is ignored.
            getIntent().setExtrasClassLoader(User.class.getClassLoader());
        } catch (Exception ex) {

        }
    }

    @AfterViews
    void renderView() {
        if (user != null) {
            initToolbar(user.getName());
            viewPager.setAdapter(new MenuUserAdapter(getSupportFragmentManager()));
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            hideLoading();
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // getLoggedUser() must return a stored user here, because its name is read without a null
            // check.
            initToolbar(getLoggedUser().getName());
            connection();
        }
        viewPager.setCurrentItem(index, true);
    }

    /**
     * Shows loading and runs connection again after 2000 ms.
     */
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(this::connection, 2000);
    }

    void connection() {
        // A stored user with a non-empty id needs no request, so the tabs are built at once.
        if (isLoggedUser() && getLoggedUser().get_id() != null && getLoggedUser().get_id().length() > 0) {
            viewPager.setAdapter(new MenuAdapter(getSupportFragmentManager()));
            tabLayout.setupWithViewPager(viewPager);
            hideLoading();
        } else {
            showLoading();
            NetworkModule.getInstance()
                    .service()
                    .userMe()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<User>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(User user) {

                            // Only the admin flag and id from the reply are copied onto the stored
                            // user, which is saved back under the "user" key before the tabs are
                            // built; getLoggedUser() must return a user here.
                            User currentUser = getLoggedUser();
                            currentUser.setAdmin(user.isAdmin());
                            currentUser.set_id(user.get_id());
                            dataStorage.putObject("user", currentUser);

                            viewPager.setAdapter(new MenuAdapter(getSupportFragmentManager()));
                            tabLayout.setupWithViewPager(viewPager);
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed fetch shows the error view, and no tabs are built.
                            showErrorView();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The report menu only appears when viewing another user.
        if (user != null)
            getMenuInflater().inflate(R.menu.menu_more, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            // Passes the viewed user on to the report screen.
            Intent intent = new Intent(this, ReportActivity_.class);
            intent.putExtra("user", user);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pages for the own profile: position 0 has no type filter, and positions 1 and 2 use "post"
     * and "post-like"; position 3 and any later position get the "comment" page.
     */
    private class MenuAdapter extends FragmentPagerAdapter {

        private MenuAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override

        public Fragment getItem(int position) {
            if (position == 0) {

                return PostFragment_
                        .builder()
                        .isHome(true)
                        .build();
            } else if (position == 1) {
                return PostFragment_
                        .builder()
                        .isHome(true)
                        .type("post")
                        .build();
            } else if (position == 2) {
                return PostFragment_
                        .builder()
                        .isHome(true)
                        .type("post-like")
                        .build();
            }
            return PostFragment_
                    .builder()
                    .isHome(true)
                    .type("comment")
                    .build();
        }

        @Override
        public int getCount() {

            return 4;
        }

        /**
         * Titles follow the same four positions; any other position gets an empty title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "Нүүр";
            } else if (position == 1) {
                return "Оруулсан";
            } else if (position == 2) {
                return "Таалагдсан";
            } else if (position == 3) {
                return "Сэтгэгдэл";
            }
            return "";
        }
    }

    /**
     * Pages for the viewed user, each given that user: position 0 is unfiltered, position 1 uses
     * "post", and any other position uses "comment".
     */
    private class MenuUserAdapter extends FragmentPagerAdapter {

        private MenuUserAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {

                return PostFragment_
                        .builder()
                        .isHome(true)
                        .user(user)
                        .build();
            } else if (position == 1) {
                return PostFragment_
                        .builder()
                        .isHome(true)
                        .user(user)
                        .type("post")
                        .build();
            }
            return PostFragment_
                    .builder()
                    .isHome(true)
                    .user(user)
                    .type("comment")
                    .build();
        }

        @Override
        public int getCount() {

            return 3;
        }

        /**
         * Positions past 1 all get the third title, matching the fallback in getItem.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "Нүүр";
            } else if (position == 1) {
                return "Оруулсан";
            }
            return "Сэтгэгдэл";
        }
    }

}
