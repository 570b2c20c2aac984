/*
 * Lets the user enter or edit one match's scores for a stored poker game, using a grid with one
 * column per player and one row for each score from 0 to 13. initView looks up the game in
 * DataStorage under "pokerGame" by id, and also the match by matchId when one is given, then
 * builds onooList and hands it to PokerOnooAdapter. The adapter reports each click back through
 * changedOnoo, which leaves one selection per column. insertButton checks the selection, encodes
 * the scores into a PokerMatch, writes the whole game list back and closes the screen. onResume
 * re-reads the game, but only to refresh the player headers.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.muushig.model.Onoo;
import mn.slide.ubinfo.ui.muushig.model.PokerGame;
import mn.slide.ubinfo.ui.muushig.model.PokerMatch;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

public class PokerOnooActivity extends ParentActivity {

    /**
     * Header labels for up to six players; this class never hides pl1Tv or pl2Tv, and shows pl3Tv
     * to pl6Tv only when the game has that player slot.
     */
    TextView pl1Tv;
    TextView pl2Tv;
    TextView pl3Tv;
    TextView pl4Tv;
    TextView pl5Tv;
    TextView pl6Tv;

    /**
     * Separators that are shown and hidden together with pl3Tv to pl6Tv.
     */
    View pl2Line;
    View pl3Line;
    View pl4Line;
    View pl5Line;
    View pl6Line;


    Button insertButton;
    /**
     * A GridView whose column count is set to the game's player count, so onooList fills it row by
     * row.
     */
    GridView recyclerView;

    PokerOnooAdapter onooAdapter;

    DataStorage dataStorage;

    /**
     * uid of the game to show, compared case-insensitively with the stored games.
     */
    String id;

    /**
     * uid of the match to edit; null means a new match is being entered, and this also decides the
     * button label.
     */
    String matchId;

    /**
     * Holds every grid cell in row-major order: entry i * playerCount + j is score i for the
     * player in column j, so with 3 players entry 7 is score 2 in column 1.
     */
    List<Onoo> onooList = new ArrayList<>();

    /**
     * The game loaded from storage; insertButton changes it and then writes it over the stored
     * game with the same uid.
     */
    public PokerGame pokerGame = null;
    /**
     * The match being edited, or null for a new match; initView converts its p1 to p6 back to
     * plain scores from 0 to 13 before building the grid.
     */
    PokerMatch pokerMatch = null;

    /**
     * Number of players whose getOnoo value is above pokerGame.onoo and who therefore have
     * disabled cells; insertButton subtracts it from the number of selections it requires.
     */
    int lostCount = 0;

    /**
     * Only sets the layout; initView fills the grid and headers, and onResume refreshes the
     * headers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onoo);
    }

    /**
     * Builds the whole grid. It needs id to be set, and matchId too when editing, and it needs a
     * stored game with that id, because pokerGame is dereferenced with no null check.
     */
    void initView() {

        insertButton.setText("Хадгалах");
        initToolbar("Шинэ тоглолт");

        if (matchId != null) {
            insertButton.setText("Засах");
        }

        // Linear search by uid; if no game matches, pokerGame keeps its previous value.
        List<PokerGame> pokerGames = dataStorage.stringToArray("pokerGame", PokerGame[].class);
        for (int i = 0; i < pokerGames.size(); i++) {
            if (pokerGames.get(i).uid.equalsIgnoreCase(id)) {
                pokerGame = pokerGames.get(i);
                break;
            }
        }

        pl1Tv.setText(pokerGame.names().get(0));
        pl2Tv.setText(pokerGame.names().get(1));

        // A player slot counts as present when its name string is non-null and non-empty; names()
        // is indexed by slot, so get(2) is read only after p3 passes this test.
        if (pokerGame.p3 != null && pokerGame.p3.length() > 0) {
            pl3Tv.setText(pokerGame.names().get(2));
            pl3Tv.setVisibility(View.VISIBLE);
            pl3Line.setVisibility(View.VISIBLE);
        } else {
            pl3Tv.setVisibility(View.GONE);
            pl3Line.setVisibility(View.GONE);
        }

        if (pokerGame.p4 != null && pokerGame.p4.length() > 0) {
            pl4Tv.setText(pokerGame.names().get(3));
            pl4Tv.setVisibility(View.VISIBLE);
            pl4Line.setVisibility(View.VISIBLE);
        } else {
            pl4Tv.setVisibility(View.GONE);
            pl4Line.setVisibility(View.GONE);
        }
        if (pokerGame.p5 != null && pokerGame.p5.length() > 0) {
            pl5Tv.setText(pokerGame.names().get(4));
            pl5Tv.setVisibility(View.VISIBLE);
            pl5Line.setVisibility(View.VISIBLE);
        } else {
            pl5Tv.setVisibility(View.GONE);
            pl5Line.setVisibility(View.GONE);
        }
        if (pokerGame.p6 != null && pokerGame.p6.length() > 0) {
            pl6Tv.setText(pokerGame.names().get(5));
            pl6Tv.setVisibility(View.VISIBLE);
            pl6Line.setVisibility(View.VISIBLE);
        } else {
            pl6Tv.setVisibility(View.GONE);
            pl6Line.setVisibility(View.GONE);
        }

        onooAdapter.setActivity(this);

        // One column per player, so each of the 14 rows holds the same score for every player.
        recyclerView.setNumColumns(pokerGame.playerCount());

        recyclerView.setAdapter(onooAdapter);

        //Edit
        int matchIndex = -1;
        // Edit mode: finds the match by uid, puts its 1-based position in the toolbar title, and
        // undoes the encoding that insertButton applies.
        if (matchId != null) {
            if (pokerGame.matches != null) {
                for (int i = 0; i < pokerGame.matches.size(); i++) {
                    if (pokerGame.matches.get(i).uid.equalsIgnoreCase(matchId)) {
                        matchIndex = i;
                        initToolbar("Тоглолт - " + (i + 1));

                        pokerMatch = pokerGame.matches.get(matchIndex);

                        // Stored scores are encoded: 13 is saved as 39, 11 and 12 are saved
                        // doubled as 22 and 24, and 0 to 10 are saved as they are. So 39 maps back
                        // to 13 and any value of 20 or more is halved, for example 24 becomes 12.
                        // The match object itself is changed, so insertButton re-encodes these
                        // decoded values when saving.
                        if (pokerMatch.p1 == 39) pokerMatch.p1 = 13;
                        else if (pokerMatch.p1 >= 20) pokerMatch.p1 = pokerMatch.p1 / 2;

                        if (pokerMatch.p2 == 39) pokerMatch.p2 = 13;
                        else if (pokerMatch.p2 >= 20) pokerMatch.p2 = pokerMatch.p2 / 2;

                        if (pokerMatch.p3 == 39) pokerMatch.p3 = 13;
                        else if (pokerMatch.p3 >= 20) pokerMatch.p3 = pokerMatch.p3 / 2;

                        if (pokerMatch.p4 == 39) pokerMatch.p4 = 13;
                        else if (pokerMatch.p4 >= 20) pokerMatch.p4 = pokerMatch.p4 / 2;

                        if (pokerMatch.p5 == 39) pokerMatch.p5 = 13;
                        else if (pokerMatch.p5 >= 20) pokerMatch.p5 = pokerMatch.p5 / 2;

                        if (pokerMatch.p6 == 39) pokerMatch.p6 = 13;
                        else if (pokerMatch.p6 >= 20) pokerMatch.p6 = pokerMatch.p6 / 2;

                        break;
                    }
                }
            }
            // Counts as out of this match every player whose getOnoo value at this match's index
            // is already above pokerGame.onoo.
            if (matchIndex != -1) {
                for (int i = 0; i < pokerGame.playerCount(); i++) {
                    int onoo = pokerGame.getOnoo(pokerGame.sort.get(i), matchIndex);
                    if (onoo > pokerGame.onoo) lostCount++;
                }
            }
        }

        // Rows are the scores 0 to 13. Each cell gets a fresh random uid, which changedOnoo uses
        // to tell the clicked cell apart from the others in its column.
        for (int i = 0; i < 14; i++) {
            for (int j = 0; j < pokerGame.playerCount(); j++) {
                Onoo onoo = new Onoo();
                onoo.uid = UUID.randomUUID().toString();
                onoo.column = j;
                // player holds a slot key such as p1, taken from the game's sort order, so column
                // j may belong to any slot.
                onoo.player = pokerGame.sort.get(j);
                onoo.onoo = i;

                if (pokerMatch != null) {


                    // Finds the edited match's index again to apply the same out-of-game test as
                    // the lostCount loop; every cell of such a player is disabled.
                    for (int k = 0; k < pokerGame.matches.size(); k++) {
                        if (pokerGame.matches.get(k).uid.equalsIgnoreCase(pokerMatch.uid)) {
                            if (pokerGame.getOnoo(onoo.player, k) > pokerGame.onoo) {
                                onoo.isDisabled = true;
                            }
                            break;
                        }
                    }
                    // Preselects the cell whose row equals the player's decoded score; this is
                    // done for disabled cells as well.
                    if (onoo.player.equalsIgnoreCase("p1") && i == pokerMatch.p1) {
                        onoo.isSelected = true;
                    } else if (onoo.player.equalsIgnoreCase("p2") && i == pokerMatch.p2) {
                        onoo.isSelected = true;
                    } else if (onoo.player.equalsIgnoreCase("p3") && i == pokerMatch.p3) {
                        onoo.isSelected = true;
                    } else if (onoo.player.equalsIgnoreCase("p4") && i == pokerMatch.p4) {
                        onoo.isSelected = true;
                    } else if (onoo.player.equalsIgnoreCase("p5") && i == pokerMatch.p5) {
                        onoo.isSelected = true;
                    } else if (onoo.player.equalsIgnoreCase("p6") && i == pokerMatch.p6) {
                        onoo.isSelected = true;
                    }

                } else {

                    // New match: the index passed is matches.size(), one past the last stored
                    // match. A player over the threshold there gets all 14 cells disabled and is
                    // counted once in lostCount, on row 0. Every other player starts with score 0
                    // selected, so all but one of them must be moved off 0 before insertButton
                    // will save.
                    if (pokerGame.matches != null && pokerGame.getOnoo(onoo.player, pokerGame.matches.size()) > pokerGame.onoo) {
                        onoo.isDisabled = true;
                        if (i == 0) lostCount++;
                    } else if (onoo.onoo == 0) {
                        onoo.isSelected = true;
                    }
                }

                onooList.add(onoo);
            }
        }

        // Passes the list itself to the adapter, which sets isSelected on it when a cell is
        // clicked.
        onooAdapter.setOnooList(onooList);

    }

    /**
     * Re-reads the game from storage each time the screen comes to the front, including on return
     * from the screen that playerView opens. It refreshes only the header names and their
     * visibility; onooList and the grid stay as initView built them.
     */
    @Override
    protected void onResume() {
        super.onResume();

        List<PokerGame> pokerGames = dataStorage.stringToArray("pokerGame", PokerGame[].class);
        for (int i = 0; i < pokerGames.size(); i++) {
            if (pokerGames.get(i).uid.equalsIgnoreCase(id)) {
                pokerGame = pokerGames.get(i);
                break;
            }
        }

        pl1Tv.setText(pokerGame.names().get(0));
        pl2Tv.setText(pokerGame.names().get(1));

        if (pokerGame.p3 != null && pokerGame.p3.length() > 0) {
            pl3Tv.setText(pokerGame.names().get(2));
            pl3Tv.setVisibility(View.VISIBLE);
            pl3Line.setVisibility(View.VISIBLE);
        } else {
            pl3Tv.setVisibility(View.GONE);
            pl3Line.setVisibility(View.GONE);
        }

        if (pokerGame.p4 != null && pokerGame.p4.length() > 0) {
            pl4Tv.setText(pokerGame.names().get(3));
            pl4Tv.setVisibility(View.VISIBLE);
            pl4Line.setVisibility(View.VISIBLE);
        } else {
            pl4Tv.setVisibility(View.GONE);
            pl4Line.setVisibility(View.GONE);
        }
        if (pokerGame.p5 != null && pokerGame.p5.length() > 0) {
            pl5Tv.setText(pokerGame.names().get(4));
            pl5Tv.setVisibility(View.VISIBLE);
            pl5Line.setVisibility(View.VISIBLE);
        } else {
            pl5Tv.setVisibility(View.GONE);
            pl5Line.setVisibility(View.GONE);
        }
        if (pokerGame.p6 != null && pokerGame.p6.length() > 0) {
            pl6Tv.setText(pokerGame.names().get(5));
            pl6Tv.setVisibility(View.VISIBLE);
            pl6Line.setVisibility(View.VISIBLE);
        } else {
            pl6Tv.setVisibility(View.GONE);
            pl6Line.setVisibility(View.GONE);
        }
    }

    /**
     * Opens SortNameActivity_ for this game, passing its uid and the type "poker".
     */
    void playerView() {
        Intent intent = new Intent(this, SortNameActivity_.class);
        intent.putExtra("id", id);
        intent.putExtra("type", "poker");
        startActivity(intent);
    }

    /**
     * Called by the adapter after it marks onoo as selected. It clears isSelected on every other
     * cell in the same column, comparing uids so the clicked cell stays selected, then redraws the
     * grid.
     */
    public void changedOnoo(Onoo onoo) {
        for (int i = 0; i < onooList.size(); i++) {
            if (onoo.column == onooList.get(i).column && !onoo.uid.equals(onooList.get(i).uid)) {
                onooList.get(i).isSelected = false;
            }
        }
        onooAdapter.setOnooList(onooList);
    }


    /**
     * Saves the grid as a match, in this order: check the selection, encode the scores, merge the
     * match into pokerGame.matches, write the full game list and finish.
     */
    void insertButton() {

        // Exactly one selected, non-disabled cell must be on score 0; having none or having two
        // both fail.
        int count = 0;
        for (int i = 0; i < onooList.size(); i++) {
            if(onooList.get(i).isSelected && onooList.get(i).onoo == 0 && !onooList.get(i).isDisabled){
                count++;
            }
        }

        if(count != 1){
            Utils.showError(PokerOnooActivity.this, "1 тоглогч 0 оноо авах ёстой");
            return;
        }

        // Second check: every selected cell counts here, disabled ones included.
        count = 0;
        for (int i = 0; i < onooList.size(); i++) {
            if (onooList.get(i).isSelected) {
                count++;
            }
        }

        // For example, with 4 players and 1 of them out, at least 3 selections are needed.
        if (count < pokerGame.playerCount() - lostCount) {
            Utils.showError(PokerOnooActivity.this, "Бүх тоглогчийн оноог сонгоно уу");
            return;
        }

        // Reuses the edited match object so its uid is kept; a new match gets a random uid.
        PokerMatch pokerMatch = this.pokerMatch;
        if (pokerMatch == null) {
            pokerMatch = new PokerMatch();
            pokerMatch.uid = UUID.randomUUID().toString();
        }

        for (int i = 0; i < onooList.size(); i++) {
            if (onooList.get(i).isSelected) {
                if (onooList.get(i).player.equalsIgnoreCase("p1")) {
                    // Encodes each selected score: 13 becomes 39, 11 and 12 are doubled to 22 and
                    // 24, and 0 to 10 are stored as they are; initView reverses this. A slot with
                    // no selected cell keeps whatever value the match already had.
                    pokerMatch.p1 = onooList.get(i).onoo == 13 ? onooList.get(i).onoo * 3 : onooList.get(i).onoo > 10 ? onooList.get(i).onoo * 2 : onooList.get(i).onoo;
                } else if (onooList.get(i).player.equalsIgnoreCase("p2")) {
                    pokerMatch.p2 = onooList.get(i).onoo == 13 ? onooList.get(i).onoo * 3 : onooList.get(i).onoo > 10 ? onooList.get(i).onoo * 2 : onooList.get(i).onoo;
                } else if (onooList.get(i).player.equalsIgnoreCase("p3")) {
                    pokerMatch.p3 = onooList.get(i).onoo == 13 ? onooList.get(i).onoo * 3 : onooList.get(i).onoo > 10 ? onooList.get(i).onoo * 2 : onooList.get(i).onoo;
                } else if (onooList.get(i).player.equalsIgnoreCase("p4")) {
                    pokerMatch.p4 = onooList.get(i).onoo == 13 ? onooList.get(i).onoo * 3 : onooList.get(i).onoo > 10 ? onooList.get(i).onoo * 2 : onooList.get(i).onoo;
                } else if (onooList.get(i).player.equalsIgnoreCase("p5")) {
                    pokerMatch.p5 = onooList.get(i).onoo == 13 ? onooList.get(i).onoo * 3 : onooList.get(i).onoo > 10 ? onooList.get(i).onoo * 2 : onooList.get(i).onoo;
                } else if (onooList.get(i).player.equalsIgnoreCase("p6")) {
                    pokerMatch.p6 = onooList.get(i).onoo == 13 ? onooList.get(i).onoo * 3 : onooList.get(i).onoo > 10 ? onooList.get(i).onoo * 2 : onooList.get(i).onoo;
                }
            }
        }

        if (pokerGame.matches == null) {
            pokerGame.matches = new ArrayList<>();
        }

        // When editing, this replaces the match that has the same uid; a new match is appended
        // instead.
        if (this.pokerMatch != null) {
            for (int i = 0; i < pokerGame.matches.size(); i++) {
                if (pokerGame.matches.get(i).uid.equalsIgnoreCase(this.pokerMatch.uid)) {
                    pokerGame.matches.set(i, pokerMatch);
                    break;
                }
            }
        } else {
            pokerGame.matches.add(pokerMatch);
        }

        // Reloads the stored games into a new ArrayList, replaces the one with this game's uid and
        // writes the whole list back under "pokerGame"; a game that is no longer in storage is not
        // added again.
        List<PokerGame> pokerGames = new ArrayList<>(dataStorage.stringToArray("pokerGame", PokerGame[].class));
        for (int i = 0; i < pokerGames.size(); i++) {
            if (pokerGames.get(i).uid.equalsIgnoreCase(pokerGame.uid)) {
                pokerGames.set(i, pokerGame);
                break;
            }
        }

        dataStorage.putObject("pokerGame", pokerGames);

        // Vibrates as confirmation and closes the screen.
        UbInfoApplication.getInstance().vibrate();
        finish();

    }

}
