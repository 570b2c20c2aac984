/*
 * Shows the stored games of one kind, last stored first: muushig when the type extra equals
 * "muushig" (ignoring case), poker for any other value. onResume clears the list and rebuilds it
 * from storage. A tap opens the game by uid in MuushigListActivity_ or PokerActivity_, and a long
 * press asks for confirmation before deleteMatch removes it. deleteMatch writes the shorter list
 * back and calls onResume to rebuild the view.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.muushig.item.HistoryItem;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;
import mn.slide.ubinfo.ui.muushig.model.PokerGame;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class GameHistoryActivity extends ParentActivity {

  @Extra
  String type;

  @Bean
  DataStorage dataStorage;

  @ViewById
  RecyclerView recyclerView;

  /**
   * Filled only by onResume; positions follow the reversed list, so position 0 is the last stored
   * game.
   */
  FlexibleAdapter<AbstractFlexibleItem> mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_history);
  }

  @AfterViews
  void initView() {
    initToolbar("Түүх");

    (mAdapter = new FlexibleAdapter<>(null, this,
        true)).addListener(this)
        .setAnimationOnReverseScrolling(true);
    final LinearLayoutManager llm = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(llm);
    recyclerView.setAdapter(mAdapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setHasFixedSize(false);

    // The item is cast to HistoryItem, the only item type added; the uid is taken from the muushig
    // or the poker game according to type.
    mAdapter.mItemClickListener = (view, i) -> {

      HistoryItem historyItem = (HistoryItem) mAdapter.getItem(i);
      Intent intent;
      if (type.equalsIgnoreCase("muushig")) {
        intent = new Intent(this, MuushigListActivity_.class);
        intent.putExtra("id", historyItem.getMuushigGame().uid);
      } else {
        intent = new Intent(this, PokerActivity_.class);
        intent.putExtra("id", historyItem.getPokerGame().uid);
      }
      startActivity(intent);
      return true;
    };

    // Deletion happens only on the positive button; choosing the negative one leaves storage
    // unchanged.
    mAdapter.mItemLongClickListener = i -> {

      HistoryItem historyItem = (HistoryItem) mAdapter.getItem(i);
      if (type.equalsIgnoreCase("muushig")) {
        new MaterialDialog.Builder(GameHistoryActivity.this).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
            .title("Та устгахдаа итгэлтэй байна уу")
            .positiveText("Тийм")
            .negativeText("Үгүй")
            .onPositive((dialog, which) -> deleteMatch(historyItem.getMuushigGame().uid))
            .show();
      } else {
        new MaterialDialog.Builder(GameHistoryActivity.this).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
            .title("Та устгахдаа итгэлтэй байна уу")
            .positiveText("Тийм")
            .negativeText("Үгүй")
            .onPositive((dialog, which) -> deleteMatch(historyItem.getPokerGame().uid))
            .show();
      }

    };
  }

  /**
   * Scans from the end and removes only the first match found there, which is the last stored game
   * with that uid; an unknown uid removes nothing, but the list is still written back.
   */
  public void deleteMatch(String gameId) {

    if (type.equalsIgnoreCase("muushig")) {
      List<MuushigGame> muushigGames = dataStorage.stringToArray("muushigGame", MuushigGame[].class);
      for (int i = muushigGames.size(); i > 0; i--) {
        if (muushigGames.get((i - 1)).uid.equalsIgnoreCase(gameId)) {
          muushigGames.remove((i - 1));
          break;
        }
      }
      dataStorage.putObject("muushigGame", muushigGames);
    } else {
      List<PokerGame> pokerGames = dataStorage.stringToArray("pokerGame", PokerGame[].class);
      for (int i = pokerGames.size(); i > 0; i--) {
        if (pokerGames.get((i - 1)).uid.equalsIgnoreCase(gameId)) {
          pokerGames.remove((i - 1));
          break;
        }
      }
      dataStorage.putObject("pokerGame", pokerGames);
    }

    // Calling onResume directly rebuilds the list from the storage just written.
    onResume();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Clearing first stops repeated resumes and deletions from duplicating rows.
    mAdapter.clear();

    if (type.equalsIgnoreCase("muushig")) {
      List<MuushigGame> muushigGames = dataStorage.stringToArray("muushigGame", MuushigGame[].class);

      // Counting down from size to 1 adds the games in reverse storage order; with stored games A,
      // B and C the rows read C, B, A.
      for (int i = muushigGames.size(); i > 0; i--) {
        mAdapter.addItem(new HistoryItem(muushigGames.get(i - 1)));
      }
    } else {
      List<PokerGame> pokerGames = dataStorage.stringToArray("pokerGame", PokerGame[].class);

      for (int i = pokerGames.size(); i > 0; i--) {
        mAdapter.addItem(new HistoryItem(pokerGames.get(i - 1)));
      }
    }
  }
}
