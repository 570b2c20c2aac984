/*
 * Checks what the applications screens refuse, and that each refusing screen stays open. Register
 * refuses a malformed e-mail and a phone a seed user already has. The profile refuses missing
 * fields or a missing district, send refuses a missing text or category, and a rating needs a
 * star. One test follows the "Миний" tab through the service's own login and checks it lists only
 * that user's applications. Screens are reached through CapitalJobsTest's shared helpers.
 */
package mn.slide.ubinfo.ui.capital;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.capital.Capital;
import mn.slide.ubinfo.ui.user.AppStart;

import static mn.slide.ubinfo.AppDriver.idleUntil;
import static mn.slide.ubinfo.AppDriver.start;
import static mn.slide.ubinfo.AppDriver.waitForText;
import static mn.slide.ubinfo.ui.capital.CapitalJobsTest.NEWEST;
import static mn.slide.ubinfo.ui.user.AppStart.click;
import static mn.slide.ubinfo.ui.capital.CapitalJobsTest.OPEN;
import static mn.slide.ubinfo.ui.capital.CapitalJobsTest.feed;
import static mn.slide.ubinfo.ui.capital.CapitalJobsTest.listShows;
import static mn.slide.ubinfo.ui.capital.CapitalJobsTest.next;
import static mn.slide.ubinfo.ui.capital.CapitalJobsTest.returnTo;
import static mn.slide.ubinfo.ui.capital.CapitalJobsTest.signIn;
import static mn.slide.ubinfo.ui.capital.CapitalJobsTest.tabList;
import static mn.slide.ubinfo.AppDriver.tapRow;
import static mn.slide.ubinfo.ui.user.AppStart.toastSays;
import static mn.slide.ubinfo.ui.user.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the applications screens refuse, and where the list that needs the service's user sends one. */
@RunWith(RobolectricTestRunner.class)
public class CapitalRulesTest {

    @Test
    public void registerRefusesABadEmailAtOnceAndATakenPhoneFromTheServer() throws Exception {
        Activity app = AppStart.launch();
        CapitalRegisterActivity register = start(new Intent(app, CapitalRegisterActivity_.class));

        // An e-mail without "@" is refused on the spot, as an error on the field rather than a
        // toast.
        type(register, R.id.email, "dulmaa-ubinfo.mn");
        type(register, R.id.phoneNumber, "99112233");
        click(register, R.id.registerButton);
        // String.valueOf turns the error CharSequence into a String, so equals can compare it with
        // the expected text.
        assertEquals("Мэйл хаягаа оруулна уу", String.valueOf(register.email.getError()));

        // With the e-mail fixed, 99112233 is bat's phone, so this refusal comes from the server as
        // a toast.
        type(register, R.id.email, "dulmaa@ubinfo.mn");   // the phone is a seed user's
        click(register, R.id.registerButton);
        assertTrue(toastSays("Энэ мэйл эсвэл утсаар бүртгэл үүссэн байна"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void profileNeedsEveryFieldAndADistrict() throws Exception {
        Activity app = AppStart.launch();
        CapitalUserActivity profile = start(new Intent(app, CapitalUserActivity_.class));

        // Only the last name is typed, so the first-name field gets the error and the last name
        // none.
        type(profile, R.id.lastNameEd, "Бат");
        click(profile, R.id.saveBtn);
        assertEquals("Бөглөнө үү", String.valueOf(((EditText) profile.findViewById(R.id.firstnameEd)).getError()));
        assertNull(((EditText) profile.findViewById(R.id.lastNameEd)).getError());

        type(profile, R.id.firstnameEd, "Туяа");
        type(profile, R.id.registerEd, "УБ99010101");
        type(profile, R.id.phoneNumber, "95554433");
        type(profile, R.id.addressEd, "Чингэлтэй дүүрэг");
        // Every field is now filled, so only the district rule is left to fail.
        click(profile, R.id.saveBtn);   // no district list stored: none to choose
        assertTrue(toastSays("Дүүргээ сонгоно уу"));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void myApplicationsTabSignsInToTheServiceNotTheAppThenListsTheUsersOwn() throws Exception {
        Activity feed = feed();
        RecyclerView tabs = feed.findViewById(R.id.recyclerView);
        // Tab 4 may lie off-screen in the strip, so the strip is scrolled and its holder awaited
        // before the tap.
        tabs.scrollToPosition(4);
        assertTrue(idleUntil(() -> tabs.findViewHolderForAdapterPosition(4) != null));

        AppDriver.tap(tabs.findViewHolderForAdapterPosition(4).itemView);   // "Миний"
        // The service's own login opens; signIn hands its result to the feed, which then loads the
        // list.
        signIn(feed, next(CapitalLoginActivity_.class), "bat@ubinfo.mn", "99112233");

        // OPEN is bat's and NEWEST is another user's, so only OPEN may appear.
        ListView mine = tabList(feed, 4);
        assertTrue(listShows(mine, OPEN));          // bat's
        assertFalse(listShows(mine, NEWEST));       // another user's
        assertNull(AppDriver.nextStarted());        // the list's refusal before the sign-in opened no app login
    }

    @Test
    public void sendNeedsTheTextAndACategoryAndGoesWithoutAPhotoToo() throws Exception {
        Activity feed = feed();
        click(feed, R.id.sendButton);
        signIn(feed, next(CapitalLoginActivity_.class), "bat@ubinfo.mn", "99112233");
        Intent toSend = next(SendCapitalActivity_.class);
        SendCapitalActivity send = start(toSend);

        // An empty text is refused as an error on descEd.
        click(send, R.id.sendButton);
        assertEquals("Бөглөнө үү", String.valueOf(send.descEd.getError()));
        type(send, R.id.descEd, "Гудамжны нохой олширсон.");
        // With text typed, the spinner still on hint row 0 gives the category toast.
        click(send, R.id.sendButton);
        assertTrue(toastSays("Ангилал сонгоно уу"));

        // Row 1 is the first real category; this send goes without a photo.
        send.categorySpinner.setSelection(1);
        click(send, R.id.sendButton);
        assertTrue(waitForText(send, "бүртгэгдлээ"));
        AppStart.runAnimations();
        returnTo(feed, toSend, send);
        ListView mine = tabList(feed, 4);
        assertTrue(listShows(mine, "Гудамжны нохой олширсон."));
        // The new application, first in the user's list, has no image.
        assertNull(((Capital) mine.getAdapter().getItem(0)).getImage());
    }

    @Test
    public void aRatingNeedsAStar() throws Exception {
        Activity feed = feed();
        click(feed, R.id.rateButton);
        signIn(feed, next(CapitalLoginActivity_.class), "bat@ubinfo.mn", "99112233");
        RateOrgActivity rate = start(next(RateOrgActivity_.class));
        assertTrue(idleUntil(() -> rate.listView.getWrappedList().getChildAt(0) != null));
        // A tap on the first organisation opens the rating popup.
        tapRow(rate.listView.getWrappedList().getChildAt(0));
        Activity pop = start(next(RateOrgPopActivity_.class));

        // Comment is pressed without touching any star; a toast must refuse it and the popup must
        // stay open.
        click(pop, R.id.commentBtn);

        assertTrue(toastSays("Та үнэлгээгээ өгнө үү"));
        assertFalse(pop.isFinishing());
    }
}
