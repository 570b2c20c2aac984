package mn.slide.ubinfo.ui.ubshop;

/**
 * Grocery delivery: the food delivery screen for the GOOD shops.
 */
public class GoodActivity extends FoodActivity {

    @Override
    ShopType shopType() {
        return ShopType.GOOD;
    }

    @Override
    String title() {
        return "Хүнс хүргэлт";
    }
}
