/*
 * Read-only id and name pair with no setters.
 */
package mn.slide.ubinfo.model.news;

public class CategoryOrder {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
