package mn.slide.ubinfo.ui.capital;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.user.AppStart;
import mn.slide.ubinfo.ui.user.LoginActivity_;

import static mn.slide.ubinfo.AppDriver.idleUntil;
import static mn.slide.ubinfo.AppDriver.start;
import static mn.slide.ubinfo.ui.capital.CapitalJobsTest.feed;
import static mn.slide.ubinfo.ui.user.AppStart.click;
import static mn.slide.ubinfo.ui.user.AppStart.toastSays;
import static mn.slide.ubinfo.ui.user.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the applications screens refuse, and where a list that needs a signed-in user sends one. */
@RunWith(RobolectricTestRunner.class)
public class CapitalRulesTest {

    @Test
    public void registerRefusesABadEmailAtOnceAndATakenPhoneFromTheServer() throws Exception {
        Activity app = AppStart.launch();
        CapitalRegisterActivity register = start(new Intent(app, CapitalRegisterActivity_.class));

        type(register, R.id.email, "dulmaa-ubinfo.mn");
        type(register, R.id.phoneNumber, "99112233");
        click(register, R.id.registerButton);
        assertEquals("Мэйл хаягаа оруулна уу", String.valueOf(register.email.getError()));

        type(register, R.id.email, "dulmaa@ubinfo.mn");   // the phone is a seed user's
        click(register, R.id.registerButton);
        assertTrue(toastSays("Энэ мэйл эсвэл утсаар бүртгэл үүссэн байна"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void profileNeedsEveryFieldAndADistrict() throws Exception {
        Activity app = AppStart.launch();
        CapitalUserActivity profile = start(new Intent(app, CapitalUserActivity_.class));

        type(profile, R.id.lastNameEd, "Бат");
        click(profile, R.id.saveBtn);
        assertEquals("Бөглөнө үү", String.valueOf(((EditText) profile.findViewById(R.id.firstnameEd)).getError()));
        assertNull(((EditText) profile.findViewById(R.id.lastNameEd)).getError());

        type(profile, R.id.firstnameEd, "Туяа");
        type(profile, R.id.registerEd, "УБ99010101");
        type(profile, R.id.phoneNumber, "95554433");
        type(profile, R.id.addressEd, "Чингэлтэй дүүрэг");
        click(profile, R.id.saveBtn);   // no district list stored: none to choose
        assertTrue(toastSays("Дүүргээ сонгоно уу"));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void myApplicationsTabSendsASignedOutUserToLogin() throws Exception {
        Activity feed = feed();
        RecyclerView tabs = feed.findViewById(R.id.recyclerView);
        tabs.scrollToPosition(4);
        assertTrue(idleUntil(() -> tabs.findViewHolderForAdapterPosition(4) != null));

        tabs.findViewHolderForAdapterPosition(4).itemView.performClick();   // "Миний"

        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = AppDriver.nextStarted()) != null));
        assertEquals(LoginActivity_.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("warning", false));
    }
}
