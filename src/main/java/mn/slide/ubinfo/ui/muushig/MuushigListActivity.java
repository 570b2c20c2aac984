/*
 * Lists every Match of the MuushigGame whose uid is the id extra: a header row, one row per match
 * (WinMatchItem when match.isWinner(muushigGame) is true, otherwise MatchItem), and an
 * AllFooterItem. Each onResume reads the game list stored under "muushigGame" and rebuilds the
 * rows; the cash button shows only if some match is a winner. New "ochkow" or "boolt" matches are
 * added through the insert dialog, saved by replacing the game in the stored list, and opened in
 * MuushigActivity_. When the matchId extra names an existing match, onResume opens it once and
 * then clears matchId.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import java.util.UUID;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.muushig.item.AllFooterItem;
import mn.slide.ubinfo.ui.muushig.item.HeaderMatchItem;
import mn.slide.ubinfo.ui.muushig.item.MatchItem;
import mn.slide.ubinfo.ui.muushig.item.WinMatchItem;
import mn.slide.ubinfo.ui.muushig.model.Match;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;
import mn.slide.ubinfo.ui.parent.ParentActivity;

@EActivity
public class MuushigListActivity extends ParentActivity {
    
    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;
    
    @ViewById(R.id.insertButton)
    Button insertButton;
    
    @ViewById(R.id.cashButton)
    Button cashButton;
    
    /**
     * matchId is optional. When it is set, the next onResume forwards straight to that match.
     */
    @Extra
    String id, matchId;
    
    MuushigGame muushigGame = null;
    DataStorage dataStorage;
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_history);
    }
    
    void initView() {
        
        insertButton.setText("Шинэ/Боолт");
    
        
        // The adapter starts without rows; onResume fills it, so initView has to run before
        // onResume.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this)
                .setAnimationOnReverseScrolling(true);
        
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        
        recyclerView.setHasFixedSize(false);
        
        insertButton.setVisibility(View.VISIBLE);
        
        // The header row holds position 0, so the match at muushigGame.matches index k sits at
        // adapter position k + 1, and that position goes to ochkowCount or booltCount.
        // MuushigActivity replaces this header value in its own onResume once it finds the match.
        mAdapter.mItemClickListener = (view, i) -> {
            if (mAdapter.getItem(i) instanceof MatchItem){
                
                MatchItem item = (MatchItem)mAdapter.getItem(i);
                Intent intent = new Intent(MuushigListActivity.this, MuushigActivity_.class);
                intent.putExtra("id", id);
                intent.putExtra("header", (item.getMatch().type.equalsIgnoreCase("ochkow") ? muushigGame.ochkowCount(i) : muushigGame.booltCount(i)));
                intent.putExtra("matchId", item.getMatch().uid);
                startActivity(intent);
                
            }else if (mAdapter.getItem(i) instanceof WinMatchItem){
    
                WinMatchItem item = (WinMatchItem)mAdapter.getItem(i);
                Intent intent = new Intent(MuushigListActivity.this, MuushigActivity_.class);
                intent.putExtra("id", id);
                intent.putExtra("header", (item.getMatch().type.equalsIgnoreCase("ochkow") ? muushigGame.ochkowCount(i) : muushigGame.booltCount(i)));
                intent.putExtra("matchId", item.getMatch().uid);
                startActivity(intent);
    
            }else if (mAdapter.getItem(i) instanceof HeaderMatchItem){
                
                Intent intent = new Intent(MuushigListActivity.this, SortNameActivity_.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "muushig");
                startActivity(intent);
            }
            return true;
        };
        
        // Both kinds of match row offer deletion after confirmation; the header and footer rows do
        // not.
        mAdapter.mItemLongClickListener = (i) -> {
            if (mAdapter.getItem(i) instanceof MatchItem){
                MatchItem item = (MatchItem)mAdapter.getItem(i);
                new MaterialDialog.Builder(MuushigListActivity.this)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .title("Та устгахдаа итгэлтэй байна уу")
                        .positiveText("Тийм")
                        .negativeText("Үгүй")
                        .onPositive((dialog, which) -> {
                            deleteMatch(item.getMatch());
                        })
                        .show();
            }else if (mAdapter.getItem(i) instanceof WinMatchItem){
                WinMatchItem item = (WinMatchItem)mAdapter.getItem(i);
                new MaterialDialog.Builder(MuushigListActivity.this)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .title("Та устгахдаа итгэлтэй байна уу")
                        .positiveText("Тийм")
                        .negativeText("Үгүй")
                        .onPositive((dialog, which) -> {
                            deleteMatch(item.getMatch());
                        })
                        .show();
            }
        };
    }
    
    /**
     * Removes the first match with the same uid (ignoring case) from the in-memory game and writes
     * the whole game back, so any other in-memory changes to it are saved as well.
     */
    public void deleteMatch(Match match){
        
        for (int i = 0; i < muushigGame.matches.size(); i++) {
            if (match.uid.equalsIgnoreCase(muushigGame.matches.get(i).uid)){
                muushigGame.matches.remove(i);
                break;
            }
        }
        
        // Copying into a new ArrayList gives a list whose elements can be replaced with set.
        List<MuushigGame> muushigGames = new ArrayList<>(dataStorage.stringToArray("muushigGame", MuushigGame[].class));
        
        for (int i = 0; i < muushigGames.size(); i++) {
            if (muushigGames.get(i).uid.equalsIgnoreCase(muushigGame.uid)){
                muushigGames.set(i, muushigGame);
                break;
            }
        }
        
        dataStorage.putObject("muushigGame", muushigGames);
        // onResume is called directly to reload and redraw; it also runs super.onResume().
        onResume();
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        mAdapter.clear();
        List<MuushigGame> muushigGames = dataStorage.stringToArray("muushigGame", MuushigGame[].class);
        
        // Everything below needs a stored game with uid id; otherwise muushigGame keeps its
        // previous value, which is null on the first run.
        for (int i = 0; i < muushigGames.size(); i++) {
            if (muushigGames.get(i).uid.equalsIgnoreCase(id)){
                muushigGame = muushigGames.get(i);
                break;
            }
        }
        
        initToolbar("Түүх", "ОЧКОВ - "  + muushigGame.ochkov + ", БООЛТ - " + muushigGame.boolt);
        mAdapter.addItem(new HeaderMatchItem(muushigGame, false));
        
        Match match = null;
        
        // If matches is null, only the header row is shown and the cash button keeps its previous
        // visibility.
        if (muushigGame.matches!=null){
            
            boolean isFinish = false;
            
            // One pass both adds the rows and finds the match named by matchId. There is no break,
            // so with duplicate uids the last one found wins. isFinish becomes true if any match
            // is a winner.
            for (int i = 0; i < muushigGame.matches.size(); i++) {
                if (muushigGame.matches.get(i).uid.equalsIgnoreCase(matchId)){
                    match = muushigGame.matches.get(i);
                }
                if (muushigGame.matches.get(i).isWinner(muushigGame)){
                    isFinish = true;
                    mAdapter.addItem(new WinMatchItem(muushigGame, muushigGame.matches.get(i)));
                }else {
                    mAdapter.addItem(new MatchItem(muushigGame, muushigGame.matches.get(i)));
                }
            }
    
            mAdapter.addItem(new AllFooterItem(muushigGame));
            
            if (isFinish){
                cashButton.setVisibility(View.VISIBLE);
            }else {
                cashButton.setVisibility(View.GONE);
            }
            
        }
    
    
        // Opens the requested match right away with the header for count 1.
        if (match!=null){
            Log.e("matchId", matchId);
            Intent intent = new Intent(MuushigListActivity.this, MuushigActivity_.class);
            intent.putExtra("id", id);
            intent.putExtra("header", (match.type.equalsIgnoreCase("ochkow") ? muushigGame.ochkowCount(1) : muushigGame.booltCount(1)));
            intent.putExtra("matchId", matchId);
            startActivity(intent);
    
            // Clearing matchId stops the screen from opening the match again when the user comes
            // back and onResume runs a second time.
            matchId = null;
        }
        
    }
    
    @Click(R.id.cashButton)
    void cashButton() {
    
        Intent intent = new Intent(MuushigListActivity.this, BillActivity_.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }
    
    /**
     * Offers two choices: index 0 creates an "ochkow" match and index 1 creates a "boolt" one.
     */
    @Click(R.id.insertButton)
    void insertButton() {
        
        List<String> items = new ArrayList<>();
        
        items.add("Шинэ");
        items.add("Боолт");
        
        new MaterialDialog.Builder(MuushigListActivity.this)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .title("Сонгоно уу")
                .items(items)
                .itemsCallback((dialog, view, which, text) -> {
                    
                    // The new match gets a random UUID and is appended to muushigGame.matches,
                    // which must already exist. It is saved before MuushigActivity_ opens it,
                    // because that activity finds it by reading storage. No header extra is sent;
                    // MuushigActivity sets the title itself.
                    Match m = new Match();
                    
                    if (which==0){
                        m.type = "ochkow";
                        m.uid = UUID.randomUUID().toString();
    
                        muushigGame.matches.add(m);
                        
    
                        List<MuushigGame> muushigGames = new ArrayList<>(dataStorage.stringToArray("muushigGame", MuushigGame[].class));
    
                        for (int i = 0; i < muushigGames.size(); i++) {
                            if (muushigGames.get(i).uid.equalsIgnoreCase(muushigGame.uid)){
                                muushigGames.set(i, muushigGame);
                                break;
                            }
                        }
                        
                        dataStorage.putObject("muushigGame", muushigGames);
    
                        Intent intent = new Intent(MuushigListActivity.this, MuushigActivity_.class);
                        intent.putExtra("id", id);
                        intent.putExtra("matchId", m.uid);
                        startActivity(intent);
                        
                    }else {
                        m.type = "boolt";
                        m.uid = UUID.randomUUID().toString();
    
                        muushigGame.matches.add(m);
    
                        // This branch matches the "ochkow" one except for the type it sets.
                        List<MuushigGame> muushigGames = new ArrayList<>(dataStorage.stringToArray("muushigGame", MuushigGame[].class));
    
                        for (int i = 0; i < muushigGames.size(); i++) {
                            if (muushigGames.get(i).uid.equalsIgnoreCase(muushigGame.uid)){
                                muushigGames.set(i, muushigGame);
                                break;
                            }
                        }
    
                        dataStorage.putObject("muushigGame", muushigGames);
    
                        Intent intent = new Intent(MuushigListActivity.this, MuushigActivity_.class);
                        intent.putExtra("id", id);
                        intent.putExtra("matchId", m.uid);
                        startActivity(intent);
                    }
                })
                .show();
    }
}
