/*
 * Top of the parsed map: the roads filled by ImageHelper, plus a counter.
 */
package mn.slide.ubinfo.ui.traffic.model;

import java.util.List;

public class MapRoot {
    public int counter;

    public List<Road> roads;
}
