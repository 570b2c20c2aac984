/*
 * Karaoke picker screen: each button opens KareokeActivity_ with a "type" extra of "galaxy" or
 * "soyombo", and renderView sets the toolbar title.
 */
package mn.slide.ubinfo.ui.kareoke;

import android.content.Intent;
import android.os.Bundle;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class ChoiceKareokeActivity extends ParentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_kareoke);
    }

    void renderView(){
        initToolbar("Караоке");
    }


    /**
     * The extra value is the only difference between the two buttons.
     */
    void nextBtn() {
        Intent intent = new Intent(this, KareokeActivity_.class);
        intent.putExtra("type", "galaxy");
        startActivity(intent);
    }

    void soyomboBtn() {
        Intent intent = new Intent(this, KareokeActivity_.class);
        intent.putExtra("type", "soyombo");
        startActivity(intent);
    }
}
