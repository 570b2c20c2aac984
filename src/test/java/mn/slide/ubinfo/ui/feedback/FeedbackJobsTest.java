/*
 * Tests the feedback form, as a guest and signed in, and the footer's contact links. profileFooter
 * opens the profile menu and scrolls to its last row to find the footer. openFeedback taps the
 * footer's button and starts the recorded FeedBackActivity_ intent, and send fills both fields and
 * taps send. Checks read Robolectric's latest toast or MaterialDialog. Success shows as a toast
 * after an animation, so thanked advances the main looper in 100 ms steps while polling; a refused
 * entry shows a dialog whose content names the problem.
 */
package mn.slide.ubinfo.ui.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.user.MainProfileActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Feedback and the team's phone and e-mail, from the footer of the profile menu.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    /** The profile menu's footer row, as the news tab's profile button opens the menu. */
    static View profileFooter(Activity home) throws Exception {
        Activity profile = AppDriver.start(new Intent(home, MainProfileActivity_.class));
        RecyclerView list = profile.findViewById(R.id.recyclerView);
        // The last adapter position holds the footer. Scrolling there makes it a laid-out child so
        // the loop below can see it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idle();
        // Searches only children laid out now. The visibility check skips a footerView that is
        // present but hidden, and if none qualifies the helper throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View footer = list.getChildAt(i).findViewById(R.id.footerView);
            if (footer != null && footer.getVisibility() == View.VISIBLE) {
                return footer;
            }
        }
        throw new AssertionError("no footer row");
    }

    static Activity openFeedback(Activity home) throws Exception {
        AppDriver.tap(profileFooter(home).findViewById(R.id.feedBackBtn));
        // Takes the intent the tap recorded and checks it names FeedBackActivity_ before starting
        // it.
        Intent intent = AppDriver.nextStarted();
        assertEquals(FeedBackActivity_.class.getName(), intent.getComponent().getClassName());
        return AppDriver.start(intent);
    }

    static void send(Activity feedback, String body, String email) throws Exception {
        ((EditText) feedback.findViewById(R.id.bodyText)).setText(body);
        ((EditText) feedback.findViewById(R.id.emailEditText)).setText(email);
        // Text is set directly rather than typed, so the email field is filled even when it is
        // GONE.
        AppDriver.tap(feedback.findViewById(R.id.sendButton));
    }

    /** The thanks shown when the success animation has played. */
    static boolean thanked() throws Exception {
        return AppDriver.idleUntil(() -> {
            // Each poll advances the main looper by 100 ms, letting the animation's timed steps
            // run before the toast text is compared.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "Бид таны саналыг хүлээж авлаа. Танд баярлалаа".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The cast fails if the latest dialog is not a MaterialDialog.
        return ((MaterialDialog) dialog).getContentView().getText().toString();
    }

    @Test
    public void guestSendsFeedbackWithAnEmail() throws Exception {
        Activity feedback = openFeedback(AppDriver.launch(HomeNewActivity.class));
        EditText body = feedback.findViewById(R.id.bodyText);
        send(feedback, "Зарын хэсэгт шүүлтүүр нэмээрэй", "guest@example.mn");
        assertTrue(thanked());
        // A successful send empties the body field.
        assertEquals("", body.getText().toString());
    }

    @Test
    public void signedInUserSendsWithoutTheEmailField() throws Exception {
        Activity feedback = openFeedback(AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class));
        // A signed-in user's email field is GONE, and sending with it empty still ends in the
        // thanks.
        assertEquals(View.GONE, feedback.findViewById(R.id.emailEditText).getVisibility());
        send(feedback, "Баярлалаа", "");
        assertTrue(thanked());
    }

    @Test
    public void aWrongEmailOrAnEmptyTextIsNotSent() throws Exception {
        Activity feedback = openFeedback(AppDriver.launch(HomeNewActivity.class));
        send(feedback, "Санал", "not-an-email");
        // An address without the right form is refused with the errorEmail text.
        assertEquals(feedback.getString(R.string.errorEmail), dialogText());
        // A body of only spaces is refused with sendInfo despite a valid address, so blank text
        // counts as empty.
        send(feedback, "   ", "guest@example.mn");
        assertEquals(feedback.getString(R.string.sendInfo), dialogText());
        AppDriver.idle();
        // After the refusals the typed address is still there and the animation view stays GONE,
        // so nothing went out.
        assertEquals("guest@example.mn", ((EditText) feedback.findViewById(R.id.emailEditText)).getText().toString());
        assertEquals(View.GONE, feedback.findViewById(R.id.animationView).getVisibility());
    }

    @Test
    public void footerCallsOrMailsTheTeam() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        View footer = profileFooter(home);
        AppDriver.tap(footer.findViewById(R.id.callTv));
        Intent call = AppDriver.nextStarted();
        // The call link starts an intent whose data is a tel: URI with the team's number.
        assertEquals("tel:55550100", call.getDataString());
        AppDriver.tap(footer.findViewById(R.id.emailUbinfoTv));
        Intent mail = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // getSchemeSpecificPart drops the mailto scheme and leaves the bare address for the
        // comparison.
        assertEquals("info@mail.example", mail.getData().getSchemeSpecificPart());
    }
}
