/*
 * Drives the ad screens under Robolectric and checks what they refuse. The new-ad form refuses a
 * missing title, an empty phone, a malformed e-mail and a mistyped area. The code screen refuses
 * an eleven-character code, and a wrong delete code keeps the ad. A search with no hits shows the
 * empty view, and a guest's fraud report opens the login first. The zar toolbar's back goes to the
 * apps tab only when that tab opened the ads. Setup helpers such as newPhoneAd, zarTab and dialog
 * come from AdsJobsTest. Where a screen refuses, the test also asks the server, through
 * connection(), that nothing was stored.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.material.textfield.TextInputLayout;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.home.HomeJobsTest;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarSearch;
import mn.slide.ubinfo.ui.advertisement.model.SearchParameters;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

import static mn.slide.ubinfo.ui.advertisement.AdsJobsTest.dialog;
import static mn.slide.ubinfo.ui.advertisement.AdsJobsTest.newPhoneAd;
import static mn.slide.ubinfo.ui.advertisement.AdsJobsTest.zarTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the ad jobs rest on: what the ad form and the code screen refuse, what a wrong code or a
 * search without hits shows, and which report needs a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsRulesTest {

    /**
     * Each call asks the ServiceClient singleton for a UbInfoConnection client, so tests can read
     * server state directly instead of through the screens.
     */
    private static UbInfoConnection connection() {
        return ServiceClient.getInstance().getClient(UbInfoConnection.class);
    }

    /**
     * Runs a ZarSearch synchronously with execute() and counts the returned list; a refused form
     * must leave this at 0 for its text. The chain expects a body with data and a list.
     */
    private static int hits(String text) throws Exception {
        ZarSearch search = new ZarSearch();
        search.setString(text);
        return connection().ubinfoZarSearch(search).execute().body().getData().getList().size();
    }

    /**
     * Each tap is made to fail on exactly one rule: nothing filled gives the title toast, then a
     * title with an emptied phone gives the phone toast, then a valid phone with "nokia@" (no
     * domain) gives the mail toast. The test relies on the form reporting the first failing rule
     * in that order.
     */
    @Test
    public void adFormRefusesAMissingTitlePhoneOrBadEmail() throws Exception {
        Activity create = newPhoneAd(zarTab(AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class)), "");
        AppDriver.tap(create.findViewById(R.id.skip3Btn));
        assertEquals("Зарын гарчгийг оруулна уу", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.productNameEd)).setText("Nokia 3310 хуучин");
        ((EditText) create.findViewById(R.id.phoneNumberEd)).setText("");
        AppDriver.tap(create.findViewById(R.id.skip3Btn));
        assertEquals("Утасны дугаараа оруулна уу", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.phoneNumberEd)).setText("99119911");
        ((EditText) create.findViewById(R.id.mailEd)).setText("nokia@");
        AppDriver.tap(create.findViewById(R.id.skip3Btn));
        assertEquals("Мэйл хаягаа зөв оруулна уу", ShadowToast.getTextOfLatestToast());
        // Running the queued work first means that, had the form posted, successView would already
        // be visible when checked.
        AppDriver.idle();
        assertEquals(View.GONE, create.findViewById(R.id.successView).getVisibility());
        // A zero count for the typed title shows that no ad reached the server.
        assertEquals(0, hits("Nokia 3310"));
    }

    @Test
    public void adFormRefusesAMistypedArea() throws Exception {
        Activity create = newPhoneAd(zarTab(AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class)), "2 өрөө байр, 55.5 м²");
        AppDriver.tap(create.findViewById(R.id.categorySelect));
        Activity picker = AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitForText(picker, "Үл хөдлөх хөрөнгө"));
        AdsJobsTest.clickText(picker, "Үл хөдлөх хөрөнгө");
        AdsJobsTest.clickText(picker, "Орон сууц");
        // The picker's result is handed to the form by hand, because Robolectric does not route
        // results between started activities on its own.
        shadowOf(create).receiveResult(new Intent(create, SelectCategoryActivity_.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.idle();
        LinearLayout fields = create.findViewById(R.id.propertyFieldLinear);
        // Every child of propertyFieldLinear is cast to TextInputLayout. Fields whose hint starts
        // with the area label get "55.5." (two dots, not a number) and all others get "2", so only
        // the area rule can fail.
        for (int i = 0; i < fields.getChildCount(); i++) {
            TextInputLayout field = (TextInputLayout) fields.getChildAt(i);
            field.getEditText().setText(field.getHint().toString().startsWith("Талбай") ? "55.5." : "2");
        }
        AppDriver.tap(create.findViewById(R.id.skip3Btn));
        assertEquals("Талбайг оруулна уу", ShadowToast.getTextOfLatestToast());
        AppDriver.idle();
        assertEquals(View.GONE, create.findViewById(R.id.successView).getVisibility());
    }

    @Test
    public void codeMustBeOneToTenCharacters() throws Exception {
        // zarTab() is used without a login here. "abcdefghijk" has 11 characters, one over the
        // 1-10 limit.
        Activity create = newPhoneAd(zarTab(), "Huawei P30 зарна");
        AppDriver.tap(create.findViewById(R.id.skip3Btn));
        // On a filled form, skip3Btn starts the code screen instead of posting. nextStarted yields
        // that intent and start brings the screen up.
        Activity code = AppDriver.start(AppDriver.nextStarted());
        ((EditText) code.findViewById(R.id.codeEditText)).setText("abcdefghijk");
        AppDriver.tap(code.findViewById(R.id.createButton));
        assertEquals("Кодын урт 1-10 хооронд байх ёстой", ShadowToast.getTextOfLatestToast());
        // The code screen must stay open and nothing may be created on the server.
        assertFalse(code.isFinishing());
        assertEquals(0, hits("Huawei P30"));
    }

    @Test
    public void wrongCodeLeavesTheAdInPlace() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        // Ad 2 is loaded straight from the server and handed to the info screen as its "zar"
        // extra.
        Zar land = connection().getZar(2).execute().body().getData();
        Intent intent = new Intent(home, AdsInfoActivity_.class);
        intent.putExtra("zar", land);
        Activity info = AppDriver.start(intent);
        assertTrue(AppDriver.waitForText(info, "Зуслангийн газар, Тэрэлж"));
        AppDriver.tap(info.findViewById(R.id.deleteBtn));
        // The first positive press confirms the delete and opens the code input; the second press
        // submits the typed code.
        AppDriver.tap(dialog().getActionButton(DialogAction.POSITIVE));
        dialog().getInputEditText().setText("wrong");
        AppDriver.tap(dialog().getActionButton(DialogAction.POSITIVE));
        // idleUntil polls because the toast only follows the server's reply.
        assertTrue(AppDriver.idleUntil(() -> "Зарын код буруу байна".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(info.isFinishing());
        // The title read back from the server must be unchanged, so the ad was not deleted.
        assertEquals("Зуслангийн газар, Тэрэлж", connection().getZar(2).execute().body().getData().getTitle());
    }

    @Test
    public void searchWithoutHitsShowsTheEmptyView() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        // The SearchParameters singleton is emptied first, so filters left by an earlier search do
        // not join this one.
        SearchParameters.getInstance().clearData();
        ZarSearch search = new ZarSearch();
        search.setString("трактор");
        Intent intent = new Intent(home, SearchAdsActivity_.class);
        intent.putExtra("zarSearch", search);
        Activity results = AppDriver.start(intent);
        assertTrue(AppDriver.waitForText(results, "Зар олдсонгүй"));
        assertEquals(View.GONE, results.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void fraudReportAsksAGuestToSignInFirst() throws Exception {
        Activity home = zarTab();
        AppDriver.tap(AdsJobsTest.adRow(home, "iPhone 13, 128GB шинэ"));
        Activity info = AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitForText(info, "shop@example.mn"));
        AppDriver.tap(info.findViewById(R.id.reportButton));
        android.widget.ListView types = dialog().getListView();
        // The fraud type must sit at index 2 of the report list, the row tapped next.
        assertEquals("Луйврын шинжтэй", types.getAdapter().getItem(2).toString());
        AdsJobsTest.tapRow(types, 2);
        Intent next = AppDriver.nextStarted();
        assertEquals(LoginDialogActivity_.class.getName(), next.getComponent().getClassName());
        // Only the login was started; a null next intent shows no further screen was queued behind
        // it.
        assertNull(AppDriver.nextStarted());
    }

    private static void toolbarBack(Activity home) throws Exception {
        // the shown tab's toolbar: the hidden tabs keep theirs
        View toolbar = HomeJobsTest.shownView(home.findViewById(R.id.contentContainer), R.id.toolbar);
        // A Toolbar's navigation button is an ImageButton; AdsJobsTest.find picks it out of the
        // shown toolbar. Idling lets the tab switch complete.
        AppDriver.tap(AdsJobsTest.find(toolbar, ImageButton.class));
        AppDriver.idle();
    }

    @Test
    public void zarToolbarBackGoesToTheAppsTabOnlyWhenOpenedFromIt() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        // Tab 1 of the SmartTabLayout shows the apps grid, recognised by one of its entry texts.
        AppDriver.tap(AdsJobsTest.find(home.getWindow().getDecorView(), SmartTabLayout.class).getTabAt(1));
        AppDriver.idle();
        assertTrue(AppDriver.waitForText(home, "Бэлэгтэй судалгаа"));
        AdsJobsTest.clickText(home, "Зар");
        assertTrue(AppDriver.waitForText(home, "iPhone 13, 128GB шинэ"));
        // When the ads were opened from the apps grid, back must return to that grid.
        toolbarBack(home);
        assertTrue(AppDriver.waitForText(home, "Бэлэгтэй судалгаа"));

        // When the zar tab is opened directly, back must show neither the grid nor the ad list.
        AdsJobsTest.zarTab(home);
        toolbarBack(home);
        AppDriver.idle();
        assertFalse(AppDriver.shows(home, "Бэлэгтэй судалгаа"));
        assertFalse(AppDriver.shows(home, "iPhone 13, 128GB шинэ"));
    }
}
