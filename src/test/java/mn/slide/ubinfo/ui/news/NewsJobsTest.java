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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /** The newest article of stubs/server/data/news.json (item 16), first in the featured tab. */
    private static final String NEWEST = "Засгийн газрын хуралдаанаар хэд хэдэн шийдвэр гаргалаа";

    /** The shown list (RecyclerView with the given id) that holds rows. */
    static RecyclerView list(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return find(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView && view.getId() == id && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a list row: FlexibleAdapter's sticky-header rows wrap the clickable view in a frame. */
    static void tap(View row) throws InterruptedException {
        while (!row.hasOnClickListeners() && row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0) {
            row = ((ViewGroup) row).getChildAt(0);
        }
        row.performClick();
        AppDriver.idle();
    }

    /** From the home feed, taps its first article and opens the screen the app starts. */
    static Activity openFirstArticle() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        assertTrue(AppDriver.waitForText(home, NEWEST));
        tap(list(home, "recyclerView").getChildAt(0));
        AppDriver.idle();
        Intent next = AppDriver.nextStarted();
        assertNotNull(next);
        assertEquals(NewsDetailActivity_.class.getName(), next.getComponent().getClassName());
        return AppDriver.start(next);
    }

    @Test
    public void opensAnArticleFromTheFeed() throws Exception {
        Activity detail = openFirstArticle();
        assertTrue(AppDriver.waitForText(detail, NEWEST));
        assertTrue(AppDriver.shows(detail, "Зууны мэдээ"));
    }

    @Test
    public void opensAnArticleFromAWebLink() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news-portal.example/news/3"));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent resolved = new Intent(link).setComponent(
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        Activity detail = AppDriver.start(resolved);
        assertTrue(AppDriver.waitForText(detail, "Төгрөгийн ханш долоо хоногт тогтвортой байлаа"));
    }
}
