/*
 * Hosts SavedZarFragment full screen under the title "Хадгалсан зар". Only results for
 * ADS_INFO_RESULT are passed on to the fragment; other request codes get only the activity's own
 * handling.
 */
package mn.slide.ubinfo.ui.advertisement.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.ui.advertisement.SavedZarFragment;
import mn.slide.ubinfo.ui.advertisement.SavedZarFragment_;
import mn.slide.ubinfo.ui.parent.ParentActivity;

/**
 * Shows the user's saved ads in SavedZarFragment. The fragment starts the ad screen from this activity, so its
 * results are handed on to the fragment.
 */
public class MyLikesZarActivity extends ParentActivity {

    private static final String FRAGMENT_TAG = "SavedZarFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Хадгалсан зар");
        // After recreation the fragment manager restores the tagged fragment, so a new one is
        // added only when none exists, which avoids stacking two copies.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SavedZarFragment_.builder().build(), FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looked up by tag because the fragment may have been recreated since it started the ad
        // screen; when none is found, the result is dropped.
        if (requestCode == Constant.ADS_INFO_RESULT) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
