/*
 * One page of Zar items plus a total count, readable only through getters.
 */
package mn.slide.ubinfo.model.ads;

import java.util.List;

public class ZarData {
    private List<Zar> list;
    private int total;

    public List<Zar> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
