/*
 * Read-only pairing of a type string with one Category, exposed only through getters.
 */
package mn.slide.ubinfo.model.ubshop;

public class Stack {
    private String type;
    private Category category;

    public String getType() {
        return type;
    }

    public Category getCategory() {
        return category;
    }
}
