/*
 * Drives the news screens through AppDriver and the helpers of NewsJobsTest and HomeJobsTest to
 * check what the app refuses or undoes. The cases are logged-out access to personal news and to
 * following, a blank comment, an unbookmarked article, an unknown article id and a reply like that
 * is toggled back. Each test opens its own activity and waits for known text before it acts. It
 * then checks the resulting screen, toast, started activity or dialog state. Where work runs in
 * the background, the private settle loop pumps AppDriver.idle repeatedly so that writes and
 * answers land before the next step reads them.
 */
package mn.slide.ubinfo.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.HomeJobsTest;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and refusals the news jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class NewsRulesTest {

    @Test
    public void aLoggedOutReaderIsSentToLogInToFollowOrReadMyNews() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        NewsJobsTest.showTab(home, "Миний мэдээ");
        assertTrue(AppDriver.waitForText(home, "нэвтэрсэн байх шаардлагатай"));
        // The whole prompt paragraph is the tap target. Tapping it, and later the follow button on
        // article 4, must each start the login dialog activity instead of acting.
        HomeJobsTest.click(home, "Манай хиймэл оюунд суурилсан програм зөвхөн танд зориулж, таны сонирхон унших өндөр магадлалтай мэдээг энэ хэсэгт цуглуулж өгөх юм. Танд зориулсан мэдээг уншихын тулд \"ЭНД ДАРЖ\" нэвтэрсэн байх шаардлагатай.");
        NewsJobsTest.started(LoginDialogActivity_.class);

        Activity detail = NewsJobsTest.article(4);
        assertTrue(AppDriver.waitForText(detail, "Банкууд зээлийн хүүгээ бууруулж эхэллээ"));
        NewsJobsTest.tapView(detail.findViewById(R.id.followBtn));
        NewsJobsTest.started(LoginDialogActivity_.class);
    }

    @Test
    public void aBlankCommentIsNotSent() throws Exception {
        Activity detail = NewsJobsTest.article(6);
        assertTrue(AppDriver.waitForText(detail, "Нийслэлд агаарын бохирдлыг бууруулах"));
        assertTrue(AppDriver.idleUntil(() -> NewsJobsTest.scrolledTo(detail, "Агаарын бохирдол хамгийн том асуудал.")));
        // The header text is read before the dialog opens so that the same string can be compared
        // after dismissal, which shows that no comment was added.
        String count = ((android.widget.TextView) HomeJobsTest.scrollToId(detail, R.id.commentHeader)).getText().toString();
        NewsJobsTest.tapView(HomeJobsTest.scrollToId(detail, R.id.commentBtn));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.commentEd)).setText("   ");
        AppDriver.idle();
        // Send stays off for blank text, and the count stays.
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        ((EditText) dialog.getCustomView().findViewById(R.id.commentEd)).setText("Сайн");
        // One non-blank word turns the send button on. This shows that the disabled state above
        // came from the whitespace-only text and not from the dialog starting disabled.
        assertTrue(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        // Dismissing instead of pressing send leaves nothing to post. The settle call gives any
        // stray request time to change the header before it is compared.
        dialog.dismiss();
        settle();
        assertEquals(count, ((android.widget.TextView) HomeJobsTest.scrollToId(detail, R.id.commentHeader)).getText().toString());
    }

    @Test
    public void aRemovedArticleLeavesTheSavedList() throws Exception {
        Activity detail = NewsJobsTest.article(9);
        assertTrue(AppDriver.waitForText(detail, "Улсын начин"));
        // The first menu tap saves the article, and the toast carrying the saved string resource
        // confirms it.
        shadowOf(detail).clickMenuItem(R.id.action_bookMark);
        String saved = detail.getString(R.string.saved);
        assertTrue(AppDriver.idleUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast())));
        // The saved store is written in the background; the bookmark then removes it.
        settle();
        // A second tap on the same menu item is expected to remove the saved article again.
        shadowOf(detail).clickMenuItem(R.id.action_bookMark);
        settle();
        // The saved list is opened with a "type" extra of 1, and the article title must not appear
        // there.
        Activity savedList = AppDriver.start(new Intent(detail, SavedNewsActivity_.class).putExtra("type", 1));
        settle();
        assertFalse(AppDriver.shows(savedList, "Улсын начин"));
    }

    @Test
    public void anUnknownArticleShowsTheErrorRow() throws Exception {
        // With id 999 the detail screen is expected to end up showing its error view. The wait
        // passes once HomeJobsTest.shownView finds that view in the window.
        Activity detail = NewsJobsTest.article(999);
        assertTrue(AppDriver.idleUntil(() -> HomeJobsTest.shownView(detail.getWindow().getDecorView(), R.id.errorView) != null));
    }

    @Test
    public void anUnlikedReplyShowsAnEmptyHeart() throws Exception {
        Activity detail = NewsJobsTest.article(1);
        assertTrue(AppDriver.idleUntil(() -> NewsJobsTest.scrolledTo(detail, "1 хариулт")));
        HomeJobsTest.click(detail, "1 хариулт");
        assertTrue(AppDriver.idleUntil(() -> NewsJobsTest.scrolledTo(detail, "Санал нэг байна.")));
        android.view.View reply = NewsJobsTest.commentOf(detail, "Санал нэг байна.");
        // The like count is read first so that each tap is checked against it. One tap must reach
        // before + 1 and the second must return to before, for example 3 to 4 and back to 3.
        int before = NewsJobsTest.likesOf(reply);
        NewsJobsTest.tapView(reply.findViewById(R.id.saveNews));
        assertTrue(AppDriver.idleUntil(() -> NewsJobsTest.likesOf(reply) == before + 1));
        NewsJobsTest.tapView(reply.findViewById(R.id.saveNews));
        assertTrue(AppDriver.idleUntil(() -> NewsJobsTest.likesOf(reply) == before));
        // Once the like is undone, the heart must be drawn from ic_newsitem_heart again. The test
        // checks this through the resource id the drawable was created from.
        android.widget.ImageView heart = reply.findViewById(R.id.saveNews);
        assertEquals(R.drawable.ic_newsitem_heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    /** Lets background work and answers arrive (about two seconds). */
    private static void settle() throws InterruptedException {
        // Runs a fixed budget of 100 idle passes. Anything that needs more passes will still be
        // missing when the caller reads the screen.
        for (int i = 0; i < 100; i++) {
            AppDriver.idle();
        }
    }
}
