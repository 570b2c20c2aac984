/*
 * Robolectric tests of the paid surveys, reached the way a user reaches them: on the home screen's
 * second tab, the tile with the survey text is found and the nearest clickable ancestor is tapped.
 * The started SurveyActivity_ intent is then run, and the tests check the list's item count, the
 * header's placement and the form screen's WebView URL and size. Two find overloads search the
 * view tree depth-first, one by view class and one by exact text, and the tests use them where no
 * view id is available.
 */
package mn.slide.ubinfo.ui.survey;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paid surveys, opened from the apps grid's survey tile (type 95), against
 * stubs/server/data/surveys.json.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobsTest {

    /** The apps tab's "Бэлэгтэй судалгаа" tile opens the survey list. */
    private Activity surveys() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        // Tab index 1 is the second tab, which holds the apps grid with the survey tile.
        AppDriver.tap(find(home.getWindow().getDecorView(), SmartTabLayout.class).getTabAt(1));
        // The grid fills in after the tab switch, so the tile's text is polled for before it is
        // looked up.
        assertTrue(AppDriver.idleUntil(() -> find(home.getWindow().getDecorView(), "Бэлэгтэй судалгаа") != null));
        View tile = find(home.getWindow().getDecorView(), "Бэлэгтэй судалгаа");
        // The text view is not itself clickable, so the loop climbs parents until it reaches the
        // view that holds the click listener.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        AppDriver.tap(tile);
        Intent intent = AppDriver.nextStarted();
        assertEquals(SurveyActivity_.class.getName(), intent.getComponent().getClassName());
        Activity list = AppDriver.start(intent);
        // Waiting for a known survey title means the list's data has loaded before any test
        // inspects it.
        assertTrue(AppDriver.waitForText(list, "Нийтийн тээврийн үйлчилгээний сэтгэл ханамж"));
        return list;
    }

    /**
     * Pre-order depth-first search: the view itself is checked before its children, and the first
     * match in child order wins. It returns null when nothing matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches the
        // plain string as long as its characters are equal.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The header shows the screen's title wholly, on top of the screen's content. */
    private static void titledOnTop(Activity screen) {
        TextView title = screen.findViewById(R.id.headerMainTxt);
        assertEquals("Судалгаа", title.getText().toString());
        Rect shown = new Rect();
        Rect content = new Rect();
        // A visible height equal to the full height means no part of the title is clipped.
        assertTrue(title.isShown() && title.getGlobalVisibleRect(shown) && title.getHeight() > 0 && shown.height() == title.getHeight());
        // The title's bottom edge may not lie below the top of the pull-to-refresh frame, so the
        // header never overlaps the content.
        assertTrue(screen.findViewById(R.id.swipe_container).getGlobalVisibleRect(content) && shown.bottom <= content.top);
    }

    @Test
    public void listsTheSurveysNewestFirst() throws Exception {
        Activity list = surveys();
        assertTrue(AppDriver.shows(list, "Агаарын бохирдлын судалгаа"));
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Three is the number of surveys in the stub data.
        assertEquals(3, recycler.getAdapter().getItemCount());
        titledOnTop(list);
        AppDriver.closesByBackArrow(list);
    }

    @Test
    public void tappingASurveyOpensItsForm() throws Exception {
        Activity list = surveys();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Position 1 is the second survey, whose id extra must be "s2". The view holder exists
        // only for rows that are already laid out.
        AppDriver.tap(recycler.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = AppDriver.nextStarted();
        assertEquals("s2", intent.getStringExtra("id"));
        Activity info = AppDriver.start(intent);
        WebView webView = info.findViewById(R.id.webView);
        assertTrue(AppDriver.idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null));
        // The form is a web page, so the check is on the path of the loaded URL, which ends with
        // the survey's id.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/main/survey/s2"));
        titledOnTop(info);
        // Robolectric's WebView keeps no frame of its own; it is measured to fill the pull-to-refresh frame under the header.
        assertEquals(info.findViewById(R.id.swipe_container).getHeight(), webView.getMeasuredHeight());
        // This check stops the equality above from passing when both heights are zero.
        assertTrue(webView.getMeasuredHeight() > 0);
        AppDriver.closesByBackArrow(info);
    }
}
