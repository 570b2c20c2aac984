/*
 * Checks the guards behind the meme features. Logged-out taps on vote and notifications must start
 * the login dialog activity and send nothing. The post menu offers delete only on the user's own
 * post, the comment editor rejects a one-letter comment, and posting needs a category. The tests
 * reuse MemesJobsTest's static helpers for rows, dialogs and started activities. Refusals are read
 * from toasts through toastText, and isFinishing confirms the screen stayed open.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.HomeJobsTest;
import mn.slide.ubinfo.ui.ninegag.model.PostImage;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

import static mn.slide.ubinfo.ui.ninegag.MemesJobsTest.MATCH_POST;
import static mn.slide.ubinfo.ui.ninegag.MemesJobsTest.awaitStarted;
import static mn.slide.ubinfo.ui.ninegag.MemesJobsTest.dialog;
import static mn.slide.ubinfo.ui.ninegag.MemesJobsTest.find;
import static mn.slide.ubinfo.ui.ninegag.MemesJobsTest.link;
import static mn.slide.ubinfo.ui.ninegag.MemesJobsTest.memeTab;
import static mn.slide.ubinfo.ui.ninegag.MemesJobsTest.row;
import static mn.slide.ubinfo.ui.ninegag.MemesJobsTest.serverPost;
import static mn.slide.ubinfo.ui.ninegag.MemesJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The rules the meme jobs rest on: who may vote, delete, comment and post. */
@RunWith(RobolectricTestRunner.class)
public class MemesRulesTest {

    @Test
    public void loggedOutVotesAndNotificationsAskForLoginAndSendNothing() throws Exception {
        Activity home = memeTab(AppDriver.launch(HomeNewActivity.class));
        AppDriver.tap(row(home, "Шигшээ тоглолтын сүүлийн минут").findViewById(R.id.upBtn));
        // Each guarded tap must record a start of LoginDialogActivity_, compared by the class name
        // of the intent's component.
        assertEquals(LoginDialogActivity_.class.getName(), awaitStarted().getComponent().getClassName());
        AppDriver.tap(HomeJobsTest.shownView(home.getWindow().getDecorView(), R.id.action_notification));
        assertEquals(LoginDialogActivity_.class.getName(), awaitStarted().getComponent().getClassName());
        // The match post's like count on the server must still be 3 after the vote tap, so nothing
        // was sent.
        assertEquals(3, serverPost(MATCH_POST).getCounts().getLike());
    }

    @Test
    public void deleteIsOfferedOnMyOwnPostOnly() throws Exception {
        memeTab(AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class));
        Activity others = AppDriver.start(link("https://site.example/duraaraa/share/" + MATCH_POST));
        waitFor(others, "Шигшээ тоглолтын сүүлийн минут");
        AppDriver.tap(row(others, "Шигшээ тоглолтын сүүлийн минут").findViewById(R.id.moreBtn));
        AppDriver.idle();
        // On another user's post the menu shows the report entry but no delete entry. find returns
        // null when no visible text contains the label.
        assertNotNull(find(dialog(), "Мэдэгдэх"));
        assertNull(find(dialog(), "Устгах"));

        // The post with this id is expected to belong to the logged-in user, so its menu must
        // offer delete.
        Activity mine = AppDriver.start(link("https://site.example/duraaraa/share/5f1d00000000000000000004"));
        waitFor(mine, "Шалгалтын өмнөх шөнө ба шалгалтын өдөр");
        AppDriver.tap(row(mine, "Шалгалтын өмнөх шөнө ба шалгалтын өдөр").findViewById(R.id.moreBtn));
        AppDriver.idle();
        assertNotNull(find(dialog(), "Устгах"));
    }

    @Test
    public void commentEditorRefusesASingleLetter() throws Exception {
        AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        // The editor is started directly with the post id in the "post" extra, skipping the post
        // screen.
        Activity editor = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), CommentActivity_.class).putExtra("post", MATCH_POST));
        ((EditText) editor.findViewById(R.id.commentEd)).setText(" а ");
        AppDriver.tap(editor.findViewById(R.id.continueBtn));
        AppDriver.idle();
        assertEquals("Сэтгэгдлээ бичнэ үү", toastText());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void postNeedsACategory() throws Exception {
        AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        // A PostImage carrying only an _id is built with Gson and passed as the "source" extra,
        // along with a title, so that the category screen can be tested on its own.
        PostImage source = new Gson().fromJson("{\"_id\": \"5f1c00000000000000000001\"}", PostImage.class);
        Activity categories = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), CategoryActivity_.class)
                .putExtra("title", "Ангилалгүй мем").putExtra("source", source));
        waitFor(categories, "Хөгжилтэй");
        // Continue is tapped with no category picked, so the screen must show its toast and not
        // finish.
        AppDriver.tap(categories.findViewById(R.id.continueBtn));
        AppDriver.idle();
        assertEquals("Та ангилалаа сонгоно уу", toastText());
        assertFalse(categories.isFinishing());
    }

    /** The text of the latest toast, also when it is drawn by its own view. */
    public static String toastText() {
        // A toast with its own view may carry the text only in that view, so the first non-empty
        // TextView found depth first is used. Otherwise the method falls back to the text
        // ShadowToast recorded.
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        if (toast.getView() != null) {
            TextView text = first(toast.getView());
            if (text != null) return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static TextView first(View view) {
        // Empty TextViews are skipped so that a blank label ahead of the message does not win.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
