/*
 * Holds the parameters of a review search in one shared, mutable object reached through a lazily
 * created singleton. Callers set only the fields they need (text, a point, paging values, tag and
 * category filters, corner coordinates and a zoom level) and read them back through getters.
 * Nothing here validates or combines the values.
 */
package mn.slide.ubinfo.model.review;

import java.util.List;

public class SearchParam {

    /**
     * This field is public and not final, so any code can replace or clear it; once it is null,
     * the next getInstance call builds a fresh, empty object.
     */
    public static SearchParam instance;

    private String string;
    private Double lat;
    private Double lon;
    /**
     * Primitive, so it starts at 0 and can never be null, unlike the boxed fields beside it, which
     * stay null until set.
     */
    private int offset;
    private List<Integer> tags;
    private Integer category_id;
    private Integer maincategory_id;
    private Integer limit;
    private Double top_left_lat;
    private Double top_left_lon;
    private Double bottom_right_lat;
    private Double bottom_right_lon;
    private Integer zoom;


    /**
     * Creates the object on the first call and returns that same object afterwards, so a value set
     * by one caller is seen by every later caller until the field is replaced.
     */
    public static SearchParam getInstance() {
        if (instance == null) {
            instance = new SearchParam();
        }
        return instance;
    }

    public Integer getMaincategory_id() {
        return maincategory_id;
    }

    public void setMaincategory_id(Integer maincategory_id) {
        this.maincategory_id = maincategory_id;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }

    public Double getTop_left_lat() {
        return top_left_lat;
    }

    public void setTop_left_lat(Double top_left_lat) {
        this.top_left_lat = top_left_lat;
    }

    public Double getTop_left_lon() {
        return top_left_lon;
    }

    public void setTop_left_lon(Double top_left_lon) {
        this.top_left_lon = top_left_lon;
    }

    public Double getBottom_right_lat() {
        return bottom_right_lat;
    }

    public void setBottom_right_lat(Double bottom_right_lat) {
        this.bottom_right_lat = bottom_right_lat;
    }

    public Double getBottom_right_lon() {
        return bottom_right_lon;
    }

    public void setBottom_right_lon(Double bottom_right_lon) {
        this.bottom_right_lon = bottom_right_lon;
    }

    public Integer getZoom() {
        return zoom;
    }

    public void setZoom(Integer zoom) {
        this.zoom = zoom;
    }
}
