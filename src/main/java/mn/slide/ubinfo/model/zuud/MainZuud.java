/*
 * Groups a list of Datum entries with a list of Description entries, both read through getters
 * only.
 */
package mn.slide.ubinfo.model.zuud;

import java.util.List;

public class MainZuud {
    private List<Datum> data;
    private List<Description> description;

    public List<Datum> getData() {
        return data;
    }

    public List<Description> getDescription() {
        return description;
    }
}
