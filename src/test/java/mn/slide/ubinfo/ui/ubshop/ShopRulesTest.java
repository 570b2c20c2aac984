/*
 * Robolectric tests that drive the shop screens through ShopUi and AppDriver and check each
 * refusal by its visible trace: no activity started, a toast, a dialog's text, or errors on form
 * fields. Tests that touch the cart depend on the cart held by CartSingleton, which the @Before
 * step empties so that a product added in one test never counts in the next.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's rules and refusals: empty cart, a shop's minimum order, missing address, missing
 * form fields, a search with no hits, a guest's address list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    @Before
    public void emptyCart() {
        // Runs before every test, so the empty-cart test really opens the bucket on an empty cart
        // and the minimum-order test counts exactly the one product it adds.
        CartSingleton.getInstance().clear();
    }

    /**
     * Joins the texts of the latest dialog in List.toString form, for example "[title, message,
     * button]", so a contains check can match a message anywhere in it; the cast fails when the
     * latest dialog isn't a MaterialDialog.
     */
    static String dialogText() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        List<String> out = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Depth-first, with no visibility check, so hidden TextViews and buttons, which are TextViews
     * too, are collected as well.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void emptyCartOpensNothingAndSaysSo() throws Exception {
        Activity home = ShopJobsTest.shopTab();
        shadowOf(home).clickMenuItem(R.id.action_bucket);
        AppDriver.idle();
        // A null next intent means the bucket menu started no activity.
        assertNull(AppDriver.nextStarted());
        assertTrue(ShopUi.toast(), ShopUi.toast().contains("Таны сагс хоосон байна"));
    }

    @Test
    public void orderBelowTheShopsMinimumIsHeldBackButCanGoToTheCart() throws Exception {
        Activity product = ShopJobsTest.juice();
        ShopUi.assertShows(product, "99004444");
        ShopUi.tap(product.findViewById(R.id.orderBtn));
        assertNull(AppDriver.nextStarted());
        // The order button shows the minimum-order dialog instead of starting the order screen.
        assertTrue(dialogText(), dialogText().contains("20,000₮-өөс дээш захиалгыг хүргэнэ"));
        ShopUi.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        // The negative action keeps the product, so the cart holds exactly one product when the
        // cart screen opens.
        assertEquals(1, CartSingleton.getInstance().productSize());

        shadowOf(product).clickMenuItem(R.id.action_bucket);
        Activity cart = ShopUi.next();
        ShopUi.tap(cart.findViewById(R.id.orderBtn));
        assertNull(AppDriver.nextStarted());
        // The cart screen refuses again, this time with a toast that names the shop whose minimum
        // is not reached.
        assertTrue(ShopUi.toast(), ShopUi.toast().contains("Номин супермаркет: захиалгын доод дүнд хүрээгүй байна"));
    }

    @Test
    public void orderWithoutAnAddressIsNotSent() throws Exception {
        Activity product = ShopJobsTest.headphones();
        ShopUi.tap(product.findViewById(R.id.orderBtn));
        Activity order = ShopUi.next();
        ShopUi.tap(order.findViewById(R.id.orderBtn));
        assertTrue(ShopUi.toast(), ShopUi.toast().contains("Хаягаа сонгоно уу"));
        // Twenty idle passes give any delayed work a chance to start an activity or show the
        // success view before the test checks that neither happened.
        for (int i = 0; i < 20; i++) {
            AppDriver.idle();
        }
        assertNull(AppDriver.nextStarted());
        assertTrue(order.findViewById(R.id.successView).getVisibility() != View.VISIBLE);
    }

    @Test
    public void addressFormWithEmptyFieldsSendsNothing() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Intent intent = new Intent(home, ContactActivity_.class);
        intent.putExtra("isPhone", false);
        Activity contacts = AppDriver.start(intent);
        ShopUi.click(contacts, "Нэмэх");
        AddressFragment form = (AddressFragment) ((FragmentActivity) contacts).getSupportFragmentManager().findFragmentByTag("address");
        // The spinner shows only once the form has loaded; tapping continue earlier would not test
        // validation.
        assertTrue(AppDriver.idleUntil(() -> form.provinceSpinner.getVisibility() == View.VISIBLE));
        // The continue button lives in the fragment's dialog window, not in the activity's view
        // tree.
        ShopUi.tap(form.getDialog().findViewById(R.id.continueBtn));
        // String.valueOf turns a missing error into "null", so an unset error fails with a
        // readable message.
        assertEquals("Хаягаа оруулна уу", String.valueOf(form.addressEd.getError()));
        assertEquals("Нэрээ оруулна уу", String.valueOf(form.nameEd.getError()));
        assertEquals("Утасны дугаараа оруулна уу", String.valueOf(form.numberEd.getError()));
        assertTrue(!contacts.isFinishing());
    }

    @Test
    public void searchWithNoHitsShowsTheEmptyNote() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Intent intent = new Intent(home, ProductSearchActivity_.class);
        intent.putExtra("searchText", "Байхгүй бараа");
        Activity results = AppDriver.start(intent);
        // Looked up once, before the wait; the lambda then only polls its visibility until the
        // search result arrives.
        View empty = results.findViewById(android.R.id.empty);
        assertTrue(AppDriver.idleUntil(() -> empty.getVisibility() == View.VISIBLE));
    }

    @Test
    public void guestHasNoSavedAddresses() throws Exception {
        // Launched without a saved login, so the contact list is a guest's.
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Intent intent = new Intent(home, ContactActivity_.class);
        intent.putExtra("isPhone", false);
        Activity contacts = AppDriver.start(intent);
        ShopUi.assertShows(contacts, "Үр дүн олдсонгүй");
    }
}
