/*
 * Sends a star rating for one organization and closes on success. commentBtn rejects a zero
 * rating, then sends organizationId with the rating. If checkError does not flag the reply's
 * error, it thanks the user, sets RESULT_OK and finishes. HTTP errors and network failures show a
 * server error and leave the screen open for another try.
 */
package mn.slide.ubinfo.ui.capital;

import android.os.Bundle;

import io.techery.properratingbar.ProperRatingBar;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.capital.Organization;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stars for the organization in the organizationId extra; the caller gets RESULT_OK once the
 * service took them.
 */
public class RateOrgPopActivity extends ParentActivity {

    ProperRatingBar mainRatingBar;
    /**
     * Filled from the intent extra before onCreate. Stays 0 if the caller gave none.
     */
    int organizationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_org_pop);
    }

    void backButton() {
        finish();
    }

    void commentBtn() {
        // A rating of 0 means no star was picked.
        if (mainRatingBar.getRating() == 0) {
            showError("Та үнэлгээгээ өгнө үү");
            return;
        }
        showLoading();
        // The loader shows from here until either callback hides it.
        connection.rateOrg(organizationId, mainRatingBar.getRating()).enqueue(new Callback<SuperModel<Organization>>() {
            @Override
            public void onResponse(Call<SuperModel<Organization>> call, Response<SuperModel<Organization>> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        showInfo("Үнэлгээ өгсөнд баярлалаа");
                        // Set before finish so the opener sees RESULT_OK. RateOrgActivity reloads
                        // its list on that result.
                        setResult(RESULT_OK);
                        finish();
                    }
                } else showIternalServer();
            }

            @Override
            public void onFailure(Call<SuperModel<Organization>> call, Throwable t) {
                hideLoading();
                showIternalServer();
            }
        });
    }
}
