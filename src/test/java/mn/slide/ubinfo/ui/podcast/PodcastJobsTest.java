/*
 * Runs the podcast screens end to end under Robolectric, starting from the home activity's apps
 * tab. It checks the text on screen, the intents the app starts, and the counts read back from the
 * server through NetworkModule's service. Tests chain the static helpers: podcasts opens the list,
 * episode scrolls to a title and taps it, and awaitStarted together with AppDriver.start turns the
 * app's next requested intent into a running activity. Text lookup walks the view tree depth first
 * and counts only visible views inside the screen's width, so a pager page beside the shown one is
 * skipped. The helpers are package-visible statics so that PodcastRulesTest can reuse them.
 */
package mn.slide.ubinfo.ui.podcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.util.view.SearchInputView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.HomeJobsTest;
import mn.slide.ubinfo.ui.podcast.model.Podcast;
import mn.slide.ubinfo.ui.podcast.model.Publisher;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The podcast jobs, from the home screen's apps grid against the stand-in server's seed podcasts. */
@RunWith(RobolectricTestRunner.class)
public class PodcastJobsTest {

    /** EventBus.getDefault() outlives a test's app here: each test gets a new one, as a new app process would. */
    @Before
    public void newEventBus() throws Exception {
        // The static defaultInstance field is found by reflection and nulled, with null as the
        // target because the field is static. The next EventBus.getDefault() call then builds a
        // new bus, so subscribers from an earlier test's activities are gone.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Server ids of two seed podcasts. Tests use them to read counts back and to compare against
     * the Podcast extra an intent carries.
     */
    static final String AI = "6a2000000000000000000006";
    static final String ATHLETE = "6a2000000000000000000002";

    @Test
    public void appsGridOpensPodcastsBySection() throws Exception {
        Activity podcasts = podcasts(AppDriver.launch(HomeNewActivity.class));
        // The section heading must load first, followed by an episode title listed under it.
        waitFor(podcasts, "Их сонсогдсон");
        waitFor(podcasts, "Хиймэл оюун ухаан гэж юу вэ");
    }

    @Test
    public void secondPageListsPublishers() throws Exception {
        Activity podcasts = podcasts(AppDriver.launch(HomeNewActivity.class));
        // The placeMap view moves the pager to its second page. frames then lets the slide finish,
        // so the publisher page is laid out and inSight can count it.
        AppDriver.tap(podcasts.findViewById(R.id.placeMap));
        frames(podcasts);
        waitFor(podcasts, "Түүхийн цаг");
        View publishers = null;
        // The search is limited to the PublisherFragment's view, so a title with the same text on
        // another page cannot be hit. If several fragments match, the last one wins. If none
        // match, publishers stays null and the lookup below throws.
        for (Fragment f : ((FragmentActivity) podcasts).getSupportFragmentManager().getFragments()) {
            if (f instanceof PublisherFragment) publishers = f.getView();
        }
        AppDriver.tap(row(publishers, "Технологи өнөөдөр"));
        // The publisher screen is started from the intent that the row tap asked for.
        Activity publisher = AppDriver.start(awaitStarted());
        waitFor(publisher, "Шинэ гар утаснуудын тойм");
    }

    @Test
    public void searchFindsPodcastsByText() throws Exception {
        Activity podcasts = podcasts(AppDriver.launch(HomeNewActivity.class));
        ((FloatingSearchView) podcasts.findViewById(R.id.floating_search_view)).setSearchFocused(true);
        // The first SearchInputView in the decor, found depth first, is the field the floating
        // search view types into.
        SearchInputView input = find(podcasts.getWindow().getDecorView(), SearchInputView.class);
        input.setText("Хүннү");
        // The keyboard's search key: the input reports it once.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The enter key must lead to a new search activity, which is started here.
        Activity search = AppDriver.start(awaitStarted());
        waitFor(search, "Хүннү гүрний үе");
        AppDriver.headerOnTop(search, R.id.floating_search_view);
    }

    @Test
    public void episodeOpensAndPlayingCountsAListen() throws Exception {
        Activity episode = episode(podcasts(AppDriver.launch(HomeNewActivity.class)), "Хиймэл оюун ухаан гэж юу вэ");
        waitFor(episode, "Технологи өнөөдөр");
        // The listen count is read before the tap, so the check compares against it and does not
        // rely on any fixed seed value.
        int before = serverPodcast(AI).getCounts().getListen();
        AppDriver.tap(episode.findViewById(R.id.playpausewrapper));
        // idleUntil keeps polling the server until the count is exactly one higher. A second
        // counted listen would fail this check.
        assertTrue(AppDriver.idleUntil(() -> serverPodcast(AI).getCounts().getListen() == before + 1));
    }

    @Test
    public void shareLinkOpensTheEpisode() throws Exception {
        AppDriver.launch(HomeNewActivity.class);
        Activity episode = AppDriver.start(link("https://podcasts.example/podcast/share/hunnu-gurun"));
        waitFor(episode, "Хүннү гүрний үе");
        waitFor(episode, "Түүхийн цаг");
    }

    @Test
    public void speedButtonStepsThePlaybackSpeedRoundTheCycle() throws Exception {
        Activity episode = episode(podcasts(AppDriver.launch(HomeNewActivity.class)), "Хиймэл оюун ухаан гэж юу вэ");
        TextView speed = episode.findViewById(R.id.speedBtn);
        StringBuilder shown = new StringBuilder();
        // Six taps record six labels. The last label equals the speed before the first tap, 1.0x,
        // so the cycle has exactly six steps: 1.0 to 1.25, 1.5, 2.0, 0.5, 0.75, and back to 1.0.
        for (int i = 0; i < 6; i++) {
            AppDriver.tap(speed);
            shown.append(speed.getText()).append(' ');
        }
        assertEquals("1.25x 1.5x 2.0x 0.5x 0.75x 1.0x ", shown.toString());
    }

    @Test
    public void miniPlayerShowsThePlayingEpisodeOpensItAndCloses() throws Exception {
        Activity podcasts = podcasts(AppDriver.launch(HomeNewActivity.class));
        Activity episode = episode(podcasts, "Тамирчны амжилтын нууц");
        AppDriver.tap(episode.findViewById(R.id.playpausewrapper));
        // The mini player is part of the podcasts screen, not the episode screen. It becomes
        // visible only after playback starts from the episode.
        View bar = podcasts.findViewById(R.id.castMiniController);
        assertTrue(AppDriver.idleUntil(() -> bar.getVisibility() == View.VISIBLE));
        // Any scene transition has to end and the frames have to be drawn before the bar's title
        // view shows the playing title.
        frames(podcasts);
        assertEquals("Тамирчны амжилтын нууц", ((TextView) bar.findViewById(R.id.titleTv)).getText().toString());
        AppDriver.tap(bar);
        // Tapping the bar asks for an intent whose "podcast" parcelable extra is the playing
        // episode, and that extra's id is compared here.
        assertEquals(ATHLETE, ((Podcast) awaitStarted().getParcelableExtra("podcast")).get_id());
        // The close button must hide the bar entirely (GONE), not just make it invisible.
        AppDriver.tap(bar.findViewById(R.id.closeBtn));
        assertTrue(AppDriver.idleUntil(() -> bar.getVisibility() == View.GONE));
    }

    @Test
    public void likeButtonLikesTheEpisodeOnTheServer() throws Exception {
        Activity episode = episode(podcasts(AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class)), "Хиймэл оюун ухаан гэж юу вэ");
        AppDriver.tap(episode.findViewById(R.id.likeView));
        // This compares an absolute total of 2, so it depends on the seed like count and on this
        // account not having liked the episode already.
        assertTrue(AppDriver.idleUntil(() -> serverPodcast(AI).getCounts().getLike() == 2));
    }

    @Test
    public void shareButtonSharesTheEpisodeLink() throws Exception {
        Activity episode = episode(podcasts(AppDriver.launch(HomeNewActivity.class)), "Хиймэл оюун ухаан гэж юу вэ");
        AppDriver.tap(episode.findViewById(R.id.shareBtn));
        Intent chooser = awaitStarted();
        // Sharing goes through a chooser intent, and the actual share intent is wrapped in its
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // String.valueOf turns a missing text into the string "null", so a missing extra fails the
        // contains check instead of throwing.
        assertTrue(String.valueOf(share.getStringExtra(Intent.EXTRA_TEXT)).contains("/podcast/share/" + AI));
    }

    @Test
    public void commentsShowAndANewCommentIsKept() throws Exception {
        AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        // The episode is opened through its share link, not from the list, after logging in with
        // the account that is allowed to comment.
        Activity episode = AppDriver.start(link("https://podcasts.example/podcast/share/tamirchin-yariltslaga"));
        waitFor(episode, "Тамирчны амжилтын нууц");
        AppDriver.tap(episode.findViewById(R.id.commentView));
        Activity comments = AppDriver.start(awaitStarted());
        waitFor(comments, "Маш сонирхолтой ярилцлага болжээ");
        AppDriver.tap(comments.findViewById(R.id.commentBtn));
        AppDriver.idle();
        // The comment button is expected to open a dialog, and the latest dialog shown is the one
        // used.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText("Баярлалаа, сайхан ярилцлага");
        click(dialog.getWindow().getDecorView(), "Илгээх");
        waitFor(comments, "Баярлалаа, сайхан ярилцлага");
        // Reading the comments back from the server proves the comment was stored, not only added
        // to the screen's list.
        assertTrue(NetworkModule.getInstance().service().comments(ATHLETE).blockingFirst().getResults().stream()
                .anyMatch(c -> "Баярлалаа, сайхан ярилцлага".equals(c.getText())));
    }

    @Test
    public void publisherPageFollowsThePublisher() throws Exception {
        Activity episode = episode(podcasts(AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class)), "Хиймэл оюун ухаан гэж юу вэ");
        click(episode.getWindow().getDecorView(), "Технологи өнөөдөр");
        Activity publisher = AppDriver.start(awaitStarted());
        waitFor(publisher, "Шинэ гар утаснуудын тойм");
        AppDriver.tap(publisher.findViewById(R.id.followBtn));
        // Server id of the publisher that the episode links to, used to read its followed flag.
        String tech = "6a1000000000000000000003";
        assertTrue(AppDriver.idleUntil(() -> serverPublisher(tech).isFollowed()));
    }

    // --- helpers ---

    /**
     * What a device does and Robolectric's window does not: the scene transition that opened an episode
     * from this screen ends (it holds the screen's layout until then), and the next frames lay out what
     * is left and draw, so that a pager's slide ends.
     */
    static void frames(Activity activity) throws InterruptedException {
        // A scene transition suppresses layout on the decor, and this call lifts that hold.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.suppressLayout(false);
        // The decor must already have a size, because Bitmap.createBitmap throws for a width or
        // height of zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty rounds each request a layout, advance the main looper by 16 ms and draw, which
        // gives 640 ms of app clock in total. That time lets pending slides and animations run to
        // their end.
        for (int i = 0; i < 40; i++) {
            decor.getParent().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
        AppDriver.idle();
    }

    /** Opens Podcast from the home screen's apps tab. */
    static Activity podcasts(Activity home) throws InterruptedException, ClassNotFoundException {
        // The apps tab is opened first, and the Podcast tile is only clickable once its text has
        // loaded.
        click(home.getWindow().getDecorView(), "Апп");
        assertTrue(AppDriver.waitForText(home, "Podcast"));
        click(home.getWindow().getDecorView(), "Podcast");
        // Each podcast test waits for this label to confirm the list screen has loaded data before
        // it goes on.
        Activity podcasts = AppDriver.start(awaitStarted());
        waitFor(podcasts, "Шинэ");
        return podcasts;
    }

    /** Opens an episode from the podcast list. */
    static Activity episode(Activity podcasts, String title) throws InterruptedException, ClassNotFoundException {
        // The title must load before scrolling, because scrollTo stops as soon as the text shows.
        waitFor(podcasts, title);
        scrollTo(podcasts, title);
        AppDriver.tap(row(podcasts, title));
        Activity episode = AppDriver.start(awaitStarted());
        waitFor(episode, title);
        return episode;
    }

    /** Scrolls the lists in sight, as a finger would, until the text shows in sight. */
    static void scrollTo(Activity activity, String text) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        // HomeJobsTest.lists gathers the RecyclerViews under the decor, and each one is scrolled
        // in turn.
        for (RecyclerView list : HomeJobsTest.lists(decor, new ArrayList<>())) {
            // Scrolling stops when the text shows in sight, when the list is off screen (for
            // example on a neighboring pager page), when the list cannot scroll further down, or
            // after 50 steps. Each step moves half the list's height.
            for (int i = 0; i < 50 && inSight(list) && findText(decor, text) == null && list.canScrollVertically(1); i++) {
                list.scrollBy(0, list.getHeight() / 2);
                AppDriver.idle();
            }
        }
    }

    static Podcast serverPodcast(String id) {
        // blockingFirst waits for the service call's first emission, so the test thread gets the
        // server's current record synchronously.
        return NetworkModule.getInstance().service().podCastInfo(id).blockingFirst();
    }

    static Publisher serverPublisher(String id) {
        return NetworkModule.getInstance().service().publishers(id).blockingFirst();
    }

    static void waitFor(Activity activity, String text) throws InterruptedException {
        // On failure, the message lists every text the screen shows, through AppDriver.texts.
        assertTrue(text + " not in " + AppDriver.texts(activity), AppDriver.waitForText(activity, text));
    }

    static Intent awaitStarted() throws InterruptedException {
        // The one-element array lets the lambda keep the first non-null intent that nextStarted
        // returns while idleUntil polls.
        Intent[] next = new Intent[1];
        assertTrue("nothing started", AppDriver.idleUntil(() -> (next[0] = AppDriver.nextStarted()) != null));
        return next[0];
    }

    /** A web link as Android delivers it: the activity its intent filter names. */
    static Intent link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Only activities whose filters accept the BROWSABLE category match, as they would when a
        // browser hands a web link to the app.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity takes " + url, info);
        // setClassName makes the intent explicit for the matched activity, and it keeps the URL as
        // its data.
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    static View row(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        // The walk climbs from the matched text to the view whose parent is a RecyclerView, which
        // is the row's item view. The text must be inside a RecyclerView row, or the walk reaches
        // a parent that is not a View and the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void click(View root, String text) throws InterruptedException {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        // Text views inside rows are often not clickable themselves, so the walk climbs to the
        // nearest clickable ancestor. It stops at the root, where the parent is no longer a View.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("nothing clickable shows " + text);
        AppDriver.tap(view);
        AppDriver.idle();
    }

    static View findText(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so its children are never searched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The match is a substring, so a short label also matches any longer text that contains
        // it. The first match in depth-first pre-order wins.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text) && inSight(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** On the screen across: not on a pager's page beside the one shown. */
    static boolean inSight(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when the view is fully clipped. The horizontal test
        // also rejects a visible rectangle that lies entirely left of zero or past the root's
        // width, which is where a pager's side pages sit.
        return view.getGlobalVisibleRect(shown) && shown.left < view.getRootView().getWidth() && shown.right > 0;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // The root itself is checked first, then each child subtree in order, so the first match
        // in pre-order is returned.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
