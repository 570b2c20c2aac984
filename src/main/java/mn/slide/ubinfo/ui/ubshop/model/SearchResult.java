/*
 * Wraps a list of products under list; getter only, and the list may be null.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import mn.slide.ubinfo.model.ubshop.Product;

import java.util.List;

public class SearchResult {
    private List<Product> list;

    public List<Product> getList() {
        return list;
    }
}
