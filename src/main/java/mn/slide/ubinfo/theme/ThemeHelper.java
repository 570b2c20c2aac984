/*
 * applyTheme turns a preference string into AppCompat's process-wide default night mode, matching
 * the two constants exactly and with case.
 */
package mn.slide.ubinfo.theme;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Switches the app between the light and dark theme; any other value follows the system.
 */
public class ThemeHelper {

    private static final String LIGHT_MODE = "light";
    private static final String DARK_MODE = "dark";

    public static void applyTheme(String themePref) {
        // A switch on a String calls equals on it, so a null preference throws
        // NullPointerException instead of reaching the default branch.
        switch (themePref) {
            case LIGHT_MODE:
                // setDefaultNightMode applies to the whole app, and AppCompat recreates running
                // activities whose mode changes.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case DARK_MODE:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }
}
