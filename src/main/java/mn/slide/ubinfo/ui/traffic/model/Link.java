/*
 * Plain data record for one link: id, length, traffic grade and speed.
 */
package mn.slide.ubinfo.ui.traffic.model;

public class Link {
    public int id;
    /**
     * урт
     */
    public float length;
    /**
     * түвшин
     */
    public int trafficGrade;
    /**
     * хурд
     */
    public int speed;
}
