/*
 * Wraps a list of ParamOrder id/order pairs in one field named order.
 */
package mn.slide.ubinfo.model.news;

import java.util.List;

public class Order {
    private List<ParamOrder> order;

    public List<ParamOrder> getOrder() {
        return order;
    }

    public void setOrder(List<ParamOrder> order) {
        this.order = order;
    }
}
