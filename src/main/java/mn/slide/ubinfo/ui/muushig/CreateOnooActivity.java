/*
 * Lets the user pick one score per player for a single muushig round and saves that round into a
 * stored game. initView loads the game named by the id extra, finds the parent Match from
 * parentMatchId and, when matchId is given, the round being edited. It then builds selectedList
 * (each player's current choice) and onooList (a 7-row grid of values) for onooAdapter, which is
 * handed this activity. changedOnoo rewrites selectedList after each pick so that choices of 5 or
 * less add up to at most 5, and getPoint reads a player's entry back. insertButton checks the
 * choices, then SaveData writes the round back under the "muushigGame" key and closes the screen.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.muushig.model.Match;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;
import mn.slide.ubinfo.ui.muushig.model.MuushigMatch;
import mn.slide.ubinfo.ui.muushig.model.Onoo;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CreateOnooActivity extends ParentActivity {

  @ViewById
  TextView pl1Tv;
  @ViewById
  TextView pl2Tv;
  @ViewById
  TextView pl3Tv;
  @ViewById
  TextView pl4Tv;
  @ViewById
  TextView pl6Tv;
  @ViewById
  TextView pl5Tv;
  @ViewById
  View pl2Line;
  @ViewById
  View pl3Line;
  @ViewById
  View pl4Line;
  @ViewById
  View pl6Line;
  @ViewById
  View pl5Line;
  @ViewById
  GridView recyclerView;
  @ViewById
  Button insertButton;
  @Bean
  OnooAdapter onooAdapter;
  @Extra
  String id;
  @Extra
  String type;
  @Extra
  String header;
  @Extra
  String matchId;
  @Extra
  String parentMatchId;
  @Bean
  DataStorage dataStorage;

  /**
   * Grid cells: playerCount columns times 7 rows, stored in row order.
   */
  List<Onoo> onooList = new ArrayList<>();
  /**
   * Holds each player's chosen value in selectedOnoo, where 0 means no choice yet; changedOnoo
   * reorders it by moving the player who picked last to the end.
   */
  List<Onoo> selectedList = new ArrayList<>();

  /**
   * Resolved from the id extra in both initView and onResume.
   */
  MuushigGame muushigGame = null;
  /**
   * Round being edited, set only when both parentMatchId and matchId match; null means SaveData
   * creates a new round.
   */
  MuushigMatch muushigMatch = null;
  /**
   * Parent match that holds the rounds; SaveData adds or replaces a round in its matches list, so
   * it must have been found from parentMatchId.
   */
  Match match = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onoo);
  }

  @AfterViews
  void initView() {
    initToolbar(header);

    insertButton.setText("Хадгалах");
    insertButton.setVisibility(View.VISIBLE);

    // The first stored game whose uid equals the id extra, ignoring case, becomes muushigGame.
    List<MuushigGame> muushigGames = dataStorage.stringToArray("muushigGame", MuushigGame[].class);

    for (int i = 0; i < muushigGames.size(); i++) {
      if (muushigGames.get(i).uid.equalsIgnoreCase(id)) {
        muushigGame = muushigGames.get(i);
        break;
      }
    }

    // A given matchId means an existing round is being edited, so the button shows the edit label.
    if (matchId != null) {
      insertButton.setText("Засах");
    }

    // The outer loop stops at the first match with parentMatchId, even if the inner search for
    // matchId finds nothing.
    if (parentMatchId != null && muushigGame.matches != null) {
      for (int i = 0; i < muushigGame.matches.size(); i++) {
        if (muushigGame.matches.get(i).uid.equalsIgnoreCase(parentMatchId)) {
          match = muushigGame.matches.get(i);
          if (muushigGame.matches.get(i).matches != null && matchId != null) {
            for (int j = 0; j < muushigGame.matches.get(i).matches.size(); j++) {
              if (muushigGame.matches.get(i).matches.get(j).uid.equalsIgnoreCase(matchId)) {
                muushigMatch = muushigGame.matches.get(i).matches.get(j);
                break;
              }
            }
          }
          break;
        }
      }
    }

    // Entries follow muushigGame.sort, so column i belongs to the i-th player key; when editing,
    // each entry starts from the stored p1..p5 value for its key, otherwise from 0.
    for (int i = 0; i < muushigGame.playerCount(); i++) {
      Onoo onoo = new Onoo();
      onoo.column = i;
      onoo.player = muushigGame.sort.get(i);
      if (muushigMatch != null) {
        if (onoo.player.equalsIgnoreCase("p1")) {
          onoo.selectedOnoo = muushigMatch.p1;
        } else if (onoo.player.equalsIgnoreCase("p2")) {
          onoo.selectedOnoo = muushigMatch.p2;
        } else if (onoo.player.equalsIgnoreCase("p3")) {
          onoo.selectedOnoo = muushigMatch.p3;
        } else if (onoo.player.equalsIgnoreCase("p4")) {
          onoo.selectedOnoo = muushigMatch.p4;
        } else if (onoo.player.equalsIgnoreCase("p5")) {
          onoo.selectedOnoo = muushigMatch.p5;
        }
      } else {
        onoo.selectedOnoo = 0;
      }
      selectedList.add(onoo);
    }

    onooAdapter.setActivity(this);
    recyclerView.setNumColumns(muushigGame.playerCount());
    recyclerView.setAdapter(onooAdapter);

    // Row i holds value i+1, so values run from 1 to 7 down the grid. Example with 3 players: 21
    // cells, and cell 10 sits at row index 3, column 1 with onoo 4.
    for (int i = 0; i < 7; i++) {
      for (int j = 0; j < muushigGame.playerCount(); j++) {
        Onoo onoo = new Onoo();
        onoo.uid = UUID.randomUUID().toString();
        onoo.column = j;
        onoo.player = muushigGame.sort.get(j);
        onoo.onoo = i + 1;
        onooList.add(onoo);
      }
    }

    onooAdapter.setOnooList(onooList);
  }

  @Click
  void playerView() {
    // Opens SortNameActivity_ for this game with type muushig; onResume reads the game from
    // storage again on return.
    Intent intent = new Intent(this, SortNameActivity_.class);
    intent.putExtra("id", id);
    intent.putExtra("type", "muushig");
    startActivity(intent);
  }

  /**
   * Reloads the game and finds match and muushigMatch again each time the screen resumes, so the
   * header names come from what is stored now; selectedList and the grid are not rebuilt here.
   */
  @Override
  protected void onResume() {
    super.onResume();
    List<MuushigGame> muushigGames = dataStorage.stringToArray("muushigGame", MuushigGame[].class);
    for (int i = 0; i < muushigGames.size(); i++) {
      if (muushigGames.get(i).uid.equalsIgnoreCase(id)) {
        muushigGame = muushigGames.get(i);
        break;
      }
    }

    if (parentMatchId != null && muushigGame.matches != null) {
      for (int i = 0; i < muushigGame.matches.size(); i++) {
        if (muushigGame.matches.get(i).uid.equalsIgnoreCase(parentMatchId)) {
          match = muushigGame.matches.get(i);
          if (muushigGame.matches.get(i).matches != null && matchId != null) {
            for (int j = 0; j < muushigGame.matches.get(i).matches.size(); j++) {
              if (muushigGame.matches.get(i).matches.get(j).uid.equalsIgnoreCase(matchId)) {
                muushigMatch = muushigGame.matches.get(i).matches.get(j);
                break;
              }
            }
          }
          break;
        }
      }
    }

    pl1Tv.setText(muushigGame.names().get(0));
    pl2Tv.setText(muushigGame.names().get(1));
    // Player slots 3 to 5 appear only when that player's name string is non-empty, and each
    // separator line is shown or hidden with its name.
    if (muushigGame.p3 != null && muushigGame.p3.length() > 0) {
      pl3Tv.setText(muushigGame.names().get(2));
      pl3Tv.setVisibility(View.VISIBLE);
      pl3Line.setVisibility(View.VISIBLE);
    } else {
      pl3Tv.setVisibility(View.GONE);
      pl3Line.setVisibility(View.GONE);
    }

    if (muushigGame.p4 != null && muushigGame.p4.length() > 0) {
      pl4Tv.setText(muushigGame.names().get(3));
      pl4Tv.setVisibility(View.VISIBLE);
      pl4Line.setVisibility(View.VISIBLE);
    } else {
      pl4Tv.setVisibility(View.GONE);
      pl4Line.setVisibility(View.GONE);
    }

    if (muushigGame.p5 != null && muushigGame.p5.length() > 0) {
      pl5Tv.setText(muushigGame.names().get(4));
      pl5Tv.setVisibility(View.VISIBLE);
      pl5Line.setVisibility(View.VISIBLE);
    } else {
      pl5Tv.setVisibility(View.GONE);
      pl5Line.setVisibility(View.GONE);
    }
  }

  /**
   * Adds every choice except 6 and 7, which are left out of the sum. Example: choices 2, 3 and 6
   * give 5.
   */
  int sumOnoo() {
    int sum = 0;
    for (int i = 0; i < selectedList.size(); i++) {
      if (selectedList.get(i).selectedOnoo != 7 && selectedList.get(i).selectedOnoo != 6) {
        sum += selectedList.get(i).selectedOnoo;
      }
    }
    return sum;
  }

  /**
   * Handles a pick of grid cell onoo: the player's old entry is dropped, the cell itself is added
   * as the new entry, other entries are reset to 0 until the values of 5 or less fit within 5, and
   * then the adapter redraws.
   */
  public void changedOnoo(Onoo onoo) {
    for (int i = 0; i < selectedList.size(); i++) {
      if (selectedList.get(i).player.equalsIgnoreCase(onoo.player)) {
        selectedList.remove(i);
        break;
      }
    }

    // Сонгож буй оноог селект хэсэгт хадгалах
    onoo.selectedOnoo = onoo.onoo;
    // The new entry goes last, and the two loops below rely on that: the first skips it, and in
    // the second its tail sum is only its own value, so the newest pick is never cleared.
    selectedList.add(onoo);

    // Өөр тоглогчийн сонгосон оноотой нийлээд 5-аас хэтэрвэл тэр оноог арилгах
    for (int i = 0; i < selectedList.size() - 1; i++) {
      // Example: p1 holds 3 and p2 picks 4; 3 + 4 = 7, so p1 drops to 0. A pick of 6 or 7 clears
      // nothing here.
      Onoo onoo1 = selectedList.get(i);
      if (onoo1.selectedOnoo <= 5 && onoo.onoo <= 5) { // Аль альнь нь 6, 7 биш бол
        if (onoo1.selectedOnoo + onoo.onoo > 5) {
          if (onoo1.column != onoo.column) { // Аль аль нь нэг хүн биш бол
            selectedList.get(i).selectedOnoo = 0; // Өмнөх сонголтыг арилгах
          }
        }
      }
    }

    // Тухайн байрлалаас хойших нийлбэр 5-аас хэтэрвэл оноог арилгах
    for (int i = 0; i < selectedList.size(); i++) {

      // The pairwise check misses three or more small picks, so each entry is summed with every
      // later entry of 5 or less. Example: 2, 2, then a new 3: index 0 sees 7 and is cleared,
      // index 1 sees 5 and stays.
      Onoo onoo1 = selectedList.get(i);
      boolean isBigger = onoo1.selectedOnoo > 5;
      if (!isBigger) {
        int sum = 0;
        for (int j = i; j < selectedList.size(); j++) {
          if (selectedList.get(j).selectedOnoo <= 5) {
            sum += selectedList.get(j).selectedOnoo;
          }
        }

        if (sum > 5) {
          onoo1.selectedOnoo = 0;
        }
      }

    }

    onooAdapter.notifyDataSetChanged();
  }

  /**
   * Returns the first entry whose player key matches, ignoring case, or null when that player has
   * no entry.
   */
  public Onoo getPoint(String player) {
    for (int i = 0; i < selectedList.size(); i++) {
      if (selectedList.get(i).player.equalsIgnoreCase(player)) {
        return selectedList.get(i);
      }
    }
    return null;
  }

  /**
   * Saves only when every player has a nonzero choice, the choices other than 6 and 7 add up to
   * exactly 5, and not all players but one chose 6.
   */
  @Click
  void insertButton() {
    // The button is disabled before SaveData starts, so repeat taps during the save do nothing.
    if (!insertButton.isEnabled()) {
      return;
    }
    int selected = 0;
    for (int i = 0; i < selectedList.size(); i++) {
      if (selectedList.get(i).selectedOnoo > 0) {
        selected++;
      }
    }

    // Counts entries, not distinct players; an entry holding 0 counts as unchosen.
    if (selected != muushigGame.playerCount()) {
      Utils.showError(this, "Бүх тоглогчийн оноог сонгоно уу");
      return;
    }

    int sumOnoo = sumOnoo();
    if (sumOnoo != 5) {
      Utils.showError(this, "Тоглочдын онооны нийлбэр 5 байх ёстой");
      return;
    }

    // This counts the chosen value selectedOnoo, not the cell value onoo.
    int doraSelect = 0;
    for (int i = 0; i < selectedList.size(); i++) {
      if (selectedList.get(i).selectedOnoo == 6) {
        doraSelect++;
      }
    }

    // The checks cover 2 to 5 players, and each rejects exactly playerCount minus one sixes; the
    // error says at least two players must play. Other player counts pass this check.
    if ((muushigGame.playerCount() == 5 && doraSelect == 4) || (muushigGame.playerCount() == 4 && doraSelect == 3) || (muushigGame.playerCount() == 3 && doraSelect == 2) || (muushigGame.playerCount() == 2 && doraSelect == 1)) {
      Utils.showError(this, "Дор хаяж 2 тоглогч тоглох ёстой");
      return;
    }

    insertButton.setEnabled(false);
    new SaveData().execute();
  }

  class SaveData extends AsyncTask<Void, Void, Void> {

    /**
     * Reuses the edited round when there is one, otherwise makes a new round with a random uid,
     * then copies each entry's selectedOnoo into p1..p5 by player key; keys outside p1..p5 are
     * skipped.
     */
    @Override
    protected Void doInBackground(Void... voids) {
      MuushigMatch match1 = null;

      if (muushigMatch != null) {
        match1 = muushigMatch;
      } else {
        match1 = new MuushigMatch();
        match1.uid = UUID.randomUUID().toString();
      }

      for (int i = 0; i < selectedList.size(); i++) {
        if (selectedList.get(i).player.equalsIgnoreCase("p1")) {
          match1.p1 = selectedList.get(i).selectedOnoo;
        } else if (selectedList.get(i).player.equalsIgnoreCase("p2")) {
          match1.p2 = selectedList.get(i).selectedOnoo;
        } else if (selectedList.get(i).player.equalsIgnoreCase("p3")) {
          match1.p3 = selectedList.get(i).selectedOnoo;
        } else if (selectedList.get(i).player.equalsIgnoreCase("p4")) {
          match1.p4 = selectedList.get(i).selectedOnoo;
        } else if (selectedList.get(i).player.equalsIgnoreCase("p5")) {
          match1.p5 = selectedList.get(i).selectedOnoo;
        }
      }

      if (muushigGame.matches == null) {
        muushigGame.matches = new ArrayList<>();
      }

      if (match.matches == null) {
        match.matches = new ArrayList<>();
      }

      // An edit replaces the round with the same uid at its old position; a new round is appended.
      if (muushigMatch != null) {
        for (int i = 0; i < match.matches.size(); i++) {
          if (match.matches.get(i).uid.equalsIgnoreCase(muushigMatch.uid)) {
            match.matches.set(i, match1);
            break;
          }
        }
      } else {
        match.matches.add(match1);
      }

      if (muushigMatch != null) {
        // Засварласан бол ялагчийг арилгах
        match.winnerPlayer = null;
      }

      // Reads the stored list again and copies it into a new ArrayList, then swaps in the updated
      // game by uid; a game that is no longer stored is not added back, but the list is still
      // written.
      List<MuushigGame> muushigGames = new ArrayList<>(dataStorage.stringToArray("muushigGame", MuushigGame[].class));

      for (int i = 0; i < muushigGames.size(); i++) {
        if (muushigGames.get(i).uid.equalsIgnoreCase(muushigGame.uid)) {

          // Makes the game's entry for parentMatchId point at match before the game replaces its
          // stored copy.
          for (int j = 0; j < muushigGame.matches.size(); j++) {
            if (muushigGame.matches.get(j).uid.equalsIgnoreCase(parentMatchId)) {
              muushigGame.matches.set(j, match);
              break;
            }
          }

          muushigGames.set(i, muushigGame);
          break;
        }
      }

      dataStorage.putObject("muushigGame", muushigGames);

      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      UbInfoApplication.getInstance().vibrate();
      finish();
    }
  }
}
