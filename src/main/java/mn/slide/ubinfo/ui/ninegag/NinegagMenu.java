/*
 * Shows a tabbed feed screen and the entry points for adding a meme, image or video post. After
 * the views are injected, the toolbar is set up, the shared video player backend is chosen, and
 * reload() runs: it first fetches the user's id and admin flag if the stored user lacks an id,
 * then connection() fetches the tab list and builds one PostFragment page per tab. The add button
 * leads through a login check, then a runtime permission check, then a media picker. Each step
 * re-enters the same method when its result comes back, through onActivityResult or
 * onRequestPermissionsResult. EventBus delivers scroll-to-top events while the fragment is
 * registered, from onStart until onDestroy.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.home.ScrollTop;
import mn.slide.ubinfo.model.OnBackPressed;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.MenuBaseFragment;
import mn.slide.ubinfo.ui.ninegag.meme.MemeMenuActivity_;
import mn.slide.ubinfo.ui.ninegag.model.CommentCount;
import mn.slide.ubinfo.ui.ninegag.model.HomeTab;
import mn.slide.ubinfo.ui.ninegag.model.NineGagBack;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;
import mn.slide.ubinfo.view.JZExoPlayer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.framgent_ninegag_menu)
public class NinegagMenu extends MenuBaseFragment {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TabLayout tabLayout;
    @ViewById
    ViewPager viewPager;
    @ViewById
    LinearLayout tagsView;
    @ViewById
    AppBarLayout appbar;
    @ViewById
    TextView headerMainTxt;
    @ViewById
    FloatingActionButton addBtn;
    /**
     * Replaced with a fresh adapter every time a tab list arrives in categorySuccess.
     */
    private HomeAdapter homeAdapter;
    /**
     * Stays null until onCreateOptionsMenu runs; the unread-count response can arrive before that,
     * so every use checks for null.
     */
    private MenuItem notificationMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout named in the annotation; attachToRoot is false because the
        // fragment manager attaches the view itself.
        return inflater.inflate(R.layout.framgent_ninegag_menu, container, false);
    }

    @AfterViews
    void renderView() {
        // The toolbar must exist before reload() can show loading state. The player backend is set
        // through a static call on Jzvd, so it applies to every Jzvd player created afterwards,
        // including those in the child pages.
        initToolbar();
        Jzvd.setMediaInterface(new JZExoPlayer());
        reload();
    }

    /**
     * Casts the host activity to AppCompatActivity on every call, so the host must be one. It is
     * called again from onHiddenChanged because fragments that share the host activity replace the
     * support action bar.
     */
    void initToolbar() {
        (( AppCompatActivity )getActivity()).setSupportActionBar(toolbar);
        (( AppCompatActivity ) getActivity()).setTitle("");
        headerMainTxt.setText("Зугаа");
        (( AppCompatActivity ) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow does not finish the activity; it only posts a NineGagBack event for
        // whichever subscriber handles it.
        toolbar.setNavigationOnClickListener(v -> EventBus.getDefault().post(new NineGagBack()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab shown again takes the action bar back, with its own menu items and back button.
        if (!hidden) {
            initToolbar();
        }
    }

    @Subscribe
    public void onMessage(ScrollTop message) {
        appbar.setExpanded(true, true);
    }

    /**
     * The user profile call runs only when someone is logged in and the stored user has an empty
     * id. For example, a stored user with no _id triggers userMe, and its id and admin flag are
     * copied in. In every other case the code goes straight to connection(). If userMe fails, the
     * error view is shown and the tabs are not requested.
     */
    private void reload() {
        if (isLoggedUser() && TextUtils.isEmpty(getUser().get_id())) {
            showLoading();
            // The request runs on the io scheduler and results come back on the main thread, so
            // the callbacks can touch views. The Disposable is not kept.
            NetworkModule.getInstance().service().userMe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<User>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(User user) {
                    User currentUser = getUser();
                    currentUser.setAdmin(user.isAdmin());
                    currentUser.set_id(user.get_id());
                    // Persisting the id under "user" means the next reload() skips this request.
                    dataStorage.putObject("user", currentUser);
                    connection();
                }

                @Override
                public void onError(Throwable e) {
                    showErrorView();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            connection();
        }
    }

    /**
     * Logged-in users only. A nonzero total draws a red badge with the count on the notification
     * item; for example, a total of 5 shows "5". A zero total hides the menu_badge view instead.
     * Errors are ignored, so the badge keeps its last state.
     */
    private void unreadCount() {
        if (isLoggedUser()) {
            NetworkModule.getInstance().service().notificationCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentCount>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(CommentCount commentCount) {
                    if (notificationMenu != null) {
                        if (commentCount.getTotal() != 0) {
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_notifications_none_white_24dp);
                            ActionItemBadge.update(getActivity(), notificationMenu, drawable, ActionItemBadge.BadgeStyles.RED, String.valueOf(commentCount.getTotal()));
                        } else {
                            // The action view can be null if no badge has been installed on the
                            // item yet, and then there is nothing to hide.
                            if (notificationMenu != null && notificationMenu.getActionView() != null) {
                                notificationMenu.getActionView().findViewById(R.id.menu_badge).setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the count refreshes after returning from the notification list.
        unreadCount();
        // A screen left in the error state retries the whole load when the user comes back to it.
        if (mErrorView.getVisibility() == View.VISIBLE) reload();
    }

    /**
     * Fetches the tab list. A null or empty list is treated the same as a network failure and
     * shows the error view, so categorySuccess only ever receives a non-empty list.
     */
    private void connection() {
        showLoading();
        NetworkModule.getInstance().service().tabs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<HomeTab>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<HomeTab> categories) {
                hideLoading();
                if (categories != null && categories.size() > 0) {
                    categorySuccess(categories);
                } else {
                    showErrorView();
                }

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showErrorView();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void categorySuccess(List<HomeTab> categories) {
        // The response can arrive after the fragment is detached, and getChildFragmentManager()
        // throws when the fragment is not attached.
        if (!isAdded()) return;
        if (tabLayout != null) {
            if (categories != null) {
                // More than three tabs scroll and three or fewer share the width; for example, 4
                // tabs give MODE_SCROLLABLE and 3 give MODE_FIXED.
                if (categories.size() > 3) {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            }
            homeAdapter = new HomeAdapter(getChildFragmentManager(), categories);
            viewPager.setAdapter(homeAdapter);
            // Rebuilds the tabs from the adapter's page titles.
            tabLayout.setupWithViewPager(viewPager);
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart. Registration is not undone in onStop, so a
        // stopped fragment still receives events until it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again, and EventBus throws if the
        // same subscriber registers twice.
        if (!(EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the options menu callbacks below are never called for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * The generated override runs this on the UI thread. The no-argument Handler therefore uses
     * the main looper, and reload() starts 2000 ms later while the loader is already showing.
     */
    @UiThread
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(this::reload, 2000);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_ninegag, menu);
        // Kept so that unreadCount and the click handler can reach the badge view later.
        notificationMenu = menu.findItem(R.id.action_notification);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super result is returned even when an item was handled here, so the click is not
        // reported as consumed.
        if (item.getItemId() == R.id.action_category) {
            startActivity(new Intent(getContext(), ListCategoryActivity_.class));
        } else if (item.getItemId() == R.id.action_notification) {
            if (isLoggedUser()) {
                // The badge is hidden at once when the list is opened, before the next count
                // refresh.
                if (notificationMenu != null && notificationMenu.getActionView() != null) {
                    notificationMenu.getActionView().findViewById(R.id.menu_badge).setVisibility(View.GONE);
                }
                startActivity(new Intent(getContext(), NotificationActivity_.class));
            } else {
                // This login prompt is not started for a result, so no action resumes after
                // logging in, unlike the add paths.
                Intent intent = new Intent(getContext(), LoginDialogActivity_.class);
                intent.putExtra("warning", true);
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Click(R.id.addBtn)
    void addBtn() {
        // The dialog follows the app's dark mode setting. The item positions map as 0 for meme, 1
        // for image and 2 for video.
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .content("Шинээр оруулах контент нь Монгол улсын хууль тогтоомж зөрчөөгүй байх ёстой ба оруулсан хүн бүрэн хариуцна")
                .items("Меме үүсгэх", "Зураг оруулах","Видео оруулах")
                .itemsCallback((dialog1, view, position, sequence) -> {
                    if (position == 0) {
                        memeBtn();
                    } else if (position == 1) {
                        postBtn();
                    }else if (position == 2) {
                        postVideoBtn();
                    }
                })
                .show();
    }

    /**
     * A logged-out user gets the login dialog under MEMERESULT; onActivityResult calls memeBtn()
     * again on RESULT_OK, which then opens the meme screen.
     */
    private void memeBtn() {
        if (isLoggedUser()) {
            startActivity(new Intent(getContext(), MemeMenuActivity_.class));
        } else {
            Intent intent = new Intent(getContext(), LoginDialogActivity_.class);
            intent.putExtra("warning", true);
            startActivityForResult(intent, Constant.MEMERESULT);
        }
    }

    private void postBtn() {
        if (isLoggedUser()) {
            // On API 23 and above, all three permissions must be granted, and missing any one
            // requests all three with code 1. Below API 23 permissions come with the install, so
            // the picker opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            } else {
                imageFromGallery();
            }
        } else {
            Intent intent = new Intent(getContext(), LoginDialogActivity_.class);
            intent.putExtra("warning", true);
            startActivityForResult(intent, Constant.ADDIMAGERESULT);
        }
    }

    /**
     * Opens a single-image picker that also allows taking a photo through the file provider
     * authority. The result comes back under request code 23, which onActivityResult matches.
     */
    void imageFromGallery() {
        Matisse
                .from(getActivity())
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "mn.slide.ubinfo.file.provider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(23);
    }
    /**
     * Video picker restricted to MP4 with one selection and no camera capture; its result uses
     * request code 24.
     */
    void videoFromGallery() {
        Matisse
                .from(getActivity())
                .choose(MimeType.of(MimeType.MP4))
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .showSingleMediaType(true)
                .imageEngine(new GlideEngine())
                .forResult(24);
    }

    /**
     * Code 1 belongs to the image path and code 2 to the video path. Only the first grant result
     * is checked, and then all three permissions are checked again. For example, if read storage
     * is granted but the camera is denied, the request is shown again. If the first entry is
     * denied, nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    imageFromGallery();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                }
            }
        }else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    videoFromGallery();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
                }
            }
        }
    }

    /**
     * Mirrors postBtn, using permission code 2, login code ADDVIDEORESULT and the video picker.
     */
    private void postVideoBtn() {
        if (isLoggedUser()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
            } else {
                videoFromGallery();
            }
        } else {
            Intent intent = new Intent(getContext(), LoginDialogActivity_.class);
            intent.putExtra("warning", true);
            startActivityForResult(intent, Constant.ADDVIDEORESULT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to all child fragments first, so the pages' own activity
        // requests get their results through this parent.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Successful logins re-enter the action that asked for them. The picker codes 23 and 24
        // also require non-null data.
        if (requestCode == Constant.MEMERESULT && resultCode == Activity.RESULT_OK) {
            memeBtn();
        } else if (requestCode == Constant.ADDIMAGERESULT && resultCode == Activity.RESULT_OK) {
            postBtn();
        } else if(requestCode == Constant.ADDVIDEORESULT && resultCode == Activity.RESULT_OK){
            postVideoBtn();
        }else if (requestCode == 23 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                Intent intent = new Intent(getContext(), PostActivity_.class);
                // Only the first selected path is used, even though maxSelectable is 1 anyway.
                intent.putExtra("uri", mSelected.get(0));
                startActivity(intent);
            }
        }else if (requestCode == 24 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(getContext(), Uri.fromFile(new File(mSelected.get(0))));
                // The duration comes back as a millisecond string, or null when it cannot be read.
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    retriever.release();
                } catch (IOException e) {
                    Log.e("error","retriever.release()");
                }
                if (time != null) {
                    long timeInMilisec = Long.parseLong(time);
                    // Integer division truncates. For example, 61500 ms gives 61 s and is
                    // rejected, while 60999 ms gives 60 s and is accepted.
                    long secLength = timeInMilisec / 1000;
                    if(secLength>60){
                        showError("Бичлэгний урт 60 секунд дотор байх ёстой та бичлэгээ тастаж оруулна уу");
                        return;
                    }
                }else{
                    // A video whose duration cannot be read is refused rather than posted.
                    showError("Бичлэгний урт тодорхойгүй байна");
                    return;
                }
                Intent intent = new Intent(getContext(), PostActivity_.class);
                // The video uses the "videoUri" extra, and images use "uri".
                intent.putExtra("videoUri", mSelected.get(0));
                startActivity(intent);
            }
        }
    }

    @Subscribe
    public void onMessage(OnBackPressed onBackPressed) {
    }

    /**
     * Creates one PostFragment per tab and caches it by position, so repeated getItem calls return
     * the same instance. The class is static, so it holds no reference to the enclosing fragment.
     */
    private static class HomeAdapter extends FragmentPagerAdapter {

        private final SparseArray<PostFragment> fragmentMap = new SparseArray<>();
        private final List<HomeTab> categories;

        private HomeAdapter(FragmentManager fm, List<HomeTab> categories) {    //we are using childFragment so here will be getChildFragmentManager
            super(fm);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            if (fragmentMap.get(position) == null) {
                // Each page is built with its HomeTab as an argument; the position must be within
                // the list.
                fragmentMap.put(position, PostFragment_.builder().homeTab(categories.get(position)).build());
            }
            return fragmentMap.get(position);
        }

        @Override
        public int getCount() {
            // The list comes from connection(), which only passes non-empty lists.
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab labels that setupWithViewPager shows.
            return categories.get(position).getName();
        }
    }
}
