/*
 * An id and a name, both read-only, with no behaviour beyond getters.
 */
package mn.slide.ubinfo.ui.ninegag.model;

public class PostTag {
    private String _id;
    private String name;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }
}
