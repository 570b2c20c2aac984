/*
 * Holds one category as read from data: an id, a name, an image, a list of store ids, nested child
 * categories of the same type, and a selected flag. Only selected has a setter, so the other
 * private fields keep their Java defaults unless something sets them by reflection.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import java.util.List;

public class ShopCategory {
    private int id;
    private String name;
    private String image;
    private List<Integer> stores;
    private List<ShopCategory> scategories;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<Integer> getStores() {
        return stores;
    }

    public List<ShopCategory> getScategories() {
        return scategories;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
