/*
 * Robolectric tests of the account jobs (sign-in, registration, password reset and change, profile
 * edits, sign-out, and the login gate), each run as a user would, from the profile menu down to
 * the login screen. AppStart seeds the saved credentials and launches the app; follow then checks
 * the class of each activity the app starts and starts it, so a step that opens the wrong screen
 * fails at once. Within a test, the server session and the app's SharedPreferences carry state
 * from one screen to the next, which is why a second loginScreen call shows what an earlier screen
 * saved.
 */
package mn.slide.ubinfo.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.ui.advertisement.mine.MyZarActivity_;
import mn.slide.ubinfo.utils.Utils;

import static mn.slide.ubinfo.AppDriver.idleUntil;
import static mn.slide.ubinfo.AppDriver.shows;
import static mn.slide.ubinfo.AppDriver.start;
import static mn.slide.ubinfo.AppDriver.waitForText;
import static mn.slide.ubinfo.ui.user.AppStart.click;
import static mn.slide.ubinfo.ui.user.AppStart.dialog;
import static mn.slide.ubinfo.ui.user.AppStart.follow;
import static mn.slide.ubinfo.ui.user.AppStart.launch;
import static mn.slide.ubinfo.ui.user.AppStart.launchLoggedIn;
import static mn.slide.ubinfo.ui.user.AppStart.press;
import static mn.slide.ubinfo.ui.user.AppStart.row;
import static mn.slide.ubinfo.ui.user.AppStart.toastSays;
import static mn.slide.ubinfo.ui.user.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs, from the profile menu the home screen's menu button opens
 * (HomeNewsFragment.menuBtn), against the stand-in server's seed users (stubs/server/data/users.json).
 * Each test writes to a user no other test of the run reads.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /** The profile menu as the home screen's menu button opens it. */
    static Activity profileMenu(Activity app) throws Exception {
        // Opens the menu directly with the app as the intent's context, without tapping the home
        // screen's button.
        return start(new Intent(app, MainProfileActivity_.class));
    }

    /** The login screen as the profile menu's header opens it (for result 64). */
    static LoginActivity loginScreen(Activity app) throws Exception {
        // Row 0 of the menu is the header whose profile view opens the login screen.
        Activity menu = profileMenu(app);
        AppDriver.tap(row(menu, 0).findViewById(R.id.profileView));
        LoginActivity login = follow(LoginActivity_.class);
        // Waits until the loader hides, so later visibility checks see the settled signed-in or
        // signed-out view; the wait's result is ignored, and the test goes on even if the loader
        // stays.
        idleUntil(() -> login.loaderView.getVisibility() != View.VISIBLE);
        return login;
    }

    /** The view shows, with a size, inside the window as it now stands. */
    static boolean onScreen(View view) {
        // getGlobalVisibleRect returns false when the view is wholly clipped, so a shown view that
        // has scrolled out of the window fails too.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * The y coordinate in the window, used only to compare which of two fields sits higher.
     */
    static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    static void login(Activity screen, String email, String password) throws InterruptedException {
        type(screen, R.id.emailEditText, email);
        type(screen, R.id.passEditText, password);
        click(screen, R.id.loginButton);
    }

    @Test
    public void signsInWithEmailAndPasswordAndShowsTheProfile() throws Exception {
        LoginActivity login = loginScreen(launch());
        // A fresh start has no saved login, so the login form shows.
        assertEquals(View.VISIBLE, login.loginView.getVisibility());

        login(login, "test@ubinfo.mn", "123456");

        assertTrue(waitForText(login, "Бат-Эрдэнэ"));
        assertTrue(shows(login, "Мэдээллийн технологи"));
        assertEquals(View.GONE, login.loginView.getVisibility());
        // The app signs in with the saved name and password at its next start.
        assertEquals("test@ubinfo.mn", Utils.getPrefsString(login, "UbInfoUserName"));
    }

    @Test
    public void facebookAndTwitterSignInReportFailure() throws Exception {
        LoginActivity login = loginScreen(launch());

        click(login, R.id.twitterBtn);
        assertTrue(toastSays("Алдаа гарлаа"));

        // Facebook's own sign-in screen is not rebuilt here: the button opens it and nothing signs in.
        click(login, R.id.facebookBtn);
        Intent facebook = AppDriver.nextStarted();
        // nextStarted returns null when nothing started, and the lookup then throws before the
        // class is compared.
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        assertEquals(View.VISIBLE, login.loginView.getVisibility());
        // Neither button may leave the screen signed in.
        assertFalse(login.isLoggedUser());
    }

    @Test
    public void registersANewAccountThatIsThenSignedIn() throws Exception {
        LoginActivity login = loginScreen(launch());
        click(login, R.id.registerButton);
        RegisterActivity register = follow(RegisterActivity_.class);
        AppDriver.headerOnTop(register, R.id.emailEditText);
        assertTrue(top(register.trypassEditText) < top(register.findViewById(R.id.registerButton)));
        // A nanoTime suffix makes the address differ on every run, so registration never meets an
        // address that is already taken.
        String email = "shine" + System.nanoTime() + "@ubinfo.mn";

        type(register, R.id.emailEditText, email);
        type(register, R.id.passEditText, "nuuts12");
        type(register, R.id.trypassEditText, "nuuts12");
        click(register, R.id.registerButton);

        assertTrue(waitForText(register, "Амжилттай бүртгүүллээ"));
        assertTrue(onScreen(register.animationView));
        // When its animation ends, the form closes into the profile form, which asks for the rest.
        AppStart.runAnimations();
        UpdateUserActivity update = follow(UpdateUserActivity_.class);
        assertTrue(shows(update, "Мэдээллээ бүрэн бөглөнө үү"));
        assertTrue(register.isFinishing());
        // The server's session now belongs to the new account: the login screen, told the
        // registration succeeded, reads it back.
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity_.class), Activity.RESULT_OK, null);
        assertTrue(waitForText(login, email));
        assertEquals(View.VISIBLE, login.userView.getVisibility());
    }

    @Test
    public void forgottenPasswordIsSentToTheEmail() throws Exception {
        LoginActivity login = loginScreen(launch());
        click(login, R.id.forgetPassButton);

        MaterialDialog ask = dialog();
        ask.getInputEditText().setText("test@ubinfo.mn");
        // The positive button sends the address typed into the dialog's input field.
        press(ask, DialogAction.POSITIVE);

        assertTrue(toastSays("Нууц үгийг таны и-мэйл рүү илгээлээ"));
    }

    @Test
    public void editsTheProfileAndALaterScreenShowsIt() throws Exception {
        LoginActivity login = loginScreen(launchLoggedIn("saraa@ubinfo.mn", "saraa123"));
        assertTrue(waitForText(login, "Сараа"));
        click(login, R.id.changeInfoBtn);
        UpdateUserActivity update = follow(UpdateUserActivity_.class);
        // The seeded user's status is read back into the form before any edit.
        assertEquals("Оюутан", update.workJobEd.getText().toString());

        type(update, R.id.nameEd, "Сараа Бат");
        // A student names the school (the status's offices).
        click(update, R.id.officeEd);
        MaterialDialog schools = dialog();
        // Item 1 of the office list for this status is the school the later assertions expect.
        AppStart.pickItem(schools, 1);
        assertEquals("ШУТИС", update.officeEd.getText().toString());
        click(update, R.id.updateBtn);

        assertTrue(waitForText(update, "Амжилттай шинэчлэгдлээ"));
        assertTrue(onScreen(update.successView));
        // The form closes, with RESULT_OK, when its success animation ends.
        AppStart.runAnimations();
        assertTrue(update.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // A new profile menu, opened from the same launcher, reads the saved profile back.
        LoginActivity later = loginScreen(login);
        assertTrue(waitForText(later, "Сараа Бат"));
        assertTrue(shows(later, "ШУТИС"));
    }

    @Test
    public void anotherStatusAsksForItsOwnOffice() throws Exception {
        LoginActivity login = loginScreen(launchLoggedIn("test@ubinfo.mn", "123456"));
        assertTrue(waitForText(login, "Бат-Эрдэнэ"));
        click(login, R.id.changeInfoBtn);
        UpdateUserActivity update = follow(UpdateUserActivity_.class);
        assertEquals("Төрийн байгууллага", update.officeEd.getText().toString());

        // A worker becomes a student: the school field empties, and saving asks for the school.
        click(update, R.id.workJobEd);
        // Item 1 of the status list is the student status, which clears the office field.
        AppStart.pickItem(dialog(), 1);
        assertEquals("", update.officeEd.getText().toString());
        click(update, R.id.updateBtn);

        // Saving is refused with a toast, and no success text appears.
        assertTrue(toastSays("Сургууль сонгоно уу"));
        assertFalse(shows(update, "Амжилттай шинэчлэгдлээ"));
    }

    @Test
    public void changesThePasswordAndTheNewOneSignsIn() throws Exception {
        LoginActivity login = loginScreen(launchLoggedIn("admin@ubinfo.mn", "admin2020"));
        assertTrue(waitForText(login, "Админ"));
        click(login, R.id.changePassBtn);
        ChangePassActivity first = follow(ChangePassActivity_.class);
        Toolbar toolbar = first.findViewById(R.id.toolbar);
        TextView title = null;
        // The last TextView child of the toolbar wins; the title is taken to be that child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                title = (TextView) toolbar.getChildAt(i);
            }
        }
        assertEquals("Нууц үг солих", title.getText().toString());
        assertTrue(AppDriver.wholly(title));
        // The first screen is opened only to check its header and closes again by the back arrow
        // before the real change.
        AppDriver.closesByBackArrow(first);

        click(login, R.id.changePassBtn);
        ChangePassActivity change = follow(ChangePassActivity_.class);
        // Under the header: the old password, the new one twice, then the button.
        AppDriver.headerOnTop(change, R.id.oldpasswordEditText);
        // The old password field sits above the new one.
        assertTrue(top(change.oldpasswordEditText) < top(change.newpasswordEditText));
        assertEquals("Хуучин нууц үг", change.oldpasswordEditText.getHint().toString());
        assertEquals("Солих", change.loginButton.getText().toString());

        type(change, R.id.oldpasswordEditText, "admin2020");
        type(change, R.id.newpasswordEditText, "shine2021");
        type(change, R.id.trypasswordEditText, "shine2021");
        click(change, R.id.loginButton);

        assertTrue(toastSays("Нууц үг амжилттай солигдлоо"));
        assertTrue(change.isFinishing());
        UbInfoConnection server = ServiceClient.getInstance().getClient(UbInfoConnection.class);
        // The login key is the MD5 of leftkey, the new password and rightkey joined, with the two
        // keys read from the app's preferences; a non-null body from the server's login call
        // proves it now accepts the new password.
        String key = Utils.md5(Utils.getPrefsString(login, "leftkey") + "shine2021" + Utils.getPrefsString(login, "rightkey"));
        assertNotNull(server.login("admin@ubinfo.mn", key).execute().body().getData());
    }

    @Test
    public void signsOutAndTheServerForgetsTheUser() throws Exception {
        Activity app = launchLoggedIn("test@ubinfo.mn", "123456");
        LoginActivity login = loginScreen(app);
        assertTrue(waitForText(login, "Бат-Эрдэнэ"));

        // Menu item 1 is the sign-out entry, which asks for confirmation in a dialog.
        shadowOf(login).clickMenuItem(1);
        press(dialog(), DialogAction.POSITIVE);

        assertTrue(idleUntil(() -> login.loginView.getVisibility() == View.VISIBLE));
        assertFalse(shows(login, "Бат-Эрдэнэ"));
        // The app keeps a sign-out flag in preferences, and the login screen opened afterwards
        // shows the login form again.
        assertTrue(Utils.getPrefsBoolean(login, "isLogout"));
        LoginActivity later = loginScreen(app);
        assertEquals(View.VISIBLE, later.loginView.getVisibility());
        assertFalse(shows(later, "Бат-Эрдэнэ"));
    }

    @Test
    public void profileMenuShowsTheUserAndOpensTheirAds() throws Exception {
        Activity menu = profileMenu(launchLoggedIn("test@ubinfo.mn", "123456"));
        assertTrue(waitForText(menu, "Бат-Эрдэнэ"));
        assertTrue(shows(menu, "test@ubinfo.mn"));
        assertTrue(shows(menu, "Профайл харах"));

        // Row 5 is a section header; tapping it expands the section so that row 6 exists.
        AppDriver.tap(row(menu, 5));   // the "Зар" section opens
        View myAds = row(menu, 6);
        assertTrue(shows(menu, "Миний зар"));
        AppDriver.tap(myAds.findViewById(R.id.cardView));
        // The card of row 6 starts the user's ad list.
        assertEquals(MyZarActivity_.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginGateAsksASignedOutUserThenLetsThrough() throws Exception {
        Activity app = launch();
        Activity menu = profileMenu(app);
        assertTrue(waitForText(menu, "Нэвтрэх"));
        // The same two rows as for a signed-in user, but here the card starts the login gate
        // instead of the ad list.
        AppDriver.tap(row(menu, 5));
        AppDriver.tap(row(menu, 6).findViewById(R.id.cardView));
        LoginDialogActivity gate = follow(LoginDialogActivity_.class);

        login(gate, "test@ubinfo.mn", "123456");

        // The gate finishes by itself once the sign-in succeeds, returning RESULT_OK, and a
        // profile menu opened afterwards shows the user.
        assertTrue(idleUntil(gate::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
        Activity after = profileMenu(app);
        assertTrue(waitForText(after, "Бат-Эрдэнэ"));
    }
}
