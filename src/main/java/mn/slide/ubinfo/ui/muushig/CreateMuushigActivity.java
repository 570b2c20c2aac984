/*
 * Collects names for up to five players plus two whole-number amounts and saves them as a new
 * muushig game. startBtn checks input in order and shows one error for the first failing check;
 * only when all checks pass does it run SaveData. SaveData appends the game to the list stored
 * under "muushigGame" and writes the whole list back. The game gets a fresh uid, a timestamp and
 * one starting match of type "ochkow". Afterwards the task opens MuushigListActivity_ with the new
 * game's id and that match's id and closes this form.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Intent;
import android.widget.EditText;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.muushig.model.Match;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

@EActivity(R.layout.activity_create_muushig)
public class CreateMuushigActivity extends ParentActivity {

    @ViewById
    EditText p1Ed;
    @ViewById
    EditText p2Ed;
    @ViewById
    EditText p3Ed;
    @ViewById
    EditText p4Ed;
    @ViewById
    EditText p5Ed;
    @ViewById
    EditText ochkowEd;
    @ViewById
    EditText booltEd;

    @Bean
    DataStorage dataStorage;

    @AfterViews
    void initView() {
        initToolbar("Шинэ");
    }

    @Click
    void startBtn() {
        // Only the first two names are required; players 3 to 5 may be left blank.
        if (p1Ed.getText().toString().trim().length() == 0) {
            Utils.showError(this, "Тоглогч 1 оруулна уу");
        } else if (p2Ed.getText().toString().trim().length() == 0) {
            Utils.showError(this, "Тоглогч 2 оруулна уу");
        } else if (!isInt(ochkowEd.getText().toString().trim())) {
            Utils.showError(this, "Очков оруулна уу");
        } else if (!isInt(booltEd.getText().toString().trim())) {
            Utils.showError(this, "Боолт оруулна уу");
        } else {
            new SaveData().execute();
        }
    }

    /**
     * Accepts anything Integer.parseInt accepts, such as -5 or +5, and rejects decimals like 2.5
     * and values beyond the int range such as 3000000000.
     */
    private boolean isInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Read-modify-write of the stored game list; it returns the new game so onPostExecute can
     * navigate to it.
     */
    class SaveData extends AsyncTask<Void, Void, MuushigGame> {

        @Override
        protected MuushigGame doInBackground(Void... voids) {
            // Copied into a new ArrayList so the new game can be appended before the list is
            // written back.
            List<MuushigGame> muushigGameList = new ArrayList<>(dataStorage.stringToArray("muushigGame", MuushigGame[].class));

            MuushigGame game = new MuushigGame();
            // This random uid is what BillActivity later matches against its id extra.
            game.uid = UUID.randomUUID().toString();
            // Pattern yyyy.MM.dd HH:mm in the device locale, so the timestamp has minute
            // precision.
            game.date = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date());
            game.p1 = p1Ed.getText().toString().trim();
            game.p2 = p2Ed.getText().toString().trim();
            // Optional players are stored as empty strings when their fields are blank.
            game.p3 = p3Ed.getText().toString().trim();
            game.p4 = p4Ed.getText().toString().trim();
            game.p5 = p5Ed.getText().toString().trim();
            // startBtn has already checked that both amounts parse as int.
            game.ochkov = Integer.parseInt(ochkowEd.getText().toString().trim());
            game.boolt = Integer.parseInt(booltEd.getText().toString().trim());

            game.matches = new ArrayList<>();

            // Every new game starts with exactly one match, and its uid is sent to the next
            // screen.
            Match m = new Match();
            m.uid = UUID.randomUUID().toString();
            m.type = "ochkow";

            game.matches.add(m);
            game.playerCount();

            muushigGameList.add(game);
            // The entire list is stored again under the same key it was read from.
            dataStorage.putObject("muushigGame", muushigGameList);
            return game;
        }

        @Override
        protected void onPostExecute(MuushigGame muushigGame) {
            super.onPostExecute(muushigGame);
            UbInfoApplication.getInstance().vibrate();

            Intent intent = new Intent(CreateMuushigActivity.this, MuushigListActivity_.class);
            intent.putExtra("id", muushigGame.uid);
            // Index 0 is the match created above, the only one the new game has.
            intent.putExtra("matchId", muushigGame.matches.get(0).uid);
            startActivity(intent);
            // Closing this form keeps Back from returning to a game that is already saved.
            finish();
        }

    }

}
