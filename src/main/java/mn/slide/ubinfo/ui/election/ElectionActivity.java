/*
 * Shows the election areas as a list, using the election data cached on the application object
 * when the areas, candidates and parties lists are all present, and fetching it first when they
 * are not. connection() is the single load path; it runs once after the views are injected and
 * again on every swipe-to-refresh or delayed retry. Each response is linked in place so that areas
 * and parties get their candidate lists. It is then stored back into the shared cache and turned
 * into one row per area. Tapping a row opens the candidate screen for that area.
 */
package mn.slide.ubinfo.ui.election;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.election.model.Area;
import mn.slide.ubinfo.ui.election.model.Candidate;
import mn.slide.ubinfo.ui.election.model.ElectionData;
import mn.slide.ubinfo.ui.election.model.Party;
import mn.slide.ubinfo.ui.election.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.CustomRunnable;

@EActivity
public class ElectionActivity extends ParentActivity {

    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewById(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    /**
     * Holds one AreaItem per area, in the order of the areas list, and is replaced wholesale by
     * updateDataSet on each load.
     */
    FlexibleAdapter<AreaItem> mAdapter;

    CustomRunnable customRunnable;
    public Handler handler = new Handler();
    /**
     * Collects the disposable of every electionData() subscription so that onDestroy can cancel
     * all of them together.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here, because the view-injected fields are bound and the
        // @AfterViews method runs only after it; recyclerView and swipe_container are null until
        // then.
        setContentView(R.layout.activity_election);
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every pending request, so a late response cannot reach the adapter or
        // the refresh indicator once the activity is gone.
        disposables.clear();
        super.onDestroy();
    }

    @AfterViews
    void initView() {
        initToolbar("Сонгууль 2020");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no items; rows arrive only through updateDataSet in connection().
        mAdapter = new FlexibleAdapter<>(null, this, true);
        recyclerView.setAdapter(mAdapter);
        // The tapped position is mapped back to its AreaItem, and only the area id is passed on
        // under the extra key "areaId", so any reader must use that same key. Returning true marks
        // the click as handled.
        mAdapter.mItemClickListener = (view, position) -> {
            AreaItem areaItem = mAdapter.getItem(position);
            Intent intent = new Intent(this, CandidateActivity_.class);
            intent.putExtra("areaId", areaItem.getArea().getId());
            startActivity(intent);
            return true;
        };

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        // A pull to refresh reruns the same load path, and both the success and the error
        // callbacks turn the spinner off.
        swipe_container.setOnRefreshListener(() -> {
            connection();
        });

        // First load: a complete cache fills the list at once, and otherwise a request is made.
        connection();
    }

    /**
     * Shows the loading state, then reruns connection() after 2000 ms through a fresh Handler
     * bound to the calling thread's looper.
     */
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(() -> {
            connection();
        }, 2000);
    }

    /**
     * The cache counts as usable only if the data object and all three of its lists are non-null;
     * an empty list still counts. Without a usable cache, the request runs behind the loading
     * view. With one, the cached data is linked and shown at once, and then the same request runs
     * without the loading view, replacing the rows when it answers.
     */
    void connection() {
        if (UbInfoApplication.getInstance().electionData == null || UbInfoApplication.getInstance().electionData.getAreas() == null ||
                UbInfoApplication.getInstance().electionData.getCandidates() == null || UbInfoApplication.getInstance().electionData.getParties() == null) {
            showLoading();
            // The request runs on the IO scheduler and its callbacks run on the main thread, so
            // onNext and onError can touch views directly.
            NetworkModule.getInstance().service().electionData().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ElectionData>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(ElectionData electionData) {
                    // The loading view is hidden before the null check, so a response with no
                    // areas still clears it and leaves the existing rows untouched.
                    hideLoading();
                    if (electionData != null && electionData.getAreas() != null) {

                        // Links every area to its own candidates and to the full party list. The
                        // Party objects are shared, so every area holds the same instances, and
                        // each party carries all of its candidates from every area. The cost is
                        // areas × (candidates + parties × candidates) comparisons: for example, 3
                        // areas, 5 parties and 100 candidates give 3 × (100 + 500) = 1800.
                        for (Area area: electionData.getAreas()) {
                            List<Candidate> candidates = new ArrayList<>();
                            for (Candidate candidate: electionData.getCandidates()) {
                                // Matching uses equals against the area id, so it is exact, unlike
                                // the case-insensitive ElectionData.findArea.
                                if (candidate.getArea().equals(area.getId())) {
                                    candidates.add(candidate);
                                }
                            }
                            area.setCandidates(candidates);
                            List<Party> parties = new ArrayList<>();
                            for (Party party: electionData.getParties()) {
                                List<Candidate> candidatesParty = new ArrayList<>();
                                for (Candidate candidate: electionData.getCandidates()) {
                                    if (candidate.getParty().equals(party.getId())) {
                                        candidatesParty.add(candidate);
                                    }
                                }
                                party.setCandidates(candidatesParty);
                                parties.add(party);
                            }
                            area.setParties(parties);
                        }

                        // Links the parties once more for the top-level list and installs the
                        // rebuilt list of the same Party objects; a party with no candidates gets
                        // an empty list rather than null.
                        List<Party> parties = new ArrayList<>();
                        for (Party party: electionData.getParties()) {
                            List<Candidate> candidatesParty = new ArrayList<>();
                            for (Candidate candidate: electionData.getCandidates()) {
                                if (candidate.getParty().equals(party.getId())) {
                                    candidatesParty.add(candidate);
                                }
                            }
                            party.setCandidates(candidatesParty);
                            parties.add(party);
                        }
                        electionData.setParties(parties);

                        // Storing the linked data in the application-wide cache makes the next
                        // visit or refresh take the cached branch.
                        UbInfoApplication.getInstance().electionData = electionData;
                        List<AreaItem> areaItems = new ArrayList<>();
                        for (Area area: electionData.getAreas()) {
                            areaItems.add(new AreaItem(area));
                        }
                        mAdapter.updateDataSet(areaItems);
                    }

                    // Runs whether or not the response had areas, so the spinner stops once any
                    // result arrives.
                    swipe_container.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the cache and the current rows stay as they were, and only the
                    // error view is shown.
                    swipe_container.setRefreshing(false);
                    showErrorView();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            // Cached branch: data linked by an earlier load is linked again, which rebuilds the
            // same lists, and is shown before any network traffic.
            ElectionData electionData = UbInfoApplication.getInstance().electionData;

            swipe_container.setRefreshing(false);
            if (electionData != null && electionData.getAreas() != null) {

                for (Area area: electionData.getAreas()) {
                    List<Candidate> candidates = new ArrayList<>();
                    for (Candidate candidate: electionData.getCandidates()) {
                        if (candidate.getArea().equals(area.getId())) {
                            candidates.add(candidate);
                        }
                    }
                    area.setCandidates(candidates);
                    List<Party> parties = new ArrayList<>();
                    for (Party party: electionData.getParties()) {
                        List<Candidate> candidatesParty = new ArrayList<>();
                        for (Candidate candidate: electionData.getCandidates()) {
                            if (candidate.getParty().equals(party.getId())) {
                                candidatesParty.add(candidate);
                            }
                        }
                        party.setCandidates(candidatesParty);
                        parties.add(party);
                    }
                    area.setParties(parties);
                }

                List<Party> parties = new ArrayList<>();
                for (Party party: electionData.getParties()) {
                    List<Candidate> candidatesParty = new ArrayList<>();
                    for (Candidate candidate: electionData.getCandidates()) {
                        if (candidate.getParty().equals(party.getId())) {
                            candidatesParty.add(candidate);
                        }
                    }
                    party.setCandidates(candidatesParty);
                    parties.add(party);
                }
                electionData.setParties(parties);

                UbInfoApplication.getInstance().electionData = electionData;

                List<AreaItem> areaItems = new ArrayList<>();
                for (Area area: electionData.getAreas()) {
                    areaItems.add(new AreaItem(area));
                }
                mAdapter.updateDataSet(areaItems);
            }

            swipe_container.setRefreshing(false);
            // Background refresh of the cached data. No showLoading precedes it, so the cached
            // rows stay visible; a success overwrites both the cache and the rows, and a failure
            // still switches to the error view.
            NetworkModule.getInstance().service().electionData().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ElectionData>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(ElectionData electionData) {
                    hideLoading();
                    if (electionData != null && electionData.getAreas() != null) {

                        for (Area area: electionData.getAreas()) {
                            List<Candidate> candidates = new ArrayList<>();
                            for (Candidate candidate: electionData.getCandidates()) {
                                if (candidate.getArea().equals(area.getId())) {
                                    candidates.add(candidate);
                                }
                            }
                            area.setCandidates(candidates);
                            List<Party> parties = new ArrayList<>();
                            for (Party party: electionData.getParties()) {
                                List<Candidate> candidatesParty = new ArrayList<>();
                                for (Candidate candidate: electionData.getCandidates()) {
                                    if (candidate.getParty().equals(party.getId())) {
                                        candidatesParty.add(candidate);
                                    }
                                }
                                party.setCandidates(candidatesParty);
                                parties.add(party);
                            }
                            area.setParties(parties);
                        }

                        List<Party> parties = new ArrayList<>();
                        for (Party party: electionData.getParties()) {
                            List<Candidate> candidatesParty = new ArrayList<>();
                            for (Candidate candidate: electionData.getCandidates()) {
                                if (candidate.getParty().equals(party.getId())) {
                                    candidatesParty.add(candidate);
                                }
                            }
                            party.setCandidates(candidatesParty);
                            parties.add(party);
                        }
                        electionData.setParties(parties);

                        // Overwrites the cache, so the fresher answer replaces the data shown from
                        // the cache moments earlier.
                        UbInfoApplication.getInstance().electionData = electionData;
                        List<AreaItem> areaItems = new ArrayList<>();
                        for (Area area: electionData.getAreas()) {
                            areaItems.add(new AreaItem(area));
                        }
                        mAdapter.updateDataSet(areaItems);
                    }

                    swipe_container.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    swipe_container.setRefreshing(false);
                    showErrorView();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
