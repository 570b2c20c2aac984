/*
 * Shows one Match of a MuushigGame as a list: a header row, one row per entry in match.matches,
 * and a footer row when match.isWinner(muushigGame) is true. The game uid (id) and match uid
 * (matchId) arrive as intent extras. Each onResume reads the game list stored under "muushigGame",
 * finds the game and match by case-insensitive uid, and rebuilds the adapter; it may also set
 * match.winnerPlayer once. Every edit writes the whole list back under that key with the game and
 * match replaced at their indexes. onResume depends on mAdapter, which initView creates.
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

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.muushig.item.FooterItem;
import mn.slide.ubinfo.ui.muushig.item.HeaderMatchItem;
import mn.slide.ubinfo.ui.muushig.item.MuushigMatchItem;
import mn.slide.ubinfo.ui.muushig.model.Match;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;
import mn.slide.ubinfo.ui.muushig.model.MuushigMatch;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

@EActivity
public class MuushigActivity extends ParentActivity {
    
    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;
    
    @ViewById(R.id.insertButton)
    Button insertButton;
    
    /**
     * header is the toolbar title; onResume overwrites it when the match is found, so a caller's
     * value is only used if that lookup fails.
     */
    @Extra
    String id, matchId, header;
    
    /**
     * muushigGame and match are re-read on every onResume; deleteMatch edits match in place before
     * the reload.
     */
    MuushigGame muushigGame = null;
    DataStorage dataStorage;
    Match match = null;
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_history);
    }
    
    void initView() {
        // The adapter starts without rows; onResume adds them.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this)
                .setAnimationOnReverseScrolling(true);
        
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        
        recyclerView.setHasFixedSize(false);
        
        insertButton.setVisibility(View.VISIBLE);
    
        // Adapter position 0 is the header row, so the entry at match.matches index k sits at
        // position k + 1. The "(i)" label is therefore its 1-based number: tapping the second
        // entry gives header + "(2)".
        mAdapter.mItemClickListener = (view, i) -> {
            if (mAdapter.getItem(i) instanceof MuushigMatchItem){
    
                MuushigMatchItem item = (MuushigMatchItem)mAdapter.getItem(i);
    
                Intent intent = new Intent(MuushigActivity.this, CreateOnooActivity_.class);
                intent.putExtra("id", id);
                // The tapped entry's own uid becomes matchId, and this match's uid is passed on as
                // parentMatchId.
                intent.putExtra("matchId", item.getMuushigMatch().uid);
                intent.putExtra("header", header + "(" + i +")");
                intent.putExtra("parentMatchId", matchId);
                startActivity(intent);
    
            }else if (mAdapter.getItem(i) instanceof HeaderMatchItem){
    
                Intent intent = new Intent(MuushigActivity.this, SortNameActivity_.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "muushig");
                startActivity(intent);
            }
            // Returning true reports the click as handled for every row type, including rows that
            // do nothing here.
            return true;
        };
    
        // Long press only acts on entry rows; header and footer rows are ignored.
        mAdapter.mItemLongClickListener = (i) -> {
            if (mAdapter.getItem(i) instanceof MuushigMatchItem){
                MuushigMatchItem item = (MuushigMatchItem)mAdapter.getItem(i);
                new MaterialDialog.Builder(MuushigActivity.this)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .title("Та устгахдаа итгэлтэй байна уу")
                        .positiveText("Тийм")
                        .negativeText("Үгүй")
                        .onPositive((dialog, which) -> {
                            // Deletion runs only after the positive button of the confirmation
                            // dialog is pressed.
                            deleteMatch(item.getMuushigMatch());
                        })
                        .show();
            }
        };
    }
    
    /**
     * Removes the first entry whose uid equals muushigMatch.uid (ignoring case) from the in-memory
     * match, then stores the match and redraws.
     */
    public void deleteMatch(MuushigMatch muushigMatch){
        
        for (int i = 0; i < match.matches.size(); i++) {
            if (muushigMatch.uid.equalsIgnoreCase(match.matches.get(i).uid)){
                match.matches.remove(i);
                break;
            }
        }
        
        // The game is taken from a fresh read, so only the edited match is put back into it; other
        // in-memory changes to muushigGame are not saved. If no game has uid id, the list is
        // written back unchanged.
        List<MuushigGame> muushigGames = dataStorage.stringToArray("muushigGame", MuushigGame[].class);
    
        for (int i = 0; i < muushigGames.size(); i++) {
            if (muushigGames.get(i).uid.equalsIgnoreCase(id)){
                muushigGame = muushigGames.get(i);
                if (muushigGame.matches!=null){
                    
                    for (int j = 0; j < muushigGame.matches.size(); j++) {
                        if (muushigGame.matches.get(j).uid.equalsIgnoreCase(matchId)){
                            muushigGame.matches.set(j, match);
                            break;
                        }
                    }
                    
                }
                muushigGames.set(i, muushigGame);
                break;
            }
        }
        
        dataStorage.putObject("muushigGame", muushigGames);
        // Calling onResume directly reloads and redraws the rows; it also runs super.onResume().
        onResume();
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    
        // Clearing first keeps rows from being added twice on repeated resumes.
        mAdapter.clear();
        List<MuushigGame> muushigGames = dataStorage.stringToArray("muushigGame", MuushigGame[].class);
    
        // The code below needs a stored game with uid id and, inside it, a match with uid matchId.
        // Without them, muushigGame and match keep their earlier values, which are null on the
        // first run.
        for (int i = 0; i < muushigGames.size(); i++) {
            if (muushigGames.get(i).uid.equalsIgnoreCase(id)){
                muushigGame = muushigGames.get(i);
                if (muushigGame.matches!=null){
            
                    for (int j = 0; j < muushigGame.matches.size(); j++) {
                        if (muushigGame.matches.get(j).uid.equalsIgnoreCase(matchId)) {
                            match = muushigGame.matches.get(j);
                            // The header counts the matches of this type up to and including
                            // this one (j + 1), as the match list numbers them.
                            if (match.type.equalsIgnoreCase("ochkow")) header = muushigGame.ochkowCountTitle(j + 1);
                            else header = muushigGame.booltCountTitle(j + 1);
                            break;
                        }
                    }
                }
                break;
            }
        }
    
        // The subtitle shows the game's ochkov and boolt values.
        initToolbar(header, "ОЧКОВ - "  + muushigGame.ochkov + ", БООЛТ - " + muushigGame.boolt);
    
        // The winner is picked only once: after winnerPlayer is stored, later resumes skip this
        // block.
        if (match.isWinner(muushigGame) && match.winnerPlayer==null){
            //Ялагч шалгах
    
            List<Map.Entry<String, String>> winners = new ArrayList<>();
    
            int count = 0;
            // Walks the sort keys in order and collects every key whose getOnoo for all entries
            // (match.matches.size()) is 0. Each kept key is paired with the p1..p5 name it maps
            // to.
            for (int i = 0; i < muushigGame.sort.size(); i++) {
                String sort = muushigGame.sort.get(i);
        
        
                if (match.getOnoo(sort, match.matches.size())==0){
                    if (sort.equalsIgnoreCase("p1"))
                        winners.add(new AbstractMap.SimpleEntry<>(sort, muushigGame.p1));
                    else if (sort.equalsIgnoreCase("p2")) winners.add(new AbstractMap.SimpleEntry<>(sort, muushigGame.p2));
                    else if (sort.equalsIgnoreCase("p3")) winners.add(new AbstractMap.SimpleEntry<>(sort, muushigGame.p3));
                    else if (sort.equalsIgnoreCase("p4")) winners.add(new AbstractMap.SimpleEntry<>(sort, muushigGame.p4));
                    else if (sort.equalsIgnoreCase("p5")) winners.add(new AbstractMap.SimpleEntry<>(sort, muushigGame.p5));
            
                    count++;
                }
        
            }
            // With exactly one candidate, its key (such as "p2"), not the player name, is stored
            // as winnerPlayer. With no candidate, nothing is stored and the check repeats on the
            // next resume.
            if (count==1){
                match.winnerPlayer = winners.get(0).getKey();
        
                // The match is saved the same way as in deleteMatch, using the list read in this
                // onResume.
                for (int i = 0; i < muushigGames.size(); i++) {
                    if (muushigGames.get(i).uid.equalsIgnoreCase(muushigGame.uid)){
                        if (muushigGame.matches!=null){
                    
                            for (int j = 0; j < muushigGame.matches.size(); j++) {
                                if (muushigGame.matches.get(j).uid.equalsIgnoreCase(matchId)){
                                    muushigGame.matches.set(j, match);
                                    break;
                                }
                            }
                    
                        }
                        muushigGames.set(i, muushigGame);
                        break;
                    }
                }
        
        
                dataStorage.putObject("muushigGame", muushigGames);
        
            }else if (count > 1){
                List<String> items = new ArrayList<>();
                for (Map.Entry<String, String> player :  winners) {
                    items.add(player.getValue());
                }
        
                new MaterialDialog.Builder(MuushigActivity.this)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .title("Хожсон тоглогчийг сонгоно уу")
                        .cancelable(false)
                        .items(items)
                        .itemsCallback((dialog, view, which, text) -> {
            
                            Map.Entry<String, String> winner = winners.get(which);
                            match.winnerPlayer = winner.getKey();
                            for (int i = 0; i < muushigGames.size(); i++) {
                                if (muushigGames.get(i).uid.equalsIgnoreCase(muushigGame.uid)){
                                    if (muushigGame.matches!=null){
                                
                                        for (int j = 0; j < muushigGame.matches.size(); j++) {
                                            if (muushigGame.matches.get(j).uid.equalsIgnoreCase(matchId)){
                                                muushigGame.matches.set(j, match);
                                                break;
                                            }
                                        }
                                
                                    }
                                    muushigGames.set(i, muushigGame);
                                    break;
                                }
                            }
                
                
                            dataStorage.putObject("muushigGame", muushigGames);
                
                            // The choice comes after onResume has already added its rows, so the
                            // callback clears them and builds them again from the match that now
                            // has winnerPlayer set.
                            mAdapter.clear();
                            mAdapter.addItem(new HeaderMatchItem(muushigGame, true));
                            if (match!=null){
                                if (match.matches!=null){
                                    for (int i = 0; i < match.matches.size(); i++) {
                                
                                        mAdapter.addItem(new MuushigMatchItem(muushigGame, match.matches.get(i), match));
                            
                            
                                    }
                        
                                }
                            }
                    
                            if (match.isWinner(muushigGame)){
                                mAdapter.addItem(new FooterItem(muushigGame, match));
                            }
                        })
                        .show();
        
        
            }
        }
    
        // Rows are added while the winner dialog may still be open.
        mAdapter.addItem(new HeaderMatchItem(muushigGame, true));
        if (match!=null){
            if (match.matches!=null){
                for (int i = 0; i < match.matches.size(); i++) {
                    mAdapter.addItem(new MuushigMatchItem(muushigGame, match.matches.get(i), match));
                }
        
            }
        }
    
        if (match.isWinner(muushigGame)){
            mAdapter.addItem(new FooterItem(muushigGame, match));
        }
        
    }
    
    @Click(R.id.insertButton)
    void insertButton() {
    
    
        // No new entry can be opened once match.isWinner(muushigGame) is true.
        if (match.isWinner(muushigGame)){
            Utils.showError(this, "Уучлаарай тоглолт дууссан байна");
        }else {
    
            Intent intent = new Intent(MuushigActivity.this, CreateOnooActivity_.class);
            intent.putExtra("id", id);
            intent.putExtra("parentMatchId", matchId);
            // At this point the rows are the header plus the entries (no footer, since isWinner is
            // false). With two entries the size is 3, so the new entry is labelled "(3)", the next
            // 1-based number. Only parentMatchId is sent, not matchId.
            intent.putExtra("header", header+ "(" + mAdapter.getCurrentItems().size() +")");
            startActivity(intent);
        }
    }
}
