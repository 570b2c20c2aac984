/*
 * Drives a two-level game menu that reuses one screen. Opened with no type extra, it offers
 * muushig and 13, and either button relaunches this same activity with type set to "muushig" or
 * "poker". Opened with a type, the labels switch to history and new. The muushig button then opens
 * GameHistoryActivity_ with the type passed along, and the poker button opens the create screen
 * for that type. Any other type leaves the labels unchanged.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Intent;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentActivity;

@EActivity(R.layout.activity_choice_game)
public class ChoiceGameActivity extends ParentActivity {

    /**
     * Null at the first menu level; when this class relaunches itself it is set to "muushig" or
     * "poker".
     */
    @Extra
    String type;

    @ViewById
    TextView topLabelTv;

    @ViewById
    TextView bottomLabelTv;

    @AfterViews
    void initView() {

        // No type means this is the first level of the menu.
        if (type == null) {
            initToolbar("Оноо");
            topLabelTv.setText("Муушиг");
            bottomLabelTv.setText("13");
        } else if (type.equalsIgnoreCase("muushig")) {
            initToolbar("Муушиг");
            topLabelTv.setText("Түүх");
            bottomLabelTv.setText("Шинэ");
        } else if (type.equalsIgnoreCase("poker")) {
            initToolbar("13");
            topLabelTv.setText("Түүх");
            bottomLabelTv.setText("Шинэ");
        }
    }

    @Click
    void muushigBtn() {
        if (type == null) {
            // ChoiceGameActivity_ is the AndroidAnnotations-generated subclass, which is the class
            // that injects the @Extra type into the new instance.
            Intent intent = new Intent(ChoiceGameActivity.this, ChoiceGameActivity_.class);
            intent.putExtra("type", "muushig");
            startActivity(intent);
        } else {
            // Any non-null type, including an unrecognised one, reaches the history screen with
            // the type forwarded.
            Intent intent = new Intent(ChoiceGameActivity.this, GameHistoryActivity_.class);
            intent.putExtra("type", this.type);

            startActivity(intent);
        }
    }

    @Click
    void pokerBtn() {
        if (type == null) {
            Intent intent = new Intent(ChoiceGameActivity.this, ChoiceGameActivity_.class);
            intent.putExtra("type", "poker");
            startActivity(intent);
        } else if (type.equalsIgnoreCase("muushig")) {
            Intent intent = new Intent(ChoiceGameActivity.this, CreateMuushigActivity_.class);
            intent.putExtra("type", this.type);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("poker")) {
            Intent intent = new Intent(ChoiceGameActivity.this, CreatePokerActivity_.class);
            intent.putExtra("type", this.type);

            startActivity(intent);
        }

    }

}
