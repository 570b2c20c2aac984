/*
 * Groups a list of HomeItem entries with one BigBanner; both fields start null and are filled only
 * through the setters.
 */
package mn.slide.ubinfo.model;

import java.util.List;

import mn.slide.ubinfo.model.newhome.HomeItem;

public class HomeMain {
    private List<HomeItem> main;
    private BigBanner big;

    public List<HomeItem> getMain() {
        return main;
    }

    public void setMain(List<HomeItem> main) {
        this.main = main;
    }

    public BigBanner getBig() {
        return big;
    }

    public void setBig(BigBanner big) {
        this.big = big;
    }
}
