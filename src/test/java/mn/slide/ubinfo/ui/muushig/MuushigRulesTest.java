/*
 * Robolectric tests of what the score-keeping screens refuse and how they count: required fields
 * on the new game forms, the choices a round needs, how a choice that pushes the round past five
 * is dropped, the bill's netting, and poker's single zero. Each test reaches the screen through
 * the MuushigJobsTest helpers, types or taps, and checks the refusal toast together with what was
 * or was not stored.
 */
package mn.slide.ubinfo.ui.muushig;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;

import static mn.slide.ubinfo.AppDriver.idleUntil;
import static mn.slide.ubinfo.AppDriver.start;
import static mn.slide.ubinfo.AppDriver.waitForText;
import static mn.slide.ubinfo.ui.muushig.MuushigJobsTest.newGameForm;
import static mn.slide.ubinfo.ui.muushig.MuushigJobsTest.newPoker;
import static mn.slide.ubinfo.ui.user.AppStart.pickItem;
import static mn.slide.ubinfo.ui.muushig.MuushigJobsTest.pokerRound;
import static mn.slide.ubinfo.ui.muushig.MuushigJobsTest.round;
import static mn.slide.ubinfo.ui.muushig.MuushigJobsTest.storedMuushig;
import static mn.slide.ubinfo.ui.muushig.MuushigJobsTest.storedPoker;
import static mn.slide.ubinfo.ui.user.AppStart.click;
import static mn.slide.ubinfo.ui.muushig.MuushigJobsTest.tap;
import static mn.slide.ubinfo.ui.user.AppStart.dialog;
import static mn.slide.ubinfo.ui.user.AppStart.follow;
import static mn.slide.ubinfo.ui.user.AppStart.toastSays;
import static mn.slide.ubinfo.ui.user.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The score-keeping rules the screens enforce: what a form refuses, how rounds count, how the bill settles. */
@RunWith(RobolectricTestRunner.class)
public class MuushigRulesTest {

    @Test
    public void newGameFormsNeedTwoPlayersAndTheirRates() throws Exception {
        Activity form = newGameForm(true);
        type(form, R.id.p1Ed, "Бат");
        // The form checks one field at a time: with only the first player typed it asks for player
        // 2 and says nothing of the rates yet.
        click(form, R.id.startBtn);
        assertTrue(toastSays("Тоглогч 2 оруулна уу"));
        type(form, R.id.p2Ed, "Дорж");
        type(form, R.id.ochkowEd, "100");
        click(form, R.id.startBtn);
        // With both players and the ochkov given, the missing boolt is the next refusal.
        assertTrue(toastSays("Боолт оруулна уу"));
        assertFalse(form.isFinishing());
        assertTrue(storedMuushig().isEmpty());

        // The poker form is started directly with the "type" extra "poker" rather than through the
        // chooser.
        Activity poker = start(new Intent(form, CreatePokerActivity_.class).putExtra("type", "poker"));
        type(poker, R.id.p1Ed, "Бат");
        type(poker, R.id.p2Ed, "Дорж");
        // A limit of 0 is refused with the same toast as a missing one.
        type(poker, R.id.onooEd, "0");
        click(poker, R.id.startBtn);
        assertTrue(toastSays("Оноо оруулна уу"));
        assertTrue(storedPoker().isEmpty());
    }

    @Test
    public void newGameFormsRefuseRatesThatAreNotNumbers() throws Exception {
        Activity form = newGameForm(true);
        type(form, R.id.p1Ed, "Бат");
        type(form, R.id.p2Ed, "Дорж");
        // Text that is not a number is refused with the same toast as an empty field.
        type(form, R.id.ochkowEd, "зуу");
        type(form, R.id.booltEd, "50");
        click(form, R.id.startBtn);
        assertTrue(toastSays("Очков оруулна уу"));
        assertTrue(storedMuushig().isEmpty());

        Activity poker = start(new Intent(form, CreatePokerActivity_.class).putExtra("type", "poker"));
        type(poker, R.id.p1Ed, "Бат");
        type(poker, R.id.p2Ed, "Дорж");
        type(poker, R.id.onooEd, "гуч");
        click(poker, R.id.startBtn);
        assertTrue(toastSays("Оноо оруулна уу"));
        assertTrue(storedPoker().isEmpty());
    }

    @Test
    public void aMuushigRoundMustGiveEveryoneAChoiceSummingToFiveWithTwoPlaying() throws Exception {
        MuushigActivity match = MuushigJobsTest.newMuushig("Бат", "Дорж", "100", "50");
        click(match, R.id.insertButton);
        CreateOnooActivity form = follow(CreateOnooActivity_.class);
        GridView grid = form.findViewById(R.id.recyclerView);

        // Only seat 0 is chosen, so the round is refused until every player has a choice.
        tap(grid, 0, 3);
        click(form, R.id.insertButton);
        assertTrue(toastSays("Бүх тоглогчийн оноог сонгоно уу"));

        // 3 + 1 = 4, which is refused because the choices must add up to 5.
        tap(grid, 1, 1);
        click(form, R.id.insertButton);
        assertTrue(toastSays("Тоглочдын онооны нийлбэр 5 байх ёстой"));

        // Дорж sits the round out (6): only one player would be left playing.
        tap(grid, 0, 5);
        tap(grid, 1, 6);
        click(form, R.id.insertButton);
        assertTrue(toastSays("Дор хаяж 2 тоглогч тоглох ёстой"));
        assertFalse(form.isFinishing());
        // None of the refused tries saved a round in the first match.
        assertTrue(storedMuushig().get(0).matches.get(0).matches.isEmpty());
    }

    @Test
    public void aChoicePushingTheRoundOverFiveClearsTheEarlierOne() throws Exception {
        Activity form = newGameForm(true);
        type(form, R.id.p1Ed, "Бат");
        type(form, R.id.p2Ed, "Дорж");
        type(form, R.id.p3Ed, "Сараа");
        type(form, R.id.ochkowEd, "100");
        type(form, R.id.booltEd, "50");
        click(form, R.id.startBtn);
        assertTrue(idleUntil(form::isFinishing));
        follow(MuushigListActivity_.class);
        MuushigActivity match = follow(MuushigActivity_.class);
        click(match, R.id.insertButton);
        CreateOnooActivity round = follow(CreateOnooActivity_.class);
        GridView grid = round.findViewById(R.id.recyclerView);

        tap(grid, 0, 3);
        tap(grid, 1, 3);    // 3 + 3 > 5: Бат's 3 is dropped

        // The dropped choice goes back to 0 while the newer 3 stays.
        assertEquals(0, round.getPoint("p1").selectedOnoo);
        assertEquals(3, round.getPoint("p2").selectedOnoo);
        // Бат's 2 and Дорж's 3 make 5; Сараа's 7 counts for nothing in the sum, so sumOnoo is 5.
        tap(grid, 0, 2);
        tap(grid, 2, 7);    // Сараа goes up; 7 is outside the sum
        assertEquals(5, round.sumOnoo());
        click(round, R.id.insertButton);
        assertTrue(idleUntil(round::isFinishing));
    }

    @Test
    public void billNetsEveryFinishedMatchAndSettlesSmallestDebtFirst() throws Exception {
        Activity form = newGameForm(true);
        type(form, R.id.p1Ed, "Бат");
        type(form, R.id.p2Ed, "Дорж");
        type(form, R.id.p3Ed, "Сараа");
        type(form, R.id.ochkowEd, "100");
        type(form, R.id.booltEd, "50");
        click(form, R.id.startBtn);
        assertTrue(idleUntil(form::isFinishing));
        MuushigListActivity list = follow(MuushigListActivity_.class);
        MuushigActivity match = follow(MuushigActivity_.class);
        // Ochkov match (100 a point): Бат wins; Дорж is left with 30, Сараа with 15.
        for (int i = 0; i < 3; i++) {
            match = round(match, 5, 7, 6);
        }
        // Boolt match (50 a point), from the list as it shows again: Дорж wins; Бат is left with 15, Сараа with 30.
        list = start(new Intent(list, MuushigListActivity_.class).putExtra("id", list.id));
        click(list, R.id.insertButton);
        pickItem(dialog(), 1);
        MuushigActivity boolt = follow(MuushigActivity_.class);
        for (int i = 0; i < 3; i++) {
            boolt = round(boolt, 6, 5, 7);
        }

        // Бат: +4,500 − 750 = 3,750; Дорж: −3,000 + 2,250 = −750; Сараа: −1,500 − 1,500 = −3,000.
        MuushigGame game = storedMuushig().get(0);
        assertEquals(3750, game.playerTotal("p1"));
        assertEquals(-750, game.playerTotal("p2"));
        // The bill covers the whole game and is opened by the game's uid, not a match id.
        Activity bill = start(new Intent(list, BillActivity_.class).putExtra("id", game.uid));
        // Each debtor pays the winner its net: Дорж 750 and Сараа 3,000.
        assertTrue(waitForText(bill, "Дорж - > Бат 750₮"));
        assertTrue(waitForText(bill, "Сараа - > Бат 3,000₮"));
    }

    @Test
    public void aPokerRoundNeedsExactlyOneZero() throws Exception {
        PokerActivity poker = newPoker();

        // With no taps every seat is 0, which is more than one zero, so the round is refused.
        PokerOnooActivity form = pokerRound(poker);            // everyone left at 0
        assertTrue(toastSays("1 тоглогч 0 оноо авах ёстой"));
        assertFalse(form.isFinishing());
        // Only seat 0 scores; seats 1 and 2 are both still 0, so this is refused too.
        pokerRound(poker, 3);                                   // two still at 0
        assertTrue(toastSays("1 тоглогч 0 оноо авах ёстой"));
        // No refused round was saved, so the rounds list is still null.
        assertNull(storedPoker().get(0).matches);

        // Scores 3, 4 and 0 leave exactly one zero, so the round is saved and the form closes.
        assertTrue(pokerRound(poker, 3, 4).isFinishing());
        assertEquals(1, storedPoker().get(0).matches.size());
    }
}
