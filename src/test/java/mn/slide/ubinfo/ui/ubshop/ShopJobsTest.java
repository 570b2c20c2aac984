/*
 * Walks the shop's flows end to end against the server's seed shops, products, orders and
 * addresses: browsing from the home screen's shop tab, product pages, the cart, ordering, past
 * orders and saved addresses. Static helpers such as shopTab, supermarket, juice, headphones and
 * districtAddressFilled each build on the one before, and other tests can reuse them. The cart is
 * a process-wide singleton that every test empties first. Activities are started by hand from the
 * intents AppDriver records, and results are passed back with receiveResult. The last tests reach
 * into UbShopServiceClient's OkHttp dispatcher to cancel calls in flight, close an address sheet
 * before its answer is handled, and check that a late answer does not close the screen behind it.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import android.webkit.WebView;
import android.widget.EditText;

import com.arlib.floatingsearchview.FloatingSearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.home.HomeJobsTest;
import mn.slide.ubinfo.ui.user.AppStart;
import mn.slide.ubinfo.ui.user.MainProfileActivity_;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's jobs from the home screen's shop tab, against the stand-in server's seed shops
 * (stubs/server/data/shopStores.json, shopProducts.json, shopOrders.json, shopContacts.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Before
    public void emptyCart() {
        // CartSingleton.getInstance returns the same object in every test run in this process, so
        // without clearing it, counts such as productSize would carry over between tests.
        CartSingleton.getInstance().clear();
    }

    /** The home screen with the shop tab pressed, its sections loaded. */
    static Activity shopTab() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        ShopUi.click(home, "Shop");
        // Waiting for a category name shows that the tab's sections have loaded, not merely that
        // the tab was pressed.
        ShopUi.assertShows(home, "Хүнсний бүтээгдэхүүн");
        return home;
    }

    /** The seed supermarket's page, opened from the shop tab's shop section. */
    static Activity supermarket() throws Exception {
        Activity home = shopTab();
        // The shop's row sits lower in the recycler view, so it is scrolled into view before it
        // can be opened.
        assertTrue(ShopUi.scrollTo(home, R.id.recyclerView, "Номин супермаркет"));
        return ShopUi.open(home, "Номин супермаркет");
    }

    /** The juice's page, opened from the supermarket's page. */
    static Activity juice() throws Exception {
        Activity product = ShopUi.open(supermarket(), "Жүүс, 1 л");
        // The cart button asks for a colour until the product's details have loaded.
        assertTrue(AppDriver.idleUntil(() -> product.findViewById(R.id.colorLinear).getVisibility() == View.GONE));
        return product;
    }

    @Test
    public void shopTabShowsShopCategoriesSaleAndShops() throws Exception {
        Activity home = shopTab();
        assertTrue(AppDriver.shows(home, "ХООЛ ЗАХИАЛГА"));
        // The sale products and the shops further down only bind once scrolled to, so each one is
        // checked by scrolling.
        assertTrue(ShopUi.scrollTo(home, R.id.recyclerView, "Пепперони пицца"));
        assertTrue(ShopUi.scrollTo(home, R.id.recyclerView, "Гоё хувцас"));
    }

    @Test
    public void shopCategoryTabListsOnlyItsShops() throws Exception {
        Activity home = shopTab();
        Activity all = ShopUi.open(home, "ХООЛ ЗАХИАЛГА");
        ShopUi.assertShows(all, "Пицца Хаус");
        // The category screen must filter: a shop from another category must not appear.
        assertFalse(AppDriver.shows(all, "Номин супермаркет"));
    }

    @Test
    public void shopPageShowsItsProducts() throws Exception {
        Activity shop = supermarket();
        ShopUi.assertShows(shop, "Жүүс, 1 л");
        assertFalse(AppDriver.shows(shop, "Пепперони пицца"));
    }

    @Test
    public void allCategoriesOpenSubcategories() throws Exception {
        Activity home = shopTab();
        assertTrue(ShopUi.scrollTo(home, R.id.recyclerView, "Бүх ангилал"));
        Activity categories = ShopUi.open(home, "Бүх ангилал");
        ShopUi.click(categories, "Хүнсний бүтээгдэхүүн");
        ShopUi.assertShows(categories, "Жимс, ногоо");
    }

    @Test
    public void searchFromShopTabFindsProducts() throws Exception {
        Activity home = shopTab();
        // shownView picks the search view that is actually shown, since the layout may hold more
        // than one with this id.
        FloatingSearchView search = (FloatingSearchView) HomeJobsTest.shownView(home.getWindow().getDecorView(), R.id.floating_search_view);
        EditText input = search.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        ShopUi.tap(input);
        input.setText("Алим");
        // The search runs when Enter is released, so only an ACTION_UP key event is sent.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Activity results = ShopUi.next();
        ShopUi.assertShows(results, "Алим, 1 кг");
        assertFalse(AppDriver.shows(results, "Жүүс, 1 л"));
    }

    @Test
    public void productPageShowsDetailsAndSellerPhone() throws Exception {
        Activity product = juice();
        ShopUi.assertShows(product, "99004444");
        assertTrue(AppDriver.shows(product, "Номин супермаркет"));
        WebView description = product.findViewById(R.id.descWebView);
        // The description is loaded as HTML into a WebView, so its text is read from the shadow's
        // last load and not from the view tree.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Жимсний жүүс"));
    }

    @Test
    public void productWithSizesOpensSizePicker() throws Exception {
        Activity home = shopTab();
        assertTrue(ShopUi.scrollTo(home, R.id.recyclerView, "Пицца Хаус"));
        Activity shop = ShopUi.open(home, "Пицца Хаус");
        ShopUi.assertShows(shop, "Пепперони пицца");
        ShopUi.click(shop, "Сагсанд");
        Activity picker = ShopUi.next();
        ShopUi.assertShows(picker, "Өнгө хэмжээ сонгох");
        ShopUi.tap(picker.findViewById(R.id.doneBtn));
        // Done with no size chosen shows a toast and adds nothing, so the cart stays empty.
        assertTrue(ShopUi.toast(), ShopUi.toast().contains("Хэмжээгээ сонгоно уу"));
        assertEquals(0, CartSingleton.getInstance().productSize());

        ShopUi.assertShows(picker, "30 см");
        ShopUi.tap(ShopUi.find(picker, "30 см"));
        ShopUi.tap(picker.findViewById(R.id.doneBtn));
        assertTrue(picker.isFinishing());
        // After a size is chosen, Done closes the picker and the cart item keeps the chosen size.
        assertEquals("30 см", CartSingleton.getInstance().getProducts().get(0).getProductSize().getUs());
    }

    @Test
    public void productAddedToCartShowsInTheCart() throws Exception {
        Activity product = juice();
        ShopUi.tap(product.findViewById(R.id.cartBtn));
        assertEquals(1, CartSingleton.getInstance().productSize());
        // The cart opens from the options menu item, clicked through the shadow activity.
        shadowOf(product).clickMenuItem(R.id.action_bucket);
        Activity cart = ShopUi.next();
        ShopUi.assertShows(cart, "Жүүс, 1 л");
        // One juice costs 3,900, which the cart shows with a thousands separator.
        assertTrue(AppDriver.shows(cart, "3,900"));
    }

    @Test
    public void quantityTypedWithATrailingSpaceIsSetInTheCart() throws Exception {
        Activity product = juice();
        ShopUi.tap(product.findViewById(R.id.cartBtn));
        shadowOf(product).clickMenuItem(R.id.action_bucket);
        Activity cart = ShopUi.next();
        ShopUi.assertShows(cart, "Жүүс, 1 л");
        ShopUi.tap(cart.findViewById(R.id.countTextView));
        // The quantity sheet is a DialogFragment shown under the tag "quantity", so its views are
        // reached through its dialog.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) cart).getSupportFragmentManager().findFragmentByTag("quantity");
        ((EditText) sheet.getDialog().findViewById(R.id.quantityEd)).setText("3 ");
        ShopUi.tap(sheet.getDialog().findViewById(R.id.doneBtn));
        // productSize counts units, not cart rows, so one product with quantity 3 gives 3.
        assertEquals(3, CartSingleton.getInstance().productSize());
        ShopUi.assertShows(cart, "11,700");
    }

    /** The shop tab of a signed-in seed user (test@ubinfo.mn, whose addresses are in shopContacts.json). */
    static Activity signedInShopTab() throws Exception {
        // A signed-in seed user is needed because ordering and saved addresses belong to an
        // account.
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        ShopUi.click(home, "Shop");
        ShopUi.assertShows(home, "Хүнсний бүтээгдэхүүн");
        return home;
    }

    /** The signed-in user's headphones page (Ай Ти Зон), once its details have loaded and ordering reads them. */
    static Activity headphones() throws Exception {
        Activity home = signedInShopTab();
        assertTrue(ShopUi.scrollTo(home, R.id.recyclerView, "Ай Ти Зон"));
        Activity product = ShopUi.open(ShopUi.open(home, "Ай Ти Зон"), "Утасгүй чихэвч");
        // As with the juice, ordering reads the product details, so the test waits until the
        // colour row has been hidden.
        assertTrue(AppDriver.idleUntil(() -> product.findViewById(R.id.colorLinear).getVisibility() == View.GONE));
        return product;
    }

    /** Picks the user's first saved address through the address list the order screen opens. */
    static void pickFirstAddress(Activity order) throws Exception {
        // The button to pick from more addresses only shows once the user's addresses have loaded.
        assertTrue(AppDriver.idleUntil(() -> order.findViewById(R.id.moreAddressBtn).getVisibility() == View.VISIBLE));
        ShopUi.tap(order.findViewById(R.id.moreAddressBtn));
        // The address list is started for a result, so its intent is kept to hand the result back
        // to the order screen.
        Intent toContacts = AppDriver.nextStarted();
        Activity contacts = AppDriver.start(toContacts);
        ListView list = contacts.findViewById(R.id.mSearchResults);
        assertTrue(AppDriver.idleUntil(() -> list.getChildCount() > 0));
        ShopUi.tap(list.getChildAt(0));
        // a list row's click runs once its pressed state has shown (AbsListView posts it delayed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
        // Robolectric does not pass results between activities started this way, so the contacts
        // screen's result is delivered to the order screen by hand.
        shadowOf(order).receiveResult(toContacts, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        AppDriver.idle();
    }

    /** On the default screen: the shop is closed today (stubs/server/data/shopStores.json), so the order shows its hours. */
    @Test
    public void orderWithDeliveryChargeShowsTheClosedShopsHoursAndIsInMyOrders() throws Exception {
        Activity product = headphones();
        ShopUi.tap(product.findViewById(R.id.orderBtn));
        Activity order = ShopUi.next();
        pickFirstAddress(order);
        // Placing the order sends a request and only then starts the charge screen, so the loop
        // below polls for it.
        ShopUi.tap(order.findViewById(R.id.orderBtn));

        Intent toCharge = null;
        // Up to 200 rounds of idling, each reading the next started intent, give the order request
        // time to answer before the test gives up.
        for (int i = 0; i < 200 && toCharge == null; i++) {
            AppDriver.idle();
            toCharge = AppDriver.nextStarted();
        }
        assertTrue("tapping Захиалах sent nothing", toCharge != null);
        Activity charge = AppDriver.start(toCharge);
        // The charge screen has to show both 5,000 and 104,000, the amounts this order comes to
        // with the seed data.
        ShopUi.assertShows(charge, "5,000");
        assertTrue(AppDriver.shows(charge, "104,000"));
        ShopUi.tap(charge.findViewById(R.id.done));
        // The charge screen's result goes back to the order screen by hand, which then shows its
        // success view.
        shadowOf(order).receiveResult(toCharge, shadowOf(charge).getResultCode(), shadowOf(charge).getResultIntent());
        assertTrue(AppDriver.idleUntil(() -> order.findViewById(R.id.successView).getVisibility() == View.VISIBLE));
        ShopUi.assertShows(order, "Дэлгүүр 10:00-20:00 цагт ажиллана.");
        // The closed shop's hours and the continue button must both be reachable by scrolling the
        // success view.
        assertTrue(ShopUi.scrollToView(ShopUi.find(order, "Дэлгүүр 10:00-20:00 цагт ажиллана.")));
        assertTrue(ShopUi.scrollToView(order.findViewById(R.id.continueBtn)));

        // A new order list screen must show the order just placed, as a new order of this shop.
        Activity orders = AppDriver.start(new Intent(product, OrderListActivity_.class));
        ShopUi.assertShows(orders, "Шинэ захиалга");
        assertTrue(AppDriver.shows(orders, "Ай Ти Зон"));
    }

    @Test
    public void myOrdersShowTheirProductsAndOrderAgainFillsTheCart() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity menu = AppDriver.start(new Intent(home, MainProfileActivity_.class));
        AppDriver.tap(AppStart.row(menu, 3));   // the "Shop" section opens
        // Row 4 is the entry revealed once the section on row 3 opens; its card view takes the
        // tap.
        AppDriver.tap(AppStart.row(menu, 4).findViewById(R.id.cardView));
        Activity orders = AppStart.follow(OrderListActivity_.class);
        assertTrue(ShopUi.scrollTo(orders, R.id.recyclerView, "Хүргэгдсэн"));
        assertTrue(AppDriver.shows(orders, "Номин супермаркет"));
        // Each of these views must be brought into view by scrolling, so the order rows and their
        // images and status are all laid out.
        for (int id : new int[]{R.id.recyclerView, R.id.shopImageView, R.id.shopIv, R.id.statusView}) {
            assertTrue(ShopUi.scrollToView(orders.findViewById(id)));
        }
        Activity products = ShopUi.open(orders, "Хүргэгдсэн");
        ShopUi.assertShows(products, "Алим, 1 кг");
        assertTrue(ShopUi.scrollTo(products, R.id.recyclerView, "Ус, 1.5 л"));
        ShopUi.tap(products.findViewById(R.id.orderBtn));
        Activity cart = ShopUi.next();
        assertTrue(ShopUi.scrollTo(cart, R.id.recyclerView, "Ус, 1.5 л"));
        // Ordering again puts every item of the past order into the cart: 8 units in all with the
        // seed data.
        assertEquals(8, CartSingleton.getInstance().productSize());
    }

    static Activity myAddresses(Activity home) throws Exception {
        Intent intent = new Intent(home, ContactActivity_.class);
        // isPhone false opens the list in its address mode.
        intent.putExtra("isPhone", false);
        return AppDriver.start(intent);
    }

    @Test
    public void myAddressesListAndDeleteOne() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity contacts = myAddresses(home);
        ShopUi.assertShows(contacts, "Чингисийн өргөн чөлөө 15");
        assertTrue(AppDriver.shows(contacts, "13-р хороолол"));

        ListView list = contacts.findViewById(R.id.mSearchResults);
        // The long-click listener is called directly for row 1 (position and id 1), which shows
        // the delete confirmation.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ShopUi.tap(dialog.getActionButton(DialogAction.POSITIVE));
        // Deletion goes through the server, so the test idles until the row has gone.
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.shows(contacts, "Чингисийн өргөн чөлөө 15")));

        // A fresh address list shows that the deletion was saved, not only removed from the
        // screen.
        Activity again = myAddresses(home);
        ShopUi.assertShows(again, "13-р хороолол");
        assertFalse(AppDriver.shows(again, "Чингисийн өргөн чөлөө 15"));
    }

    @Test
    public void newAddressFromTheDistrictFormIsSaved() throws Exception {
        Activity home = AppDriver.launchLoggedIn("test@ubinfo.mn", "123456", HomeNewActivity.class);
        Activity contacts = myAddresses(home);
        AddressFragment form = districtAddressFilled(contacts, "Энхтайваны өргөн чөлөө 7");
        ShopUi.tap(form.getDialog().findViewById(R.id.continueBtn));
        // A saved address closes the list screen, so the test waits for it to finish before
        // opening a new list to check.
        assertTrue(AppDriver.idleUntil(contacts::isFinishing));

        ShopUi.assertShows(myAddresses(home), "Энхтайваны өргөн чөлөө 7");
    }

    @Test
    public void foodDeliveryShowsItsRestaurantsAndFiltersByCategory() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity food = AppDriver.start(new Intent(home, FoodActivity_.class));
        ShopUi.assertShows(food, "Пицца Хаус");
        // The food screen lists only food places, so the supermarket is missing until the grocery
        // category is chosen.
        assertFalse(AppDriver.shows(food, "Номин супермаркет"));
        ShopUi.click(food, "Хүнс");
        // Choosing the category filters asynchronously: the restaurant has to go and the
        // supermarket has to appear.
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.shows(food, "Пицца Хаус")));
        assertTrue(AppDriver.shows(food, "Номин супермаркет"));
    }

    @Test
    public void groceryDeliveryShowsItsShopsAndOpensAShopsProducts() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity good = AppDriver.start(new Intent(home, GoodActivity_.class));
        ShopUi.assertShows(good, "Номин супермаркет");
        assertFalse(AppDriver.shows(good, "Пицца Хаус"));
        Activity shop = ShopUi.open(good, "Номин супермаркет");
        ShopUi.assertShows(shop, "Жүүс, 1 л");
    }

    @Test
    public void olderCatalogueListsProductsByCategory() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity catalogue = AppDriver.start(new Intent(home, UbShopActivity_.class));
        ShopUi.assertShows(catalogue, "Хүнсний бүтээгдэхүүн");
        ShopUi.assertShows(catalogue, "Жүүс, 1 л");
    }

    @Test
    public void newAddressAddedWhileOrderingIsUsedForTheOrder() throws Exception {
        Activity product = headphones();
        ShopUi.tap(product.findViewById(R.id.orderBtn));
        Activity order = ShopUi.next();
        ShopUi.tap(order.findViewById(R.id.addNewAddressBtn));
        Intent toAdd = AppDriver.nextStarted();
        Activity add = AppDriver.start(toAdd);
        ShopUi.assertShows(add, "Газрын зургаар");
        // The add-address screen holds the district form as its first fragment.
        AddressFragment form = (AddressFragment) ((FragmentActivity) add).getSupportFragmentManager().getFragments().get(0);
        // Each spinner only shows once its choices have loaded, so province comes before district,
        // with an idle between them.
        assertTrue(AppDriver.idleUntil(() -> form.provinceSpinner.getVisibility() == View.VISIBLE));
        form.provinceSpinner.setSelection(1);
        AppDriver.idle();
        assertTrue(AppDriver.idleUntil(() -> form.districtSpinner.getVisibility() == View.VISIBLE));
        form.districtSpinner.setSelection(1);
        form.addressEd.setText("Их тойруу 20");
        form.nameEd.setText("Болд");
        form.numberEd.setText("95001122");
        ShopUi.tap(form.getView().findViewById(R.id.continueBtn));
        assertTrue(AppDriver.idleUntil(add::isFinishing));
        // The add screen's result carries the new address back, and the order screen then shows it
        // as the chosen address.
        shadowOf(order).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ShopUi.assertShows(order, "Их тойруу 20");
    }

    /** On the address list, "Нэмэх" opens the district address sheet, which is filled in with the address. */
    static AddressFragment districtAddressFilled(Activity contacts, String address) throws Exception {
        ShopUi.click(contacts, "Нэмэх");
        // The sheet is shown under the tag "address" in the list screen's fragment manager.
        AddressFragment form = (AddressFragment) ((FragmentActivity) contacts).getSupportFragmentManager().findFragmentByTag("address");
        // The city spinner needs its adapter and the province spinner has to be visible before a
        // province can be selected.
        assertTrue(AppDriver.idleUntil(() -> form.citySpinner.getAdapter() != null && form.provinceSpinner.getVisibility() == View.VISIBLE));
        // Index 1 is the first real choice, skipping whatever sits at index 0.
        form.provinceSpinner.setSelection(1);
        AppDriver.idle();
        assertTrue(AppDriver.idleUntil(() -> form.districtSpinner.getVisibility() == View.VISIBLE));
        form.districtSpinner.setSelection(1);
        AppDriver.idle();
        form.addressEd.setText(address);
        form.nameEd.setText("Дорж");
        form.numberEd.setText("88001122");
        return form;
    }

    /** The shop client's requests in flight (UbShopServiceClient's OkHttp dispatcher). */
    static Dispatcher shopRequests() throws Exception {
        // The Retrofit instance is private, so reflection reaches it; its call factory is cast to
        // OkHttpClient to get the dispatcher, which can cancel calls and count running ones.
        Field retrofit = UbShopServiceClient.class.getDeclaredField("mRestAdapter");
        retrofit.setAccessible(true);
        return ((OkHttpClient) ((Retrofit) retrofit.get(UbShopServiceClient.getInstance())).callFactory()).dispatcher();
    }

    /**
     * On the add-address screen's map page, the address sheet (as its Done button shows it) is filled in with
     * the address and saved; its answer has not come yet.
     */
    static AddressMapFragment mapAddressSaved(Activity add, String address) throws Exception {
        ((ViewPager) add.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idling lets the pager attach the map page so that it appears among the fragments.
        AppDriver.idle();
        Fragment map = null;
        // The last MapsFragment found becomes the map page; the sheet is shown in its child
        // fragment manager, as the map page would show it itself.
        for (Fragment page : ((FragmentActivity) add).getSupportFragmentManager().getFragments()) {
            if (page instanceof MapsFragment) {
                map = page;
            }
        }
        // The builder sets the tapped point and its address before the sheet is shown, as the map
        // would when opening it.
        AddressMapFragment sheet = AddressMapFragment_.builder().lat(47.918).lng(106.917).address("Сүхбаатарын талбай").build();
        sheet.show(map.getChildFragmentManager(), "address");
        AppDriver.idle();
        sheet.addressEd.setText(address);
        sheet.nameEd.setText("Бат");
        sheet.numberEd.setText("99112233");
        // a click and no idling, so that the answer can't come before the test goes on
        sheet.getDialog().findViewById(R.id.continueBtn).performClick();
        return sheet;
    }

    /** The user closes the sheet; its removal runs at once, before any answer is handled. */
    static void closeNow(DialogFragment sheet) {
        FragmentManager fragments = sheet.getParentFragmentManager();
        sheet.dismiss();
        // Executing pending transactions at once removes the sheet before any queued answer runs,
        // which is the order these tests need.
        fragments.executePendingTransactions();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void mapAddressSheetClosedBeforeItsSaveFailsLeavesTheScreenOpen() throws Exception {
        Activity home = AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class);
        Activity add = AppDriver.start(new Intent(home, AddAddressActivity_.class));
        Dispatcher requests = shopRequests();
        AddressMapFragment sheet = mapAddressSaved(add, "Сүхбаатарын талбай 5");
        // the connection drops, and the sheet is closed before the failure is handled
        requests.cancelAll();
        closeNow(sheet);
        // The test waits for the cancelled call to wind down, then idles so that any late handling
        // of the failure has run before the check.
        assertTrue(AppDriver.idleUntil(() -> requests.runningCallsCount() == 0));
        AppDriver.idle();
        // Even though the save failed after the sheet was gone, the add screen must stay open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void mapAddressSheetClosedBeforeItsSaveEndsKeepsTheAddress() throws Exception {
        Activity home = AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class);
        Activity add = AppDriver.start(new Intent(home, AddAddressActivity_.class));
        AddressMapFragment sheet = mapAddressSaved(add, "Сүхбаатарын талбай 3");
        // Here nothing is cancelled: the sheet is closed and the save then completes on its own.
        closeNow(sheet);
        Dispatcher requests = shopRequests();
        assertTrue(AppDriver.idleUntil(() -> requests.runningCallsCount() == 0));
        AppDriver.idle();
        // The saved address appears in the user's list even though its sheet was closed before the
        // answer came.
        ShopUi.assertShows(myAddresses(home), "Сүхбаатарын талбай 3");
    }

    @Test
    public void mapAddressSheetClosedRightAfterRetryLeavesTheScreenOpen() throws Exception {
        Activity home = AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class);
        Activity add = AppDriver.start(new Intent(home, AddAddressActivity_.class));
        Dispatcher requests = shopRequests();
        AddressMapFragment sheet = mapAddressSaved(add, "Сүхбаатарын талбай 7");
        // the connection drops; the sheet shows its error, the user taps retry and closes the sheet at once
        requests.cancelAll();
        // After the cancelled save the sheet shows its error view, which offers retry.
        assertTrue(AppDriver.idleUntil(() -> sheet.errorView.getVisibility() == View.VISIBLE));
        AppDriver.tap(sheet.getDialog().findViewById(R.id.error_retry));
        closeNow(sheet);
        // Two seconds of looper time let the retried request and any delayed handling run after
        // the sheet is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(add.isFinishing());
    }

    @Test
    public void districtAddressSheetClosedBeforeItsSaveFailsLeavesTheListOpen() throws Exception {
        Activity home = AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class);
        Activity contacts = myAddresses(home);
        AddressFragment form = districtAddressFilled(contacts, "Энхтайваны өргөн чөлөө 9");
        Dispatcher requests = shopRequests();
        // a click and no idling; the connection drops, and the sheet is closed before the failure is handled
        form.getDialog().findViewById(R.id.continueBtn).performClick();
        requests.cancelAll();
        closeNow(form);
        assertTrue(AppDriver.idleUntil(() -> requests.runningCallsCount() == 0));
        AppDriver.idle();
        // The failed save must not close the address list the sheet came from.
        assertFalse(contacts.isFinishing());
    }

    @Test
    public void districtAddressSheetClosedRightAfterRetryLeavesTheListOpen() throws Exception {
        Activity home = AppDriver.launchLoggedIn("saraa@ubinfo.mn", "saraa123", HomeNewActivity.class);
        Activity contacts = myAddresses(home);
        AddressFragment form = districtAddressFilled(contacts, "Энхтайваны өргөн чөлөө 11");
        Dispatcher requests = shopRequests();
        // a click and no idling; the connection drops, the user taps retry on the error and closes the sheet at once
        form.getDialog().findViewById(R.id.continueBtn).performClick();
        requests.cancelAll();
        assertTrue(AppDriver.idleUntil(() -> form.errorView.getVisibility() == View.VISIBLE));
        // Retry sends the save again, and the sheet is closed straight after, before that answer
        // can be handled.
        form.getDialog().findViewById(R.id.error_retry).performClick();
        closeNow(form);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Whatever the retried request does after the sheet is gone, the list screen must stay
        // open.
        assertFalse(contacts.isFinishing());
    }
}
