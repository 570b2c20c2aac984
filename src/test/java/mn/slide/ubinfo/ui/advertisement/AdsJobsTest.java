package mn.slide.ubinfo.ui.advertisement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The classified ads jobs, each reached the way the app reaches it, against the stand-in server's
 * seed ads (stubs/server/data/zars.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    static {
        // Retrofit hands its callbacks to the main thread only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The zar tab of the home screen, with its first page of ads shown. */
    static Activity zarTab() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        SmartTabLayout tabs = find(home.getWindow().getDecorView(), SmartTabLayout.class);
        tabs.getTabAt(3).performClick();
        assertTrue(AppDriver.waitForText(home, "iPhone 13, 128GB шинэ"));
        return home;
    }

    /** The first view of the type in the tree (ids repeat between the home and its tab fragments). */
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

    @Test
    public void zarTabShowsCategoriesAndNewestAds() throws Exception {
        Activity home = zarTab();
        assertTrue(AppDriver.shows(home, "Үл хөдлөх хөрөнгө"));
        assertTrue(AppDriver.shows(home, "Автомашин"));
        assertTrue(AppDriver.shows(home, "2,300,000"));
    }

    @Test
    public void tappingAnAdOpensItsDetails() throws Exception {
        Activity home = zarTab();
        RecyclerView list = home.findViewById(R.id.categoryRecycler);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = AppDriver.nextStarted();
        assertEquals(AdsInfoActivity_.class.getName(), intent.getComponent().getClassName());
        Activity info = AppDriver.start(intent);
        assertTrue(AppDriver.waitForText(info, "Битүүмжтэй, баталгаатай."));
        assertTrue(AppDriver.shows(info, "95556677"));
        assertTrue(AppDriver.shows(info, "shop@example.mn"));
    }
}
