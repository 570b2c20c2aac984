/*
 * Holds one key string, readable only through its getter.
 */
package mn.slide.ubinfo.model;

public class SortMenu {
    private String key;

    public String getKey() {
        return key;
    }
}
