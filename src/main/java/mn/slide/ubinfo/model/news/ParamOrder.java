/*
 * Pairs an id with an order value, both fixed at construction.
 */
package mn.slide.ubinfo.model.news;

public class ParamOrder {
    private int id;
    private int order;

    public ParamOrder(int id, int order) {
        this.id = id;
        this.order = order;
    }
}
