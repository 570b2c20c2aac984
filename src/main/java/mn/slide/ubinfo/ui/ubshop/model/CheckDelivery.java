/*
 * Carries the result of a delivery check: product, shipping and total prices as doubles, a list of
 * per-store shipping entries and one UbShopShipping block. It crosses component boundaries as a
 * Parcelable, and its write and read methods must keep the same field order.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckDelivery implements Parcelable {
    private double productPrice;
    private double shippingPrice;
    private double totalPrice;
    /**
     * Each entry is a ShopShipping with its own prices, and the list is parcelled through
     * ShopShipping.CREATOR.
     */
    private List<ShopShipping> stores;
    private UbShopShipping ubshopShipping;

    public UbShopShipping getUbshopShipping() {
        return ubshopShipping;
    }

    public void setUbshopShipping(UbShopShipping ubshopShipping) {
        this.ubshopShipping = ubshopShipping;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(double shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<ShopShipping> getStores() {
        return stores;
    }

    public void setStores(List<ShopShipping> stores) {
        this.stores = stores;
    }

    /**
     * The no-arg constructor leaves all three prices at 0.0 and both references null until setters
     * or a deserializer fill them.
     */
    public CheckDelivery() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.productPrice);
        dest.writeDouble(this.shippingPrice);
        dest.writeDouble(this.totalPrice);
        dest.writeTypedList(this.stores);
        dest.writeParcelable(this.ubshopShipping, flags);
    }

    protected CheckDelivery(Parcel in) {
        this.productPrice = in.readDouble();
        this.shippingPrice = in.readDouble();
        this.totalPrice = in.readDouble();
        // createTypedArrayList builds a new ArrayList through ShopShipping.CREATOR, so the
        // restored list is a fresh ArrayList whatever list type was set before parcelling.
        this.stores = in.createTypedArrayList(ShopShipping.CREATOR);
        this.ubshopShipping = in.readParcelable(UbShopShipping.class.getClassLoader());
    }

    public static final Parcelable.Creator<CheckDelivery> CREATOR = new Parcelable.Creator<CheckDelivery>() {
        @Override
        public CheckDelivery createFromParcel(Parcel source) {
            return new CheckDelivery(source);
        }

        @Override
        public CheckDelivery[] newArray(int size) {
            return new CheckDelivery[size];
        }
    };
}
