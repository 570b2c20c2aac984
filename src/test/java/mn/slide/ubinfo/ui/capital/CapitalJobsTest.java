package mn.slide.ubinfo.ui.capital;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.capital.CapitalData;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.user.AppStart;

import static mn.slide.ubinfo.AppDriver.idleUntil;
import static mn.slide.ubinfo.AppDriver.shows;
import static mn.slide.ubinfo.AppDriver.start;
import static mn.slide.ubinfo.AppDriver.waitForText;
import static mn.slide.ubinfo.ui.user.AppStart.click;
import static mn.slide.ubinfo.ui.user.AppStart.follow;
import static mn.slide.ubinfo.ui.user.AppStart.toastSays;
import static mn.slide.ubinfo.ui.user.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Citizens' applications, from the apps grid's entry (HomeRecyclerItem type 29 starts
 * CapitalFeedActivity_), against the stand-in server's seed applications
 * (stubs/server/data/capitalApplications.json). The service's own login screen
 * (CapitalLoginActivity) is started by nothing in the app; its register and profile screens are
 * started here with the intents it builds.
 */
@RunWith(RobolectricTestRunner.class)
public class CapitalJobsTest {

    static final String NEWEST = "Ахмадын тэтгэмжийн бичиг баримт удаан шийдвэрлэгдэж байна.";
    static final String OPEN = "Байрны халуун ус гурав хоног тасарсан.";

    static Activity feed() throws Exception {
        Activity app = AppStart.launch();
        return start(new Intent(app, CapitalFeedActivity_.class));
    }

    /** The list of the tab at the position (the pager keeps its neighbours too). */
    static ListView tabList(Activity feed, int position) throws InterruptedException {
        ListView[] list = new ListView[1];
        assertTrue("tab " + position + " shows", idleUntil(() -> {
            for (Fragment f : ((FragmentActivity) feed).getSupportFragmentManager().getFragments()) {
                if (f instanceof CapitalListFragment && ((CapitalListFragment) f).position == position && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.listView);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0;
        }));
        return list[0];
    }

    /** The list's first row once laid out (the clock runs, so the layout frame comes). */
    static View firstRow(ListView list) throws InterruptedException {
        assertTrue("the first row shows", idleUntil(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.descTextView) != null;
        }));
        return list.getChildAt(0);
    }

    static boolean listShows(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.widget.TextView desc = list.getAdapter().getView(i, null, list).findViewById(R.id.descTextView);
            if (desc != null && text.equals(desc.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void browsesApplicationsByStatus() throws Exception {
        Activity feed = feed();
        ListView latest = tabList(feed, 0);
        assertTrue(waitForText(feed, NEWEST));
        assertTrue(listShows(latest, OPEN));

        RecyclerView tabs = feed.findViewById(R.id.recyclerView);
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();   // "Шийдвэрлэсэн"
        ListView solved = tabList(feed, 2);

        assertTrue(listShows(solved, NEWEST));
        assertFalse(listShows(solved, OPEN));
    }

    @Test
    public void opensAnApplication() throws Exception {
        Activity feed = feed();
        ListView latest = tabList(feed, 0);

        latest.performItemClick(firstRow(latest), 0, latest.getItemIdAtPosition(0));
        Activity info = follow(CapitalInfoActivity_.class);

        assertTrue(waitForText(info, NEWEST));
        assertTrue(shows(info, "№ Ө-00004"));
        assertTrue(shows(info, "Шийдвэрлэсэн"));
    }

    @Test
    public void votesForAnApplicationAndTheServerCountsIt() throws Exception {
        Activity feed = feed();
        ListView latest = tabList(feed, 0);
        View first = firstRow(latest);
        assertEquals("2", ((android.widget.TextView) first.findViewById(R.id.voteCountTv)).getText().toString());

        first.findViewById(R.id.voteUpBtn).performClick();

        assertTrue(toastSays("Амжилттай дэмжлээ"));
        assertTrue(idleUntil(() -> "3".equals(((android.widget.TextView) latest.getChildAt(0).findViewById(R.id.voteCountTv)).getText().toString())));
        assertEquals(View.INVISIBLE, latest.getChildAt(0).findViewById(R.id.voteUpBtn).getVisibility());
        // A later load of the list sees the vote.
        ListView again = tabList(start(new Intent(feed, CapitalFeedActivity_.class)), 0);
        assertEquals("3", ((android.widget.TextView) again.getAdapter().getView(0, null, again).findViewById(R.id.voteCountTv)).getText().toString());
    }

    @Test
    public void registersForTheService() throws Exception {
        Activity app = AppStart.launch();
        Activity register = start(new Intent(app, CapitalRegisterActivity_.class));

        type(register, R.id.email, "dulmaa@ubinfo.mn");
        type(register, R.id.phoneNumber, "99887766");
        click(register, R.id.registerButton);

        assertTrue(toastSays("Бүртгэл амжилттай. Мэйл хаяг, утасны дугаараараа нэвтэрнэ үү"));
        assertTrue(register.isFinishing());
        // The service now knows the new account (and the session is signed in to it).
        CapitalData info = ServiceClient.getInstance().getClient(UbInfoConnection.class).applicationInfo().execute().body().getData();
        assertEquals("99887766", info.getUser().getPhone());
    }

    @Test
    public void editsTheServiceProfile() throws Exception {
        Activity app = AppStart.launch();
        Activity register = start(new Intent(app, CapitalRegisterActivity_.class));
        type(register, R.id.email, "tuya@ubinfo.mn");
        type(register, R.id.phoneNumber, "95554433");
        click(register, R.id.registerButton);
        assertTrue(idleUntil(register::isFinishing));
        // What the service's login screen stores for its signed-in user (CapitalLoginActivity.logoutButton's reload).
        UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
        DataStorage_.getInstance_(app).putObject("applicationInfo", connection.applicationInfo().execute().body().getData());

        CapitalUserActivity profile = start(new Intent(app, CapitalUserActivity_.class));
        assertEquals("95554433", profile.phoneNumber.getText().toString());
        type(profile, R.id.lastNameEd, "Бат");
        type(profile, R.id.firstnameEd, "Туяа");
        type(profile, R.id.registerEd, "УБ99010101");
        type(profile, R.id.addressEd, "Чингэлтэй дүүрэг");
        profile.districtSpinner.setSelection(1);
        click(profile, R.id.saveBtn);

        assertTrue(toastSays("Амжилттай хадгаллаа"));
        assertTrue(profile.isFinishing());
        CapitalData info = connection.applicationInfo().execute().body().getData();
        assertEquals("Туяа", info.getUser().getFirstname());
        assertNotNull(info.getUser().getProvince());
    }
}
