/*
 * Drives the app's screens under Robolectric through AppDriver and finds views by walking the
 * shown view tree. find, shownView and lists skip any branch that is not VISIBLE. scrollTo and
 * scrollToId scroll each shown RecyclerView by half its height until the wanted view appears.
 * click taps and then idles, while tap leaves the idling to the caller. follow keeps starting the
 * intents the app fires until an activity of a wanted class is shown. The tests cover start-up
 * through another host, a restored login, version checks, push articles, the apps tab, the ads
 * tab, the Meme chat store link and the dark theme.
 */
package mn.slide.ubinfo.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.HomeNewActivity_;
import mn.slide.ubinfo.SplashActivity;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.channel.ChannelActivity_;
import mn.slide.ubinfo.ui.news.NewsDetailActivity_;
import mn.slide.ubinfo.ui.user.MainProfileActivity_;
import mn.slide.ubinfo.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** The newest article of stubs/server/data/news.json, first in the featured tab. */
    public static final String NEWEST = "Засгийн газрын хуралдаанаар хэд хэдэн шийдвэр гаргалаа";

    /** Taps the visible text (the nearest clickable view around it takes the tap), scrolling the shown lists to it. */
    public static void click(Activity activity, String text) throws InterruptedException {
        // The idle after the tap is what separates click from tap. The ads test uses tap when it
        // must act before the app's later work runs.
        tap(activity, text);
        AppDriver.idle();
    }

    /** Taps the text as click does, running only what the tap posted afterwards. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        View view = scrollTo(activity, text);
        // Fails, naming the text, when no shown view displays it even after every shown list has
        // been scrolled.
        assertNotNull("shown: " + text, view);
        AppDriver.tap(view);
    }

    /** Scrolls the shown lists until the text shows; the view showing it, or null. */
    public static View scrollTo(Activity activity, String text) throws InterruptedException {
        // Checks the screen before any scrolling, so text already on screen is found without
        // moving the lists.
        View view = find(activity.getWindow().getDecorView(), text);
        // Shown lists are scrolled in turn, in the order lists() collects them. Once the view is
        // found, the inner loop stops and later lists stay where they are.
        for (RecyclerView list : lists(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // scrollBy lays the next rows out at once; scrollToPosition waits for a layout pass.
            for (int i = 0; view == null && i < 200 && list.canScrollVertically(1); i++) {
                // Half the list's height per step leaves half of the previous rows on screen, so
                // no row is passed over. Math.max(1, ...) keeps a list of height 0 moving by at
                // least a pixel. An 800-pixel list moves at most 200 × 400 = 80000 pixels before
                // giving up.
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
                AppDriver.idle();
                view = find(activity.getWindow().getDecorView(), text);
            }
        }
        return view;
    }

    /** Scrolls the shown lists until a view with the id shows; that view, or null. */
    public static View scrollToId(Activity activity, int id) throws InterruptedException {
        // Same search as scrollTo, matching a shown view by id instead of by text.
        View view = shownView(activity.getWindow().getDecorView(), id);
        for (RecyclerView list : lists(activity.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; view == null && i < 200 && list.canScrollVertically(1); i++) {
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
                AppDriver.idle();
                view = shownView(activity.getWindow().getDecorView(), id);
            }
        }
        return view;
    }

    public static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        // A hidden view hides its whole subtree, so lists inside it are not collected.
        if (view.getVisibility() != View.VISIBLE) return found;
        // A RecyclerView is added and still searched, so lists nested in it are collected too,
        // after it.
        if (view instanceof RecyclerView) found.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    public static View shownView(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The first match in depth-first order wins; a hidden view with the id, or one under a
        // hidden parent, is never returned.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The whole text must match after trimming outer whitespace, so a label with an inner line
        // break must be passed with that break.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Follows the activities the app starts from the given one until one of the class shows. */
    public static Activity follow(Activity shown, Class<?> until) throws Exception {
        // Gives up after 500 rounds and returns whatever is shown, so callers check the class
        // themselves.
        for (int i = 0; i < 500 && !until.isInstance(shown); i++) {
            AppDriver.idle();
            // Each round idles, then starts the next intent AppDriver reports. Intents without a
            // component, such as implicit ones, are skipped, and the loop idles again.
            Intent next = AppDriver.nextStarted();
            if (next != null && next.getComponent() != null) shown = AppDriver.start(next);
        }
        return shown;
    }

    @Test
    public void startsThroughTheAlternateHostWhenTheMainOneIsDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A mainUrl that no test server answers makes start-up reach the news another way;
        // afterwards the stored mainUrl must end in /main/rest/.
        Utils.setPrefsString(app, "mainUrl", "http://127.0.0.1:9/rest/");
        Activity home = AppDriver.launch(HomeNewActivity.class);
        assertTrue(AppDriver.waitForText(home, NEWEST));
        assertTrue(Utils.getPrefsString(app, "mainUrl").endsWith("/main/rest/"));
    }

    @Test
    public void restoresTheSavedLoginAtStart() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        assertTrue(AppDriver.waitForText(home, NEWEST));
        // The "my news" tab shows a logged-in reader the news-tip row and the reader's news, not the login prompt.
        assertTrue(AppDriver.waitForText(home, "Таны унших өндөр магадлалтай мэдээг"));
        assertFalse(AppDriver.shows(home, "нэвтэрсэн байх шаардлагатай"));
    }

    @Test
    public void asksToUpdateWhenTheServerHasANewerVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A versionName below the server's makes the splash stop with an update dialog instead of
        // going on to the home screen.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        Activity splash = AppDriver.launch(HomeNewActivity.class);
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startsWhenTheAppVersionHasFewerPartsThanTheServers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A two-part version compared with the server's must not stop start-up: the home screen
        // and its news must still show.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        Activity home = AppDriver.launch(HomeNewActivity.class);
        assertTrue(home instanceof HomeNewActivity);
        assertTrue(AppDriver.waitForText(home, NEWEST));
    }

    @Test
    public void opensThePushArticleOnceWhenTheHomeScreenIsRecreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The itemID extra makes the home screen open article 3, so one article screen starts.
        // After recreate, with the same intent, none may start again.
        Activity home = AppDriver.start(new Intent(app, HomeNewActivity_.class).putExtra("itemID", 3));
        assertEquals(1, startedDetails());
        home.recreate();
        assertEquals(0, startedDetails());
    }

    /** How many article screens the app has started since the last call. */
    private static int startedDetails() throws InterruptedException {
        // Idles first so pending starts are recorded, then drains every queued intent, so the next
        // call counts only new starts.
        int count = 0;
        AppDriver.idle();
        for (Intent next; (next = AppDriver.nextStarted()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(NewsDetailActivity_.class.getName())) count++;
        }
        return count;
    }

    @Test
    public void opensTheArticleOfAPushNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A push reaches SplashActivity with item_id as a string, unlike the int itemID extra the
        // home screen takes directly.
        Intent push = new Intent(app, SplashActivity.class).putExtra("item_id", "3");
        Activity detail = follow(AppDriver.start(push), NewsDetailActivity_.class);
        assertTrue(detail instanceof NewsDetailActivity_);
        assertTrue(AppDriver.waitForText(detail, "Төгрөгийн ханш долоо хоногт тогтвортой байлаа"));
    }

    @Test
    public void movesToTheAppsTabAndOpensAServiceFromIt() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        click(home, "Апп");
        assertTrue(AppDriver.waitForText(home, "Мэдээллийн суваг"));
        // The featured tab's label must be gone, so the apps tab replaced the news content instead
        // of sitting beside it.
        assertFalse(AppDriver.shows(home, "Онцлох"));
        click(home, "Байгууллагын\nмэдээ");
        Intent next = AppDriver.nextStarted();
        assertEquals(ChannelActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavesTheAdsTabBeforeItsAnswersAndFindsThemOnReturn() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        assertTrue(AppDriver.waitForText(home, NEWEST));
        click(home, "Апп");
        click(home, "Зар");
        // The ads' categories came; the first page of ads is asked for and not yet answered.
        while (UbInfoApplication.getInstance().getZarCategories() == null) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // tap, not click, so the pending ads answer has not been handled when the news tab takes
        // over.
        tap(home, "Мэдээ");
        assertTrue(AppDriver.waitForText(home, NEWEST));
        // The news tab shown again has its own toolbar items, and they act on it.
        click(home, "Ангилал");
        assertEquals(NewCategoryActivity_.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        click(home, "Зар");
        // Back on the ads tab, the page answered while the tab was away must be shown.
        assertTrue(AppDriver.waitForText(home, "iPhone 13, 128GB шинэ"));
    }

    @Test
    public void sendsToTheStoreWhenMemeChatIsNotInstalled() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        click(home, "Апп");
        assertTrue(AppDriver.waitForText(home, "Мэдээллийн суваг"));
        click(home, "Meme chat");
        Intent next = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // Without the chat app installed, the tap must open a VIEW intent whose data names that
        // app's package id.
        assertTrue(next.getDataString().contains("id=com.xground.im"));
    }

    @Test
    public void switchesToTheDarkTheme() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        assertTrue(AppDriver.waitForText(home, NEWEST));
        View menu = home.findViewById(mn.slide.ubinfo.R.id.toolbar);
        Intent next = null;
        // The news toolbar's navigation button opens the profile menu.
        for (int i = 0; i < ((ViewGroup) menu).getChildCount(); i++) {
            if (((ViewGroup) menu).getChildAt(i) instanceof android.widget.ImageButton) {
                AppDriver.tap(((ViewGroup) menu).getChildAt(i));
                AppDriver.idle();
                next = AppDriver.nextStarted();
            }
        }
        assertNotNull(next);
        assertEquals(MainProfileActivity_.class.getName(), next.getComponent().getClassName());
        Activity profile = AppDriver.start(next);
        SwitchCompat dark = null;
        // The profile screen's first shown RecyclerView is taken as its menu.
        RecyclerView menuList = lists(profile.getWindow().getDecorView(), new ArrayList<>()).get(0);
        for (int i = 0; dark == null && i < menuList.getAdapter().getItemCount(); i++) {
            // scrollToPosition needs a layout pass, so each row is followed by an idle before
            // looking for the darkMode switch.
            menuList.scrollToPosition(i);
            AppDriver.idle();
            dark = (SwitchCompat) shownView(profile.getWindow().getDecorView(), mn.slide.ubinfo.R.id.darkMode);
        }
        assertNotNull(dark);
        AppDriver.tap(dark);
        AppDriver.idle();
        // Tapping the switch must change the process-wide default night mode, not just this
        // activity's.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
