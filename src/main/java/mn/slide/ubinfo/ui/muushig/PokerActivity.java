/*
 * Shows the match history of one stored poker game and decides whether the game is finished.
 * onResume reloads the game whose uid equals id from the "pokerGame" list in DataStorage, then
 * rebuilds a header row plus one row per match. deleteMatch writes the edited game back and
 * re-runs onResume. A score is the sum of a player's p1–p6 field over the first max matches, and a
 * player whose sum reaches the game's onoo limit counts as lost. Tapping a row opens the score
 * editor or the sort screen, and insertButton refuses new matches once only one player remains.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.muushig.item.PokerHeaderItem;
import mn.slide.ubinfo.ui.muushig.item.PokerMatchItem;
import mn.slide.ubinfo.ui.muushig.model.PokerGame;
import mn.slide.ubinfo.ui.muushig.model.PokerMatch;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

public class PokerActivity extends ParentActivity {
    /**
     * uid of the game to show; it is passed on to every screen started from here.
     */
    String id;
    /**
     * Filled by onResume; every scoring method below reads it, so onResume must have run before
     * any of them is called.
     */
    PokerGame pokerGame = null;
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bean
    DataStorage dataStorage;

    @ViewById(R.id.insertButton)
    Button insertButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_history);
    }

    @AfterViews
    void initView() {
        // Starts with no items; onResume adds them each time the screen is shown.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter
                .addListener(this)
                .setAnimationOnReverseScrolling(true);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        insertButton.setVisibility(View.VISIBLE);


        // A match row opens PokerOnooActivity_ with the game id and that match's uid, while the
        // header row opens SortNameActivity_ with type poker. Returning true marks the tap as
        // handled.
        mAdapter.mItemClickListener = (view, position) -> {
            if (mAdapter.getItem(position) instanceof PokerMatchItem) {
                PokerMatchItem pokerMatchItem = (PokerMatchItem) mAdapter.getItem(position);

                Intent intent = new Intent(PokerActivity.this, PokerOnooActivity_.class);
                intent.putExtra("id", id);
                intent.putExtra("matchId", pokerMatchItem.getPokerMatch().uid);
                startActivity(intent);

            } else if (mAdapter.getItem(position) instanceof PokerHeaderItem) {
                Intent intent = new Intent(PokerActivity.this, SortNameActivity_.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "poker");
                startActivity(intent);
            }
            return true;
        };


        // A long press on a match asks for confirmation and deletes it only on the positive
        // answer; the header row ignores long presses.
        mAdapter.mItemLongClickListener = position -> {
            if (mAdapter.getItem(position) instanceof PokerMatchItem) {
                PokerMatchItem pokerMatchItem = (PokerMatchItem) mAdapter.getItem(position);

                new MaterialDialog.Builder(PokerActivity.this)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .title("Та устгахдаа итгэлтэй байна уу")
                        .positiveText("Тийм")
                        .negativeText("Үгүй")
                        .onPositive((dialog, which) -> deleteMatch(pokerMatchItem.getPokerMatch()))
                        .show();

            }
        };

    }

    public void deleteMatch(PokerMatch pokerMatch) {
        // Removes the first match with the same uid, compared ignoring case; break stops after one
        // removal, so the shifted indices are never revisited.
        for (int i = 0; i < pokerGame.matches.size(); i++) {
            if (pokerMatch.uid.equalsIgnoreCase(pokerGame.matches.get(i).uid)) {
                pokerGame.matches.remove(i);
                break;
            }
        }

        // Reloads the stored list into a new ArrayList and swaps in the edited game by uid, so
        // every other game is written back unchanged.
        List<PokerGame> pokerGames = new ArrayList<>(dataStorage.stringToArray("pokerGame", PokerGame[].class));

        for (int i = 0; i < pokerGames.size(); i++) {
            if (pokerGames.get(i).uid.equalsIgnoreCase(pokerGame.uid)) {
                pokerGames.set(i, pokerGame);
                break;
            }
        }

        dataStorage.putObject("pokerGame", pokerGames);
        // Calling onResume directly clears the rows and rebuilds them from the data just saved.
        onResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps rows from doubling each time the screen resumes.
        mAdapter.clear();

        List<PokerGame> cardGames = dataStorage.stringToArray("pokerGame", PokerGame[].class);

        // If no stored game matches id, pokerGame keeps its previous value, which is null on the
        // first run.
        for (int i = 0; i < cardGames.size(); i++) {
            if (cardGames.get(i).uid.equalsIgnoreCase(id)) {
                pokerGame = cardGames.get(i);
                break;
            }
        }
        // The subtitle shows the game's score limit.
        initToolbar("Түүх", "Оноо - " + pokerGame.onoo);
        mAdapter.addItem(new PokerHeaderItem(pokerGame));

        if (pokerGame.matches != null) {
            for (int i = 0; i < pokerGame.matches.size(); i++) {
                mAdapter.addItem(new PokerMatchItem(pokerGame, pokerGame.matches.get(i), PokerActivity.this));
            }
        }
    }

    /**
     * True when all players but one have reached the limit over all matches. For example, 4
     * players with limit 100 and totals 120, 105, 100 and 60 give winCount 3 == 4 - 1. winCount >
     * 0 rules out a playerCount of 1 with nobody lost, and a null matches list always gives false.
     */
    public boolean getWinner() {
        List<Boolean> menLost = new ArrayList<>();

        int winCount = 0;

        if (pokerGame.matches != null) {

            // The first two sort entries are always checked, and entries 2 to 5 only when
            // playerCount is high enough, so sort must hold at least max(2, playerCount) names.
            menLost.add(isLost(pokerGame.sort.get(0), pokerGame.matches.size()));

            menLost.add(isLost(pokerGame.sort.get(1), pokerGame.matches.size()));

            if (pokerGame.playerCount() > 2)
                menLost.add(isLost(pokerGame.sort.get(2), pokerGame.matches.size()));

            if (pokerGame.playerCount() > 3)
                menLost.add(isLost(pokerGame.sort.get(3), pokerGame.matches.size()));

            if (pokerGame.playerCount() > 4)
                menLost.add(isLost(pokerGame.sort.get(4), pokerGame.matches.size()));

            if (pokerGame.playerCount() > 5)
                menLost.add(isLost(pokerGame.sort.get(5), pokerGame.matches.size()));

            for (int i = 0; i < menLost.size(); i++) {
                if (menLost.get(i)) {
                    winCount++;
                }
            }
        }

        return winCount == pokerGame.playerCount() - 1 && winCount > 0;
    }


    /**
     * Returns the first name in sort whose total over all matches stays below the limit, or null
     * if every player reached it. isLostPlayer just hands back that name, since the total is
     * already known to be under the limit.
     */
    public String winnerPlayer() {
        for (String theName : pokerGame.sort) {
            if (!isLost(theName, pokerGame.matches.size())) {
                return isLostPlayer(theName, pokerGame.matches.size());
            }
        }
        return null;
    }

    /**
     * Same search, but over only the first totalSize matches, so the result reflects the state
     * after that many matches.
     */
    public String winnerPlayer(int totalSize) {
        for (String theName : pokerGame.sort) {
            if (!isLost(theName, totalSize)) {
                return isLostPlayer(theName, totalSize);
            }
        }
        return null;
    }


    /**
     * Returns the total as text; it stays 0 when matches is null or max exceeds the match count,
     * because the sum is then skipped.
     */
    public String getOnooString(String name, int max) {

        int onoo = 0;

        if (pokerGame.matches != null) {
            if (max <= pokerGame.matches.size()) {
                for (int i = 0; i < max; i++) {
                    // Names p1 to p6 pick the matching field; any other name adds nothing, giving
                    // 0.
                    if (name.equalsIgnoreCase("p1"))
                        onoo += pokerGame.matches.get(i).p1;
                    else if (name.equalsIgnoreCase("p2"))
                        onoo += pokerGame.matches.get(i).p2;
                    else if (name.equalsIgnoreCase("p3"))
                        onoo += pokerGame.matches.get(i).p3;
                    else if (name.equalsIgnoreCase("p4"))
                        onoo += pokerGame.matches.get(i).p4;
                    else if (name.equalsIgnoreCase("p5"))
                        onoo += pokerGame.matches.get(i).p5;
                    else if (name.equalsIgnoreCase("p6"))
                        onoo += pokerGame.matches.get(i).p6;
                }
                // A player already over the limit whose score did not change shows nothing
                if (max > 2 && pokerGame.getOnoo(name, (max - 1)) == pokerGame.getOnoo(name, max) && pokerGame.getOnoo(name, max) > pokerGame.onoo) {
                    // For example, with limit 100 and a total of 110 after both match 3 and match
                    // 4, max 4 returns an empty string. max > 2 means rows 1 and 2 always show
                    // their number.
                    return "";
                }
            }
        }

        return onoo + "";
    }

    /**
     * Returns name while its total over the first max matches is below the limit, and null once
     * the total reaches it; max must not exceed matches.size().
     */
    public String isLostPlayer(String name, int max) {

        int onoo = 0;
        for (int i = 0; i < max; i++) {
            if (name.equalsIgnoreCase("p1"))
                onoo += pokerGame.matches.get(i).p1;
            else if (name.equalsIgnoreCase("p2"))
                onoo += pokerGame.matches.get(i).p2;
            else if (name.equalsIgnoreCase("p3"))
                onoo += pokerGame.matches.get(i).p3;
            else if (name.equalsIgnoreCase("p4"))
                onoo += pokerGame.matches.get(i).p4;
            else if (name.equalsIgnoreCase("p5"))
                onoo += pokerGame.matches.get(i).p5;
            else if (name.equalsIgnoreCase("p6"))
                onoo += pokerGame.matches.get(i).p6;
        }

        return onoo >= pokerGame.onoo ? null : name;
    }

    /**
     * True once the total over the first max matches reaches or passes the limit; for example,
     * limit 100 and a total of exactly 100 counts as lost.
     */
    public boolean isLost(String name, int max) {

        int onoo = 0;
        for (int i = 0; i < max; i++) {
            if (name.equalsIgnoreCase("p1"))
                onoo += pokerGame.matches.get(i).p1;
            else if (name.equalsIgnoreCase("p2"))
                onoo += pokerGame.matches.get(i).p2;
            else if (name.equalsIgnoreCase("p3"))
                onoo += pokerGame.matches.get(i).p3;
            else if (name.equalsIgnoreCase("p4"))
                onoo += pokerGame.matches.get(i).p4;
            else if (name.equalsIgnoreCase("p5"))
                onoo += pokerGame.matches.get(i).p5;
            else if (name.equalsIgnoreCase("p6"))
                onoo += pokerGame.matches.get(i).p6;
        }

        return onoo >= pokerGame.onoo;
    }

    @Click(R.id.insertButton)
    void insertButton() {

        // A finished game gets an error message; otherwise PokerOnooActivity_ opens with only the
        // game id, and no matchId unlike a row tap.
        if (getWinner()) {
            Utils.showError(this, "Уучлаарай тоглолт дууссан байна");
        } else {
            Intent intent = new Intent(this, PokerOnooActivity_.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }
}
