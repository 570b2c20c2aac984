/*
 * Exercises the places screens under Robolectric, starting from PlaceMenuActivity_ as the apps
 * grid starts it and checking them against the server's seed places. Helpers find list rows by the
 * Review in the adapter, tap them through AdsJobsTest.tapRow, and turn the app's next requested
 * intent into a running activity with AppDriver.start. Screens that cannot run here, such as the
 * photo picker and the map pickers, are answered by passing their result intent to receiveResult
 * or onActivityResult. Most waits go through later, which moves the main looper's clock 100 ms
 * ahead before each check so that animations and layout passes progress.
 */
package mn.slide.ubinfo.ui.review;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.material.tabs.TabLayout;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import java.util.concurrent.TimeUnit;

import io.techery.properratingbar.ProperRatingBar;
import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.ui.review.mine.MyCommentActivity_;
import mn.slide.ubinfo.ui.review.mine.MyLikeActivity_;
import mn.slide.ubinfo.ui.review.mine.MyPlacesActivity_;
import mn.slide.ubinfo.ui.review.product.ProductInfoActivity_;
import mn.slide.ubinfo.ui.youtube.YouTubeViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static mn.slide.ubinfo.ui.advertisement.AdsJobsTest.tapRow;

/**
 * The places jobs ("Надад ойр"), reached as the apps grid starts them (type 34: an Intent for
 * PlaceMenuActivity_), against the stand-in server's seed data (stubs/server/data/places.json ...).
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesJobsTest {

    /** The places screen as the apps grid opens it, after the app's start (logged in or not). */
    static Activity placeMenu(boolean loggedIn) throws Exception {
        // Each call launches home again, logged in with the test account or logged out. Each
        // screen the tests reopen through this helper therefore loads its data anew from the
        // server.
        Activity home = loggedIn
                ? AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class)
                : AppDriver.launch(HomeNewActivity.class);
        Activity menu = AppDriver.start(new Intent(home, PlaceMenuActivity_.class));
        // Row 0 is the list header, so any loaded place has a position of 1 or more. Waiting for a
        // value above zero means the list has been filled.
        assertTrue(AppDriver.idleUntil(() -> position(menu, "Модерн Номадс") > 0));
        return menu;
    }

    /** The list row (header counted, as the list's click listener counts) of the place with the name, or -1. */
    static int position(Activity menu, String name) {
        // Before the screen sets its list or adapter, either may be null. The loop then never runs
        // and -1 is returned, so polling callers keep waiting.
        ListView list = menu.findViewById(R.id.listView);
        ListAdapter adapter = list == null ? null : list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Names must match exactly. Non-Review items, such as the header, are skipped but
            // still counted, so the index lines up with the list's click positions.
            if (item instanceof Review && name.equals(((Review) item).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the place's row in the list and starts the detail screen the app asked for. */
    static Activity openPlace(Activity menu, String name) throws Exception {
        ListView list = menu.findViewById(R.id.listView);
        int i = position(menu, name);
        // The row index comes from position, so it counts the header the same way the list's click
        // listener does.
        tapRow(list, i);
        Intent next = AppDriver.nextStarted();
        // The tap must have asked for the detail screen, checked by class name before that screen
        // is started.
        assertEquals(ReviewDetailActivity_.class.getName(), next.getComponent().getClassName());
        Activity detail = AppDriver.start(next);
        // The detail is only returned once it shows the place's name, which means its data has
        // loaded.
        assertTrue(waitFor(detail, name));
        return detail;
    }

    /** Taps the dialog's list item at the index. */
    static void choose(MaterialDialog dialog, int i) throws Exception {
        // MaterialDialog's list items are tapped as rows of its ListView, starting at index 0.
        ListView list = dialog.getListView();
        tapRow(list, i);
        AppDriver.idle();
    }

    /** Lets 100 ms of the app's clock pass (animations), then checks the condition. */
    static boolean later(java.util.function.BooleanSupplier condition) {
        // idleMainLooper moves the app's clock forward 100 ms, running every task that falls due
        // in that time. Only then is the condition evaluated.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return condition.getAsBoolean();
    }

    /** Waits until the screen shows the text, letting the app's clock run (layout passes, animations). */
    static boolean waitFor(Activity activity, String text) throws InterruptedException {
        // Wrapping later in idleUntil means each poll moves the clock 100 ms ahead before checking
        // the screen again.
        return AppDriver.idleUntil(() -> later(() -> AppDriver.shows(activity, text)));
    }

    /** Waits until the place's list shows the text, scrolling it down as a finger would. */
    private static boolean scrolledTo(Activity detail, String text) throws InterruptedException {
        ListView list = detail.findViewById(R.id.listView);
        return AppDriver.idleUntil(() -> {
            // The text is checked before any scrolling, so a text already on screen stops the
            // scrolling at once.
            if (later(() -> AppDriver.shows(detail, text))) {
                return true;
            }
            // When the text is absent, the list moves down half its height and the poll reports
            // false so that idleUntil tries again.
            list.scrollListBy(list.getHeight() / 2);
            return false;
        });
    }

    static void click(Activity activity, int id) throws Exception {
        AppDriver.tap(activity.getWindow().getDecorView().findViewById(id));
        AppDriver.idle();
    }

    /** Touches the n-th star of the rating bar, as a finger does. */
    static void tapStar(ProperRatingBar bar, int n) {
        // Star n is child n-1 of the bar, because children are indexed from zero, and the rating
        // after the tap must equal n.
        AppDriver.tap(bar.getChildAt(n - 1));
        assertEquals(n, bar.getRating());
    }

    @Test
    public void placeListShowsTheServersPlaces() throws Exception {
        Activity menu = placeMenu(false);
        assertTrue(waitFor(menu, "Модерн Номадс"));
        assertTrue(AppDriver.shows(menu, "Хоол, ундаа"));
    }

    @Test
    public void openingAPlaceShowsItsInfoAndReviews() throws Exception {
        Activity detail = openPlace(placeMenu(false), "Модерн Номадс");
        // The address and a review sit below the header, so each is reached by scrolling.
        assertTrue(scrolledTo(detail, "Бага тойруу 10"));
        assertTrue(scrolledTo(detail, "Хоол нь маш амттай, үйлчилгээ сайн."));
    }

    @Test
    public void likingAPlaceAddsItToMyLikes() throws Exception {
        Activity detail = openPlace(placeMenu(true), "Бургер Хаус");
        click(detail, R.id.lovedBtn);
        // The detail's review object is polled until the server's answer marks it as liked.
        assertTrue(AppDriver.idleUntil(() -> ((ReviewDetailActivity) detail).review.isLiked()));
        // The likes screen is started directly, and it must list the place that was just liked.
        Activity likes = AppDriver.start(new Intent(detail, MyLikeActivity_.class));
        assertTrue(waitFor(likes, "Бургер Хаус"));
    }

    @Test
    public void likingTheLastPlaceOfTheListShowsItLikedInTheListOnReturn() throws Exception {
        Activity menu = placeMenu(true);
        ListView list = menu.findViewById(R.id.listView);
        // This finds the index of the last Review item in the adapter. It stays at 0 if the list
        // holds no places.
        int last = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof Review) {
                last = i;
            }
        }
        // The place's state is read first, so the test works whether the tap likes the place or
        // unlikes it.
        boolean liked = ((Review) list.getAdapter().getItem(last)).isLiked();
        Activity detail = openPlace(menu, ((Review) list.getAdapter().getItem(last)).getName());
        click(detail, R.id.lovedBtn);
        // The expected flag is the opposite of the starting state, so this passes as soon as the
        // toggle has taken effect.
        assertTrue(AppDriver.idleUntil(() -> ((ReviewDetailActivity) detail).review.isLiked() != liked));
        detail.onBackPressed();
        // Robolectric does not pass a result back between activities, so the detail's result code
        // and intent are handed to the menu by hand. The detail's own intent serves as the
        // request.
        shadowOf(menu).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // The expected icon follows the flipped state. A place that was liked must now show the
        // outline heart, and one that was not liked must show the filled heart.
        int row = last, heart = liked ? R.drawable.ic_newsitem_heart : R.drawable.ic_newsitem_heart_fill;
        assertTrue(AppDriver.idleUntil(() -> later(() -> {
            // setSelection brings the row into view. Its child index is the row's position minus
            // the first visible position, and that child is null until the row is laid out.
            list.setSelection(row);
            View shown = list.getChildAt(row - list.getFirstVisiblePosition());
            // The check compares the resource id the heart drawable was created from.
            return shown != null && shadowOf(((android.widget.ImageView) shown.findViewById(R.id.saveNews)).getDrawable()).getCreatedFromResId() == heart;
        })));
    }

    @Test
    public void callingAPlaceDialsItsPhoneAndDirectionsAndStreetViewOpenTheMapsApp() throws Exception {
        Activity detail = openPlace(placeMenu(false), "Модерн Номадс");
        click(detail, R.id.callBtn);
        // The call button opens a dialog of phone numbers, and item 0 dials the first one.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        choose(dialog, 0);
        Intent dial = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals("tel:75117511", dial.getDataString());
        click(detail, R.id.routeBtn);
        Intent route = AppDriver.nextStarted();
        // The route and street view URIs both carry the place's latitude and longitude.
        assertEquals("google.navigation:q=47.92,106.918", route.getDataString());
        // The route intent names the maps package explicitly.
        assertEquals("com.google.android.apps.maps", route.getPackage());
        click(detail, R.id.streetBtn);
        assertEquals("google.streetview:cbll=47.92,106.918", AppDriver.nextStarted().getDataString());
    }

    @Test
    public void ratingAPlaceWithAPhotoShowsTheReviewAndPhotoInItsList() throws Exception {
        Activity detail = openPlace(placeMenu(true), "Том Эн Томс кофе");
        click(detail, R.id.rateBtn);
        Intent next = AppDriver.nextStarted();
        Activity write = AppDriver.start(next);
        // A rating of 4 stars is given, and tapStar checks that the bar reports exactly that
        // rating.
        tapStar(write.findViewById(R.id.mainRatingBar), 4);
        ((EditText) write.findViewById(R.id.commentEd)).setText("Бялуу нь шинэхэн байлаа");
        pickPhoto(write, R.id.btnTipPhoto);
        click(write, R.id.commentBtn);
        // The write screen finishing is the sign that the save went through.
        assertTrue(AppDriver.idleUntil(() -> later(write::isFinishing)));
        // The place is opened again from a fresh menu, so the review list comes from the server
        // and not from the screen that sent the review.
        Activity again = openPlace(placeMenu(true), "Том Эн Томс кофе");
        assertTrue(scrolledTo(again, "Бялуу нь шинэхэн байлаа"));
        // The review text's parent view is the row that also holds the photo view.
        View row = (View) find(again.findViewById(R.id.listView), "Бялуу нь шинэхэн байлаа").getParent();
        // A photo view with a laid-out height above zero means the picked photo was sent and
        // loaded back.
        assertTrue(AppDriver.idleUntil(() -> later(() -> row.findViewById(R.id.imageView).getHeight() > 0)));
    }

    @Test
    public void reportingAPlaceSendsTheChosenType() throws Exception {
        Activity detail = openPlace(placeMenu(false), "Бургер Хаус");
        click(detail, R.id.reportBtn);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Report type 1 in the dialog leads to the report form.
        choose(dialog, 1);
        Intent next = AppDriver.nextStarted();
        assertEquals(ReportActivity_.class.getName(), next.getComponent().getClassName());
        Activity report = AppDriver.start(next);
        ((EditText) report.findViewById(R.id.descEd)).setText("Утасны дугаар буруу");
        click(report, R.id.reportBtn);
        // The report form finishing means the report was sent.
        assertTrue(AppDriver.idleUntil(report::isFinishing));
    }

    @Test
    public void myPlacesListsThePlacesIAdded() throws Exception {
        Activity menu = placeMenu(true);
        Activity mine = AppDriver.start(new Intent(menu, MyPlacesActivity_.class));
        assertTrue(waitFor(mine, "Модерн Номадс"));
        assertTrue(AppDriver.shows(mine, "Бургер Хаус"));
        // This place belongs to another user, so it must be missing from the logged-in account's
        // own places.
        assertFalse(AppDriver.shows(mine, "Өргөө кино театр"));
    }

    @Test
    public void myCommentsListsTheReviewsIWrote() throws Exception {
        Activity menu = placeMenu(true);
        Activity mine = AppDriver.start(new Intent(menu, MyCommentActivity_.class));
        assertTrue(waitFor(mine, "Үнэ арай өндөр ч чанартай."));
    }

    @Test
    public void deletingMyPlaceRemovesItFromTheList() throws Exception {
        Activity detail = openPlace(placeMenu(true), "Үндэсний түүхийн музей");
        click(detail, R.id.reportBtn);
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        // For the user's own place, the last item of the report menu is delete, and it is followed
        // by a confirmation dialog.
        choose(menu, menu.getListView().getAdapter().getCount() - 1);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the delete, and the detail screen then finishes.
        AppDriver.tap(confirm.getActionButton(DialogAction.POSITIVE));
        assertTrue(AppDriver.idleUntil(detail::isFinishing));
        Activity again = placeMenu(true);
        // A freshly loaded list must no longer contain the place.
        assertEquals(-1, position(again, "Үндэсний түүхийн музей"));
    }

    @Test
    public void editingMyPlaceShowsTheNewInfo() throws Exception {
        Activity detail = openPlace(placeMenu(true), "Бургер Хаус");
        click(detail, R.id.reportBtn);
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        // For the user's own place, the second-to-last menu item opens the edit screen.
        choose(menu, menu.getListView().getAdapter().getCount() - 2);
        Intent next = AppDriver.nextStarted();
        assertEquals(ReviewUpdateActivity_.class.getName(), next.getComponent().getClassName());
        Activity edit = AppDriver.start(next);
        // Editing starts only after the form shows the place's current name, so the typed address
        // goes into a form that has finished loading.
        assertTrue(AppDriver.idleUntil(() -> "Бургер Хаус".equals(text(edit, R.id.companyNameEd))));
        ((EditText) edit.findViewById(R.id.addressEd)).setText("Их тойруу 5");
        click(edit, R.id.saveBtn);
        assertTrue(AppDriver.idleUntil(() -> later(edit::isFinishing)));
        Activity again = openPlace(placeMenu(true), "Бургер Хаус");
        assertTrue(waitFor(again, "Их тойруу 5"));
    }

    @Test
    public void suggestingACorrectionToAnotherUsersPlaceIsSent() throws Exception {
        Activity detail = openPlace(placeMenu(true), "Өргөө кино театр");
        click(detail, R.id.reportBtn);
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        // For another user's place, the last menu item opens the correction request instead of
        // delete.
        choose(menu, menu.getListView().getAdapter().getCount() - 1);
        Intent next = AppDriver.nextStarted();
        assertEquals(ReviewRequestActivity_.class.getName(), next.getComponent().getClassName());
        Activity request = AppDriver.start(next);
        assertTrue(AppDriver.idleUntil(() -> "Өргөө кино театр".equals(text(request, R.id.companyNameEd))));
        ((EditText) request.findViewById(R.id.numberEd)).setText("77112233");
        click(request, R.id.saveBtn);
        assertTrue(AppDriver.idleUntil(() -> later(request::isFinishing)));
        // A sent request ends with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
    }

    @Test
    public void addingAProductToMyPlaceShowsItInItsProducts() throws Exception {
        Activity detail = openPlace(placeMenu(true), "Модерн Номадс");
        click(detail, R.id.addProductBtn);
        // The add button on the user's own place opens the product form, which is started from the
        // next requested intent.
        Activity create = AppDriver.start(AppDriver.nextStarted());
        ((EditText) create.findViewById(R.id.productNameEd)).setText("Цуйван");
        ((EditText) create.findViewById(R.id.descEd)).setText("Гурилтай хуурга");
        ((EditText) create.findViewById(R.id.priceEd)).setText("12000");
        pickPhoto(create, R.id.btnTipPhoto);
        click(create, R.id.saveBtn);
        assertTrue(AppDriver.idleUntil(() -> later(create::isFinishing)));
        Activity again = openPlace(placeMenu(true), "Модерн Номадс");
        ((TabLayout) again.findViewById(R.id.tabs)).getTabAt(1).select();
        // the new product is last, below the place's header: scrolled to, as a user scrolls
        ListView products = again.findViewById(R.id.productListView);
        // Each poll scrolls half a page first and then checks, so a product below the visible rows
        // is eventually reached.
        assertTrue(AppDriver.idleUntil(() -> {
            products.scrollListBy(products.getHeight() / 2);
            return later(() -> AppDriver.shows(again, "Цуйван"));
        }));
    }

    @Test
    public void openingAProductShowsItsInfo() throws Exception {
        Activity detail = openPlace(placeMenu(false), "Модерн Номадс");
        ((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(1).select();
        assertTrue(waitFor(detail, "Хорхог"));
        ListView products = detail.findViewById(R.id.productListView);
        // Row 0 of the products list is the place header, so row 1 is the first product.
        tapRow(products, 1);
        Intent next = AppDriver.nextStarted();
        assertEquals(ProductInfoActivity_.class.getName(), next.getComponent().getClassName());
        Activity info = AppDriver.start(next);
        assertTrue(waitFor(info, "Хорхог"));
    }

    static String text(Activity activity, int id) {
        // The view with that id must be a TextView, or the cast throws.
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the photo button and hands the app the picker's answer: a photo file, as the system picker would. */
    static void pickPhoto(Activity activity, int button) throws Exception {
        // With these permissions granted, the photo button goes straight to starting the picker,
        // with no permission prompt.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        click(activity, button);
        Intent picker = AppDriver.nextStarted();
        File photo = new File(activity.getCacheDir(), "photo.png");
        // A sample image is copied into the app's cache under a fixed name, replacing any earlier
        // copy. The source path is relative, so tests must run from the project root.
        Files.copy(new File("stubs/server/data/files/place.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The selected file paths travel under the picker library's result key, which is the key
        // the app reads them from.
        Intent result = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        // The condition never holds, so this only lets time pass for as long as idleUntil polls,
        // giving the app time to take the photo. The result is ignored.
        AppDriver.idleUntil(() -> later(() -> false));
    }

    @Test
    public void addingAPlaceShowsItInTheList() throws Exception {
        Activity menu = placeMenu(true);
        // On the list screen, this button opens the add-place form.
        click(menu, R.id.addProductBtn);
        Activity create = next(CreateActivity_.class);
        click(create, R.id.categoryBtn);
        Intent selectIntent = AppDriver.nextStarted();
        Activity select = AppDriver.start(selectIntent);
        // Category row 0 and sub-category 1 are chosen, and picking the sub-category must close
        // the picker.
        tapRow(select.findViewById(R.id.categoryRecycler), 0);
        tapRow(select.findViewById(R.id.subCategoryGridView), 1);
        assertTrue(select.isFinishing());
        // The picker's result is handed to the form by hand, the same way the detail's result is
        // passed back to the list.
        shadowOf(create).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ((EditText) create.findViewById(R.id.companyNameEd)).setText("Номт кафе");
        pickPhoto(create, R.id.addPictureButton);
        // The position is picked on a map (LocationActivity), which can't load here: its answer, as it sends it.
        ((BaseCRUDActivity) create).onActivityResult(13, Activity.RESULT_OK, new Intent().putExtra("lat", 47.918).putExtra("lng", 106.917));
        click(create, R.id.saveBtn);
        assertTrue(AppDriver.idleUntil(() -> later(create::isFinishing)));
        Activity again = placeMenu(true);
        // A place added on the server appears at a position above the header once the list is
        // reloaded.
        assertTrue(AppDriver.idleUntil(() -> position(again, "Номт кафе") > 0));
    }

    /** Picks the category and sub-category rows on the add screen's category picker. */
    static void chooseCategory(Activity create, int row, int subRow) throws Exception {
        click(create, R.id.categoryBtn);
        Intent selectIntent = AppDriver.nextStarted();
        Activity select = AppDriver.start(selectIntent);
        tapRow(select.findViewById(R.id.categoryRecycler), row);
        tapRow(select.findViewById(R.id.subCategoryGridView), subRow);
        // Tapping a sub-category is expected to finish the picker at once, with its choice set as
        // the result.
        assertTrue(select.isFinishing());
        // The choice only reaches the form once the result is delivered to it here.
        shadowOf(create).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        AppDriver.idle();
    }

    @Test
    public void removingACategoryDropsTheTagsChosenFromItsSubCategory() throws Exception {
        Activity menu = placeMenu(true);
        click(menu, R.id.addProductBtn);
        Activity create = next(CreateActivity_.class);
        // Category row 3 is chosen because its tags include the one picked next.
        chooseCategory(create, 3, 0);
        click(create, R.id.tagsView);
        MaterialDialog tags = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The tag is tapped in the dialog's custom view, and the positive button applies it.
        AppDriver.tap(find(tags.getCustomView(), "Шүршүүртэй"));
        AppDriver.tap(tags.getActionButton(DialogAction.POSITIVE));
        AppDriver.idle();
        assertTrue(AppDriver.shows(create, "Шүршүүртэй"));
        // The cross in the category view removes the chosen category.
        AppDriver.tap(find(create.findViewById(R.id.categoryView), "×"));
        AppDriver.idle();
        // After a new category is chosen, its label must show and the tag taken from the removed
        // category must be gone.
        chooseCategory(create, 0, 0);
        assertTrue(AppDriver.shows(create, "Хоол, ундаа - Ресторан"));
        assertFalse(AppDriver.shows(create, "Шүршүүртэй"));
    }

    @Test
    public void theSearchLocationPickedOnTheMapSortsPlacesByDistance() throws Exception {
        Activity menu = placeMenu(false);
        // Intents requested while the menu loaded are drained first, so the next nextStarted
        // returns the one the menu item asks for.
        while (AppDriver.nextStarted() != null) {
            AppDriver.idle();
        }
        // The options menu item is clicked through the shadow, without opening the menu.
        shadowOf(menu).clickMenuItem(R.id.menu_location);
        Intent pick = AppDriver.nextStarted();
        assertEquals(CheckActivity_.class.getName(), pick.getComponent().getClassName());
        Activity check = AppDriver.start(pick);
        assertTrue(AppDriver.shows(check, "Та өөрийн байршлыг"));
        // The map can't load here, so no point can be tapped: the picker's answer, as its done button sends it.
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("latitude", 47.9085).putExtra("longitude", 106.886));
        // With the location set, the list must reorder so that the nearest place sits at row 1,
        // just below the header.
        assertTrue(AppDriver.idleUntil(() -> position(menu, "Бургер Хаус") == 1));
        assertTrue(waitFor(menu, " м ·"));
    }

    @Test
    public void theMapTabTakesTheListsCategory() throws Exception {
        Activity menu = placeMenu(false);
        // The category chip is matched by exact text under the first filter row.
        tapText(menu.findViewById(R.id.firstLinear), "Соёл, амралт");
        // The filter has applied when a place in the chosen category is listed and a place from
        // another category is gone.
        assertTrue(AppDriver.idleUntil(() -> position(menu, "Өргөө кино театр") > 0 && position(menu, "Модерн Номадс") < 0));
        AppDriver.tap(menu.findViewById(R.id.placeMap));
        PlaceMapFragment[] map = new PlaceMapFragment[1];
        // Only a resumed map fragment counts. The poll waits until that fragment has taken the
        // list's category.
        assertTrue(AppDriver.idleUntil(() -> (map[0] = mapPage(menu)) != null && map[0].getCategory() != null));
        assertEquals("Соёл, амралт", map[0].getCategory().getName());
    }

    @Test
    public void theMapTabTakesTheListsCategoryAfterTheScreenIsRecreated() throws Exception {
        // recreate replaces the activity instance, so the old reference is dropped, and the new
        // resumed PlaceMenuActivity is looked up in the lifecycle registry.
        placeMenu(false).recreate();
        AppDriver.idle();
        Activity menu = null;
        // If more than one instance is resumed, the last PlaceMenuActivity found wins.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            menu = a instanceof PlaceMenuActivity ? a : menu;
        }
        // An effectively final copy lets the lambdas below capture the new activity.
        Activity again = menu;
        assertTrue(AppDriver.idleUntil(() -> position(again, "Модерн Номадс") > 0));
        tapText(again.findViewById(R.id.firstLinear), "Соёл, амралт");
        assertTrue(AppDriver.idleUntil(() -> position(again, "Өргөө кино театр") > 0 && position(again, "Модерн Номадс") < 0));
        AppDriver.tap(again.findViewById(R.id.placeMap));
        PlaceMapFragment[] map = new PlaceMapFragment[1];
        assertTrue(AppDriver.idleUntil(() -> (map[0] = mapPage(again)) != null && map[0].getCategory() != null));
        assertEquals("Соёл, амралт", map[0].getCategory().getName());
    }

    @Test
    public void aSearchInTheListKeepsTheCategoryChosenThere() throws Exception {
        Activity menu = placeMenu(false);
        tapText(menu.findViewById(R.id.firstLinear), "Соёл, амралт");
        assertTrue(AppDriver.idleUntil(() -> position(menu, "Өргөө кино театр") > 0 && position(menu, "Модерн Номадс") < 0));
        PlacesRulesTest.search(menu, "Монгол");
        // The search must stay inside the chosen category. A place of that category that does not
        // match drops out, and a matching place in the same category remains.
        assertTrue(AppDriver.idleUntil(() -> position(menu, "Өргөө кино театр") < 0 && position(menu, "Үндэсний түүхийн музей") > 0));
        assertEquals(-1, position(menu, "Модерн Номадс"));
    }

    @Test
    public void aCategoryChosenInTheListOffersItsTagsAndItsCrossesClearIt() throws Exception {
        Activity menu = placeMenu(false);
        View list = menu.findViewById(R.id.listView);
        tapText(list.findViewById(R.id.firstLinear), "Соёл, амралт");
        // Once a category is chosen, the tag button offers that category's tags in a dialog.
        AppDriver.tap(list.findViewById(R.id.tagBtn));
        MaterialDialog tags = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(find(tags.getCustomView(), "Картаар төлнө") != null);
        AppDriver.tap(tags.getActionButton(DialogAction.POSITIVE));
        // A sub-category chip narrows the list further, to its places only.
        tapText(list.findViewById(R.id.firstLinear), "Музей");
        assertTrue(AppDriver.idleUntil(() -> position(menu, "Үндэсний түүхийн музей") > 0 && position(menu, "Өргөө кино театр") < 0));
        // This cross removes the sub-category and widens the list back to the main category.
        AppDriver.tap(list.findViewById(R.id.deleteCategoryIv));
        assertTrue(AppDriver.idleUntil(() -> position(menu, "Өргөө кино театр") > 0 && position(menu, "Модерн Номадс") < 0));
        // This cross removes the main category, so places from every category return.
        AppDriver.tap(list.findViewById(R.id.deleteMainCategoryIv));
        assertTrue(AppDriver.idleUntil(() -> position(menu, "Модерн Номадс") > 0));
    }

    @Test
    public void theTagDialogOpensAgainAfterItWasClosedWithBack() throws Exception {
        Activity menu = placeMenu(false);
        View list = menu.findViewById(R.id.listView);
        tapText(list.findViewById(R.id.firstLinear), "Соёл, амралт");
        AppDriver.tap(list.findViewById(R.id.tagBtn));
        MaterialDialog first = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Back dismisses the first dialog. A second tap must then show a new dialog, not the
        // dismissed one.
        first.onBackPressed();
        AppDriver.idle();
        AppDriver.tap(list.findViewById(R.id.tagBtn));
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }

    static PlaceMapFragment mapPage(Activity menu) {
        for (Fragment f : ((FragmentActivity) menu).getSupportFragmentManager().getFragments()) {
            // A map fragment that exists but is not resumed is skipped, so callers poll until the
            // tab has actually opened.
            if (f instanceof PlaceMapFragment && f.isResumed()) {
                return (PlaceMapFragment) f;
            }
        }
        return null;
    }

    /** Clicks the first view under the group that shows the text (or holds a view that does). */
    static void tapText(View group, String text) throws Exception {
        View hit = find(group, text);
        // The assertion fails with the missing text when no view under the group shows it.
        assertTrue("shows " + text, hit != null);
        AppDriver.tap(hit);
        AppDriver.idle();
    }

    static View find(View view, String text) {
        // The search goes depth first. On the path down to a matching text, it returns the first
        // child that has click listeners, or the leaf itself. For example, a chip that has a
        // listener and holds a TextView is returned as the chip.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (find(child, text) != null) {
                    return child.hasOnClickListeners() || !(child instanceof ViewGroup) ? child : find(child, text);
                }
            }
        }
        // The text must match exactly. The root is tested only after its children, so a group
        // returns a child on the path to the match.
        return view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text) ? view : null;
    }

    static Activity next(Class<?> expected) throws Exception {
        Intent next = AppDriver.nextStarted();
        // The next requested intent must name the expected class before that activity is started.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppDriver.start(next);
    }

    @Test
    public void aPlacesVideoOpensInThePlayer() throws Exception {
        Activity detail = openPlace(placeMenu(false), "Өргөө кино театр");
        click(detail, R.id.youtube_view);
        Activity player = next(YouTubeViewActivity.class);
        assertEquals("https://www.youtube.com/embed/bbbbbbbbbbb?autoplay=1",
                shadowOf((android.webkit.WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
    }
}
