package mn.slide.ubinfo.ui.advertisement.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.ui.parent.ParentActivity;

/**
 * Shows the user's own ads in MyZarFragment. The fragment starts the ad screen from this activity, so its
 * results are handed on to the fragment; an ad edited from its row (65) reloads the list.
 */
public class MyZarActivity extends ParentActivity {

    private static final String FRAGMENT_TAG = "MyZarFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Миний зарууд");
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, MyZarFragment_.builder().build(), FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.ADS_INFO_RESULT) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == Constant.ADS_EDIT_RESULT && resultCode == RESULT_OK) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, MyZarFragment_.builder().build(), FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }
}
