/*
 * Robolectric tests that drive the app's news screens from the outside: the home feed, article
 * pages, saved and history lists, comments, likes, follows, polls, search, categories, publishers
 * and channels. Each test opens a screen either by launching the home activity and tapping, or by
 * resolving a VIEW intent to the article screen the way a web link would. It then polls with
 * AppDriver idle loops until the expected text, toast, dialog or view state appears. When a tap
 * starts another activity, the test reads that intent with AppDriver.nextStarted, checks its
 * target class and starts it itself. The static helpers find views in the window's decor tree,
 * scroll lists and walk from a text view up to its row, and several tests reuse them.
 */
package mn.slide.ubinfo.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.home.CategoryNewsActivity_;
import mn.slide.ubinfo.home.HomeJobsTest;
import mn.slide.ubinfo.home.NewCategoryActivity_;
import mn.slide.ubinfo.home.item.SmallNewsItem;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.channel.ChannelActivity_;
import mn.slide.ubinfo.ui.news.comment.CommentActivity_;
import mn.slide.ubinfo.ui.publisher.PublisherActivity_;
import mn.slide.ubinfo.ui.publisher.PublisherNewActivity_;
import mn.slide.ubinfo.ui.search.SearchActivity_;

import android.widget.EditText;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * RobolectricTestRunner runs each test on the JVM against a simulated Android framework, which is
 * what lets shadowOf reach the main looper, activities, package manager, dialogs and toasts.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /** The newest article of stubs/server/data/news.json (item 16), first in the featured tab. */
    private static final String NEWEST = "Засгийн газрын хуралдаанаар хэд хэдэн шийдвэр гаргалаа";

    /** The shown list (RecyclerView with the given id) that holds rows. */
    static RecyclerView list(Activity activity, String idName) {
        // getIdentifier resolves the id by its resource name at run time and returns 0 when the
        // app has no id of that name.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // Searching from the decor view covers the whole window, including views outside the
        // content layout.
        return find(activity.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first search for the first visible RecyclerView with the given id that already has
     * child rows; returns null when none qualifies. For example, when two tabs each hold a list
     * with this id and only one page is visible, only that page's list can match.
     */
    private static RecyclerView find(View view, int id) {
        // A view that is not VISIBLE stops the search for its whole subtree, so lists on hidden
        // pages or tabs are never returned even though they share the id.
        if (view.getVisibility() != View.VISIBLE) return null;
        // An attached list with no children yet is passed over, so a caller that gets a list back
        // can call getChildAt(0) on it without getting null.
        if (view instanceof RecyclerView && view.getId() == id && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched in index order and the first match is returned, so an
                // earlier sibling wins over a later one.
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a list row as a finger would (AppDriver.tap). */
    static void tap(View row) throws InterruptedException {
        // Idling after the tap lets the click handlers and the work they post run before the
        // caller checks the outcome.
        AppDriver.tap(row);
        AppDriver.idle();
    }

    /** Taps a tab of the news tabs; the pager moves to its page as frames are drawn, so a few are drawn. */
    static void showTab(Activity home, String tab) throws InterruptedException {
        // The tab is found and clicked by its label text.
        HomeJobsTest.click(home, tab);
        View decor = home.getWindow().getDecorView();
        // Three rounds of 400 ms advance the main looper's clock by 1.2 s in all. Each round draws
        // the decor into a fresh ARGB_8888 bitmap of the window's size so that layout and draw
        // passes run. createBitmap fails on a zero width or height, so the window must already be
        // laid out.
        for (int i = 0; i < 3; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
            decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        }
        AppDriver.idle();
    }

    /** From the home feed, taps its first article and opens the screen the app starts. */
    static Activity openFirstArticle() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        // Waiting for the newest title first means the feed has rows; otherwise list would return
        // null and the next line would throw.
        assertTrue(AppDriver.waitForText(home, NEWEST));
        // Row 0 of the shown feed list is the first article, the one whose title was just awaited.
        tap(list(home, "recyclerView").getChildAt(0));
        AppDriver.idle();
        // The intent the tap started is checked by class name before it is started, so a tap that
        // opens a different screen fails here rather than later.
        Intent next = AppDriver.nextStarted();
        assertNotNull(next);
        assertEquals(NewsDetailActivity_.class.getName(), next.getComponent().getClassName());
        return AppDriver.start(next);
    }

    @Test
    public void opensAnArticleFromTheFeed() throws Exception {
        // Opens the article from the feed and checks its title, the publisher name and the banner.
        Activity detail = openFirstArticle();
        assertTrue(AppDriver.waitForText(detail, NEWEST));
        assertTrue(AppDriver.shows(detail, "Зууны мэдээ"));
        // idleUntil waits until a visible bannerImage exists, and wholly then requires it to lie
        // fully on screen.
        assertTrue(AppDriver.idleUntil(() -> HomeJobsTest.shownView(detail.getWindow().getDecorView(), R.id.bannerImage) != null));
        assertTrue(AppDriver.wholly(HomeJobsTest.shownView(detail.getWindow().getDecorView(), R.id.bannerImage)));
    }

    @Test
    public void opensAnArticleFromAWebLink() throws Exception {
        // Builds the VIEW intent a browser would send for article 3.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news-portal.example/news/3"));
        // setPackage limits resolution to this app's own activities, so only its manifest filters
        // can answer.
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The copy keeps the action, data and package and adds the component that resolveActivity
        // chose. If nothing matches, resolveActivity yields null and the chained call throws,
        // which fails the test.
        Intent resolved = new Intent(link).setComponent(
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        Activity detail = AppDriver.start(resolved);
        // enlargesTheArticleText waits for the same title through article(3), so item 3 carries
        // this title.
        assertTrue(AppDriver.waitForText(detail, "Төгрөгийн ханш долоо хоногт тогтвортой байлаа"));
    }

    /** Opens an article the way a web link does (the VIEW intent the manifest routes to the article screen). */
    static Activity article(int itemId) throws Exception {
        // The id becomes the last path segment; for example, article(4) resolves a link ending in
        // /news/4. Unlike the test above, the component is set on the link itself.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news-portal.example/news/" + itemId));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        link.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        return AppDriver.start(link);
    }

    /** Taps the view as a finger would; the nearest clickable view around it takes the tap. */
    static void tapView(View view) throws InterruptedException {
        // Fails with a clear assertion when a lookup such as scrollToId found nothing, instead of
        // failing inside the tap.
        assertNotNull(view);
        AppDriver.tap(view);
        AppDriver.idle();
    }

    /**
     * Catches the InterruptedException that scrollTo declares, so it can be called inside
     * idleUntil lambdas. An interrupt counts as not found, and idleUntil keeps polling.
     */
    static boolean scrolledTo(Activity activity, String text) {
        try {
            return HomeJobsTest.scrollTo(activity, text) != null;
        } catch (InterruptedException e) {
            return false;
        }
    }

    static Intent started(Class<?> type) throws InterruptedException {
        // Idling first lets a tap's posted work, which may be what starts the activity, finish
        // before the intent is read.
        AppDriver.idle();
        Intent next = AppDriver.nextStarted();
        assertNotNull(next);
        // Compares the target by class name; the returned intent is passed to AppDriver.start by
        // the callers.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Scrolls the shown list view (from its top) until a row shows the text. */
    static boolean listed(Activity activity, int listId, String text) {
        // The view with listId is cast to AbsListView. If no shown view has that id, list is null
        // and both loops are skipped, so the method returns false.
        android.widget.AbsListView list = (android.widget.AbsListView) HomeJobsTest.shownView(activity.getWindow().getDecorView(), listId);
        // Scrolls up one list height at a time until the list can go no higher, so the search
        // always starts at the first row whatever earlier scrolling did.
        while (list != null && list.canScrollList(-1)) {
            list.scrollListBy(-list.getHeight());
        }
        // Each step scrolls half the list height, so each new view overlaps the last and no row is
        // skipped. For a list 800 px high a step is 400 px, and Math.max keeps a step at least 1
        // px when the height is 0 or 1. At most 200 steps are taken, which bounds a list that
        // keeps growing as it is scrolled.
        for (int i = 0; list != null && i < 200; i++) {
            if (HomeJobsTest.find(list, text) != null) return true;
            // At the bottom with no match found, the search stops at once.
            if (!list.canScrollList(1)) return false;
            // scrollListBy lays the next rows out at once.
            list.scrollListBy(Math.max(1, list.getHeight() / 2));
        }
        return false;
    }

    /** The row of the shown list view that shows the text lies wholly on screen, without scrolling. */
    static boolean onScreen(Activity activity, int listId, String text) {
        // shownView finds the visible list with listId; the text is then looked up only inside it.
        View list = HomeJobsTest.shownView(activity.getWindow().getDecorView(), listId);
        View row = list == null ? null : HomeJobsTest.find(list, text);
        while (row != null && row.getParent() != list) row = (View) row.getParent();
        // The loop above climbs from the text view to the list's direct child, which is the row.
        // That row counts as on screen only if its top and bottom both fall within 0 and the list
        // height, in list coordinates. For a list 1000 px high, a row spanning 900 to 1050 fails.
        return row != null && row.getTop() >= 0 && row.getBottom() <= list.getHeight();
    }

    @Test
    public void savesAnArticleAndFindsItInSavedNews() throws Exception {
        Activity detail = openFirstArticle();
        assertTrue(AppDriver.waitForText(detail, NEWEST));
        // clickMenuItem runs the activity's handler for the bookmark menu item as if it had been
        // chosen from the menu.
        shadowOf(detail).clickMenuItem(R.id.action_bookMark);
        String saved = detail.getString(R.string.saved);
        // Success is judged by the latest toast matching the app's saved string.
        assertTrue(AppDriver.idleUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast())));
        // These tests open SavedNewsActivity_ with type 1 for saved articles and type 2 for the
        // reading history.
        Intent intent = new Intent(detail, SavedNewsActivity_.class).putExtra("type", 1);
        Activity savedList = AppDriver.start(intent);
        assertTrue(AppDriver.waitForText(savedList, NEWEST));
    }

    /** A feed card's bookmark tapped just before the feed scrolls on: the card then bookmarks the article it shows. */
    @Test
    public void aFeedCardScrolledOnWhileSavingBookmarksTheArticleItThenShows() throws Exception {
        // Checks that a bookmark answer which arrives after its card has been reused still saves
        // the article the card showed at the tap.
        Activity home = AppDriver.launch(HomeNewActivity.class);
        assertTrue(AppDriver.waitForText(home, NEWEST));
        RecyclerView feed = list(home, "recyclerView");
        // Takes the second visible card and reads the News it is bound to from the
        // FlexibleAdapter, by adapter position, before anything moves.
        View card = feed.getChildAt(1);
        News first = ((SmallNewsItem) ((FlexibleAdapter<?>) feed.getAdapter()).getItem(feed.getChildAdapterPosition(card))).getNewsItem();
        // AppDriver.tap is called without idling, so the save's answer is still pending while the
        // feed scrolls.
        AppDriver.tap(card.findViewById(R.id.saveNews));
        // The feed scrolls on before the server answers, until the card shows another article.
        TextView title = card.findViewById(R.id.newsTitleTextView);
        // Scrolls a third of the feed height per step, up to 40 steps, until the same card view is
        // back in the feed bound to another title; RecyclerView reuses card views for new rows.
        for (int i = 0; i < 40 && (card.getParent() != feed || first.getTitle().equals(title.getText().toString())); i++) {
            feed.scrollBy(0, feed.getHeight() / 3);
        }
        // The loop may end at its step limit, so the reuse it waits for is asserted here.
        assertTrue(card.getParent() == feed && !first.getTitle().equals(title.getText().toString()));
        // The pending save must still land on the first article, not on the one the card now
        // shows.
        assertTrue(AppDriver.idleUntil(() -> UbInfoApplication.getInstance().isSavedNews(first)));
        // Clearing the toast means only a toast from the second tap can satisfy the wait below.
        ShadowToast.reset();
        // Tapping the reused card saves the article it now shows, confirmed by the saved toast.
        tapView(card.findViewById(R.id.saveNews));
        String saved = home.getString(R.string.saved);
        assertTrue(AppDriver.idleUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void listsTheArticlesAGuestSavedFromWebLinks() throws Exception {
        // These titles are expected in order for article(10) and article(11).
        String[] titles = {"Монголд 5G сүлжээг туршиж эхэллээ", "Шинэ ухаалаг утаснууд зах зээлд гарлаа"};
        for (int i = 0; i < titles.length; i++) {
            // i = 0 opens item 10 and i = 1 opens item 11.
            Activity detail = article(10 + i);
            assertTrue(AppDriver.waitForText(detail, titles[i]));
            // Reset so the toast from the previous loop pass cannot satisfy this pass's wait.
            ShadowToast.reset();
            shadowOf(detail).clickMenuItem(R.id.action_bookMark);
            String saved = detail.getString(R.string.saved);
            assertTrue(AppDriver.idleUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast())));
        }
        Activity savedList = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SavedNewsActivity_.class).putExtra("type", 1));
        for (String title : titles) {
            // The title is the failure message, so a failing run names the missing article;
            // onScreen requires each row to be fully visible without any scrolling.
            assertTrue(title, AppDriver.idleUntil(() -> onScreen(savedList, R.id.listView, title)));
        }
    }

    @Test
    public void keepsTheReadArticlesInTheHistory() throws Exception {
        Activity detail = openFirstArticle();
        assertTrue(AppDriver.waitForText(detail, NEWEST));
        // Swiping to the next article reads it too.
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.container);
        // The header's publisher view is read again after each page change.
        android.widget.TextView publisher = detail.findViewById(R.id.publisherNameTv);
        // Swiping to page 1 shows the next article, whose title is awaited below.
        pager.setCurrentItem(1);
        assertTrue(AppDriver.waitForText(detail, "Хүнсний бүтээгдэхүүний хяналт шалгалт эхэллээ"));
        // The header shows the publisher of the page shown, there and back.
        assertTrue(AppDriver.idleUntil(() -> "Мэргэжлийн хяналтын газар".equals(publisher.getText().toString())));
        // Back on page 0 the header must return to the first article's publisher.
        pager.setCurrentItem(0);
        assertTrue(AppDriver.idleUntil(() -> "Зууны мэдээ".equals(publisher.getText().toString())));
        Intent intent = new Intent(detail, SavedNewsActivity_.class).putExtra("type", 2);
        Activity history = AppDriver.start(intent);
        // idleUntil waits for the history to show the first article; the second check then finds
        // the swiped-to article in the same list.
        assertTrue(AppDriver.idleUntil(() -> listed(history, R.id.listView, NEWEST)));
        assertTrue(listed(history, R.id.listView, "Хүнсний бүтээгдэхүүний хяналт шалгалт эхэллээ"));
    }

    @Test
    public void theHistoryKeepsItsOrderWhenOpenedAgain() throws Exception {
        Activity detail = openFirstArticle();
        assertTrue(AppDriver.waitForText(detail, NEWEST));
        ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.container)).setCurrentItem(1);
        assertTrue(AppDriver.waitForText(detail, "Хүнсний бүтээгдэхүүний хяналт шалгалт эхэллээ"));
        Intent intent = new Intent(detail, SavedNewsActivity_.class).putExtra("type", 2);
        // Two history screens are opened from the same intent, one after the other, each idled so
        // its rows are laid out.
        Activity first = AppDriver.start(intent);
        AppDriver.idle();
        Activity second = AppDriver.start(intent);
        AppDriver.idle();
        // Both lists show their top rows, the same ones.
        assertTrue(AppDriver.texts(first).size() > 1);
        // Equality of the two text lists also compares their order, so a reordered history fails.
        assertEquals(AppDriver.texts(first), AppDriver.texts(second));
    }

    @Test
    public void anArticleRemovedFromSavedNewsStaysRemoved() throws Exception {
        String title = "Их сургуулиуд гадаадын түнш сургуультай гэрээ байгууллаа";
        Activity detail = article(12);
        assertTrue(AppDriver.waitForText(detail, title));
        shadowOf(detail).clickMenuItem(R.id.action_bookMark);
        String saved = detail.getString(R.string.saved);
        assertTrue(AppDriver.idleUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast())));
        // Opens the saved list, and the row for the article must be fully visible.
        Activity savedList = AppDriver.start(new Intent(detail, SavedNewsActivity_.class).putExtra("type", 1));
        assertTrue(AppDriver.idleUntil(() -> onScreen(savedList, R.id.listView, title)));
        android.widget.ListView list = savedList.findViewById(R.id.listView);
        // The loop below climbs from the text view to the list's direct child, whose position the
        // adapter knows.
        View row = HomeJobsTest.find(list, title);
        while (row.getParent() != list) row = (View) row.getParent();
        // getPositionForView turns the row view into its adapter position.
        int position = list.getPositionForView(row);
        // The long-click listener is called directly, with the position also passed as the row id.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
        AppDriver.idle();
        // The dialog shown by the long click is confirmed with its positive button.
        AppDriver.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // A hundred idle rounds give the removal and anything it posts time to finish.
        for (int i = 0; i < 100; i++) AppDriver.idle();
        // A freshly started saved list must not show the removed article.
        Activity again = AppDriver.start(new Intent(detail, SavedNewsActivity_.class).putExtra("type", 1));
        for (int i = 0; i < 100; i++) AppDriver.idle();
        assertFalse(AppDriver.shows(again, title));
    }

    @Test
    public void sharesTheArticleLink() throws Exception {
        Activity detail = openFirstArticle();
        assertTrue(AppDriver.waitForText(detail, NEWEST));
        // A messenger that takes shared text is installed.
        android.content.pm.ResolveInfo messenger = new android.content.pm.ResolveInfo();
        // Registers a fake app as a handler for plain-text ACTION_SEND, so the share has a target
        // to resolve.
        messenger.activityInfo = new android.content.pm.ActivityInfo();
        messenger.activityInfo.packageName = "com.example.messenger";
        messenger.activityInfo.name = "com.example.messenger.Share";
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);
        shadowOf(detail).clickMenuItem(R.id.action_share);
        // The share menu item starts an ACTION_CHOOSER intent that wraps the real SEND intent.
        Intent chooser = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end with the article's path; the newest article is item 16.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/main/news/16"));
    }

    @Test
    public void likesAnArticle() throws Exception {
        Activity detail = article(4);
        assertTrue(AppDriver.waitForText(detail, "Банкууд зээлийн хүүгээ бууруулж эхэллээ"));
        // scrollToId brings the like counter on screen, and its text is read before the tap.
        android.widget.TextView likes = (android.widget.TextView) HomeJobsTest.scrollToId(detail, R.id.likeNumberTv);
        String before = likes.getText().toString();
        tapView(HomeJobsTest.scrollToId(detail, R.id.likeLinear));
        // The counter is looked up again on each poll and must read one more than before. parseInt
        // throws if the earlier text was not a plain number.
        assertTrue(AppDriver.idleUntil(() -> {
            android.widget.TextView now = (android.widget.TextView) HomeJobsTest.shownView(detail.getWindow().getDecorView(), R.id.likeNumberTv);
            return now != null && now.getText().toString().equals(String.valueOf(Integer.parseInt(before) + 1));
        }));
    }

    @Test
    public void readsAndWritesComments() throws Exception {
        Activity detail = article(1);
        assertTrue(AppDriver.waitForText(detail, "Улсын Их Хурлын чуулган өнөөдөр нээгдлээ"));
        // Waiting for a known comment makes sure the comments section has loaded before the header
        // is read.
        assertTrue(AppDriver.idleUntil(() -> scrolledTo(detail, "Төсвийн асуудлыг сайн хэлэлцээсэй.")));
        android.widget.TextView header = (android.widget.TextView) HomeJobsTest.scrollToId(detail, R.id.commentHeader);
        // Strips the header's prefix to get the count; for example, a header ending in 3 gives 3,
        // and 4 is then expected.
        int count = Integer.parseInt(header.getText().toString().replace("Сэтгэгдэл: ", ""));
        // The comment button opens a MaterialDialog whose custom view holds the input field.
        tapView(HomeJobsTest.scrollToId(detail, R.id.commentBtn));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.commentEd)).setText("Шинэ сэтгэгдэл байна");
        // Sending is done through the dialog's positive button.
        tapView(dialog.getActionButton(DialogAction.POSITIVE));
        // The header counts the article's comments, one more than before.
        assertTrue(AppDriver.idleUntil(() -> header.getText().toString().equals("Сэтгэгдэл: " + (count + 1))));
        // The new comment must also appear on the article page itself.
        assertTrue(AppDriver.idleUntil(() -> HomeJobsTest.find(detail.getWindow().getDecorView(), "Шинэ сэтгэгдэл байна") != null));
        // The full list opens from the "all comments" row (shown past 5 comments) with the article's id.
        Activity all = AppDriver.start(new Intent(detail, CommentActivity_.class).putExtra("item", 1));
        assertTrue(AppDriver.waitForText(all, "Шинэ сэтгэгдэл байна"));
    }

    /** From the home feed, scrolls to the article, taps it and opens the screen the app starts. */
    static Activity openFromFeed(String title) throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        assertTrue(AppDriver.waitForText(home, NEWEST));
        // Polls until the feed has been scrolled to the titled row, then looks it up again to get
        // the view to tap.
        assertTrue(AppDriver.idleUntil(() -> scrolledTo(home, title)));
        tap(HomeJobsTest.scrollTo(home, title));
        // The tap must start NewsDetailActivity_, which is then started.
        return AppDriver.start(started(NewsDetailActivity_.class));
    }

    @Test
    public void showsTheTweetsAboutAnArticle() throws Exception {
        Activity detail = openFromFeed("Улсын Их Хурлын чуулган өнөөдөр нээгдлээ");
        assertTrue(AppDriver.idleUntil(() -> scrolledTo(detail, "УИХ-ын намрын чуулган эхэллээ. #УИХ")));
        // The twitter container and the tweet text inside it must both be fully on screen.
        View tweets = HomeJobsTest.shownView(detail.getWindow().getDecorView(), R.id.twitterContainer);
        assertTrue(AppDriver.wholly(tweets));
        assertTrue(AppDriver.wholly(HomeJobsTest.find(tweets, "УИХ-ын намрын чуулган эхэллээ. #УИХ")));
    }

    /** A survey published as a news item (survey_id set) opens as the survey page: its form takes most of the page under the banner. */
    @Test
    public void showsASurveyPublishedAsNews() throws Exception {
        Activity detail = openFromFeed("Нийтийн тээврийн сэтгэл ханамжийн судалгаа");
        // A one-element array lets the lambda store the fragment's view, since a lambda cannot
        // assign to a local variable.
        View[] page = new View[1];
        assertTrue(AppDriver.idleUntil(() -> {
            // Each poll scans the activity's fragments for a SurveyFragment; if there are several,
            // the last one found is used.
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
                if (f instanceof SurveyFragment) page[0] = f.getView();
            }
            // Ready once the banner is visible and the WebView has received loadDataWithBaseURL,
            // which the shadow records.
            return page[0] != null && page[0].findViewById(R.id.bannerImage).getVisibility() == View.VISIBLE
                    && shadowOf((android.webkit.WebView) page[0].findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null;
        }));
        android.webkit.WebView form = page[0].findViewById(R.id.webView);
        // The HTML given to the WebView must contain the survey question.
        assertTrue(shadowOf(form).getLastLoadDataWithBaseURL().data.contains("Та долоо хоногт хэдэн удаа автобусаар зорчдог вэ?"));
        assertTrue(AppDriver.wholly(page[0].findViewById(R.id.bannerImage)));
        // Robolectric's WebView keeps no frame of its own; it is measured to fill the pull-to-refresh frame around it.
        View frame = page[0].findViewById(R.id.swipe_container);
        assertTrue(AppDriver.wholly(frame));
        // The WebView's measured height must equal the pull-to-refresh frame's height.
        assertEquals(frame.getHeight(), form.getMeasuredHeight());
        // The frame must be more than half the page's height.
        assertTrue(frame.getHeight() > page[0].getHeight() / 2);
    }

    @Test
    public void opensARelatedArticle() throws Exception {
        Activity detail = article(1);
        assertTrue(AppDriver.waitForText(detail, "Улсын Их Хурлын чуулган өнөөдөр нээгдлээ"));
        View related = HomeJobsTest.scrollToId(detail, R.id.relatedList);
        assertNotNull(related);
        RecyclerView relatedList = (RecyclerView) related;
        AppDriver.idleUntil(() -> relatedList.getChildCount() > 0);
        // Related rows answer taps through a touch listener, not click listeners.
        View row = relatedList.getChildAt(0);
        // The row's centre in the list's coordinates; DOWN and then UP 50 ms later at the same
        // point make a short tap.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        relatedList.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        relatedList.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The tap must start another article screen, which is then started and checked for its
        // title.
        Activity next = AppDriver.start(started(NewsDetailActivity_.class));
        assertTrue(AppDriver.waitForText(next, "Засгийн газрын хуралдаанаар хэд хэдэн шийдвэр гаргалаа"));
    }

    @Test
    public void searchesTheNews() throws Exception {
        // The search screen receives its query through the "searchText" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity_.class).putExtra("searchText", "ханш");
        Activity search = AppDriver.start(intent);
        assertTrue(AppDriver.waitForText(search, "Төгрөгийн ханш долоо хоногт тогтвортой байлаа"));
    }

    @Test
    public void readsTheNewsOfOneCategory() throws Exception {
        Activity categories = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NewCategoryActivity_.class));
        assertTrue(AppDriver.waitForText(categories, "Эдийн засаг"));
        // Clicks a category by its name, and the tap must start CategoryNewsActivity_.
        HomeJobsTest.click(categories, "Эдийн засаг");
        Activity category = AppDriver.start(started(CategoryNewsActivity_.class));
        // The first title is awaited; the listed check that follows scrolls the category list for
        // a sub-category's article.
        assertTrue(AppDriver.waitForText(category, "Mongolia's economy grew 5 percent this year"));
        // Its sub-categories' articles too, the one promoting a shop product among them.
        assertTrue(listed(category, R.id.mListView, "Оюу толгойн далд уурхайн бүтээн байгуулалт үргэлжилж байна"));
    }

    @Test
    public void readsOnePublishersNews() throws Exception {
        Activity publishers = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PublisherActivity_.class));
        assertTrue(AppDriver.waitForText(publishers, "Зууны мэдээ"));
        // Clicking a publisher by name must start PublisherNewActivity_, which lists the newest
        // article.
        HomeJobsTest.click(publishers, "Зууны мэдээ");
        Activity news = AppDriver.start(started(PublisherNewActivity_.class));
        assertTrue(AppDriver.waitForText(news, NEWEST));
    }

    @Test
    public void browsesTheChannels() throws Exception {
        Activity channels = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChannelActivity_.class));
        // The channel list must show this channel's name once loaded.
        assertTrue(AppDriver.waitForText(channels, "Нийслэлийн Засаг даргын тамгын газар"));
    }

    @Test
    public void asksTheArticlesPollAndSendsTheVote() throws Exception {
        Activity detail = article(2);
        assertTrue(AppDriver.waitForText(detail, "Сонгуулийн хуулийн төслийг хэлэлцэж эхэллээ"));
        // The poll dialog opens without any tap, so the test waits for the latest dialog to be a
        // MaterialDialog.
        assertTrue(AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        MaterialDialog poll = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Сонгуулийн хуулийн өөрчлөлтийг дэмжиж байна уу?", poll.getTitleView().getText().toString());
        // The answer option is found inside the dialog's custom view by its label.
        View yes = HomeJobsTest.find(poll.getCustomView(), "Тийм");
        tapView(yes);
        tapView(poll.getActionButton(DialogAction.POSITIVE));
        AppDriver.idle();
        // After voting, the dialog must no longer be showing.
        assertTrue(!poll.isShowing());
    }

    @Test
    public void followsTheArticlesPublisher() throws Exception {
        // Launched for its login; the returned home screen is not used.
        AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity detail = article(4);
        assertTrue(AppDriver.waitForText(detail, "Дагах"));
        // The follow button's label changes from one text to the other once the follow succeeds.
        tapView(detail.findViewById(R.id.followBtn));
        assertTrue(AppDriver.waitForText(detail, "Дагасан"));
        // The server keeps the follow: the article opened again shows it.
        Activity again = article(4);
        assertTrue(AppDriver.waitForText(again, "Дагасан"));
    }

    @Test
    public void aGuestSeesThePublisherNotYetFollowed() throws Exception {
        // Without logging in, the article shows only the not-yet-followed label.
        Activity detail = article(4);
        assertTrue(AppDriver.waitForText(detail, "Дагах"));
        assertTrue(!AppDriver.shows(detail, "Дагасан"));
    }

    @Test
    public void sendsANewsTipFromMyNews() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        // The tab is chosen by label; showTab draws frames so the pager reaches the page.
        showTab(home, "Миний мэдээ");
        assertTrue(AppDriver.waitForText(home, "Таны унших өндөр магадлалтай мэдээг"));
        // Taps the prompt by its full text, including the line break and quotes.
        tapView(HomeJobsTest.find(home.getWindow().getDecorView(), "Таны унших өндөр магадлалтай мэдээг манай систем энэ хэсэгт тусад нь ялгаж өгөх юм. Та унших байсан мэдээгээ дахиж алдахгүй. Мөн та \n\"ЭНД ДАРЖ\" уншихыг хүссэн сэдвээ захиалж болно."));
        // The tip dialog's input field takes the text, and the positive button sends it.
        MaterialDialog tip = (MaterialDialog) ShadowDialog.getLatestDialog();
        tip.getInputEditText().setText("Манай хороонд зам засвар удаашралтай байна");
        tapView(tip.getActionButton(DialogAction.POSITIVE));
        // Success is judged by the confirmation toast.
        assertTrue(AppDriver.idleUntil(() -> mn.slide.ubinfo.ui.explore.ExploreJobsTest.toastShows("Таны хүсэлтийг хүлээж авлаа")));
    }

    @Test
    public void ordersTheProductPromotedInAnArticle() throws Exception {
        Activity detail = article(5);
        assertTrue(AppDriver.waitForText(detail, "Оюу толгойн далд уурхай"));
        // Waits until the promoted product's name can be scrolled to in the article.
        assertTrue(AppDriver.idleUntil(() -> scrolledTo(detail, "Алим, 1 кг")));
        // The order button is clicked by its label and must start OrderActivity_.
        HomeJobsTest.click(detail, "Захиалах");
        Intent order = started(mn.slide.ubinfo.ui.ubshop.OrderActivity_.class);
        // The order screen receives the product as a parcelable "product" extra, and its title
        // must match.
        assertEquals("Алим, 1 кг", ((mn.slide.ubinfo.model.ubshop.Product) order.getParcelableExtra("product")).getTitle());
    }

    @Test
    public void enlargesTheArticleText() throws Exception {
        Activity detail = article(3);
        assertTrue(AppDriver.waitForText(detail, "Төгрөгийн ханш долоо хоногт тогтвортой байлаа"));
        // The font size menu item opens a MaterialDialog with a list of choices.
        shadowOf(detail).clickMenuItem(R.id.action_fontSize);
        MaterialDialog sizes = (MaterialDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView choices = sizes.getListView();
        // Idling lets the choices list lay out its rows before getChildAt reads them.
        AppDriver.idle();
        // Chooses the third choice, index 2.
        tapView(choices.getChildAt(2));
        // A list row takes its click once its pressed state has shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        AppDriver.idle();
        android.webkit.WebView body = findWebView(detail.getWindow().getDecorView());
        assertNotNull(body);
        // The article body's WebView must end up with a text zoom of 136; the view is looked up
        // again on each poll.
        assertTrue(AppDriver.idleUntil(() -> findWebView(detail.getWindow().getDecorView()).getSettings().getTextZoom() == 136));
    }

    /**
     * Depth-first search for the first visible WebView. Unlike find, a hidden parent does not stop
     * the search: only the WebView's own visibility is checked.
     */
    static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView && view.getVisibility() == View.VISIBLE) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the follow button of the list row that shows the name. */
    static void followButtonOf(Activity activity, String name) throws InterruptedException {
        // scrollTo returns the view showing the name, which may sit deep inside its row.
        View row = HomeJobsTest.scrollTo(activity, name);
        assertNotNull(row);
        // findViewById searches a view and its descendants, so climbing stops at the first
        // ancestor whose subtree holds a follow button, which is the row.
        while (row.findViewById(R.id.followBtn) == null) {
            row = (View) row.getParent();
        }
        tapView(row.findViewById(R.id.followBtn));
    }

    @Test
    public void unfollowsANewsSource() throws Exception {
        AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity publishers = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PublisherActivity_.class));
        assertTrue(AppDriver.waitForText(publishers, "Өдрийн сонин"));
        // Tapping the follow button of an already-followed publisher unfollows it, confirmed by
        // the toast.
        followButtonOf(publishers, "Өдрийн сонин");
        assertTrue(AppDriver.idleUntil(() -> mn.slide.ubinfo.ui.explore.ExploreJobsTest.toastShows("Дагахаа болилоо")));
        // The server no longer counts the reader as its follower: its article offers to follow.
        Activity detail = article(3);
        assertTrue(AppDriver.waitForText(detail, "Дагах"));
    }

    @Test
    public void followsAChannel() throws Exception {
        AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity channels = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChannelActivity_.class));
        assertTrue(AppDriver.waitForText(channels, "Монголын Үндэсний Их Сургууль"));
        // Same row-to-button walk as above, here following a channel.
        followButtonOf(channels, "Монголын Үндэсний Их Сургууль");
        assertTrue(AppDriver.idleUntil(() -> mn.slide.ubinfo.ui.explore.ExploreJobsTest.toastShows("Амжилттай дагалаа")));
    }

    @Test
    public void leavesAnOrganisationsBranchList() throws Exception {
        AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity detail = article(7);
        assertTrue(AppDriver.waitForText(detail, "Нийслэлийн авто замын засварын ажил дууслаа"));
        // The unfollow button is scrolled into view and tapped, and it asks for confirmation in a
        // dialog.
        tapView(HomeJobsTest.scrollToId(detail, R.id.unfollowBtn));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The confirmation text must name the branch being left.
        assertTrue(confirm.getContentView().getText().toString().contains("Хэвлэл мэдээллийн алба"));
        tapView(confirm.getActionButton(DialogAction.POSITIVE));
        assertTrue(AppDriver.idleUntil(() -> mn.slide.ubinfo.ui.explore.ExploreJobsTest.toastShows("Таны хүсэлтийг хүлээж авлаа")));
    }

    /** The comment row (or reply row) that shows the text. */
    static View commentOf(Activity activity, String text) {
        // Finds the view showing the text, then climbs to the nearest ancestor that is a
        // CommentView or CommentSubView, so replies resolve to their own row.
        View comment = HomeJobsTest.find(activity.getWindow().getDecorView(), text);
        while (!(comment instanceof mn.slide.ubinfo.ui.news.comment.CommentView || comment instanceof mn.slide.ubinfo.ui.news.comment.CommentSubView)) {
            comment = (View) comment.getParent();
        }
        return comment;
    }

    static int likesOf(View comment) {
        // Reads a comment row's like count as an int; parseInt throws if the text is not a plain
        // number.
        return Integer.parseInt(((android.widget.TextView) comment.findViewById(R.id.likeCountTv)).getText().toString());
    }

    @Test
    public void likesAComment() throws Exception {
        Activity detail = article(1);
        assertTrue(AppDriver.waitForText(detail, "Улсын Их Хурлын чуулган өнөөдөр нээгдлээ"));
        assertTrue(AppDriver.idleUntil(() -> scrolledTo(detail, "Төсвийн асуудлыг сайн хэлэлцээсэй.")));
        View comment = commentOf(detail, "Төсвийн асуудлыг сайн хэлэлцээсэй.");
        android.widget.TextView likes = comment.findViewById(R.id.likeCountTv);
        int before = Integer.parseInt(likes.getText().toString());
        // In a comment row the like button has the id saveNews.
        tapView(comment.findViewById(R.id.saveNews));
        assertTrue(AppDriver.idleUntil(() -> likes.getText().toString().equals(String.valueOf(before + 1))));
    }

    @Test
    public void unlikesAComment() throws Exception {
        String text = "Амжилт хүсье!";
        Activity detail = article(8);
        assertTrue(AppDriver.idleUntil(() -> scrolledTo(detail, text)));
        // The like count is read before any tap.
        int before = likesOf(commentOf(detail, text));
        tapView(commentOf(detail, text).findViewById(R.id.saveNews));
        // The row is found again on each poll, since the list can build new row views.
        assertTrue(AppDriver.idleUntil(() -> likesOf(commentOf(detail, text)) == before + 1));
        // Opened again, the comment shows the reader's like; a tap takes it back.
        Activity again = article(8);
        assertTrue(AppDriver.idleUntil(() -> scrolledTo(again, text)));
        // Tapping the like again takes it back, bringing the count back to its value before the
        // first tap.
        tapView(commentOf(again, text).findViewById(R.id.saveNews));
        assertTrue(AppDriver.idleUntil(() -> likesOf(commentOf(again, text)) == before));
        // A text size change draws the rows again from the comments the screen holds: the count stays.
        View row = commentOf(again, text);
        // Opens the font size dialog again; the row reference taken above is used to detect a
        // rebuild.
        shadowOf(again).clickMenuItem(R.id.action_fontSize);
        android.widget.ListView choices = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        AppDriver.idle();
        // Chooses the second size, index 1.
        tapView(choices.getChildAt(1));
        // A list row takes its click once its pressed state has shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // Waits until the comment's row is a different view object, which shows the rows were
        // built again.
        assertTrue(AppDriver.idleUntil(() -> scrolledTo(again, text) && commentOf(again, text) != row));
        // The rebuilt row must show the count after the unlike, not a count from before it.
        assertEquals(before, likesOf(commentOf(again, text)));
    }

    @Test
    public void repliesToAComment() throws Exception {
        Activity detail = article(6);
        assertTrue(AppDriver.idleUntil(() -> scrolledTo(detail, "Агаарын бохирдол хамгийн том асуудал.")));
        // The reply link of that comment opens the comment dialog.
        tapView(commentOf(detail, "Агаарын бохирдол хамгийн том асуудал.").findViewById(R.id.replayTextView));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.commentEd)).setText("Хариу бичлээ");
        // Sending the reply through the positive button; the reply text must then be found by
        // scrolling.
        tapView(dialog.getActionButton(DialogAction.POSITIVE));
        // The comment's replies load again, the new one among them.
        assertTrue(AppDriver.idleUntil(() -> scrolledTo(detail, "Хариу бичлээ")));
    }

    @Test
    public void readsTheHomeFeedsNextPage() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        assertTrue(AppDriver.waitForText(home, NEWEST));
        // Scrolling to the end of the featured tab loads the next page, down to the oldest article.
        assertTrue(AppDriver.idleUntil(() -> scrolledTo(home, "Улсын Их Хурлын чуулган өнөөдөр нээгдлээ")));
    }
}
