/*
 * Checks that the app's dark-mode switch and ThemeHelper.applyTheme set AppCompatDelegate's
 * default night mode, which is global to the process and is read back right after each call.
 */
package mn.slide.ubinfo.theme;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.UbInfoApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {

    @Test
    public void profileSwitchTurnsDarkModeOnAndOff() {
        UbInfoApplication app = UbInfoApplication.getInstance();

        // Each assertion reads the default night mode straight after the call that set it, and
        // isDarkMode must agree with it.
        app.darkMode("dark");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(app.isDarkMode());

        app.darkMode("light");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(app.isDarkMode());
    }

    @Test
    public void otherValueFollowsTheSystem() {
        // A value other than "dark" or "light" gives MODE_NIGHT_FOLLOW_SYSTEM.
        ThemeHelper.applyTheme("system");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }
}
