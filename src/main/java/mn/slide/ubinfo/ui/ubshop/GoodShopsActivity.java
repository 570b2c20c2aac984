/*
 * Fills in the GOOD-specific parts of the shops list: the shop type, the title and a
 * ShopGoodAdapter. The adapter shows the shops, asks for more pages on demand and receives the
 * parent's more-data and refresh calls.
 */
package mn.slide.ubinfo.ui.ubshop;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import mn.slide.ubinfo.ui.ubshop.adapter.ShopGoodAdapter;
import mn.slide.ubinfo.ui.ubshop.adapter.ShopGoodAdapter_;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

/**
 * Every special grocery shop: the food shops list for the GOOD shops, with grocery shop cards.
 */
public class GoodShopsActivity extends FoodShopsActivity {

    ShopGoodAdapter shopGoodAdapter;

    @Override
    ShopType shopType() {
        return ShopType.GOOD;
    }

    @Override
    String title() {
        return "Хүнсний дэлгүүрүүд";
    }

    @Override
    void initAdapter(List<Shop> shops) {
        // shopGoodAdapter stays null until this runs, so setMoreDataAvailable and
        // notifyDataChanged assume the parent calls initAdapter first.
        shopGoodAdapter = ShopGoodAdapter_.getInstance_(this);
        shopGoodAdapter.setType(shopType());
        shopGoodAdapter.setShopList(shops);
        // Reaching the end of the list asks the parent for the next page through nextPage.
        shopGoodAdapter.setLoadMoreListener(this::nextPage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shopGoodAdapter);
    }

    @Override
    void setMoreDataAvailable(boolean moreDataAvailable) {
        shopGoodAdapter.setMoreDataAvailable(moreDataAvailable);
    }

    @Override
    void notifyDataChanged() {
        shopGoodAdapter.notifyDataChanged();
    }
}
