/*
 * Drives the election guide under Robolectric. Each test opens the district list through areas(),
 * then taps rows to reach a CandidateActivity for a district or a party, and from there a
 * candidate's profile. Along the way it asserts on the texts the loaded data shows. The helpers
 * are static and package-visible so ElectionRulesTest can reuse areas(). firstCandidate waits for
 * a nested RecyclerView to bind before it reaches into that list's view holder.
 */
package mn.slide.ubinfo.ui.election;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.user.AppStart;

import static mn.slide.ubinfo.AppDriver.idleUntil;
import static mn.slide.ubinfo.AppDriver.shows;
import static mn.slide.ubinfo.AppDriver.start;
import static mn.slide.ubinfo.AppDriver.waitForText;
import static mn.slide.ubinfo.ui.user.AppStart.click;
import static mn.slide.ubinfo.ui.user.AppStart.follow;
import static mn.slide.ubinfo.ui.user.AppStart.row;
import static mn.slide.ubinfo.AppDriver.headerOnTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The election guide, from the apps grid's entry (HomeRecyclerItem type 100 starts
 * ElectionActivity_), against the stand-in election server's seed data
 * (stubs/server/data/election_*.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ElectionJobsTest {

    /**
     * Returns only once the first province name has loaded, so callers can tap rows knowing the
     * list is filled. A failed wait fails the test here rather than at a later tap.
     */
    static Activity areas() throws Exception {
        Activity app = AppStart.launch();
        Activity areas = start(new Intent(app, ElectionActivity_.class));
        assertTrue(waitForText(areas, "Архангай аймаг"));
        return areas;
    }

    /** The first candidate tile of the first section of a candidate list (row 0 is the section's heading). */
    static View firstCandidate(Activity list) throws InterruptedException {
        // Row 1 is the first section's body, which nests its own RecyclerView of candidate tiles
        // under the same id.
        RecyclerView tiles = row(list, 1).findViewById(R.id.recyclerView);
        // The nested list binds its holders on a later layout pass, so
        // findViewHolderForAdapterPosition stays null until then. Without this wait the next line
        // would throw a NullPointerException.
        assertTrue(idleUntil(() -> tiles.findViewHolderForAdapterPosition(0) != null));
        return tiles.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void listsTheElectoralDistricts() throws Exception {
        Activity areas = areas();
        assertTrue(shows(areas, "Сонгууль 2020"));
        headerOnTop(areas, R.id.recyclerView);
        assertFalse(shows(areas, "Зураг"));
        // the list, inside its pull-to-refresh, takes the screen below the title
        assertTrue(areas.findViewById(R.id.recyclerView).getHeight() > areas.getWindow().getDecorView().getHeight() / 2);
        // A district row joins its mandate count and candidate count in one text, so the whole
        // string is matched.
        assertTrue(shows(areas, "1-р тойрог 2 мандат, 2 нэр дэвшигч"));
        assertTrue(shows(areas, "Баян-Өлгий аймаг"));
    }

    @Test
    public void listsADistrictsCandidatesAndAPartysCandidates() throws Exception {
        Activity areas = areas();
        // Row 0 is the first district. follow picks up the CandidateActivity it started, and
        // areaId "1" shows the district id reached that activity.
        AppDriver.tap(row(areas, 0));
        CandidateActivity district = follow(CandidateActivity_.class);
        assertEquals("1", district.areaId);
        assertTrue(AppStart.waitForShown(district, "Батын Болд"));
        // The returned view is not used; the call is made so position 3 is reached before waiting
        // for the second party's candidate.
        row(district, 3);                           // the second party's section
        assertTrue(AppStart.waitForShown(district, "Доржийн Сарантуяа"));
        assertTrue(shows(district, "1-р тойрог, 2 мандат"));


        // The heading is the first child of the row's frame, so the tap goes to getChildAt(0)
        // rather than to the row. The cast holds only while row 0 is a ViewGroup.
        AppDriver.tap(((ViewGroup) row(district, 0)).getChildAt(0));   // the party's heading (held in its sticky frame)
        CandidateActivity party = follow(CandidateActivity_.class);
        // A tapped heading opens the same activity keyed by partyId instead of areaId.
        assertEquals("1", party.partyId);
        assertTrue(waitForText(party, "Ардчилсан нам"));
        // The party screen totals across districts: the number of districts and of candidates for
        // party 1.
        assertTrue(shows(party, "Нийт 2 тойрогт 2 нэр дэвшигч"));
        assertTrue(shows(party, "Архангай аймаг"));
        assertTrue(AppStart.waitForShown(party, "Батын Болд"));
    }

    @Test
    public void showsACandidatesProfileAndNews() throws Exception {
        Activity areas = areas();
        AppDriver.tap(row(areas, 0));
        Activity district = follow(CandidateActivity_.class);
        // The tile, not its section row, is tapped, since the tile leads to CandidateInfoActivity.
        AppDriver.tap(firstCandidate(district));
        CandidateInfoActivity info = follow(CandidateInfoActivity_.class);

        assertTrue(waitForText(info, "Батын Болд"));
        headerOnTop(info, R.id.imageView);
        assertTrue(shows(info, "Ардчилсан нам"));
        assertTrue(shows(info, "Эдийн засагч"));
        // The news about him, newest first.
        assertTrue(waitForText(info, "Засгийн газрын хуралдаанаар хэд хэдэн шийдвэр гаргалаа"));
        // Reaching row 1 lets the second news item bind. Because news comes newest first, the
        // older headline is found there.
        row(info, 1);
        assertTrue(waitForText(info, "Улсын Их Хурлын чуулган өнөөдөр нээгдлээ"));

        // The party label on the profile links back to that party's candidate list, which is
        // checked through partyId "1".
        click(info, R.id.partyTv);
        CandidateActivity party = follow(CandidateActivity_.class);
        assertEquals("1", party.partyId);
    }
}
