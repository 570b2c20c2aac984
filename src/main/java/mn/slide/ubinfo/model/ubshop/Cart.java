/*
 * Setter-only line item that names a product, store, option and size by int id, together with a
 * quantity. Ids left unset stay 0, and nothing here rejects a zero or negative quantity.
 */
package mn.slide.ubinfo.model.ubshop;

public class Cart {
    private int product_id;
    private int store_id;
    private int option_id;
    private int size_id;
    private int quantity;

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setOption_id(int option_id) {
        this.option_id = option_id;
    }

    public void setSize_id(int size_id) {
        this.size_id = size_id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
