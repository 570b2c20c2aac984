/*
 * Collects up to six player names and a score for a new poker game, appends it to the poker games
 * stored under the "pokerGame" key, and opens it. startBtn checks the form on the main thread.
 * SaveData builds and stores the game in the background, and when done it starts PokerActivity_
 * with the new uid and closes this screen.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.muushig.model.PokerGame;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CreatePokerActivity extends ParentActivity {

  @ViewById
  EditText p1Ed;

  @ViewById
  EditText onooEd;
  @ViewById
  EditText p2Ed;
  @ViewById
  EditText p3Ed;
  @ViewById
  EditText p4Ed;
  @ViewById
  EditText p5Ed;
  @ViewById
  EditText p6Ed;

  @Bean
  DataStorage dataStorage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_poker);
  }

  @AfterViews
  void initView() {
    initToolbar("Шинэ");
    // Fills in 30 as the score; the user can change it.
    onooEd.setText("30");
  }

  @Click
  void startBtn() {
    // Only players 1 and 2 are required; blank later fields are saved as empty strings.
    if (p1Ed.getText().toString().trim().length() == 0) {
      Utils.showError(this, "Тоглогч 1 оруулна уу");
      return;
    }

    if (p2Ed.getText().toString().trim().length() == 0) {
      Utils.showError(this, "Тоглогч 2 оруулна уу");
      return;
    }

    // Non-numeric or out-of-range text is treated as 0. A score of 0 is
    // rejected.
    int onoo;
    try {
      onoo = Integer.parseInt(onooEd.getText().toString().trim());
    } catch (NumberFormatException e) {
      onoo = 0;
    }
    // Any nonzero integer passes, negative numbers included.
    if (onooEd.getText().toString().trim().length() == 0 || onoo == 0) {
      Utils.showError(this, "Оноо оруулна уу");
      return;
    }

    new SaveData().execute();
  }

  class SaveData extends AsyncTask<Void, Void, PokerGame> {

    @Override
    protected PokerGame doInBackground(Void... voids) {
      // The stored list is copied into a new ArrayList, the game is appended, and the whole list
      // is written back.
      List<PokerGame> pokerGames = new ArrayList<>(dataStorage.stringToArray("pokerGame", PokerGame[].class));
      PokerGame game = new PokerGame();
      game.uid = UUID.randomUUID().toString();
      // The date text uses year.month.day hour:minute in the device's default locale.
      game.date = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date());
      game.p1 = p1Ed.getText().toString().trim();
      game.p2 = p2Ed.getText().toString().trim();
      game.p3 = p3Ed.getText().toString().trim();
      game.p4 = p4Ed.getText().toString().trim();
      game.p5 = p5Ed.getText().toString().trim();
      game.p6 = p6Ed.getText().toString().trim();
      // Parsed again from the field that startBtn already checked.
      game.onoo = Integer.parseInt(onooEd.getText().toString().trim());
      game.playerCount();
      pokerGames.add(game);
      dataStorage.putObject("pokerGame", pokerGames);
      return game;
    }

    @Override
    protected void onPostExecute(PokerGame pokerGame) {
      super.onPostExecute(pokerGame);
      UbInfoApplication.getInstance().vibrate();
      // The new game's uid goes in the id extra, and finish() keeps this form out of the back
      // stack.
      Intent intent = new Intent(CreatePokerActivity.this, PokerActivity_.class);
      intent.putExtra("id", pokerGame.uid);
      startActivity(intent);
      finish();
    }
  }
}
