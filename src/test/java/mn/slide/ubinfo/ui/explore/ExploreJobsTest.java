package mn.slide.ubinfo.ui.explore;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class ExploreJobsTest {

    /** Taps the list row that shows the text; these lists answer taps through a touch listener. */
    static void touchRow(Activity activity, String text) throws InterruptedException {
        View view = HomeJobsTest.scrollTo(activity, text);
        assertNotNull("shown: " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RecyclerView list = (RecyclerView) view.getParent();
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
    }

    public static boolean toastShows(String text) {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return false;
        if (text.equals(ShadowToast.getTextOfLatestToast())) return true;
        return toast.getView() != null && HomeJobsTest.find(toast.getView(), text) != null;
    }

    static Intent started(Class<?> type) throws InterruptedException {
        AppDriver.idle();
        Intent next = AppDriver.nextStarted();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void browsesAllNewsCategories() throws Exception {
        Activity categories = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NewCategoryActivity_.class));
        assertTrue(AppDriver.waitForText(categories, "Үндсэн ангилал"));
        assertTrue(AppDriver.shows(categories, "Улс төр"));
        assertNotNull(HomeJobsTest.scrollTo(categories, "Нарийвчилсан ангилал"));
    }

    @Test
    public void followsACategory() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity categories = AppDriver.start(new Intent(home, NewCategoryActivity_.class));
        assertTrue(AppDriver.waitForText(categories, "Үндсэн ангилал"));
        HomeJobsTest.click(categories, "Нэмэх");
        Activity explore = AppDriver.start(started(ExploreActivity_.class));
        assertTrue(AppDriver.waitForText(explore, "Спорт"));
        touchRow(explore, "Спорт");
        Activity add = AppDriver.start(started(ExploreAddActivity_.class));
        assertTrue(AppDriver.waitForText(add, "Бөх"));
        touchRow(add, "Бөх");
        assertTrue(AppDriver.idleUntil(() -> toastShows("Амжилттай нэмэгдлээ")));
    }

    @Test
    public void profileMenuShowsMyCategoriesToReorder() throws Exception {
        Activity app = AppStart.launchLoggedIn("test@ubinfo.mn", "123456");
        Activity menu = AppDriver.start(new Intent(app, MainProfileActivity_.class));
        assertTrue(AppDriver.waitForText(menu, "Бат-Эрдэнэ"));
        AppStart.row(menu, 1).performClick();   // the "Мэдээ" section opens
        View sortRow = AppStart.row(menu, 4);
        assertTrue(AppDriver.shows(menu, "Ангилал эрэмбэлэх"));
        sortRow.findViewById(R.id.cardView).performClick();
        Activity sort = AppStart.follow(SortActivity_.class);
        assertTrue(AppDriver.waitForText(sort, "Улс төр"));
        assertTrue(AppDriver.shows(sort, "Эдийн засаг"));
    }
}
