/*
 * Holds one shipping price and a list of per-store ShopShipping entries, and is parcelled as the
 * double followed by the typed list.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UbShopShipping implements Parcelable {
    private double shppingPrice;
    private List<ShopShipping> stores;

    public double getShppingPrice() {
        return shppingPrice;
    }

    public void setShppingPrice(double shppingPrice) {
        this.shppingPrice = shppingPrice;
    }

    public List<ShopShipping> getStores() {
        return stores;
    }

    public void setStores(List<ShopShipping> stores) {
        this.stores = stores;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The double goes first and the list second, and the Parcel constructor reads them in the
        // same order.
        dest.writeDouble(this.shppingPrice);
        dest.writeTypedList(this.stores);
    }

    public UbShopShipping() {
    }

    protected UbShopShipping(Parcel in) {
        this.shppingPrice = in.readDouble();
        // The list is rebuilt as a new ArrayList through ShopShipping.CREATOR. A null list written
        // by writeTypedList reads back as null.
        this.stores = in.createTypedArrayList(ShopShipping.CREATOR);
    }

    public static final Parcelable.Creator<UbShopShipping> CREATOR = new Parcelable.Creator<UbShopShipping>() {
        @Override
        public UbShopShipping createFromParcel(Parcel source) {
            return new UbShopShipping(source);
        }

        @Override
        public UbShopShipping[] newArray(int size) {
            return new UbShopShipping[size];
        }
    };
}
