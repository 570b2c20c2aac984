/*
 * Robolectric tests of the score keeping for muushig and "13": choosing a game, starting one,
 * entering and correcting rounds, the bill, renaming players and the history list. Helpers drive
 * each screen by its buttons and fields the way a player would, then follow the activity each step
 * starts. After any change the score screen is started again from its own intent, because a fresh
 * instance reads the stored game, and storedMuushig and storedPoker check what was saved. Grid
 * taps turn a seat and a point value into a cell index and scroll the grid until that cell is laid
 * out. MuushigRulesTest reuses these helpers.
 */
package mn.slide.ubinfo.ui.muushig;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;
import mn.slide.ubinfo.ui.muushig.model.PokerGame;
import mn.slide.ubinfo.ui.user.AppStart;

import static mn.slide.ubinfo.AppDriver.headerOnTop;
import static mn.slide.ubinfo.AppDriver.idleUntil;
import static mn.slide.ubinfo.AppDriver.shows;
import static mn.slide.ubinfo.AppDriver.start;
import static mn.slide.ubinfo.AppDriver.waitForText;
import static mn.slide.ubinfo.ui.user.AppStart.dialog;
import static mn.slide.ubinfo.ui.user.AppStart.follow;
import static mn.slide.ubinfo.ui.user.AppStart.row;
import static mn.slide.ubinfo.ui.user.AppStart.toastSays;
import static mn.slide.ubinfo.ui.user.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static mn.slide.ubinfo.ui.user.AppStart.click;
import static mn.slide.ubinfo.ui.user.AppStart.pickItem;
import static mn.slide.ubinfo.ui.user.AppStart.press;

/**
 * Score keeping for muushig and "13" (poker), from the apps grid's entry (HomeRecyclerItem type 101
 * starts ChoiceGameActivity_), through the screens as a player taps them; games are kept on the
 * device (DataStorage "muushigGame" / "pokerGame").
 */
@RunWith(RobolectricTestRunner.class)
public class MuushigJobsTest {

    /** The game chooser as the apps grid opens it. */
    static Activity chooser() throws Exception {
        // The chooser is started from an intent on top of the launched app instead of through a
        // tap on the apps grid.
        Activity app = AppStart.launch();
        return start(new Intent(app, ChoiceGameActivity_.class));
    }

    /** Chooser → the game's menu (its "Муушиг" or "13" button) → the menu's lower button ("Шинэ"). */
    static Activity newGameForm(boolean muushig) throws Exception {
        Activity chooser = chooser();
        // ChoiceGameActivity_ is used both as the chooser and as each game's menu; the test in
        // this file shows that muushigBtn on the menu opens the history.
        click(chooser, muushig ? R.id.muushigBtn : R.id.pokerBtn);
        Activity menu = follow(ChoiceGameActivity_.class);
        // On the menu, pokerBtn is the "Шинэ" button for both games, whichever game was chosen.
        click(menu, R.id.pokerBtn);
        return follow(muushig ? CreateMuushigActivity_.class : CreatePokerActivity_.class);
    }

    /** Screens that neither settle up nor add: no button shows above their list. */
    static void noButtons(Activity screen) {
        headerOnTop(screen, R.id.recyclerView);
        // isShown is also false when an ancestor is hidden, so either way of hiding the buttons
        // passes.
        assertFalse(screen.findViewById(R.id.cashButton).isShown());
        assertFalse(screen.findViewById(R.id.insertButton).isShown());
    }

    /** A field the user can tell by its hint. */
    static void named(Activity form, int id, String hint) {
        assertTrue(form.findViewById(id).isShown());
        // Checks the hint as well, because empty fields are told apart only by it.
        assertEquals(hint, ((EditText) form.findViewById(id)).getHint().toString());
    }

    /** A new muushig game of two players; returns its first match's score screen, which the list opens. */
    static MuushigActivity newMuushig(String p1, String p2, String ochkov, String boolt) throws Exception {
        Activity form = newGameForm(true);
        // The form must scroll to its top for the boolt field, and the fifth seat's field must
        // exist even though only two seats are filled.
        headerOnTop(form, R.id.booltEd);
        named(form, R.id.booltEd, "Боолт");
        named(form, R.id.ochkowEd, "Очков");
        named(form, R.id.p5Ed, "Тоглогч 5");
        type(form, R.id.p1Ed, p1);
        type(form, R.id.p2Ed, p2);
        type(form, R.id.ochkowEd, ochkov);
        type(form, R.id.booltEd, boolt);
        // The form closes itself; the test waits for that before following the match list it
        // starts.
        click(form, R.id.startBtn);
        assertTrue(idleUntil(form::isFinishing));
        MuushigListActivity list = follow(MuushigListActivity_.class);
        // The list, once it opens, starts the new game's first match, and that match screen is
        // returned.
        return follow(MuushigActivity_.class);
    }

    /** Taps the grid cell of a player's points (the grid has one column per seat, rows of 1..7 points). */
    static void tap(GridView grid, int column, int points) throws InterruptedException {
        // The grid is laid out row by row, with row points − 1 and column seat. With two columns,
        // seat 1 at 3 points is cell (3 − 1) × 2 + 1 = 5.
        AppDriver.tap(cell(grid, (points - 1) * grid.getNumColumns() + column));
    }

    /** The cell's button at the index, once the grid, scrolled to it, has laid it out. */
    static View cell(GridView grid, int index) throws InterruptedException {
        // Scrolling to the index makes the GridView lay that cell out; until then getChildAt
        // cannot reach it.
        grid.setSelection(index);
        // Each check advances the main looper by 20 ms, so a layout posted with a delay still
        // comes due.
        assertTrue(idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return grid.getChildAt(index - grid.getFirstVisiblePosition()) != null;
        }));
        // getChildAt counts from the first visible cell, so the index is made relative to it: cell
        // 13 with cell 10 first visible is child 3. The tappable part is the cell's pl1Btn.
        return grid.getChildAt(index - grid.getFirstVisiblePosition()).findViewById(R.id.pl1Btn);
    }

    /**
     * Enters one round from the score screen's "add" button (the points of each seat in order);
     * returns the score screen as it shows again when the form closes.
     */
    static MuushigActivity round(MuushigActivity match, int... points) throws Exception {
        click(match, R.id.insertButton);
        CreateOnooActivity form = follow(CreateOnooActivity_.class);
        GridView grid = form.findViewById(R.id.recyclerView);
        // Points are given in seat order, so varargs (5, 7) mean seat 0 takes 5 and seat 1 takes
        // 7.
        for (int seat = 0; seat < points.length; seat++) {
            tap(grid, seat, points[seat]);
        }
        // The form's insertButton saves the round; a refused round would leave the form open and
        // fail the wait below.
        click(form, R.id.insertButton);
        assertTrue(idleUntil(form::isFinishing));
        return again(match);
    }

    /** The same screen again, as Android shows it on return: it reads the stored game afresh. */
    static <T extends Activity> T again(Activity screen) throws Exception {
        // A new instance from the same intent stands in for the screen as shown again; the
        // caller's target type does the unchecked cast to T.
        return start(screen.getIntent());
    }

    static List<MuushigGame> storedMuushig() {
        // Both readers load the whole list kept under the game's storage key as an array of the
        // model type.
        return DataStorage_.getInstance_(RuntimeEnvironment.getApplication()).stringToArray("muushigGame", MuushigGame[].class);
    }

    static List<PokerGame> storedPoker() {
        return DataStorage_.getInstance_(RuntimeEnvironment.getApplication()).stringToArray("pokerGame", PokerGame[].class);
    }

    /** A new "13" game of three players with the prefilled limit of 30; returns its score screen. */
    static PokerActivity newPoker() throws Exception {
        Activity form = newGameForm(false);
        // The poker form opens with its limit filled in, so only names are typed; the sixth seat's
        // field must exist.
        headerOnTop(form, R.id.topLabelTv);
        assertTrue(shows(form, "Оноо"));   // the label of the prefilled limit
        named(form, R.id.p6Ed, "Тоглогч 6");
        type(form, R.id.p1Ed, "Бат");
        type(form, R.id.p2Ed, "Дорж");
        type(form, R.id.p3Ed, "Сараа");
        click(form, R.id.startBtn);
        assertTrue(idleUntil(form::isFinishing));
        return follow(PokerActivity_.class);
    }

    /** Taps a poker grid cell: rows of 0..13 points, one column per seat. */
    static void tapPoker(GridView grid, int column, int points) throws InterruptedException {
        // Poker rows start at 0 points, so there is no − 1: with three columns, seat 1 at 11
        // points is 11 × 3 + 1 = 34.
        AppDriver.tap(cell(grid, points * grid.getNumColumns() + column));
    }

    /** Enters a poker round from the score screen's "add" button; seats left out (or -1, an out player's hidden cells) keep their 0. */
    static PokerOnooActivity pokerRound(PokerActivity poker, int... points) throws Exception {
        click(poker, R.id.insertButton);
        PokerOnooActivity form = follow(PokerOnooActivity_.class);
        GridView grid = form.findViewById(R.id.recyclerView);
        for (int seat = 0; seat < points.length; seat++) {
            // A negative value skips the seat, which then keeps 0, just like a seat left out of
            // the varargs.
            if (points[seat] >= 0) tapPoker(grid, seat, points[seat]);
        }
        click(form, R.id.insertButton);
        // The form is returned without waiting, so callers can see a refused round still open or a
        // saved one finishing.
        return form;
    }

    @Test
    public void choosesAGameAndWhatToDo() throws Exception {
        Activity chooser = chooser();
        assertTrue(shows(chooser, "Муушиг"));
        assertTrue(shows(chooser, "13"));

        click(chooser, R.id.muushigBtn);
        Activity muushig = follow(ChoiceGameActivity_.class);
        assertTrue(shows(muushig, "Түүх"));
        assertTrue(shows(muushig, "Шинэ"));
        click(muushig, R.id.muushigBtn);
        // The history screen is checked as the recorded intent, with its "type" extra naming the
        // game, instead of being opened.
        Intent history = AppDriver.nextStarted();
        assertEquals(GameHistoryActivity_.class.getName(), history.getComponent().getClassName());
        assertEquals("muushig", history.getStringExtra("type"));
    }

    @Test
    public void startsAMuushigGameAndOpensItsFirstMatch() throws Exception {
        MuushigActivity match = newMuushig("Бат", "Дорж", "100", "50");

        assertTrue(shows(match, "Тоглолт - 1"));
        assertTrue(shows(match, "ОЧКОВ - 100, БООЛТ - 50"));
        headerOnTop(match, R.id.insertButton);
        assertTrue(shows(match, "Оноо нэмэх"));
        assertFalse(match.findViewById(R.id.cashButton).isShown());
        assertTrue(shows(match, "Бат"));
        assertTrue(shows(match, "Дорж"));
        // Starting a game saves it with exactly one match already in it.
        MuushigGame stored = storedMuushig().get(0);
        assertEquals("Бат", stored.p1);
        assertEquals(100, stored.ochkov);
        assertEquals(1, stored.matches.size());
    }

    @Test
    public void matchListAddsABooltMatch() throws Exception {
        MuushigActivity match = newMuushig("Бат", "Дорж", "100", "50");
        // The match list is found by the new match's id passed as the "id" extra.
        Intent listIntent = new Intent(match, MuushigListActivity_.class).putExtra("id", match.id);
        MuushigListActivity list = start(listIntent);
        headerOnTop(list, R.id.insertButton);
        assertTrue(shows(list, "Шинэ/Боолт"));
        assertFalse(list.findViewById(R.id.cashButton).isShown());   // no match won yet

        click(list, R.id.insertButton);
        // Item 1 of the dialog starts a boolt match rather than a new ochkov one.
        pickItem(dialog(), 1);   // "Боолт"
        MuushigActivity boolt = follow(MuushigActivity_.class);
        assertTrue(shows(boolt, "Боолт - 1"));

        MuushigListActivity later = start(listIntent);
        // The list numbers each kind of match on its own: the first ochkov match is Т1 and the
        // first boolt match is Б1.
        assertTrue(waitForText(later, "Т1"));
        assertTrue(waitForText(later, "Б1"));
        assertEquals(2, storedMuushig().get(0).matches.size());
    }

    @Test
    public void secondMatchIsTitledAsTheListNumbersIt() throws Exception {
        MuushigActivity match = newMuushig("Бат", "Дорж", "100", "50");
        Intent listIntent = new Intent(match, MuushigListActivity_.class).putExtra("id", match.id);
        MuushigListActivity list = start(listIntent);

        click(list, R.id.insertButton);
        pickItem(dialog(), 0);   // "Шинэ"
        MuushigActivity second = follow(MuushigActivity_.class);
        assertTrue(shows(second, "Тоглолт - 2"));
        // A second ochkov match is titled 2 and listed as Т2.
        assertTrue(waitForText(start(listIntent), "Т2"));
    }

    @Test
    public void keepsScoreUntilAPlayerWinsAndShowsThePayments() throws Exception {
        MuushigActivity match = newMuushig("Бат", "Дорж", "100", "50");

        // Бат takes 5 points a round; Дорж goes up (7) each time: 15 → 10 → 5 → 0 against 15 → 20 → 25 → 30.
        round(match, 5, 7);
        round(match, 5, 7);
        MuushigActivity later = round(match, 5, 7);
        // Row 0 is the names header, so row 3 is the third round; its mark must be on screen with
        // width and an image.
        View mark = row(later, 3).findViewById(R.id.pl1Iv);   // Бат's 0 in the last round: the winner's mark
        assertTrue(mark.isShown() && mark.getWidth() > 0 && ((ImageView) mark).getDrawable() != null);
        // Asking for row 4, the footer, makes the test fail unless the footer follows the three
        // rounds.
        row(later, 4);                               // the footer, below the rounds
        // Дорж's 30 points times the ochkov of 100 is 3,000, shown with a thousands separator.
        assertTrue(waitForText(later, "3,000₮"));   // Дорж's 30 points at 100 a point, to Бат
        assertEquals("p1", storedMuushig().get(0).matches.get(0).winnerPlayer);
        // Once a player has won, adding a round is refused with a toast.
        click(later, R.id.insertButton);
        assertTrue(toastSays("Уучлаарай тоглолт дууссан байна"));
    }

    @Test
    public void entersARoundAndCorrectsIt() throws Exception {
        MuushigActivity match = newMuushig("Бат", "Дорж", "100", "50");
        MuushigActivity later = round(match, 3, 2);
        assertTrue(waitForText(later, "12"));   // Бат: 15 − 3
        assertTrue(shows(later, "13"));         // Дорж: 15 − 2

        // Row 1 is the only round; tapping it opens the same form in correction mode.
        AppDriver.tap(row(later, 1));            // the round's row opens it for correction
        CreateOnooActivity form = follow(CreateOnooActivity_.class);
        assertTrue(shows(form, "Засах"));
        GridView grid = form.findViewById(R.id.recyclerView);
        // The new choices 1 and 4 leave 15 − 1 = 14 and 15 − 4 = 11.
        tap(grid, 0, 1);
        tap(grid, 1, 4);
        click(form, R.id.insertButton);
        assertTrue(idleUntil(form::isFinishing));

        MuushigActivity corrected = again(match);
        assertTrue(waitForText(corrected, "14"));
        assertTrue(shows(corrected, "11"));
        // The correction replaces the round instead of adding another one.
        assertEquals(1, storedMuushig().get(0).matches.get(0).matches.size());
    }

    @Test
    public void billSaysWhoPaysWhom() throws Exception {
        MuushigActivity match = newMuushig("Бат", "Дорж", "100", "50");
        round(match, 5, 7);
        round(match, 5, 7);
        round(match, 5, 7);
        MuushigListActivity list = start(new Intent(match, MuushigListActivity_.class).putExtra("id", match.id));
        // The cash button shows on the list only once a match has been won.
        assertEquals(View.VISIBLE, list.findViewById(R.id.cashButton).getVisibility());

        click(list, R.id.cashButton);
        Activity bill = follow(BillActivity_.class);
        noButtons(bill);

        // The bill pays the loser's 3,000 to the winner.
        assertTrue(waitForText(bill, "Дорж - > Бат 3,000₮"));
    }

    @Test
    public void renamesAndReordersThePlayers() throws Exception {
        MuushigActivity match = newMuushig("Бат", "Дорж", "100", "50");
        // Row 0 of the match screen, the names header, opens the name order screen.
        AppDriver.tap(row(match, 0));            // the names header
        SortNameActivity names = follow(SortNameActivity_.class);
        noButtons(names);
        assertTrue(waitForText(names, "1.Бат"));

        // Row 1 is the second player; tapping it opens a rename dialog with an input field.
        AppDriver.tap(row(names, 1));
        MaterialDialog rename = dialog();
        rename.getInputEditText().setText("Дорjоо");
        press(rename, DialogAction.POSITIVE);
        assertTrue(waitForText(names, "2.Дорjоо"));

        // A drag of the second row above the first.
        mn.slide.ubinfo.ui.explore.ExploreJobsTest.drag(row(names, 1).findViewById(R.id.row_handle), row(names, 0));
        MuushigGame stored = storedMuushig().get(0);
        assertEquals("Дорjоо", stored.p2);
        // After the drag, p2 is first in the stored order as well as renamed.
        assertEquals("p2", stored.sort.get(0));
        MuushigActivity later = again(match);
        // The first name column of the match screen shown again follows the new order.
        assertEquals("Дорjоо", ((android.widget.TextView) row(later, 0).findViewById(R.id.pl1Tv)).getText().toString());
    }

    @Test
    public void historyListsSavedGamesAndDeletesOne() throws Exception {
        MuushigActivity match = newMuushig("Бат", "Дорж", "100", "50");
        String date = storedMuushig().get(0).date;
        // The history lists the saved game by its stored date.
        Activity history = start(new Intent(match, GameHistoryActivity_.class).putExtra("type", "muushig"));
        assertTrue(waitForText(history, date));
        noButtons(history);

        AppDriver.tap(row(history, 0));
        MuushigListActivity list = follow(MuushigListActivity_.class);
        // Tapping a history row opens that game's match list.
        assertEquals(match.id, list.id);

        // A long press asks to delete; confirming removes the game from storage and from the
        // screen.
        row(history, 0).performLongClick();
        press(dialog(), DialogAction.POSITIVE);
        assertTrue(storedMuushig().isEmpty());
        assertFalse(shows(history, date));
    }

    @Test
    public void startsAPokerGame() throws Exception {
        PokerActivity poker = newPoker();

        assertTrue(shows(poker, "Оноо - 30"));
        headerOnTop(poker, R.id.insertButton);
        assertTrue(shows(poker, "Оноо нэмэх"));
        assertTrue(shows(poker, "Сараа"));
        PokerGame stored = storedPoker().get(0);
        assertEquals(30, stored.onoo);
        assertEquals(3, stored.playerCount());
        // A poker game has no rounds list at all (null, not empty) until its first round is saved.
        assertNull(stored.matches);
    }

    @Test
    public void keepsPokerScoreUntilOneIsLeftUnderTheLimit() throws Exception {
        PokerActivity poker = newPoker();
        assertTrue(pokerRound(poker, 13, 11).isFinishing());   // 13 counts triple, 11 double: 39, 22, 0
        // Each check is made on a fresh score screen, because the stored rounds are read when the
        // screen starts.
        PokerActivity later = again(poker);
        assertTrue(waitForText(later, "39"));
        assertTrue(shows(later, "22"));

        // Бат is out (39 ≥ 30); his column is gone from the next round's grid.
        assertTrue(pokerRound(later, -1, 10).isFinishing());    // Дорж: 22 + 10 = 32, out too
        PokerActivity finished = again(poker);
        assertTrue(waitForText(finished, "32"));
        click(finished, R.id.insertButton);
        assertTrue(toastSays("Уучлаарай тоглолт дууссан байна"));
        // Сараа, the one player still under 30, is the winner.
        assertEquals("p3", finished.winnerPlayer());
    }

    @Test
    public void entersAPokerRoundAndOpensItAgainForCorrection() throws Exception {
        PokerActivity poker = newPoker();
        pokerRound(poker, 12, 4);
        // Stored points are already weighted, so a 12 is kept as 24.
        assertEquals(24, storedPoker().get(0).matches.get(0).p1);   // 12 counts double
        assertEquals(4, storedPoker().get(0).matches.get(0).p2);

        PokerActivity later = again(poker);
        AppDriver.tap(row(later, 1));
        PokerOnooActivity form = follow(PokerOnooActivity_.class);
        assertTrue(shows(form, "Засах"));
        assertTrue(shows(form, "Тоглолт - 1"));
        // Only seat 1 is changed, to 5.
        tapPoker(form.findViewById(R.id.recyclerView), 1, 5);
        click(form, R.id.insertButton);
        assertTrue(form.isFinishing());
        // Seat 0 keeps its stored 24 and is not doubled again.
        assertEquals(24, storedPoker().get(0).matches.get(0).p1);
        assertEquals(5, storedPoker().get(0).matches.get(0).p2);
        // The correction replaces the first round; no second one is added.
        assertEquals(1, storedPoker().get(0).matches.size());
    }
}
