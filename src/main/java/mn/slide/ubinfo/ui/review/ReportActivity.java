/*
 * Activity for reporting a place review or an ad (Zar) with a chosen report type and a written
 * description. onCreate sets the layout. init sets up the toolbar and fills the spinner from a
 * stored list, preselecting the type held in reportType. reportBtn checks the selection, the login
 * need and the description, then sends either reportZar or reportPlace and closes with RESULT_OK
 * when the response succeeds. Types that need a login send the user to the login dialog instead,
 * and onActivityResult marks the app as logged in when that dialog returns OK.
 */
package mn.slide.ubinfo.ui.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.review.ReportType;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportActivity extends ParentActivity {

    /**
     * review is used only when isZar is false, and zar only when it is true. reportType is the
     * type to preselect and must be non-null before init runs.
     */
    Review review;
    ReportType reportType;
    boolean isZar;
    Zar zar;

    Toolbar toolbar;

    Spinner typeSpinner;

    EditText descEd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Any exception while setting the extras class loader is ignored, and the activity carries
        // on with its layout already set.
        try {
            Intent intent = getIntent();
            intent.setExtrasClassLoader(Review.class.getClassLoader());
            intent.setExtrasClassLoader(ReportType.class.getClassLoader());
        } catch (Exception e) {

        }
    }

    /**
     * Needs toolbar, typeSpinner, reportType and dataStorage set beforehand; setSupportActionBar
     * is called first so that getSupportActionBar is non-null.
     */
    void init() {
        setSupportActionBar(toolbar);
        setTitle("Мэдэгдэх");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Closing from the toolbar sets no result, so the caller receives Android's default
        // RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(view -> finish());
        connection();
    }

    private void connection() {
        // isZar picks which stored list fills the spinner: "zarReportList" for ads, "reportList"
        // for places.
        if (!this.isZar) {
            List<ReportType> reportTypes = dataStorage.stringToArray("reportList", ReportType[].class);
            ArrayAdapter adapter = new ArrayAdapter<ReportType>(this, R.layout.simple_spinner_item, reportTypes);
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
            // pos becomes the index of the first entry whose type matches reportType, ignoring
            // case: with types [A, B, C] and "b", pos is 1; with no match, pos ends equal to the
            // list size.
            int pos = 0;
            for (ReportType type : reportTypes) {
                if (this.reportType.getType().equalsIgnoreCase(type.getType())) {
                    break;
                }
                pos++;
            }
            typeSpinner.setSelection(pos);
        } else {
            List<ReportType> reportTypes = dataStorage.stringToArray("zarReportList", ReportType[].class);
            ArrayAdapter adapter = new ArrayAdapter<ReportType>(this, R.layout.simple_spinner_item, reportTypes);
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
            int pos = 0;
            for (ReportType type : reportTypes) {
                if (this.reportType.getType().equalsIgnoreCase(type.getType())) {
                    break;
                }
                pos++;
            }
            typeSpinner.setSelection(pos);
        }
    }

    void reportBtn() {
        // With nothing selected, the tap does nothing.
        if (typeSpinner.getSelectedItem() != null) {
            ReportType reportType = (ReportType) typeSpinner.getSelectedItem();
            // A type that requires login opens the login dialog and sends nothing; the user must
            // tap again after logging in.
            if (reportType.isLogin() && !isLoggedUser()) {
                startActivityForResult(new Intent(this, LoginDialogActivity_.class), Constant.LOGGEDRESULT);
                return;
            }

            // A blank or whitespace-only description shows an error, but the text sent is the
            // untrimmed original.
            if (!TextUtils.isEmpty(descEd.getText().toString().trim())) {
                if (isZar) {
                    // The call is stored in connectionRequest and sent asynchronously; Retrofit on
                    // Android delivers these callbacks on the main thread, so they can touch the
                    // UI.
                    connectionRequest = connection.reportZar(zar.getId(), reportType.getType(), descEd.getText().toString());
                    connectionRequest.enqueue(new Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                            // Only the HTTP status decides success; success returns RESULT_OK to
                            // the caller and closes the screen.
                            if (response.isSuccessful()) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                // A non-2xx response and a network failure both show the same
                                // server error, and the screen stays open so the user can retry.
                                showIternalServer();
                            }
                        }

                        @Override
                        public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                            showIternalServer();
                        }
                    });
                } else {
                    // The place branch reports by the review's id rather than an ad id.
                    connectionRequest = connection.reportPlace(review.getId(), reportType.getType(), descEd.getText().toString());
                    connectionRequest.enqueue(new Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                            if (response.isSuccessful()) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                showIternalServer();
                            }
                        }

                        @Override
                        public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                            showIternalServer();
                        }
                    });
                }
            } else {
                showError("Та холбогдох мэдээллээ бичнэ үү");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the login dialog sets the logged-in flag; the pending report is
        // not resent automatically.
        if (requestCode == Constant.LOGGEDRESULT && resultCode == Activity.RESULT_OK) {
            UbInfoApplication.getInstance().setIsLogged(true);
        }
    }
}
