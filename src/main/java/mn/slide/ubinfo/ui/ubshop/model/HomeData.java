/*
 * One section of a home screen response: id, title and type, plus an optional related category, a
 * list of categories, an event and a list of products. It has getters only. relation_id and
 * event_id are Integer, so they may be null, and any list or object field is null unless filled.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.model.ubshop.Product;

import java.util.List;

public class HomeData {
    private int id;
    private String title;
    private String type;
    private Integer relation_id;
    private Category relation;
    private List<Category> relations;
    private Integer event_id;
    private Event event;
    private List<Product> products;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Integer getRelation_id() {
        return relation_id;
    }

    public Category getRelation() {
        return relation;
    }

    public List<Category> getRelations() {
        return relations;
    }

    public Integer getEvent_id() {
        return event_id;
    }

    public Event getEvent() {
        return event;
    }

    public List<Product> getProducts() {
        return products;
    }
}
