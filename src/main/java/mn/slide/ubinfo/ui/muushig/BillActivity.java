/*
 * Builds a settlement list for one saved muushig game. It loads every stored game and picks the
 * one whose uid equals the id extra. Winning players whose overall total is positive are gathered
 * as creditors, and every other player in game.sort is gathered as a debtor owing the absolute
 * value of their total. Both lists are sorted ascending by amount, then each debtor pays the
 * creditors in that order, draining each creditor's remaining credit before moving on. Every
 * nonzero transfer becomes a "payer - > payee amount" string that is added to the adapter as a
 * BillItem row.
 */
package mn.slide.ubinfo.ui.muushig;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.muushig.item.BillItem;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

@EActivity(R.layout.activity_game_history)
public class BillActivity extends ParentActivity {

    /**
     * Uid of the game to settle; it is compared case-insensitively against the uid of each stored
     * game.
     */
    @Extra
    String id;


    @ViewById
    RecyclerView recyclerView;

    /**
     * Starts empty and is filled only at the end of initView, with one BillItem per transfer line.
     */
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    @Bean
    DataStorage dataStorage;

    @AfterViews
    void initView() {

        initToolbar("Тооцоо");

        MuushigGame game = null;


        // A null item list makes the adapter start with no rows; the activity is passed as the
        // listener object and stable ids are turned on.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this)
                .setAnimationOnReverseScrolling(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);


        // Reads the same "muushigGame" key that CreateMuushigActivity writes after appending a new
        // game.
        List<MuushigGame> muushigGameList = dataStorage.stringToArray("muushigGame", MuushigGame[].class);

        // winners with their totals
        List<Map.Entry<String, Integer>> list1 = new ArrayList<>();
        // winners with their names
        List<Map.Entry<String, String>> list2 = new ArrayList<>();
        // non-winners with the amount they owe
        List<Map.Entry<String, Integer>> list3 = new ArrayList<>();

        for (int i = 0; i < muushigGameList.size(); i++) {
            // Ids are compared ignoring case, and only the first matching game is processed
            // because the loop breaks right after it.
            if (muushigGameList.get(i).uid.equalsIgnoreCase(id)) {
                game = muushigGameList.get(i);

                // If the game has no winner, both winner lists stay empty, so every player later
                // lands in the debtor list but no transfer line can be produced.
                if (game.isWinner()) {
                    for (int j = 0; j < game.matches.size(); j++) {
                        if (game.matches.get(j).isWinner(game)) {
                            String winnerPlayer = game.matches.get(j).winnerPlayer;
                            // A match winner whose overall total is zero or negative is left out
                            // of both winner lists and is therefore treated as a debtor below.
                            if (game.playerTotal(winnerPlayer) > 0) {
                                boolean b1 = false;
                                // A player can win several matches, so this scan keeps only the
                                // first entry per player; the total is read once here and later
                                // reduced as debtors pay.
                                for (int k = 0; k < list1.size(); k++) {
                                    if (winnerPlayer.equalsIgnoreCase(list1.get(k).getKey())) {
                                        b1 = true;
                                        break;
                                    }
                                }

                                if (!b1) {
                                    list1.add(new AbstractMap.SimpleEntry<>(winnerPlayer, game.playerTotal(winnerPlayer)));
                                }

                                boolean b2 = false;
                                for (int k = 0; k < list2.size(); k++) {
                                    if (winnerPlayer.equalsIgnoreCase(list2.get(k).getKey())) {
                                        b2 = true;
                                        break;
                                    }
                                }

                                if (!b2) {
                                    // Maps the slot key p1 to p5 onto the matching name field; the
                                    // continue only moves on to the next match, since nothing
                                    // follows in the loop body.
                                    if (winnerPlayer.equalsIgnoreCase("p1")) {
                                        list2.add(new AbstractMap.SimpleEntry<>(winnerPlayer, game.p1));
                                        continue;
                                    }

                                    if (winnerPlayer.equalsIgnoreCase("p2")) {
                                        list2.add(new AbstractMap.SimpleEntry<>(winnerPlayer, game.p2));
                                        continue;
                                    }

                                    if (winnerPlayer.equalsIgnoreCase("p3")) {
                                        list2.add(new AbstractMap.SimpleEntry<>(winnerPlayer, game.p3));
                                        continue;
                                    }

                                    if (winnerPlayer.equalsIgnoreCase("p4")) {
                                        list2.add(new AbstractMap.SimpleEntry<>(winnerPlayer, game.p4));
                                        continue;
                                    }

                                    if (winnerPlayer.equalsIgnoreCase("p5")) {
                                        list2.add(new AbstractMap.SimpleEntry<>(winnerPlayer, game.p5));
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }

        // Anyone in game.sort not found among the named winners owes Math.abs of their total; a
        // player with a total of 0 gets a 0 debt and produces no line.
        for (String s : game.sort) {
            boolean b3 = false;
            for (Map.Entry<String, String> winner : list2) {
                if (winner.getKey().equalsIgnoreCase(s)) {
                    b3 = true;
                    break;
                }
            }
            if (!b3) {
                list3.add(new AbstractMap.SimpleEntry<String, Integer>(s, Math.abs(game.playerTotal(s))));
            }
        }


        // insertion sort, ascending by amount
        Map.Entry<String, Integer> temp;
        // Stable insertion sort, because the strict > keeps equal amounts in their insertion
        // order; for example [50, 30, 40] becomes [30, 40, 50].
        for (int i = 1; i < list1.size(); i++) {
            temp = list1.get(i);
            int j;
            for (j = i - 1; j >= 0 && list1.get(j).getValue() > temp.getValue(); j--)
                list1.set(j + 1, list1.get(j));
            list1.set(j + 1, temp);
        }

        // The same sort for debtors, so the smallest debts are settled first, starting with the
        // smallest credits.
        for (int i = 1; i < list3.size(); i++) {
            temp = list3.get(i);
            int j;
            for (j = i - 1; j >= 0 && list3.get(j).getValue() > temp.getValue(); j--)
                list3.set(j + 1, list3.get(j));
            list3.set(j + 1, temp);
        }

        List<String> textList = new ArrayList<>();

        // each debtor pays the winners in turn until the debt is covered
        for (Map.Entry<String, Integer> entry : list3) {
            int playerBill = entry.getValue();

            // Worked example: winners A 30 and B 50, debtor C owes 40. Since 40 exceeds 30, A
            // drops to 0, C still owes 10 and "C - > A 30" is added. Then 10 fits in B's 50, so B
            // keeps 40, "C - > B 10" is added and the loop breaks.
            for (Map.Entry<String, Integer> entry1 : list1) {
                int total = entry1.getValue();
                if (playerBill <= total) {
                    // Writing the reduced credit back into the shared entry means later debtors
                    // see only what this winner is still owed.
                    entry1.setValue(total - playerBill);

                    // Zero debts are consumed without adding a row.
                    if (playerBill > 0) {
                        String t = game.playerName(entry.getKey()) +" - > "+ game.playerName(entry1.getKey());
                        // Only the amount, formatted by Utils.convertMoney, is wrapped in a font
                        // color tag.
                        String p = "<font color=\"#F44336\">" + Utils.convertMoney(playerBill) + "</font>";
                        String print = t + " " + p;
                        textList.add(print);
                    }

                    break;
                } else {
                    // The winner is fully paid and the debtor carries the remainder to the next
                    // winner; if no winner is left, the unpaid part is not shown.
                    entry1.setValue(0);
                    playerBill -= total;

                    // A winner already drained to 0 by earlier debtors is passed over without a
                    // line.
                    if (total > 0) {
                        String t = game.playerName(entry.getKey()) +" - > "+ game.playerName(entry1.getKey());
                        String p = "<font color=\"#F44336\">" + Utils.convertMoney(total) + "</font>";
                        String print = t + " " + p;
                        textList.add(print);
                    }
                }
            }
        }

        for (String s : textList) {
            mAdapter.addItem(new BillItem(s));
        }


    }

}
