package mn.slide.ubinfo.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity_;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.SplashActivity;

import static mn.slide.ubinfo.AppDriver.idleUntil;
import static mn.slide.ubinfo.AppDriver.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start and the few screen actions the account, score-keeping, election and capital
 * tests share (AppDriver does the rest).
 */
public final class AppStart {

    private AppStart() {
    }

    /**
     * The app's start up to the moment it opens the home screen (SplashActivity: ping with the
     * login keys, the saved login); returns the launcher, as a context for the intents that follow.
     */
    public static Activity launch() throws Exception {
        Activity splash = AppDriver.launch(SplashActivity.class);
        Intent[] home = new Intent[1];
        assertTrue("the launcher opens the home screen", idleUntil(() -> (home[0] = nextStarted()) != null));
        assertEquals(HomeNewActivity_.class.getName(), home[0].getComponent().getClassName());
        return splash;
    }

    /** The start with the user name and password the app saved at an earlier login. */
    public static Activity launchLoggedIn(String email, String password) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("UbInfo", 0).edit()
                .putString("UbInfoUserName", email)
                .putString("UbInfoPass", password)
                .commit();
        return launch();
    }

    /** The next activity the app started: checks its class and starts it. */
    public static <T extends Activity> T follow(Class<? extends Activity> expected) throws Exception {
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return AppDriver.start(intent);
    }

    /** The row view of a RecyclerView item, once it is laid out. */
    public static View row(Activity activity, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        assertTrue("row " + position + " shows", idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) throws InterruptedException {
        AppDriver.tap(activity.findViewById(id));
        AppDriver.idle();
    }

    public static boolean toastSays(String text) throws InterruptedException {
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The dialog on top (MaterialDialog), once shown. */
    public static MaterialDialog dialog() throws InterruptedException {
        assertTrue("a dialog shows", idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    public static void press(MaterialDialog dialog, DialogAction action) throws InterruptedException {
        AppDriver.tap(dialog.getActionButton(action));
        AppDriver.idle();
    }

    /** Taps an item of a list dialog. */
    public static void pickItem(MaterialDialog dialog, int position) throws InterruptedException {
        ListView list = dialog.getListView();
        assertTrue("item " + position + " shows", idleUntil(() -> list.getChildAt(position - list.getFirstVisiblePosition()) != null));
        AppDriver.tap(list.getChildAt(position - list.getFirstVisiblePosition()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // a list runs its item click after the pressed state shows
        AppDriver.idle();
    }

    /** Waits for the text with the clock running, so the frames that lay out nested lists come. */
    public static boolean waitForShown(Activity activity, String text) throws InterruptedException {
        return idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return AppDriver.shows(activity, text);
        });
    }

    /** Lets animations (success animations, dialog fades) run their time out. */
    public static void runAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
