/*
 * Pairs a list of shop categories with a list of shops, each reachable only through its getter.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import java.util.List;

public class StoreResult {
    private List<ShopCategory> categories;
    private List<Shop> stores;

    public List<ShopCategory> getCategories() {
        return categories;
    }

    public List<Shop> getStores() {
        return stores;
    }
}
