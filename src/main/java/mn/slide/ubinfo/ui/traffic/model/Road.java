/*
 * One road as filled by ImageHelper.getMapRoot: id, name, endpoints and points.
 */
package mn.slide.ubinfo.ui.traffic.model;

import java.util.List;

public class Road {
    public int id;

    public String RoadName;

    public String StartPoint;

    public String EndPoint;

    public List<Point> point;

}
