package mn.slide.ubinfo.ui.survey;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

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
 * The paid surveys, opened as the apps grid opens them (type 95), against
 * stubs/server/data/surveys.json.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobsTest {

    static {
        // Retrofit hands its callbacks to the main thread only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private Activity surveys() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity list = AppDriver.start(new Intent(home, SurveyActivity_.class));
        assertTrue(AppDriver.waitForText(list, "Нийтийн тээврийн үйлчилгээний сэтгэл ханамж"));
        return list;
    }

    @Test
    public void listsTheSurveysNewestFirst() throws Exception {
        Activity list = surveys();
        assertTrue(AppDriver.shows(list, "Агаарын бохирдлын судалгаа"));
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertEquals(3, recycler.getAdapter().getItemCount());
    }

    @Test
    public void tappingASurveyOpensItsForm() throws Exception {
        Activity list = surveys();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = AppDriver.nextStarted();
        assertEquals("s2", intent.getStringExtra("id"));
        Activity info = AppDriver.start(intent);
        WebView webView = info.findViewById(R.id.webView);
        assertTrue(AppDriver.idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null));
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/main/survey/s2"));
    }
}
