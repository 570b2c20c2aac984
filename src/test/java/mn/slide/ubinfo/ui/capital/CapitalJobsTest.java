/*
 * Walks the citizens' applications flows under Robolectric. The flows are the feed's status tabs,
 * an application's page and voting. They also cover registering, resetting the password, signing
 * in and sending with a photo, rating an organisation, editing the profile and signing out. feed()
 * waits until the feed has stored "applicationInfo" in DataStorage_, and tabList, positionOf and
 * rowOf then locate lists and rows. next, returnTo and signIn move between screens: they take the
 * intent the app started, start it, and hand its result back by hand. Several tests finish by
 * asking the server through UbInfoConnection, so they check what was stored, not only what was
 * drawn. CapitalRulesTest reuses these package-visible helpers.
 */
package mn.slide.ubinfo.ui.capital;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhihu.matisse.ui.MatisseActivity;

import io.techery.properratingbar.ProperRatingBar;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.capital.Capital;
import mn.slide.ubinfo.model.capital.CapitalData;
import mn.slide.ubinfo.model.capital.CapitalUser;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.user.AppStart;

import static mn.slide.ubinfo.AppDriver.idleUntil;
import static mn.slide.ubinfo.AppDriver.shows;
import static mn.slide.ubinfo.AppDriver.start;
import static mn.slide.ubinfo.AppDriver.waitForText;
import static mn.slide.ubinfo.ui.user.AppStart.dialog;
import static mn.slide.ubinfo.ui.user.AppStart.follow;
import static mn.slide.ubinfo.ui.user.AppStart.toastSays;
import static mn.slide.ubinfo.ui.user.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static mn.slide.ubinfo.AppDriver.tapRow;
import static mn.slide.ubinfo.ui.user.AppStart.click;
import static mn.slide.ubinfo.ui.user.AppStart.press;

/**
 * Citizens' applications, from the apps grid's entry (HomeRecyclerItem type 29 starts
 * CapitalFeedActivity_), against the stand-in server's seed applications
 * (stubs/server/data/capitalApplications.json) and users (capitalUsers.json). The feed opens the
 * service's own login (CapitalLoginActivity) where it needs the service's user, and its "Хэрэглэгч"
 * menu item; register and the profile are reached from that login.
 */
@RunWith(RobolectricTestRunner.class)
public class CapitalJobsTest {

    /**
     * This seed application is listed in the latest and solved tabs, is not bat's, and starts with
     * 2 votes.
     */
    static final String NEWEST = "Ахмадын тэтгэмжийн бичиг баримт удаан шийдвэрлэгдэж байна.";
    /**
     * This seed application is listed in the latest tab, is absent from the solved tab, and is
     * bat's own.
     */
    static final String OPEN = "Байрны халуун ус гурав хоног тасарсан.";

    /** The feed, once it has stored the service's lists and its user ("applicationInfo"). */
    static Activity feed() throws Exception {
        // The feed's intent starts from the launched app's activity.
        Activity app = AppStart.launch();
        Activity feed = start(new Intent(app, CapitalFeedActivity_.class));
        // Waiting on the stored object rather than a view means later reads of "applicationInfo"
        // see data the feed actually wrote. Those reads include the user id after sign-in and the
        // cleared user after sign-out.
        assertTrue(idleUntil(() -> DataStorage_.getInstance_(feed).getObject("applicationInfo", CapitalData.class) != null));
        return feed;
    }

    /** The list of the tab at the position once its rows came, not only its loading footer (the pager keeps its neighbours too). */
    static ListView tabList(Activity feed, int position) throws InterruptedException {
        // The one-element array carries the found list out of the lambda, which may only capture
        // effectively final locals.
        ListView[] list = new ListView[1];
        assertTrue("tab " + position + " shows", idleUntil(() -> {
            // Every poll rescans the fragments, since the pager keeps several
            // CapitalListFragments. Only the fragment whose position matches and whose view exists
            // is taken.
            for (Fragment f : ((FragmentActivity) feed).getSupportFragmentManager().getFragments()) {
                if (f instanceof CapitalListFragment && ((CapitalListFragment) f).position == position && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.listView);
                }
            }
            // Rows have come only when the count exceeds headers plus footers. With 0 headers and
            // 1 loading footer, a count of 1 keeps waiting, while a count of 4 means 3 rows.
            return list[0] != null && list[0].getAdapter() != null
                    && list[0].getAdapter().getCount() > list[0].getHeaderViewsCount() + list[0].getFooterViewsCount();
        }));
        return list[0];
    }

    /** The position of the application with the text in the list. */
    static int positionOf(ListView list, String text) {
        // Each item view is built fresh from the adapter with no convertView, so positions are
        // found even for rows not laid out. Views without descTextView, such as a footer, are
        // skipped by the null check.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView desc = list.getAdapter().getView(i, null, list).findViewById(R.id.descTextView);
            if (desc != null && text.equals(desc.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** The row of the application with the text once laid out (the list scrolled to it; the clock runs, so the layout frame comes). */
    static View rowOf(ListView list, String text) throws InterruptedException {
        int position = positionOf(list, text);
        assertTrue(text + " is listed", position >= 0);
        // setSelection scrolls the list so the row becomes a child. Children are indexed from the
        // first visible position, hence position minus getFirstVisiblePosition.
        list.setSelection(position);
        assertTrue("the row shows", idleUntil(() -> {
            // Each poll advances the main looper's clock by 50 ms, so layout work scheduled for
            // later also runs.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            return row != null && row.findViewById(R.id.descTextView) != null;
        }));
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Only the adapter is asked, so this works for rows that were never scrolled into view.
     */
    static boolean listShows(ListView list, String text) {
        return positionOf(list, text) >= 0;
    }
    @Test
    public void browsesApplicationsByStatus() throws Exception {
        Activity feed = feed();
        ListView latest = tabList(feed, 0);
        rowOf(latest, NEWEST);
        assertTrue(shows(feed, NEWEST));
        // OPEN is checked through the adapter because it may lie outside the laid-out rows.
        assertTrue(listShows(latest, OPEN));

        RecyclerView tabs = feed.findViewById(R.id.recyclerView);
        assertEquals(tabs.getChildAt(0).getHeight(), tabs.getHeight());   // the strip is as high as its labels
        AppDriver.tap(tabs.findViewHolderForAdapterPosition(2).itemView);   // "Шийдвэрлэсэн"
        // Tabs 0 and 2 coexist in the fragment manager; tabList's position check keeps them apart.
        ListView solved = tabList(feed, 2);

        assertTrue(listShows(solved, NEWEST));
        assertFalse(listShows(solved, OPEN));
    }

    @Test
    public void opensAnApplication() throws Exception {
        Activity feed = feed();
        ListView latest = tabList(feed, 0);

        tapRow(rowOf(latest, NEWEST));
        // follow, from AppStart, waits for CapitalInfoActivity_ to start; its page must show the
        // seed application's number and status.
        Activity info = follow(CapitalInfoActivity_.class);

        assertTrue(waitForText(info, NEWEST));
        assertTrue(shows(info, "№ Ө-00004"));
        assertTrue(shows(info, "Шийдвэрлэсэн"));
    }

    @Test
    public void votesForAnApplicationAndTheServerCountsIt() throws Exception {
        Activity feed = feed();
        ListView latest = tabList(feed, 0);
        View row = rowOf(latest, NEWEST);
        // The seed count is 2, so a counted vote reads 3.
        assertEquals("2", ((TextView) row.findViewById(R.id.voteCountTv)).getText().toString());

        AppDriver.tap(row.findViewById(R.id.voteUpBtn));

        assertTrue(toastSays("Амжилттай дэмжлээ"));
        // The row is looked up again on every poll, so a rebound or replaced row view is still
        // read correctly.
        int position = positionOf(latest, NEWEST);
        assertTrue(idleUntil(() -> "3".equals(((TextView) latest.getChildAt(position - latest.getFirstVisiblePosition()).findViewById(R.id.voteCountTv)).getText().toString())));
        // After the vote, the up button is hidden but still takes its space.
        assertEquals(View.INVISIBLE, latest.getChildAt(position - latest.getFirstVisiblePosition()).findViewById(R.id.voteUpBtn).getVisibility());
        // A later load of the list sees the vote.
        ListView again = tabList(start(new Intent(feed, CapitalFeedActivity_.class)), 0);
        // A second feed loads the list afresh; reading 3 there shows the server stored the vote.
        assertEquals("3", ((TextView) again.getAdapter().getView(positionOf(again, NEWEST), null, again).findViewById(R.id.voteCountTv)).getText().toString());
    }

    @Test
    public void registersForTheService() throws Exception {
        Activity feed = feed();
        // Without a service user, sendButton opens the service's login, from which register is
        // reached.
        click(feed, R.id.sendButton);
        Activity login = start(next(CapitalLoginActivity_.class));
        click(login, R.id.registerButton);
        Activity register = start(next(CapitalRegisterActivity_.class));

        type(register, R.id.email, "dulmaa@ubinfo.mn");
        type(register, R.id.phoneNumber, "99887766");
        click(register, R.id.registerButton);

        assertTrue(toastSays("Бүртгэл амжилттай. Мэйл хаяг, утасны дугаараараа нэвтэрнэ үү"));
        assertTrue(register.isFinishing());
        // The service now knows the new account: its e-mail and phone sign in.
        CapitalUser user = ServiceClient.getInstance().getClient(UbInfoConnection.class).applicationLogin("dulmaa@ubinfo.mn", "99887766").execute().body().getData();
        assertEquals("99887766", user.getPhone());
    }

    @Test
    public void resetsTheServicePassword() throws Exception {
        Activity feed = feed();
        click(feed, R.id.sendButton);
        Activity login = start(next(CapitalLoginActivity_.class));

        click(login, R.id.forgetPassButton);
        MaterialDialog ask = dialog();
        ask.getInputEditText().setText("saraa@ubinfo.mn");
        // The address typed into the dialog's input goes with the positive press.
        press(ask, DialogAction.POSITIVE);

        assertTrue(toastSays("Нууц үгийг таны и-мэйл рүү илгээлээ"));
    }

    @Test
    public void signsInThenSendsAnApplicationWithAPhotoThatShowsInMine() throws Exception {
        Activity feed = feed();
        click(feed, R.id.sendButton);
        Intent toLogin = next(CapitalLoginActivity_.class);
        // The feed starts its login for a result with isResult true; signIn hands that result back
        // so the feed goes on to the send screen.
        assertTrue(toLogin.getBooleanExtra("isResult", false));
        signIn(feed, toLogin, "bat@ubinfo.mn", "99112233");
        assertTrue(toastSays("Амжилттай нэвтэрлээ"));
        // User id 1 is the one stored for bat after the sign-in.
        assertEquals(1, DataStorage_.getInstance_(feed).getObject("applicationInfo", CapitalData.class).getUser().getUser_id());
        Intent toSend = next(SendCapitalActivity_.class);
        SendCapitalActivity send = start(toSend);

        send.categorySpinner.setSelection(2);   // row 0 is the hint
        type(send, R.id.descEd, "Хашааны гэрэл асахгүй байна.");
        pickPhoto(send);
        click(send, R.id.sendButton);
        assertTrue(waitForText(send, "бүртгэгдлээ"));
        // AppStart.runAnimations lets pending animations complete before returnTo waits for the
        // send screen to finish.
        AppStart.runAnimations();
        returnTo(feed, toSend, send);

        // Tab 4 is the user's own list, and item 0 is the newly sent application. Its category is
        // the one at spinner row 2, and its image path lies under the server's uploads folder.
        ListView mine = tabList(feed, 4);
        assertTrue(listShows(mine, "Хашааны гэрэл асахгүй байна."));
        Capital sent = (Capital) mine.getAdapter().getItem(0);
        assertEquals("Орчны бохирдол", sent.getCategory());
        assertTrue(sent.getImage().contains("/files/uploads/"));
    }

    @Test
    public void ratesAnOrganisation() throws Exception {
        Activity feed = feed();
        click(feed, R.id.rateButton);
        signIn(feed, next(CapitalLoginActivity_.class), "bat@ubinfo.mn", "99112233");
        RateOrgActivity rate = start(next(RateOrgActivity_.class));
        // Waits for all 5 organisations before rows are read by index.
        assertTrue(idleUntil(() -> rate.adapter.getCount() == 5));
        // Before rating, this row shows no right-hand summary (rightView is GONE).
        int row = 1;   // Нийслэлийн Орчны бохирдлыг бууруулах газар, not rated yet
        assertEquals(View.GONE, orgRow(rate, row).findViewById(R.id.rightView).getVisibility());

        // tapRow needs a laid-out child, so this waits on the wrapped list's child, not on the
        // adapter that orgRow reads.
        assertTrue(idleUntil(() -> rate.listView.getWrappedList().getChildAt(row) != null));
        tapRow(rate.listView.getWrappedList().getChildAt(row));
        Intent toPop = next(RateOrgPopActivity_.class);
        Activity pop = start(toPop);
        tapStar(pop.findViewById(R.id.mainRatingBar), 4);
        click(pop, R.id.commentBtn);

        assertTrue(toastSays("Үнэлгээ өгсөнд баярлалаа"));
        returnTo(rate, toPop, pop);
        // One rating of 4 stars must make the row's count 1 and its average 4.0.
        assertTrue(idleUntil(() -> orgRow(rate, row).findViewById(R.id.rightView).getVisibility() == View.VISIBLE));
        assertEquals("1", ((TextView) orgRow(rate, row).findViewById(R.id.countTextView)).getText().toString());
        assertEquals("4.0", ((TextView) orgRow(rate, row).findViewById(R.id.rateTextView)).getText().toString());
    }

    @Test
    public void editsTheServiceProfile() throws Exception {
        Activity feed = feed();
        shadowOf(feed).clickMenuItem(1);   // Хэрэглэгч
        CapitalLoginActivity login = start(next(CapitalLoginActivity_.class));
        assertFalse(shows(login, "Дахин оролдох"));   // the error view's retry is for failed loads only
        type(login, R.id.email, "saraa@ubinfo.mn");
        // The password field takes the user's phone number, the same value the profile shows
        // below.
        type(login, R.id.password, "88112233");
        click(login, R.id.email_sign_in_button);
        assertTrue(waitForText(login, "Болд Сараа"));

        shadowOf(login).clickMenuItem(2);   // Мэдээлэл засах
        Intent toProfile = next(CapitalUserActivity_.class);
        CapitalUserActivity profile = start(toProfile);
        assertEquals("88112233", profile.phoneNumber.getText().toString());
        type(profile, R.id.firstnameEd, "Сарантуяа");
        click(profile, R.id.saveBtn);

        assertTrue(toastSays("Амжилттай хадгаллаа"));
        returnTo(login, toProfile, profile);
        // The screen shows the last name before the first name, so the edited first name appears
        // after Болд.
        assertTrue(shows(login, "Болд Сарантуяа"));
        assertFalse(shows(login, "Дахин оролдох"));
        // The first name read back from the server must be the new one, so the save reached the
        // server.
        CapitalData info = ServiceClient.getInstance().getClient(UbInfoConnection.class).applicationInfo().execute().body().getData();
        assertEquals("Сарантуяа", info.getUser().getFirstname());
    }

    @Test
    public void signsOutOfTheService() throws Exception {
        Activity feed = feed();
        shadowOf(feed).clickMenuItem(1);
        Intent toLogin = next(CapitalLoginActivity_.class);
        CapitalLoginActivity login = start(toLogin);
        type(login, R.id.email, "bat@ubinfo.mn");
        type(login, R.id.password, "99112233");
        click(login, R.id.email_sign_in_button);
        assertTrue(idleUntil(() -> login.loggedView.getVisibility() == View.VISIBLE));

        // Menu item 1 on the login screen asks for confirmation, which the dialog's positive press
        // gives.
        shadowOf(login).clickMenuItem(1);
        press(dialog(), DialogAction.POSITIVE);

        assertTrue(idleUntil(() -> login.loginView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, login.loggedView.getVisibility());
        // Both the stored applicationInfo and the server's answer must hold no user after
        // sign-out.
        assertNull(DataStorage_.getInstance_(feed).getObject("applicationInfo", CapitalData.class).getUser());
        assertNull(ServiceClient.getInstance().getClient(UbInfoConnection.class).applicationInfo().execute().body().getData().getUser());
        // Back on the feed, sending asks for the service's sign-in again.
        login.finish();
        returnTo(feed, toLogin, login);
        click(feed, R.id.sendButton);
        // next asserts that the login starts again, so the feed no longer has a user.
        next(CapitalLoginActivity_.class);
    }

    /** The next screen the app started (its intent, to start it and to hand back its result). */
    static Intent next(Class<? extends Activity> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The first started intent is taken; if it belongs to another screen, the class-name check
        // fails rather than skipping it.
        assertTrue(expected.getSimpleName() + " starts", idleUntil(() -> (next[0] = AppDriver.nextStarted()) != null));
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Hands a finished screen's result to the screen that started it for one. */
    static void returnTo(Activity caller, Intent started, Activity done) throws InterruptedException {
        // The result code and intent are read only once the screen is finishing. receiveResult
        // gives them to the caller as onActivityResult would, and idle runs the caller's reaction.
        assertTrue(idleUntil(done::isFinishing));
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        AppDriver.idle();
    }

    /** Signs in on the service's login screen the feed opened for a result, and hands the feed that result. */
    static void signIn(Activity feed, Intent toLogin, String email, String phone) throws Exception {
        Activity login = start(toLogin);
        type(login, R.id.email, email);
        // The service signs in with e-mail and phone, so the phone goes into the password field.
        type(login, R.id.password, phone);
        click(login, R.id.email_sign_in_button);
        returnTo(feed, toLogin, login);
    }

    /** Picks a photo the way the picker hands one back: a file's path. */
    static void pickPhoto(Activity send) throws Exception {
        click(send, R.id.btnTipPhoto);
        // The picker's intent is kept only to match the result to it; the picker itself never
        // runs.
        Intent picker = AppDriver.nextStarted();
        File photo = new File(send.getCacheDir(), "photo.png");
        // A real PNG is copied into the cache dir, replacing any earlier copy, because the send
        // screen receives a file path that must exist.
        Files.copy(new File("stubs/server/data/files/place.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The path list goes under Matisse's selection-path extra with RESULT_OK.
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        AppDriver.idle();
    }

    /** Touches the n-th star of the rating bar, as a finger does. */
    static void tapStar(ProperRatingBar bar, int n) {
        // Stars are the bar's children, so for n = 4 child 3 is tapped and the rating must read 4.
        AppDriver.tap(bar.getChildAt(n - 1));
        assertEquals(n, bar.getRating());
    }

    static View orgRow(RateOrgActivity rate, int position) {
        // A fresh row view is built from the adapter, so it reflects the current data even before
        // the list lays out again.
        return rate.adapter.getView(position, null, rate.listView.getWrappedList());
    }
}
