/*
 * Drives the promotion banner through the UI under Robolectric. One test launches
 * BigBannerActivity directly and checks the HTML handed to its WebView. The other finds the
 * BannerItem row in the home feed, taps it, and follows the started intent to the same screen with
 * different promotion text. findWebView walks the view tree to reach the WebView without an id.
 * The shadow's last loadDataWithBaseURL call then shows which promotion text was loaded.
 */
package mn.slide.ubinfo.ui.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.home.HomeJobsTest;
import mn.slide.ubinfo.home.item.BannerItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerJobsTest {

    @Test
    public void showsThePromotionWhenTheHomeFeedLoads() throws Exception {
        Activity promotion = AppDriver.launch(BigBannerActivity.class);
        // Launching the plain class yields BigBannerActivity_. That is the same class the feed's
        // tap starts, as the intent check in the second test expects.
        assertEquals(BigBannerActivity_.class, promotion.getClass());
        WebView page = findWebView(promotion.getWindow().getDecorView());
        assertNotNull(page);
        // The page is filled asynchronously, so the test idles until the shadow records a
        // loadDataWithBaseURL call before reading its data.
        assertTrue(AppDriver.idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("бүх бараа 30% хүртэл хямдарлаа."));
        promotion.onBackPressed();
        assertTrue(promotion.isFinishing());
    }

    @Test
    public void opensTheFeedsSponsoredItem() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        assertTrue(AppDriver.waitForText(home, HomeJobsTest.NEWEST));
        RecyclerView feed = null;
        for (RecyclerView list : HomeJobsTest.lists(home.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            // The home screen holds several RecyclerViews. The first one backed by a
            // FlexibleAdapter that already has rows is taken as the feed, and the feed == null
            // check keeps later matches from replacing it.
            if (list.getAdapter() instanceof FlexibleAdapter && list.getChildCount() > 0 && feed == null) feed = list;
        }
        assertNotNull(feed);
        FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) feed.getAdapter();
        int banner = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof BannerItem) {
                banner = i;
                break;
            }
        }
        assertTrue(banner >= 0);
        RecyclerView list = feed;
        int position = banner;
        // The banner may lie below the laid-out rows and then has no view holder. Scrolling half a
        // list height at a time, at most 50 times, brings its holder into existence so its
        // itemView can be tapped.
        for (int i = 0; i < 50 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            AppDriver.idle();
        }
        AppDriver.tap(list.findViewHolderForAdapterPosition(position).itemView);
        AppDriver.idle();
        Intent next = AppDriver.nextStarted();
        assertNotNull(next);
        assertEquals(BigBannerActivity_.class.getName(), next.getComponent().getClassName());
        Activity promotion = AppDriver.start(next);
        WebView page = findWebView(promotion.getWindow().getDecorView());
        assertNotNull(page);
        assertTrue(AppDriver.idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Бүх бараа 20% хямдарлаа."));
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
