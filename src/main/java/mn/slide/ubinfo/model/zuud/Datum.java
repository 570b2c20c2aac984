/*
 * Wraps a list of strings under the name item, with a getter only.
 */
package mn.slide.ubinfo.model.zuud;

import java.util.List;

public class Datum {
    private List<String> item;

    public List<String> getItem() {
        return item;
    }
}
