/*
 * Checks how the guide filters and caches. A district screen lists only the parties and candidates
 * running there. A party screen opened directly with a partyId extra lists only its districts. A
 * second ElectionActivity_ shows the districts already loaded before any reply arrives. The common
 * start reuses areas() from ElectionJobsTest.
 */
package mn.slide.ubinfo.ui.election;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.ui.user.AppStart;

import static mn.slide.ubinfo.AppDriver.shows;
import static mn.slide.ubinfo.AppDriver.start;
import static mn.slide.ubinfo.AppDriver.waitForText;
import static mn.slide.ubinfo.ui.election.ElectionJobsTest.areas;
import static mn.slide.ubinfo.ui.user.AppStart.follow;
import static mn.slide.ubinfo.ui.user.AppStart.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** How the guide filters the server's candidates by district and party, and reuses what it loaded. */
@RunWith(RobolectricTestRunner.class)
public class ElectionRulesTest {

    @Test
    public void aDistrictShowsOnlyThePartiesRunningThereAndAPartyOnlyItsDistricts() throws Exception {
        Activity areas = areas();
        // The second district's data has a single independent candidate, so neither the first
        // party nor its candidate may appear.
        AppDriver.tap(row(areas, 1));              // 2-р тойрог: one independent candidate
        CandidateActivity district = follow(CandidateActivity_.class);
        assertTrue(AppStart.waitForShown(district, "Нямын Ганбаатар"));
        assertTrue(shows(district, "Бие даагч"));
        assertFalse(shows(district, "Ардчилсан нам"));
        assertFalse(shows(district, "Батын Болд"));

        // Starting the activity by hand with a partyId extra skips the heading tap. Party "3" runs
        // in one district only.
        Activity party = start(new Intent(district, CandidateActivity_.class).putExtra("partyId", "3"));
        assertTrue(waitForText(party, "Нийт 1 тойрогт 1 нэр дэвшигч"));
        assertTrue(shows(party, "Баян-Өлгий аймаг"));
        assertFalse(shows(party, "Архангай аймаг"));
    }

    @Test
    public void reopeningTheGuideShowsTheLoadedDistrictsAtOnce() throws Exception {
        Activity first = areas();

        // The assertions below read mAdapter straight after start with no wait, so its items can
        // only come from what the first screen loaded.
        ElectionActivity again = start(new Intent(first, ElectionActivity_.class));

        // Before the new request is answered, the list is already filled from what was loaded.
        assertEquals(3, again.mAdapter.getItemCount());
        // Item 0 is the same district whose name areas() waited for, so the cached order is the
        // loaded order.
        assertEquals("Архангай аймаг", again.mAdapter.getItem(0).getArea().getPlaceName());
    }
}
