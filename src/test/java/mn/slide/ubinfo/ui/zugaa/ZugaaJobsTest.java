/*
 * Reaches the fun screen the way a user does: from the home screen's apps tab, scrolling to the
 * grid's last tile and tapping it. The started intent is checked and then started. open(page)
 * jumps the pager straight to a page without animation: jokes on 0, pictures on 1 and videos on 2.
 * list() waits until that page's ListView has laid-out rows. Item counts subtract footer views, so
 * 3 and 2 count served items only.
 */
package mn.slide.ubinfo.ui.zugaa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.HomeJobsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static mn.slide.ubinfo.AppDriver.tapRow;

/**
 * Fun (zugaa) against stubs/server/data/fun_items.json, opened from the apps grid's type-6 tile
 * (AppsFragment key "fun", HomeRecyclerItem).
 */
@RunWith(RobolectricTestRunner.class)
public class ZugaaJobsTest {

    private Activity open(int page) throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        // Switches the home screen to its apps tab, which holds the grid searched below.
        HomeJobsTest.click(home, "Апп");
        // the grid's last tile; the tab bar shows the memes tab's "Зугаа" too
        RecyclerView grid = (RecyclerView) HomeJobsTest.shownView(home.findViewById(R.id.contentContainer), R.id.recyclerView);
        // Each poll scrolls to the last position and then looks for the tile text. It retries
        // until the adapter is filled and that row is laid out.
        assertTrue(AppDriver.idleUntil(() -> {
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return HomeJobsTest.find(grid, "Зугаа") != null;
        }));
        // The matched text sits inside the tile, so the loop climbs to the nearest ancestor that
        // has a click listener and taps that.
        View tile = HomeJobsTest.find(grid, "Зугаа");
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        AppDriver.tap(tile);
        Intent intent = AppDriver.nextStarted();
        // Checks that the tap targets the fun activity before the intent is started.
        assertEquals(ZugaaActivity_.class.getName(), intent.getComponent().getClassName());
        Activity zugaa = AppDriver.start(intent);
        ((ViewPager) zugaa.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        // Idles after the page switch so the chosen page's fragment builds its view.
        AppDriver.idle();
        return zugaa;
    }

    private static ListView list(Activity zugaa) throws Exception {
        ViewPager pager = zugaa.findViewById(R.id.viewPager);
        // Takes the fragment at the pager's current position; its view must already exist for
        // findViewById to work.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        ListView list = page.getView().findViewById(R.id.listView);
        // Rows are tapped by child index, so the test waits for an adapter with items and at least
        // one laid-out row.
        assertTrue(AppDriver.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getChildCount() > 0));
        return list;
    }

    @Test
    public void readsJokes() throws Exception {
        Activity zugaa = open(0);
        assertTrue(AppDriver.waitForText(zugaa, "Ээж: Хүү минь өрөөгөө цэвэрлэ."));
    }

    @Test
    public void opensAFunnyPicture() throws Exception {
        ListView pictures = list(open(1));
        // The adapter's count includes footer views; subtracting them leaves the 3 served
        // pictures.
        assertEquals(3, pictures.getAdapter().getCount() - pictures.getFooterViewsCount());
        tapRow(pictures.getChildAt(0));
        // Tapping a picture opens it in a dialog rather than a new activity.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void opensAFunnyVideo() throws Exception {
        ListView videos = list(open(2));
        assertEquals(2, videos.getAdapter().getCount() - videos.getFooterViewsCount());
        // Discards any earlier started intent, so the next call returns the one the video tap
        // starts.
        AppDriver.nextStarted();
        tapRow(videos.getChildAt(0));
        // The video opens as an ACTION_VIEW intent carrying a video link, and either of the two
        // served links is accepted for row 0.
        Intent started = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString().equals("https://youtu.be/9bZkp7q19f0")
                || started.getDataString().equals("https://www.youtube.com/watch?v=dQw4w9WgXcQ"));
    }
}
