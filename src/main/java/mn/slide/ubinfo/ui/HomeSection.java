/*
 * Holds a home screen's list of HomeItem tabs and one BigBanner, both read through getters.
 */
package mn.slide.ubinfo.ui;

import mn.slide.ubinfo.model.BigBanner;
import mn.slide.ubinfo.model.newhome.HomeItem;

import java.util.List;

public class HomeSection {
    private List<HomeItem> tab_category;
    private BigBanner big;

    public List<HomeItem> getTab_category() {
        return tab_category;
    }

    public BigBanner getBig() {
        return big;
    }
}
