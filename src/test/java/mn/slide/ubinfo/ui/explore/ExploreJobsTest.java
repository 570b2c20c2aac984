/*
 * Tests the news category screens: browsing all categories, following one through the explore and
 * add screens, and reordering the user's categories from the profile menu by drag. Three static
 * helpers carry the plumbing. drag feeds a hand-built touch sequence through the window.
 * toastShows reads Robolectric's latest toast, either by its text or by searching its custom view.
 * started idles, then checks the class of the next recorded Intent, which the test then starts
 * itself.
 */
package mn.slide.ubinfo.ui.explore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.HomeJobsTest;
import mn.slide.ubinfo.home.NewCategoryActivity_;
import mn.slide.ubinfo.ui.user.AppStart;
import mn.slide.ubinfo.ui.user.MainProfileActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreJobsTest {

    /**
     * Drags the view (a row's drag handle) up past the top of the target row, by touches through the
     * window as a finger does: down on the handle (the list lays out with the clock running), a short
     * move, the rest of the way, a few frames one task at a time, and up (while a drag lasts the list
     * asks for a frame on every frame, so idling the clock past it never ends).
     */
    public static void drag(View handle, View target) {
        Rect from = new Rect();
        Rect to = new Rect();
        // Both views must be at least partly on screen; getGlobalVisibleRect returns false
        // otherwise and the assert stops before any touch is sent.
        assertTrue(handle.getGlobalVisibleRect(from) && target.getGlobalVisibleRect(to));
        View root = handle.getRootView();
        // All events share one down time, and their event times advance by 0, 50, 100 and 110 ms,
        // so the list sees one gesture in order.
        long now = SystemClock.uptimeMillis();
        float x = from.exactCenterX();
        float y = from.exactCenterY();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The 50 ms idle matches the event time of the first move that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // A short first move starts the drag before the long jump, rather than one leap straight
        // from the handle.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 20, 0));
        // The finger stops 4 pixels above the target's top so the handle crosses that row: with
        // the target's top at 100, it stops at y 96.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, to.top - 4, 0));
        // Single tasks are run instead of idling, since a lasting drag posts a new frame on every
        // frame.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();   // a few frames, which swap the rows
        }
        // Lifts at the same point, 10 ms after the last move.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, x, to.top - 4, 0));
        // The second-long idle lets the drop and the work it posts finish before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns false when no toast has been shown. Otherwise it matches the exact text of the
     * latest toast, or, for a toast with a custom view, any text inside it via HomeJobsTest.find.
     */
    public static boolean toastShows(String text) {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return false;
        if (text.equals(ShadowToast.getTextOfLatestToast())) return true;
        return toast.getView() != null && HomeJobsTest.find(toast.getView(), text) != null;
    }

    static Intent started(Class<?> type) throws InterruptedException {
        // Idles first so the start caused by the last click is recorded before nextStarted reads
        // it.
        AppDriver.idle();
        Intent next = AppDriver.nextStarted();
        assertNotNull(next);
        // Compares class names, since the Intent's component holds the class by name.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void browsesAllNewsCategories() throws Exception {
        Activity categories = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NewCategoryActivity_.class));
        assertTrue(AppDriver.waitForText(categories, "Үндсэн ангилал"));
        assertTrue(AppDriver.shows(categories, "Улс төр"));
        // scrollTo returns null if the text is never reached, so the second heading must be found
        // by scrolling.
        assertNotNull(HomeJobsTest.scrollTo(categories, "Нарийвчилсан ангилал"));
    }

    @Test
    public void followsACategory() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity categories = AppDriver.start(new Intent(home, NewCategoryActivity_.class));
        assertTrue(AppDriver.waitForText(categories, "Үндсэн ангилал"));
        HomeJobsTest.click(categories, "Нэмэх");
        // Under Robolectric a click only records the started Intent, so the test starts it
        // explicitly.
        Activity explore = AppDriver.start(started(ExploreActivity_.class));
        assertTrue(AppDriver.waitForText(explore, "Спорт"));
        HomeJobsTest.click(explore, "Спорт");
        Activity add = AppDriver.start(started(ExploreAddActivity_.class));
        assertTrue(AppDriver.waitForText(add, "Бөх"));
        HomeJobsTest.click(add, "Бөх");
        // The toast follows the server's answer, so it is polled for rather than checked once.
        assertTrue(AppDriver.idleUntil(() -> toastShows("Амжилттай нэмэгдлээ")));
    }

    @Test
    public void profileMenuShowsMyCategoriesToReorder() throws Exception {
        Activity app = AppStart.launchLoggedIn("test@ubinfo.mn", "123456");
        Activity menu = AppDriver.start(new Intent(app, MainProfileActivity_.class));
        assertTrue(AppDriver.waitForText(menu, "Бат-Эрдэнэ"));
        // Row 4 holding the sort entry is reached only after row 1's section has been opened.
        AppDriver.tap(AppStart.row(menu, 1));   // the "Мэдээ" section opens
        View sortRow = AppStart.row(menu, 4);
        assertTrue(AppDriver.shows(menu, "Ангилал эрэмбэлэх"));
        AppDriver.tap(sortRow.findViewById(R.id.cardView));
        Activity sort = AppStart.follow(SortActivity_.class);
        assertTrue(AppDriver.waitForText(sort, "Улс төр"));
        assertTrue(AppDriver.shows(sort, "Эдийн засаг"));
        // The second category dragged by its handle above the first: the server keeps the new order.
        RecyclerView list = sort.findViewById(R.id.mRecyclerView);
        // Child 1's handle goes above child 0, so the first two categories should swap.
        drag(list.getChildAt(1).findViewById(R.id.drag_handle), list.getChildAt(0));
        // A new SortActivity_ loads the order again, so the former second category leading the
        // list shows the order was kept, not only drawn.
        Activity again = AppDriver.start(new Intent(app, SortActivity_.class));
        assertTrue(AppDriver.waitForText(again, "Улс төр"));
        RecyclerView order = again.findViewById(R.id.mRecyclerView);
        assertEquals("Эдийн засаг", ((TextView) order.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }
}
