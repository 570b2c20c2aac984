/*
 * Robolectric tests that check the refusals and limits of the places screens: search and category
 * filtering, redirects to login, the owner-only delete entry, the create forms' checks and a like
 * that survives reopening. Each test builds screens through PlacesJobsTest's helpers (placeMenu,
 * openPlace, click, next) and AppDriver, then waits with AppDriver.idleUntil, because results
 * arrive after queued work runs. The three helpers here wrap steps that several tests repeat:
 * typing a search, reading the latest toast and collecting the report menu's labels. placeMenu's
 * flag is false in the tests that expect a login screen and true in those that act as a user.
 */
package mn.slide.ubinfo.ui.review;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arlib.floatingsearchview.FloatingSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.review.ReportType;
import mn.slide.ubinfo.ui.review.product.ProductCreateActivity_;
import mn.slide.ubinfo.ui.review.mine.MyPlacesActivity_;
import mn.slide.ubinfo.ui.user.LoginActivity_;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

import static mn.slide.ubinfo.ui.review.PlacesJobsTest.click;
import static mn.slide.ubinfo.ui.review.PlacesJobsTest.next;
import static mn.slide.ubinfo.ui.review.PlacesJobsTest.openPlace;
import static mn.slide.ubinfo.ui.review.PlacesJobsTest.pickPhoto;
import static mn.slide.ubinfo.ui.review.PlacesJobsTest.placeMenu;
import static mn.slide.ubinfo.ui.review.PlacesJobsTest.position;
import static mn.slide.ubinfo.ui.review.PlacesJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static mn.slide.ubinfo.ui.advertisement.AdsJobsTest.tapRow;

/** The rules and refusals the places jobs rest on: filters, the login gate, the owner's rights, the forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class PlacesRulesTest {

    /** Types the query into the search bar and presses the keyboard's search (Enter) key. */
    static void search(Activity activity, String query) throws Exception {
        // The query is set on the library's search view, but the Enter key goes to that view's
        // inner text field, found by the library's own id, because that field is what receives the
        // keyboard action.
        FloatingSearchView bar = activity.findViewById(R.id.floating_search_view);
        bar.setSearchText(query);
        EditText input = bar.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Letting queued work run here means callers can assert on the filtered list, or poll for
        // it, right after the call returns.
        AppDriver.idle();
    }

    /**
     * Polls until the most recent toast has exactly this text and returns whatever idleUntil
     * returns. Only the latest toast is compared, so a message that a later toast replaces is
     * never seen.
     */
    static boolean toastSays(String text) throws InterruptedException {
        return AppDriver.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the detail screen's report menu, reads each adapter item as a ReportType label in menu
     * order, and dismisses the dialog before returning. Every item must be a ReportType, or the
     * cast throws.
     */
    static List<String> menuLabels(Activity detail) throws Exception {
        click(detail, R.id.reportBtn);
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListAdapter adapter = menu.getListView().getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(((ReportType) adapter.getItem(i)).getLabel());
        }
        // Dismissing means the next ShadowDialog.getLatestDialog lookup does not pick up this menu
        // again.
        menu.dismiss();
        return labels;
    }

    @Test
    public void aSearchNarrowsTheListAndAnEmptyResultSaysSo() throws Exception {
        Activity menu = placeMenu(false);
        search(menu, "кофе");
        // position gives -1 for a missing name (see the check below), so this waits until a
        // matching place is listed and a non-matching one is gone.
        assertTrue(AppDriver.idleUntil(() -> position(menu, "Том Эн Томс кофе") > 0 && position(menu, "Бургер Хаус") < 0));
        search(menu, "Шатар");
        // A query that matches nothing shows this toast and also empties the earlier results,
        // which the next line checks.
        assertTrue(toastSays("Одоогоор ийм газар ороогүй байна"));
        assertEquals(-1, position(menu, "Том Эн Томс кофе"));
    }

    @Test
    public void aCategoryTileFiltersTheListAndItsChipClearsTheFilter() throws Exception {
        Activity menu = placeMenu(false);
        // Tapping a tile inside firstLinear filters by that main category, and the category's name
        // then appears in the mainCategoryTv chip.
        tapText(menu.findViewById(R.id.firstLinear), "Үйлчилгээ");
        assertTrue(AppDriver.idleUntil(() -> position(menu, "Гоо сайхны салон Сараа") > 0 && position(menu, "Модерн Номадс") < 0));
        assertEquals("Үйлчилгээ", PlacesJobsTest.text(menu, R.id.mainCategoryTv));
        // Clearing the chip brings back a place from another category that the filter had hidden.
        click(menu, R.id.deleteMainCategoryIv);
        assertTrue(AppDriver.idleUntil(() -> position(menu, "Модерн Номадс") > 0));
    }

    @Test
    public void withoutALoginTheHeartAndTheRatingOpenTheLogin() throws Exception {
        Activity detail = openPlace(placeMenu(false), "Бургер Хаус");
        click(detail, R.id.lovedBtn);
        // nextStarted hands out started intents in order, so the second check below sees the
        // rating button's own start and not the heart's.
        assertEquals(LoginDialogActivity_.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        click(detail, R.id.rateBtn);
        assertEquals(LoginDialogActivity_.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRatingNeedsAStarAndAReportNeedsWords() throws Exception {
        Activity detail = openPlace(placeMenu(true), "Өргөө кино театр");
        click(detail, R.id.rateBtn);
        // The rating screen gets a comment but no star, so saving must be refused by the star
        // check alone.
        Activity write = AppDriver.start(AppDriver.nextStarted());
        ((EditText) write.findViewById(R.id.commentEd)).setText("Сайхан");
        click(write, R.id.commentBtn);
        assertTrue(toastSays("Та үнэлгээгээ өгнө үү"));
        // A screen that is not finishing shows the refusal kept the form open.
        assertFalse(write.isFinishing());

        click(detail, R.id.reportBtn);
        // Picking the first report type opens ReportActivity_, whose send button is then pressed
        // with no text entered.
        PlacesJobsTest.choose((MaterialDialog) ShadowDialog.getLatestDialog(), 0);
        Activity report = next(ReportActivity_.class);
        click(report, R.id.reportBtn);
        assertTrue(toastSays("Та холбогдох мэдээллээ бичнэ үү"));
        assertFalse(report.isFinishing());
    }

    @Test
    public void onlyTheOwnerIsOfferedToDeleteAPlace() throws Exception {
        // Fresh place menus are built for each detail screen: one place belongs to someone else
        // and the other to the current user.
        List<String> others = menuLabels(openPlace(placeMenu(true), "Том Эн Томс кофе"));
        assertFalse(others.contains("Устгах"));
        List<String> mine = menuLabels(openPlace(placeMenu(true), "Модерн Номадс"));
        // For the owner the delete entry is present and is the last item in the menu.
        assertEquals("Устгах", mine.get(mine.size() - 1));
    }

    @Test
    public void aNewPlaceNeedsACategoryAPhotoAndALocation() throws Exception {
        Activity menu = placeMenu(true);
        click(menu, R.id.addProductBtn);
        Activity create = next(CreateActivity_.class);
        // Each save below shows the next missing field in turn: category first, then photo, then
        // location.
        click(create, R.id.saveBtn);
        assertTrue(toastSays("Та ангилалаа сонгоно уу"));
        click(create, R.id.categoryBtn);
        Intent selectIntent = AppDriver.nextStarted();
        Activity select = AppDriver.start(selectIntent);
        // Category row 2 is chosen, then the first sub-category, and this choice sets the
        // selection screen's result.
        tapRow(select.findViewById(R.id.categoryRecycler), 2);
        tapRow(select.findViewById(R.id.subCategoryGridView), 0);
        // Robolectric does not pass a started activity's result back on its own, so the selection
        // screen's result code and intent are delivered to the create screen by hand.
        shadowOf(create).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ((EditText) create.findViewById(R.id.companyNameEd)).setText("Шинэ музей");
        click(create, R.id.saveBtn);
        assertTrue(toastSays("Зураг оруулна уу"));
        pickPhoto(create, R.id.addPictureButton);
        click(create, R.id.saveBtn);
        assertTrue(toastSays("Та байршилаа сонгоно уу"));
        assertFalse(create.isFinishing());
    }

    @Test
    public void aProductNeedsAPhoto() throws Exception {
        Activity detail = openPlace(placeMenu(true), "Бургер Хаус");
        // The product form is filled in everything except a photo, so the photo check is the only
        // one left to fail.
        click(detail, R.id.addProductBtn);
        Activity create = next(ProductCreateActivity_.class);
        ((EditText) create.findViewById(R.id.productNameEd)).setText("Шарсан төмс");
        ((EditText) create.findViewById(R.id.descEd)).setText("Том порц");
        ((EditText) create.findViewById(R.id.priceEd)).setText("5000");
        click(create, R.id.saveBtn);
        assertTrue(toastSays("Бүтээгдэхүүний зургыг оруулна уу"));
        assertFalse(create.isFinishing());
    }

    @Test
    public void theHeartTogglesTheLikeTheServerKeeps() throws Exception {
        Activity detail = openPlace(placeMenu(true), "Гоо сайхны салон Сараа");
        // The cast gives direct access to the detail screen's review field, so the liked state can
        // be read without going through the views.
        ReviewDetailActivity page = (ReviewDetailActivity) detail;
        click(detail, R.id.lovedBtn);
        assertTrue(AppDriver.idleUntil(() -> page.review.isLiked()));
        click(detail, R.id.lovedBtn);
        assertTrue(AppDriver.idleUntil(() -> !page.review.isLiked()));
        // Reopening builds a new detail screen from the server's data, so the like removed above
        // must stay removed there.
        Activity again = openPlace(placeMenu(true), "Гоо сайхны салон Сараа");
        assertFalse(((ReviewDetailActivity) again).review.isLiked());
    }

    @Test
    public void myPlacesWithoutALoginSendsToTheLoginScreen() throws Exception {
        Activity menu = placeMenu(false);
        // Drains every intent the menu started while loading, so the nextStarted call at the end
        // sees only what MyPlacesActivity_ starts.
        while (AppDriver.nextStarted() != null) {
            AppDriver.idle();
        }
        Activity mine = AppDriver.start(new Intent(menu, MyPlacesActivity_.class));
        // Without a login, the screen finishes itself and starts the full LoginActivity_, not the
        // login dialog that the detail buttons open.
        assertTrue(AppDriver.idleUntil(mine::isFinishing));
        assertEquals(LoginActivity_.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
