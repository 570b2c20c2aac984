/*
 * Screen that puts a TaxiNumberFragment_ built with type 1 into R.id.container once renderView
 * runs.
 */
package mn.slide.ubinfo.ui.taxi;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class DriverActivity extends ParentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);
    }

    void renderView() {
        initToolbar("Дуудлагын жолооч");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in R.id.container before adding the new one.
        transaction.replace(R.id.container, TaxiNumberFragment_.builder().type(1).build());
        // commit only schedules the transaction, which then runs on the main thread.
        transaction.commit();
    }

}
