/*
 * Setter-only bundle of a product id, a place id, a name, a description and a price string. No
 * getters exist, so this class only collects values for code that reads its fields; unset ids stay
 * 0.
 */
package mn.slide.ubinfo.model.review.product;

public class ProductParam {
    private int id;
    private int place_id;
    private String name;
    private String desc;
    private String price;

    public void setId(int id) {
        this.id = id;
    }

    public void setPlace_id(int place_id) {
        this.place_id = place_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
