/*
 * Checks that DataStorage keeps objects as JSON in the "UbInfoDataStorage" shared-preferences file
 * and returns them. In the first test, an object stored through the application context is read
 * back through a storage obtained from an activity. In the second, a stored list comes back in
 * order. Both tests get their storage from DataStorage_.getInstance_, so what one context writes
 * the other reads from the same file.
 */
package mn.slide.ubinfo.ui;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataStorageTest {

    @Test
    public void userStoredAtLoginIsReadByALaterScreenAndKeptOnDisk() {
        UbInfoApplication app = UbInfoApplication.getInstance();
        User user = new Gson().fromJson("{\"email\":\"bat@mail.mn\",\"name\":\"Бат\"}", User.class);
        // The object is stored from the application context and committed. The read below goes
        // through an activity context, which shows that both contexts reach the same stored value.
        DataStorage loginStore = DataStorage_.getInstance_(app);
        loginStore.putObject("user", user);
        loginStore.commit();

        Activity laterScreen = Robolectric.buildActivity(Activity.class).create().get();
        User read = DataStorage_.getInstance_(laterScreen).getObject("user", User.class);

        assertEquals("bat@mail.mn", read.getEmail());
        assertEquals("Бат", read.getName());
        // Kept in the preferences file, so a restarted app reads it too.
        String onDisk = app.getSharedPreferences("UbInfoDataStorage", Context.MODE_PRIVATE).getString("user", null);
        assertTrue(onDisk.contains("bat@mail.mn"));
    }

    @Test
    public void storedListComesBackInOrderAndMissingListIsEmpty() {
        DataStorage storage = DataStorage_.getInstance_(UbInfoApplication.getInstance());
        // With nothing stored under the key, getObject gives null. stringToArray gives an empty
        // list rather than null, so callers can add to it at once.
        assertNull(storage.getObject("muushigGame", MuushigGame.class));
        List<MuushigGame> none = storage.stringToArray("muushigGame", MuushigGame[].class);
        assertEquals(0, none.size());

        List<MuushigGame> games = new ArrayList<>();
        MuushigGame first = new MuushigGame();
        first.uid = "a";
        first.ochkov = 10;
        MuushigGame second = new MuushigGame();
        second.uid = "b";
        games.add(first);
        games.add(second);
        // The whole list is stored under one key as a JSON array. stringToArray turns it back into
        // a List whose order matches the stored one, as the index checks below show: "a" with
        // ochkov 10 comes first, then "b".
        storage.putObject("muushigGame", games);

        List<MuushigGame> read = storage.stringToArray("muushigGame", MuushigGame[].class);
        assertEquals(2, read.size());
        assertEquals("a", read.get(0).uid);
        assertEquals(10, read.get(0).ochkov);
        assertEquals("b", read.get(1).uid);
        // Screens add to the list they read and store it again.
        read.add(new MuushigGame());
        assertEquals(3, read.size());
    }
}
