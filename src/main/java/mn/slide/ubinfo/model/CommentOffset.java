/*
 * Collects an item id, offset, limit, string, country and type through setters. Only offset can be
 * read back.
 */
package mn.slide.ubinfo.model;

public class CommentOffset {
    /**
     * The int fields are 0 and the strings null until their setters run.
     */
    private int item_id;
    private int offset;
    private int limit;
    private String string;
    private String country;
    private String type;

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setString(String string) {
        this.string = string;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setType(String type) {
        this.type = type;
    }
}
