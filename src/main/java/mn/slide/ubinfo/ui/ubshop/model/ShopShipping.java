/*
 * Carries one store's shipping figures: product, shipping and total price plus an optional warning
 * text. CheckDelivery and UbShopShipping hold lists of it, and it is parcelled through CREATOR.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopShipping implements Parcelable {
    private Shop store;
    private String storeShippingPriceWarning;
    private double productPrice;
    private double shippingPrice;
    private double totalPrice;

    public Shop getStore() {
        return store;
    }

    public void setStore(Shop store) {
        this.store = store;
    }

    public String getStoreShippingPriceWarning() {
        return storeShippingPriceWarning;
    }

    public void setStoreShippingPriceWarning(String storeShippingPriceWarning) {
        this.storeShippingPriceWarning = storeShippingPriceWarning;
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

    /**
     * getShop and setShop read and write the same store field as getStore and setStore, so both
     * pairs always agree.
     */
    public Shop getShop() {
        return store;
    }

    public void setShop(Shop shop) {
        this.store = shop;
    }

    /**
     * Prices default to 0.0, and store and the warning stay null until set.
     */
    public ShopShipping() {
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
        dest.writeParcelable(this.store, flags);
        dest.writeString(this.storeShippingPriceWarning);
    }

    protected ShopShipping(Parcel in) {
        this.productPrice = in.readDouble();
        this.shippingPrice = in.readDouble();
        this.totalPrice = in.readDouble();
        // store is rebuilt with the Shop class loader so that Shop's CREATOR can be found. A null
        // store written earlier reads back as null.
        this.store = in.readParcelable(Shop.class.getClassLoader());
        this.storeShippingPriceWarning = in.readString();
    }

    public static final Parcelable.Creator<ShopShipping> CREATOR = new Parcelable.Creator<ShopShipping>() {
        @Override
        public ShopShipping createFromParcel(Parcel source) {
            return new ShopShipping(source);
        }

        @Override
        public ShopShipping[] newArray(int size) {
            return new ShopShipping[size];
        }
    };
}
