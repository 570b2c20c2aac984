/*
 * Checks the rules the podcast screens enforce, reusing PodcastJobsTest's navigation and server
 * helpers and MemesRulesTest's toast reader. While logged out, the like and comment actions must
 * start the login dialog activity and leave the server's like count unchanged. A search with fewer
 * than two letters must be refused with a toast.
 */
package mn.slide.ubinfo.ui.podcast;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.arlib.floatingsearchview.FloatingSearchView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

import static mn.slide.ubinfo.ui.ninegag.MemesRulesTest.toastText;
import static mn.slide.ubinfo.ui.podcast.PodcastJobsTest.AI;
import static mn.slide.ubinfo.ui.podcast.PodcastJobsTest.awaitStarted;
import static mn.slide.ubinfo.ui.podcast.PodcastJobsTest.episode;
import static mn.slide.ubinfo.ui.podcast.PodcastJobsTest.podcasts;
import static mn.slide.ubinfo.ui.podcast.PodcastJobsTest.serverPodcast;
import static mn.slide.ubinfo.ui.podcast.PodcastJobsTest.waitFor;
import static org.junit.Assert.assertEquals;

/** The rules the podcast jobs rest on: who may like and comment, and what a search needs. */
@RunWith(RobolectricTestRunner.class)
public class PodcastRulesTest {

    /** EventBus.getDefault() outlives a test's app here: each test gets a new one, as a new app process would. */
    @Before
    public void newEventBus() throws Exception {
        // Nulling EventBus's static default instance means the next getDefault() call builds a new
        // bus for this test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void loggedOutLikeAndCommentAskForLoginAndSendNothing() throws Exception {
        Activity episode = episode(podcasts(AppDriver.launch(HomeNewActivity.class)), "Хиймэл оюун ухаан гэж юу вэ");
        // The server's like count is read before the tap, so the later check compares against it.
        int likes = serverPodcast(AI).getCounts().getLike();
        AppDriver.tap(episode.findViewById(R.id.likeView));
        // The like tap must start the login dialog activity.
        assertEquals(LoginDialogActivity_.class.getName(), awaitStarted().getComponent().getClassName());
        // The server's count must be unchanged after the login prompt.
        assertEquals(likes, serverPodcast(AI).getCounts().getLike());

        // The comments screen itself opens while logged out. Only its comment button asks for a
        // login.
        AppDriver.tap(episode.findViewById(R.id.commentView));
        Activity comments = AppDriver.start(awaitStarted());
        AppDriver.tap(comments.findViewById(R.id.commentBtn));
        assertEquals(LoginDialogActivity_.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void searchNeedsTwoLetters() throws Exception {
        AppDriver.launch(HomeNewActivity.class);
        // The search screen is started directly with a searchText extra, so the first search shows
        // results before the short query is tried.
        Activity search = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PodcastSearchActivity_.class).putExtra("searchText", "Хүннү"));
        waitFor(search, "Хүннү гүрний үе");
        FloatingSearchView bar = search.findViewById(R.id.floating_search_view);
        bar.setSearchText("Х");
        // The enter key is sent to the bar's own input field, the same way the keyboard's search
        // key would reach it.
        bar.getmSearchInput().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppDriver.idle();
        // The refusal must be shown as the latest toast.
        assertEquals("Та 2-с дээш тэмдэгтээр хайна уу", toastText());
    }
}
