package mn.slide.ubinfo;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mn.slide.ubinfo.ui.ads.BigBannerActivity_;
import mn.slide.ubinfo.ui.podcast.AudioPlayerService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in tests the way Android would: starts activities from their intents, runs the main
 * looper while the stand-in server's answers arrive, and reads what the screen shows.
 */
public final class AppDriver {

    private static final long TIMEOUT_MS = 20_000;

    private AppDriver() {
    }

    /** Starts the launcher activity and follows the activities it starts until one of the given class shows. */
    public static Activity launch(Class<? extends Activity> until) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = start(intent);
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (!until.isInstance(shown) && System.currentTimeMillis() < deadline) {
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shown = start(next);
            }
        }
        if (shown instanceof HomeNewActivity) {
            closePromotion(shown);
        }
        return shown;
    }

    /**
     * The home feed opens its full-screen promotion (BigBannerActivity_) as it loads; a test goes on from the
     * home screen after closing it as a user does, with the back key.
     */
    private static void closePromotion(Activity home) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        idleUntil(() -> {
            ViewPager feed = home.findViewById(R.id.vhl_viewpager);
            return feed != null && feed.getAdapter() != null;
        });
        Intent next = shadowOf(app).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(BigBannerActivity_.class.getName())) {
            start(shadowOf(app).getNextStartedActivity()).onBackPressed();
            idle();
        }
    }

    /** Signs in through the app's own start: the saved user name and password that SplashActivity logs in with. */
    public static Activity launchLoggedIn(String email, String password, Class<? extends Activity> until) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("UbInfo", 0).edit()
                .putString("UbInfoUserName", email)
                .putString("UbInfoPass", password)
                .commit();
        return launch(until);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        setUpHost();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The activities started in this test; a later test's first screen destroys them, as they would be on a device. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private static Application hostReady;

    /**
     * What Android does before an app's screens run and Robolectric doesn't: starts the SDKs' init providers
     * (Firebase, Facebook), and hands bindService() the app's player service binder (Robolectric hands a null one).
     */
    private static void setUpHost() {
        Application app = RuntimeEnvironment.getApplication();
        if (hostReady != app) {
            hostReady = app;
            // an earlier test's activities would otherwise stay alive, and e.g. a theme switch recreates them all
            for (ActivityController<?> old : started) {
                try {
                    old.destroy();
                } catch (RuntimeException alreadyGone) {
                    // finished or destroyed by the app itself
                }
            }
            started.clear();
            for (int i = 0; i < 5; i++) {
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                } catch (RuntimeException stale) {
                    // what the destroyed activities had left queued (e.g. a recreate) no longer applies
                }
            }
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
            Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
            Intent intent = new Intent(app, AudioPlayerService.class);
            playerBinder = Robolectric.buildService(AudioPlayerService.class, intent).create().get().onBind(intent);
        }
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayerService.class), playerBinder);
    }

    private static android.os.IBinder playerBinder;

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds; false when it still doesn't after the timeout. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Waits until the screen shows the text (anywhere in a visible TextView). */
    public static boolean waitForText(Activity activity, String text) throws InterruptedException {
        return idleUntil(() -> shows(activity, text));
    }

    /**
     * Taps the view as a finger would: scrolls it into sight, refuses it when it isn't shown, has no size or
     * lies off the screen, then sends a down and an up through its window at the middle of its shown part, so
     * the view that is there on top takes the tap (a view lying over this one takes it instead). Runs the
     * tasks the tap posted (the click) and no more.
     */
    public static void tap(View view) {
        if (view == null || !view.isShown()) {
            throw new AssertionError("not shown: " + name(view));
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError("not on the screen: " + name(view) + ", " + view.getWidth() + "x" + view.getHeight()
                    + " px, shown part " + shown.toShortString() + " of the window's " + view.getRootView().getWidth() + "x" + view.getRootView().getHeight());
        }
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a list's row as tap does; a list runs its item click once the row has shown pressed. */
    public static void tapRow(View row) {
        tap(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    private static String name(View view) {
        if (view == null) {
            return "null";
        }
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            // an id made at run time
        }
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id)
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    /** Brought into sight as a user scrolls, the view shows wholly on the screen with a non-zero size. */
    public static boolean wholly(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** The screen's title bar (the header) shows above the view with the id, as a user reads it. */
    public static void headerOnTop(Activity screen, int id) {
        int[] header = new int[2], view = new int[2];
        screen.findViewById(R.id.toolbar).getLocationOnScreen(header);
        screen.findViewById(id).getLocationOnScreen(view);
        if (!(screen.findViewById(R.id.toolbar).isShown() && header[1] < view[1])) {
            throw new AssertionError("the header is not on top of " + name(screen.findViewById(id)));
        }
    }

    /** The header's back arrow shows wholly and a tap on it closes the screen. */
    public static void closesByBackArrow(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        View arrow = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                arrow = toolbar.getChildAt(i);
            }
        }
        if (arrow == null || !wholly(arrow)) {
            throw new AssertionError("no back arrow in the header of " + screen.getClass().getSimpleName());
        }
        tap(arrow);
        if (!screen.isFinishing()) {
            throw new AssertionError("the back arrow left " + screen.getClass().getSimpleName() + " open");
        }
    }

    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    public static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the visible TextViews on the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
