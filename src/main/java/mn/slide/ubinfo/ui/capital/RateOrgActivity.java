/*
 * Fills a sticky-header list from the service and lets a tapped row open the rating screen for
 * that organization. init() sets the title, attaches the injected adapter, wires row clicks and
 * calls load(). load() fetches the application info, joins every section's organizations into one
 * list in section order and hands it to the adapter. When the rating screen returns RESULT_OK for
 * request code 1, load() runs again.
 */
package mn.slide.ubinfo.ui.capital;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.RateOrgAdapter;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.capital.CapitalData;
import mn.slide.ubinfo.model.capital.OrgSection;
import mn.slide.ubinfo.model.capital.Organization;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The service's organizations under their sections' names, with their stars; a row opens
 * RateOrgPopActivity, and a rating given there loads the list again.
 */
public class RateOrgActivity extends ParentActivity {

    StickyListHeadersListView listView;
    RateOrgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_org);
    }

    /**
     * Needs listView and adapter already set, so it is called only after the layout's views are
     * bound.
     */
    void init() {
        initToolbar("Байгууллага үнэлэх");
        listView.setAdapter(adapter);
        // The tapped row's organization comes from the adapter at that position. Request code 1 is
        // the value onActivityResult checks before reloading.
        listView.setOnItemClickListener((parent, view, position, id) ->
                RateOrgPopActivity_.intent(this).organizationId(adapter.getItem(position).getId()).startForResult(1));
        load();
    }

    private void load() {
        showLoading();
        connection.applicationInfo().enqueue(new Callback<SuperModel<CapitalData>>() {
            @Override
            public void onResponse(Call<SuperModel<CapitalData>> call, Response<SuperModel<CapitalData>> response) {
                hideLoading();
                // A non-2xx reply shows the error view. A 2xx reply still goes through checkError,
                // and the list is filled only when that returns false.
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        // The sections come in order, so each section's rows stay together under one header.
                        List<Organization> organizations = new ArrayList<>();
                        List<OrgSection> sections = response.body().getData().getOrganizations();
                        // A null section list, or a section with a null list, is skipped, so the
                        // adapter may receive an empty list.
                        if (sections != null) {
                            for (OrgSection section : sections) {
                                if (section.getOrganizations() != null) {
                                    organizations.addAll(section.getOrganizations());
                                }
                            }
                        }
                        adapter.addData(organizations);
                    }
                } else showErrorView();
            }

            @Override
            public void onFailure(Call<SuperModel<CapitalData>> call, Throwable t) {
                showErrorView();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a rating screen closed with the back
        // button triggers no reload.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            load();
        }
    }
}
