/*
 * Runs the meme features end to end from the home screen: feeds and categories, posts opened by
 * share link, voting, deleting, commenting, reporting, posting picked images, videos and
 * templates, notifications and the profile. Tests act through the UI with AppDriver and follow
 * each started activity by taking its intent and starting it. They then confirm the outcome on
 * screen or by querying NetworkModule's service with blockingFirst. The static helpers at the
 * bottom do the view searching and waiting, and MemesRulesTest imports them too, so a change to
 * find, row, click or awaitStarted affects both classes. Several tests change server data such as
 * likes, deletions and new posts or comments, and they read that data back by post id.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.IntStream;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.HomeJobsTest;
import mn.slide.ubinfo.ui.ninegag.meme.MemeMenuActivity_;
import mn.slide.ubinfo.ui.ninegag.model.Post;
import mn.slide.ubinfo.ui.ninegag.model.PostComment;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meme jobs, from the home screen's "Зугаа" tab against the stand-in server's seed posts. */
@RunWith(RobolectricTestRunner.class)
public class MemesJobsTest {

    /**
     * Ids of two posts used by several tests and by MemesRulesTest. Share links are built by
     * appending an id to the share path.
     */
    static final String MONDAY_POST = "5f1d00000000000000000001";
    static final String MATCH_POST = "5f1d00000000000000000003";

    @Test
    public void memeTabShowsTheFeedTabsAndPosts() throws Exception {
        Activity home = memeTab(AppDriver.launch(HomeNewActivity.class));
        assertTrue(AppDriver.shows(home, "Шилдэг"));
        assertTrue(AppDriver.shows(home, "Бичлэг"));
    }

    @Test
    public void feedEndShowsNoEndlessSpinnerOnceAllPostsAreIn() throws Exception {
        Activity home = memeTab(AppDriver.launch(HomeNewActivity.class));
        // The feed list is found as the parent of the top post's row, because row returns a direct
        // RecyclerView child.
        RecyclerView feed = (RecyclerView) row(home, "Шигшээ тоглолтын сүүлийн минут").getParent();
        // the last post asks for more; with no more to come, the spinner row goes again
        for (int i = 0; i < 2; i++) {
            // Two rounds of scrolling to the last adapter position, each followed by ten idle
            // passes, give the load request time to finish. The assertion then scans only the
            // attached children for a progress_bar.
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            for (int j = 0; j < 10; j++) AppDriver.idle();
        }
        assertTrue(IntStream.range(0, feed.getChildCount()).noneMatch(i -> feed.getChildAt(i).findViewById(R.id.progress_bar) != null));
    }

    @Test
    public void categoryMenuListsCategoriesAndACategorysPosts() throws Exception {
        Activity home = memeTab(AppDriver.launch(HomeNewActivity.class));
        AppDriver.tap(HomeJobsTest.shownView(home.getWindow().getDecorView(), R.id.action_category));
        // The activity the tap asked for is brought up by handing its recorded intent to
        // AppDriver.start. The tests below follow the same pattern.
        Activity categories = AppDriver.start(AppDriver.nextStarted());
        waitFor(categories, "Амьтад");
        AppDriver.tap(row(categories, "Амьтад"));
        Activity posts = AppDriver.start(AppDriver.nextStarted());
        waitFor(posts, "Нохой маань цас анх удаа харсан нь");
    }

    @Test
    public void postsCommentButtonOpensThePostWithItsComments() throws Exception {
        Activity home = memeTab(AppDriver.launch(HomeNewActivity.class));
        AppDriver.tap(row(home, "Шигшээ тоглолтын сүүлийн минут").findViewById(R.id.commentView));
        Activity post = AppDriver.start(AppDriver.nextStarted());
        waitFor(post, "Ямар гоё гоол вэ");
    }

    @Test
    public void shareLinkOpensThePost() throws Exception {
        AppDriver.launch(HomeNewActivity.class);
        // Opening the share link runs whichever activity resolves for the URL. The post must then
        // show both its title and a comment.
        Activity post = AppDriver.start(link("https://site.example/duraaraa/share/" + MONDAY_POST));
        waitFor(post, "Даваа гарагийн өглөө ажилдаа явах үед");
        waitFor(post, "Яг миний өглөө шүү дээ");
    }

    @Test
    public void upButtonLikesThePostOnTheServer() throws Exception {
        // The user is logged in because voting needs a session. The check reads the post back from
        // the server until its like count is 2.
        AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        String cat = "5f1d00000000000000000002";
        Activity post = AppDriver.start(link("https://site.example/duraaraa/share/" + cat));
        waitFor(post, "Манай муур шөнө гурван цагт");
        AppDriver.tap(row(post, "Манай муур шөнө гурван цагт").findViewById(R.id.upBtn));
        assertTrue(AppDriver.idleUntil(() -> serverPost(cat).getCounts().getLike() == 2));
    }

    @Test
    public void authorDeletesHerPost() throws Exception {
        // The user is logged in as the author of the post opened below, so its menu offers the
        // delete entry.
        memeTab(AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class));
        String film = "5f1d00000000000000000005";
        Activity post = AppDriver.start(link("https://site.example/duraaraa/share/" + film));
        waitFor(post, "Киноны төгсгөлийг хүлээж байгаа хүмүүс");
        AppDriver.tap(row(post, "Киноны төгсгөлийг хүлээж байгаа хүмүүс").findViewById(R.id.moreBtn));
        // The idle pass lets the menu dialog appear before dialog() reads it. The first click
        // picks the delete entry, and the second confirms in the follow-up dialog, each time in
        // the newest dialog.
        AppDriver.idle();
        click(dialog(), "Устгах");
        click(dialog(), "Тийм");
        // Success shows as the post screen finishing. The server check then confirms the id is
        // gone from the "fresh" list.
        assertTrue(AppDriver.idleUntil(post::isFinishing));
        assertTrue(NetworkModule.getInstance().service().getPostList("fresh", new HashMap<>()).blockingFirst()
                .getResults().stream().noneMatch(p -> p.get_id().equals(film)));
    }

    @Test
    public void replyBoxWritesACommentThePostThenShows() throws Exception {
        AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity post = AppDriver.start(link("https://site.example/duraaraa/share/" + MATCH_POST));
        waitFor(post, "Ямар гоё гоол вэ");
        click(post.getWindow().getDecorView(), "Сэтгэгдэл бичих");
        // The reply box opens a separate editor activity, and its finishing signals that the
        // comment was accepted. Reopening the post by link then shows the comment in a freshly
        // loaded list.
        Activity editor = AppDriver.start(AppDriver.nextStarted());
        ((EditText) editor.findViewById(R.id.commentEd)).setText("Гайхалтай тоглолт байлаа");
        AppDriver.tap(editor.findViewById(R.id.continueBtn));
        assertTrue(AppDriver.idleUntil(editor::isFinishing));
        Activity again = AppDriver.start(link("https://site.example/duraaraa/share/" + MATCH_POST));
        waitFor(again, "Гайхалтай тоглолт байлаа");
    }

    @Test
    public void commentUpButtonLikesTheCommentOnTheServer() throws Exception {
        AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity post = AppDriver.start(link("https://site.example/duraaraa/share/" + MONDAY_POST));
        waitFor(post, "Яг миний өглөө шүү дээ");
        AppDriver.tap(row(post, "Яг миний өглөө шүү дээ").findViewById(R.id.upBtn));
        // The comment is located on the server by exact text among the first "10" results for the
        // post, and its like count must reach 2.
        assertTrue(AppDriver.idleUntil(() -> serverComment(MONDAY_POST, "Яг миний өглөө шүү дээ").getCounts().getLike() == 2));
    }

    @Test
    public void commentMenuDeletesMyComment() throws Exception {
        memeTab(AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class));
        Activity post = AppDriver.start(link("https://site.example/duraaraa/share/" + MONDAY_POST));
        waitFor(post, "Хаха, гоё юм");
        AppDriver.tap(row(post, "Хаха, гоё юм").findViewById(R.id.moreBtn));
        AppDriver.idle();
        click(dialog(), "Устгах");
        click(dialog(), "Тийм");
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.shows(post, "Хаха, гоё юм")));
        // The server's comment list must no longer hold the text, not only the screen.
        assertTrue(NetworkModule.getInstance().service().comments(MONDAY_POST, "10", Collections.emptyList()).blockingFirst()
                .getResults().stream().noneMatch(c -> "Хаха, гоё юм".equals(c.getText())));
    }

    @Test
    public void postMenuReportsThePost() throws Exception {
        Activity home = memeTab(AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class));
        AppDriver.tap(row(home, "Шигшээ тоглолтын сүүлийн минут").findViewById(R.id.moreBtn));
        AppDriver.idle();
        click(dialog(), "Мэдэгдэх");
        // awaitStarted polls until an intent is recorded, unlike a single nextStarted read,
        // because the report screen starts only after the dialog click has been handled.
        Activity report = AppDriver.start(awaitStarted());
        waitFor(report, "Спам");
        AppDriver.tap(row(report, "Спам"));
        assertTrue(AppDriver.idleUntil(report::isFinishing));
        // The report screen finishes on success and leaves a toast whose text is compared exactly.
        assertEquals("Амжилттай илгээгдлээ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plusButtonPostsAPickedImageAndVideoToTheNewFeed() throws Exception {
        Activity home = memeTab(AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class));
        // Storage and camera permissions are granted up front so that the picker flow is not
        // stopped by permission prompts.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File image = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 40 by 30 ARGB bitmap is written as a PNG into the cache directory and serves as
            // the picked image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity post = pick(home, "Зураг оруулах", image);
        ImageView preview = post.findViewById(R.id.postImageView);
        // The preview must have both a drawable and a measured height before sending, so the post
        // screen has finished loading the picture.
        assertTrue(AppDriver.idleUntil(() -> preview.getDrawable() != null && preview.getHeight() > 0));
        send(post, "Миний анхны мем");
        File video = new File(home.getCacheDir(), "picked.mp4");
        // A small file is written so that the path exists. The clip's length comes from the
        // metadata registered below, not from these bytes.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // the length the device reads from the clip
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(home, Uri.fromFile(video)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        send(pick(home, "Видео оруулах", video), "Миний бичлэг");

        // A new home launch loads the feed again with the "Шинэ" tab selected. The video post is
        // found first, then the feed is scrolled by half its height, up to ten times, until the
        // image post is in view.
        Activity again = memeTab(AppDriver.launch(HomeNewActivity.class));
        click(again.getWindow().getDecorView(), "Шинэ");
        waitFor(again, "Миний бичлэг");
        RecyclerView feed = (RecyclerView) row(again, "Миний бичлэг").getParent();
        for (int i = 0; i < 10 && find(feed, "Миний анхны мем") == null; i++) {
            feed.scrollBy(0, feed.getHeight() / 2);
            AppDriver.idle();
        }
        assertNotNull(find(feed, "Миний анхны мем"));
        // Index 0 of the fresh list must be the video, which was sent last, and index 1 the image
        // post, so newer posts must come first.
        List<Post> fresh = NetworkModule.getInstance().service().getPostList("fresh", new HashMap<>()).blockingFirst().getResults();
        assertTrue(fresh.get(0).isVideo());
        assertEquals("Миний анхны мем", fresh.get(1).getTitle());
    }

    /** Taps + and the choice, and answers the picker with the file, as the system picker would. */
    static Activity pick(Activity home, String choice, File file) throws InterruptedException, ClassNotFoundException {
        // The + tap opens a choice dialog, and the chosen entry makes the app start the picker.
        // receiveResult answers with a selection-path list holding the one file. The screen the
        // app then opens for that file is started and returned.
        AppDriver.tap(home.findViewById(R.id.addBtn));
        click(dialog(), choice);
        Intent picker = awaitStarted();
        Intent result = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(file.getPath())));
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, result);
        return AppDriver.start(awaitStarted());
    }

    /** Titles the picked file, sends it, files it under "Хөгжилтэй" and sees the new post. */
    static void send(Activity post, String title) throws InterruptedException, ClassNotFoundException {
        ((EditText) post.findViewById(R.id.postEd)).setText(title);
        // Continue opens the category screen, and its own continue button sends the post. Success
        // is that screen finishing and a new activity starting that shows the title.
        AppDriver.tap(post.findViewById(R.id.continueBtn));
        Activity categories = AppDriver.start(awaitStarted());
        waitFor(categories, "Хөгжилтэй");
        // a tap lands where the rows lie once their pictures have come
        RecyclerView list = categories.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.idleUntil(() -> IntStream.range(0, list.getChildCount()).allMatch(i ->
                ((ImageView) list.getChildAt(i).findViewById(R.id.categoryImageView)).getDrawable() != null)));
        AppDriver.tap(row(categories, "Хөгжилтэй"));
        AppDriver.tap(categories.findViewById(R.id.continueBtn));
        assertTrue(AppDriver.idleUntil(categories::isFinishing));
        waitFor(AppDriver.start(awaitStarted()), title);
    }

    @Test
    public void templateWithTextBecomesAMemePost() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity meme = AppDriver.start(new Intent(home, MemeMenuActivity_.class));
        waitFor(meme, "Алдартай");
        // A one-element array lets the lambda store the list it finds, since a lambda cannot
        // assign a local variable.
        RecyclerView[] templates = new RecyclerView[1];
        assertTrue(AppDriver.idleUntil(() -> (templates[0] = filledList(meme.getWindow().getDecorView())) != null));
        // Tapping the first template row opens an editor dialog. Its top text is filled in, and
        // continue then opens the post screen.
        AppDriver.tap(templates[0].getChildAt(0));
        AppDriver.idle();
        View editor = dialog();
        ((EditText) editor.findViewById(R.id.topEd)).setText("Даваа гараг");
        AppDriver.tap(editor.findViewById(R.id.continueBtn));
        Activity post = AppDriver.start(awaitStarted());
        // The top caption's text size, in pixels, must match between editor and post screen within
        // 0.5, so the caption keeps its size across screens.
        assertEquals(((TextView) editor.findViewById(R.id.topTv)).getTextSize(), ((TextView) post.findViewById(R.id.topTv)).getTextSize(), 0.5f);
        ((EditText) post.findViewById(R.id.postEd)).setText("Миний мем");
        AppDriver.tap(post.findViewById(R.id.continueBtn));
        Activity categories = AppDriver.start(awaitStarted());
        waitFor(categories, "Хөгжилтэй");
        AppDriver.tap(row(categories, "Хөгжилтэй"));
        AppDriver.tap(categories.findViewById(R.id.continueBtn));
        assertTrue(AppDriver.idleUntil(categories::isFinishing));
        // Index 0 of the fresh list is taken as the post just created. Its title and category name
        // must match what was typed and picked.
        Post created = NetworkModule.getInstance().service().getPostList("fresh", new HashMap<>()).blockingFirst().getResults().get(0);
        assertEquals("Миний мем", created.getTitle());
        assertEquals("Хөгжилтэй", created.getCategory().getName());
    }

    /** The first list on screen that shows rows. */
    static RecyclerView filledList(View view) {
        // Searches depth first. A RecyclerView counts only once it has at least one laid-out
        // child, so an empty list is passed over and the first populated list in tree order wins.
        // Returns null when there is none.
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = filledList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void notificationsListTheUsersNotifications() throws Exception {
        Activity home = memeTab(AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class));
        AppDriver.tap(HomeJobsTest.shownView(home.getWindow().getDecorView(), R.id.action_notification));
        Activity notifications = AppDriver.start(AppDriver.nextStarted());
        waitFor(notifications, "пост дээр сэтгэгдэл үлдээлээ");
        AppDriver.tap(row(notifications, "пост дээр сэтгэгдэл үлдээлээ"));
        Activity post = AppDriver.start(awaitStarted());
        waitFor(post, "Маргааш шалгалттай, тусламж");
    }

    @Test
    public void profileShowsMyPosts() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        // The profile is opened directly by intent rather than through the home screen's UI.
        Activity profile = AppDriver.start(new Intent(home, ProfileActivity_.class));
        waitFor(profile, "Шалгалтын өмнөх шөнө ба шалгалтын өдөр");
    }

    // --- helpers ---

    /** Selects the home screen's "Зугаа" tab and waits for the hot feed's top post. */
    static Activity memeTab(Activity home) throws InterruptedException {
        // Waits for the top post's title, so callers may look up that row as soon as this returns.
        click(home.getWindow().getDecorView(), "Зугаа");
        waitFor(home, "Шигшээ тоглолтын сүүлийн минут");
        return home;
    }

    static void waitFor(Activity activity, String text) throws InterruptedException {
        // The failure message lists the texts AppDriver reads from the activity, to show what was
        // on screen instead.
        assertTrue(text + " not in " + AppDriver.texts(activity), AppDriver.waitForText(activity, text));
    }

    /** A web link as Android delivers it: the activity its intent filter names. */
    static Intent link(String url) {
        // Builds an ACTION_VIEW intent with the BROWSABLE category and resolves it with no flags.
        // The result is pinned to the resolved package and class so that AppDriver.start gets an
        // explicit component, and the test fails if nothing resolves.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity takes " + url, info);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Waits for the next activity the app starts. */
    static Intent awaitStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Polls nextStarted until it yields an intent, keeping it in the one-element array, and
        // fails with "nothing started" if the wait runs out.
        assertTrue("nothing started", AppDriver.idleUntil(() -> (next[0] = AppDriver.nextStarted()) != null));
        return next[0];
    }

    static Post serverPost(String id) {
        // Reads the post straight from the service, bypassing the screen, so the check sees server
        // state.
        return NetworkModule.getInstance().service().postInfo(id).blockingFirst();
    }

    static PostComment serverComment(String post, String text) {
        // Only the first "10" comments are scanned. The first exact text match is returned, and
        // anything else fails the test.
        for (PostComment c : NetworkModule.getInstance().service().comments(post, "10", Collections.emptyList()).blockingFirst().getResults()) {
            if (text.equals(c.getText())) return c;
        }
        throw new AssertionError("no comment " + text);
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The decor view is returned so that find and click can search the whole dialog's view
        // tree.
        return dialog.getWindow().getDecorView();
    }

    /** The list row (a RecyclerView child) that shows the text. */
    static View row(Activity activity, String text) {
        // Climbs from the matching view until its parent is a RecyclerView. The returned view is
        // the row itself, so findViewById on it reaches that row's buttons.
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("nothing shows " + text);
        View view = found;
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the view showing the text: its list row, or the nearest clickable parent of it. */
    static void click(View root, String text) throws InterruptedException {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        // First looks for any ancestor whose parent is an AdapterView and taps that ancestor as a
        // list row. Only when there is none does it climb to the nearest clickable view, which may
        // be the text view itself.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                // a list row's click comes once the row has shown pressed
                AppDriver.tapRow(v);
                AppDriver.idle();
                return;
            }
        }
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("nothing clickable shows " + text);
        AppDriver.tap(view);
        AppDriver.idle();
    }

    static View find(View view, String text) {
        // Views that are not VISIBLE are skipped together with their whole subtree. A match is a
        // substring of the text, searched depth first, so the first match in child order is
        // returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
