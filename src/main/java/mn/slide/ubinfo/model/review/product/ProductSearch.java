/*
 * Holds a place id and an offset. Only the offset can be read back, and both default to 0.
 */
package mn.slide.ubinfo.model.review.product;

public class ProductSearch {
    private int place_id;
    private int offset;

    public void setPlace_id(int place_id) {
        this.place_id = place_id;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
