/*
 * Holds a list of shops under stores; getter only, and the list may be null.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import java.util.List;

public class Order {
    private List<Shop> stores;

    public List<Shop> getStores() {
        return stores;
    }
}
