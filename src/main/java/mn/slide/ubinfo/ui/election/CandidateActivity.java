/*
 * Builds a sectioned candidate list from the election data kept on the application instance, in
 * one of two modes chosen by the extras. With `areaId`, the screen shows each party that has
 * candidates in that area. With `partyId`, it shows each area where that party has candidates,
 * with the area items grouped under area headers. In both modes, candidates are matched to parties
 * and areas by comparing id strings over the whole candidate list. The toolbar title is turned
 * into an endlessly scrolling marquee by reaching Toolbar's private title view through reflection.
 * Item clicks either open this screen again for a party or open a candidate's detail screen.
 */
package mn.slide.ubinfo.ui.election;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.election.model.Area;
import mn.slide.ubinfo.ui.election.model.Candidate;
import mn.slide.ubinfo.ui.election.model.ElectionData;
import mn.slide.ubinfo.ui.election.model.Party;
import mn.slide.ubinfo.ui.parent.ParentActivity;

@EActivity
public class CandidateActivity extends ParentActivity {
    @ViewById RecyclerView recyclerView;
    @ViewById SwipeRefreshLayout swipe_container;

    /**
     * `areaId` is checked first, so if both extras are present the area mode wins.
     */
    @Extra String areaId;
    @Extra String partyId;

    FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_election);
    }

    @AfterViews
    void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // No initial items, this activity passed as the listener object, and stable ids turned on.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        recyclerView.setAdapter(mAdapter);

        // Pull-to-refresh is disabled because the data comes from memory and there is nothing to
        // reload.
        swipe_container.setEnabled(false);

        // If this is null, neither branch runs and the list stays empty.
        ElectionData electionData = UbInfoApplication.getInstance().electionData;

        List<AbstractFlexibleItem> items = new ArrayList<>();

        if (areaId != null && electionData != null) {
            Area area = electionData.findArea(areaId);
            // An unknown area id leaves the list empty and the toolbar untouched.
            if (area != null) {
                initToolbar(area.getPlaceName(), area.getName() + ", " + area.getMandatCount() + " мандат");
                try {
                    // Reaches the Toolbar's private title field. If the field is missing or
                    // inaccessible, the exception is printed and the title keeps its normal look.
                    Field field = toolbar.getClass().getDeclaredField("mTitleTextView");
                    field.setAccessible(true);
                    TextView mTextView = (TextView) field.get(toolbar);
                    mTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    mTextView.setFocusable(true);
                    mTextView.setFocusableInTouchMode(true);
                    mTextView.requestFocus();
                    // A marquee only runs on a single-line, selected view. A repeat limit of -1
                    // keeps it scrolling forever.
                    mTextView.setSingleLine(true);
                    mTextView.setSelected(true);
                    mTextView.setMarqueeRepeatLimit(-1);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<Party> parties = new ArrayList<>();
                // For each party, gathers the candidates whose party id and area id both match.
                // The cost is parties times candidates, and each party's candidate list is
                // overwritten with this area's matches.
                for (Party party : electionData.getParties()){
                    // search for candidates in the area
                    List<Candidate> candidates = new ArrayList<>();
                    for (Candidate candidate : electionData.getCandidates()){
                        // This calls `equals` on `candidate.getParty()` and `candidate.getArea()`,
                        // so both must be non-null. The comparison is an exact, case-sensitive
                        // string match.
                        if ((candidate.getParty().equals(party.getId()))&&(candidate.getArea().equals(areaId))){
                            candidates.add(candidate);
                        }
                    }
                    party.setCandidates(candidates);
                    parties.add(party);
                }
                for (Party party : parties) {
                    // Parties with no candidates in this area get no section.
                    if (party.getCandidates() != null&&!party.getCandidates().isEmpty()) {
                        PartyItem partyItem = new PartyItem(party);
                        if (party.getCandidates() != null) {
                            items.add(new CandidatePartyItem(partyItem, party));
                        }
                    }
                }
                // The second argument animates the change from the empty list to these items.
                mAdapter.updateDataSet(items, true);
                // Only a click on a `PartyItem` acts. It opens this same activity with `partyId`,
                // which switches it to party mode.
                mAdapter.mItemClickListener = (view, position) -> {
                    if (mAdapter.getItem(position) instanceof PartyItem) {
                        PartyItem item = (PartyItem) mAdapter.getItem(position);
                        Intent intent = new Intent(this, CandidateActivity_.class);
                        intent.putExtra("partyId", item.getParty().getId());
                        startActivity(intent);
                    }
                    return true;

                };
            }
        } else if (partyId != null && electionData != null) {
            Party party = electionData.findParty(partyId);
            // `getCandidateCount()` is called with `toString()`, so it returns an object and must
            // be non-null here.
            initToolbar(party.getName(), "Нийт " + party.getAreaCount() + " тойрогт " + party.getCandidateCount().toString() + " нэр дэвшигч");
            try {
                Field field = toolbar.getClass().getDeclaredField("mTitleTextView");
                field.setAccessible(true);
                TextView mTextView = (TextView) field.get(toolbar);
                mTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mTextView.setFocusable(true);
                mTextView.setFocusableInTouchMode(true);
                mTextView.requestFocus();
                mTextView.setSingleLine(true);
                mTextView.setSelected(true);
                mTextView.setMarqueeRepeatLimit(-1);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<Area> areas = new ArrayList<>();
            // Same id matching as the area mode but turned around: every area gets this party's
            // candidates in it.
            for (Area area : electionData.getAreas()){
                // search for the party's candidates in the area
                List<Candidate> candidates = new ArrayList<>();
                for (Candidate candidate : electionData.getCandidates()){
                    if ((candidate.getParty().equals(partyId))&&(candidate.getArea().equals(area.getId()))){
                        candidates.add(candidate);
                    }
                }
                area.setCandidates(candidates);
                areas.add(area);
            }
            // A header is built for every area, but only areas where the party has candidates
            // become section items.
            for (Area area : areas) {
                AreaHeaderItem headerItem = new AreaHeaderItem(area);
                if (area.getCandidates() != null&&!area.getCandidates().isEmpty()) {
                    items.add(new CandidateAreaItem(headerItem, area));
                }
            }
            mAdapter.updateDataSet(items, true);
            mAdapter.mItemClickListener = (view, position) -> {
                if (mAdapter.getItem(position) instanceof CandidateItem) {
                    CandidateItem item = (CandidateItem) mAdapter.getItem(position);
                    // The candidate travels as an intent extra, so `Candidate` must be
                    // Serializable or Parcelable for `putExtra` to accept it.
                    Intent intent = new Intent(this, CandidateInfoActivity_.class);
                    intent.putExtra("candidate", item.getCandidate());
                    // Shared-element transition from the clicked row's `imageView`. The detail
                    // screen needs a view with the transition name "profile" for the animation to
                    // match.
                    startActivity(intent,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                                    view.findViewById(R.id.imageView),"profile").toBundle());
                }
                return true;
            };
        }
    }


}
