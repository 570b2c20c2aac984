/*
 * Describes one titled home entry as an id, a type string and optional store and relation ids,
 * plus lists of products, sale products, shops, events and categories. It offers only getters, so
 * its private fields are either set by reflection or keep their defaults, and each list may be
 * null.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.model.ubshop.Product;

import java.util.List;

public class ShopHome {
    private int id;
    private String title;
    private String type;
    /**
     * These two ids are Integer rather than int, so an absent value reads as null, and unboxing
     * that null into an int throws NullPointerException.
     */
    private Integer store_id;
    private Integer relation_id;
    private List<Product> products;
    private List<Product> saleProducts;
    private List<Shop> stores;
    private List<Event> events;
    private List<Category> relations;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Integer getStore_id() {
        return store_id;
    }

    public Integer getRelation_id() {
        return relation_id;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<Product> getSaleProducts() {
        return saleProducts;
    }

    public List<Shop> getStores() {
        return stores;
    }

    public List<Event> getEvents() {
        return events;
    }

    public List<Category> getRelations() {
        return relations;
    }
}
