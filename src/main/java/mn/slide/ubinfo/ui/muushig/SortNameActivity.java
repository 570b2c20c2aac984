/*
 * Shows the players of one stored Muushig or poker game as a list the user can reorder by dragging
 * and rename by tapping. initView expects recyclerView, type, id and dataStorage to be set
 * already. It picks the game kind from type and loads the record through initMuushig or initPoker,
 * which rebuild the rows in the game's sort order. Every rename or move edits the loaded game
 * object, reads the whole stored list under "muushigGame" or "pokerGame", swaps in the entry whose
 * uid matches id, and writes the list back. Each row carries its player key (p1…p6), so the stored
 * order still holds after a rename.
 */
package mn.slide.ubinfo.ui.muushig;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.muushig.item.NameItem;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;
import mn.slide.ubinfo.ui.muushig.model.PokerGame;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class SortNameActivity extends ParentActivity implements FlexibleAdapter.OnItemMoveListener {
    FlexibleAdapter<NameItem> mAdapter;
    RecyclerView recyclerView;
    /**
     * Chooses the game kind: "muushig" in any case selects the Muushig branch, and any other value
     * selects poker.
     */
    String type;
    /**
     * Uid of the game record to edit, compared to stored uids ignoring case.
     */
    String id;
    DataStorage dataStorage;

    /**
     * Only the field for the chosen game kind is filled in by the init methods; onItemMove checks
     * which one is non-null to know where to save.
     */
    MuushigGame muushigGame;
    PokerGame pokerGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_history);
    }

    void initView() {
        initToolbar("Суудал солих");
        // Starts with no items and registers this activity as a listener. The rows are filled
        // later by initMuushig or initPoker.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this);
        mAdapter.setAnimationOnReverseScrolling(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // Both handle drag and long-press drag are enabled, so a row can be reordered either way,
        // and each step reaches onItemMove.
        mAdapter.setHandleDragEnabled(true);
        mAdapter.setLongPressDragEnabled(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);

        // The comparison calls type directly, so type must be non-null before initView runs.
        if (type.equalsIgnoreCase("muushig")) {
            initMuushig();
            // Tapping a row opens a dialog prefilled with the current name. It returns true to
            // mark the click as handled.
            mAdapter.mItemClickListener = (view, position) -> {
                NameItem nameItem = mAdapter.getItem(position);
                new MaterialDialog.Builder(SortNameActivity.this)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .title("Нэр солих")
                        .input(nameItem.name, nameItem.name, false, (dialog, input) -> {
                            // The dialog is also built with empty input disallowed. This check
                            // makes a blank answer change and save nothing.
                            if (!TextUtils.isEmpty(input)) {
                                // The row's player key decides which name field changes. A key
                                // outside p1–p5 changes no name here, but the list is still saved.
                                if (nameItem.player.equalsIgnoreCase("p1"))
                                    muushigGame.p1 = input.toString();
                                else if (nameItem.player.equalsIgnoreCase("p2"))
                                    muushigGame.p2 = input.toString();
                                else if (nameItem.player.equalsIgnoreCase("p3"))
                                    muushigGame.p3 = input.toString();
                                else if (nameItem.player.equalsIgnoreCase("p4"))
                                    muushigGame.p4 = input.toString();
                                else if (nameItem.player.equalsIgnoreCase("p5"))
                                    muushigGame.p5 = input.toString();

                                // Only the first entry with a matching uid is replaced. If none
                                // matches, the list is written back unchanged, and the edit stays
                                // only in memory.
                                List<MuushigGame> list = dataStorage.stringToArray("muushigGame", MuushigGame[].class);
                                for (int i = 0; i < list.size(); i++) {
                                    MuushigGame pG = list.get(i);
                                    if (pG.uid.equalsIgnoreCase(id)) {
                                        list.set(i, muushigGame);
                                        break;
                                    }
                                }
                                dataStorage.putObject("muushigGame", list);
                                // Reloads the rows so the tapped row shows the new name in the
                                // same seat order.
                                initMuushig();
                            }
                        }).positiveText("Болсон")
                        .negativeText("Хаах").show();
                return true;
            };
        } else {
            // Poker follows the same flow as Muushig, but with a sixth player key, p6.
            initPoker();
            mAdapter.mItemClickListener = new FlexibleAdapter.OnItemClickListener() {
                @Override
                public boolean onItemClick(View view, int position) {
                    NameItem nameItem = mAdapter.getItem(position);
                    new MaterialDialog.Builder(SortNameActivity.this)
                            .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                            .title("Нэр солих")
                            .input(nameItem.name, nameItem.name, false, (dialog, input) -> {
                                if (!TextUtils.isEmpty(input)) {
                                    if (nameItem.player.equalsIgnoreCase("p1"))
                                        pokerGame.p1 = input.toString();
                                    else if (nameItem.player.equalsIgnoreCase("p2"))
                                        pokerGame.p2 = input.toString();
                                    else if (nameItem.player.equalsIgnoreCase("p3"))
                                        pokerGame.p3 = input.toString();
                                    else if (nameItem.player.equalsIgnoreCase("p4"))
                                        pokerGame.p4 = input.toString();
                                    else if (nameItem.player.equalsIgnoreCase("p5"))
                                        pokerGame.p5 = input.toString();
                                    else if (nameItem.player.equalsIgnoreCase("p6"))
                                        pokerGame.p6 = input.toString();

                                    List<PokerGame> list = dataStorage.stringToArray("pokerGame", PokerGame[].class);
                                    for (int i = 0; i < list.size(); i++) {
                                        PokerGame pg = list.get(i);
                                        if (pg.uid.equalsIgnoreCase(id)) {
                                            list.set(i, pokerGame);
                                            break;
                                        }
                                    }
                                    dataStorage.putObject("pokerGame", list);
                                    initPoker();
                                }
                            }).positiveText("Болсон")
                            .negativeText("Хаах").show();
                    return true;
                }
            };
        }
    }


    /**
     * Clears the rows, then scans the stored poker list from the end towards the start for entries
     * with uid equal to id. For each match it adds one row per key in sort, in that order. Keys
     * other than p1–p6 are skipped. If several entries share the uid, each adds its rows, and the
     * one nearest the start is the one left in pokerGame.
     */
    void initPoker() {
        mAdapter.clear();
        List<PokerGame> list = dataStorage.stringToArray("pokerGame", PokerGame[].class);
        for (int i = list.size(); i > 0; i--) {
            PokerGame pg = list.get(i - 1);
            if (pg.uid.equalsIgnoreCase(id)) {
                pokerGame = list.get(i - 1);
                for (String p : pokerGame.sort) {
                    if (p.equalsIgnoreCase("p1"))
                        mAdapter.addItem(new NameItem(pokerGame.p1, "p1"));
                    else if (p.equalsIgnoreCase("p2"))
                        mAdapter.addItem(new NameItem(pokerGame.p2, "p2"));
                    else if (p.equalsIgnoreCase("p3"))
                        mAdapter.addItem(new NameItem(pokerGame.p3, "p3"));
                    else if (p.equalsIgnoreCase("p4"))
                        mAdapter.addItem(new NameItem(pokerGame.p4, "p4"));
                    else if (p.equalsIgnoreCase("p5"))
                        mAdapter.addItem(new NameItem(pokerGame.p5, "p5"));
                    else if (p.equalsIgnoreCase("p6"))
                        mAdapter.addItem(new NameItem(pokerGame.p6, "p6"));
                }
            }
        }
    }

    /**
     * Same as initPoker for Muushig records, with keys p1–p5. For example, sort ["p3","p1","p2"]
     * gives rows for p3's name, then p1's, then p2's.
     */
    void initMuushig() {
        mAdapter.clear();
        List<MuushigGame> list = dataStorage.stringToArray("muushigGame", MuushigGame[].class);
        for (int i = list.size(); i > 0; i--) {
            MuushigGame mg = list.get(i - 1);
            if (mg.uid.equalsIgnoreCase(id)) {
                muushigGame = list.get(i - 1);
                for (String p : muushigGame.sort) {
                    if (p.equalsIgnoreCase("p1"))
                        mAdapter.addItem(new NameItem(muushigGame.p1, "p1"));
                    else if (p.equalsIgnoreCase("p2"))
                        mAdapter.addItem(new NameItem(muushigGame.p2, "p2"));
                    else if (p.equalsIgnoreCase("p3"))
                        mAdapter.addItem(new NameItem(muushigGame.p3, "p3"));
                    else if (p.equalsIgnoreCase("p4"))
                        mAdapter.addItem(new NameItem(muushigGame.p4, "p4"));
                    else if (p.equalsIgnoreCase("p5"))
                        mAdapter.addItem(new NameItem(muushigGame.p5, "p5"));
                }
            }
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mAdapter.getCurrentItems().size(); i++) {
            NameItem nameItem = mAdapter.getItem(i);
            names.add(nameItem.player);
        }
        UbInfoApplication.getInstance().vibrate();

        // pokerGame is tested first. In Muushig mode it stays null, so control falls through to
        // the Muushig branch.
        if (pokerGame != null) {
            pokerGame.sort = names;

            List<PokerGame> list = dataStorage.stringToArray("pokerGame", PokerGame[].class);
            for (int i = 0; i < list.size(); i++) {
                PokerGame pg = list.get(i);
                if (pg.uid.equalsIgnoreCase(id)) {
                    list.set(i, pokerGame);
                    break;
                }
            }
            dataStorage.putObject("pokerGame", list);
        } else if (muushigGame != null) {
            muushigGame.sort = names;

            List<MuushigGame> list = dataStorage.stringToArray("muushigGame", MuushigGame[].class);
            for (int i = 0; i < list.size(); i++) {
                MuushigGame mg = list.get(i);
                if (mg.uid.equalsIgnoreCase(id)) {
                    list.set(i, muushigGame);
                    break;
                }
            }
            dataStorage.putObject("muushigGame", list);
        }
    }

    @Override
    public boolean shouldMoveItem(int fromPosition, int toPosition) {
        // Any move is allowed, including into the first or last slot.
        return true;
    }

    @Override
    public void onActionStateChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When the drag ends (idle state), every row is redrawn so the views match the final
        // order.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
