/*
 * End-to-end tests of the classified ads screens, run under Robolectric through AppDriver. Each
 * test opens the home screen, as a guest or after launchLoggedIn, and taps the views a user would
 * tap. It follows each started intent with AppDriver.nextStarted and AppDriver.start, then checks
 * the texts shown or queries the server through UbInfoConnection. When one screen returns a result
 * to another, the test hands it back itself with shadowOf(...).receiveResult. Static helpers find
 * views by type or shown text, open the zar tab, fill the add form, and run the main looper for
 * animations and drawer slides.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarSearch;
import mn.slide.ubinfo.ui.advertisement.mine.MyLikesZarActivity_;
import mn.slide.ubinfo.ui.advertisement.mine.MyZarActivity_;
import mn.slide.ubinfo.ui.advertisement.model.SearchParameters;
import mn.slide.ubinfo.ui.review.ReportActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopUi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The classified ads jobs, each reached the way the app reaches it, against the stand-in server's
 * seed ads (stubs/server/data/zars.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    /** The search filters are one object for the whole run, as in the app; each test starts without them. */
    @After
    public void clearSearchFilters() {
        // Without this, filters left by one test's search would narrow the lists that later tests
        // see.
        SearchParameters.getInstance().clearData();
    }

    /** The zar tab of the home screen, with its first page of ads shown. */
    static Activity zarTab() throws Exception {
        // Opens the home screen as a guest. The overload below takes a home that is already
        // launched, for example one that is signed in.
        return zarTab(AppDriver.launch(HomeNewActivity.class));
    }

    static Activity zarTab(Activity home) throws Exception {
        // Looked up by type rather than id. Tab index 3 is the one whose list holds the ad title
        // this helper then waits for.
        SmartTabLayout tabs = find(home.getWindow().getDecorView(), SmartTabLayout.class);
        AppDriver.tap(tabs.getTabAt(3));
        AppDriver.idle();
        // Waiting for a seed ad title confirms the first page of ads has loaded before callers
        // look up rows.
        assertTrue(AppDriver.waitForText(home, "iPhone 13, 128GB шинэ"));
        return home;
    }

    /** The shown list row whose texts include the text. */
    static View adRow(Activity activity, String text) {
        // Only rows that are currently laid out are checked, so a title scrolled off screen is not
        // found. Callers scroll first, as onlyTheSignedInOwnerIsOfferedEditAndDelete does.
        RecyclerView list = activity.findViewById(R.id.categoryRecycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.titleTextView);
            // contentEquals compares the characters of whatever CharSequence the TextView holds,
            // so the match is exact on content alone.
            if (title != null && text.contentEquals(title.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The first view of the type in the tree (ids repeat between the home and its tab fragments). */
    static <T extends View> T find(View view, Class<T> type) {
        // Checks the parent before its children and returns at the first hit, so an outer match
        // wins over a nested one. Gives null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void zarTabShowsCategoriesAndNewestAds() throws Exception {
        Activity home = zarTab();
        assertTrue(AppDriver.shows(home, "Үл хөдлөх хөрөнгө"));
        assertTrue(AppDriver.shows(home, "Автомашин"));
        assertTrue(AppDriver.shows(home, "2,300,000"));
    }

    @Test
    public void tappingAnAdOpensItsDetails() throws Exception {
        Activity home = zarTab();
        RecyclerView list = home.findViewById(R.id.categoryRecycler);
        // The view holder at adapter position 1 must already be laid out; otherwise
        // findViewHolderForAdapterPosition returns null and there is nothing to tap.
        AppDriver.tap(list.findViewHolderForAdapterPosition(1).itemView);
        // nextStarted gives the intent that the tap started. AppDriver.start then creates that
        // activity so the test can inspect it.
        Intent intent = AppDriver.nextStarted();
        assertEquals(AdsInfoActivity_.class.getName(), intent.getComponent().getClassName());
        Activity info = AppDriver.start(intent);
        assertTrue(AppDriver.waitForText(info, "Битүүмжтэй, баталгаатай."));
        assertTrue(AppDriver.shows(info, "95556677"));
        assertTrue(AppDriver.shows(info, "shop@example.mn"));
    }

    @Test
    public void searchShowsOnlyTheMatchingAds() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        // As the zar tab's search box starts it.
        SearchParameters.getInstance().clearData();
        ZarSearch search = new ZarSearch();
        search.setString("Toyota");
        Intent intent = new Intent(home, SearchAdsActivity_.class);
        // Only the text of the ZarSearch is set. The results should therefore hold just the ads
        // matching it, and the iPhone title serves as the negative check.
        intent.putExtra("zarSearch", search);
        Activity results = AppDriver.start(intent);
        assertTrue(AppDriver.waitForText(results, "Toyota Prius 30, 2012 он"));
        assertFalse(AppDriver.shows(results, "iPhone 13, 128GB шинэ"));
    }

    @Test
    public void categoryPickerOfTheSearchDrawerListsTheCategories() throws Exception {
        Activity results = searchResults();
        // Opened without animation (false) so the drawer's views are laid out at once and the
        // category row can be tapped.
        find(results.getWindow().getDecorView(), DrawerLayout.class).openDrawer(GravityCompat.END, false);
        AppDriver.tap(results.findViewById(R.id.categoryChoiceTv));
        // The picker is created from the intent the tap started and is awaited until a top-level
        // category shows.
        Activity picker = AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitForText(picker, "Электроник"));
    }

    @Test
    public void categoryOfTheZarTabListsItsAdsAndSubcategories() throws Exception {
        Activity home = zarTab();
        // clickText climbs from the label to its nearest clickable ancestor, so the category entry
        // is tapped even though the label has no listener.
        clickText(home, "Автомашин");
        Intent intent = AppDriver.nextStarted();
        assertEquals(SearchAdsActivity_.class.getName(), intent.getComponent().getClassName());
        Activity results = AppDriver.start(intent);
        assertTrue(AppDriver.waitForText(results, "Toyota Prius 30, 2012 он"));
        assertTrue(AppDriver.shows(results, "Суудлын машин"));
        assertFalse(AppDriver.shows(results, "iPhone 13, 128GB шинэ"));
    }

    @Test
    public void mySavedAdsListsTheSeedSaves() throws Exception {
        // launchLoggedIn signs this seed account in before the home screen opens. Its saved list
        // must hold two of the seed ads and not a third.
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity saved = AppDriver.start(new Intent(home, MyLikesZarActivity_.class));
        assertTrue(AppDriver.waitForText(saved, "iPhone 13, 128GB шинэ"));
        assertTrue(AppDriver.shows(saved, "Toyota Prius 30, 2012 он"));
        assertFalse(AppDriver.shows(saved, "2 өрөө байр зарна, 13-р хороолол"));
    }

    @Test
    public void savedAdShowsInMySavedAdsUntilUnsaved() throws Exception {
        Activity home = zarTab(AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class));
        // The same heart view is tapped twice, once to save and once to unsave. The home activity
        // stays alive while the saved list is opened, so the row's view can still be used.
        View heart = adRow(home, "iPhone 13, 128GB шинэ").findViewById(R.id.saveNews);
        AppDriver.tap(heart);
        Activity saved = AppDriver.start(new Intent(home, MyLikesZarActivity_.class));
        assertTrue(AppDriver.waitForText(saved, "iPhone 13, 128GB шинэ"));

        AppDriver.tap(heart);
        AppDriver.idle();
        Activity savedAgain = AppDriver.start(new Intent(home, MyLikesZarActivity_.class));
        // After the unsave, the list shows its empty-state text in place of the ad.
        assertTrue(AppDriver.waitForText(savedAgain, "Одоогоор зар хадгалаагүй байна"));
        assertFalse(AppDriver.shows(savedAgain, "iPhone 13, 128GB шинэ"));
    }

    @Test
    public void myAdsListsOnlyTheUsersOwnAds() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        // Opened for the signed-in seed user. Their own seed ad must show, and an ad by another
        // seller must not.
        Activity mine = AppDriver.start(new Intent(home, MyZarActivity_.class));
        assertTrue(AppDriver.waitForText(mine, "2 өрөө байр зарна, 13-р хороолол"));
        assertFalse(AppDriver.shows(mine, "iPhone 13, 128GB шинэ"));
    }

    /** Clicks the clickable view that holds the shown text (a row, a tree node, a button). */
    static void clickText(Activity activity, String text) throws Exception {
        View view = textView(activity.getWindow().getDecorView(), text);
        // Walks up from the matching text view to the nearest ancestor with a click listener,
        // which is the view a finger on that text would reach.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppDriver.tap(view);
        AppDriver.idle();
    }

    static TextView textView(View view, String text) {
        // Hidden subtrees are skipped whole, so text inside a gone or invisible view never
        // matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The add screen, opened from the zar tab's add button, with a phone in "Гар утас" filled in. */
    static Activity newPhoneAd(Activity home, String title) throws Exception {
        // The add button is looked up on the home activity, so callers pass a home already showing
        // the zar tab.
        AppDriver.tap(home.findViewById(R.id.addButton));
        Intent intent = AppDriver.nextStarted();
        assertEquals(AdvertiseCreateActivity_.class.getName(), intent.getComponent().getClassName());
        Activity create = AppDriver.start(intent);
        AppDriver.tap(create.findViewById(R.id.categorySelect));
        Activity picker = AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitForText(picker, "Электроник"));
        clickText(picker, "Электроник");
        clickText(picker, "Гар утас");
        assertTrue(picker.isFinishing());
        // The picker has finished with its result. The test passes that result code and intent to
        // the add screen itself, then idles so the chosen category is applied.
        shadowOf(create).receiveResult(new Intent(create, SelectCategoryActivity_.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.idle();
        ((EditText) create.findViewById(R.id.productNameEd)).setText(title);
        ((EditText) create.findViewById(R.id.descEd)).setText("Шинэ, хайрцагтай.");
        ((EditText) create.findViewById(R.id.priceEd)).setText("1500000");
        ((EditText) create.findViewById(R.id.phoneNumberEd)).setText("99119911");
        return create;
    }

    /** Lets the success animation of the add screen run to its end. */
    static void finishAnimation() {
        // Advances the main looper three seconds so the delayed steps that follow the animation
        // run, such as starting the next screen or finishing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    @Test
    public void postedAdIsShownOnThePublishedPageAndOpens() throws Exception {
        Activity home = zarTab(AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class));
        Activity create = newPhoneAd(home, "Samsung Galaxy S21 зарна");
        // skip3Btn submits the form. For a signed-in user the ad is posted at once. For a guest,
        // CodeActivity starts instead, as guestGivesACodeAndTheAdIsPostedUnderIt shows.
        AppDriver.tap(create.findViewById(R.id.skip3Btn));
        assertTrue(AppDriver.waitForText(create, "Таны зар амжилттай нэмэгдлээ"));
        finishAnimation();
        // The published page is started only once the animation has been run out by
        // finishAnimation.
        Intent published = AppDriver.nextStarted();
        assertEquals(SpecialActivity_.class.getName(), published.getComponent().getClassName());
        Activity special = AppDriver.start(published);
        assertTrue(AppDriver.shows(special, "Samsung Galaxy S21 зарна"));
        assertTrue(AppDriver.shows(special, "Тусгай зар: 10,000₮ / 7 хоног"));
        // doneBtn on the published page opens the new ad's details, where the phone and
        // description typed into the form show.
        AppDriver.tap(special.findViewById(R.id.doneBtn));
        Activity info = AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitForText(info, "99119911"));
        assertTrue(AppDriver.shows(info, "Шинэ, хайрцагтай."));
    }

    @Test
    public void aSecondPhoneGivenWithAPostedAdIsKept() throws Exception {
        Activity home = zarTab(AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class));
        Activity create = newPhoneAd(home, "Google Pixel 7 зарна");
        // The second phone field is filled only after addNumberBtn has been tapped.
        AppDriver.tap(create.findViewById(R.id.addNumberBtn));
        ((EditText) create.findViewById(R.id.phoneNumberEd1)).setText("88118811");
        AppDriver.tap(create.findViewById(R.id.skip3Btn));
        assertTrue(AppDriver.waitForText(create, "Таны зар амжилттай нэмэгдлээ"));
        // The check goes to the server directly. It finds the ad by searching its title, takes the
        // first hit, then loads it by id to read phone2.
        UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
        ZarSearch search = new ZarSearch();
        search.setString("Google Pixel 7");
        Zar posted = connection.ubinfoZarSearch(search).execute().body().getData().getList().get(0);
        assertEquals("88118811", connection.getZar(posted.getId()).execute().body().getData().getPhone2());
    }

    @Test
    public void guestGivesACodeAndTheAdIsPostedUnderIt() throws Exception {
        Activity home = zarTab();
        Activity create = newPhoneAd(home, "Xiaomi Redmi Note 12");
        AppDriver.tap(create.findViewById(R.id.skip3Btn));
        Intent codeIntent = AppDriver.nextStarted();
        assertEquals(CodeActivity_.class.getName(), codeIntent.getComponent().getClassName());
        Activity code = AppDriver.start(codeIntent);
        ((EditText) code.findViewById(R.id.codeEditText)).setText("redmi7");
        AppDriver.tap(code.findViewById(R.id.createButton));
        shadowOf(create).receiveResult(codeIntent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertTrue(AppDriver.waitForText(create, "Таны зар амжилттай нэмэгдлээ"));

        // The code proves the guest owns the ad: it opens the ad for editing.
        UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
        ZarSearch search = new ZarSearch();
        search.setString("Xiaomi Redmi");
        Zar posted = connection.ubinfoZarSearch(search).execute().body().getData().getList().get(0);
        // get_by_code is asked with the same id and code, and the matching title shows the ad was
        // stored together with that code.
        assertEquals("Xiaomi Redmi Note 12", connection.get_by_code(posted.getId(), "redmi7").execute().body().getData().getTitle());
    }

    /** The shown row of a list view whose title is the text. */
    static View listRow(ListView list, String text) {
        // Like adRow but for a ListView. Only rows currently laid out are searched, and a missing
        // title fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleTextView);
            if (title != null && text.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the list's row at the position, scrolled to; a list clicks once its row's pressed state has shown. */
    public static void tapRow(android.widget.AbsListView list, int position) {
        // setSelection scrolls the row onto the screen. The ListView keeps child views only for
        // visible rows, so the child index is the position minus the first visible position.
        list.setSelection(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppDriver.tap(list.getChildAt(position - list.getFirstVisiblePosition()));
        // Idles past the pressed-state duration plus 50 ms, so the delayed click has run before
        // the caller looks for the started intent.
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration() + 50, TimeUnit.MILLISECONDS);
    }

    static MaterialDialog dialog() {
        // Reads the latest dialog anew on each call. When one dialog leads to another, the newer
        // one is returned.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void editedAdShowsItsNewTitleInMyAdsAndItsAddedPhotoOnItsPage() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity mine = AppDriver.start(new Intent(home, MyZarActivity_.class));
        assertTrue(AppDriver.waitForText(mine, "Өвлийн дугуй 215/60 R16"));
        ListView list = mine.findViewById(R.id.likeListView);
        AppDriver.tap(listRow(list, "Өвлийн дугуй 215/60 R16").findViewById(R.id.editBtn));
        Intent editIntent = AppDriver.nextStarted();
        // 4 is the id of this seed ad. 0 is only the fallback that getIntExtra returns when the
        // extra is missing.
        assertEquals(4, editIntent.getIntExtra("zarId", 0));
        Activity edit = AppDriver.start(editIntent);
        EditText title = edit.findViewById(R.id.productNameEd);
        // The form loads the ad asynchronously. Waiting until the title is filled ensures the edit
        // below is not overwritten by that load.
        assertTrue(AppDriver.idleUntil(() -> "Өвлийн дугуй 215/60 R16".equals(title.getText().toString())));
        title.setText("Өвлийн дугуй 215/60 R16, 4 ширхэг");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the loaded form is laid out before the user scrolls to its button
        // A photo added: the picker hands back a file, which the form uploads and shows.
        shadowOf(edit.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.tap(edit.findViewById(R.id.lottieAnimatioView));
        File photo = new File(edit.getCacheDir(), "photo.png");
        // A real PNG is copied into the cache directory, so the path the picker hands back names
        // an existing file for the form to upload.
        Files.copy(new File("stubs/server/data/files/place.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(edit).receiveResult(AppDriver.nextStarted(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo.getAbsolutePath()))));
        RecyclerView images = edit.findViewById(R.id.imageRecycler);
        // One image row whose progress bar is no longer shown means the upload has ended.
        assertTrue(AppDriver.idleUntil(() -> images.getChildCount() == 1 && !images.getChildAt(0).findViewById(R.id.progressBar).isShown()));
        assertTrue(ShopUi.scrollToView(images.getChildAt(0).findViewById(R.id.imageUpload)));
        AppDriver.tap(edit.findViewById(R.id.skip3Btn));
        assertTrue(AppDriver.waitForText(edit, "Таны зар амжилттай шинэчлэгдлээ"));
        finishAnimation();
        assertTrue(edit.isFinishing());
        // The edit screen's result code goes back to the list without data. The new title must
        // then show in the list.
        shadowOf(mine).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        assertTrue(AppDriver.waitForText(mine, "Өвлийн дугуй 215/60 R16, 4 ширхэг"));

        // Its page shows the photo.
        ListView edited = mine.findViewById(R.id.likeListView);
        // getPositionForView turns the row back into its adapter position for tapRow.
        tapRow(edited, edited.getPositionForView(listRow(edited, "Өвлийн дугуй 215/60 R16, 4 ширхэг")));
        Activity info = AppDriver.start(AppDriver.nextStarted());
        ViewPager pager = info.findViewById(R.id.imageViewPager);
        // The details pager must hold exactly one page, the photo added above.
        assertTrue(AppDriver.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1));
        assertTrue(ShopUi.scrollToView(pager.getChildAt(0)));
    }

    @Test
    public void editedJobAdWithoutAPriceIsSaved() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity mine = AppDriver.start(new Intent(home, MyZarActivity_.class));
        assertTrue(AppDriver.waitForText(mine, "Тогооч ажилд авна"));
        AppDriver.tap(listRow(mine.findViewById(R.id.likeListView), "Тогооч ажилд авна").findViewById(R.id.editBtn));
        Activity edit = AppDriver.start(AppDriver.nextStarted());
        EditText title = edit.findViewById(R.id.productNameEd);
        assertTrue(AppDriver.idleUntil(() -> "Тогооч ажилд авна".equals(title.getText().toString())));
        // "Ажлын байр" takes no price, so the form asks none.
        title.setText("Тогооч, туслах тогооч ажилд авна");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppDriver.tap(edit.findViewById(R.id.skip3Btn));
        assertTrue(AppDriver.waitForText(edit, "Таны зар амжилттай шинэчлэгдлээ"));
        // The saved title is read back from the server by id 7, the seed id of this ad.
        assertEquals("Тогооч, туслах тогооч ажилд авна", ServiceClient.getInstance().getClient(UbInfoConnection.class).getZar(7).execute().body().getData().getTitle());
    }

    @Test
    public void guestDeletesHisAdWithItsCode() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
        // The ad is fetched from the server and passed as the "zar" extra, so the details screen
        // opens without going through a list.
        Zar laptop = connection.getZar(6).execute().body().getData();
        Intent intent = new Intent(home, AdsInfoActivity_.class);
        intent.putExtra("zar", laptop);
        Activity info = AppDriver.start(intent);
        assertTrue(AppDriver.waitForText(info, "Lenovo ThinkPad зөөврийн компьютер"));
        AppDriver.tap(info.findViewById(R.id.deleteBtn));
        // Two positive taps are made. The first confirms the delete; the second submits the code
        // typed into the input dialog, which dialog() returns because it is the latest shown.
        AppDriver.tap(dialog().getActionButton(DialogAction.POSITIVE));
        dialog().getInputEditText().setText("lap42");
        AppDriver.tap(dialog().getActionButton(DialogAction.POSITIVE));
        assertTrue(AppDriver.idleUntil(info::isFinishing));
        // The details screen finishes with isDelete true for the screen that opened it. The server
        // then answers the ad's id with an error instead of data.
        assertTrue(shadowOf(info).getResultIntent().getBooleanExtra("isDelete", false));
        assertEquals("Зар олдсонгүй", connection.getZar(6).execute().body().getError());
    }

    @Test
    public void guestEditsHisAdWithItsCode() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
        Intent intent = new Intent(home, AdsInfoActivity_.class);
        intent.putExtra("zar", connection.getZar(2).execute().body().getData());
        Activity info = AppDriver.start(intent);
        assertTrue(AppDriver.waitForText(info, "Зуслангийн газар, Тэрэлж"));
        AppDriver.tap(info.findViewById(R.id.editBtn));
        // As a guest, tapping editBtn shows an input dialog for the ad's code. The edit screen is
        // started after that code is confirmed.
        dialog().getInputEditText().setText("gazar1");
        AppDriver.tap(dialog().getActionButton(DialogAction.POSITIVE));
        Activity edit = AppDriver.start(AppDriver.nextStarted());
        EditText title = edit.findViewById(R.id.productNameEd);
        assertTrue(AppDriver.idleUntil(() -> "Зуслангийн газар, Тэрэлж".equals(title.getText().toString())));
        ((EditText) edit.findViewById(R.id.descEd)).setText("0.07 га, гэрчилгээтэй, цахилгаан, устай.");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppDriver.tap(edit.findViewById(R.id.skip3Btn));
        assertTrue(AppDriver.waitForText(edit, "Таны зар амжилттай шинэчлэгдлээ"));
        // The new description is read back from the server by id 2, the seed id of this ad.
        assertEquals("0.07 га, гэрчилгээтэй, цахилгаан, устай.", connection.getZar(2).execute().body().getData().getDesc());
    }

    @Test
    public void onlyTheSignedInOwnerIsOfferedEditAndDelete() throws Exception {
        Activity home = zarTab(AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class));
        AppDriver.tap(adRow(home, "iPhone 13, 128GB шинэ"));
        Activity others = AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitForText(others, "shop@example.mn"));
        // For an ad by another user, both owner buttons are GONE. For the signed-in user's own ad
        // below, they are VISIBLE.
        assertEquals(View.GONE, others.findViewById(R.id.editBtn).getVisibility());
        assertEquals(View.GONE, others.findViewById(R.id.deleteBtn).getVisibility());

        RecyclerView list = home.findViewById(R.id.categoryRecycler);
        // The user's own ad lies further down the list. One list height of scrolling brings its
        // row into the laid-out children that adRow searches.
        list.scrollBy(0, list.getHeight());
        AppDriver.idle();
        AppDriver.tap(adRow(home, "2 өрөө байр зарна, 13-р хороолол"));
        Activity mine = AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitForText(mine, "bat@example.mn"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.deleteBtn).getVisibility());
        AppDriver.tap(mine.findViewById(R.id.editBtn));
        Intent edit = AppDriver.nextStarted();
        assertEquals(AdvertiseCreateActivity_.class.getName(), edit.getComponent().getClassName());
        // Edit starts the add screen with this ad's id, 1, as zarId.
        assertEquals(1, edit.getIntExtra("zarId", 0));
    }

    @Test
    public void reportedAdIsAcknowledged() throws Exception {
        Activity home = zarTab();
        AppDriver.tap(adRow(home, "iPhone 13, 128GB шинэ"));
        Activity info = AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitForText(info, "shop@example.mn"));
        AppDriver.tap(info.findViewById(R.id.reportButton));
        ListView types = dialog().getListView();
        // Item 3 of the report-type list is checked by its text first, so that the tap below is
        // known to pick that type.
        assertEquals("Зарагдсан", types.getAdapter().getItem(3).toString());
        tapRow(types, 3);
        Intent reportIntent = AppDriver.nextStarted();
        assertEquals(ReportActivity_.class.getName(), reportIntent.getComponent().getClassName());
        Activity report = AppDriver.start(reportIntent);
        ((EditText) report.findViewById(R.id.descEd)).setText("Өчигдөр зарагдсан");
        AppDriver.tap(report.findViewById(R.id.reportBtn));
        assertTrue(AppDriver.idleUntil(report::isFinishing));
        // The report screen's result code is handed back to the details screen, which must then
        // show the toast checked below.
        shadowOf(info).receiveResult(reportIntent, shadowOf(report).getResultCode(), null);
        assertEquals("Таны мэдэгдлийг хүлээн авлаа", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestSignsInInsteadOfGivingACode() throws Exception {
        Activity create = newPhoneAd(zarTab(), "Canon EOS 200D аппарат");
        AppDriver.tap(create.findViewById(R.id.skip3Btn));
        Intent codeIntent = AppDriver.nextStarted();
        Activity code = AppDriver.start(codeIntent);
        ((EditText) code.findViewById(R.id.emailEditText)).setText("saraa@ubinfo.mn");
        ((EditText) code.findViewById(R.id.passwordEditText)).setText("saraa123");
        AppDriver.tap(code.findViewById(R.id.loginButton));
        assertTrue(AppDriver.idleUntil(code::isFinishing));
        shadowOf(create).receiveResult(codeIntent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertTrue(AppDriver.waitForText(create, "Таны зар амжилттай нэмэгдлээ"));

        // Posted under the signed-in user: it is among her own ads.
        Activity mine = AppDriver.start(new Intent(create, MyZarActivity_.class));
        assertTrue(AppDriver.waitForText(mine, "Canon EOS 200D аппарат"));
    }

    /** The search results screen as the home screen opens it with no filter, once it lists the ads. */
    static Activity searchResults() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        // Filters are cleared before opening, and an empty ZarSearch is passed, so the first page
        // is unfiltered.
        SearchParameters.getInstance().clearData();
        Intent intent = new Intent(home, SearchAdsActivity_.class);
        intent.putExtra("zarSearch", new ZarSearch());
        Activity results = AppDriver.start(intent);
        assertTrue(AppDriver.waitForText(results, "2 өрөө байр зарна, 13-р хороолол"));
        return results;
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, which drive the slide on a device. */
    static void slide(DrawerLayout drawer) {
        // Runs 100 steps of 16 ms, about 1.6 s of frames, calling computeScroll after each one so
        // the drawer's slide can settle.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void priceFilterOfTheSearchDrawerNarrowsTheList() throws Exception {
        Activity results = searchResults();

        // The filter drawer opens by a swipe from the screen's end edge.
        DrawerLayout drawer = find(results.getWindow().getDecorView(), DrawerLayout.class);
        // openDrawer without animation replaces the swipe, so the filter rows can be tapped at
        // once.
        drawer.openDrawer(GravityCompat.END, false);
        AppDriver.tap(results.findViewById(R.id.price_range_layout));
        AppDriver.idle();
        ((EditText) dialog().getCustomView().findViewById(R.id.minEditText)).setText("1000000");
        ((EditText) dialog().getCustomView().findViewById(R.id.maxEditText)).setText("30000000");
        AppDriver.tap(dialog().getActionButton(DialogAction.POSITIVE));
        AppDriver.tap(results.findViewById(R.id.searchBtn));
        // searchBtn closes the drawer with a slide, which settles only once slide() has run the
        // frames.
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        // The old rows can still show until the new search returns. The test therefore waits for
        // the excluded ad to disappear before checking what remains.
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.shows(results, "2 өрөө байр зарна, 13-р хороолол")));
        assertTrue(AppDriver.waitForText(results, "iPhone 13, 128GB шинэ"));
        assertFalse(AppDriver.shows(results, "Өвлийн дугуй 215/60 R16"));
    }
}
