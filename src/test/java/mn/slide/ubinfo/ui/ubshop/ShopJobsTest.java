package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.arlib.floatingsearchview.FloatingSearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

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

    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void emptyCart() {
        CartSingleton.getInstance().clear();
    }

    /** The home screen with the shop tab pressed, its sections loaded. */
    static Activity shopTab() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        ShopUi.click(home, "Shop");
        ShopUi.assertShows(home, "Хүнсний бүтээгдэхүүн");
        return home;
    }

    /** The seed supermarket's page, opened from the shop tab's shop section. */
    static Activity supermarket() throws Exception {
        Activity home = shopTab();
        assertTrue(ShopUi.scrollTo(home, R.id.recyclerView, "Номин супермаркет"));
        return ShopUi.open(home, "Номин супермаркет");
    }

    /** The juice's page, opened from the supermarket's page. */
    static Activity juice() throws Exception {
        Activity shop = supermarket();
        return ShopUi.open(shop, "Жүүс, 1 л");
    }

    @Test
    public void shopTabShowsShopCategoriesSaleAndShops() throws Exception {
        Activity home = shopTab();
        assertTrue(AppDriver.shows(home, "ХООЛ ЗАХИАЛГА"));
        assertTrue(ShopUi.scrollTo(home, R.id.recyclerView, "Пепперони пицца"));
        assertTrue(ShopUi.scrollTo(home, R.id.recyclerView, "Гоё хувцас"));
    }

    @Test
    public void shopCategoryTabListsOnlyItsShops() throws Exception {
        Activity home = shopTab();
        Activity all = ShopUi.open(home, "ХООЛ ЗАХИАЛГА");
        ShopUi.assertShows(all, "Пицца Хаус");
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
        FloatingSearchView search = home.findViewById(R.id.floating_search_view);
        EditText input = search.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        search.setSearchFocused(true);
        AppDriver.idle();
        input.setText("Алим");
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
        ShopUi.assertShows(picker, "30 см");
    }

    @Test
    public void productAddedToCartShowsInTheCart() throws Exception {
        Activity product = juice();
        product.findViewById(R.id.cartBtn).performClick();
        AppDriver.idle();
        assertEquals(1, CartSingleton.getInstance().productSize());
        shadowOf(product).clickMenuItem(R.id.action_bucket);
        Activity cart = ShopUi.next();
        ShopUi.assertShows(cart, "Жүүс, 1 л");
        assertTrue(AppDriver.shows(cart, "3,900"));
    }
}
