/*
 * A list of order entries plus an int total, with getters only.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import java.util.List;

public class OrderData {
    private List<OrderList> list;
    private int total;

    public List<OrderList> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
