/*
 * Parcelable cart line: a product, the chosen color option, the chosen size and a quantity.
 * Product, option and size are written as nested parcelables, each read back with its own class
 * loader, and the quantity follows as an int.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import mn.slide.ubinfo.model.ubshop.Product;

public class OrderCart implements Parcelable {
    private Product product;
    private ProductColor option;
    private ProductSize size;
    private int quantity;

    public OrderCart() {
    }

    public Product getProduct() {
        return product;
    }

    public ProductColor getOption() {
        return option;
    }

    public ProductSize getSize() {
        return size;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name first, so a null option or size is written as
        // null and read back as null.
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.option, flags);
        dest.writeParcelable(this.size, flags);
        dest.writeInt(this.quantity);
    }

    protected OrderCart(Parcel in) {
        // Each nested read needs the class loader of its type. Reads must stay in the order
        // product, option, size, quantity.
        this.product = in.readParcelable(Product.class.getClassLoader());
        this.option = in.readParcelable(ProductColor.class.getClassLoader());
        this.size = in.readParcelable(ProductSize.class.getClassLoader());
        this.quantity = in.readInt();
    }

    public static final Parcelable.Creator<OrderCart> CREATOR = new Parcelable.Creator<OrderCart>() {
        @Override
        public OrderCart createFromParcel(Parcel source) {
            return new OrderCart(source);
        }

        @Override
        public OrderCart[] newArray(int size) {
            return new OrderCart[size];
        }
    };
}
