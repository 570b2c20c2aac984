/*
 * Previews one ad twice, as a special ad and as a highlighted ad, with the HTML payment text for
 * each option. init flips both flags on the same Zar between the two bind calls; doneBtn clears
 * them, opens AdsInfoActivity_ with the ad unless isInfo is set, and always closes the screen.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.ui.advertisement.adapter.ProductListView;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class SpecialActivity extends ParentActivity {

    Zar zar;
    boolean isInfo;
    ProductListView specialView, highLightView;
    TextView specialTv ,highLightTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        try {
            // Lets the Zar parcelable in the extras be unmarshalled; exceptions are ignored.
            getIntent().setExtrasClassLoader(Zar.class.getClassLoader());
        }catch (Exception ignored){

        }
    }

    void init(){
        initToolbar("Оруулсан зар");
        // Each preview binds with the flag values set just before it; afterwards the ad stays
        // highlighted and not special.
        zar.setHighlight(false);
        zar.setIs_special(true);
        specialView.bind(zar);
        zar.setHighlight(true);
        zar.setIs_special(false);
        highLightView.bind(zar);
        if (!TextUtils.isEmpty(zar.getSpecial_payment()))
            specialTv.setText(Html.fromHtml(zar.getSpecial_payment()));
        if (!TextUtils.isEmpty(zar.getHighlight_payment()))
            highLightTv.setText(Html.fromHtml(zar.getHighlight_payment()));
    }

    void doneBtn(){
        if (!isInfo){
            zar.setHighlight(false);
            zar.setIs_special(false);
            Intent infoIntent = new Intent(this, AdsInfoActivity_.class);
            infoIntent.putExtra("zar", zar);
            startActivity(infoIntent);
        }
        finish();
    }
}
