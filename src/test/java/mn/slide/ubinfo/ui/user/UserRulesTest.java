package mn.slide.ubinfo.ui.user;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;

import static mn.slide.ubinfo.AppDriver.idleUntil;
import static mn.slide.ubinfo.AppDriver.shows;
import static mn.slide.ubinfo.AppDriver.waitForText;
import static mn.slide.ubinfo.ui.user.AppStart.click;
import static mn.slide.ubinfo.ui.user.AppStart.dialog;
import static mn.slide.ubinfo.ui.user.AppStart.follow;
import static mn.slide.ubinfo.ui.user.AppStart.launch;
import static mn.slide.ubinfo.ui.user.AppStart.launchLoggedIn;
import static mn.slide.ubinfo.ui.user.AppStart.press;
import static mn.slide.ubinfo.ui.user.AppStart.toastSays;
import static mn.slide.ubinfo.ui.user.AppStart.type;
import static mn.slide.ubinfo.ui.user.UserJobsTest.login;
import static mn.slide.ubinfo.ui.user.UserJobsTest.loginScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account screens' refusals: what the form or the server turns down, and what the screen then shows. */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest {

    /**
     * Returns the message body of a MaterialDialog; it assumes the dialog was built with a content
     * view, which is read without a check.
     */
    static String content(MaterialDialog dialog) {
        return dialog.getContentView().getText().toString();
    }

    @Test
    public void loginRefusesABadEmailAtOnceAndAWrongPasswordFromTheServer() throws Exception {
        LoginActivity login = loginScreen(launch());

        // The address has no @, so it is refused at once with a dialog; the dialog is then
        // dismissed so the next attempt starts with no dialog over the screen.
        login(login, "test-ubinfo.mn", "123456");
        assertEquals("И-мэйл хаяг буруу байна", content(dialog()));
        dialog().dismiss();

        // A well-formed address with the wrong password gets past the form, and the refusal
        // arrives as a toast. The screen stays on the login form, with userView hidden and no
        // logged user.
        login(login, "test@ubinfo.mn", "654321");
        assertTrue(toastSays("Имэйл эсвэл нууц үг буруу байна"));
        assertEquals(View.VISIBLE, login.loginView.getVisibility());
        assertEquals(View.GONE, login.userView.getVisibility());
        assertFalse(login.isLoggedUser());
    }

    @Test
    public void registerRefusesUnequalPasswordsAndATakenEmail() throws Exception {
        LoginActivity login = loginScreen(launch());
        click(login, R.id.registerButton);
        // The register button starts the register activity, and follow returns that started
        // instance.
        RegisterActivity register = follow(RegisterActivity_.class);

        type(register, R.id.emailEditText, "saraa@ubinfo.mn");
        type(register, R.id.passEditText, "nuuts12");
        type(register, R.id.trypassEditText, "nuuts13");
        // The two passwords differ, so the form refuses with a dialog before the email is checked.
        click(register, R.id.registerButton);
        assertEquals("Нууц үг таарахгүй байна", content(dialog()));
        dialog().dismiss();

        // Only the confirmation is retyped, and the email and first password keep their earlier
        // values. This attempt passes the form, and the refusal that comes back is the toast about
        // the taken email.
        type(register, R.id.trypassEditText, "nuuts12");
        click(register, R.id.registerButton);
        assertTrue(toastSays("Энэ имэйл бүртгэлтэй байна"));
        // The refused registration must not show the success text.
        assertFalse(shows(register, "Амжилттай бүртгүүллээ"));
    }

    @Test
    public void forgottenPasswordOfAnUnknownEmailIsRefused() throws Exception {
        LoginActivity login = loginScreen(launch());
        click(login, R.id.forgetPassButton);
        MaterialDialog ask = dialog();
        ask.getInputEditText().setText("hen@ubinfo.mn");
        // forgetPassButton opens an input dialog, and the address typed into it has no account.
        // The positive button sends it, and the answer is a toast.
        press(ask, DialogAction.POSITIVE);

        assertTrue(toastSays("Энэ имэйл бүртгэлгүй байна"));
    }

    @Test
    public void changePasswordRefusesUnequalNewPasswordsAndAWrongOldOne() throws Exception {
        LoginActivity login = loginScreen(launchLoggedIn("test@ubinfo.mn", "123456"));
        // The profile name must load before the buttons are used, since the change-password and
        // edit buttons belong to the logged-in view.
        assertTrue(waitForText(login, "Бат-Эрдэнэ"));
        click(login, R.id.changePassBtn);
        ChangePassActivity change = follow(ChangePassActivity_.class);

        type(change, R.id.oldpasswordEditText, "123456");
        type(change, R.id.newpasswordEditText, "shine1");
        type(change, R.id.trypasswordEditText, "shine2");
        // The new password and its confirmation differ; here the refusal is a toast, unlike the
        // register screen's dialog.
        click(change, R.id.loginButton);
        assertTrue(toastSays("Нууц үг таарахгүй байна"));

        // The new-password field still holds shine1, so retyping the confirmation makes the pair
        // equal and the check moves on to the old password. The wrong old password is refused in a
        // dialog, and the screen stays open.
        type(change, R.id.oldpasswordEditText, "000000");
        type(change, R.id.trypasswordEditText, "shine1");
        click(change, R.id.loginButton);
        assertEquals("Хуучин нууц үг буруу байна", content(dialog()));
        assertFalse(change.isFinishing());
    }

    @Test
    public void profileEditNeedsANameAndSendsAnExpiredSessionToLogin() throws Exception {
        LoginActivity login = loginScreen(launchLoggedIn("test@ubinfo.mn", "123456"));
        assertTrue(waitForText(login, "Бат-Эрдэнэ"));
        click(login, R.id.changeInfoBtn);
        UpdateUserActivity update = follow(UpdateUserActivity_.class);

        // A name of only a space counts as no name and is refused with a toast.
        type(update, R.id.nameEd, " ");
        click(update, R.id.updateBtn);
        assertTrue(toastSays("Нэрээ оруулна уу"));

        // The server ends the session (as it does after a time); the next save is refused with
        // "user_not_logged", and the app sends the user to sign in again.
        ServiceClient.getInstance().getClient(UbInfoConnection.class).logout().execute();
        // After the server-side logout, a valid name is saved. The update screen finishes and a
        // LoginActivity starts with warning set, showing the login form and no profile name.
        type(update, R.id.nameEd, "Бат");
        click(update, R.id.updateBtn);
        assertTrue(idleUntil(update::isFinishing));
        LoginActivity again = follow(LoginActivity_.class);
        assertTrue(again.warning);
        assertTrue(idleUntil(() -> again.loginView.getVisibility() == View.VISIBLE));
        assertFalse(AppDriver.shows(again, "Бат-Эрдэнэ"));
    }
}
