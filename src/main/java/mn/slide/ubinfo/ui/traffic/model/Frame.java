/*
 * Plain holder for a list of points, with no behaviour of its own.
 */
package mn.slide.ubinfo.ui.traffic.model;

import java.util.List;

public class Frame {
    public List<Point> point;
}
