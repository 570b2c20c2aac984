package mn.slide.ubinfo.ui.ubshop;

/**
 * Every special grocery shop: the food shops list for the GOOD shops.
 */
public class GoodShopsActivity extends FoodShopsActivity {

    @Override
    ShopType shopType() {
        return ShopType.GOOD;
    }

    @Override
    String title() {
        return "Хүнсний дэлгүүрүүд";
    }
}
