package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.home.HomeJobsTest;

/** Finds what a screen shows by its text and presses it as a finger would. */
public final class ShopUi {

    private ShopUi() {
    }

    /** The first visible TextView of the activity whose text contains the given text, or null. */
    public static TextView find(Activity activity, String text) {
        TextView exact = find(activity.getWindow().getDecorView(), text, true);
        return exact != null ? exact : find(activity.getWindow().getDecorView(), text, false);
    }

    private static TextView find(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            String shown = ((TextView) view).getText().toString().trim();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text, then taps it as a finger would (the nearest clickable view around it takes the tap). */
    public static void click(Activity activity, String text) throws InterruptedException {
        if (!AppDriver.waitForText(activity, text)) {
            throw new AssertionError("not shown: " + text + " in " + AppDriver.texts(activity));
        }
        tap(find(activity, text));
    }

    /** Scrolls the view into sight as a user would; false when it still doesn't show on the screen. */
    public static boolean scrollToView(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppDriver.idle();
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.height() > 0;
    }

    /** Taps the view through its window (AppDriver.tap), then runs the main looper. */
    public static void tap(View view) throws InterruptedException {
        try {
            AppDriver.tap(view);
        } catch (AssertionError moved) {
            // rows that had just loaded above it were laid out as it scrolled: scroll to it again
            AppDriver.idle();
            AppDriver.tap(view);
        }
        AppDriver.idle();
    }

    /** Clicks the text, then starts the activity the app started (fails when it started none). */
    public static <T extends Activity> T open(Activity activity, String text) throws Exception {
        click(activity, text);
        return next();
    }

    /** Scrolls the list row by row until the text shows; false when no row shows it. */
    public static boolean scrollTo(Activity activity, int listId, String text) throws InterruptedException {
        // the shown list: the home screen also holds the hidden tabs' lists
        RecyclerView[] shown = new RecyclerView[1];
        AppDriver.idleUntil(() -> (shown[0] = (RecyclerView) HomeJobsTest.shownView(activity.getWindow().getDecorView(), listId)) != null
                && shown[0].getAdapter() != null && shown[0].getAdapter().getItemCount() > 0);
        RecyclerView list = shown[0];
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (AppDriver.shows(activity, text)) {
                return true;
            }
            list.scrollToPosition(i);
            AppDriver.idle();
        }
        return AppDriver.waitForText(activity, text);
    }

    /** Waits until the activity shows the text; fails with what it shows instead. */
    public static void assertShows(Activity activity, String text) throws InterruptedException {
        if (!AppDriver.waitForText(activity, text)) {
            throw new AssertionError(activity.getClass().getSimpleName() + " doesn't show \"" + text + "\" but " + AppDriver.texts(activity));
        }
    }

    /** The texts of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        StringBuilder text = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
        if (toast.getView() != null) {
            collect(toast.getView(), text);
        }
        return text.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(' ').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Starts the next activity the app started. */
    public static <T extends Activity> T next() throws Exception {
        Intent intent = null;
        for (int i = 0; i < 50 && intent == null; i++) {
            AppDriver.idle();
            intent = AppDriver.nextStarted();
        }
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        return AppDriver.start(intent);
    }
}
