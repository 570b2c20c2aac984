/*
 * Plain read-only organization record with an id, a name, parentName, review_count and a float
 * star value. It has no setters and is not Parcelable.
 */
package mn.slide.ubinfo.model.capital;

public class Organization {
    private int id;
    private String name;
    private String parentName;
    private int review_count;
    /**
     * star is a float, so fractional values are kept.
     */
    private float star;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    public int getReview_count() {
        return review_count;
    }

    public float getStar() {
        return star;
    }
}
