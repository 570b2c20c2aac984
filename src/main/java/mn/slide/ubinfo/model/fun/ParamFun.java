/*
 * Parameter holder. limit and type can only be set, while last_item_id can be both read and set.
 * Being an Integer, it may be null, whereas limit defaults to 0.
 */
package mn.slide.ubinfo.model.fun;

public class ParamFun {
    private int limit;
    private String type;
    private Integer last_item_id;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getLast_item_id() {
        return last_item_id;
    }

    public void setLast_item_id(Integer last_item_id) {
        this.last_item_id = last_item_id;
    }
}
